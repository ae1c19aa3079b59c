package com.syrevo.app.android

class BusyDurationSelectAction(
    private val activity: BaseActivity,
    private val maxDuration: Int,
    private val dialogType: String,
    private val mobileNumber: String
) : (Int) -> Unit {
    /**
     * Same queue join as the other duration actions: picked duration plus preference ids,
     * defaulting to "0" for the astrologer and empty for the user.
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
