/*
 * Holds an active premium plan's amounts, cashback, expiry and status; every field is nullable but
 * defaults to zero, empty or false.
 */
package com.syrevo.app.android.model

data class ActivePremiumPlanModel(
    val amount: Double? = 0.0,
    val cashBackPercentage: Double? = 0.0,
    val planExpiryDate: String? = "",
    val planName: String? = "",
    val success: Boolean? = false,
    val message: String? = "",
    val totalAmountAfterTax: Double? = 0.0
)
