/*
 * Function object that reloads the chat history, passing on whether a swipe started the reload.
 */
package com.syrevo.app.android.activities

internal class ChatsReloadAction(private val activity: MyChatsActivity, private val isSwipe: Boolean) : () -> Unit {
    override fun invoke() {
        activity.fetchChatHistory(isSwipe)
    }
}
