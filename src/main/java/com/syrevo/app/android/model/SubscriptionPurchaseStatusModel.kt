/*
 * Pairs a message with a success flag; both are nullable with defaults.
 */
package com.syrevo.app.android.model

data class SubscriptionPurchaseStatusModel(
    val message: String? = "",
    val success: Boolean? = false
)
