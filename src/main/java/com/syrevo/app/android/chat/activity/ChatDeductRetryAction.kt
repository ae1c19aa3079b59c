package com.syrevo.app.android.chat.activity

/**
 * Wraps sendDeductRequest as a () -> Unit so it can be passed as a callback: EndChatCallback
 * hands it to refreshAccessToken, so the end-of-chat deduct runs again after a 401.
 */
class ChatDeductRetryAction(
    private val activity: NewChatBaseActivity
) : () -> Unit {
    
    override fun invoke() {
        activity.sendDeductRequest()
    }
}
