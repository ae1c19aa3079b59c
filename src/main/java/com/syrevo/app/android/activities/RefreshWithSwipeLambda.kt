/*
 * Callback that refetches the recharge plans, passing on the stored swipe flag.
 */
package com.syrevo.app.android.activities

class RefreshWithSwipeLambda(private val activity: NewPaymentActivity, private val swipe : Boolean) :
    () -> Unit {
    override fun invoke() {
        activity.fetchRechargePlans(swipe)
    }
}
