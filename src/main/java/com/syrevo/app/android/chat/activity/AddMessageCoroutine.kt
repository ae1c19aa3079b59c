package com.syrevo.app.android.chat.activity

class AddMessageCoroutine(
    private val activity: NewChatBaseActivity,
    private val message: com.sendbird.android.message.j
) {
    
    /**
     * Same steps and order as AddUserMessageCoroutine, for a different message type.
     */
    fun run() {
        activity.mChatAdapter.updateMessage(message)
        activity.mChatAdapterObserver.prepareForNewMessage()
        activity.dismissProgressDialog2()
    }
}
