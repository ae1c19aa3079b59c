/*
 * A click handler for an order-again item. It logs the click, then opens AstrologerDetailsActivity
 * with the astrologer id taken from ordersList at the given position, and sets orderAgain to true.
 */
package com.syrevo.app.android.fragments

import android.content.Intent
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.model.LatestOrderHistoryData

class OrderAgainClickHandler(
    private val fragment: HomeFragment,
    private val userId: String
) : ((Int) -> Unit) {

    override fun invoke(position: Int) {
        fragment.logOrderHistoryClick(userId)
        val intent = Intent(fragment.context, AstrologerDetailsActivity::class.java)
        // The position must index ordersList; an out-of-range position throws.
        val ordersList: LatestOrderHistoryData = fragment.ordersList[position]
        intent.putExtra("astrologerId", ordersList.astroId.toString())
        intent.putExtra("orderAgain", true)
        fragment.startActivity(intent)
    }
}
