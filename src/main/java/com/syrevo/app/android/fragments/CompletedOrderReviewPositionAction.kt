package com.syrevo.app.android.fragments

/**
 * Keeps the position of the row whose review was opened, so the result redraws that row.
 */
class CompletedOrderReviewPositionAction(private val fragment: CompletedOrderHistoryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.reviewPosition = position
    }
}
