/*
 * Handles the recharge plan list response by splitting plans into the activity's special and
 * regular lists and picking one plan for the offer text. A 401 refreshes the access token under
 * the "recharge_plans_listing" key, then refetches the plans through RechargePlansRetryAction. Any
 * other non-200 code shows the parsed error unless the activity is finishing. On failure, a dialog
 * appears only for socket timeouts.
 */
package com.syrevo.app.android.chat.activity

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.ProductList
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RechargePlansCallback(private val activity: NewChatBaseActivity): Callback<ProductList> {
    override fun onFailure(call: Call<ProductList>, t: Throwable) {
        if (!activity.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }

    override fun onResponse(call: Call<ProductList>, response: Response<ProductList>) {
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "recharge_plans_listing",
                RechargePlansRetryAction(activity)
            )
        } else if (response.code() != 200) {
            if (!activity.isFinishing) {
                // The error body text, request URL and code are passed to parseHttpError, and the
                // returned message is shown as an alert.
                val ero = AndroidHelpers.parseHttpError(
                    response, ErrorReporter,
                    response.errorBody()?.string() ?: null.toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(ero.message)
            }
        } else {
            val model = response.body() as ProductList?
            if (model != null && model.success == "true" && model.data.size > 0) {
                // Each plan goes to exactly one list according to its specialOffer flag. A null
                // list turns its add into a no-op, so those plans are dropped.
                for (i in model.data.indices) {
                    if (model.data[i].specialOffer) {
                        activity.specialRechargePlanList?.add(model.data[i])
                    } else {
                        activity.rechargePlanList?.add(model.data[i])
                    }
                }
                if ((activity.specialRechargePlanList?.size ?: 0) > 0) {
                    // A special plan is chosen only when one is flagged recommended; -1 means none
                    // was found and sends control to the regular list.
                    var recommendedPlanIndex = -1
                    for (i in 0 until activity.specialRechargePlanList!!.size) {
                        if (activity.specialRechargePlanList?.get(i)?.recommendedPlan == true) {
                            recommendedPlanIndex = i
                            break
                        }
                    }
                    if (recommendedPlanIndex >= 0) {
                        activity.updateOfferText(
                            activity.specialRechargePlanList?.get(
                                recommendedPlanIndex
                            )
                        )
                    } else {
                        if ((activity.rechargePlanList?.size ?: 0) > 0) {
                            // Regular plans default to index 0, so the first plan is used when
                            // none is recommended. For example, flags [false, true] pick index 1,
                            // and [false, false] pick index 0.
                            var recommendedPlanIndex1 = 0
                            for (i in 0 until activity.rechargePlanList!!.size) {
                                if (activity.rechargePlanList?.get(i)?.recommendedPlan == true) {
                                    recommendedPlanIndex1 = i
                                    break
                                }
                            }
                            activity.updateOfferText(activity.rechargePlanList?.get(recommendedPlanIndex1))
                        }
                    }
                } else {
                    // Same regular-list choice as above, used when no special plans were collected
                    // at all.
                    if ((activity.rechargePlanList?.size ?: 0) > 0) {
                        var recommendedPlanIndex1 = 0
                        for (i in 0 until activity.rechargePlanList!!.size) {
                            if (activity.rechargePlanList?.get(i)?.recommendedPlan == true) {
                                recommendedPlanIndex1 = i
                                break
                            }
                        }
                        activity.updateOfferText(activity.rechargePlanList?.get(recommendedPlanIndex1))
                    }
                }
            } else {
                // Reached on a null body, a success value other than "true", or an empty data
                // list.
                activity.showLongToast(model?.message.toString())
            }
        }
    }
}
