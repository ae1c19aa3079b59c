package com.syrevo.app.android.activities;

import android.content.Intent;
import android.view.View;

public final class LoginSignUpTermsClickListener implements View.OnClickListener {
    final LoginSignUpActivity this$0;
    public LoginSignUpTermsClickListener(LoginSignUpActivity loginSignUpActivity) {
        this.this$0 = loginSignUpActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes "terms" under "setting". This screen is not finished, so it stays on the back
        // stack.
        this.this$0.startActivity(new Intent(this.this$0, TermsAndConditionsActivity.class).putExtra("setting", "terms"));
    }
}
