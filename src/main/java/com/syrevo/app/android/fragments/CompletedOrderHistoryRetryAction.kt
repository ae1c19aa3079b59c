package com.syrevo.app.android.fragments

/**
 * Reruns the completed orders' first-page load after a token refresh, keeping the swipe flag.
 */
class CompletedOrderHistoryRetryAction(private val fragment: CompletedOrderHistoryFragment, private val swipe: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.loadOrders(swipe)
    }
}
