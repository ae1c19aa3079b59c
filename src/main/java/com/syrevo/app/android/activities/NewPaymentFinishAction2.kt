package com.syrevo.app.android.activities

class NewPaymentFinishAction2(
    private val activity: NewPaymentBaseActivity
) : Function0<Unit> {

    override fun invoke() {
        // Zero animation ids close the screen with no transition.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
