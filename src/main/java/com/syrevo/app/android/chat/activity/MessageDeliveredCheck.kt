package com.syrevo.app.android.chat.activity

import com.sendbird.android.message.BaseMessage

class MessageDeliveredCheck(
    private val activity: NewChatActivity,
) : Function1<BaseMessage, Boolean> {
    /**
     * False when the activity has no channel; true only when no member still lacks the message.
     */
    override fun invoke(baseMessage: BaseMessage): Boolean {
        val channel = activity.mChannel
        return channel != null && channel.getUndeliveredMemberCount(baseMessage) == 0
    }

}
