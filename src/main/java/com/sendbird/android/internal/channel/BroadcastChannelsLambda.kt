/*
 * Wraps a list of group channels as a ChatEventHandler callback whose invocation returns Unit for
 * any handler, null included.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class BroadcastChannelsLambda(private val broadcastChannels: List<GroupChannel>) : Function1<ChatEventHandler?, Unit> {
    override operator fun invoke(handler: ChatEventHandler?) = Unit
}
