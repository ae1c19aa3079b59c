// Stand-in for the Sendbird SDK v3's UserMessage (not served): a text message.
package com.sendbird.android

class UserMessage internal constructor(
    channelUrl: String,
    messageId: Long,
    requestId: String,
    createdAt: Long,
    customType: String,
    data: String,
    parentMessageId: Long,
    sender: User?,
    sendingStatus: SendingStatus,
    message: String,
) : BaseMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, sendingStatus, message) {

    override fun withStatus(status: SendingStatus): UserMessage =
        UserMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, status, message)
}
