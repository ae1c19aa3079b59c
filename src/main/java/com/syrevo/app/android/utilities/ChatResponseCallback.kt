/*
 * Retrofit callback that turns the server's reply to an accept or reject into UI and database
 * updates. Failures and 401 or 502 replies show dialogs, and other codes go to the HTTP error
 * logger. On 200, a null queueItemModel means a direct chat request: the status is written under
 * the chat node keyed by the stored order ID, and the chat screen opens or the request screen
 * closes. A non-null model means a queued order: the acceptedByUser flag is prepared, and a
 * one-shot read of the astrologer's queue entry hands off to a sync listener along with the
 * astrologer and user references.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.content.Intent
import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.R
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.SendNotificationsModel
import java.net.SocketTimeoutException
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Handles the server's answer to the user accepting or rejecting a chat request. */
class ChatResponseCallback(
    private val context: Context,
    private val queueItemModel: QueueItemModel?,
    private val accept_reject_status: String,
) : Callback<SendNotificationsModel> {
    private val sharedPreferenceUtil = SharedPreferenceUtil(context)

    /**
     * Timeouts show the timeout dialog; every other failure shows a general error dialog.
     */
    override fun onFailure(call: Call<SendNotificationsModel>, t: Throwable) {
        if (t is SocketTimeoutException) AppDialogs.showTimeoutFailure(context)
        else AppDialogs.showAuthFailureDialog(context, context.getString(R.string.error_occurred), false)
    }

    override fun onResponse(call: Call<SendNotificationsModel>, response: Response<SendNotificationsModel>) {
        // Only 200, 401 and 502 are handled here; every other code, including other 2xx codes,
        // goes to logHttpError with the raw error body and the request URL.
        when {
            response.code() == 401 -> {
                // The error body is read once here; a 401 whose parsed error field is anything
                // other than "Unauthorized" shows nothing.
                if (ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString()).error == "Unauthorized") {
                    AppDialogs.showAuthFailureDialog(context, context.getString(R.string.unauthorized), true)
                }
            }
            response.code() == 502 -> {
                AppDialogs.showAuthFailureDialog(context, context.getString(R.string.error_occurred), false)
            }
            response.code() == 200 -> {
                if (queueItemModel == null) {
                    // Any status other than "accepted" counts as a rejection; for example,
                    // "rejected" gives "chat_rejected_by_user".
                    val status = if (accept_reject_status == "accepted") "chat_accepted_by_user"
                    else "chat_rejected_by_user"
                    // The order ID read from preferences becomes both the child key and the
                    // orderId field of the written record.
                    val orderId = sharedPreferenceUtil.getString("ORDER_ID", "")

                    FirebaseDatabase.getInstance("https://realtime-db.example/")
                        .getReference("chat")
                        .child(orderId)
                        .setValue(
                            hashMapOf(
                                "orderId" to orderId,
                                "chat" to status
                            )
                        )

                    // Accepting also records the chat start time and a first-message flag, and
                    // commits them before NewChatActivity opens with NEW_CHAT set.
                    if (status == "chat_accepted_by_user") {
                        (context.applicationContext as ApplicationClass).sendEvent("chatAcceptedByUser")
                        sharedPreferenceUtil.putLong("chat_start_time_user", System.currentTimeMillis())
                        sharedPreferenceUtil.putBoolean("first_time_details_message_user", true)
                        sharedPreferenceUtil.commit()
                        context.startActivity(
                            Intent(context, NewChatActivity::class.java).apply { putExtra("NEW_CHAT", true) }
                        )
                        AppDialogs.closeChatRequestActivity(context)
                    } else {
                        (context.applicationContext as ApplicationClass).sendEvent("chatRejectedByUser")
                        AppDialogs.closeChatRequestActivity(context)
                    }
                } else {
                    val newStatus = if (accept_reject_status == "accepted") "chat_accepted_by_user"
                    else "chat_rejected_by_user"

                    if (newStatus == "chat_accepted_by_user") {
                        val updates = WeakHashMap<String, Any>()
                        updates["acceptedByUser"] = true
                        // The astrologer entry is keyed by astroId then user_id, and the user
                        // entry by user_id then astroId, so both sides index the same pairing.
                        val astroRef = FirebaseDatabase.getInstance("https://realtime-db.example/")
                            .getReference("orders_queue")
                            .child("")
                            .child("astrologers")
                            .child(queueItemModel.astroId.toString())
                            .child(sharedPreferenceUtil.getString("user_id", "").toString())
                        val userRef = FirebaseDatabase.getInstance("https://realtime-db.example/")
                            .getReference("orders_queue")
                            .child("")
                            .child("users")
                            .child(sharedPreferenceUtil.getString("user_id", "").toString())
                            .child(queueItemModel.astroId.toString())
                        // Reads the astrologer entry once; the listener receives both references,
                        // the update map and the queue model to carry the acceptance on.
                        astroRef.addListenerForSingleValueEvent(
                            QueueItemSyncListener(astroRef, updates, userRef, context, queueItemModel)
                        )
                    } else {
                        val updates = WeakHashMap<String, Any>()
                        updates["acceptedByUser"] = false
                        val astroRef = FirebaseDatabase.getInstance("https://realtime-db.example/")
                            .getReference("orders_queue")
                            .child("")
                            .child("astrologers")
                            .child(queueItemModel.astroId.toString())
                            .child(sharedPreferenceUtil.getString("user_id", "").toString())
                        val userRef = FirebaseDatabase.getInstance("https://realtime-db.example/")
                            .getReference("orders_queue")
                            .child("")
                            .child("users")
                            .child(sharedPreferenceUtil.getString("user_id", "").toString())
                            .child(queueItemModel.astroId.toString())
                        // Rejection uses a different listener, which receives the user reference
                        // first and no queue model.
                        astroRef.addListenerForSingleValueEvent(UserAstroSyncListener(userRef, updates, astroRef, context))
                    }
                }
            }
            else -> AndroidHelpers.logHttpError(
                response,
                ErrorReporter,
                response.errorBody()?.string().toString(),
                response.raw().request.url.toString(),
                response.code()
            )
        }
    }
}
