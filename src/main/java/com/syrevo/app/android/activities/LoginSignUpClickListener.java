/*
 * Sends a click to one of two static LoginSignUpActivity handlers, chosen by the action code fixed
 * at construction.
 */
package com.syrevo.app.android.activities;

import android.view.View;

/**
 * Click handler for LoginSignUpActivity. Action 0 submits, and any other value skips signup.
 */
public final class LoginSignUpClickListener implements View.OnClickListener {
    public final int action;
    public final LoginSignUpActivity activity;

    /**
     * The constructor takes the activity first and the code second, the reverse of the field
     * order.
     */
    public LoginSignUpClickListener(LoginSignUpActivity loginSignUpActivity, int action) {
        this.action = action;
        this.activity = loginSignUpActivity;
    }

    @Override
    public final void onClick(View view) {
        // -1 and 1 land in the default branch just like any other non-zero code.
        switch (this.action) {
            case 0:
                LoginSignUpActivity.onSubmitClicked(this.activity);
                return;
            default:
                LoginSignUpActivity.onSkipSignup(this.activity);
                return;
        }
    }
}
