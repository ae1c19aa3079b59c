package com.sendbird.android.internal.channel

import com.sendbird.android.channel.C
import com.sendbird.android.channel.k
import com.sendbird.android.poll.l
import com.syrevo.app.android.chat.activity.ChatEventHandler

/**
 * Throws ClassCastException if the channel is not a C; the event is never read.
 */
class PollEventHandlerA(
    private val channel: k,
    private val event: l,
) : (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) {
        // The handler ignores this event; only the channel type is checked.
        channel as C
    }
}
