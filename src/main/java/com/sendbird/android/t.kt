package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.utils.TimeTracker

/**
 * Reports a failed initialization to the given handler.
 *
 * The [exception] is wrapped in a [SendbirdException] with code 800100. Its message holds the
 * exception, its message and the marks of [TimeTracker.getTimes].
 *
 * @param exception The error which occurred during initialization.
 */
class t(private val exception: Exception) : (InitResultHandler) -> Unit {
    /**
     * The original exception is also passed as the third constructor argument.
     */
    override fun invoke(handler: InitResultHandler) {
        handler.onInitFailed(
            SendbirdException(
                800100,
                "SendbirdChatMain initialize failed. $exception ${exception.message}\n" +
                        TimeTracker.getTimes(),
                exception
            )
        )
    }
}
