/*
 * Stateless singleton function that notifies a given handler by calling c().
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.handler.d

internal object j : (d) -> Unit {
    override fun invoke(handler: d) {
        handler.c()
    }
}
