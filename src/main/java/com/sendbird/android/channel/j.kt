package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException

/**
 * Passes the message and the error to the given handler.
 */
class j(
    private val message: com.sendbird.android.message.O?,
    private val e: SendbirdException?
) : Function1<Any?, Unit?> {

    /**
     * The argument must be a handler.l; otherwise the cast throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        (o as com.sendbird.android.handler.l).a(message, e)
    }
}
