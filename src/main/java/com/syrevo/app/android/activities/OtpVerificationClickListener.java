/*
 * Dispatches OtpVerificationActivity clicks by action number: 0 goes through the back-pressed
 * dispatcher, so registered back callbacks run, and any other value calls cancelTimerAndFinish.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class OtpVerificationClickListener implements View.OnClickListener {
    public final int action;
    public final OtpVerificationActivity activity;

    public OtpVerificationClickListener(OtpVerificationActivity otpVerificationActivity, int action) {
        this.action = action;
        this.activity = otpVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        OtpVerificationActivity otpVerificationActivity = this.activity;
        switch (action) {
            case 0:
                otpVerificationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // This path calls the activity's static cancelTimerAndFinish directly and does not
                // go through the back dispatcher.
                OtpVerificationActivity.cancelTimerAndFinish(otpVerificationActivity);
                return;
        }
    }
}
