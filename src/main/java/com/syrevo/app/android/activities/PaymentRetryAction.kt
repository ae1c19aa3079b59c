/*
 * Wraps the activity's createPayment call as a no-argument function.
 */
package com.syrevo.app.android.activities

class PaymentRetryAction(private val activity: NewPaymentBaseActivity)
    : Function0<Unit> {
    override fun invoke() {
        activity.createPayment()
    }
}
