/*
 * One live order with astrologer name and picture, two session time strings, the total spent and
 * transaction details, where every field is nullable.
 */
package com.syrevo.app.android.model

data class LiveOrdersData(
    var astrologerName: String?=null,
    var astrologerProfileUrl: String?=null,
    var sessionTime: String?=null,
    var sessionTimeUTC: String?=null,
    var totalSpent: Int?=0,
    var transactionDetails: List<TransactionDetail>?=null
)
