/*
 * Holds the views of an OTP verification screen under a ConstraintLayout root, which both getters
 * return. These are the back icon, a PinView for the code, the mobile number, timer, resend and
 * title texts, and a plain View named vw.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;

public final class OtpVerifyBinding implements ViewBinding {
    public final ImageView ivBack;
    public final PinView otpView;
    private final ConstraintLayout rootView;
    public final TextView tvEnterOtp;
    public final TextView tvMobileNo;
    public final TextView tvOtpNotReceived;
    public final TextView tvOtpTimer;
    public final TextView tvResend;
    public final TextView tvTitle;
    public final View vw;

    /**
     * Six TextView parameters arrive in a row, in alphabetical field order: tvEnterOtp,
     * tvMobileNo, tvOtpNotReceived, tvOtpTimer, tvResend, tvTitle. Swapping any two of them still
     * compiles but puts the timer or resend text in the wrong place.
     */
    public OtpVerifyBinding(ConstraintLayout constraintLayout, ImageView imageView, PinView pinView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view) {
        this.rootView = constraintLayout;
        this.ivBack = imageView;
        this.otpView = pinView;
        this.tvEnterOtp = textView;
        this.tvMobileNo = textView2;
        this.tvOtpNotReceived = textView3;
        this.tvOtpTimer = textView4;
        this.tvResend = textView5;
        this.tvTitle = textView6;
        this.vw = view;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
