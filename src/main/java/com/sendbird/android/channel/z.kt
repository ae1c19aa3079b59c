package com.sendbird.android.channel

import com.syrevo.app.android.chat.activity.ChatEventHandler

/**
 * Only checks the handler's type; the callback itself does nothing.
 */
class z(
    private val channel: C): Function1<Any?, Unit> {
    /**
     * A non-ChatEventHandler argument makes this cast throw ClassCastException.
     */
    override fun invoke(o: Any?) {
        val handler: ChatEventHandler = o as ChatEventHandler
    }
}
