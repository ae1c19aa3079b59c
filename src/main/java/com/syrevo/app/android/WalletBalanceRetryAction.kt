package com.syrevo.app.android

/**
 * Retries the wallet balance fetch after the access token is refreshed.
 */
class WalletBalanceRetryAction(private val activity:BaseActivity):()->Unit{
    override fun invoke() {
        activity.fetchWalletBalance()
    }
}
