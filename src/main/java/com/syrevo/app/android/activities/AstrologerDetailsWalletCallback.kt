/*
 * On a 200 reply with a balance and success "true", it computes the total balance and stores it
 * together with the order and recharge flags. It then saves the preferences and loads the gift
 * list. Any other code, a reply without a balance, and any failure change nothing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.utilities.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the wallet-balance reply for AstrologerDetailsActivity. On 401 the token is refreshed
 * with AstrologerDetailsWalletFetchAction as the follow-up action.
 */
class AstrologerDetailsWalletCallback(
    private val activity: AstrologerDetailsActivity
) : Callback<UserWalletBalance> {

    override fun onResponse(call: Call<UserWalletBalance>, response: Response<UserWalletBalance>) {
        if (response.code() == 401)
            activity.refreshAccessToken("wallet_balance", AstrologerDetailsWalletFetchAction(activity))
        else if (response.code() == 200)
            // Both a non-null balance and success "true" are required; a reply failing either is
            // dropped silently.
            if ((response.body() as UserWalletBalance?)?.balance != null && (response.body() as UserWalletBalance?)?.success == "true") {
                AppUtils.updateRechargeTopics((response.body() as UserWalletBalance?)?.firstRecharge)

                // The total is balance plus pcCoins, with a missing value counted as 0.0; for
                // example 100.0 + 25.5 = 125.5 goes through the two-decimal string and back to a
                // Double.
                AstrologerDetailsActivity.setTotalBalance(
                    activity, AppUtils.formatTwoDecimals(((response.body() as UserWalletBalance?)?.balance
                        ?: 0.0) + ((response.body() as UserWalletBalance?)?.pcCoins
                    ?: 0.0)
                ).toDouble()
                )
                // This reads activity.totalBalance after setTotalBalance, so the stored value
                // depends on that call having run first.
                activity.sharedPreferenceUtil.setWalletBalance(
                    activity.totalBalance)
                // The == true comparisons turn a missing flag into false instead of skipping the
                // write.
                activity.sharedPreferenceUtil.putBoolean("first_recharge", (response.body() as UserWalletBalance?)?.firstRecharge == true)
                activity.sharedPreferenceUtil.putBoolean("first_order", (response.body() as UserWalletBalance?)?.firstOrder == true)
                activity.sharedPreferenceUtil.putBoolean("second_order", (response.body() as UserWalletBalance?)?.secondOrder == true)
                activity.sharedPreferenceUtil.putBoolean("first_recharge_fetched", true)

                // All flags are written before one save(), and fetchGiftsList runs only after it.
                activity.sharedPreferenceUtil.save()
                AstrologerDetailsActivity.fetchGiftsList(activity)
            }

    }

    /**
     * Network failures leave the stored balance and flags unchanged, and no retry is made.
     */
    override fun onFailure(call: Call<UserWalletBalance>, t: Throwable) {
        // nothing to do
    }
}
