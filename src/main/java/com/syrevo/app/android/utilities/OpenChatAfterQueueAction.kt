/*
 * Last step of the queued-order acceptance chain: logs an analytics event, opens the chat screen
 * and closes the request screen.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.content.Intent
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.model.QueueItemModel

class OpenChatAfterQueueAction(private val context: Context, private val queueItemModel: QueueItemModel) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    // Any context other than ChatRequestActivity must be a BaseActivity, or the cast throws; the
    // event carries the stored user ID and the astrologer ID.
    if (context !is ChatRequestActivity) {
        (context as BaseActivity).logAstrologerScreenEvent(
            "queue_order_processed",
            SharedPreferenceUtil(context).getString("user_id", "").toString(),
            queueItemModel.astroId.toString()
        )
    }

    context.startActivity(Intent(context, NewChatActivity::class.java).apply {
        putExtra("NEW_CHAT", true)
    })
    AppDialogs.closeChatRequestActivity(context)
    }
}
