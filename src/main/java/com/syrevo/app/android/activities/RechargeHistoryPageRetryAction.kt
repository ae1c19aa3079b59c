/*
 * Retry hook that makes the recharge history screen load its next page.
 */
package com.syrevo.app.android.activities

internal class RechargeHistoryPageRetryAction(private val activity: RechargeHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNextPage()
    }
}
