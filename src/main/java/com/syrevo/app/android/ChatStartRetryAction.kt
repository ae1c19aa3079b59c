/*
 * Retry callback that restarts the chat with NoOpUnitAction and the original orderAgain flag.
 */
package com.syrevo.app.android

class ChatStartRetryAction(
    private val activity: BaseActivity,
    private val orderAgain: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.startChat(NoOpUnitAction, orderAgain)
    }
}
