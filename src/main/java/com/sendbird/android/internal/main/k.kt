/*
 * Adapts a three-argument callback onto the static l.d, with the held l as receiver; context, a
 * possibly null body and the callback pass through unchanged.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.exception.SendbirdException

internal class k(
    private val receiver: l
) : (String, List<Any?>?, (SendbirdException?) -> Unit) -> Unit {

    override fun invoke(
        context: String,
        body: List<Any?>?,
        callback: (SendbirdException?) -> Unit
    ) {
        l.d(receiver, context, body, callback)
    }
}
