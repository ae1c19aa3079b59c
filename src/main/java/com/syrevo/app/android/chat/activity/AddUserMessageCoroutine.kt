package com.syrevo.app.android.chat.activity

class AddUserMessageCoroutine(
    private val activity: NewChatBaseActivity,
    private val message: com.sendbird.android.message.O
) {
    
    /**
     * Updates the adapter entry before preparing the observer; the dialog closes last.
     */
    fun run() {
        activity.mChatAdapter.updateMessage(message)
        activity.mChatAdapterObserver.prepareForNewMessage()
        activity.dismissProgressDialog2()
    }
}
