package com.sendbird.android.channel

import com.sendbird.android.handler.CompletionHandler

/**
 * Reports a result without an error.
 *
 * This closure takes a handler instance and calls its `onResult(null)`.
 */
object A : (CompletionHandler) -> Unit {

    /**
     * Reports a result without an error to [handler].
     *
     * @param handler the handler instance from the listener.
     */
    override fun invoke(handler: CompletionHandler) {
        // A null argument signals success, so the handler must accept null.
        handler.onResult(null)
    }
}
