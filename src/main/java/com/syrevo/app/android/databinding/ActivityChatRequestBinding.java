/*
 * Wraps the activity_chat_request layout, whose binding holds only its root ConstraintLayout
 * because no child view is bound. inflate builds the view tree and passes it to bind, which only
 * checks the root for null and casts it.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class ActivityChatRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChatRequestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and attaching happens through addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRequestBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation, so a null root fails at once with the
    // message "rootView" instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityChatRequestBinding((ConstraintLayout) rootView);
  }
}
