/*
 * Finishes the payment activity with both transition animations set to 0, so none plays.
 */
package com.syrevo.app.android.activities

class NewPaymentCloseAction(private val activity: NewPaymentBaseActivity) : Function0<Unit> {
    override fun invoke() {
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
