package com.syrevo.app.android.activities

import com.syrevo.app.android.utilities.RechargeType

class NewPaymentRechargeAction(private val activity : NewPaymentActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Forwards the position as a FIRST_RECHARGE.
        NewPaymentActivity.startRechargeFlow(activity, position, RechargeType.FIRST_RECHARGE)
    }
}
