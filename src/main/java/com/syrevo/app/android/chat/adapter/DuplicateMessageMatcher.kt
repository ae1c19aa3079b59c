/*
 * Matches any message whose request ID equals the given message's; used to drop duplicates.
 */
package com.syrevo.app.android.chat.adapter

import com.sendbird.android.message.BaseMessage

class DuplicateMessageMatcher(
    private val message: BaseMessage,
) : Function1<BaseMessage, Boolean> {
    override fun invoke(baseMessage: BaseMessage): Boolean {
        return baseMessage.requestId == this.message.requestId
    }

}
