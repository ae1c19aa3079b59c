/*
 * Calls a(message, null) on whatever data.e() returns, and does nothing when e() returns null.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.channel.a1
import com.sendbird.android.message.j

internal class D(private val data: a1, private val message: j) : () -> Unit {
    override fun invoke() {
        data.e()?.a(message, null)
    }
}
