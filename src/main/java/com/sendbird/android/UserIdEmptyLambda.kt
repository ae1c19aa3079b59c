package com.sendbird.android

import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.c
import com.sendbird.android.internal.log.h

/**
 * Fails a handler.c callback with a null user and a userId-empty argument error.
 */
object UserIdEmptyLambda : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        val exception = (arg0 as c)
            .run { SendbirdInvalidArgumentsException("userId is empty.") }
        h.w(exception.message)
        arg0.a(null, exception)
    }
}
