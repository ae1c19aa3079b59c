/*
 * Applies an invite for one member to a group channel and returns what channel.T gives for
 * inviteeId, or the invitee itself. When inviteeId equals the value reached through
 * N0.d(channelContext).i()?.e(), the channel is unhidden, its own member state is raised to
 * INVITED, and v0 receives event.n() if present. The invitee then either goes with event.u() to
 * channel.M, or, when i0 or l0 holds, the T entry in NONE state gets o(INVITED).
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.HiddenState
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

internal class InviteUserLambda(
    private val invitee: Member,
    private val channelContext: N0,
    private val event: v,
) : Function1<GroupChannel, Member?> {
    override operator fun invoke(channel: GroupChannel): Member {
        val inviteeId = invitee.e()
        if (N0.d(channelContext).i()?.e() == inviteeId) {
            channel.hiddenState = HiddenState.UNHIDDEN
            // A JOINED state is kept; every other state, NONE included, becomes INVITED.
            if (channel.myMemberState != MemberState.JOINED) {
                channel.myMemberState = MemberState.INVITED
            }
            // v0 is called only when n() is non-null, with the value widened to Long.
            event.n()?.let { invitedAt ->
                channel.v0(invitedAt.toLong())
            }
        }
        // M runs only when both i0(inviteeId) and l0() are false; otherwise a T entry whose j() is
        // JOINED or INVITED keeps its state.
        if (!channel.i0(inviteeId) && !channel.l0()) {
            channel.M(invitee, event.u())
        } else {
            channel.T(inviteeId)
                ?.takeIf { member -> member.j() == MemberState.NONE }
                ?.let { member -> member.o(MemberState.INVITED) }
        }
        // Read after the updates above, so the returned entry reflects them.
        return channel.T(inviteeId) ?: invitee
    }
}
