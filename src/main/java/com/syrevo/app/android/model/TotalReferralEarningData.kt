/*
 * Pairs a required success flag with a read-only total earning amount.
 */
package com.syrevo.app.android.model

data class TotalReferralEarningData(
    val success: Boolean,
    val userReferralTotalEarning: Double
)
