package com.sendbird.android

import com.sendbird.android.handler.DisconnectHandler

/**
 * Calls onDisconnected() on a DisconnectHandler. Other argument types throw ClassCastException.
 */
object NoArgCallbackLambda : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        (arg0 as DisconnectHandler).onDisconnected()
    }
}
