/*
 * Counts one more read message and loads messages around this one when it sits at the last index
 * of a page.
 */
package com.syrevo.app.android.chat.activity

class IncrementReadCountAction(
    private val activity: NewChatBaseActivity,
    private val baseMessage: com.sendbird.android.message.BaseMessage,
    private val index: Int,
    private val userMessage: com.sendbird.android.message.UserMessage
) : () -> Unit {
    
    override fun invoke() {
        activity.positiona = activity.positiona + 1
        baseMessage.message
        // With messagesLimit 30, only index 29 triggers the load.
        if (index == activity.messagesLimit - 1) {
            activity.loadMessagesAround(baseMessage.createdAt, userMessage)
        }
    }
}
