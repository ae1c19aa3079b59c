package com.syrevo.app.android.fragments

/**
 * Retries the in-progress orders' next page after a token refresh.
 */
class ReloadAction(private val fragment: OrdersInProgressFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchNextPage()
    }
}
