/*
 * Takes a chosen amount and starts a normal recharge for it on the payment activity.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.utilities.RechargeType

class RechargeAmountListener(private val activity: NewPaymentActivity) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        NewPaymentActivity.startRecharge(activity, value, RechargeType.NORMAL_RECHARGE)
    }
}
