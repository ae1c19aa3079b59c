// Stand-in for the Sendbird Chat SDK's AdminMessage (not served): a message from the service
// itself, with no sender.
package com.sendbird.android.message

class AdminMessage internal constructor(
    channelUrl: String,
    messageId: Long,
    createdAt: Long,
    customType: String,
    data: String,
    message: String,
) : BaseMessage(channelUrl, messageId, "", createdAt, customType, data, 0L, null, SendStatus.SUCCEEDED, message) {

    override fun withStatus(status: SendStatus): AdminMessage = this
}
