package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.OrderHistoryData

/**
 * After the review sheet of CompletedOrderHistoryFragment was sent: marks the order rated and redraws the
 * row at reviewPosition.
 */
class RatedItemNotifier(private val fragment: CompletedOrderHistoryFragment, private val orderData: OrderHistoryData) : () -> Unit {
    override fun invoke() {
        orderData.rated = true
        fragment.adapter?.notifyItemChanged(fragment.reviewPosition)
    }
}
