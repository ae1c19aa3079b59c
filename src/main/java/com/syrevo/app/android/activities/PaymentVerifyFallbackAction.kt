package com.syrevo.app.android.activities

/**
 * Replays the recharge status update with the same Razorpay payment id, order id and signature
 * after a token refresh.
 */
class PaymentVerifyFallbackAction(
    private val activity: NewPaymentBaseActivity,
    private val razorPayPaymentId: String,
    private val razorPayOrderId: String,
    private val paymentSignature: String
) : () -> Unit {
    override operator fun invoke() {
        activity.updateRazorPayPaymentStatus(razorPayPaymentId, razorPayOrderId, paymentSignature)
    }
}
