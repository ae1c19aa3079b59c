/*
 * Wraps a channel as a handler callback whose invocation ignores the handler and returns Unit.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelHandlerLambda(private val channel: k) : (ChatEventHandler) -> Unit {
    override fun invoke(channelHandler: ChatEventHandler) = Unit
}
