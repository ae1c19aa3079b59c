/*
 * Handles each later page of profile gift orders for endless scrolling. On HTTP 200 it removes the
 * adapter's loading footer. A successful page is appended after the existing orders, the adapter
 * is told only about the inserted range, and the last page is flagged when the zero-based
 * currentPage reaches totalPages - 1. A failure that is not a cancel turns the footer into a retry
 * message. It relies on the list and totalPages left by ProfileGiftFetchCallback.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.ProfileGiftModel
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

internal class ProfileGiftLoadCallback(private val activity: ProfileGiftOrderActivity) : Callback<ProfileGiftModel> {

    override fun onResponse(call: Call<ProfileGiftModel>, response: Response<ProfileGiftModel>) {
        // Cleared on every response, so the next page can be requested whatever the outcome.
        activity.mIsLoading = false
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // The footer is removed on any 200, even when the body then reports no success.
                activity.astroProfileAdapter!!.removeLoadingFooter()
                if (response.body() != null && (response.body() as ProfileGiftModel?)?.success == true) {
                    // Example: with 20 orders shown and 10 arriving, previousPageSize is 20, and
                    // rows 20 to 29 are announced as inserted.
                    activity.previousPageSize = activity.ordersList.size
                    activity.mIsLoading = false
                    activity.ordersList.addAll(((response.body()) as ProfileGiftModel).data!!)
                    activity.lastFetchSize = ((response.body()) as ProfileGiftModel).data!!.size
                    activity.astroProfileAdapter?.notifyItemRangeInserted(activity.previousPageSize, activity.lastFetchSize)
                    if (activity.currentPage == activity.totalPages - 1) activity.mIsLastPage = true
                } else {
                    activity.showMessage("")
                }
            }

            else -> if (!activity.isFinishing) {
                val error = AndroidHelpers.parseHttpError(response, ErrorReporter, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                activity.showAlert(error.message)
            }
        }
    }

    override fun onFailure(call: Call<ProfileGiftModel>, error: Throwable) {
        // A call cancelled by a refresh is no failure; paging starts over with the new list.
        if (call.isCanceled) {
            activity.mIsLoading = false
            return
        }
        if (!activity.isFinishing) {
            // The footer message prefers no connection first, then a timeout, then a
            // generic error.
            activity.astroProfileAdapter!!.showRetry(when {
                !NetworkState.isNetworkAvailable(activity) -> activity.resources.getString(R.string.no_internet_connection)
                error is TimeoutException || error is SocketTimeoutException -> activity.getString(R.string.time_out_exception_occurred)
                else -> activity.resources.getString(R.string.error_msg_unknown)
            }, true)
        }
    }
}
