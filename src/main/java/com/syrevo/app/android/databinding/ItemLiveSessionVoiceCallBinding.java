/*
 * Binds the item_live_session_voice_call layout's RelativeLayout root and its three required
 * children, a CircleImageView, a LottieAnimationView and a TextView, to public final fields. Both
 * inflate overloads funnel into bind. bind looks up each child by id and builds the binding only
 * once all three are found, so the fields are never null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveSessionVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserPics;

  @NonNull
  public final LottieAnimationView ripple;

  @NonNull
  public final TextView tvLiveUserName;

  private ItemLiveSessionVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserPics, @NonNull LottieAnimationView ripple,
      @NonNull TextView tvLiveUserName) {
    this.rootView = rootView;
    this.ivUserPics = ivUserPics;
    this.ripple = ripple;
    this.tvLiveUserName = tvLiveUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSessionVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSessionVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's layout params apply to the root
    // without adding it yet; the root is added on the next lines only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_session_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSessionVoiceCallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in field order, so if ripple and tvLiveUserName are both absent, id still
      // holds R.id.ripple when the break fires and the message names ripple.
      id = R.id.ivUserPics;
      CircleImageView ivUserPics = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPics == null) {
        break missingId;
      }

      id = R.id.ripple;
      LottieAnimationView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvLiveUserName;
      TextView tvLiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserName == null) {
        break missingId;
      }

      return new ItemLiveSessionVoiceCallBinding((RelativeLayout) rootView, ivUserPics, ripple,
          tvLiveUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
