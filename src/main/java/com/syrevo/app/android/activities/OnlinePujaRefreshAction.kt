/*
 * The swipe flag is fixed at construction, so every call passes the same value to loadOrders.
 */
package com.syrevo.app.android.activities

// Reloads the online puja orders.
class OnlinePujaRefreshAction(
    private val activity: OnlinePujaOrdersActivity,
    private val isSwipe: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.loadOrders(isSwipe)
    }
}
