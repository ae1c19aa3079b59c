// Stand-in for the Sendbird SDK v3's UserMessageParams (not served): a text message to send.
package com.sendbird.android

class UserMessageParams {
    internal var text: String = ""
    internal var parentId: Long = 0L
    var data: String? = null

    fun setMessage(message: String): UserMessageParams = apply { text = message }

    fun setParentMessageId(parentMessageId: Long): UserMessageParams = apply { parentId = parentMessageId }
}
