package com.syrevo.app.android.activities

/**
 * Run after a token refresh, to start the Razorpay premium plan subscription again.
 */
class RazorPayPremiumPlanRetryAction(private val activity: NewPaymentBaseActivity) : () -> Unit{
    override fun invoke(): Unit = activity.subscribeRazorPayPremiumPlan()
}
