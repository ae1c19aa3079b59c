/*
 * Packages reloading the wallet transactions as a function, passing whether a swipe triggered it.
 */
package com.syrevo.app.android.activities

internal class MyWalletSwipeRefreshAction(
    private val activity: MyWalletActivity,
    private val isSwipe: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.reloadTransactions(isSwipe)
    }
}
