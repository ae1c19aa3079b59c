package com.syrevo.app.android

class ReconnectDurationSelectAction(
    private val activity: BaseActivity,
    private val maxDuration: Int,
    private val dialogType: String,
    private val mobileNumber: String
) : (Int) -> Unit {
    /**
     * Used by CallBusyCheckAction; the picked duration joins the queue with ids read from
     * preferences, falling back to "0" and an empty user id.
     */
    override fun invoke(duration: Int) {
        val astrologerId = activity.sharedPreferenceUtil.getString("astrologer_id", "0").toString()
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
