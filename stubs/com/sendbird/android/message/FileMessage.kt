// Stand-in for the Sendbird Chat SDK's FileMessage (not served): a file message. url points at the
// copy the loopback chat service keeps (a file: URI), or at the local file while pending.
package com.sendbird.android.message

import com.sendbird.android.user.User

class FileMessage internal constructor(
    channelUrl: String,
    messageId: Long,
    requestId: String,
    createdAt: Long,
    customType: String,
    data: String,
    parentMessageId: Long,
    sender: User?,
    sendingStatus: SendStatus,
    val url: String,
    val name: String,
    val size: Int,
    /** The MIME type, e.g. "image/jpeg" or "audio/3gpp". */
    val type: String,
) : BaseMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, sendingStatus, "") {

    override fun withStatus(status: SendStatus): FileMessage =
        FileMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, status, url, name, size, type)
            .also { it.parentMessage = parentMessage }
}
