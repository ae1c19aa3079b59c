/*
 * Binds the activity_video_call layout, holding its ConstraintLayout root plus eight required
 * children in final public fields: two FrameLayout containers, two TextViews and four ImageViews.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in a fixed order
 * and calls the private constructor only after all of them are found, so a returned binding never
 * has a null field. A missing child stops construction with a NullPointerException that names the
 * first id not found.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain FrameLayout slots; the binding only holds the containers and puts nothing into them.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView tvWaiting;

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

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout localVideoViewContainer, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull TextView tvWaiting, @NonNull ImageView videoChatCameraIv,
      @NonNull ImageView videoChatEndCallIv, @NonNull ImageView videoChatMicIv,
      @NonNull TextView videoChatTimer, @NonNull ImageView videoChatVideoIv) {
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

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there are no parent layout parameters and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false so that the returned View is the layout root rather than the
    // parent; that root is what bind searches.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order; if both containers are present
      // but tv_waiting is absent, id ends as R.id.tv_waiting and that name is reported.
      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.video_chat_camera_iv;
      ImageView videoChatCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (videoChatCameraIv == null) {
        break missingId;
      }

      id = R.id.video_chat_end_call_iv;
      ImageView videoChatEndCallIv = ViewBindings.findChildViewById(rootView, id);
      if (videoChatEndCallIv == null) {
        break missingId;
      }

      id = R.id.video_chat_mic_iv;
      ImageView videoChatMicIv = ViewBindings.findChildViewById(rootView, id);
      if (videoChatMicIv == null) {
        break missingId;
      }

      id = R.id.video_chat_timer;
      TextView videoChatTimer = ViewBindings.findChildViewById(rootView, id);
      if (videoChatTimer == null) {
        break missingId;
      }

      id = R.id.video_chat_video_iv;
      ImageView videoChatVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoChatVideoIv == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, localVideoViewContainer,
          remoteVideoViewContainer, tvWaiting, videoChatCameraIv, videoChatEndCallIv,
          videoChatMicIv, videoChatTimer, videoChatVideoIv);
    }
    // The id left by the failed step is resolved to its resource name, which forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
