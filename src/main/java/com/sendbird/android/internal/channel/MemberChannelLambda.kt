package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.syrevo.app.android.chat.activity.ChatEventHandler

/**
 * Pairs a channel with a member as a ChatEventHandler callback; invoking it casts the channel to
 * GroupChannel, so any other channel type makes the call throw ClassCastException.
 */
internal class MemberChannelLambda(
    private val channel: BaseChannel,
    private val member: Member,
) : Function1<ChatEventHandler?, Unit> {
    override operator fun invoke(handler: ChatEventHandler?) {
        channel as GroupChannel
    }
}
