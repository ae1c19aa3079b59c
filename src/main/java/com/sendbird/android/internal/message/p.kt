/*
 * Calls f with the event's a() and the channel URL. If the result is an O, applies b(event) to its
 * c0() when that is non-null, then passes the message to l.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.O
import com.sendbird.android.poll.l

class p(
    private val messageDao: MessageDaoImpl,
    private val channelUrl: String,
    private val pollUpdateEvent: l,
) : () -> Unit {
    override fun invoke() {
        val message = messageDao.f(pollUpdateEvent.a(), channelUrl)
        if (message is O) {
            message.c0()?.b(pollUpdateEvent)
            messageDao.l(channelUrl, message)
        }
    }
}
