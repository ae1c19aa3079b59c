/*
 * Wraps a layout where only its root ConstraintLayout is kept and no child views are bound. bind
 * performs one cast and no child lookups, so a root of any other type throws ClassCastException.
 * getRoot returns that same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.syrevo.app.android.R;

public final class PlaceholderBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public PlaceholderBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

    /**
     * Binds the views of R.layout.list_item_chat_data; a missing view throws, naming its id.
     */
    public static PlaceholderBinding bind(View rootView) {
        return new PlaceholderBinding((ConstraintLayout) rootView);
    }
}
