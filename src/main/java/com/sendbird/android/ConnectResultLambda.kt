package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.internal.log.h
import com.sendbird.android.user.User

/**
 * Delivers the captured user and error to a ConnectHandler, logging the connect ID first.
 */
class ConnectResultLambda(
    val connectId: String,
    val user: User?,
    val e: SendbirdException?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val handler = (p1 as ConnectHandler)
        h.e("[$connectId] handler is called $user $e")
        handler.onConnected(user, e)
    }
}
