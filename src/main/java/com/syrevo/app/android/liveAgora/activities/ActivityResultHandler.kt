/*
 * Routes activity results for NewLiveActivity by resultType: 0 expects an ActivityResult from the
 * login flow, and any other value expects a map of permission name to grant flag. After a
 * successful login it either restarts the app at WelcomeActivity, when the stored nationality flag
 * is set, or resets offer-related preference flags and refreshes the wallet balance. For
 * permissions, full approval asks the chat fragment to request a call order, and a denial shows an
 * alert or a toast.
 */
package com.syrevo.app.android.liveAgora.activities

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.WelcomeActivity
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import kotlin.system.exitProcess

class ActivityResultHandler(val activity:NewLiveActivity, val resultType:Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(resultType) {
            // Result of the login flow
            0 -> {
                // This cast holds only if resultType 0 is registered with a contract that yields
                // ActivityResult; any other payload throws ClassCastException.
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val isNatChanged =
                        activity.sharedPreferenceUtil.getBoolean("nationality_changed", false)
                    if (isNatChanged == true) {
                        activity.setExit(true)
                        val intent = Intent(activity, WelcomeActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        // Ending the process right after starting the cleared task means the login
                        // handling below never runs while the nationality flag is set.
                        exitProcess(0)
                    }
                    // Missing data or extras give null, which the == true check treats as not
                    // logged in.
                    val loggedIn = result.data?.extras?.getBoolean("successful_logIn", false)
                    if (loggedIn == true) {
                        activity.sharedPreferenceUtil.putBoolean("from_live", false)
                        activity.sharedPreferenceUtil.putBoolean("get_offers", true)
                        activity.sharedPreferenceUtil.save()
                        activity.fetchWalletBalance(false, true)
                    }
                }
            }
            // Result of the permission request
            else -> {
                // If the map is empty, alldone stays true and the granted path is taken.
                var alldone = true
                var label = ""
                (result as Map<String, Boolean>).let { permMap ->
                    for ((key, value) in permMap.entries) {
                        // The first denied entry records its permission name in label and stops
                        // the loop, so only that permission is reported.
                        if (!value) {
                            label = key
                            alldone = value
                            break
                        }
                    }
                }
                if (alldone) {
                    (activity.supportFragmentManager.findFragmentById(R.id.chat_layout) as? LiveChatFragment)?.requestCallOrder()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, label)
                ) {
                    val permission = AppUtils.getPermissionLabel(label)
                    AppDialogs.showPermissionDeniedAlert(activity, permission)
                } else {
                    val permission =
                        String.format(
                            activity.getString(R.string.denied_permission),
                            AppUtils.getPermissionLabel(label)
                        )
                    Toast.makeText(activity, permission, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
