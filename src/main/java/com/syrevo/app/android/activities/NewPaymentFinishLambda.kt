package com.syrevo.app.android.activities

/**
 * Invoked when the flow finishes, to start the Razorpay premium plan subscription.
 */
class NewPaymentFinishLambda(private val activity: NewPaymentBaseActivity) : () -> Unit{
    override fun invoke(): Unit = activity.subscribeRazorPayPremiumPlan()
}
