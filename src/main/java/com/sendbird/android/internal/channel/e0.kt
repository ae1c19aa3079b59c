/*
 * Packs a channel and a created map of string pairs into a function taking a ChatEventHandler, the
 * shape event callbacks use.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler
import kotlin.jvm.internal.Lambda

internal class e0(
    private val channel: k, private val created: Map<String, String>
) : Lambda<Unit>(1), (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) = Unit
}
