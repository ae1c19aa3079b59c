/*
 * A predicate that matches any message whose h() equals that of the captured head message.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

@JvmInline
internal value class g(private val head: BaseMessage) : (BaseMessage) -> Boolean {
    override fun invoke(other: BaseMessage): Boolean = other.h() == head.h()
}
