/*
 * Sets up SubscriptionActivity's screen when invoked as a no-argument function. It sets the
 * toolbar, the back and proceed click handlers, the user greeting, the two-column advantages grid
 * and the pull-to-refresh handler. It also reads the premium state from shared preferences. If a
 * recharge has just completed, it shows the success dialog and rewrites the stored premium flags.
 */
package com.syrevo.app.android.activities

import androidx.recyclerview.widget.GridLayoutManager
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.AdvantagesAdapter
import com.syrevo.app.android.utilities.AppDialogs

class SubscriptionScreenInitializer(private val activity: SubscriptionActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.setToolbarTitle("Subscription")

        // The back and proceed buttons share SubscriptionClickListener and differ only in the
        // number passed, 1 here and 2 below.
        SubscriptionActivity.getBinding(activity)!!.ivBack.setOnClickListener(SubscriptionClickListener(
            activity,
            1
        ))

        SubscriptionActivity.refreshRechargeState(activity)

        SubscriptionActivity.setPremiumPlanActive(activity,
            activity.sharedPreferenceUtil?.getBoolean("premium_plan_status", false) == true)
        // recharge_completed is reset after the dialog, so the dialog appears once per recharge.
        // While the activity is finishing the flag stays set.
        if (activity.sharedPreferenceUtil?.getBoolean("recharge_completed", false) == true) {
            if (!activity.isFinishing) {
                AppDialogs.showPremiumRechargeSuccess(activity)
                activity.sharedPreferenceUtil?.putBoolean("recharge_completed", false)
                activity.sharedPreferenceUtil?.putBoolean("premium_plan_status", true)
                activity.sharedPreferenceUtil?.putBoolean("premium_plan_status_updated", true)
                // The cashback is stored as the string "10".
                activity.sharedPreferenceUtil?.putString("recharge_cashback", "10")
                activity.sharedPreferenceUtil?.save()
            }
        }

        val userName = activity.sharedPreferenceUtil?.getString("user_name", "")
        // The hi_text format string is filled with the stored user name, which is empty when none
        // is saved.
        SubscriptionActivity.getBinding(activity)!!.tvUserName.setText(String.format(activity.getString(R.string.hi_text), userName))

        val advantagesAdapter = AdvantagesAdapter(activity)

        SubscriptionActivity.getBinding(activity)!!.rvSubscriptionAdvantages.setLayoutManager(GridLayoutManager(activity, 2))
        SubscriptionActivity.getBinding(activity)!!.rvSubscriptionAdvantages.setAdapter(advantagesAdapter)

        // The proceed button's state follows whether the user is premium.
        SubscriptionActivity.updateProceedButton(activity, SubscriptionActivity.isPremiumUser(activity))

        SubscriptionActivity.getBinding(activity)!!.proceedButton.setOnClickListener(SubscriptionClickListener(
            activity,
            2
        ))

        // Pull to refresh: the state is reset first, then rebuilt from the selected plan.
        SubscriptionActivity.getBinding(activity)!!.subscriptionSwipe.setOnRefreshListener {
            SubscriptionActivity.resetSubscriptionState(activity)
            SubscriptionActivity.updateSubscriptionState(activity, SubscriptionActivity.getSelectedPlan(activity))
        }
    }
}
