/*
 * Handles the reply for upcoming live sessions in AllLivesActivity. A successful body supplies
 * today's and tomorrow's sessions, which fill upComingSessionList in that order and show the
 * upcoming section; if both are empty the section is hidden. Error codes go through
 * AndroidHelpers.parseHttpError to an alert, and only timeouts show a dialog on failure. Unlike
 * the current-lives reply, this one never calls finishRefresh.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.AndroidHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class AllLivesSessionCallback(private val activity: AllLivesActivity) : Callback<LiveSessionModel> {

    override fun onFailure(call: Call<LiveSessionModel>, t: Throwable) {
        if (!activity.isFinishing && t is SocketTimeoutException) {
            val context = activity.getContextBase()
            AppDialogs.showTimeoutFailure(context)
        }
    }

    override fun onResponse(call: Call<LiveSessionModel>, response: Response<LiveSessionModel>) {
        if (response.code() == 200) {
            if (!activity.isFinishing) {
                if ((response.body() as LiveSessionModel?)?.success == "true") {
                    // The list is cleared before the empty check, so a reply with no sessions
                    // still empties it before the section is hidden.
                    activity.upComingSessionList.clear()
                    // A missing body, data or day list each becomes an empty list, so a null today
                    // with three tomorrow sessions still shows those three.
                    val todaysList = (response.body() as LiveSessionModel?)
                        ?.data?.today ?: emptyList()
                    val tomorrowsList = (response.body() as LiveSessionModel?)
                        ?.data?.tomorrow ?: emptyList()
                    if (todaysList.isEmpty() && tomorrowsList.isEmpty()) {
                        activity.binding.clUpcomingLive.gone()
                    } else {
                        // Today's sessions go first, so with 2 today and 3 tomorrow, indices 0–1
                        // are today and 2–4 are tomorrow.
                        activity.upComingSessionList.addAll(todaysList)
                        activity.upComingSessionList.addAll(tomorrowsList)
                        activity.binding.clUpcomingLive.visible()
                        // The adapter is read from the RecyclerView and may not be set yet, in
                        // which case only the list changes.
                        val adapter = activity.binding.rvUpcomingLive.adapter
                        if (adapter != null)
                            adapter.notifyDataSetChanged()
                    }
                } else {
                    activity.showMessage("")
                }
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
    }
}
