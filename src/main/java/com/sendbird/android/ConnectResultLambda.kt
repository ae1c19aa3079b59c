package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.c
import com.sendbird.android.internal.log.h
import com.sendbird.android.user.A

/**
 * Delivers the captured user and error to a handler.c, logging the connect ID first.
 */
class ConnectResultLambda(
    val connectId: String,
    val user: A?,
    val e: SendbirdException?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val handler = (p1 as c)
        h.e("[$connectId] handler is called $user $e")
        handler.a(user, e)
    }
}
