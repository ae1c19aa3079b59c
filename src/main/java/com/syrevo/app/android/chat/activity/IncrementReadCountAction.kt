package com.syrevo.app.android.chat.activity

class IncrementReadCountAction(
    private val activity: NewChatBaseActivity,
    private val baseMessage: com.sendbird.android.message.i,
    private val index: Int,
    private val userMessage: com.sendbird.android.message.O
) : () -> Unit {
    
    override fun invoke() {
        activity.setReadCount(activity.getReadCount() + 1)
        baseMessage.q()
        // Only the callback at index limit - 1 finishes the batch; with a limit of 20 that is
        // index 19.
        if (index == activity.getMessagesLimit() - 1) {
            activity.onLastMessageHandled(baseMessage.i(), userMessage)
        }
    }
}
