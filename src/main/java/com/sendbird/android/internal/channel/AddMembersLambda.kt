/*
 * Wraps a member list and a channel as a one-argument function that takes a possibly null
 * ChatEventHandler and returns Unit.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.syrevo.app.android.chat.activity.ChatEventHandler

internal class AddMembersLambda(
    private val members: List<Member>,
    private val channel: BaseChannel,
) : Function1<ChatEventHandler?, Unit> {
    override operator fun invoke(handler: ChatEventHandler?) {
        // With an empty member list no cast runs; otherwise a non-GroupChannel channel throws
        // ClassCastException on the first pass.
        for (member in members) {
            channel as GroupChannel
        }
    }
}
