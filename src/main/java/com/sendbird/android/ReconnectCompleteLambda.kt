package com.sendbird.android

import com.syrevo.app.android.chat.activity.ChatErrorHandler

/**
 * Ignores its argument and calls b() on the captured handler.
 */
class ReconnectCompleteLambda(
    val handler: ChatErrorHandler,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handler.b()
    }
}
