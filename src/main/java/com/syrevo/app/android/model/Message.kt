/*
 * Holds sender and receiver ids, an item id, coin price and date, all mutable.
 */
package com.syrevo.app.android.model

data class Message(
    var createdDate: String,
    var giftItemId: Int,
    var id: Int,
    var paidPriceInCoin: Int,
    var receivedByUserId: Int,
    var sendFromFeatureId: Any,
    var sentByUserId: Int
)
