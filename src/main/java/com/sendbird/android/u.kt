package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

/**
 * Reports an [IllegalStateException] to the given handler, wrapped in a [SendbirdException]
 * with code 800100.
 *
 * @param exception [IllegalStateException] instance to be wrapped.
 */
class u(private val exception: IllegalStateException) :
    (InitResultHandler) -> Unit {
    override fun invoke(handler: InitResultHandler) {
        handler.onInitFailed(SendbirdException(800100, exception))
    }
}
