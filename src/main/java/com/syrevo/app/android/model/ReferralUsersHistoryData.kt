/*
 * Lists referrals alongside a success flag and successfulReferralCount.
 */
package com.syrevo.app.android.model

data class ReferralUsersHistoryData(
    val referrals: List<Referral>,
    val success: Boolean,
    val successfulReferralCount: Int
) {
    /**
     * Each referral carries signup and deposit flags and a masked mobile string.
     */
    data class Referral(
        val depositDone: Boolean,
        val maskedMobile: String,
        val signupDone: Boolean
    )
}
