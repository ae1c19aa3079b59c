/*
 * Wraps a channel and a message as a one-argument function that, when invoked with a handler,
 * calls its onMessageReceived with both.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage

internal class ChannelMessageLambda(private val channel: GroupChannel, private val message: BaseMessage) : Function1<GroupChannelHandler, Unit> {
    override fun invoke(it: GroupChannelHandler) {
        it.onMessageReceived(channel, message)
    }
}
