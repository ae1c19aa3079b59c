package com.syrevo.app.android.activities

/**
 * Action that passes the captured payment status and message to
 * [NewPaymentBaseActivity.createPujaOrder].
 */
class PujaOrderRetryAction(
    private val activity: NewPaymentBaseActivity,
    private val txtPaymentStatus: String?,
    private val message: String?
) : () -> Unit {

    override fun invoke() {
        activity.createPujaOrder(txtPaymentStatus, message.orEmpty())
    }
}
