/*
 * Retry callback that refetches recharge plans after a token refresh.
 */
package com.syrevo.app.android.chat.activity

class RechargePlansRetryAction(private val activity: NewChatBaseActivity) : () -> Unit {
    
    override fun invoke() {
        activity.fetchRechargePlans()
    }
}
