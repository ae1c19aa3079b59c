/*
 * Carries a status message and a success flag, both nullable and defaulting to empty and false.
 */
package com.syrevo.app.android.model

data class PaymentStatusModel(
    val message: String? = "",
    val success: Boolean? = false
)
