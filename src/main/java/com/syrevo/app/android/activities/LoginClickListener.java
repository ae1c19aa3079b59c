/*
 * One click listener class serves two LoginActivity actions, chosen by kind. Kind 0 sends a back
 * press through the activity's back dispatcher, and any other value starts LoginActivity.login.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    /** Selects which click action this listener performs. */
    public final int kind;
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                LoginActivity.login(loginActivity);
                return;
        }
    }
}
