/*
 * Exposes the views of the OTP verification screen: the back icon, PIN entry field, title and
 * prompt texts, mobile number, timer, resend and not-received texts, and a plain View. The caller
 * reaches it through inflate or bind. bind resolves the nine children by ID in a fixed order and
 * either builds the binding from all of them or throws naming the first absent ID. Fields are
 * final and set once, so each binding stays tied to one layout instance.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.syrevo.app.android.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as PinView, so the layout must use that class under the otpView ID. Otherwise the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final PinView otpView;

  @NonNull
  public final TextView tvEnterOtp;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOtpNotReceived;

  @NonNull
  public final TextView tvOtpTimer;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a bare View with no narrower type, so any view class under the vw ID satisfies bind.
   */
  @NonNull
  public final View vw;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull PinView otpView, @NonNull TextView tvEnterOtp,
      @NonNull TextView tvMobileNo, @NonNull TextView tvOtpNotReceived,
      @NonNull TextView tvOtpTimer, @NonNull TextView tvResend, @NonNull TextView tvTitle,
      @NonNull View vw) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.tvEnterOtp = tvEnterOtp;
    this.tvMobileNo = tvMobileNo;
    this.tvOtpNotReceived = tvOtpNotReceived;
    this.tvOtpTimer = tvOtpTimer;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
    this.vw = vw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching, if asked for, is done next with addView, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This ID is camel-case while the others are snake_case; the constant must match the
      // layout's ID exactly.
      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp;
      TextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_otp_not_received;
      TextView tvOtpNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_otp_timer;
      TextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = ViewBindings.findChildViewById(rootView, id);
      if (vw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed.
      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, ivBack, otpView,
          tvEnterOtp, tvMobileNo, tvOtpNotReceived, tvOtpTimer, tvResend, tvTitle, vw);
    }
    // If only vw were missing, the eight earlier lookups would pass and id would be R.id.vw at the
    // break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
