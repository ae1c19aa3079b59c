/*
 * Routes a Sendbird message-list result back to the chat activity, using a kind flag set by the
 * constructor to pick the callback and the type of the stored payload.
 */
package com.syrevo.app.android.chat.activity

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

class MessageListQueryHandler : com.sendbird.android.handler.BaseMessagesHandler {
    private val kind: Int
    private val activity: NewChatBaseActivity
    private val payload: Any

    /**
     * Kind 0: the payload is the callback that is passed on to onNextMessagesLoaded.
     */
    constructor(activity: NewChatBaseActivity, payload: () -> Unit) {
        this.kind = 0
        this.activity = activity
        this.payload = payload
    }

    /**
     * Kind 1: payload is a user message; timestamp is not stored.
     */
    constructor(activity: NewChatBaseActivity, timestamp: Long, payload: com.sendbird.android.message.UserMessage) {
        this.kind = 1
        this.activity = activity
        this.payload = payload
    }

    override fun onResult(messages: MutableList<BaseMessage>?, e: SendbirdException?) {
        // The casts hold because each constructor pairs its kind with its payload type; any kind
        // other than 0 is treated as a user message.
        when(this.kind) {
            0 -> this.activity.onNextMessagesLoaded(
                this.payload as Function0<Unit>,
                messages,
                e
            )
            else -> this.activity.onMessagesAroundLoaded(
                this.payload as com.sendbird.android.message.UserMessage,
                messages,
                e
            )
        }
    }
}
