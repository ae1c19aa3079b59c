package com.syrevo.app.android.fragments

/**
 * Retries the in-progress orders' next page after a token refresh.
 */
class OrdersInProgressPageRetryAction(private val fragment: OrdersInProgressFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchNextPage()
    }
}
