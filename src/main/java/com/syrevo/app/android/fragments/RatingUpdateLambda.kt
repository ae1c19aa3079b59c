/*
 * When invoked, marks the given order as rated and redraws the adapter row at the fragment's
 * reviewPosition.
 */
package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.OrderHistoryData

class RatingUpdateLambda constructor(
    private val fragment: OrderHistoryFragment,
    private val orderData: OrderHistoryData
) : () -> Unit {
    override fun invoke() {
        orderData.rated = true
        fragment.getAdapter()?.notifyItemChanged(fragment.reviewPosition)
    }
}
