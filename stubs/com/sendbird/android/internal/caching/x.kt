// Stand-in for the Sendbird Chat SDK's preference task (obfuscated name x; not served), with the
// one kind AppLifecyclePrefs.initialize submits: kind 1 opens the app-lifecycle preferences.
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.pref.AppLifecyclePrefs

class x(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> AppLifecyclePrefs.initPreferences(context)
            else -> throw IllegalArgumentException("Unknown preference task $kind")
        }
    }
}
