/*
 * Runs the subscription fetch again with the stored swipe flag when invoked.
 */
package com.syrevo.app.android.activities

class SubscriptionRefreshAction(private val activity: SubscriptionActivity, private val swipe: Boolean) : () -> Unit {
    override fun invoke() {
        activity.fetchSubscriptions(swipe)
    }
}
