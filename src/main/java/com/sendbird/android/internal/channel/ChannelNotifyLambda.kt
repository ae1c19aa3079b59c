/*
 * Wraps a C channel as a handler callback; invoking it only re-casts the stored channel to C and
 * does nothing with the handler.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.C
import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelNotifyLambda(channel: C) : (ChatEventHandler) -> Unit {
    private val channel: k = channel

    override fun invoke(channelHandler: ChatEventHandler) {
        channel as C
    }
}
