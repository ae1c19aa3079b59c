/*
 * Handles the result of the first-page chat history request and writes straight into
 * MyChatsActivity's list, adapter, paging fields and views. isSwipe says whether the load came
 * from pull-to-refresh: only non-swipe loads dismiss the progress dialog, but the refresh spinner
 * is stopped on every outcome. A 401 passes a ChatsReloadAction to refreshAccessToken so the same
 * load can run again after the refresh. A 200 replaces the list, and any other code shows the
 * parsed server error.
 */
package com.syrevo.app.android.activities

import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.SendBirdChatHistoryModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class ChatHistoryCallback (private val myChats:MyChatsActivity,private val isSwipe:Boolean): Callback<SendBirdChatHistoryModel> {
    override fun onFailure(call: Call<SendBirdChatHistoryModel>, t: Throwable) {
        if (!isSwipe){
            myChats.dismissProgressDialog()
        }
        myChats.binding!!.chatSwipePull.isRefreshing = false
        if (!myChats.isFinishing)
            // Only a socket timeout shows a dialog. Any other failure just stops the loading
            // indicators.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(myChats)
            }
    }

    override fun onResponse(call: Call<SendBirdChatHistoryModel>, response: Response<SendBirdChatHistoryModel>) {
        when {
            response.code() == 401 -> {
                // The 401 branch still reaches the cleanup at the end, so the dialog and spinner
                // stop while the reload is pending.
                myChats.refreshAccessToken("chat_history_listing", ChatsReloadAction(myChats,isSwipe))

            }
            response.code() == 200 -> {
                // Success is the string "true" in the misspelled sucess field, not a boolean.
                if (response.body() != null && (response.body() as SendBirdChatHistoryModel?)?.sucess == "true") {
                    val list = (response.body() as SendBirdChatHistoryModel?)
                    // The !! throws if a successful body has no data list.
                    val listSize: Int = (response.body() as SendBirdChatHistoryModel?)?.data?.size!!
                    myChats.totalPages =
                        (response.body() as SendBirdChatHistoryModel?)?.pageCount ?: 0

                    if (listSize > 0) {
                        // The list is cleared before addAll, so a refresh replaces rows instead of
                        // appending to them.
                        myChats.chatHistoryList.clear()
                        myChats.chatHistoryList.addAll(list!!.data)
                        // Mark the chat whose user is currently being connected
                        myChats.chatHistoryList.forEachIndexed { index, it ->
                            // The pair is (astrologer id, connecting): the id is compared.
                            if (it.toUserId == (BaseActivity.isConnectingLD.value)?.first) {
                                myChats.chatHistoryList[index].isConnecting = true
                            }
                        }
                        myChats.adapter?.notifyDataSetChanged()
                        // Both size markers are set to the whole first page, which later page
                        // loads use as the insert start.
                        myChats.previousSize = myChats.chatHistoryList.size
                        myChats.lastFetchSize = myChats.chatHistoryList.size

                        // The flag is reset to false first, so a refresh reopens paging that an
                        // earlier load had closed.
                        MyChatsActivity.setIsLastPage(myChats, false)
                        // Detect last page conditions
                        if (myChats.chatHistoryList.size < 20) {
                            MyChatsActivity.setIsLastPage(myChats, true)
                        } else if (myChats. currentPage == myChats.totalPages!! -1 ) {
                            MyChatsActivity.setIsLastPage(myChats, true)
                        }
                    } else {
                        // An empty result clears any old rows and shows the empty-state views.
                        myChats.chatHistoryList.clear()
                        myChats.adapter?.notifyDataSetChanged()
                        myChats.binding!!.chatFailed.visible()
                        myChats.binding!!.noChatText.visible()
                    }
                } else {
                    myChats.binding!!.chatFailed.visible()
                    myChats.binding!!.noChatText.visible()
                    myChats.showMessage("")
                }
            }
            else -> {
                if (!myChats.isFinishing) {
                    // The error body is read here as a string and parsed into an Ero for its
                    // message.
                    val errorResponseIs: Ero = AndroidHelpers.parseHttpError(
                        response!!,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        AndroidHelpers.requestUrl(response),
                        response.code()
                    )
                    myChats.showAlert(errorResponseIs.message)
                }
            }
        }
        // Runs after every branch, including 401 and errors.
        if (!isSwipe){
            myChats.dismissProgressDialog()
        }
        myChats.binding!!.chatSwipePull.isRefreshing = false
    }

}
