package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelUpsertLambda(private val channel: BaseChannel) : Function1<ChatEventHandler, Unit> {
    override operator fun invoke(handler: ChatEventHandler) {
        // The cast runs before the callback, so a non-group channel throws ClassCastException and
        // the handler is never reached.
        handler.onTypingStatusChanged(channel as GroupChannel)
    }
}
