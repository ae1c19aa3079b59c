/*
 * Bundles three LoginSignUpActivity callbacks in one class. Country changes refresh the country
 * info, activity results are routed by the action code, and a completed token task stores the
 * messaging token in shared preferences. The action code only matters for activity results;
 * country changes and token completion ignore it.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public final class LoginSignUpCallbacks implements CountryCodePicker.OnCountryChangeListener, ActivityResultCallback<ActivityResult>, OnCompleteListener<String> {
    public final int action;
    public final LoginSignUpActivity activity;

    public LoginSignUpCallbacks(LoginSignUpActivity loginSignUpActivity, int action) {
        this.action = action;
        this.activity = loginSignUpActivity;
    }

    @Override
    public void onCountrySelected() {
        LoginSignUpActivity.updateCountryInfo(this.activity);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        LoginSignUpActivity loginSignUpActivity = this.activity;
        // Action 1 handles a credential result and 2 a phone-number hint. Any other code only
        // checks the result for the successful_logIn flag.
        switch (this.action) {
            case 1:
                LoginSignUpActivity.handleCredentialResult(loginSignUpActivity, result);
                return;
            case 2:
                LoginSignUpActivity.handlePhoneNumberHint(loginSignUpActivity, result);
                return;
            default:
                // Only an OK result carrying successful_logIn=true closes this screen; anything
                // else leaves it open.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getBooleanExtra("successful_logIn", false)) {
                        // from_live is cleared and saved before finishing, so the flag is stored
                        // before the caller sees the result.
                        SharedPreferenceUtil prefsManager = loginSignUpActivity.sharedPreferenceUtil;
                        prefsManager.putBoolean("from_live", false);
                        SharedPreferenceUtil prefsManager2 = loginSignUpActivity.sharedPreferenceUtil;
                        prefsManager2.save();
                        // A fresh intent forwards only successful_logIn=true to whoever started
                        // this screen, not the incoming extras.
                        Intent intent = new Intent();
                        intent.putExtra("successful_logIn", true);
                        loginSignUpActivity.setResult(Activity.RESULT_OK, intent);
                        loginSignUpActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(Task<String> task) {
        // On failure the stored token is left as it was; only a warning is logged.
        if (!task.isSuccessful()) {
            Log.w("token", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // The token is written under FCM_TOKEN, and save() follows so the write is kept.
        String fcmToken = task.getResult();
        SharedPreferenceUtil prefsManager = this.activity.sharedPreferenceUtil;
        prefsManager.putString("FCM_TOKEN", fcmToken);
        SharedPreferenceUtil prefsManager2 = this.activity.sharedPreferenceUtil;
        prefsManager2.save();
    }
}
