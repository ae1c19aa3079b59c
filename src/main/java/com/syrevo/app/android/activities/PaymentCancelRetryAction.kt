/*
 * Action that cancels the payment status on the payment activity when invoked.
 */
package com.syrevo.app.android.activities

class PaymentCancelRetryAction(
    private val activity: NewPaymentBaseActivity
) : () -> Unit {

    override fun invoke() {
        val defaultCode = NewPaymentBaseActivity.DEFAULT_CODE
        activity.cancelPaymentStatus()
    }
}
