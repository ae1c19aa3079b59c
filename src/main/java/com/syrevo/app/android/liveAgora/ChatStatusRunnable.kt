/*
 * Reacts to one astrologer decision read from a Firebase DataSnapshot and, when it has not been
 * shown already, opens ChatRequestActivity with that status. The mode picks the field: 0 reads the
 * model's chat field for chat requests, and any other value reads its action field for video
 * calls. Snapshots that do not exist, or whose key is not orderId, are ignored. Each branch first
 * compares an order id stored in shared preferences to decide whether to launch, then calls
 * app.onChatStatusHandled.
 */
package com.syrevo.app.android.liveAgora

import android.content.Intent
import com.google.firebase.database.DataSnapshot
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.model.ChatInitiatedModel

class ChatStatusRunnable(
    private val snapshot: DataSnapshot,
    private val orderId: String,
    private val app: ApplicationClass,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Both early returns skip onChatStatusHandled, so only snapshots for this order
                // count as handled.
                if (!snapshot.exists()) return
                if (snapshot.key != orderId) return

                // The snapshot must map onto ChatInitiatedModel, because the non-null assertion
                // throws otherwise.
                val status = snapshot.getValue(ChatInitiatedModel::class.java)!!.chat
                if (status == "chat_accepted_by_astrologer") {
                    app.logEvent("chatAcceptedByAstrologer_firebase")
                    val storedId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("CHAT_REQUEST_DIALOG_ORDER_ID", "")
                    // When the id stored under CHAT_REQUEST_DIALOG_ORDER_ID already equals this
                    // order, the screen is not opened again; the reject branch does the same with
                    // CHAT_REQUEST_CANCEL_ORDER_ID.
                    if (storedId != orderId) {
                        val ctx = ApplicationClass.context
                        val intent = Intent(ctx, ChatRequestActivity::class.java)
                            .putExtra("status", status)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                } else if (status == "chat_rejected_by_astrologer") {
                    app.logEvent("chatRejectedByAstrologer_firebase")
                    val storedCancelId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("CHAT_REQUEST_CANCEL_ORDER_ID", "")
                    if (storedCancelId != orderId) {
                        val ctx = ApplicationClass.context
                        val intent = Intent(ctx, ChatRequestActivity::class.java)
                            .putExtra("status", status)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                }
                // Runs for every mode-0 snapshot that passed the checks, even when the status
                // matches neither value.
                app.onChatStatusHandled()
            }
            else -> {
                if (!snapshot.exists()) return
                if (snapshot.key != orderId) return

                val status = snapshot.getValue(ChatInitiatedModel::class.java)!!.action
                if (status == "video_accepted_by_astrologer") {
                    val storedVideoId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID", "")
                    val currentVideoId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("video_all_order_id", "")
                    // The video branches compare the stored dialog id with the id under
                    // video_all_order_id, not with orderId, so here orderId only filters the
                    // snapshot key.
                    if (storedVideoId != currentVideoId) {
                        val ctx = ApplicationClass.context
                        val intent = Intent(ctx, ChatRequestActivity::class.java)
                            .putExtra("status", status)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                    app.onChatStatusHandled()
                } else if (status == "video_rejected_by_astrologer") {
                    val storedVideoCancelId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", "")
                    val currentVideoId = ApplicationClass.getSharedPreferenceUtil(app)
                        .getString("video_all_order_id", "")
                    if (storedVideoCancelId != currentVideoId) {
                        val ctx = ApplicationClass.context
                        val intent = Intent(ctx, ChatRequestActivity::class.java)
                            .putExtra("status", status)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                    app.onChatStatusHandled()
                }
            }
        }
    }
}
