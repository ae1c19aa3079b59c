package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.sendbird.android.user.A
import com.syrevo.app.android.chat.activity.ChatEventHandler

/**
 * Invoking this with any handler does nothing. The captured channel and user go unused.
 */
internal class ChannelUserLambda(private val channel: k, private val user: A) : Function1<ChatEventHandler, Unit> {
    override fun invoke(it: ChatEventHandler) {
        // The handler is not called for this event.
    }
}
