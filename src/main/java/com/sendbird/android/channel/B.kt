package com.sendbird.android.channel

import com.sendbird.android.handler.b

/**
 * Passes the error carried by a command response to the handler.
 *
 * @constructor Creates an instance with the response from the command.
 * @param response the response from the command.
 */
class B(
    private val response: com.sendbird.android.internal.utils.B
) :
    (b) -> Unit {
    /**
     * Passes the error of [response] to [handler].
     *
     * @param handler the handler instance from the listener.
     */
    override fun invoke(handler: b) {
        // The response must be an instance of z; any other B makes this cast throw
        // ClassCastException before the handler is called.
        handler.a((response as com.sendbird.android.internal.utils.z).a())
    }
}
