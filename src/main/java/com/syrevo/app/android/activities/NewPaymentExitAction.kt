/*
 * Finishes the payment activity, passing zero animations to overridePendingTransition.
 */
package com.syrevo.app.android.activities

class NewPaymentExitAction(private val activity: NewPaymentBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
