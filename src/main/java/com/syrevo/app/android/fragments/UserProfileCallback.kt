/*
 * Settles the account tab's profile request and, while the fragment is attached, stops its loading
 * indicators whatever the outcome. onResponse branches on the status code: 401 hands a retry of
 * fetchUserProfile with the same refresh flag to the activity's token refresh, 200 checks the
 * success flag before binding data, and any other code shows a parsed server error. Both
 * onResponse and onFailure end the same way, hiding pbProgress and, only for a swipe-started load,
 * the swipe spinner.
 */
package com.syrevo.app.android.fragments

import android.view.View
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The account tab's profile response (AccountFragment.fetchUserProfile): 401 refreshes the token
 * and asks again, 200 with success fills the summary and asks for the plan when the profile says
 * one is active.
 */
class UserProfileCallback(private val f: AccountFragment, private val refresh: Boolean) : Callback<UserProfileModel> {

    override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
        if (response.code() == 401) {
            (f.mContext as BaseActivity).refreshAccessToken("account_get_user_profile") {
                f.fetchUserProfile(refresh)
            }
        } else if (response.code() == 200) {
            // Success is compared through its string form, so a null body or a null flag becomes
            // "null" and goes to the failure dialog.
            if (response.body()?.Success.toString() == "true") {
                val res = response.body()?.data
                if (f.isAdded && res != null) {
                    f.bindUserData(res)
                    // An active plan asks for its status. Otherwise a stored premium_plan_status
                    // of true disagrees with the profile, so the subscription row is hidden, the
                    // upgrade button shown and the flag cleared and saved.
                    if (res.premiumPlanActive) {
                        f.fetchPremiumPlanStatus()
                    } else if (f.sharedPreferenceUtil.getBoolean("premium_plan_status", false)) {
                        f._binding.profileSubscriptionDetail.gone()
                        f._binding.upgradeAccount.visible()
                        f.sharedPreferenceUtil.putBoolean("premium_plan_status", false)
                        f.sharedPreferenceUtil.save()
                    }
                }
            } else {
                f.showFailureDialog(response.body()?.message ?: "")
            }
        } else if (f.isAdded) {
            // A missing error body turns into the text "null" through toString before parsing.
            val apiError = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
            f.showApiErrorDialog(apiError.message)
        }
        // Runs after every branch, 401 included, so the spinners stop even when that branch hands
        // off a retry.
        if (f.isAdded) {
            if (refresh) f._binding.swipeRefreshAccount.isRefreshing = false
            f._binding.pbProgress.visibility = View.GONE
        }
    }

    /**
     * A failed call only stops the spinners, and no message is shown.
     */
    override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
        if (f.isAdded) {
            if (refresh) f._binding.swipeRefreshAccount.isRefreshing = false
            f._binding.pbProgress.visibility = View.GONE
        }
    }
}
