/*
 * Holds the details of one chat order, including its amounts, status and rating flag.
 */
package com.syrevo.app.android.model

/**
 * Every field is nullable and has a default, so an instance can be built with no arguments, yet
 * reads must still handle null.
 */
data class ChatOrderData(
    var amountConsumed: Double? = 0.0,
    var astrologerId: Int? = 0,
    var astrologerName: String? = "",
    var timeConsumed: String? = "",
    var israted: Boolean? = false,
    var createdDate: String? = "",
    var astroImageUrl: String? = "",
    var id: Int? = 0,
    var orderStatus: String? = "",
    var orderStatusId: Int? = 0,
    var transactionId: Int? = 0,
    var userId: Int? = 0,
    var pcCoins: Int? = 0,
    var totalAmount: Double? = 0.0
)
