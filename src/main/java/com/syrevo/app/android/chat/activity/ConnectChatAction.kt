package com.syrevo.app.android.chat.activity

/**
 * Wraps connectChat as a () -> Unit so it can be passed as a callback.
 */
class ConnectChatAction(
    private val activity: NewChatBaseActivity
) : () -> Unit {
    
    override fun invoke() {
        activity.connectChat()
    }
}
