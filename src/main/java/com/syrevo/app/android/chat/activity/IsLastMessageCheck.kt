package com.syrevo.app.android.chat.activity

import com.sendbird.android.message.BaseMessage

class IsLastMessageCheck(
    private val activity: NewChatActivity,
) : Function1<BaseMessage, Boolean> {
    /**
     * False when the activity has no channel; true only when c0 returns 0.
     */
    override fun invoke(baseMessage: BaseMessage): Boolean {
        val channel = activity.channel
        return channel != null && channel.c0(baseMessage) == 0
    }

}
