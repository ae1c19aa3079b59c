/*
 * Retries by calling subscribePremiumPlan again on the held activity.
 */
package com.syrevo.app.android.activities

class PremiumPlanRetryAction(val activity: NewPaymentBaseActivity) : () -> Unit {
    override operator fun invoke() {
        activity.subscribePremiumPlan()
    }
}
