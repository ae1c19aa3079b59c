/*
 * Packages fetching total referral earnings for the given user id as a no-argument function.
 */
package com.syrevo.app.android.activities

internal class ReferAndEarnLoadAction(private val activity: ReferAndEarnActivity, private val userId: String?) :
    () -> Unit {
    override fun invoke() {
        activity.fetchReferralTotalEarning(userId)
    }
}
