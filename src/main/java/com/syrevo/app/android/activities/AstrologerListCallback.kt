/*
 * Loads one further page of astrologers into FreeAstrologerActivity. A good page is appended to
 * astrologersList, and the adapter is told only about the new range. The mIsLoading and
 * mIsLastPage flags are updated for the next scroll load. Failures become a retry message inside
 * the adapter, and non-200 codes become an alert.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class AstrologerListCallback(private val activity: FreeAstrologerActivity) : Callback<AstrologerListModel> {

    override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
        if (!activity.isFinishing) {
            // A cancelled call ends quietly, with no retry row.
            if (call.isCanceled) {
                return
            } else {
                val lBgMsgCases = activity.adapter
                val lErrorMessage: String
                // Connectivity is checked first, so a timeout while offline still reports no
                // internet connection.
                if (!NetworkState.isNetworkAvailable(activity)) {
                    lErrorMessage =
                        activity.resources.getString(R.string.no_internet_connection)
                } else if (t is TimeoutException || t is SocketTimeoutException) {
                    lErrorMessage =
                        activity.getString(R.string.time_out_exception_occurred)
                } else {
                    lErrorMessage =
                        activity.resources.getString(R.string.error_msg_unknown)
                }
                lBgMsgCases!!.showRetry(lErrorMessage, true)
            }
        }
    }


    override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
        if (response.code() == 200) {
            // The footer is removed and loading is cleared on every 200 response, even when
            // success is false, so paging is not left blocked.
            activity.adapter!!.removeLoadingFooter()
            activity.mIsLoading = false
            val astrologerListModel: AstrologerListModel? = response.body() as AstrologerListModel?
            if (astrologerListModel != null) {
                if (astrologerListModel.success == true) {
                    // previousSize marks where the new rows start: with 20 rows held and 20
                    // received, the adapter is told of 20 insertions at position 20.
                    activity.previousSize = activity.astrologersList.size
                    activity.astrologersList.addAll((response.body() as AstrologerListModel?)!!.data!!)
                    (activity.adapter?.notifyItemRangeInserted(activity.previousSize,activity.astrologersList.size - activity.previousSize))
                    // Pages count from zero, so with totalPages 3 the page numbered 2 is the last
                    // one.
                    if (activity.currentPage == activity.totalPages - 1) {
                        activity.mIsLastPage = true
                    }
                } else {
                    // Handle the case when the response is not successful
                    activity.showMessage("")
                }
            } else {
                // Handle the case when the response is not successful
                activity.showMessage("")
            }
        } else {
            if (!activity.isFinishing) {
                // The error body is read as a string and parsed into a model whose message is
                // shown as an alert.
                val errorModel = AndroidHelpers.parseHttpError(response, LogHolder.Companion, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                activity.showAlert(errorModel.message)
            }
        }
    }
}
