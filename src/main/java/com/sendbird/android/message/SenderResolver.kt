package com.sendbird.android.message

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.BlockedSender
import com.sendbird.android.user.User

// Updates the sender from the channel's member of the same user id; null if the sender is not a member.
internal class SenderResolver(private val sender: BlockedSender) : (GroupChannel) -> User? {
    override fun invoke(channel: GroupChannel): User? {
        // A sender not found among the members yields null, not the unrefreshed sender.
        val member = channel.getMember(sender.userId) ?: return null
        return sender.updateFrom(member)
    }
}
