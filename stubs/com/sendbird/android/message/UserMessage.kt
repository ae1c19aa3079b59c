// Stand-in for the Sendbird Chat SDK's UserMessage (not served): a text message.
package com.sendbird.android.message

import com.sendbird.android.user.User

class UserMessage internal constructor(
    channelUrl: String,
    messageId: Long,
    requestId: String,
    createdAt: Long,
    customType: String,
    data: String,
    parentMessageId: Long,
    sender: User?,
    sendingStatus: SendStatus,
    message: String,
) : BaseMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, sendingStatus, message) {

    override fun withStatus(status: SendStatus): UserMessage =
        UserMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, status, message)
            .also { it.parentMessage = parentMessage }
}
