/*
 * Loads PENDING messages through A and y, and passes a FAILED clone of each qualifying one to l.
 * It then queries PENDING again and returns that list.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.v
import com.sendbird.android.internal.log.i
import com.sendbird.android.internal.log.h
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus

internal class n(
    private val messageDao: MessageDaoImpl,
) : () -> ArrayList<BaseMessage> {
    override fun invoke(): ArrayList<BaseMessage> {
        h.g(i.DB, "loadAllPendingMessages")

        val messages = messageDao.A(
            MessageDaoImpl.y(null, SendingStatus.PENDING)
        )

        val currentTime = System.currentTimeMillis()
        val maxTimestamp = currentTime - v.a()

        for (message in messages) {
            // If H() is false, the clone gets FAILED and Y(800180). If H() is true but i() is
            // older than now minus v.a(), the clone gets FAILED and Q(false). Other messages are
            // left as they are.
            if (!message.H()) {
                // A null clone from BaseMessage.c skips that message.
                val cloneMessage = BaseMessage.c(message) ?: continue
                cloneMessage.X(SendingStatus.FAILED)
                cloneMessage.Y(800180)
                messageDao.l(message.h(), cloneMessage)
            } else if (message.i() < maxTimestamp) {
                val cloneMessage = BaseMessage.c(message) ?: continue
                cloneMessage.X(SendingStatus.FAILED)
                cloneMessage.Q(false)
                messageDao.l(message.h(), cloneMessage)
            }
        }

        h.g(i.DB, "loadAllPendingMessages")

        // The query is run again because only the clones were changed; the first list still holds
        // the old statuses.
        return messageDao.A(MessageDaoImpl.y(null, SendingStatus.PENDING))
    }
}
