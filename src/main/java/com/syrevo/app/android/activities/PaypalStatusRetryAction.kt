/*
 * Retry callback that checks the PayPal payment status again.
 */
package com.syrevo.app.android.activities

class PaypalStatusRetryAction(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.checkPaypalStatus()
    }
}
