package com.sendbird.android

import com.sendbird.android.handler.j
import com.syrevo.app.android.chat.activity.ChatErrorHandler

/**
 * Calls the `b` callback of the given handler.
 */
object v : (j) -> Unit {

    /**
     * Calls the `b` callback of [handler].
     *
     * @param handler the handler from the listener.
     */
    override fun invoke(handler: j) {
        (handler as ChatErrorHandler).b()
    }
}
