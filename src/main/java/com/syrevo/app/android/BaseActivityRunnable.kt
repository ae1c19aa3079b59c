/*
 * Runs one of three tasks on a BaseActivity, chosen by action: opening a chat request, a toast
 * saying the phone-state permission was refused, or the end of the order flow. For the order flow,
 * any deduction type other than "paid" or "pc" marks the first order done and the second one
 * pending, then restarts at MainActivity. For those two types it only sets RESULT_OK with the
 * "review" extra and leaves the activity open.
 */
package com.syrevo.app.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.utilities.AppUtils

class BaseActivityRunnable(
    private val activity: BaseActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> BaseActivity.openChatRequest(activity)
            1 -> activity.showLongToast(
                java.lang.String.format(
                    activity.getString(R.string.denied_permission),
                    AppUtils.getPermissionLabel(Manifest.permission.READ_PHONE_STATE)
                )
            )

            else -> {
                // When the preference is missing it counts as "free", which takes the restart
                // path.
                val preference = activity.sharedPreferenceUtil.getString("order_deduction_type", "free")
                if (preference != "paid" && preference != "pc") {
                    activity.sharedPreferenceUtil.putBoolean("first_order", false)
                    activity.sharedPreferenceUtil.putBoolean("second_order", true)
                    activity.sharedPreferenceUtil.commit()
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finishAffinity()
                } else {
                    activity.setResult(
                        Activity.RESULT_OK,
                        activity.intent.putExtra("review", true)
                    )
                }
            }
        }
    }
}
