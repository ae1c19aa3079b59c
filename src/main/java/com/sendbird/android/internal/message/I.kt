/*
 * Calls the handler's a with null and the result's a() value, cast to O; a cast throws if the
 * result isn't an A or its value isn't an O.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.handler.l
import com.sendbird.android.internal.utils.B
import com.sendbird.android.internal.utils.A
import com.sendbird.android.message.O

internal class I(
    private val handler: l?,
    private val result: B,
) : () -> Unit {
    override fun invoke() {
        // With a null handler the argument is never evaluated, so no cast is attempted.
        handler?.a((result as A<*>).a() as O, null)
    }
}
