/*
 * Holds a channel and a message; invoking it with a ChatEventHandler returns Unit without calling
 * the handler.
 */
package com.sendbird.android.internal.channel

import com.syrevo.app.android.chat.activity.ChatEventHandler

class l0(
    private val channel: com.sendbird.android.channel.k,
    private val message: com.sendbird.android.message.i
) :
    Function1<ChatEventHandler, Unit> {
    override fun invoke(handler: ChatEventHandler) = Unit
}
