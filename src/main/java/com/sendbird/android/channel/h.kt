package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException

/**
 * Passes the messages and the error to the given handler.
 */
class h(private val messages: List<com.sendbird.android.message.BaseMessage>,  private val e: SendbirdException?) : Function1<Object?, Unit?> {

    /**
     * The argument must be a handler.a; otherwise the cast throws ClassCastException.
     */
    override fun invoke(o: Object?) {
        (o as com.sendbird.android.handler.BaseMessagesHandler).onResult(messages, e)
    }
}
