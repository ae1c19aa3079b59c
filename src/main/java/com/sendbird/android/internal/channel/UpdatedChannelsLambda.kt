/*
 * Holds a channel and a string-to-integer map as a ChatEventHandler callback whose invocation
 * returns Unit for any handler, including null.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class UpdatedChannelsLambda(
    private val channel: BaseChannel,
    private val updated: Map<String, Int>,
) : Function1<ChatEventHandler?, Unit> {
    override operator fun invoke(handler: ChatEventHandler?) = Unit
}
