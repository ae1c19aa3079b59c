/*
 * Ends the payment activity and requests no transition animation, since both resources are 0.
 */
package com.syrevo.app.android.activities

class NewPaymentFinishAction(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
