/*
 * Wraps a call to fetchOrders on OrderHistoryFragment as a no-argument function, keeping the
 * swipe-refresh flag it was built with.
 */
package com.syrevo.app.android.fragments

class OrderHistoryRetryAction(
    private val fragment: OrderHistoryFragment,
    private val isFromSwipeRefresh: Boolean,
) : () -> Unit {
    override fun invoke() {
        fragment.fetchOrders(isFromSwipeRefresh)
    }
}
