package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the referral-reward call. A reward counts as granted only when the response is
 * successful and its body reports success.
 */
class ReferralRewardCallback(private val activity: MainActivity) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val isRewardGranted = (response.body() as? ReferralGenerateOrValidateCode)?.success == true

            if (isRewardGranted) {
                // On a grant, referrer_id is overwritten, the grant flag is stored under the key
                // "Referral reward granted.", and both are committed in one save() call.
                activity.sharedPreferenceUtil!!.putString("referrer_id", "")
                activity.sharedPreferenceUtil!!.putBoolean(
                    "Referral reward granted.",
                    isRewardGranted
                )
                activity.sharedPreferenceUtil!!.save()
            }
        } else {
            // A non-2xx response stores nothing and only logs its message.
            AndroidHelpers.logConcatenated("CheckReferralUserTotalRecharge ->>> Check Referral User Total Recharge Validation Failed: ", response.message(), LogHolder.Companion)
        }
    }

    /**
     * A transport or conversion failure is only logged, and the stored preferences stay unchanged.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        AndroidHelpers.logConcatenated("CheckReferralUserTotalRecharge ->>> ", t.localizedMessage, LogHolder.Companion)
    }
}
