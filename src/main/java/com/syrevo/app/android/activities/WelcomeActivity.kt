/*
 * Acts as the launch screen. It shows the platform splash on API 31 and above, closes the task
 * when the files path looks like a cloned install, starts Remote Config and two Firestore release
 * reads, logs app_open for a stored user, then routes onward. The route depends on the
 * welcome_screen preference, which openNextScreen sets before opening login. On either route, a
 * running ChatEndService with stored chat time and NEW_CHAT set resumes NewChatActivity instead.
 * The Firestore listeners write their preferences whenever results arrive, separately from the
 * routing.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.StartMainActivityLambda
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.utilities.BackgroundLauncher

class WelcomeActivity : BaseActivity() {
    // Maximum number of dots allowed in the files path before the install
    // is treated as a cloned app package.
    private val APP_PACKAGE_DOT_COUNT=3
    // Path marker that identifies a dual (cloned) app install.
    private val DUAL_APP_ID_999="999"

    private val DOT='.'
    /**
     * Both config fields stay null until fetchRemoteConfig assigns them, and nothing else in this
     * class reads them.
     */
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    private var configSettings: FirebaseRemoteConfigSettings? = null

    /**
     * Used only when welcome_screen is false. On API 28 and above it saves welcome_screen as true
     * before leaving, so the next launch takes the other branch in onCreate. Below that it leaves
     * the flag unset.
     */
    fun openNextScreen() {
        // O_MR1 is API 27, so only API 28 and newer go to login; an API 27 device takes the else
        // branch.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.O_MR1)
        {
            fetchFirstOrderPrice(IgnoreBooleanAction)
            val intent = Intent(getContextBase(), LoginSignUpActivity::class.java)
            sharedPreferenceUtil.putBoolean("welcome_screen",true)
            sharedPreferenceUtil.save()
            startActivity(intent)
            // finishAffinity closes this activity along with those below it in the task, so back
            // from login does not return here.
            finishAffinity()
        }else
        {
            fetchFirstOrderPrice(StartMainActivityLambda(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed before super.onCreate. Its keep condition returns false, so it
        // is not held on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen: SplashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { false }
        }
        super.onCreate(savedInstanceState)
        val filePath = this.filesDir.path
        // A files path containing 999 closes the task without any dot counting; otherwise the dot
        // count decides.
        if (!filePath.contains(DUAL_APP_ID_999)) {
            // Counts dots, stopping once the count passes APP_PACKAGE_DOT_COUNT. For example,
            // /data/user/0/com.syrevo.app.android/files has 3 dots and passes, while a fourth dot
            // closes the task.
            var dotCount = 0
            for (c in filePath) {
                if (dotCount > APP_PACKAGE_DOT_COUNT) break
                if (c == DOT) dotCount++
            }
            if (dotCount > APP_PACKAGE_DOT_COUNT) {
                Toast.makeText(applicationContext, "removed app", Toast.LENGTH_LONG).show()
                finishAndRemoveTask()
            }
        }
        else {
            Toast.makeText(applicationContext, "removed app", Toast.LENGTH_LONG).show()
            finishAndRemoveTask()
        }
        // fetchRemoteConfig is handed to BackgroundLauncher.launchIo rather than called inline.
        BackgroundLauncher.launchIo {
            WelcomeActivity.fetchRemoteConfig(this@WelcomeActivity)

        }
        // Only success is handled here, by passing the snapshot to WelcomeConsultShuffleHandler; a
        // failed read is not logged.
        Firebase.firestore.collection("User").document("release").get()
            .addOnSuccessListener { WelcomeConsultShuffleHandler(this).invoke(it) }
        Firebase.firestore.collection("FreeChatService").document("release").get()
            .addOnSuccessListener(
                { snapshot: DocumentSnapshot ->

                    if (snapshot.exists()) {
                        // Reached only when the document exists, so a missing document leaves the
                        // stored free_* preferences unchanged. Each flag starts false so that a
                        // failed read still has a value.
                        var chatServiceStatus = false
                        var canServiceStatus = false
                        var videoServiceStatus = false
                        var internationalChatServiceStatus = false
                        var internationalCanServiceStatus = false
                        var internationalVideoServiceStatus = false
                        // Keys are read in order. A null data map, or a missing or non-Boolean
                        // value, throws, and the catch logs it. Example: if video service is
                        // absent, chat and call keep their fetched values, while video and all
                        // three international flags stay false.
                        try {
                            chatServiceStatus = snapshot.data!!["chat service"] as Boolean
                            canServiceStatus = snapshot.data!!["call service"] as Boolean
                            videoServiceStatus = snapshot.data!!["video service"] as Boolean
                            internationalChatServiceStatus =
                                snapshot.data!!["international chat service"] as Boolean
                            internationalCanServiceStatus =
                                snapshot.data!!["international call service"] as Boolean
                            internationalVideoServiceStatus =
                                snapshot.data!!["international video service"] as Boolean
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log("fetchFreeChatStatus : " + e.message + " : " + e.cause)
                        }
                        // All six flags are written and saved even after a caught exception,
                        // overwriting the values stored earlier.
                        sharedPreferenceUtil.putBoolean("free_chat_service" , chatServiceStatus)
                        sharedPreferenceUtil.putBoolean("free_call_service" , canServiceStatus)
                        sharedPreferenceUtil.putBoolean("free_video_service" , videoServiceStatus)
                        sharedPreferenceUtil.putBoolean("free_international_chat_service" , internationalChatServiceStatus)
                        sharedPreferenceUtil.putBoolean("free_international_call_service" , internationalCanServiceStatus)
                        sharedPreferenceUtil.putBoolean("free_international_video_service" , internationalVideoServiceStatus)
                        sharedPreferenceUtil.save()
                    }
                }
            )
            .addOnFailureListener { e -> FirebaseCrashlytics.getInstance().log("fetchFreeChatStatus : " + e.message) }
        // app_open is logged through three app calls, and only when a user_id is stored.
        if ((sharedPreferenceUtil.getString("user_id",""))!="") {
            val userId =
                if (sharedPreferenceUtil.getString("user_id","")!="") sharedPreferenceUtil.getString("user_id",""
                ) else "Visitor"
            val bundle = bundleOf("user_id" to userId)
            app.logEvent(bundle, "app_open")
            app.logPartnerEvent(bundle, "app_open")
            app.trackEventWithParam("app_open", "user_id", userId)
        }
        // When welcome_screen is true, login is skipped and StartMainActivityLambda is passed to
        // fetchFirstOrderPrice.
        if(sharedPreferenceUtil.getBoolean("welcome_screen",false) == true){
            // A chat is resumed only when the service is running, time_consumed_new is nonzero and
            // NEW_CHAT is true. Example: a running service with 0 time consumed takes the normal
            // route.
            if (ChatEndService.isRunningChatService()){
                val timeConsumed = sharedPreferenceUtil.getInt("time_consumed_new", 0)
                val isNewChat = sharedPreferenceUtil.getBoolean("NEW_CHAT", false)
                if(timeConsumed != 0 && isNewChat == true){
                    // The service is stopped with the service_stop extra, then NewChatActivity
                    // opens with the stored time and this activity finishes.
                    val serviceIntent = Intent(this@WelcomeActivity, ChatEndService::class.java)
                    serviceIntent.putExtra("service_stop", true)
                    stopService(serviceIntent)
                    val intent = Intent(this, NewChatActivity::class.java)
                    intent.putExtra("time_consumed", timeConsumed)
                    intent.putExtra("NEW_CHAT", isNewChat == true)
                    startActivity(intent)
                    finish()
                }else{
                    fetchFirstOrderPrice(StartMainActivityLambda(this))
                }
            }else {
                fetchFirstOrderPrice(StartMainActivityLambda(this))
            }
        }
        else {
            // Same resume check as above; otherwise routing goes through openNextScreen.
            if (ChatEndService.isRunningChatService()){
                val timeConsumed = sharedPreferenceUtil.getInt("time_consumed_new", 0)
                val isNewChat = sharedPreferenceUtil.getBoolean("NEW_CHAT", false)
                if(timeConsumed != 0 && isNewChat == true){
                    val serviceIntent = Intent(this@WelcomeActivity, ChatEndService::class.java)
                    serviceIntent.putExtra("service_stop", true)
                    stopService(serviceIntent)
                    val intent = Intent(this, NewChatActivity::class.java)
                    intent.putExtra("time_consumed", timeConsumed)
                    intent.putExtra("NEW_CHAT", isNewChat == true)
                    startActivity(intent)
                    finish()
                }else{
                    openNextScreen()
                }
            }else {
                openNextScreen()
            }
        }
    }

    /**
     * Replacing the stored intent lets later getIntent calls see the newest launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    companion object {
        /**
         * As a companion member, it can assign this activity's private config fields.
         */
        fun fetchRemoteConfig(activity: WelcomeActivity) {
            activity.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // 43200 seconds is 12 hours, so a fetch within that window reuses cached values. Each
            // fetch gives up after 5 seconds.
            activity.configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200L)
                .setFetchTimeoutInSeconds(5L)
                .build()
            // configSettings was just assigned, so the non-null assertion holds. The defaults from
            // R.xml.remote_config_defaults apply until fetched values are activated.
            activity.firebaseRemoteConfig?.setConfigSettingsAsync(activity.configSettings!!)
            activity.firebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
            // Completion is ignored, and only failures are logged to Crashlytics.
            activity.firebaseRemoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener { }
                ?.addOnFailureListener { e -> FirebaseCrashlytics.getInstance().log("fetchRemoteConfig : " + e.message) }
        }
    }
}
