// Stand-in for the Sendbird SDK v3's FileMessage (not served): a file message. url points at the
// copy the loopback chat service keeps (a file: URI), or at the local file while pending.
package com.sendbird.android

class FileMessage internal constructor(
    channelUrl: String,
    messageId: Long,
    requestId: String,
    createdAt: Long,
    customType: String,
    data: String,
    parentMessageId: Long,
    sender: User?,
    sendingStatus: SendingStatus,
    val url: String,
    val name: String,
    val size: Int,
    /** The MIME type, e.g. "image/jpeg". */
    val type: String,
) : BaseMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, sendingStatus, "") {

    /** A thumbnail size asked for; the loopback service keeps the file itself and makes none. */
    class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)

    override fun withStatus(status: SendingStatus): FileMessage =
        FileMessage(channelUrl, messageId, requestId, createdAt, customType, data, parentMessageId, sender, status, url, name, size, type)
}
