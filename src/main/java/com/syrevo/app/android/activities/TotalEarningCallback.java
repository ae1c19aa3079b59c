/*
 * Handles the reply to the referral total-earning request for one user. A 401 hands control to the
 * activity's token refresh, along with a load action built from the same activity and userId. Any
 * other reply writes the total into the activity's binding, and only when every success check
 * passes.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.model.TotalReferralEarningData;
import com.syrevo.app.android.utilities.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The referral earning total (ReferAndEarnActivity.fetchReferralTotalEarning): shown with the
 * currency symbol; a 401 refreshes the token and asks again (ReferAndEarnLoadAction).
 */
public final class TotalEarningCallback implements Callback<TotalReferralEarningData> {
    private final ReferAndEarnActivity activity;
    private final String userId;

    public TotalEarningCallback(ReferAndEarnActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<TotalReferralEarningData> call, Response<TotalReferralEarningData> response) {
        // The 401 check runs before the body is read, so an expired-token reply never reaches the
        // display path. The retry action carries the same userId.
        if (response.code() == 401) {
            activity.refreshAccessToken("referral_total_earning", new ReferAndEarnLoadAction(activity, userId));
            return;
        }
        TotalReferralEarningData body = response.body();
        // If any condition fails, the previous text stays. The isFinishing check stops a late
        // reply from writing into a screen that is closing.
        if (response.isSuccessful() && body != null && body.getSuccess() && !activity.isFinishing()) {
            ReferAndEarnActivity.getBinding(activity).referEarningTv
                    .setText(AppUtils.getCurrencySymbol(activity) + body.getUserReferralTotalEarning());
        }
    }

    /**
     * Network failures are dropped, so the earning view keeps whatever it already showed.
     */
    @Override
    public void onFailure(Call<TotalReferralEarningData> call, Throwable t) {
    }
}
