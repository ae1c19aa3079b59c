/*
 * Receives results and events for LoginActivity, with kind choosing how a result is handled. Kind
 * 0 passes the result to handleHintResult, and any other kind treats it as the outcome of a
 * launched screen that may report a successful login. A country change in the picker updates the
 * activity's country code, whatever the kind.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.hbb20.CountryCodePicker;

public final class LoginResultListener implements ActivityResultCallback, CountryCodePicker.OnCountryChangeListener {
    /** Selects which activity result this listener handles. */
    public final int kind;
    public final LoginActivity loginActivity;

    public LoginResultListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.loginActivity = loginActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        switch (kind) {
            case 0:
                LoginActivity.handleHintResult(loginActivity, activityResult);
                return;
            default:
                // LoginActivity closes only when the extra successful_logIn is true, and passes
                // that flag on to its own caller with RESULT_OK.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getBooleanExtra("successful_logIn", false)) {
                        // The from_live flag is cleared and committed before the activity
                        // finishes, so the stored value is updated before the screen closes.
                        loginActivity.sharedPreferenceUtil.putBoolean("from_live", false);
                        loginActivity.sharedPreferenceUtil.commit();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("successful_logIn", true);
                        loginActivity.setResult(Activity.RESULT_OK, resultIntent);
                        loginActivity.finish();
                    }
                }
                return;
        }
    }

    @Override
    public void onCountrySelected() {
        LoginActivity.updateCountryCode(loginActivity);
    }
}
