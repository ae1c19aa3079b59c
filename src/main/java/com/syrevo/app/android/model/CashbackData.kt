/*
 * Holds one cashback record tied to an order and an astrologer.
 */
package com.syrevo.app.android.model

data class CashbackData(
        var id: Int,
        var orderId: Int,
        var orderDuration: Int,
        var spentCoins: Double,
        var cashBackPercentage: Double,
        var cashBackCoin: Double,
        var astrologerProfileUrl: String? = null,
        var astrologerName: String,
        var createdDate: String,
        var type: String
)
