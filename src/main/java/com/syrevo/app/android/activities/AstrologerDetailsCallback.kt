/*
 * Handles the astrologer-details reply for AstrologerDetailsActivity. A 401 asks the activity to
 * refresh its token, with a RefreshOnResumeAction that repeats the same load. A 200 whose success
 * is "true" binds the data, loads the next available time and, unless this is a resume refresh,
 * loads the photos. Any other status shows the parsed HTTP error.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AstrologerDetailsCallback(private val activity: AstrologerDetailsActivity, private val isResumeRefresh: Boolean, private val isSwipeLoad: Boolean)
    : Callback<AstrologerDetailsModel> {
    override fun onFailure(call: Call<AstrologerDetailsModel>, t: Throwable) {
        // Failures do nothing once the activity is finishing. Otherwise both the dialog and the
        // spinner are cleared, and only a timeout gets a message.
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            activity.binding!!.astroProfileSwipe.isRefreshing = false
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity.mContext)
            }
        }
    }

    override fun onResponse(call: Call<AstrologerDetailsModel>, response: Response<AstrologerDetailsModel>) {
        if (response.code() == 401) {
            activity.refreshAccessToken("astrologer_details", RefreshOnResumeAction(activity, isSwipeLoad, isResumeRefresh))
        } else if (response.code() == 200) {
            if (response.body()?.success == "true") {
                AstrologerDetailsActivity.bindData(activity, response.body()?.data)
                // An empty or "0" userId means no user, so the block status is not checked.
                if (!activity.userId.isEmpty() && activity.userId != "0") {
                    AstrologerDetailsActivity.checkBlockStatus(activity)
                }
                activity.loadNextAvailableTime()
                if (!isResumeRefresh) {
                    AstrologerDetailsActivity.loadAstrologerPhotos(activity)
                }
            } else {
                activity.showMessage("")
            }
        } else {
            if (!activity.isFinishing) {
                val ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                activity.showAlert(ero.message)
            }
        }
        // This runs for every status, 401 included, and it does not check isFinishing.
        if (!isSwipeLoad) {
            activity.dismissProgressDialog()
        } else {
            activity.binding!!.astroProfileSwipe.isRefreshing = false
        }
    }

}
