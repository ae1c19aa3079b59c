/*
 * Handles the result of the referral user id update started from MainActivity. A network failure
 * and any response without a successful body are only logged. A successful body sets the
 * update_referral_user_id preference to false and saves it.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferralUpdateCallback implements Callback<ReferralGenerateOrValidateCode> {
    final MainActivity activity;

    public ReferralUpdateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorReporter companion = LogHolder.Companion;
        // The localized message is appended to a fixed prefix and logged. Nothing is shown to the
        // user.
        AndroidHelpers.logConcatenated("UpdateReferralUserId ->>> ", t.getLocalizedMessage(), companion);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ReferralGenerateOrValidateCode referralCode = (ReferralGenerateOrValidateCode) response.body();
        // Retrofit gives a null body for non-2xx statuses, so those count as failures here, along
        // with a body whose success flag is false. In both cases the preference is left unchanged.
        if (referralCode == null || !referralCode.getSuccess()) {
            ErrorReporter companion = LogHolder.Companion;
            ReferralGenerateOrValidateCode failedCode = (ReferralGenerateOrValidateCode) response.body();
            AndroidHelpers.logConcatenated("UpdateReferralUserId ->>> Update Referral UserId validation Failed: ",
                    failedCode != null ? failedCode.getMessage() : null, companion);
            return;
        }
        // The flag is cleared only on success, and save() runs after putBoolean so the change is
        // stored.
        this.activity.sharedPreferenceUtil.putBoolean("update_referral_user_id", Boolean.FALSE);
        this.activity.sharedPreferenceUtil.save();
    }
}
