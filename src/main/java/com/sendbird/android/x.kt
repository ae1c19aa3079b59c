package com.sendbird.android

import com.sendbird.android.handler.InitResultHandler

/**
 * Calls the `c` callback of the given handler.
 */
object x : (InitResultHandler) -> Unit {

    /**
     * Calls the `c` callback of [handler].
     *
     * @param handler the handler from the listener.
     */
    override fun invoke(handler: InitResultHandler) {
        handler.onMigrationStarted()
    }
}
