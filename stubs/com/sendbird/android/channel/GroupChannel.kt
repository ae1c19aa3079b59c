// Stand-in for the Sendbird Chat SDK's GroupChannel (not served): a channel of the loopback chat
// service, seen by the user connected through SendbirdChat. Every call goes to LoopbackChat;
// results come back through the handlers on the main thread.
package com.sendbird.android.channel

import android.webkit.MimeTypeMap
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GetGroupChannelHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.log.h
import com.sendbird.android.internal.loopback.LoopbackChat
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.utils.m
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import java.util.concurrent.atomic.AtomicLong

class GroupChannel internal constructor(val url: String) {

    /** Members typing now, other than the current user. */
    val typingUsers: List<User>
        get() {
            val main = SendbirdChat.requireChatMain(true)
            return LoopbackChat.typingUsers(url, main.currentUserId)
                .mapNotNull { BaseMessage.user(main.context, it.userId) }
        }

    /** Runs call as the connected user, turning a refusal into a SendbirdException. */
    private fun <T> asCurrentUser(action: String, call: (SendbirdChatMain, String) -> T): T {
        val main = SendbirdChat.requireChatMain(true)
        val userId = main.currentUserId
            ?: throw SendbirdException("Connection must be made before you $action.", 800101)
        try {
            return call(main, userId)
        } catch (e: LoopbackChat.ChatError) {
            throw SendbirdException(e.message, e.code)
        }
    }

    /**
     * Loads up to params.previousResultSize messages before ts and params.nextResultSize after it
     * (Long.MAX_VALUE gives the latest page), oldest first unless params.reverse.
     */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        try {
            val messages = asCurrentUser("load messages") { main, userId ->
                LoopbackChat.messages(
                    url, userId, ts, params.previousResultSize, params.nextResultSize, params.inclusive,
                    params.reverse, params.messageTypeFilter.value
                ).map { BaseMessage.from(it, main.context, params.messagePayloadFilter.includeParentMessageInfo) }
            }
            m.e(handler) { it.onResult(messages, null) }
        } catch (e: SendbirdException) {
            m.e(handler) { it.onResult(null, e) }
        }
    }

    /**
     * Returns the pending message at once; handler later gets the stored message, or a failed copy
     * of the pending one with the error.
     */
    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val main = SendbirdChat.requireChatMain(true)
        val pending = UserMessage(
            url, 0L, nextRequestId(), System.currentTimeMillis(), params.customType, params.data,
            params.parentMessageId, main.context.currentUser, SendStatus.PENDING, params.message
        )
        send(pending, handler) { userId ->
            LoopbackChat.sendUserMessage(
                url, userId, params.message, params.customType, params.data, params.parentMessageId, pending.requestId
            )
        }
        return pending
    }

    /** Sends a failed text message again under the same request id. */
    fun resendMessage(message: UserMessage, handler: UserMessageHandler?): UserMessage {
        val pending = message.withStatus(SendStatus.PENDING)
        send(pending, handler) { userId ->
            LoopbackChat.sendUserMessage(
                url, userId, message.message, message.customType, message.data, message.parentMessageId, message.requestId
            )
        }
        return pending
    }

    /** Like sendUserMessage, for a file; the service keeps a copy of the file. */
    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val main = SendbirdChat.requireChatMain(true)
        val file = params.file
        val name = params.fileName ?: file?.name ?: ""
        val type = params.mimeType?.takeIf { it.isNotEmpty() }
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
        val size = params.fileSize ?: file?.length()?.toInt() ?: 0
        val pending = FileMessage(
            url, 0L, nextRequestId(), System.currentTimeMillis(), params.customType, params.data,
            params.parentMessageId, main.context.currentUser, SendStatus.PENDING,
            file?.let { android.net.Uri.fromFile(it).toString() } ?: "", name, size, type
        )
        send(pending, handler) { userId ->
            if (file == null) throw SendbirdInvalidArgumentsException("file shouldn't be null.")
            LoopbackChat.sendFileMessage(
                url, userId, file, name, size, type, params.customType, params.data, params.parentMessageId,
                pending.requestId
            )
        }
        return pending
    }

    private fun <M : BaseMessage, H> send(pending: M, handler: H?, store: (String) -> LoopbackChat.StoredMessage) {
        try {
            val sent = asCurrentUser("send a message") { main, userId ->
                BaseMessage.from(store(userId), main.context)
            }
            m.e(handler) { deliver(it, sent, null) }
        } catch (e: SendbirdException) {
            h.w("send failed: ${e.message}")
            val failed = pending.withStatus(SendStatus.FAILED)
            m.e(handler) { deliver(it, failed, e) }
        }
    }

    private fun deliver(handler: Any?, message: BaseMessage, e: SendbirdException?) {
        when (handler) {
            is UserMessageHandler -> handler.onResult(message as UserMessage, e)
            is FileMessageHandler -> handler.onResult(message as FileMessage, e)
        }
    }

    /** Marks every message of the channel read by the current user. */
    fun markAsRead(handler: CompletionHandler?) {
        try {
            asCurrentUser("mark messages as read") { _, userId -> LoopbackChat.markAsRead(url, userId) }
            m.e(handler) { it.onResult(null) }
        } catch (e: SendbirdException) {
            m.e(handler) { it.onResult(e) }
        }
    }

    fun startTyping() = setTyping(true)

    fun endTyping() = setTyping(false)

    private fun setTyping(typing: Boolean) {
        try {
            asCurrentUser("type") { _, userId -> LoopbackChat.setTyping(url, userId, typing) }
        } catch (e: SendbirdException) {
            h.w(e.message)
        }
    }

    /** Members other than the sender that have not read the message yet. */
    fun getUnreadMemberCount(message: BaseMessage): Int =
        LoopbackChat.unreadMemberCount(url, message.createdAt, message.sender?.userId)

    /** Members other than the sender that the message has not reached yet. */
    fun getUndeliveredMemberCount(message: BaseMessage): Int =
        LoopbackChat.undeliveredMemberCount(url, message.createdAt, message.sender?.userId)

    override fun equals(other: Any?): Boolean = other is GroupChannel && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "GroupChannel(url='$url')"

    companion object {
        private val requestIdSeed = AtomicLong(System.currentTimeMillis())

        private fun nextRequestId(): String = requestIdSeed.incrementAndGet().toString()

        /**
         * The channel with this URL, which the current user joins. The service opens a channel for
         * a URL it does not know yet.
         */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GetGroupChannelHandler) {
            if (channelUrl.isEmpty()) {
                val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                h.w(exception.message)
                m.e(handler) { it.onResult(null, exception) }
                return
            }
            val main = SendbirdChat.requireChatMain(true)
            val userId = main.currentUserId
            if (userId == null) {
                val exception = SendbirdException("Connection must be made before you get the channel.", 800101)
                m.e(handler) { it.onResult(null, exception) }
                return
            }
            LoopbackChat.openChannel(channelUrl, userId)
            val channel = main.db.channel(channelUrl)
            m.e(handler) { it.onResult(channel, null) }
        }
    }
}
