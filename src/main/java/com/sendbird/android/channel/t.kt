/*
 * Delivers a channel-load result, either a channel or an error, to the chat screen. It takes the
 * activity and callback out of the handler argument and passes them, with the result, to
 * NewChatBaseActivity.onChannelConnected.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.syrevo.app.android.chat.activity.ChatLoadCallbackHandler
import com.syrevo.app.android.chat.activity.NewChatBaseActivity

/**
 * Passes the channel and the error to the chat activity.
 */
class t
    ( private val channel: C?, private val e: SendbirdException? ) : Function1<Any?, Unit?> {

    override fun invoke(o: Any?) {
        val handler = o as com.sendbird.android.handler.i
        // The argument must be a ChatLoadCallbackHandler as well, or this cast throws
        // ClassCastException.
        val callbackHandler = handler as ChatLoadCallbackHandler
        NewChatBaseActivity.onChannelConnected(callbackHandler.activity, callbackHandler.callback, channel, e)
    }
}
