/*
 * Handles the response to a review fetch that rebuilds the whole list for AllReviewActivity. A 401
 * refreshes the access token with AllReviewSwipeRefreshAction as the follow-up. A successful,
 * non-empty page rebuilds reviewList and sets the paging state, and any other code shows the
 * parsed error. The progress dialog closes unless a swipe started the fetch. The refresh spinner
 * stops on both response and failure.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.visible
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

internal class ReviewFetchCallback(private val activity: AllReviewActivity, private val isSwipe: Boolean) : Callback<ReviewModel> {

    override fun onResponse(call: Call<ReviewModel>, response: Response<ReviewModel>) {
        when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                activity.refreshAccessToken("astrologer_review", AllReviewSwipeRefreshAction(activity, isSwipe))
            }

            HttpURLConnection.HTTP_OK -> {
                val response = (response.body() as ReviewModel?)
                if (response != null && response.success) {
                    val reviewResult = response as ReviewModel
                    activity.totalPages = (response as ReviewModel).totalPages

                    val size = reviewResult.data?.size ?: 0
                    if (size > 0) {
                        activity.reviewList.clear()

                        val data = (reviewResult as ReviewModel?)!!.data
                        for (a in data!!.indices) {
                            val item = data[a]
                            // Reviews with a non-empty description keep their order in reviewList;
                            // null or empty ones go to allReviewList and are appended after them.
                            // Example: A, blank, B gives A, B, then allReviewList's contents,
                            // which now include the blank review.
                            if (item!!.description != null && item.description != "") {
                                activity.reviewList.add(item)
                            } else activity.allReviewList?.add(item)
                        }

                        activity.reviewList.addAll(activity.allReviewList!!)

                        activity.adapter?.notifyDataSetChanged()
                        activity.previousSize = activity.reviewList.size
                        activity.lastFetchSize = activity.reviewList.size
                        activity.isLastPage = false

                        // Fewer than 20 reviews also ends paging: 15 reviews mark the last page
                        // even when totalPages is larger. With 20 or more, the zero-based
                        // currentPage is compared with totalPages - 1. The count includes the
                        // reviews appended from allReviewList.
                        if (activity.reviewList.size < 20) {
                            activity.isLastPage = true;
                        } else if (activity.currentPage == activity.totalPages - 1) {
                            activity.isLastPage = true;
                        }
                        activity.binding!!.reviewRvActivity.visible()
                    }
                } else {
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

        activity.binding!!.reviewSwipePull.isRefreshing = false
    }

    override fun onFailure(call: Call<ReviewModel>, t: Throwable) {
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        activity.binding!!.reviewSwipePull.isRefreshing = false
        // Only a socket timeout gets a dialog; any other failure ends silently.
        if (!activity.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }
}
