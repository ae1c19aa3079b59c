/*
 * Appends one more page of following entries to FollowingActivity's shared followingList and tells
 * the adapter which rows were added. A 401 hands control to refreshAccessToken with a retry
 * action. A 200 reply whose success is "true" extends the list and may set isLastPage, and any
 * other code shows a parsed error alert. Network failures turn the adapter footer into a retry row
 * whose message depends on the cause.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.R
import com.syrevo.app.android.model.FollowingList
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class FollowingNextPageCallback(private val fa: FollowingActivity) :Callback<FollowingList> {
    override fun onFailure(call: Call<FollowingList>, t: Throwable) {
        // No UI work is done once the activity is finishing.
        if (!fa.isFinishing) {
            var errorMessage = fa.resources.getString(R.string.error_msg_unknown)
            // A missing network takes precedence over a timeout, and any other throwable keeps the
            // unknown-error message.
            if (!NetworkState.isNetworkAvailable(fa)) {
                errorMessage = fa.resources.getString(R.string.no_internet_connection)
            } else if (t is TimeoutException || t is SocketTimeoutException) {
                errorMessage = fa.getString(R.string.time_out_exception_occurred)
            }
            fa.adapter!!.showRetry(errorMessage, true)
        }
    }

    override fun onResponse(call: Call<FollowingList>, response: Response<FollowingList>) {
        if (response.code() == 401) { //unauthorized
            // A 401 refreshes the token, then retries through FollowingPageRetryAction under this
            // tag.
            fa.refreshAccessToken("following_list_next_page", FollowingPageRetryAction(fa))
        } else {
            if (response.code() == 200 ) {
                // The footer is removed and isLoading cleared before success is checked, so even
                // an unsuccessful page ends the loading state.
                fa.adapter!!.removeLoadingFooter()
                fa.isLoading = false
                val followingListResponse : FollowingList?= response.body() as FollowingList?
                if(followingListResponse?.success != "true"){

                    fa.showMessage("")

                }else{
                    val resultList:FollowingList?= response.body() as FollowingList?
                    fa.previousSize = fa.followingList!!.size
                    fa.lastFetchSize = fa.followingList!!.size
                    // data!! throws if success is "true" but data is null.
                    fa.followingList!!.addAll(resultList?.data!!)
                    fa.adapter?.notifyItemRangeInserted(
                        fa.previousSize,fa.followingList!!.size - fa.previousSize)

                    // Pages count from zero here, so page 4 of totalPages 5 sets isLastPage.
                    if (fa.currentPage != fa.totalPages - 1) {
                    } else {
                        fa.isLastPage = true
                    }
                }
            } else {
                if (!fa.isFinishing) {
                    val error = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                        response, LogHolder.Companion, response.errorBody()?.string().toString(),
                        com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()
                    )
                    fa.showAlert(error.message)
                }
            }
        }
    }
}
