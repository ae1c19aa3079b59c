/*
 * Holds a card and two image views under a ConstraintLayout root. The constructor stores them, and
 * callers read them through the fields and getRoot.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoThumbnailBinding implements ViewBinding {
  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivPlayVideo and ivThumbnail are both ImageView, so their order in the call alone decides which
   * image goes where.
   */
  public VideoThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThumbnail, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
