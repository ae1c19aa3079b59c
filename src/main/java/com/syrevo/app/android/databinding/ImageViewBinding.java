/*
 * Wraps an ImageView root together with a separate imageview field of the same type.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * Takes the root and imageview separately and does not check whether they are the same view.
   */
  public ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
