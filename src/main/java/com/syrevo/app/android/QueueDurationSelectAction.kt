/*
 * Receives a chosen duration and forwards it to addToOrdersQueue, together with the saved
 * astrologer and user ids and the activity's queued user details.
 */
package com.syrevo.app.android

class QueueDurationSelectAction(
    private val activity: BaseActivity,
    private val maxDuration: Int,
    private val dialogType: String,
    private val mobileNumber: String
) : (Int) -> Unit {
    override fun invoke(duration: Int) {
        val astrologerId = activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString()
        // A missing user id becomes an empty string, while a missing astrologer id becomes "0".
        val userId = activity.sharedPreferenceUtil.getString("user_id", "").toString()
        activity.addToOrdersQueue(
            astrologerId = astrologerId,
            userId = userId,
            maxDuration = maxDuration,
            dialogType = dialogType,
            duration = duration,
            mobileNumber = mobileNumber,
            userDetailsQueue = activity.getUserDetailsQueue()
        )
    }
}
