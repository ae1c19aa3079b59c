/*
 * Wraps a single CheckBox and its ConstraintLayout root, both passed to the constructor, so an
 * item layout exposes the box through pcItem and the root through getRoot.
 */
package com.syrevo.app.android.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final CheckBox pcItem;

   public CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox pcItem) {
      this.rootView = rootView;
      this.pcItem = pcItem;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
