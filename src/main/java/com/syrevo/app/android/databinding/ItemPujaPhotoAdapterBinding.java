/*
 * Binds the item_puja_photo_adapter layout to its ConstraintLayout root and two children: a
 * VideoView stored as ivPic and an ImageView stored as ivPlayVideo. inflate hands the new view to
 * bind, which requires both IDs to resolve before it builds the instance.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemPujaPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID iv_pic must be a VideoView, because the assignment in bind casts it to that
   * type.
   */
  @NonNull
  public final VideoView ivPic;

  @NonNull
  public final ImageView ivPlayVideo;

  private ItemPujaPhotoAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView ivPic,
      @NonNull ImageView ivPlayVideo) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPlayVideo = ivPlayVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPujaPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPujaPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_puja_photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPujaPhotoAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are only two checks. If iv_pic is missing, the exception names it and iv_play_video
      // is never looked up. If only iv_play_video is missing, that ID is the one named.
      id = R.id.iv_pic;
      VideoView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      return new ItemPujaPhotoAdapterBinding((ConstraintLayout) rootView, ivPic, ivPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
