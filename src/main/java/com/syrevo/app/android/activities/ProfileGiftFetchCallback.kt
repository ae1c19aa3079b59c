/*
 * Handles the response to a profile gift orders fetch that replaces the whole list. A successful,
 * non-empty page replaces the activity's orders, records the page count and last-page state, and
 * shows the list. An empty or unsuccessful body shows the empty-state views, and any other HTTP
 * code raises an alert with the parsed error. After any response, the progress dialog is closed
 * unless a swipe started the fetch, and the refresh spinner is stopped. The paging fields it
 * writes are read by ProfileGiftLoadCallback, which appends later pages.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.ProfileGiftModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

internal class ProfileGiftFetchCallback(private val activity: ProfileGiftOrderActivity, private val isSwipe: Boolean) : Callback<ProfileGiftModel> {

    override fun onResponse(call: Call<ProfileGiftModel>, response: Response<ProfileGiftModel>) {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                if ((response.body() as ProfileGiftModel?)?.success == true) {
                    val giftModel = response.body() as ProfileGiftModel?
                    activity.totalPages = (response.body() as ProfileGiftModel?)?.pageCount ?: 0
                    val size = giftModel?.data?.size ?: 0
                    if (size > 0) {
                        // Clearing first makes this fetch replace the list instead of appending to
                        // it.
                        activity.ordersList.clear()
                        activity.ordersList.addAll(giftModel!!.data!!)

                        activity.astroProfileAdapter?.notifyItemRangeChanged(activity.previousPageSize, activity.ordersList.size)

                        activity.lastFetchSize = activity.ordersList.size

                        activity.binding!!.profileGiftOrdersRv.visible()
                        activity.binding!!.noProfileGiftOrders.gone()
                        activity.binding!!.noProfileGiftTv.gone()
                        activity.mIsLastPage = false

                        // Pages are counted from zero here: with totalPages 3, a currentPage of 2
                        // marks the last page.
                        if (activity.currentPage == activity.totalPages - 1) {
                            activity.mIsLastPage = true
                        }
                    } else {
                        activity.binding!!.profileGiftOrdersRv.gone()
                        activity.binding!!.noProfileGiftOrders.visible()
                        activity.binding!!.noProfileGiftTv.visible()
                    }
                } else {
                    activity.binding!!.profileGiftOrdersRv.gone()
                    activity.binding!!.noProfileGiftOrders.visible()
                    activity.binding!!.noProfileGiftTv.visible()
                    activity.showMessage("")
                }
            }

            else -> if (!activity.isFinishing) {
                val error = AndroidHelpers.parseHttpError(response, ErrorReporter, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                activity.showAlert(error.message)
            }
        }

        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        // This runs for every HTTP outcome, so the spinner stops whether or not a swipe started
        // the fetch.
        activity.binding!!.profileGiftSwipeRefresh.isRefreshing = false
    }

    override fun onFailure(call: Call<ProfileGiftModel>, t: Throwable) {
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        // Only a socket timeout gets a dialog; any other failure just closes the progress dialog.
        if (!activity.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }
}
