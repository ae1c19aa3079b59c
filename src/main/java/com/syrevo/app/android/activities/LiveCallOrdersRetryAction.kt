/*
 * Retry callback that reloads the live call orders with the original swipe flag.
 */
package com.syrevo.app.android.activities

class LiveCallOrdersRetryAction(
    private val activity: LiveCallOrdersActivity,
    private val isSwipe: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.loadOrders(isSwipe)
    }
}
