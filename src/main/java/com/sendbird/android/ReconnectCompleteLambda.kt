package com.sendbird.android

import com.sendbird.android.handler.InitResultHandler

/**
 * Ignores its argument and calls onInitSucceed() on the captured handler.
 */
class ReconnectCompleteLambda(
    val handler: InitResultHandler,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handler.onInitSucceed()
    }
}
