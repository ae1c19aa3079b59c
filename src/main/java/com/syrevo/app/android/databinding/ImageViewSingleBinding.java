/*
 * Keeps two ImageView references, rootView and imageview, passed in separately. getRoot exposes
 * the root only as a View, so image calls go through the public imageview field.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewSingleBinding implements ViewBinding {
   @NonNull
   private final ImageView rootView;
   @NonNull
   public final ImageView imageview;

   public ImageViewSingleBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
      this.rootView = rootView;
      this.imageview = imageview;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
