/*
 * Refreshes mentioned users in place from a group channel's matching members and returns the same
 * list.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User

internal class MentionedUsersResolver(private val mentionedUsers: List<User>) : (GroupChannel) -> List<User> {
    override fun invoke(channel: GroupChannel): List<User> {
        for (mentionedUser in mentionedUsers) {
            // Users who are not members are skipped and left unchanged.
            val member = channel.getMember(mentionedUser.userId) ?: continue
            mentionedUser.updateFrom(member)
        }
        return mentionedUsers
    }
}
