package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

/**
 * Passes a [SendbirdException] to the handler.
 *
 * @constructor Creates an instance with the exception to report.
 * @param exception an exception instance to be returned in the completion handler.
 */
class K(private val exception: SendbirdException) :
    (CompletionHandler) -> Unit {
    override fun invoke(handler: CompletionHandler) {
        // Every invocation passes the same stored exception instance to the handler.
        handler.onResult(exception)
    }
}
