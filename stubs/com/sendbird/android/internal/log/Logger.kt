// Stand-in for the Sendbird Chat SDK's Logger (not served), with the members User.kt calls; it
// writes through the same logger as h.
package com.sendbird.android.internal.log

object Logger {
    @JvmStatic
    fun e(message: String?) = h.k(message)

    @JvmStatic
    fun logException(t: Throwable) = h.l(t)
}
