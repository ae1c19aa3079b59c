/*
 * Deferred call that passes the Razorpay payment id, order id and signature, in that order, to
 * updateKundliRazorPayOrder.
 */
package com.syrevo.app.android.activities

class PaymentVerifyLambda(
    private val activity: NewPaymentBaseActivity,
    private val razorPayPaymentId: String,
    private val razorPayOrderId: String,
    private val paymentSignature: String
) : () -> Unit {
    override operator fun invoke() {
        activity.updateKundliRazorPayOrder(razorPayPaymentId, razorPayOrderId, paymentSignature)
    }
}
