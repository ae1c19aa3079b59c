/*
 * Describes one plan's amount, tax, cashback and validity. Every field is nullable and has a
 * default, so a plan can be built with no arguments.
 */
package com.syrevo.app.android.model

data class SubscriptionPlansModelData(
    val amount: Double? = 0.0,
    val cashbackPercentage: Double? = 0.0,
    val createdDate: String? = "",
    val id: Int? = 0,
    val name: String? = "",
    val tax: Double? = 0.0,
    val taxPercentage: Double? = 0.0,
    val totalAmountAfterTax: Double? = 0.0,
    val validity: Int? = 0
)
