/*
 * Holds a ConstraintLayout root with two FrameLayout containers, four ImageViews and two
 * TextViews. The binding only stores the references; it gives the views no behaviour, adds no
 * listeners and attaches no content, so all of that belongs to the caller.
 */
package com.syrevo.app.android.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, a ViewGroup, so callers can add and remove child views in it at run
   * time. The same holds for remoteVideoViewContainer.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView tvWaiting;

  /**
   * The four ImageViews share one type, so only their field names tell them apart.
   */
  @NonNull
  public final ImageView videoChatCameraIv;

  @NonNull
  public final ImageView videoChatEndCallIv;

  @NonNull
  public final ImageView videoChatMicIv;

  @NonNull
  public final TextView videoChatTimer;

  @NonNull
  public final ImageView videoChatVideoIv;

  /**
   * Parameters are positional. videoChatTimer sits between videoChatMicIv and videoChatVideoIv, so
   * the four ImageViews are not contiguous. A caller that passes the views in field-name order
   * instead of this signature can misassign same-typed arguments without any compile error.
   */
  public VideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout localVideoViewContainer,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull TextView tvWaiting,
      @NonNull ImageView videoChatCameraIv, @NonNull ImageView videoChatEndCallIv,
      @NonNull ImageView videoChatMicIv, @NonNull TextView videoChatTimer,
      @NonNull ImageView videoChatVideoIv) {
    this.rootView = rootView;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvWaiting = tvWaiting;
    this.videoChatCameraIv = videoChatCameraIv;
    this.videoChatEndCallIv = videoChatEndCallIv;
    this.videoChatMicIv = videoChatMicIv;
    this.videoChatTimer = videoChatTimer;
    this.videoChatVideoIv = videoChatVideoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
