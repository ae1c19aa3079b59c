/*
 * Handles activity results and Play-services Task completions for a BaseActivity, picking the
 * handling by the action number fixed at construction. Actions 0, 1 and the fallback branch act
 * only on RESULT_OK with a true "successful_logIn" extra. They then either return that success to
 * the caller when "from_live" is set, restart the app at WelcomeActivity after a nationality
 * change, or reopen MainActivity. Actions 2 to 5 pass the result to BaseActivity's static
 * handlers, and 6 reacts to a refused notification permission. In onComplete, action 7 handles the
 * FCM token fetch, and every other action treats the task as a sign-in whose success starts the
 * install-referrer fetch.
 */
package com.syrevo.app.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.WelcomeActivity
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import java.util.WeakHashMap
import kotlin.system.exitProcess

/**
 * One class serves several registrations. action picks the branch, and input is cast to the type
 * that branch expects, so a mismatched action throws ClassCastException. T is the registration's
 * result type.
 */
class BaseActivityResultCallback<T>(
    private val activity: BaseActivity,
    private val action: Int
) : ActivityResultCallback<T>,
    OnCompleteListener<Any> {

    override fun onActivityResult(input: T) {
        when (action) {
            0 -> {
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // A missing extra counts as false, so a bare RESULT_OK does nothing.
                    if (data != null && data.getBooleanExtra("successful_logIn", false)) {
                        AppConstants.setApiCalled(false)
                        // Comparing with true treats a null preference like false.
                        if (activity.sharedPreferenceUtil.getBoolean("from_live", false) == true) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("successful_logIn", true)
                            // Sends the login success on to the activity that started this one,
                            // then closes this one.
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        } else if (activity.sharedPreferenceUtil.getBoolean("nationality_changed", false) == true) {
                            val welcomeIntent =
                                Intent(activity, WelcomeActivity::class.java).apply {
                                    // NEW_TASK together with CLEAR_TASK leaves WelcomeActivity
                                    // alone in a fresh task.
                                    setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                }
                            activity.startActivity(welcomeIntent)
                            // Ends the process straight after asking for the launch, so no
                            // in-memory state from before the nationality change carries over.
                            exitProcess(0)
                        }
                    }
                }
            }

            // Same checks as action 0, but it marks the account fragment instead of resetting the
            // API flag. When "from_live" is not set, nothing else happens.
            1 -> {
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null && data.getBooleanExtra("successful_logIn", false)) {
                        AppConstants.setAccountFragment()
                        if (activity.sharedPreferenceUtil.getBoolean("from_live", false) == true) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("successful_logIn", true)
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        }
                    }
                }
            }

            2 -> BaseActivity.handleOrderResult(activity, input as ActivityResult)
            3 -> BaseActivity.onAutocompleteResult(activity, input as ActivityResult)
            // The cast is nullable, so a null result gets through to readCarrierName.
            4 -> BaseActivity.readCarrierName(activity, input as Boolean?)
            // The input must be a Map, such as a permission-to-grant result; any other type throws
            // ClassCastException.
            5 -> BaseActivity.handlePermissionResult(activity, input as Map<*, *>)
            6 -> {
                val granted = input as Boolean
                if (!granted) {
                    // When the system will not show a rationale, which is typical after a
                    // permanent denial, an alert is shown. Otherwise the user only gets a toast
                    // naming the permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                        AppDialogs.showPermissionDeniedAlert(activity, "Notification")
                    } else {
                        activity.showLongToast(
                            String.format(
                                activity.getString(R.string.denied_permission),
                                "Notification"
                            )
                        )
                    }
                }
            }

            else -> {
                // Covers every action number not listed above. It also needs an ActivityResult
                // input.
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null && data.getBooleanExtra("successful_logIn", false)) {
                        AppConstants.setApiCalled(false)
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        // finishAffinity closes this activity and those below it with the same
                        // affinity, so MainActivity is left on top.
                        activity.finishAffinity()
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (action) {
            7 -> {
                // Returns before task.result is read, since reading it on a failed task throws.
                if (!task.isSuccessful) {
                    Log.w("token", "Fetching FCM registration token failed", task.exception)
                    return
                }
                val userId = activity.sharedPreferenceUtil.getString("user_id", "")
                val androidId = activity.androidId
                val savedToken =
                    activity.sharedPreferenceUtil.getString("SERVER_SAVED_FCM_TOKEN", "")
                        .toString()
                // With no saved user_id the token is not sent; it is only stored locally under
                // FCM_TOKEN.
                if (userId != "") {
                    // Sends only when the fetched token differs from SERVER_SAVED_FCM_TOKEN.
                    if (task.result != savedToken) {
                        val payload = WeakHashMap<String, Any?>()
                        payload["id"] = userId.toString()
                        payload["devicePlayerId"] = androidId.toString()
                        payload["isSignUp"] = false
                        payload["fcmToken"] = task.result as String
                        // The saved "token" preference is passed as the first argument, and
                        // TokenUpdateCallback handles the reply.
                        RetrofitClient.createApi().playerIdUpdateRemove(
                            activity.sharedPreferenceUtil.getString("token", "").toString(),
                            payload,
                        ).enqueue(TokenUpdateCallback(activity))
                    }
                } else {
                    activity.sharedPreferenceUtil.putString("FCM_TOKEN", task.result as String)
                    activity.sharedPreferenceUtil.commit()
                }
            }

            else -> if (task.isSuccessful) {
                activity.fetchInstallReferrer()
            } else {
                // A failed sign-in is only logged; the install referrer is not fetched.
                ErrorReporter.logClassError(
                    "signInAnonymouslyMethod",
                    "Login Failure"
                )
            }
        }
    }
}
