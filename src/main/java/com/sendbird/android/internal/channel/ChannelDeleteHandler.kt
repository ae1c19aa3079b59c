/*
 * Wraps a channel and a list of strings as a callable that takes a ChatEventHandler; invoking it
 * runs an empty body.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ChannelDeleteHandler(
    private val channel: BaseChannel,
    private val deleted: List<String>
) : (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) {
    }
}
