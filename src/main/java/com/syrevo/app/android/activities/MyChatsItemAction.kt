package com.syrevo.app.android.activities

/**
 * Row click of the chat history list: reopens that chat.
 */
class MyChatsItemAction(
    private val activity: MyChatsActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) = MyChatsActivity.openChat(activity, position)
}
