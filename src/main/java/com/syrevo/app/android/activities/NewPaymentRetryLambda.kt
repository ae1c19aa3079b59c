/*
 * Retry action that requests the kundli Razorpay order again after a token refresh.
 */
package com.syrevo.app.android.activities

class NewPaymentRetryLambda(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override operator fun invoke() {
        activity.createKundliRazorPayOrder()
    }
}
