package com.syrevo.app.android.activities

// Forwards the payment response data and message to NewPaymentBaseActivity.updatePaymentStatus.
class PaymentResultAction(
    private val activity: NewPaymentBaseActivity,
    private val paymentResponseData: String,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        // Arguments keep updatePaymentStatus order: response data first, then message.
        activity.updatePaymentStatus(paymentResponseData, message)
    }
}
