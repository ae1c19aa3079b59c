/*
 * Requests a scroll to the bottom and marks the channel read, then runs the wrapped function.
 */
package com.syrevo.app.android.chat.activity

class RefreshThenInvokeAction(
    private val activity: NewChatBaseActivity,
    private val function: () -> Unit
) : () -> Unit {
    
    override fun invoke() {
        activity.mChatAdapterObserver.requestScrollToBottom()
        activity.mChannel?.markAsRead { }
        function()
    }
}
