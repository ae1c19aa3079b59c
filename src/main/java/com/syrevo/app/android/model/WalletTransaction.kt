/*
 * Holds one wallet transaction entry with its amount, coin type, source, and actual and promo
 * wallet balances; every field is nullable with a default.
 */
package com.syrevo.app.android.model

data class WalletTransaction(
    val amount: Double? = 0.0,
    val astrologerName: String? = "",
    val coinType: String? = "",
    val createdDate: String? = "",
    val id: Int? = 0,
    val transactionType: String? = "",
    val txnSource: String? = "",
    val userWalletId: Int? = 0,
    val walletActualBalance: Double? = 0.0,
    val walletPromoBalance: Double? = 0.0
)
