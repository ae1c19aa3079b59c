/*
 * Deferred reload of gift orders that keeps whether the refresh came from a swipe.
 */
package com.syrevo.app.android.activities

class LiveGiftsRefreshLambda(
    private val activity: LiveGiftsOrdersActivity,
    private val isSwipe: Boolean
) : () -> Unit {
    override operator fun invoke() {
        activity.loadOrders(isSwipe)
    }
}
