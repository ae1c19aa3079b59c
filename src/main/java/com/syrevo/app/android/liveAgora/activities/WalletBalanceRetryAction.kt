/*
 * Repeats fetchWalletBalance on the activity with the same two flags each time it is invoked.
 */
package com.syrevo.app.android.liveAgora.activities

class WalletBalanceRetryAction(
    private val activity: NewLiveActivity,
    private val updateCallButton: Boolean,
    private val loggedIn: Boolean
) : Function0<Unit> {
    override fun invoke() {
        activity.fetchWalletBalance(updateCallButton, loggedIn)
    }
}
