/*
 * Binds one group channel to a GroupChannelHandler callback, so invoking it with a non-null
 * handler calls onTypingStatusUpdated for that channel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class ChannelUpsertLambda(private val channel: GroupChannel) : Function1<GroupChannelHandler, Unit> {
    override operator fun invoke(handler: GroupChannelHandler) {
        handler.onTypingStatusUpdated(channel)
    }
}
