package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException

/**
 * Passes the message and the error to the given handler.
 */
class i(private val message: com.sendbird.android.message.UserMessage?,  private val e: SendbirdException?) : Function1<Object?, Unit?> {

    /**
     * The argument must be a UserMessageHandler; otherwise the cast throws ClassCastException.
     */
    override fun invoke(o: Object?) {
        (o as com.sendbird.android.handler.UserMessageHandler).onResult(message, e)
    }
}
