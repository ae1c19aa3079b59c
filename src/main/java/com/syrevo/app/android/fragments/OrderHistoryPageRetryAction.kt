package com.syrevo.app.android.fragments

/**
 * Retries the next-page load of OrderHistoryFragment after ChatOrderListPageCallback refreshed the
 * token.
 */
class OrderHistoryPageRetryAction(private val fragment: OrderHistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchNextPage()
    }
}
