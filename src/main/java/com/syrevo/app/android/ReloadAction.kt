package com.syrevo.app.android

/**
 * Deferred action that refreshes the wallet balance when it is invoked.
 */
class ReloadAction(private val activity:BaseActivity):()->Unit{
    override fun invoke() {
        activity.fetchWalletBalance()
    }
}
