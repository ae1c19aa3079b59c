/*
 * Binds the activity_voice_chat_view layout, whose RelativeLayout root has no required children.
 * bind checks the root for null and then exposes that single view twice, once through getRoot and
 * once as activityVoiceChatView. inflate builds the tree and passes it to bind.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class ActivityVoiceChatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityVoiceChatView;

  private ActivityVoiceChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVoiceChatView) {
    this.rootView = rootView;
    this.activityVoiceChatView = activityVoiceChatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs here that would otherwise trip over
    // a null root; null ends in a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root instead of a child, so both references point to one object; a
    // root of any other type throws ClassCastException here.
    RelativeLayout activityVoiceChatView = (RelativeLayout) rootView;

    return new ActivityVoiceChatViewBinding((RelativeLayout) rootView, activityVoiceChatView);
  }
}
