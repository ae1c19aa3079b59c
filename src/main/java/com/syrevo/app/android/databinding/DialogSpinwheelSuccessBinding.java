/*
 * Binds the dialog_spinwheel_success layout's button, Lottie animation view and description text
 * to typed final fields. inflate builds the view tree and passes its root to bind. bind looks up
 * btn_ok, failed and tv_desc in that order and builds the instance only when all three exist;
 * otherwise it throws, naming the first missing ID.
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

public final class DialogSpinwheelSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * failed holds a LottieAnimationView, so the view with that ID in the layout must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView failed;

  @NonNull
  public final TextView tvDesc;

  /**
   * The constructor is private so that instances come only from bind, with all three views already
   * confirmed present.
   */
  private DialogSpinwheelSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull LottieAnimationView failed, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.failed = failed;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinwheelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller receives an unattached root whose layout width and height
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinwheelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so this call always yields the layout root.
    // When attachToParent is true, the addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_spinwheel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinwheelSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each lookup writes its ID into id first, so breaking out of this block leaves the failing ID
    // there for the message. Example: if btn_ok and failed are found but tv_desc is not, id is
    // R.id.tv_desc when the exception is built.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.failed;
      LottieAnimationView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new DialogSpinwheelSuccessBinding((RelativeLayout) rootView, btnOk, failed, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
