package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

/**
 * Reports to the given handler that the current init process was interrupted by a consecutive
 * `SendbirdChat.init()` call.
 *
 * The handler receives a [SendbirdException] with code 800100 wrapping an
 * [IllegalStateException] with a corresponding `message` value.
 */
object w : (InitResultHandler) -> Unit {

    /**
     * Passes the interruption error to [handler].
     *
     * @param handler the handler from the listener.
     */
    override fun invoke(handler: InitResultHandler) {
        handler.onInitFailed(
            SendbirdException(
                800100,
                IllegalStateException("ChatMainExecutor is disabled. Current init process interrupted from consecutive SendbirdChat.init() call.")
            )
        )
    }
}
