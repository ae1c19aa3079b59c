/*
 * Calls q once per message id, matching channel_url and message_id, and adds each result to the
 * shared count. It returns that count, including any starting value.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.log.i
import com.sendbird.android.internal.log.h
import kotlin.jvm.internal.Ref

internal class m(
    private val messageIds: List<Long>,
    private val count: Ref.IntRef,
    private val channelUrl: String,
    private val messageDao: MessageDaoImpl,
) : () -> Int {
    override fun invoke(): Int {
        messageIds.forEach {
            // The id is passed as its decimal string; an empty id list returns the count
            // unchanged.
            val whereArgs = arrayOf(channelUrl, "$it")
            val deleteResult = messageDao.q("sendbird_message_table", "channel_url = ? AND message_id = ?", whereArgs)
            h.g(i.DB, "deleteAllByIds(). [$it] affectedRows : $deleteResult")
            count.element += deleteResult
        }
        return count.element
    }
}
