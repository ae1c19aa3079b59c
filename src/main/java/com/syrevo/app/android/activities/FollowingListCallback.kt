/*
 * Handles the reply to a following-list request by filling the activity's list and pagination
 * fields. It switches between the list view and the empty-state views. A 401 reply asks for a
 * token refresh and hands over a retry action that carries the same swipe flag. Other non-200
 * codes show a parsed error alert, unless the activity is finishing. The isSwipe flag decides
 * which loading indicator is cleared: only non-swipe loads dismiss the progress dialog, while the
 * swipe spinner is stopped after every response and every failure.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.visible
import com.syrevo.app.android.model.FollowingList
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowingListCallback(private val activity: FollowingActivity, private val isSwipe: Boolean) : Callback<FollowingList> {
    override fun onResponse(call: Call<FollowingList>, response: Response<FollowingList>) {
        // The retry goes to the refresh call as an action built with this callback's swipe flag.
        if (response.code() == 401) {
            activity.refreshAccessToken("following_list", FollowingRefreshAction(activity, isSwipe))
        } else if (response.code() == 200) {
            if (response.body() != null) {
                val followingList = response.body() as FollowingList?
                if (followingList!!.success == "true") {
                    val pageList = response.body() as FollowingList?
                    activity.totalPages = pageList!!.pageCount
                    if (followingList.data.isNotEmpty()) {
                        // The list is cleared before items are added, so each successful response
                        // replaces the contents instead of appending a page.
                        activity.followingList.clear()
                        activity.binding.followingRv.visible()
                        activity.binding.following.gone()
                        activity.binding.followingTv.gone()
                        activity.followingList.addAll(followingList.data)
                        activity.adapter?.notifyDataSetChanged()
                        activity.previousSize = activity.followingList.size
                        activity.lastFetchSize = activity.followingList.size
                        activity.isLastPage = false
                        // Fewer than 20 items, say 12, marks the last page; with a full list, a
                        // currentPage of 4 and a pageCount of 5 also mark it.
                        if (activity.followingList.size < 20) {
                            activity.isLastPage = true
                        } else if (activity.currentPage == activity.totalPages - 1) {
                            activity.isLastPage = true
                        }
                    } else {
                        activity.binding.followingRv.gone()
                        activity.binding.following.visible()
                        activity.binding.followingTv.visible()
                    }
                } else {
                    activity.binding.followingRv.gone()
                    activity.binding.following.visible()
                    activity.binding.followingTv.visible()
                    activity.showMessage("")
                }
            }
        } else {
            if (!activity.isFinishing) {
                val ero = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(ero.message)
            }
        }
        // Only non-swipe loads dismiss the progress dialog; the swipe spinner below is stopped in
        // every case.
        if (!isSwipe) {
            activity.dismissProgressDialog()
        }
        activity.binding.followersSwipePull.isRefreshing = false
    }

    override fun onFailure(call: Call<FollowingList>, t: Throwable) {
        // The empty state is shown on failure only for non-swipe loads, so a swipe refresh leaves
        // the views as they were.
        if (!isSwipe) {
            activity.dismissProgressDialog()
            activity.binding.followingRv.gone()
            activity.binding.following.visible()
            activity.binding.followingTv.visible()
        }
        if (!activity.isFinishing) {
            // Only timeouts get a dialog; other failures only stop the indicators.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
        activity.binding.followersSwipePull.isRefreshing = false
    }

}
