/*
 * Holds a channel; invoking it with a ChatEventHandler returns Unit without calling the handler.
 */
package com.sendbird.android.internal.channel

import com.syrevo.app.android.chat.activity.ChatEventHandler

class k0(private val channel: com.sendbird.android.channel.k) :
    Function1<ChatEventHandler, Unit> {
    override fun invoke(handler: ChatEventHandler) = Unit
}
