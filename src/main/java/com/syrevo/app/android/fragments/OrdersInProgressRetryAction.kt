package com.syrevo.app.android.fragments

/**
 * Reruns the in-progress orders' first-page load after a token refresh, keeping the swipe flag.
 */
class OrdersInProgressRetryAction(private val fragment: OrdersInProgressFragment, private val swipe: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.fetchOrders(swipe)
    }
}
