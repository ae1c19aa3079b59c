package com.syrevo.app.android.activities

internal class PaymentCloseAction2(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        // Zero enter and exit animations make finish() close the screen without a transition.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
