package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.OrderHistoryData

/**
 * After the review sheet of OrderHistoryFragment2 was sent: marks the order rated and redraws the
 * row at reviewPosition.
 */
class RatedItemNotifier(private val fragment: OrderHistoryFragment2, private val orderData: OrderHistoryData) : () -> Unit {
    override fun invoke() {
        orderData.rated = true
        fragment.adapter?.notifyItemChanged(fragment.reviewPosition)
    }
}
