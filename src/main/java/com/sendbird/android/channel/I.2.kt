package com.sendbird.android.channel

import com.sendbird.android.handler.b

/**
 * Passes the error carried by a command response to the handler.
 *
 * @constructor Creates an instance with the related response.
 * @param response the response from the command.
 */
class I(
    private val response: com.sendbird.android.internal.utils.B
) : (b) -> Unit {
    override fun invoke(handler: b) {
        // The response must be an instance of z; any other B makes this cast throw
        // ClassCastException.
        handler.a((response as com.sendbird.android.internal.utils.z).a())
    }
}
