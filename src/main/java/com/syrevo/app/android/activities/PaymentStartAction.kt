package com.syrevo.app.android.activities

/**
 * Wraps createPayment as a no-argument callback to be invoked later.
 */
class PaymentStartAction(private val activity: NewPaymentBaseActivity) : Function0<Unit> {
    override fun invoke() {
        activity.createPayment()
    }
}
