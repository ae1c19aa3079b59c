// Stand-in for the Sendbird SDK v3's BaseMessage (not served): a message of a channel as the
// loopback chat service stores it, or a pending copy the client made while sending.
package com.sendbird.android

import com.sendbird.android.internal.loopback.LoopbackChat

abstract class BaseMessage internal constructor(
    val channelUrl: String,
    /** 0 until the service has stored the message. */
    val messageId: Long,
    val requestId: String,
    val createdAt: Long,
    val customType: String,
    val data: String,
    val parentMessageId: Long,
    val sender: User?,
    sendingStatus: SendingStatus,
    /** The text of a user message; empty for a file message. */
    val message: String,
) {
    enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

    var sendingStatus: SendingStatus = sendingStatus
        internal set

    internal abstract fun withStatus(status: SendingStatus): BaseMessage

    override fun toString(): String =
        "${javaClass.simpleName}(messageId=$messageId, requestId=$requestId, sendingStatus=$sendingStatus)"

    internal companion object {
        fun from(stored: LoopbackChat.StoredMessage): BaseMessage {
            val sender = User.of(stored.senderId)
            return if (stored.type == "FILE") {
                FileMessage(
                    stored.channelUrl, stored.messageId, stored.requestId, stored.createdAt, stored.customType,
                    stored.data, stored.parentMessageId, sender, SendingStatus.SUCCEEDED,
                    stored.fileUrl, stored.fileName, stored.fileSize, stored.mimeType
                )
            } else {
                UserMessage(
                    stored.channelUrl, stored.messageId, stored.requestId, stored.createdAt, stored.customType,
                    stored.data, stored.parentMessageId, sender, SendingStatus.SUCCEEDED, stored.text
                )
            }
        }
    }
}
