// Stand-in for the Sendbird Chat SDK's callback helper (obfuscated name m; not served; the repo's
// CoreUtils.runOnUiThread does the same but needs the SDK's stats and shaded OkHttp, so it stays
// out): e(handler, block) runs block(handler) on the main thread, and does nothing for a null
// handler.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

object m {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun <T> e(handler: T?, block: (T) -> Unit) {
        if (handler == null) return
        mainHandler.post { block(handler) }
    }
}
