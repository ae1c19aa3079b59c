/*
 * Wraps one of two request-ID matchers as a Java Predicate for removeIf.
 */
package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage
import java.util.function.Predicate

class MessagePredicate(
    private val target: Any,
    private val mode: Int,
) : Predicate<BaseMessage> {
    override fun test(baseMessage: BaseMessage): Boolean {
        // Mode 0 expects a RemoveMessageMatcher and any other mode a DuplicateMessageMatcher; a
        // mismatch throws ClassCastException.
        return when (mode) {
            0 ->
                (target as RemoveMessageMatcher).invoke(baseMessage)
            else ->
                (target as DuplicateMessageMatcher).invoke(baseMessage)
        }
    }
}
