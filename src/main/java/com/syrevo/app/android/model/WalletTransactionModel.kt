/*
 * Wraps a success flag, metadata, actual and promo balances, and a WalletTransaction list.
 */
package com.syrevo.app.android.model

data class WalletTransactionModel(
    val actualBalance: Double? = 0.0,
    val metaData: TransactionMetaData,
    val promoBalance: Double? = 0.0,
    val success: Boolean,
    val walletTransaction: List<WalletTransaction>
)
