/*
 * invoke throws whatever android.support.v4.media.k.h returns for its argument, so the Nothing
 * return type holds.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class ErrorThrower(
    private val failedMessage: BaseMessage
) : Function1<Any?, Nothing> {
    override fun invoke(it: Any?): Nothing {
        throw android.support.v4.media.k.h(it)
    }
}
