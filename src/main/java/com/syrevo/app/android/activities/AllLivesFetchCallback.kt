/*
 * Handles the reply that loads the current live sessions into AllLivesActivity. On a 200 reply
 * with success "true" and a non-empty list, it replaces liveSessionList, refreshes the adapter,
 * shows the current-live section and joins a live channel; an empty list hides that section
 * instead. Either way it then starts fetchUpcomingLives, so upcoming sessions load after current
 * ones. Error codes become an alert built by AndroidHelpers.parseHttpError, and only timeouts show
 * a dialog on failure. Every path ends with finishRefresh(swipeRefresh).
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.AstrologerTokenListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.AndroidHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class AllLivesFetchCallback(
    private val activity: AllLivesActivity,
    private val swipeRefresh: Boolean
) : Callback<AstrologerTokenListModel> {

    override fun onFailure(call: Call<AstrologerTokenListModel>, t: Throwable) {
        activity.finishRefresh(swipeRefresh)
        // Failures other than a socket timeout only end the refresh and show nothing.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            val context = activity.getContextBase()
            AppDialogs.showTimeoutFailure(context)
        }
    }

    override fun onResponse(call: Call<AstrologerTokenListModel>, response: Response<AstrologerTokenListModel>) {
        if (response.code() == 200) {
            if (!activity.isFinishing) {
                if ((response.body() as AstrologerTokenListModel?)?.success == "true") {
                    if ((response.body() as AstrologerTokenListModel?)?.data?.isNotEmpty() == true) {
                        // Clearing before addAll makes each successful reply replace the list
                        // instead of appending to it.
                        activity.liveSessionList.clear()
                        activity.liveSessionList.addAll(
                            (response.body() as AstrologerTokenListModel?)?.data!!
                        )
                        activity.currentLiveAdapter?.notifyDataSetChanged()
                        activity.binding.clCurrentLive.visible()
                        if (activity.liveSessionList.isNotEmpty())
                            activity.joinLiveChannel()
                    } else {
                        activity.binding.clCurrentLive.gone()
                    }
                    // This runs for both an empty and a non-empty list, but only when success is
                    // "true".
                    activity.fetchUpcomingLives()
                } else {
                    activity.showMessage("")
                }
            } else {
                activity.showMessage("")
            }
        } else if (!activity.isFinishing) {
            val error = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
            activity.showAlert(error.message)
        }
        // This is reached on every response path, including when the activity is finishing.
        activity.finishRefresh(swipeRefresh)
    }
}
