package com.syrevo.app.android.activities

/**
 * Invoked when the flow finishes, to start the Razorpay premium plan subscription.
 */
class RazorPayPremiumPlanRetryAction(private val activity: NewPaymentBaseActivity) : () -> Unit{
    override fun invoke(): Unit = activity.subscribeRazorPayPremiumPlan()
}
