/*
 * Wraps an inflated payment-result dialog layout and exposes its Lottie animation, message text
 * and OK button as typed fields. Both inflate overloads end in bind. bind looks up each view by ID
 * in a fixed order, then either returns a binding or throws with the resource name of the first
 * view it could not find.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Binding for R.layout.dialog_payment_result: a message with an OK button and a failure
 * animation.
 */
public final class DialogPaymentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView failed;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatButton btnOk;

  private DialogPaymentResultBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView failed, @NonNull TextView tvMessage, @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.failed = failed;
    this.tvMessage = tvMessage;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without any parent layout params, so
    // the root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params, and the
    // root is added by hand when asked. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. For
    // example, if failed is found but tv_message is not, the message names tv_message even when
    // btn_ok is absent too.
    missingId: {
      id = R.id.failed;
      LottieAnimationView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // All three views were found by this point. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogPaymentResultBinding((RelativeLayout) rootView, failed, tvMessage, btnOk);
    }
    // Reached only by a break, with id naming the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
