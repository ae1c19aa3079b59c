/*
 * First calls q on rows in this channel with the message's request_id that are not SUCCEEDED, then
 * passes contentValues to t. If t throws SQLiteConstraintException, it falls back to w with
 * B(message), keyed by the channel URL, C() and s(). When the result isn't -1 and G() is true, it
 * reads every row whose parent_message_id equals s() through z. Each non-null child gets
 * c(message) and is passed to w under its own key.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import com.sendbird.android.internal.constant.a
import com.sendbird.android.internal.log.i
import com.sendbird.android.internal.log.h
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus

internal class r(
    private val messageDao: MessageDaoImpl,
    private val channelUrl: String,
    private val message: BaseMessage,
    private val contentValues: ContentValues,
) : () -> Long {
    override fun invoke(): Long {
        var result = 0L
        var selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        var whereArgs = arrayOf(
            channelUrl,
            message.y(),
            SendingStatus.SUCCEEDED.value
        )

        messageDao.q("sendbird_message_table", selection, whereArgs)

        try {
            result = messageDao.t(contentValues)
        } catch (e: SQLiteConstraintException) {
            val cv = messageDao.B(message)
            // The fallback's arguments are the channel URL plus C() and s() as strings, the same
            // shape used for each child update below.
            whereArgs = arrayOf(
                channelUrl,
                message.C().toString(),
                message.s().toString()
            )

            result = messageDao.w(cv, whereArgs)
        }

        // A -1 from t or w is returned at once and skips the child pass.
        if (result == -1L) return result

        if (message.G()) {
            val messageChannelUrl = message.h()
            val parentMessageId = message.q()
            h.g(i.DB, "updateParentMessageInChildMessage, channelUrl: $messageChannelUrl, parent messageId: $parentMessageId")

            val args = arrayOf(messageChannelUrl, message.s().toString())
            selection = "channel_url = ? AND parent_message_id = ?"

            val cursor = messageDao.v("sendbird_message_table", a.b(), args, selection)
            // use closes the cursor even if a child update throws.
            cursor?.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val childMessage = messageDao.z(it)
                    // Rows for which z returns null are skipped, but the cursor still advances.
                    if (childMessage != null) {
                        childMessage.c(message)
                        messageDao.w(
                            messageDao.B(childMessage),
                            arrayOf(
                                messageChannelUrl,
                                childMessage.C().toString(),
                                childMessage.s().toString()
                            )
                        )
                    }
                    it.moveToNext()
                }
            }
        }

        // result holds the value from t or w; the child updates do not change it.
        return result
    }
}
