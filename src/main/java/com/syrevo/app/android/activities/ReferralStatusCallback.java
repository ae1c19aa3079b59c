/*
 * Handles the reply to a referral new-user order status update sent from MainActivity. A non-null
 * body with success true sets refer_first_order_completed to false and saves it. Any other reply,
 * and any network failure, is only logged with a fixed prefix.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferralStatusCallback implements Callback {
    final MainActivity activity;

    public ReferralStatusCallback(MainActivity owner) {
        this.activity = owner;
    }

    public final void onResponse(Call call, Response response) {
        ReferralGenerateOrValidateCode referralGenerateOrValidateCode = (ReferralGenerateOrValidateCode) response.body();
        String message = null;
        SharedPreferenceUtil sharedPreferenceUtil;
        ErrorReporter companion;
        // The status code is not checked. A null body, which Retrofit returns for error responses,
        // counts as failure just like success false.
        if (referralGenerateOrValidateCode == null || !referralGenerateOrValidateCode.getSuccess()) {
            String logPrefix = "ReferNewUserOrderStatusUpdate ->>> Referral New User Order Status Update Validation Failed: ";
            companion = LogHolder.Companion;
            // The body is read again only to pull its message, which stays null when the body is
            // null.
            referralGenerateOrValidateCode = (ReferralGenerateOrValidateCode) response.body();
            if (referralGenerateOrValidateCode != null) {
                message = referralGenerateOrValidateCode.getMessage();
            }
            AndroidHelpers.logConcatenated(logPrefix, message, companion);
            return;
        }
        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
        // On success, refer_first_order_completed is set to false, and save() persists it.
        sharedPreferenceUtil.putBoolean("refer_first_order_completed", Boolean.FALSE);
        sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
        sharedPreferenceUtil.save();
    }

    public final void onFailure(Call call, Throwable t) {
        // A failure logs the localized message and changes no preference.
        AndroidHelpers.logConcatenated("ReferNewUserOrderStatusUpdate ->>> ", t.getLocalizedMessage(), LogHolder.Companion);
    }
}
