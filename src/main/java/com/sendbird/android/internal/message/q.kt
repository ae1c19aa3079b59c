/*
 * Calls f with the event's a() and the channel URL. If the result is an O, applies c(event) to its
 * c0() when that is non-null, then passes the message to l.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.O
import com.sendbird.android.poll.n

class q(
    private val messageDao: MessageDaoImpl,
    private val channelUrl: String,
    private val pollVoteEvent: n,
) : () -> Unit {
    override fun invoke() {
        val message = messageDao.f(pollVoteEvent.a(), channelUrl)
        if (message is O) {
            message.c0()?.c(pollVoteEvent)
            messageDao.l(channelUrl, message)
        }
    }
}
