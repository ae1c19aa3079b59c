package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.ReferralUsersHistoryData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The referral history (ReferAndEarnActivity.fetchReferralHistory): fills the invited users'
 * list and the count of successful invites.
 */
public final class ReferralHistoryCallback implements Callback<ReferralUsersHistoryData> {
    private final ReferAndEarnActivity activity;
    private final String userId;

    public ReferralHistoryCallback(ReferAndEarnActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ReferralUsersHistoryData> call, Response<ReferralUsersHistoryData> response) {
        ReferralUsersHistoryData body = response.body();
        if (response.isSuccessful() && body != null && body.getSuccess() && !activity.isFinishing()) {
            ReferAndEarnActivity.setReferralList(activity, body.getReferrals());
            ReferAndEarnActivity.setupReferralList(activity);
            ReferAndEarnActivity.getBinding(activity).referSuccessfulInvitesTv
                    .setText(String.valueOf(body.getSuccessfulReferralCount()));
        }
    }

    @Override
    public void onFailure(Call<ReferralUsersHistoryData> call, Throwable t) {
    }
}
