package com.syrevo.app.android.activities

/**
 * Reloads the cashback list after a token refresh, keeping the caller's swipe flag.
 */
class CashbackListRetryAction(private val activity: ClaimCashbackActivity, private val isSwipe: Boolean) : () -> Unit {
    override fun invoke() {
        activity.loadCashbackList(isSwipe)
    }
}
