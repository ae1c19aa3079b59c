/*
 * Forwards each received index to SubscriptionActivity.selectPlan for the captured activity.
 */
package com.syrevo.app.android.activities

class SubscriptionIndexAction(private val activity: SubscriptionActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        SubscriptionActivity.selectPlan(activity, index)
    }
}
