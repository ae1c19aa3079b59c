/*
 * Checks a referral code during sign-up, then opens the OTP screen through the activity's result
 * launcher with the given intent. It does so whether the check succeeded, failed or the request
 * errored. A successful reply stores its message in DialogHelper and sets update_referral_user_id
 * in preferences; a failed one is only logged.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode;
import com.syrevo.app.android.utilities.DialogHelper;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferralCodeValidationCallback implements Callback {
    final Intent intent;

    final LoginSignUpActivity activity;

    public ReferralCodeValidationCallback(LoginSignUpActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A network failure does not block sign-up: the OTP screen opens first, then the error is
        // logged.
        LoginSignUpActivity.getOtpResultLauncher(activity).launch(intent);
        AndroidHelpers.logConcatenated("CheckValidateReferralCode ->>> ", t.getLocalizedMessage(), LogHolder.Companion);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message;
        if (response.isSuccessful()) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            ReferralGenerateOrValidateCode referralCode = (ReferralGenerateOrValidateCode) response.body();
            // A missing body or message stores an empty string.
            if (referralCode == null || (message = referralCode.getMessage()) == null) {
                message = "";
            }
            dialogHelper.setReferValidateMessage(message);
            SharedPreferenceUtil prefsManager = activity.sharedPreferenceUtil;
            prefsManager.putBoolean("update_referral_user_id", true);
            SharedPreferenceUtil prefsManager2 = activity.sharedPreferenceUtil;
            prefsManager2.save();
        } else {
            ReferralGenerateOrValidateCode referralCode = (ReferralGenerateOrValidateCode) response.body();
            // An unsuccessful reply leaves the preference flag untouched and logs the body's
            // message, which may be null.
            AndroidHelpers.logConcatenated("CheckValidateReferralCode ->>> Check Validate Referral Code Validation Failed: ",
                    referralCode != null ? referralCode.getMessage() : null, LogHolder.Companion);
        }
        LoginSignUpActivity.getOtpResultLauncher(activity).launch(intent);
    }
}
