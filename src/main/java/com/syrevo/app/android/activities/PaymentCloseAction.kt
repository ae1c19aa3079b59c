package com.syrevo.app.android.activities

// Finishes the payment flow without a transition animation.
class PaymentCloseAction(
    private val activity: NewPaymentBaseActivity,
) : () -> Unit {
    override fun invoke() {
        // Passing 0 for both animations makes this finish happen with no transition.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
