package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Loads upcoming sessions. Unlike AllLivesFetchCallback, it never calls finishRefresh.
 */
class AllLivesSessionCallback(private val activity: AllLivesActivity) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Only socket timeouts show a dialog; other failures are ignored.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            val context = activity.getContextBase()
            AppDialogs.showTimeoutFailure(context)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.code() == 200) {
            // A 200 that arrives while the activity is finishing is dropped without any message.
            if (!activity.isFinishing) {
                if ((response.body() as LiveSessionModel?)?.success == "true") {
                    // Cleared before the emptiness check, so an empty reply also drops stale
                    // entries.
                    AllLivesActivity.getUpComingSessionList(activity).clear()
                    // A missing today or tomorrow list counts as empty.
                    val todaysList = (response.body() as LiveSessionModel?)
                        ?.data?.today ?: emptyList()
                    val tomorrowsList = (response.body() as LiveSessionModel?)
                        ?.data?.tomorrow ?: emptyList()
                    if (todaysList.isEmpty() && tomorrowsList.isEmpty()) {
                        gone(AllLivesActivity.getBinding(activity).clUpcomingLive)
                    } else {
                        // Today's sessions go first, then tomorrow's, in that order in the shared
                        // list.
                        AllLivesActivity.getUpComingSessionList(activity).addAll(todaysList)
                        AllLivesActivity.getUpComingSessionList(activity).addAll(tomorrowsList)
                        visible(AllLivesActivity.getBinding(activity).clUpcomingLive)
                        val adapter = AllLivesActivity.getBinding(activity).rvUpcomingLive.adapter
                        if (adapter != null)
                            adapter.notifyDataSetChanged()
                    }
                } else {
                    activity.showMessage("")
                }
            }
        } else if (!activity.isFinishing) {
            val error = com.freshchat.consumer.sdk.service.c.A.h(
                response,
                LogHolder,
                response.errorBody()?.string().toString(),
                com.freshchat.consumer.sdk.service.c.A.o(response),
                response.code()
            )
            activity.showAlert(error.message)
        }
    }
}
