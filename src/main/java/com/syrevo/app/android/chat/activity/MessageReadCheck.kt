package com.syrevo.app.android.chat.activity

import com.sendbird.android.message.BaseMessage

class MessageReadCheck(
    private val activity: NewChatActivity,
) : Function1<BaseMessage, Boolean> {
    /**
     * False when the activity has no channel; true only when every member has read the message.
     */
    override fun invoke(baseMessage: BaseMessage): Boolean {
        val channel = activity.mChannel
        return channel != null && channel.getUnreadMemberCount(baseMessage) == 0
    }

}
