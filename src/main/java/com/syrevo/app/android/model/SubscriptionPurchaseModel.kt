/*
 * Carries a message, a success flag, and order, transaction and token identifiers. All six fields
 * are nullable with defaults, so none is required.
 */
package com.syrevo.app.android.model

data class SubscriptionPurchaseModel(
    val message: String? = "",
    val orderId: Int? = 0,
    val success: Boolean? = false,
    val transactionId: String? = "",
    val transToken: String? = "",
    val razorPayOrderId: String? = ""
)
