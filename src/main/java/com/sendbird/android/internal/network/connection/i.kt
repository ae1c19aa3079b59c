/*
 * Function object that notifies a given handler by calling its a() method.
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.handler.d

internal class i(
    private val connectionStateManager: n
) : (d) -> Unit {
    override fun invoke(handler: d) {
        handler.a()
    }
}
