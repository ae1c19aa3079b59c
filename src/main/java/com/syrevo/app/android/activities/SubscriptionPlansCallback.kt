/*
 * Processes the subscription-plans reply for SubscriptionActivity. It stores the plans, builds and
 * attaches the plan adapter, preselects a default plan and may show the plus warning. A 401
 * refreshes the token and retries through SubscriptionRefreshAction with the same fromSwipe value.
 * Other error codes stop loading and show an alert, and failures show either the timeout dialog or
 * an alert. fromSwipe records whether the request came from pull-to-refresh and decides whether
 * the progress dialog is dismissed on failure.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import com.syrevo.app.android.adapter.SubscriptionPlansAdapter
import com.syrevo.app.android.model.SubscriptionPlansModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class SubscriptionPlansCallback(
    private val activity: SubscriptionActivity,
    private val fromSwipe: Boolean
) : Callback<SubscriptionPlansModel> {

    override fun onResponse(call: Call<SubscriptionPlansModel>, response: Response<SubscriptionPlansModel>) {
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "subscription_plans_listing",
                SubscriptionRefreshAction(activity, fromSwipe)
            )
        } else if (response.code() == 200) {
            // The body must be non-null and report success true; otherwise showMessage("") runs.
            if (response.body() != null && (response.body() as SubscriptionPlansModel?)?.success == true) {
                // A null or empty data list is handled the same way as an unsuccessful reply.
                if ((response.body() as SubscriptionPlansModel?)?.data?.size ?: 0 > 0) {
                    activity.setPlansList((response.body() as SubscriptionPlansModel?)?.data)
                    val planList = activity.getPlansList()
                    // The adapter is built only when getPlansList returns a list; otherwise null
                    // is set.
                    SubscriptionActivity.setPlanAdapter(activity, planList?.let {
                        SubscriptionPlansAdapter(
                            it, activity, SubscriptionIndexAction(activity)
                        )
                    })
                    SubscriptionActivity.getBinding(activity)!!.rvSubscriptionPlans.setAdapter(SubscriptionActivity.getPlanAdapter(activity))

                    // The loop keeps the last plan named "recommended", ignoring case, and falls
                    // back to index 0. For names [basic, Recommended, pro] the index is 1.
                    var defaultPlanIndex = 0
                    for (i in 0 until activity.getPlansList()!!.size) {
                        if (activity.getPlansList()?.get(i)?.name.equals("recommended", ignoreCase = true)) {
                            defaultPlanIndex = i
                        }
                    }
                    // The adapter highlight and the activity's selection get the same index so
                    // they stay in step.
                    SubscriptionActivity.getPlanAdapter(activity)?.setIndexAndNotify(defaultPlanIndex)
                    SubscriptionActivity.selectPlanIndex(activity, defaultPlanIndex)

                    if (SubscriptionActivity.isPlusEligible(activity)) {
                        AppDialogs.showSyrevoPlusWarning(activity)
                    }
                } else {
                    activity.showMessage("")
                }
            } else {
                activity.showMessage("")
            }
            // Premium users keep the progress dialog here.
            if (!SubscriptionActivity.isPremiumUser(activity)) {
                activity.dismissProgressDialog()
            }
            // The swipe spinner stops on every 200 result and on error responses, but not on 401.
            SubscriptionActivity.getBinding(activity)!!.subscriptionSwipe.setRefreshing(false)
        } else {
            if (!activity.isFinishing) {
                activity.dismissProgressDialog()
                SubscriptionActivity.getBinding(activity)!!.subscriptionSwipe.setRefreshing(false)
                val error = AndroidHelpers.parseHttpError(
                    response, LogHolder.Companion, response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response), response.code()
                )
                activity.showAlert(error.message)
            }
        }
    }

    override fun onFailure(call: Call<SubscriptionPlansModel>, t: Throwable) {
        // Socket timeouts show the timeout dialog; other failures stop loading and show an alert.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            // The progress dialog is dismissed only for requests not started by a swipe.
            if (!fromSwipe) {
                activity.dismissProgressDialog()
            }
            AppDialogs.showTimeoutFailure(activity)
        } else if (!activity.isFinishing) {
            if (!fromSwipe) {
                activity.dismissProgressDialog()
            }
            SubscriptionActivity.getBinding(activity)!!.subscriptionSwipe.setRefreshing(false)
            // Falls back to toString when the throwable has no localized message.
            activity.showAlert(t.localizedMessage ?: t.toString())
        }
    }
}
