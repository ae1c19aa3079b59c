/*
 * Bundles a target b with an integer selector a into a Runnable, so one class can carry many small
 * deferred tasks; run() casts b to the type the selector implies and performs one action on it. A
 * mismatched pair throws ClassCastException only when run() executes, not when the object is
 * built. Selectors 0 and 14 treat b as a function, and any selector outside 0 to 21, negatives
 * included, falls to the final branch.
 */
package com.sendbird.android.internal.network.connection

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syrevo.app.android.activities.AllLivesActivity
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.ContactActivity
import com.syrevo.app.android.activities.EditProfileActivity
import com.syrevo.app.android.activities.LoadOnlinePujaListCoroutine
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OnlinePujaActivity
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.databinding.PostsBinding
import com.syrevo.app.android.liveAgora.video.VideoCallActivity
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.services.IncomingCallService
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment
import com.syrevo.app.android.ui.fragment.home.HomeFragment2
import io.sentry.ShutdownHookIntegration
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.replay.B
import io.sentry.android.replay.F
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.V
import io.sentry.android.replay.a0
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Runs the action selected by [a] on [b].
 */
internal class f(val b: Any, val a: Int) : Runnable {
    /**
     * Lambda shortcut: it fixes the selector at 0, so run() calls the lambda with no arguments.
     */
    constructor(action: () -> Unit) : this(action, 0)

    override fun run() {
        when (a) {
            0 -> (b as () -> Unit).invoke()
            1 -> AllLivesActivity.deactivateLastSession((b as AllLivesActivity))
            2 -> AstrologerDetailsActivity.updateReadMoreVisibility((b as AstrologerDetailsActivity))
            3 -> (b as ContactActivity).finish()
            // The result must be set before finish() for the caller to receive RESULT_OK.
            4 -> (b as EditProfileActivity).apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The target is cast to Serializable before it is passed on, so an object that is not
            // Serializable fails here.
            5 -> org.greenrobot.eventbus.f.b().g(b as Serializable)
            6 -> MainActivity.runPendingAction((b as MainActivity))
            // Launching in lifecycleScope ties the load to the activity, so it is cancelled once
            // the activity is destroyed.
            7 -> (b as OnlinePujaActivity).apply { lifecycleScope.launch(block = LoadOnlinePujaListCoroutine(this, null)) }
            8 -> {
                // A stop request goes out only when the service is running and the activity's app
                // object approves it; in every other case nothing happens.
                if (ChatEndService.isChatServiceRunning()) {
                    (b as NewChatActivity).run {
                        if ((app ?: null)!!.canStopChatService()) {
                            val serviceIntent =
                                Intent(this@run, ChatEndService::class.java)
                            serviceIntent.putExtra("service_stop", true)
                            stopService(serviceIntent)
                        }
                    }
                }
            }
            // Swaps the loading state for content: GONE, unlike INVISIBLE, also frees the layout
            // space that the progress bar and shimmer held.
            9 -> (b as PostsBinding).apply {
                rvPosts.visibility = View.VISIBLE
                pbProgress.visibility = View.GONE
                svShimmer.visibility = View.GONE
            }
            10 -> VideoCallActivity.onAstroLeft((b as VideoCallActivity))
            11 -> (b as IncomingCallService).run {
                // Store the current time as the last disabled time
                sharedPreferenceUtil!!.putLong("last_disabled_time", System.currentTimeMillis())
                sharedPreferenceUtil!!.putString("astrologerIDChat", "")
                // Both keys are written before one save() call so they are saved together.
                sharedPreferenceUtil!!.save()
                // Stop any ongoing functionalities and release the wake lock
                stopVibration()
                stopNotificationSound()
                onDestroy()
                // A null wake lock counts as not held, and checking isHeld keeps release() from
                // being called on a lock that is not held.
                if (wakeLock?.isHeld ?: false) {
                    wakeLock?.release()
                }
            }
            12 -> ConsultFragment.setCallTime((b as ConsultFragment), false)
            13 -> HomeFragment2.deactivateLastLiveSession((b as HomeFragment2))
            // This selector expects a function taking one Boolean and always passes true.
            14 -> (b as (Boolean) -> Unit).invoke(true)
            15 -> ShutdownHookIntegration.b((b as ShutdownHookIntegration))
            16 -> io.sentry.android.core.f.a((b as io.sentry.android.core.f))
            17 -> (b as io.sentry.android.core.t).f(null, true)
            18 -> (b as AppLifecycleIntegration).e()
            19 -> NetworkBreadcrumbsIntegration.b((b as NetworkBreadcrumbsIntegration))
            20 -> ReplayIntegration.i((b as ReplayIntegration))
            21 -> (b as F).run {
                if (!F.f(this).get()) {
                    V.b(B(this))
                }
            }
            else -> a0.e((b as a0))
        }
    }
}
