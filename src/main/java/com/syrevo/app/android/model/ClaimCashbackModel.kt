/*
 * Pairs a mutable CashbackData list with a Boolean success flag and a message.
 */
package com.syrevo.app.android.model

data class ClaimCashbackModel(
    var `data`: ArrayList<CashbackData>,
    var success: Boolean,
    var message: String
)
