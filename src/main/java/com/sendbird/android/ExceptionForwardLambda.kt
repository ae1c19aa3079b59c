package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

/**
 * Passes the fixed exception to a callback, which must be a CompletionHandler.
 */
class ExceptionForwardLambda(
    val exception: SendbirdException,
) : (Any?) -> Unit {

    override fun invoke(cb: Any?) {
        (cb as CompletionHandler).onResult(exception)
    }
}
