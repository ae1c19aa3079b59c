/*
 * Opens TermsAndConditionsActivity from LoginSignUpActivity on click, passing "terms" under the
 * "setting" extra. The login activity is not finished, so it stays on the back stack.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

public final class LoginSignUpTermsClickListener implements View.OnClickListener {
    final LoginSignUpActivity activity;
    public LoginSignUpTermsClickListener(LoginSignUpActivity loginSignUpActivity) {
        this.activity = loginSignUpActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, TermsAndConditionsActivity.class).putExtra("setting", "terms"));
    }
}
