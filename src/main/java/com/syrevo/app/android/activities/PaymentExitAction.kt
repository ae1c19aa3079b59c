/*
 * Closes the payment screen at once, with both enter and exit animations turned off.
 */
package com.syrevo.app.android.activities

internal class PaymentExitAction(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
