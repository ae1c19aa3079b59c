// Stand-in for the Sendbird Chat SDK's older preference store (obfuscated name y; not served).
// SendbirdChat.init copies the app id, API host and SQLCipher flag from it into AppLifecyclePrefs
// when present, and clears it with the cache. Backed by its own SharedPreferences file; nothing in
// this app writes to it.
package com.sendbird.android.internal.caching

import android.content.Context
import android.content.SharedPreferences

object y {
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun h(context: Context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE)
        }
    }

    /** The string stored under key, or null. */
    @JvmStatic
    fun g(key: String): String? = preferences?.let { if (it.contains(key)) it.getString(key, "") else null }

    /** The flag stored under key, or null. */
    @JvmStatic
    fun d(key: String): Boolean? = preferences?.let { if (it.contains(key)) it.getBoolean(key, false) else null }

    /** Clears the store. */
    @JvmStatic
    fun b() {
        preferences?.edit()?.clear()?.apply()
    }

    /** Clears the store once the cache database is deleted. */
    @JvmStatic
    fun c() = b()
}
