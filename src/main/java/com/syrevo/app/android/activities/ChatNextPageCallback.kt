/*
 * Handles the result of a next-page chat history request by appending rows to MyChatsActivity's
 * list. The activity's loading flag is cleared on a cancelled call, on a 200 and on other error
 * codes. On a 401, refreshAccessToken gets a MyChatsPageRetryAction, which calls loadNextPage
 * again. Network failures appear in the adapter footer through showError, not as a dialog.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.SendBirdChatHistoryModel
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class ChatNextPageCallback (private val activity:MyChatsActivity): Callback<SendBirdChatHistoryModel> {
    override fun onFailure(call: Call<SendBirdChatHistoryModel>, t: Throwable) {
        // A call cancelled by a refresh is no failure; paging starts over with the new list.
        if (call.isCanceled) {
            MyChatsActivity.setIsLoading(activity, false)
            return
        }
        if (!activity.isFinishing) {
            // The generic message is the default. No network is checked before timeout, so a
            // timeout while offline shows the no-internet text.
            var errMsg: String = activity.resources.getString(R.string.error_msg_unknown)
            if (!NetworkState.isNetworkAvailable(activity)) {
                errMsg =  activity.resources.getString(R.string.no_internet_connection)
            } else if (t is TimeoutException || t is SocketTimeoutException) {
                errMsg = activity.getString(R.string.time_out_exception_occurred)
            }
            activity.adapter!!.showError(errMsg, true)
        }
    }

    override fun onResponse(call: Call<SendBirdChatHistoryModel>, response: Response<SendBirdChatHistoryModel>) {
        when {
            response.code() == 401 -> {
                activity.refreshAccessToken("chat_history_listing_next_page", MyChatsPageRetryAction(activity))
            }
            response.code() == 200 -> {
                if (!activity.isFinishing) {
                    // The footer is removed before success is checked, so it goes away either way.
                    activity.adapter!!.removeLoadingFooter()
                    if ((response.body() as SendBirdChatHistoryModel?)?.sucess.equals("true")) {
                        MyChatsActivity.setIsLoading(activity, false)
                        val list = (response.body() as SendBirdChatHistoryModel?)
                        // previousSize is taken before addAll, so it is the first new index. With
                        // 20 rows and 20 new, notifyItemRangeInserted(20, 20) runs.
                        activity.previousSize = activity.chatHistoryList.size
                        activity.lastFetchSize = activity.chatHistoryList.size
                        // The !! throws if the body or its data list is null.
                        activity.chatHistoryList.addAll(list?.data!!)
                        activity.adapter?.notifyItemRangeInserted(
                            activity.previousSize,
                            activity.chatHistoryList.size - activity.previousSize
                        )
                        // Only the page index ends paging here. A short page does not, unlike on
                        // the first load.
                        if (activity.currentPage == activity.totalPages!! -1) {
                            MyChatsActivity.setIsLastPage(activity, true)
                        }
                    } else {
                        MyChatsActivity.setIsLoading(activity, false)
                        activity.showMessage("")
                    }
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    activity.adapter!!.removeLoadingFooter()
                    MyChatsActivity.setIsLoading(activity, false)
                    // The error body is read and parsed into an Ero whose message is shown as an
                    // alert.
                    val errorResponseIs: Ero = AndroidHelpers.parseHttpError(response!!, LogHolder.Companion, response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                    activity.showAlert(errorResponseIs.message)
                }
            }
        }
    }

}
