/*
 * Callback that dismisses the progress dialog and then resets the reloading state.
 */
package com.syrevo.app.android.chat.activity

class RestoreChatSessionAction(private val activity: NewChatBaseActivity): () -> Unit {
    override fun invoke() {
        activity.dismissChatProgressDialog()
        activity.resetReloading()
    }
}
