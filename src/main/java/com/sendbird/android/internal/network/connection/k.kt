/*
 * Stateless singleton function that takes a handler and leaves it untouched.
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.handler.d

internal object k : (d) -> Unit {
    override fun invoke(handler: d) {
        // nothing to notify
    }
}
