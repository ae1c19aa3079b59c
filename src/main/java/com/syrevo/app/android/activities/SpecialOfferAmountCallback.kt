package com.syrevo.app.android.activities

import com.syrevo.app.android.utilities.RechargeType

/**
 * Starts a special-offer payment for the chosen amount.
 */
class SpecialOfferAmountCallback(
    private val activity: NewPaymentActivity
) : (Int) -> Unit {
    /**
     * Forwards the chosen amount, tagged as a special-offer recharge.
     */
    override fun invoke(amount: Int) {
        NewPaymentActivity.startPaymentWithAmount(
            activity, amount, RechargeType.SPECIAL_OFFER
        )
    }
}
