/*
 * Packs a channel and an updated map of string pairs into a function taking a ChatEventHandler,
 * the shape event callbacks use.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k
import com.syrevo.app.android.chat.activity.ChatEventHandler
import kotlin.jvm.internal.Lambda

internal class f0(
    private val channel: k, private val updated: Map<String, String>
) : Lambda<Unit>(1), (ChatEventHandler) -> Unit {
    override fun invoke(handler: ChatEventHandler) = Unit
}
