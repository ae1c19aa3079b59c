package com.sendbird.android.channel

import com.sendbird.android.handler.b

/**
 * Reports a result without an error.
 *
 * This closure takes a handler instance and calls its `a(null)`.
 */
object A : (b) -> Unit {

    /**
     * Reports a result without an error to [handler].
     *
     * @param handler the handler instance from the listener.
     */
    override fun invoke(handler: b) {
        // A null argument signals success, so the handler must accept null.
        handler.a(null)
    }
}
