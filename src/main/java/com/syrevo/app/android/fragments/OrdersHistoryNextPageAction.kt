/*
 * A no-argument action that asks the orders fragment to load its next page.
 */
package com.syrevo.app.android.fragments

class OrdersHistoryNextPageAction(private val fragment: OrdersHistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadNextPage()
    }
}
