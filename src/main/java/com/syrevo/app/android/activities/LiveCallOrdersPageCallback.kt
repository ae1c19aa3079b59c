/*
 * Handles the reply to a next-page request for live call orders. A 401 refreshes the token and
 * retries. A 200 removes the loading footer, appends the page to ordersList, notifies only the
 * inserted range and marks the last page. Other codes remove the footer and show an alert. A
 * failure that is not a cancellation puts an error message into the adapter's footer, chosen by
 * network state and error type. The shared paging state (mIsLoading, previousSize, lastFetchSize,
 * mIsLastPage) lives on the activity.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.R
import com.syrevo.app.android.model.LiveCallOrdersModel
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Loads the next page of live call orders.
 */
class LiveCallOrdersPageCallback(private val activity: LiveCallOrdersActivity): Callback<LiveCallOrdersModel> {

    override fun onResponse(call: Call<LiveCallOrdersModel>, response: Response<LiveCallOrdersModel>) {
        // A 401 triggers a token refresh, and LiveCallOrdersPageRetryAction then calls
        // fetchNextPage again.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            activity.refreshAccessToken(
                "live_call_orders_list_next_page",
                LiveCallOrdersPageRetryAction(activity)
            )
        } else if (response.code() == HttpURLConnection.HTTP_OK) {
            // The footer is removed before the body is checked, so it goes away on both successful
            // and unsuccessful 200 replies.
            activity.adapter.removeLoadingFooter()

            if (response.body() != null && (response.body() as LiveCallOrdersModel?)?.success == true) {

                // The old size is taken before addAll so that the inserted range starts at the old
                // end; with 20 items and 10 new ones, the call is notifyItemRangeInserted(20, 10).
                activity.previousSize = activity.ordersList.size
                // mIsLoading is cleared here, on an unsuccessful body and on an error code; a
                // failure leaves it unchanged.
                activity.mIsLoading = false

                activity.ordersList.addAll((response.body() as LiveCallOrdersModel?)?.data!!)
                // lastFetchSize records how many orders this page added.
                activity.lastFetchSize = (response.body() as LiveCallOrdersModel?)?.data!!.size

                activity.adapter?.notifyItemRangeInserted(activity.previousSize, activity.ordersList.size - activity.previousSize)

                // With totalPages 5, the last-page flag is set only when currentPage is 4.
                if (activity.currentPage == activity.totalPages - 1)
                    activity.mIsLastPage = true

            } else {
                activity.mIsLoading = false
                activity.showMessage("")
            }

        } else if (!activity.isFinishing) {
            activity.adapter.removeLoadingFooter()
            activity.mIsLoading = false
            val error = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                com.syrevo.app.android.AndroidHelpers.requestUrl(response),
                response.code(),
            )
            activity.showAlert(error.message)
        }
    }

    override fun onFailure(call: Call<LiveCallOrdersModel>, t: Throwable) {
        // A call cancelled by a refresh is no failure; paging starts over with the new list.
        if (call.isCanceled) {
            activity.mIsLoading = false
            return
        }
        if (!activity.isFinishing) {
            activity.adapter.showError(when {
                // The checks run in order, so a timeout while offline shows the no-internet
                // message.
                !NetworkState.isNetworkAvailable(activity) -> {
                    activity.resources.getString(R.string.no_internet_connection)
                }

                t is TimeoutException || t is SocketTimeoutException -> {
                    activity.getString(R.string.time_out_exception_occurred)
                }

                else -> {
                    activity.resources.getString(R.string.error_msg_unknown)
                }
            }, true)
        }
    }
}
