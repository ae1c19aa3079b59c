/*
 * Handles the server's answer to a chat-start request. A 401 refreshes the access token and
 * retries; a 200 either records the started chat or stores a busy status and shows the busy
 * dialog; any other code shows the parsed HTTP error. A started chat is saved to shared
 * preferences, published as a queue item, written under the astrologer's chat_request node in the
 * Realtime Database, logged to analytics, pushed to the item listeners and announced by a local
 * broadcast. Every onResponse path ends by dismissing the progress dialog.
 */
package com.syrevo.app.android

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.SendBirdChatStartModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.StatusType
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatStartCallback(
    private val activity: BaseActivity,
    private val fromUserId: String,
    private val orderAgain: Boolean,
    private val countryName: String,
    private val orderDeductType: String,
    private val function: () -> Unit,
) : Callback<SendBirdChatStartModel> {

    /**
     * While the activity is alive, any failure dismisses progress. A socket timeout shows the
     * timeout dialog, and other failures show their message as an alert.
     */
    override fun onFailure(call: Call<SendBirdChatStartModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                activity.showAlert(t.message ?: t.toString())
            }
        }
    }

    override fun onResponse(
        call: Call<SendBirdChatStartModel>,
        response: Response<SendBirdChatStartModel>,
    ) {
        // CURRENT_STATUS is what both astrologer listeners receive when the astrologer is already
        // busy in an order.
        val userType = StatusType.CURRENT_STATUS
        if (response.code() == 401) {
            // The retry goes through ChatStartRetryAction, which calls startChat again with the
            // same orderAgain flag.
            activity.refreshAccessToken(
                "sendbird_chat_start",
                ChatStartRetryAction(activity, orderAgain)
            )
        } else if (response.code() == 200) {
            // null means the chat was started; otherwise the status to store for the astrologer
            val statusIndex: Int? = if (response.body()?.success == true || response.body()?.success.toString() == "true") {
                null
            } else if (response.body()?.busyInOrder == true) {
                activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(userType)
                activity.getSelectedOnItemClickListener()?.updateSelectedAstrologerStatus(userType)
                function.invoke()
                0
            } else if (response.body()?.busyInOrder == false) {
                // For example, success false, busyInOrder false and userBusyInOrder null pass this
                // test, so the listeners get CHAT_STATUS and status 1 is stored; a userBusyInOrder
                // of true, or a null busyInOrder, gives -1 without touching the listeners or
                // function.
                if (!(response.body()?.userBusyInOrder == true)) {
                    activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(StatusType.CHAT_STATUS)
                    activity.getSelectedOnItemClickListener()
                        ?.updateSelectedAstrologerStatus(StatusType.CHAT_STATUS)
                    function.invoke()
                    1
                } else {
                    -1
                }
            } else {
                -1
            }
            if (statusIndex == null) {
                // A started chat always resets the stored status to 0, which onPositionSelected
                // receives further down.
                activity.setCallChatAstroStatus(0)
                // String templates turn a missing body field into the text "null", and that text
                // is what gets persisted.
                val orderId = "${response.body()?.orderId}"
                val channelUrl = "${response.body()?.channelUrl}"
                val userAccessToken = "${response.body()?.userAccessToken}"
                val userUuId = "${response.body()?.userUUId}"
                activity.sharedPreferenceUtil.putString(
                    "ORDER_ID", orderId)
                activity.sharedPreferenceUtil.putString(
                    "CHANNEL_URL", channelUrl)
                activity.sharedPreferenceUtil.putString(
                    "USER_ACCESS_TOKEN", userAccessToken)
                activity.sharedPreferenceUtil.putString(
                    "USER_UUID", userUuId)
                activity.sharedPreferenceUtil.putString(
                    "request_initiate_type", "chat"
                )
                // The prefs are saved before refreshOrderState so the app reads the new order id
                // and channel.
                activity.sharedPreferenceUtil.save()
                activity.app.refreshOrderState()
                // The queue item is published only while the activity is alive; the astrologer
                // fields default to empty strings.
                if (!activity.isFinishing) {
                    val liveData = activity.app.queueItemLiveData()
                    val astrologerId = activity.sharedPreferenceUtil.getString(
                        "chat_astrologer_id", "")
                    liveData.value = QueueItemModel(
                        orderType = "chat",
                        astroId = astrologerId,
                        astroName = "${activity.sharedPreferenceUtil.getString(
                            "chat_astrologer_name", ""
                        )}",
                        astroImage = "${activity.sharedPreferenceUtil.getString(
                            "chat_astrologer_image", ""
                        )}"
                    )
                }
                // Read again with default "0", so the database child key falls back to "0" when no
                // chat astrologer id is stored.
                val plainAstrologerId = "${activity.sharedPreferenceUtil.getString(
                    "chat_astrologer_id", "0"
                )}"
                val requestChatStartMap = hashMapOf<String, Any?>(
                    "chat" to "chat_initiated", "userId" to
                    activity.sharedPreferenceUtil.getString(
                        "user_id", ""
                    )
                )
                // The timestamp is written in UTC as yyyy-MM-dd'T'HH:mm:ss, with no zone suffix in
                // the text.
                val s = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                s.timeZone = TimeZone.getTimeZone("UTC")
                requestChatStartMap["time"] = s.format(Date())
                // setValue replaces whatever is already stored at this astrologer's chat_request
                // node with the three-entry map.
                Firebase.database("https://realtime-db.example/").reference
                    .child("chat_request").child(plainAstrologerId)
                    .setValue(requestChatStartMap)
                (activity.applicationContext as ApplicationClass).logEvent("chatInitiated")
                // Only the follow-up log, written when orderAgain is set, uses "Visitor" for an
                // empty id; the tracking call below still gets the raw fromUserId.
                val followUpUserId =
                    if (fromUserId.toString().isEmpty()) "Visitor" else fromUserId
                if (orderAgain) {
                    activity.logOrderHistoryFollowUp(followUpUserId)
                }
                // Any country other than "India" takes the international names, and any deduct
                // type other than "paid" counts as free; "India" with "free" gives
                // chat_initiate_free.
                val eventName =
                    if (countryName == "India") {
                        if (orderDeductType == "paid") {
                            "chat_initiate"
                        } else {
                            "chat_initiate_free"
                        }
                    } else {
                        if (orderDeductType == "paid") {
                            "chat_initiate_international"
                        } else {
                            "chat_initiate_free_international"
                        }
                    }
                activity.trackAstrologerEvent(
                    eventName,
                    fromUserId,
                    activity.sharedPreferenceUtil.getString("astrologer_id", "0")
                )
                // Passes the 0 set above to the position listener, then both listeners get
                // CURRENT_STATUS.
                activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
                activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(StatusType.CURRENT_STATUS)
                activity.getSelectedOnItemClickListener()?.updateSelectedAstrologerStatus(StatusType.CURRENT_STATUS)
                val astrologerId = "${activity.sharedPreferenceUtil.getString(
                    "astrologer_id", "0"
                )}"
                // This id comes from the astrologer_id key, not chat_astrologer_id used for the
                // queue item and database path.
                activity.storeChatAstrologerId(astrologerId)
                val pair = Pair(astrologerId, true)
                // postValue hands the pair to observers asynchronously on the main thread, so it
                // may be called from any thread.
                BaseActivity.isConnectingLD.postValue(pair)
                val intent = Intent("ACTION_CLOSE_CURRENT_ACTIVITY_FREE_CHAT")
                // The broadcast reaches only receivers registered with this app's
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            } else {
                // Busy path: stores 0, 1 or -1 and shows the server message, which reads "null" if
                // absent.
                activity.setCallChatAstroStatus(statusIndex)
                val message =
                    "${response.body()?.message}"
                AppDialogs.showBusyDialog(activity, "chat", message)
                activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
            }
        } else {
            // Reading errorBody().string() consumes the error body, so it is read once and handed
            // to the parser with the request URL and code.
            val errorResponse = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                "${response.errorBody()?.string()}", AndroidHelpers.requestUrl(response),
                response.code()
            )
            activity.showAlert(errorResponse.message)
        }
        // Runs after every branch, including the 401 refresh path.
        activity.dismissProgressDialog()
    }
}
