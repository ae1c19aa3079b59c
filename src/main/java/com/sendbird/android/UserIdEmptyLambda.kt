package com.sendbird.android

import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.internal.log.h

/**
 * Fails a ConnectHandler with a null user and a userId-empty argument error.
 */
object UserIdEmptyLambda : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        val exception = (arg0 as ConnectHandler)
            .run { SendbirdInvalidArgumentsException("userId is empty.") }
        h.w(exception.message)
        arg0.onConnected(null, exception)
    }
}
