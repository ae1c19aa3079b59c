/*
 * Deferred zero-argument action that, when invoked, calls createKundliOrder again with the stored
 * payment status and message.
 */
package com.syrevo.app.android.activities

class KundliOrderRetryAction(
    private val activity: NewPaymentBaseActivity,
    private val txtPaymentStatus: String,
    private val message: String
) : Function0<Unit> {

    override fun invoke() {
        activity.createKundliOrder(txtPaymentStatus, message)
    }
}
