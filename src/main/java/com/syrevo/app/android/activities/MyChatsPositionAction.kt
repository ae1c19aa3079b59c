package com.syrevo.app.android.activities

/**
 * Row long click of the chat history list: asks whether to delete that chat.
 */
class MyChatsPositionAction(
    private val activity: MyChatsActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) = MyChatsActivity.selectChannel(activity, position)
}
