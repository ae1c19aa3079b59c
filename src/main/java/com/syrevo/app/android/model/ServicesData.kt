/*
 * Holds one service record: the user's birth details and name, a puja or product name, amounts
 * with tax, statuses and ids.
 */
package com.syrevo.app.android.model

/**
 * Every property is nullable but has a non-null default, so omitted arguments become "", 0 or 0.0,
 * while an explicit null is still accepted and must be handled on read.
 */
data class ServicesData(
    // User details
    val birthPlace: String? = "",
    val birthTime: String? = "",
    val dateOfBirth: String? = "",
    val gender: String? = "",
    val userName: String? = "",

    val agentStatus: String? = "",

    val amount: Double? = 0.0,
    val amountAfterTax: Double? = 0.0,

    val createdDate: String? = "",
    val id: Int? = 0,

    val notes: String? = "",

    val paymentGatewayId: Int? = 0,

    val paymentStatus: String? = "",

    val pujaName: String? = "",
    val revenueProductName: String? = "",
    val tax: Double? = 0.0,
    val taxPercentage: Double? = 0.0,
    val transactionId: String? = "",
    val userId: Int? = 0
)
