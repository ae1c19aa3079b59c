/*
 * Binds the dialog_success_full_screen layout, whose root is a ConstraintLayout, to a Lottie
 * animation field and a message text field. inflate builds the tree and passes its root to bind.
 * bind looks up lottie and then tv_message, and throws for the first one missing, so every
 * instance holds both views.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class DialogSuccessFullScreenBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted dialogs, this root is a ConstraintLayout, and bind casts to
   * that type. A layout whose root is anything else fails at the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so instances exist only after bind has found both views.
   */
  private DialogSuccessFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent yet, and the caller must attach it to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the call returns it directly. The explicit addView
    // below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessFullScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // If lottie is missing, the block exits before tv_message is searched, and id still holds
    // R.id.lottie for the message.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogSuccessFullScreenBinding((ConstraintLayout) rootView, lottie, tvMessage);
    }
    // Converts the failing numeric ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
