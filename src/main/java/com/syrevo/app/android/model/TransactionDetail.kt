/*
 * Holds a transaction's coin price and an optional gift image, null by default.
 */
package com.syrevo.app.android.model

data class TransactionDetail(
    var giftImage: String ?=null,
    var paidPriceInCoin: Int
)
