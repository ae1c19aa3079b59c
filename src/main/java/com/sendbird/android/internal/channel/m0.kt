/*
 * Passes a held channel and message to a ChatEventHandler by calling its onMessageReceived once
 * per invocation.
 */
package com.sendbird.android.internal.channel

import com.syrevo.app.android.chat.activity.ChatEventHandler

class m0(
    private val channel: com.sendbird.android.channel.k,
    private val message: com.sendbird.android.message.i
) : Function1<ChatEventHandler, Unit> {
    override fun invoke(handler: ChatEventHandler) {
        handler.onMessageReceived(channel, message)
    }
}
