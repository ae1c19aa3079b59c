package com.syrevo.app.android.chat.activity

class ParentMessageScrollAction(
    private val activity: NewChatBaseActivity,
    private val baseMessage: com.sendbird.android.message.BaseMessage
) : () -> Unit {
    
    override fun invoke() {
        activity.mChatAdapter.getBaseMessages().size
        baseMessage.message
        // Prepares a scroll to the parent message rather than to the newest one.
        activity.mChatAdapterObserver.requestScrollToParentMessage()
    }
}
