/*
 * A predicate run against a GroupChannel for the message O: it passes the sender to its member
 * entry, tries y0 with the message, then calls l() hooks on the context and returns y0's result.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.N0
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.O

internal class F(
    private val message: O,
    private val context: N0,
    private val channel: BaseChannel,
) : (GroupChannel) -> Boolean {
    override fun invoke(groupChannel: GroupChannel): Boolean {
        val sender = message.F()
        // T is called even when the sender is null, with a null argument; p runs only when both
        // sender and member are non-null.
        val member = groupChannel.T(sender?.e())
        if (sender != null && member != null) {
            member.p(sender)
        }
        val isLastMessageSet = groupChannel.y0(message)
        if (isLastMessageSet) {
            context.l().A(channel, true)
        }
        // M runs whether or not y0 returned true; A(channel, true) runs only when it did.
        context.l().M(channel, listOf(message))
        return isLastMessageSet
    }
}
