package com.syrevo.app.android.chat.activity

class MessageAdapterRefreshAction(
    private val activity: NewChatBaseActivity,
    private val baseMessage: com.sendbird.android.message.i
) : () -> Unit {
    
    override fun invoke() {
        activity.mChatAdapter.getMessages().size
        baseMessage.q()
        // Prepares for an in-place update rather than a new message.
        activity.mChatAdapterObserver.prepareForMessageUpdate()
    }
}
