/*
 * Finishes the payment screen; passing zero for both animations turns off the transition.
 */
package com.syrevo.app.android.activities

internal class PaymentDismissAction(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
