/*
 * Holds a BaseChannel as a ChatEventHandler callback; invoking it returns Unit and touches neither
 * the handler nor the channel.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler

@JvmInline
internal value class A(private val channel: BaseChannel) : (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) = Unit
}
