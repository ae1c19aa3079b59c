/*
 * A no-argument function that, when invoked, asks the activity to fetch referral history for its
 * stored userId.
 */
package com.syrevo.app.android.activities

class ReferralHistoryFetchAction(private val activity: ReferAndEarnActivity, private val userId: String) : Function0<Unit> {
    override fun invoke() {
        activity.fetchReferralHistory(userId)
    }
}
