/*
 * Suspend callback that adds a file message to the chat adapter, requests a scroll to the bottom,
 * then dismisses the progress dialog.
 */
package com.syrevo.app.android.chat.activity

import com.syrevo.app.android.chat.adapter.addMessageCoroutine

class AddMessageCoroutine(
    private val activity: NewChatBaseActivity,
    private val message: com.sendbird.android.message.FileMessage
) : suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() {
        activity.mChatAdapter.addMessageCoroutine(message)
        activity.mChatAdapterObserver.requestScrollToBottom()
        activity.dismissChatProgressDialog()
    }
}
