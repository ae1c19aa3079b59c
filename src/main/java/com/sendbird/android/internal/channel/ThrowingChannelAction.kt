/*
 * A channel callback whose invoke never returns normally, because it throws whatever
 * android.support.v4.media.k.h(handler) returns.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class ThrowingChannelAction(private val channel: k, private val timestamp: Long) :
    (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) {
        throw android.support.v4.media.k.h(handler)
    }
}
