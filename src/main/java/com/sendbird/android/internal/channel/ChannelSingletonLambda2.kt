/*
 * Wraps one channel as a ChatEventHandler callback; each invocation builds an immutable
 * one-element list holding that channel through Collections.singletonList and returns Unit.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler
import java.util.Collections

internal class ChannelSingletonLambda2(private val channel: BaseChannel) : Function1<ChatEventHandler?, Unit> {
    override operator fun invoke(handler: ChatEventHandler?) {
        Collections.singletonList(channel)
    }
}
