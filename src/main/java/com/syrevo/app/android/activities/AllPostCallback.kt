/*
 * Loads the posts screen from one HTTP response, writing straight into the activity's shared list,
 * page counters and last-page flag that the activity's pagination reads. The isSwipe flag chosen
 * by the caller decides whether a progress dialog is dismissed or only the swipe spinner is
 * stopped. It requires the activity's binding to be non-null on every path.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.gone
import android.view.View
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit [Callback] for the posts list (`astrologer_post`).
 *
 *  - 401 → refresh access, re-run [AllPostActivity.loadPosts].
 *  - 200 → if `data` non-empty fill the list, hide the rv when empty;
 *    refresh pagination state (lastPage when count < page-size or last index).
 *  - other codes → parse the error body and show it via the activity's alert.
 * On onFailure (if timed out) shows the timeout failure dialog.
 */
class AllPostCallback(
    private val activity: AllPostActivity,
    private val isSwipe: Boolean
) : Callback<PostListModel?> {

    /**
     * The swipe-refresh indicator is cleared on every failure, but the timeout dialog only appears
     * when the activity is still alive.
     */
    override fun onFailure(call: Call<PostListModel?>, t: Throwable) {
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
        activity.binding!!.postSwipePull.isRefreshing = false
    }

    override fun onResponse(call: Call<PostListModel?>, response: Response<PostListModel?>) {
        when {
            response.code() == 401 -> {
                // The retry keeps the same isSwipe value, so it reuses the same progress style;
                // the dialog and spinner below are still cleared now, before the refresh finishes.
                activity.refreshAccessToken("astrologer_post") {
                    activity.loadPosts(isSwipe)
                }
            }

            response.code() == 200 -> {
                if (response.body() != null) {
                    val model = response.body() as PostListModel
                    // success is compared as the string "true", so any other value, including
                    // null, goes to the message branch.
                    if (model.success == "true") {
                        val pageCountResponse = response.body() as PostListModel?
                        activity.totalPages = pageCountResponse!!.pageCount

                        // An empty page leaves postList and the pagination counters untouched.
                        if (model.data.isNotEmpty()) {
                            activity.binding!!.rvPostActivity.visibility = View.VISIBLE
                            // The list is replaced rather than appended, so previousSize and
                            // lastFetchSize both equal the new full size.
                            activity.postList.clear()
                            activity.postList.addAll(model.data)
                            activity.adapter?.notifyDataSetChanged()
                            activity.previousSize = activity.postList.size
                            activity.lastFetchSize = activity.postList.size
                            activity.mIsLastPage = false
                            // For example, 15 items sets mIsLastPage; 20 items with currentPage 4
                            // and totalPages 5 also sets it; 20 items on page 0 of 5 leaves it
                            // false.
                            if (activity.postList.size < 20) {
                                activity.mIsLastPage = true
                            } else if (activity.currentPage == activity.totalPages - 1) {
                                activity.mIsLastPage = true
                            }
                        } else {
                            activity.binding!!.rvPostActivity.gone()
                        }
                    } else {
                        activity.showMessage("")
                    }
                }
            }

            // Codes other than 200 and 401 show nothing if the activity is finishing.
            !activity.isFinishing -> {
                val errorResult = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(errorResult.message)
            }
        }

        // Runs after every branch.
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        (activity.binding ?: null)!!.postSwipePull.isRefreshing = false
    }
}
