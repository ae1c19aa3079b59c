/*
 * A retry step that reruns checkWalletBalance with the stored price, busy time, availability and
 * state, passing false as the fourth argument.
 */
package com.syrevo.app.android

class WalletCheckRetryAction(
    private val activity: BaseActivity,
    private val state: String,
    private val price: Int,
    private val available: Boolean,
    private val busyTime: Int
): Function0<Unit> {
    override fun invoke() {
        activity.checkWalletBalance(
            price,
            busyTime,
            available,
            false,
            state
        )
    }
}
