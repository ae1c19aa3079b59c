package com.sendbird.android

import com.sendbird.android.handler.e

/**
 * Calls a() on a handler.e. Other argument types throw ClassCastException.
 */
object NoArgCallbackLambda : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        (arg0 as e).a()
    }
}
