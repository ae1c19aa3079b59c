/*
 * Reloads the astrologer list from scratch, either through swipe-to-refresh or behind a progress
 * dialog, as the swipe flag chooses. A good reply replaces astrologersList and sets totalPages,
 * previousSize, lastFetchSize and mIsLastPage, which later page loads build on. Empty, failed or
 * error replies clear the list and show the no-astrologers views. The last step of every response
 * stops the spinner or the dialog.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class SwipeAstrologerListCallback(private val activity: FreeAstrologerActivity, private val swipe: Boolean)
    : Callback<AstrologerListModel> {

    override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            // The failure path stops both the spinner and the dialog, whatever swipe is.
            activity.binding.freeSwipePull.isRefreshing = false
            // A cancelled call keeps the current list on screen.
            if (!call.isCanceled) {
                activity.astrologersList.clear()
                activity.adapter?.notifyDataSetChanged()
                activity.binding.tvNoAstrologers.visible()
                activity.binding.lavNoAstrologer.visible()
            }
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity.getContextBase())
            }
        }
    }


    override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
        if (response.code() == 200) {
            val astrologerListModel: AstrologerListModel? = response.body() as AstrologerListModel?
            if (astrologerListModel != null && astrologerListModel.success == true) {
                // A missing pageCount becomes 0.
                activity.totalPages = astrologerListModel.pageCount ?: 0
                val itemCount = (response.body() as AstrologerListModel?)?.itemCount ?: 0
                if (itemCount > 0) {
                    activity.astrologersList.clear()
                    activity.astrologersList.addAll((response.body() as AstrologerListModel?)!!.data!!)
                    activity.adapter?.notifyDataSetChanged()
                    // Both sizes equal the full list, so the next page is appended after it.
                    activity.previousSize = activity.astrologersList.size
                    activity.lastFetchSize = activity.astrologersList.size
                    activity.mIsLastPage = false
                    // Fewer than 20 items means no further page; for example, 12 items sets
                    // mIsLastPage.
                    if (itemCount < 20) {
                        activity.mIsLastPage = true
                    } else if (activity.currentPage == activity.totalPages - 1) {
                        activity.mIsLastPage = true
                    }
                    activity.binding.freeAstroRv.visible()
                    activity.binding.tvNoAstrologers.gone()
                    activity.binding.lavNoAstrologer.gone()
                } else {
                    // An itemCount of zero or null shows the empty state.
                    activity.astrologersList.clear()
                    activity.adapter?.notifyDataSetChanged()
                    activity.binding.tvNoAstrologers.visible()
                    activity.binding.lavNoAstrologer.visible()
                }
            } else {
                // Handle the case when the response is not successful
                activity.astrologersList.clear()
                activity.adapter?.notifyDataSetChanged()
                activity.binding.tvNoAstrologers.visible()
                activity.binding.lavNoAstrologer.visible()
                activity.showMessage("")
            }
        } else {
            if (!activity.isFinishing) {
                activity.astrologersList.clear()
                activity.adapter?.notifyDataSetChanged()
                activity.binding.tvNoAstrologers.visible()
                activity.binding.lavNoAstrologer.visible()
                // The error body is read as a string and parsed; its message is shown as an alert.
                val errorModel = AndroidHelpers.parseHttpError(response, LogHolder.Companion, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                activity.showAlert(errorModel.message)
            }
        }
        // This runs on every response path, so the spinner or dialog never stays up after a reply.
        if (swipe) {
            activity.binding.freeSwipePull.isRefreshing = false
        } else {
            activity.dismissProgressDialog()
        }
    }
}
