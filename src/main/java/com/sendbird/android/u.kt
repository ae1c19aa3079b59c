package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.j
import com.syrevo.app.android.chat.activity.ChatErrorHandler

/**
 * Reports an [IllegalStateException] to the given handler, wrapped in a [SendbirdException]
 * with code 800100.
 *
 * @param exception [IllegalStateException] instance to be wrapped.
 */
class u(private val exception: IllegalStateException) :
    (j) -> Unit {
    /**
     * Only a ChatErrorHandler is accepted; any other handler makes this cast throw
     * ClassCastException before anything is reported.
     */
    override fun invoke(handler: j) {
        (handler as ChatErrorHandler).a(SendbirdException(800100, exception))
    }
}
