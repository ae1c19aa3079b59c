package com.sendbird.android

import com.sendbird.android.handler.InitResultHandler

/**
 * Calls the `b` callback of the given handler.
 */
object v : (InitResultHandler) -> Unit {

    /**
     * Calls the `b` callback of [handler].
     *
     * @param handler the handler from the listener.
     */
    override fun invoke(handler: InitResultHandler) {
        handler.onInitSucceed()
    }
}
