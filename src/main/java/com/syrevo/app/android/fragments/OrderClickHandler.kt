package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.OrderHistoryData

/**
 * The rate button of a completed order: opens its review sheet.
 */
class OrderClickHandler(private val fragment: CompletedOrderHistoryFragment) : (OrderHistoryData) -> Unit {
    override fun invoke(data: OrderHistoryData) {
        fragment.openOrderDetail(data)
    }
}
