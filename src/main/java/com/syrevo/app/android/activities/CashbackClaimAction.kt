package com.syrevo.app.android.activities

/**
 * Sends the same cashback claim again after a token refresh.
 */
class CashbackClaimAction(
    private val activity: ClaimCashbackActivity,
    private val id: String,
    private val cashBackCoin: Double
) : () -> Unit {
    override fun invoke() {
        activity.claimCashback(id, cashBackCoin)
    }
}
