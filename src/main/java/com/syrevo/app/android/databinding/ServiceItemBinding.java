/*
 * Holds the views of a service item under a ConstraintLayout root: a container layout, an image
 * and a title. Only the constructor fills it, storing the given references without checks. Nothing
 * here relates clItem to rootView, and both getters return rootView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ServiceItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout clItem;
   public final ImageView ivServiceImage;
   public final TextView tvServiceTitle;

   public ServiceItemBinding(
      ConstraintLayout rootView,
      ConstraintLayout clItem,
      ImageView ivServiceImage,
      TextView tvServiceTitle
   ) {
      this.rootView = rootView;
      this.clItem = clItem;
      this.ivServiceImage = ivServiceImage;
      this.tvServiceTitle = tvServiceTitle;
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
