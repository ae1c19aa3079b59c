/*
 * Turns the server's referral-code reply into a share. It reads the pending share type stored on
 * ReferAndEarnActivity and clears it once the reply is handled, whatever the outcome. A reply
 * counts as a success only when it is 2xx and its body says so. A failed call only closes the
 * progress dialog, without any message.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;

import com.syrevo.app.android.R;
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode;
import com.syrevo.app.android.utilities.ShareType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The generated referral code (ReferAndEarnActivity.generateReferralCode): shares it the way the
 * user asked (WhatsApp or the share sheet), then forgets the pending share.
 */
public final class ReferralCodeCallback implements Callback<ReferralGenerateOrValidateCode> {
    private final ReferAndEarnActivity activity;
    private final String userId;

    public ReferralCodeCallback(ReferAndEarnActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ReferralGenerateOrValidateCode> call, Response<ReferralGenerateOrValidateCode> response) {
        // The dialog is closed before anything else, so it goes away whether or not the share goes
        // ahead.
        activity.dismissProgressDialog();
        ReferralGenerateOrValidateCode body = response.body();
        if (response.isSuccessful() && body != null && body.getSuccess()) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.refer_friend_text) + ": " + body.getReferralCode());
            // For WhatsApp the intent is tied to that app's package and opens it directly; any
            // other pending type gets the system chooser.
            if (ReferAndEarnActivity.getPendingReferralAction(activity) == ShareType.WHATSAPP_SHARE) {
                send.setPackage("com.whatsapp");
                activity.startActivity(send);
            } else {
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.refer_earn)));
            }
        } else {
            // When the body is missing, an empty message is shown.
            activity.showMessage(body != null ? body.getMessage() : "");
        }
        // Clearing the pending type on every reply means a new tap always starts from no pending
        // share.
        ReferAndEarnActivity.clearPendingReferralAction(activity);
    }

    @Override
    public void onFailure(Call<ReferralGenerateOrValidateCode> call, Throwable t) {
        activity.dismissProgressDialog();
        ReferAndEarnActivity.clearPendingReferralAction(activity);
    }
}
