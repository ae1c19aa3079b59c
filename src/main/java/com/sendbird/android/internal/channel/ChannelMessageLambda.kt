package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.sendbird.android.message.i
import com.syrevo.app.android.chat.activity.ChatEventHandler

/**
 * Passes the captured channel and message to each handler's onMessageReceived.
 */
internal class ChannelMessageLambda(private val channel: k, private val message: i) : Function1<ChatEventHandler, Unit> {
    override fun invoke(it: ChatEventHandler) {
        it.onMessageReceived(channel, message)
    }
}
