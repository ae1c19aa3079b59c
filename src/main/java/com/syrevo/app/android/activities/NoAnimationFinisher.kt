package com.syrevo.app.android.activities

// Finishes the host payment activity without a transition animation.
class NoAnimationFinisher(
    private val activity: NewPaymentBaseActivity,
) : () -> Unit {
    override fun invoke() {
        // Passing 0 for both animations makes this finish happen with no transition.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
