// Stand-in for the Sendbird Chat SDK's application-state handler (obfuscated name d; not served;
// the repo's AppStateMonitor is its version for the networked ChatMainController and stays out):
// counts the app's started activities to know whether it is in the foreground, and tells the chat
// main when that changes. SendbirdChat registers it for the activity lifecycle callbacks.
package com.sendbird.android.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sendbird.android.internal.main.SendbirdChatMain
import java.util.concurrent.CopyOnWriteArrayList

class d : Application.ActivityLifecycleCallbacks {
    private var started = 0
    @Volatile
    private var foreground = false
    @Volatile
    private var autoBackgroundDetection = true
    private val listeners = CopyOnWriteArrayList<SendbirdChatMain>()

    /** Whether the app counts as in the foreground: always true while auto detection is off. */
    fun e(): Boolean = if (autoBackgroundDetection) foreground else true

    /** Marks the app as in the foreground now (InitParams.isForeground). */
    fun f() = setForeground(true)

    /** Turns automatic background detection on or off. */
    fun g(autoBackgroundDetection: Boolean) {
        this.autoBackgroundDetection = autoBackgroundDetection
    }

    fun h(listener: SendbirdChatMain) {
        listeners.addIfAbsent(listener)
    }

    fun i(listener: SendbirdChatMain) {
        listeners.remove(listener)
    }

    private fun setForeground(value: Boolean) {
        if (foreground == value) return
        foreground = value
        if (!autoBackgroundDetection) return
        for (l in listeners) if (value) l.onForeground() else l.onBackground()
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        setForeground(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) setForeground(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
