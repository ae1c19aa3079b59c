/*
 * Wraps one startRecharge call with fixed flags as a no-argument function that can run later.
 */
package com.syrevo.app.android.activities

class PaymentRechargeAction(private val activity: NewPaymentActivity, val firstRecharge: Boolean, val secondRecharge: Boolean, val swipe: Boolean) :
    () -> Unit {
    override fun invoke() {
        NewPaymentActivity.startRecharge(activity, firstRecharge, secondRecharge, swipe)
    }
}
