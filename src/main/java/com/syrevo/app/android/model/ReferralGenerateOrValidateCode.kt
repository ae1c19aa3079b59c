/*
 * Holds a referral code plus a success flag and message, all non-nullable.
 */
package com.syrevo.app.android.model

data class ReferralGenerateOrValidateCode(
    val referralCode: String,
    val success: Boolean,
    val message: String
)
