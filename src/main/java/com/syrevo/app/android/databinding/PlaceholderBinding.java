package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no child views. Only the ConstraintLayout root is kept, exposed as a plain View.
 */
public final class PlaceholderBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public PlaceholderBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
