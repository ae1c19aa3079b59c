/*
 * Re-runs activity.startExotelCall with the stored phone number and orderAgain flag, passing
 * NoOpAction as its callback.
 */
package com.syrevo.app.android

class ExotelCallRetryAction(
    private val activity: BaseActivity,
    private val phoneNumber: String,
    private val orderAgain: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.startExotelCall(phoneNumber, orderAgain, NoOpAction)
    }
}
