/*
 * Pairs two signs with an integer compatibility percentage and report text.
 */
package com.syrevo.app.android.model

data class ZodiacCompatibleModel(
    val compatibility_percentage: Int,
    val compatibility_report: String,
    val your_partner_sign: String,
    val your_sign: String
)
