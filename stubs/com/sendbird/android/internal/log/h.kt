// Stand-in for the Sendbird Chat SDK's internal logger (obfuscated name h; not served), with the
// members SendbirdChat and its helper lambdas call. Lines at or above the set level go to logcat
// under the tag "SendbirdChat".
package com.sendbird.android.internal.log

import android.util.Log
import com.sendbird.android.LogLevel

object h {
    private const val TAG = "SendbirdChat"

    @Volatile
    private var level: g = g.WARN

    /** The current level. */
    @JvmStatic
    fun m(): g = level

    /** Sets the level from the public LogLevel. */
    @JvmStatic
    fun t(logLevel: LogLevel) {
        level = when (logLevel) {
            LogLevel.VERBOSE -> g.VERBOSE
            LogLevel.DEBUG -> g.DEBUG
            LogLevel.INFO -> g.INFO
            LogLevel.WARN -> g.WARN
            LogLevel.ERROR -> g.ERROR
            LogLevel.NONE -> g.NONE
        }
    }

    private fun log(at: g, priority: Int, message: String?, t: Throwable? = null) {
        if (at.order < level.order) return
        Log.println(priority, TAG, (message ?: "null") + if (t != null) "\n" + Log.getStackTraceString(t) else "")
    }

    /** Internal detail, with String.format arguments. */
    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        log(g.DEV, Log.VERBOSE, if (args.isEmpty() || message == null) message else String.format(message, *args))
    }

    /** Debug. */
    @JvmStatic
    fun b(message: String?) = log(g.DEBUG, Log.DEBUG, message)

    /** Info. */
    @JvmStatic
    fun o(message: String?) = log(g.INFO, Log.INFO, message)

    /** Warning. */
    @JvmStatic
    fun w(message: String?) = log(g.WARN, Log.WARN, message)

    /** Error. */
    @JvmStatic
    fun k(message: String?) = log(g.ERROR, Log.ERROR, message)

    /** A caught throwable. */
    @JvmStatic
    fun l(t: Throwable) = log(g.ERROR, Log.ERROR, t.toString(), t)
}
