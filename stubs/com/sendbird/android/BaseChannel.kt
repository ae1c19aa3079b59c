// Stand-in for the Sendbird SDK v3's BaseChannel (not served): sending into a channel of the
// loopback chat service as the user connected through SendBird. The pending message comes back
// at once; the handler gets the stored message (or a failed copy and the error) on the main
// thread.
package com.sendbird.android

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import com.sendbird.android.internal.loopback.LoopbackChat
import java.io.File
import java.util.concurrent.atomic.AtomicLong

abstract class BaseChannel internal constructor(val url: String) {

    fun interface SendUserMessageHandler {
        fun onSent(message: UserMessage?, e: SendBirdException?)
    }

    fun interface SendFileMessageHandler {
        fun onSent(message: FileMessage?, e: SendBirdException?)
    }

    fun interface GetMessagesHandler {
        fun onResult(messages: MutableList<BaseMessage>?, e: SendBirdException?)
    }

    enum class MessageTypeFilter(internal val value: String) { ALL(""), USER("MESG"), FILE("FILE") }

    fun sendUserMessage(params: UserMessageParams, handler: SendUserMessageHandler?): UserMessage {
        val pending = UserMessage(
            url, 0L, nextRequestId(), System.currentTimeMillis(), "", params.data ?: "", params.parentId,
            SendBird.getCurrentUser(), BaseMessage.SendingStatus.PENDING, params.text
        )
        send(pending, { m, e -> handler?.onSent(m as UserMessage, e) }) { userId ->
            LoopbackChat.sendUserMessage(url, userId, params.text, "", params.data ?: "", params.parentId, pending.requestId)
        }
        return pending
    }

    fun sendFileMessage(params: FileMessageParams, handler: SendFileMessageHandler?): FileMessage {
        val file = params.file
        return sendFile(file, params.fileName ?: file?.name ?: "", params.mimeType, file?.length()?.toInt() ?: 0, "", "", handler)
    }

    /**
     * thumbnailSizes is ignored in this stub, whereas the Sendbird SDK asks its server to make
     * thumbnails of those sizes.
     */
    fun sendFileMessage(
        file: File, name: String?, type: String?, size: Int, data: String?, customType: String?,
        thumbnailSizes: List<FileMessage.ThumbnailSize>?, handler: SendFileMessageHandler?,
    ): FileMessage = sendFile(file, name ?: file.name, type, size, data ?: "", customType ?: "", handler)

    private fun sendFile(
        file: File?, name: String, type: String?, size: Int, data: String, customType: String,
        handler: SendFileMessageHandler?,
    ): FileMessage {
        val mime = type?.takeIf { it.isNotEmpty() }
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
        val pending = FileMessage(
            url, 0L, nextRequestId(), System.currentTimeMillis(), customType, data, 0L, SendBird.getCurrentUser(),
            BaseMessage.SendingStatus.PENDING, file?.let { Uri.fromFile(it).toString() } ?: "", name, size, mime
        )
        send(pending, { m, e -> handler?.onSent(m as FileMessage, e) }) { userId ->
            if (file == null) throw LoopbackChat.ChatError(800110, "file shouldn't be null.")
            LoopbackChat.sendFileMessage(url, userId, file, name, size, mime, customType, data, 0L, pending.requestId)
        }
        return pending
    }

    private fun send(
        pending: BaseMessage,
        deliver: (BaseMessage, SendBirdException?) -> Unit,
        store: (String) -> LoopbackChat.StoredMessage,
    ) {
        // The message is stored synchronously on the calling thread before the pending copy is
        // returned, unlike the Sendbird SDK, which sends in the background; only the handler call
        // is posted to the main thread.
        val result = try {
            val userId = SendBird.requireUserId("send a message")
            BaseMessage.from(store(userId)) to null
        } catch (e: LoopbackChat.ChatError) {
            pending.withStatus(BaseMessage.SendingStatus.FAILED) to SendBirdException(e.message, e.code)
        }
        mainHandler.post { deliver(result.first, result.second) }
    }

    internal companion object {
        private val requestIdSeed = AtomicLong(System.currentTimeMillis())
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun nextRequestId(): String = requestIdSeed.incrementAndGet().toString()
    }
}
