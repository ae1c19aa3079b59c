/*
 * Starts joining a chat queue: only when state is "chat" does it show the progress dialog and call
 * BaseActivity.listenAstrologerQueue for the saved astrologer, passing QueueDurationSelectAction
 * as the action to run.
 */
package com.syrevo.app.android

class ChatBusyCheckAction(
    private val state: String,
    private val activity: BaseActivity,
    private val busyTime: Int,
    private val maxDuration: Int,
    private val dialogType: String,
    private val mobileNumber: String
) : () -> Unit {
    override fun invoke() {
        if(state == "chat") {
            activity.showProgressDialog()
            // Falls back to "0" when no astrologer id is saved.
            val astrologerId = activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString()
            BaseActivity.listenAstrologerQueue(
                astrologerId = astrologerId,
                busyTime = busyTime,
                action = QueueDurationSelectAction(activity = activity, maxDuration = maxDuration, dialogType = dialogType, mobileNumber = mobileNumber)
            )
        }
    }
}
