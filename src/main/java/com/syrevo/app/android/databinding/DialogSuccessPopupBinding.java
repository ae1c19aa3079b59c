/*
 * Binds the dialog_success_popup layout's five Lottie animation views, OK button, title and
 * description to typed final fields. inflate builds the tree and hands its root to bind. bind
 * looks up all eight IDs in a fixed order and, only if every one resolves, builds the instance
 * through the private constructor. A missing view ends the lookups and raises an exception naming
 * it, so no field of a constructed binding is null.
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

public final class DialogSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * authAnim, failed, orderType, success and timeoutAnim are all LottieAnimationView fields. Each
   * ID must refer to a view of that type in this layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView authAnim;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LottieAnimationView failed;

  @NonNull
  public final LottieAnimationView orderType;

  @NonNull
  public final LottieAnimationView success;

  @NonNull
  public final LottieAnimationView timeoutAnim;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that only bind, after all eight lookups succeed, creates
   * instances.
   */
  private DialogSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView authAnim, @NonNull AppCompatButton btnOk,
      @NonNull LottieAnimationView failed, @NonNull LottieAnimationView orderType,
      @NonNull LottieAnimationView success, @NonNull LottieAnimationView timeoutAnim,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authAnim = authAnim;
    this.btnOk = btnOk;
    this.failed = failed;
    this.orderType = orderType;
    this.success = success;
    this.timeoutAnim = timeoutAnim;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root whose layout width and height
    // attributes are not yet in effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root is returned. When attaching is wanted,
    // the addView below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The lookup order follows the constructor's parameters. Example: if auth_anim exists but
    // btn_ok does not, the block exits at the second lookup with id equal to R.id.btn_ok, and the
    // later six IDs are never searched.
    missingId: {
      id = R.id.auth_anim;
      LottieAnimationView authAnim = ViewBindings.findChildViewById(rootView, id);
      if (authAnim == null) {
        break missingId;
      }

      // btn_ok, failed and tv_desc are also looked up by DialogSpinwheelSuccessBinding. The
      // lookups do not collide, because each search covers only the descendants of the root passed
      // to bind.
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

      id = R.id.order_type;
      LottieAnimationView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.success;
      LottieAnimationView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.timeout_anim;
      LottieAnimationView timeoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAnim == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups find their views, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new DialogSuccessPopupBinding((RelativeLayout) rootView, authAnim, btnOk, failed,
          orderType, success, timeoutAnim, tvDesc, tvTitle);
    }
    // getResourceName gives the failing ID's package:type/entry name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
