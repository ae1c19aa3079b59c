/*
 * Turns a live session API result into the home screen's live section. A data result replaces the
 * fragment's current and upcoming session lists and submits them as one adapter list, current
 * sessions first. It joins the live channel when a current session exists. Error and no-content
 * results hide the section and report completion, while an empty result shows the progress dialog.
 */
package com.syrevo.app.android.ui.fragment.home

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.network.ApiResult
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.EmptyResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.network.NoContentResult
import com.syrevo.app.android.ui.adapter.AdapterBase
import com.syrevo.app.android.ui.adapter.CurrentSessionItem
import com.syrevo.app.android.ui.adapter.UpcomingSessionItem
import com.syrevo.app.android.utilities.AppDialogs

class LiveSessionResultHandler(private val homeFragment: HomeFragment2) : (ApiResult<LiveSessionModel>) -> Unit {

    override operator fun invoke(it: ApiResult<LiveSessionModel>) {
        when (it) {
            is EmptyResult -> {
                homeFragment.startProgressDialog()
            }
            is DataResult -> {
                // The group is hidden first and shown again only when at least one of the lists
                // has items.
                homeFragment.binding.homeLiveSessionG.gone()
                // Null lists in the response become empty lists, so the checks below never see
                // null.
                homeFragment.liveSessionList = ArrayList(it.data?.currentLive.orEmpty())
                homeFragment.upComingliveSessionList = ArrayList(it.data?.upcomingLive.orEmpty())
                if (homeFragment.liveSessionList.isNotEmpty() || homeFragment.upComingliveSessionList.isNotEmpty()) {
                    val list = mutableListOf<AdapterBase>()
                    list.addAll(homeFragment.liveSessionList
                        .map { CurrentSessionItem(it) })
                    list.addAll(homeFragment.upComingliveSessionList
                        .map { UpcomingSessionItem(it) })
                    homeFragment.syrevoLiveAdapter?.submitList(list)
                    homeFragment.binding.homeLiveSessionG.visible()
                    // If there are only upcoming sessions, the section is shown but no channel is
                    // joined.
                    if (homeFragment.liveSessionList.isNotEmpty()) {
                        homeFragment.joinLiveChannel()
                    }
                }
            }
            is ErrorResult -> {
                homeFragment.binding.homeLiveSessionG.gone()
                homeFragment.onApiCallFinished()
                homeFragment.showErrorMessage(it.message ?: "")
            }
            !is EmptyResult -> {
                if (it is NoContentResult) {
                    homeFragment.binding.homeLiveSessionG.gone()
                    homeFragment.onApiCallFinished()
                    // A missing context returns before the dialog, after the section has been
                    // hidden and completion reported.
                    AppDialogs.showTimeoutFailure(homeFragment.mContext ?: return)
                }
            }
            else -> {}
        }
    }
}
