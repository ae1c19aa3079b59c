package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.OrderHistoryData

/**
 * Called with the OrderHistoryData of the selected order.
 */
class OrderHistoryCallback(private val fragment: OrdersHistoryFragment) : (OrderHistoryData) -> Unit {
    override fun invoke(orderHistoryData: OrderHistoryData) {
        // Selecting an order triggers no action here.
    }
}
