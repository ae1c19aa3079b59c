/*
 * For each message, calls q on rows in the channel that have the message's request_id y() and a
 * sending_status other than SUCCEEDED. It returns one flag per message, in message order.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus

internal class o(
    private val messages: List<BaseMessage>,
    private val messageDao: MessageDaoImpl,
    private val channelUrl: String,
) : () -> List<Boolean> {
    override fun invoke(): List<Boolean> {
        val result = ArrayList<Boolean>(messages.size)
        for (message in messages) {
            val selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
            val selectionArgs = arrayOf(
                channelUrl,
                message.y(),
                SendingStatus.SUCCEEDED.value
            )
            val affectedRows = messageDao.q("sendbird_message_table", selection, selectionArgs)
            // The flag is true when q reports at least one row; an empty message list gives an
            // empty result.
            result.add(affectedRows >= 1)
        }
        return result
    }
}
