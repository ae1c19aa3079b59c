package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.j
import com.sendbird.android.internal.utils.y
import com.syrevo.app.android.chat.activity.ChatErrorHandler
import kotlin.collections.P

/**
 * Reports a failed initialization to the given handler.
 *
 * The [exception] is wrapped in a [SendbirdException] with code 800100. Its message holds the
 * exception, its message and the data from [y.c].
 *
 * @param exception The error which occurred during initialization.
 */
class t(private val exception: Exception) : (j) -> Unit {
    /**
     * Only a ChatErrorHandler is accepted here; any other j makes this cast throw
     * ClassCastException. The original exception is also passed as the third constructor argument.
     */
    override fun invoke(handler: j) {
        (handler as ChatErrorHandler).a(
            SendbirdException(
                800100,
                "SendbirdChatMain initialize failed. $exception ${exception.message}\n" +
                        P.g(y.c()),
                exception
            )
        )
    }
}
