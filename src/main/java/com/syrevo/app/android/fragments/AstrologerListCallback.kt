/*
 * A Retrofit callback that receives the home screen's astrologer list and applies it to
 * HomeFragment. An HTTP 200 response with success set to true replaces the recommended list and
 * updates the paging fields. It may then refresh videos, show the low-balance dialog, resolve the
 * user id for event logging and reveal the content. Any other status is parsed into a toast
 * message. Network failures go to onFailure. Every response path hides the fragment's loaders.
 */
package com.syrevo.app.android.fragments

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.utilities.AppUtils

import com.library.extensions.visible
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.PlanHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class AstrologerListCallback(
    private val fragment: HomeFragment,
    private val isSwipeRefresh: Boolean
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only exactly 200 is treated as success; another 2xx code such as 201 takes the error
        // branch.
        if (response.code() == 200) {
            // A null body gives a null model. Its success check then fails, so the failure dialog
            // is shown.
            val astrologerListModel = response.body() as AstrologerListModel?
            if (!fragment.isAdded || astrologerListModel?.success != true) {
                fragment.hideLoaders()
                fragment.showFailureDialog("")
                return
            }

            fragment.totalPages = astrologerListModel.pageCount ?: 0

            // When itemCount is null or 0, the list and paging fields from the previous load are
            // left unchanged. A positive count assumes data is non-null.
            if ((astrologerListModel.itemCount ?: 0) > 0) {
                // Clearing before adding replaces the list, so a swipe refresh does not duplicate
                // entries.
                fragment.recommendedAstroList.clear()
                fragment.recommendedAstroList.addAll(astrologerListModel.data!!)
                fragment.recommendedListAdapter?.notifyDataSetChanged()
                fragment.loadGameLastPlayTime()
                fragment.previousSize = fragment.recommendedAstroList.size
                fragment.lastFetchSize = astrologerListModel.data!!.size

                // Only a full page of 20 allows another fetch: 20 items sets it true, 13 items
                // sets it false.
                fragment.loadNextPage = astrologerListModel.data!!.size == 20

                // Videos are fetched only on a normal load, and only when none are held yet.
                if (!isSwipeRefresh && fragment.youtubeVideosList.isEmpty()) {
                    fragment.refreshRecommendedVideos()
                }
            }

            AppDialogs.showLowBalanceDialog(fragment.mContext)

            fragment.userId = fragment.sharedPreferenceUtil.getString("user_id", "").toString()
            val userId = fragment.userId
            // An empty stored id is logged as "Visitor".
            fragment.userIdEvent = if (userId.isEmpty()) "Visitor" else userId

            // The open event is logged only for visitors. The currency symbol decides which event
            // name is used, and the hosting activity must be a MainActivity for the cast to
            // succeed.
            if (fragment.userId == "") {
                if (AppUtils.getCurrencySymbol(fragment.mContext) != "₹") {
                    (fragment.context as MainActivity).logUserEvent(fragment.userIdEvent, "home_screen_open_international")
                } else {
                    (fragment.context as MainActivity).logUserEvent(fragment.userIdEvent, "home_screen_open")
                }
            }

            fragment.binding.clParent.visible()
            fragment.hideLoaders()
        } else {
            fragment.hideLoaders()
            // The parsed error is shown only while the fragment is attached.
            if (fragment.isAdded) {
                val ero = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                fragment.showToast(ero.message.toString())
            }
        }
    }

    /**
     * Timeouts show the timeout dialog. Other failures hide the loaders and, unless the call was
     * cancelled in onStop, show the failure dialog.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // When the fragment is detached, neither branch runs, so nothing is hidden or shown.
        if (fragment.isAdded && t is SocketTimeoutException) {
            fragment.hideLoaders()
            AppDialogs.showTimeoutFailure(fragment.mContext)
        } else if (fragment.isAdded) {
            fragment.hideLoaders()
            if (!call.isCanceled) fragment.showFailureDialog("")
        }
    }
}
