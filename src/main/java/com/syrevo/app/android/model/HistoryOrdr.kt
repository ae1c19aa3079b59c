/*
 * Mutable record of one order entry. Every field is nullable and defaults to null, so an instance
 * can be built with no arguments and filled in later.
 */
package com.syrevo.app.android.model

/**
 * Money amounts are Double while pcCoins is Int, and timeConsumed and createdDate stay unparsed
 * strings.
 */
data class HistoryOrdr(
    var amountConsumed: Double? = null,
    var astrologerId: Int? = null,
    var astrologerName: String? = null,
    var timeConsumed: String? = null,
    var israted: Boolean? = null,
    var createdDate: String? = null,
    var astroImageUrl: String? = null,
    var id: Int? = null,
    var orderStatus: String? = null,
    var orderStatusId: Int? = null,
    var transactionId: Int? = null,
    var userId: Int? = null,
    var pcCoins: Int? = null,
    var totalAmount: Double? = null,
)
