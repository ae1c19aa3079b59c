/*
 * Rebuilds HomeFragment.liveSessionList from a Retrofit live-session reply, putting current
 * sessions first and then upcoming ones, before calling setLiveSessionsAdapter. A non-200 reply to
 * an attached fragment is logged with its error body, request URL and code. A failed call only
 * hides the loaders.
 */
package com.syrevo.app.android.fragments

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LiveSessionCallback(private val fragment: HomeFragment) : Callback<LiveSessionModel> {
    override fun onFailure(call: Call<LiveSessionModel>, throwable: Throwable) {
        fragment.hideLoaders()
    }

    override fun onResponse(call: Call<LiveSessionModel>, response: Response<LiveSessionModel>) {
        if (response.code() == 200) {
            // Here success is a String, so only the exact text "true" passes. A detached fragment
            // keeps its old list.
            if (fragment.isAdded && response.body()?.success == "true") {
                // The list is cleared first and null parts are skipped, so the adapter is still
                // set even when both parts are absent and the list ends up empty.
                fragment.liveSessionList.clear()
                if (response.body()!!.currentLive != null) {
                    fragment.liveSessionList.addAll(response.body()!!.currentLive!!)
                }
                if (response.body()!!.upcomingLive != null) {
                    fragment.liveSessionList.addAll(response.body()!!.upcomingLive!!)
                }
                fragment.setLiveSessionsAdapter()
            }
        } else if (fragment.isAdded) {
            AndroidHelpers.logHttpError(
                response,
                LogHolder.Companion, response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
            )
        }
    }
}
