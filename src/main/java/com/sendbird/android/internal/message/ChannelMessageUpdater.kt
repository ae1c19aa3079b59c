/*
 * Applies an incoming message to a cached group channel. If the message names a blocked sender who
 * is a member of the channel, that member is refreshed first. The message is then offered as the
 * channel's last message. The channel is re-upserted to the cache only when that offer succeeds,
 * while the message is upserted every time.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelContext
import com.sendbird.android.message.AdminMessage2

internal class ChannelMessageUpdater(
    private val message: AdminMessage2,
    private val context: ChannelContext,
    private val channel: BaseChannel
) : Function1<Any?, Boolean> {
    override fun invoke(channelFromCache: Any?): Boolean {
        // The cast throws ClassCastException when the cached value is null or not a GroupChannel.
        val updatedChannel = channelFromCache as GroupChannel
        val sender = message.blockedSender()
        val blockedMember = updatedChannel.getMember(sender?.userId)
        if (sender != null && blockedMember != null) {
            blockedMember.updateFrom(sender)
        }
        val channelUpdated = updatedChannel.trySetLastMessage(message)
        if (channelUpdated) {
            context.channelManager().upsertChannel(channel, cacheOnly = true)
        }
        context.channelManager().upsertMessages(channel, listOf(message))

        return channelUpdated
    }
}
