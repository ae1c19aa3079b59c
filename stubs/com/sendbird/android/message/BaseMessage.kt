// Stand-in for the Sendbird Chat SDK's BaseMessage (not served): a message of a channel as the
// loopback chat service stores it, or a pending copy the client made while sending.
package com.sendbird.android.message

import com.sendbird.android.internal.loopback.LoopbackChat
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.user.User
import com.google.gson.JsonObject

abstract class BaseMessage internal constructor(
    val channelUrl: String,
    /** 0 until the service has stored the message. */
    val messageId: Long,
    /** Set by the sender, so a pending message and its stored copy can be matched. */
    val requestId: String,
    val createdAt: Long,
    val customType: String,
    val data: String,
    val parentMessageId: Long,
    val sender: User?,
    sendingStatus: SendStatus,
    /** The text of a user or admin message; empty for a file message. */
    val message: String,
) {
    var sendingStatus: SendStatus = sendingStatus
        internal set

    /** The message this one replies to, when it is still in the channel. */
    var parentMessage: BaseMessage? = null
        internal set

    /** Messages are never edited on the loopback service, so this stays 0. */
    val updatedAt: Long = 0L

    internal abstract fun withStatus(status: SendStatus): BaseMessage

    override fun toString(): String =
        "${javaClass.simpleName}(messageId=$messageId, requestId=$requestId, channelUrl=$channelUrl, " +
            "createdAt=$createdAt, sendingStatus=$sendingStatus, message=$message)"

    internal companion object {
        internal fun user(context: ClientContext, userId: String?): User? {
            if (userId == null) return null
            val stored = LoopbackChat.user(userId)
            val json = JsonObject().apply {
                addProperty("user_id", userId)
                addProperty("nickname", stored?.nickname ?: "")
                addProperty("profile_url", stored?.profileUrl ?: "")
            }
            return User(context, json)
        }

        /** The client-side message for a stored one, with its parent when withParent is set. */
        internal fun from(stored: LoopbackChat.StoredMessage, context: ClientContext, withParent: Boolean = true): BaseMessage {
            val sender = user(context, stored.senderId)
            val message = when (stored.type) {
                "FILE" -> FileMessage(
                    stored.channelUrl, stored.messageId, stored.requestId, stored.createdAt, stored.customType,
                    stored.data, stored.parentMessageId, sender, SendStatus.SUCCEEDED,
                    stored.fileUrl, stored.fileName, stored.fileSize, stored.mimeType
                )
                "ADMM" -> AdminMessage(
                    stored.channelUrl, stored.messageId, stored.createdAt, stored.customType, stored.data, stored.text
                )
                else -> UserMessage(
                    stored.channelUrl, stored.messageId, stored.requestId, stored.createdAt, stored.customType,
                    stored.data, stored.parentMessageId, sender, SendStatus.SUCCEEDED, stored.text
                )
            }
            if (withParent && stored.parentMessageId != 0L) {
                LoopbackChat.messagesIn(stored.channelUrl).firstOrNull { it.messageId == stored.parentMessageId }
                    ?.let { message.parentMessage = from(it, context, withParent = false) }
            }
            return message
        }
    }
}
