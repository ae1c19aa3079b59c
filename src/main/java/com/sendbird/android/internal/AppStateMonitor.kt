/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and tells
 * registered ChatMainController listeners when that changes. A resume is queued onto the scheduler
 * and flips the state at once. A pause is queued too, but only schedules the background switch 500
 * ms later. Each handler disables the scheduler under its lock before acting. Listeners hear only
 * real transitions and only while automatic background detection is on. The same registry also
 * serves as a PendingResultStore keyed by string id.
 */
package com.sendbird.android.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.AppLifecycleState
import com.sendbird.android.internal.main.ChatMainController
import com.sendbird.android.internal.utils.TaskScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal class AppStateMonitor : Application.ActivityLifecycleCallbacks, PendingResultStore {
    private val broadcaster = ListenerRegistry<String, ChatMainController>(false)
    /**
     * Starts in BACKGROUND, so the first resume counts as a change and fires a foreground notice.
     */
    private val appState = AtomicReference(AppLifecycleState.BACKGROUND)
    private val scheduler = TaskScheduler("a-st")
    private var autoBackgroundDetection = true

    /**
     * With detection turned off, this reports foreground whatever appState holds.
     */
    val isForeground: Boolean
        get() {
            return if (autoBackgroundDetection) {
                appState.get() == AppLifecycleState.FOREGROUND
            } else {
                true
            }
        }

    fun handleActivityResumed() {
        Logger.debug("onActivityResumedInternal. current : ${appState.get()}, set : ${AppLifecycleState.FOREGROUND}")
        // compareAndSet succeeds only from BACKGROUND. If two activities resume in a row, only the
        // first returns true and notifies listeners.
        val isChanged = appState.compareAndSet(AppLifecycleState.BACKGROUND, AppLifecycleState.FOREGROUND)

        synchronized(scheduler) {
            scheduler.setEnabled(false)
        }

        if (!autoBackgroundDetection) {
            Logger.debug("autoBackgroundDetection : $autoBackgroundDetection")
        }

        // Invoke only when appState has been changed.
        if (autoBackgroundDetection && isChanged) {
            broadcaster.forEachListener(OnForegroundAction)
        }
    }

    fun setAutoBackgroundDetection(autoBackgroundDetection: Boolean) {
        this.autoBackgroundDetection = autoBackgroundDetection
    }

    fun addListener(listener: ChatMainController) {
        broadcaster.putByIdentity(listener)
    }

    fun removeListener(listener: ChatMainController) {
        broadcaster.removeByIdentity(listener)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug("onActivityPaused: ${activity.packageName}:${activity.localClassName}")
        scheduler.execute {
            synchronized(scheduler) {
                scheduler.setEnabled(false)
            }
            // The background transition is handled 500ms later.
            scheduler.schedule(Runnable { handleActivityPaused() }, 500L, TimeUnit.MILLISECONDS)
        }
    }

    fun handleActivityPaused() {
        Logger.debug("onActivityPausedInternal. current : ${appState.get()}, set : ${AppLifecycleState.BACKGROUND}")
        // Succeeds only from FOREGROUND, so repeated pauses notify listeners at most once per
        // foreground period.
        val didStateChanged = appState.compareAndSet(AppLifecycleState.FOREGROUND, AppLifecycleState.BACKGROUND)

        if (!autoBackgroundDetection) {
            Logger.debug("getAutoBackgroundDetection() : $autoBackgroundDetection")
        }

        // Invoke only when appState has been changed.
        if (autoBackgroundDetection && didStateChanged) {
            broadcaster.forEachListener(OnBackgroundAction)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        Logger.debug("onActivityResumed: ${activity.packageName}:${activity.localClassName}")
        // Queued onto the scheduler rather than run directly on the callback.
        scheduler.execute { handleActivityResumed() }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun put(ignoreDuplication: Boolean, id: String, response: Any?) {
        // The response must be a ChatMainController. Any other type makes the cast throw
        // ClassCastException.
        broadcaster.put(ignoreDuplication, id, response as ChatMainController)
    }

    override fun remove(id: String): ChatMainController? {
        return broadcaster.remove(id)
    }
}
