/*
 * Callback that asks the AstrologerDetailsActivity to fetch the wallet balance again.
 */
package com.syrevo.app.android.activities

class AstrologerDetailsWalletFetchAction(private val activity: AstrologerDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchWalletBalanceForAstrologer()
    }
}
