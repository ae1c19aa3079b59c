/*
 * Stateless singleton function that notifies a given handler by calling b().
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.handler.d

internal object l : (d) -> Unit {
    override fun invoke(handler: d) {
        handler.b()
    }
}
