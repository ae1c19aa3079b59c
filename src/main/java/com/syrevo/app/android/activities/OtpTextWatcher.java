/*
 * Watches the OTP input and calls verifyOtp whenever the field holds exactly six characters; the
 * before-change and on-change hooks do nothing.
 */
package com.syrevo.app.android.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class OtpTextWatcher implements TextWatcher {
    final OtpVerificationActivity activity;

    public OtpTextWatcher(OtpVerificationActivity owner) {
        this.activity = owner;
    }

    public void afterTextChanged(Editable editable) {
        CharSequence text = this.activity.binding.otpView.getText();
        if (text != null) {
            // Any edit that leaves 6 characters triggers verification again, e.g. deleting and
            // retyping the last digit.
            if (text.length() == 6) {
                this.activity.verifyOtp();
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
