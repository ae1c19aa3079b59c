/*
 * Retry action that calls MyWalletActivity.loadNextPage again when invoked.
 */
package com.syrevo.app.android.activities

class MyWalletPageRetryAction(private val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNextPage()
    }
}
