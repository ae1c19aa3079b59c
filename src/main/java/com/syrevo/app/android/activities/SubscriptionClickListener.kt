/*
 * Click handler whose type picks the action: 0 handles an option click and 1 closes the screen.
 * Any other value buys the selected plan, or shows a toast when no plan is selected.
 */
package com.syrevo.app.android.activities

import android.view.View
import com.syrevo.app.android.R

class SubscriptionClickListener(private val activity: SubscriptionActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> SubscriptionActivity.handleOptionClick(activity)
            1 -> activity.finish()
            else -> {
                if (activity.getSelectedPlan() != "")
                    SubscriptionActivity.purchaseSelectedPlan(activity)
                else
                    activity.showLongToast(activity.getString(R.string.select_premium_plan))
            }
        }
    }
}
