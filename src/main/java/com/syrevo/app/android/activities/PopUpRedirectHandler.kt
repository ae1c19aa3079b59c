/*
 * Handles a tap on a home pop-up item by routing its DataItem to a screen, tab or action of
 * MainActivity, chosen by popUpRedirectionId. Ids from 1 to 21 start OpenPopupPujaCoroutine on an
 * IO coroutine. Other ids are matched against ServiceType values, and ids that match nothing do
 * nothing. The recharge and Syrevo Plus branches check the stored user_id first and send users who
 * are not logged in to login.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.model.DataItem
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ServiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PopUpRedirectHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a DataItem. A null or any other type throws ClassCastException
        // here.
        val model = p1 as DataItem
        when (model.popUpRedirectionId) {
            in 1..21 -> CoroutineScope(Dispatchers.IO).launch { OpenPopupPujaCoroutine(activity, model).run() }
            ServiceType.RECHARGE.type -> {
                // A non-empty stored user_id counts as logged in. Otherwise the login screen opens
                // instead.
                // Read through the activity: AppDialogs' own preferences are set only once one of its
                // dialogs has run.
                if (activity.sharedPreferenceUtil.getString("user_id", "") != "") {
                    AppUtils.openRechargeScreen(activity, Intent())
                } else {
                    activity.startActivity(Intent(MainActivity.contextOf(activity), LoginSignUpActivity::class.java))
                }
            }
            ServiceType.SYREVO_PLUS.type -> {
                 if ((MainActivity.contextOf(activity) as BaseActivity).sharedPreferenceUtil.getString("user_id", "") != "") {
                     (MainActivity.contextOf(activity) as MainActivity).logUserEvent(activity.eventLogger(), "home_syrevo_plus_banner")
                    activity.startActivity(Intent(MainActivity.contextOf(activity),SubscriptionActivity::class.java))
                 } else {
                     // Marks the update as pending before opening login.
                     activity.setUpdatePending()
                     activity.launchLogin()
                 }
            }
            ServiceType.CONSULT.type -> {
                (MainActivity.contextOf(activity) as MainActivity).logUserEvent(activity.eventLogger(),"home_consult_banner")
                // Tab index 1 is shown for the consult banner, after logging the event.
                activity.selectTab(1)
            }
            ServiceType.FREE_SERVICES.type -> {
                (MainActivity.contextOf(activity) as MainActivity).logUserEvent(activity.eventLogger(),"home_services_banner")
                // Tab index 3 is shown for the free services banner.
                activity.selectTab(3)
            }
            ServiceType.POOJA.type -> {
                activity.startActivity(Intent(MainActivity.contextOf(activity), OnlinePujaActivity::class.java))
            }
            ServiceType.PAID_KUNDLI.type -> {
                activity.startActivity(Intent(MainActivity.contextOf(activity), CheckKundliActivity::class.java).apply {
                    // The kundli screen opens with type "Paid".
                    putExtra("type", "Paid")
                })
            }
            ServiceType.LIVE_DARSHAN.type -> {
                activity.openLiveDarshan()
            }
            ServiceType.FREE_CHAT.type -> {
                // Runs retryTermsAndCall with true.
                activity.retryTermsAndCall(true)
            }
        }
    }
}
