package com.syrevo.app.android.activities

import android.view.View
import com.syrevo.app.android.R
import com.syrevo.app.android.utilities.AppDialogs

/**
 * Click handler of the checkout views, by the number NewPaymentSetupAction gives: 1 the
 * special-offers info icon, 2 and 3 the recharge proceed button and card, 4 the service purchase
 * proceed button, 5 back.
 */
class NewPaymentClickListener(private val activity: NewPaymentActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> AppDialogs.showSimpleMessageDialog(activity, activity.getString(R.string.special_offers))
            2, 3, 4 -> activity.proceedToPayment()
            else -> {
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }
    }
}
