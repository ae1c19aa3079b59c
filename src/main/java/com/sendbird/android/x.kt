package com.sendbird.android

import com.sendbird.android.handler.j
import com.syrevo.app.android.chat.activity.ChatErrorHandler

/**
 * Calls the `c` callback of the given handler.
 */
object x : (j) -> Unit {

    /**
     * Calls the `c` callback of [handler].
     *
     * @param handler the handler from the listener.
     */
    override fun invoke(handler: j) {
        (handler as ChatErrorHandler).c()
    }
}
