/*
 * A no-argument callback that reruns fetchOrders with the swipe flag captured at construction.
 */
package com.syrevo.app.android.fragments

class OrdersHistoryRetryAction(private val fragment: OrdersHistoryFragment, private val swipe : Boolean) : () -> Unit {
    override fun invoke() {
        this.fragment.fetchOrders(swipe)
    }
}
