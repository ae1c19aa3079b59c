package com.syrevo.app.android.chat.activity

import com.sendbird.android.message.BaseMessage

class IsFirstMessageCheck(
    private val activity: NewChatActivity,
) : Function1<BaseMessage, Boolean> {
    /**
     * False when the activity has no channel; true only when b0 returns 0.
     */
    override fun invoke(baseMessage: BaseMessage): Boolean {
        val channel = activity.channel
        return channel != null && channel.b0(baseMessage) == 0
    }

}
