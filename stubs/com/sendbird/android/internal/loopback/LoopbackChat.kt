// Stand-in for the Sendbird chat server (its REST API and WebSocket): a small in-process chat
// service that holds users, group channels by URL, their messages, read and delivery marks and
// typing state in memory, and pushes events to the connected sessions on the main thread. The v4
// stand-in (SendbirdChatMain, GroupChannel) and the v3 stand-in (SendBird, GroupChannel in
// com.sendbird.android) both talk to it. Tests and the start runner play the other side (the
// astrologer) through registerUser and postAsOtherSide.
package com.sendbird.android.internal.loopback

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

object LoopbackChat {

    /** A chat user as the service knows it. */
    class StoredUser(val userId: String, var nickname: String, var profileUrl: String)

    /** One stored message. type is "MESG", "FILE" or "ADMM", as on the wire. */
    class StoredMessage(
        val messageId: Long,
        val channelUrl: String,
        val type: String,
        val senderId: String?,
        val text: String,
        val customType: String,
        val data: String,
        val parentMessageId: Long,
        val requestId: String,
        val createdAt: Long,
        val fileUrl: String = "",
        val fileName: String = "",
        val fileSize: Int = 0,
        val mimeType: String = "",
    )

    class StoredChannel {
        val members = LinkedHashSet<String>()
        val messages = ArrayList<StoredMessage>()
        /** Time up to which each member has read, and up to which messages reached each member. */
        val readUpTo = HashMap<String, Long>()
        val deliveredUpTo = HashMap<String, Long>()
        val typing = LinkedHashSet<String>()
    }

    /** What a connected session hears. */
    interface Session {
        val userId: String
        fun onMessageReceived(channelUrl: String, message: StoredMessage)
        fun onReadStatusUpdated(channelUrl: String)
        fun onDeliveryStatusUpdated(channelUrl: String)
        fun onTypingStatusUpdated(channelUrl: String)
    }

    /** A refused request, with the server's error code. */
    class ChatError(val code: Int, message: String) : Exception(message)

    private val lock = Any()
    private val users = HashMap<String, StoredUser>()
    /** Access tokens the other side registered; a user without one connects with any token. */
    private val tokens = HashMap<String, String>()
    private val channels = LinkedHashMap<String, StoredChannel>()
    private val sessions = ArrayList<Session>()
    private var lastMessageId = 0L
    private var lastTimestamp = 0L
    private var fileDir: File? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Where sent files are kept (the "uploaded" copies). Set from the client's context. */
    fun useFileDirectory(dir: File) {
        synchronized(lock) {
            if (fileDir == null) fileDir = dir
        }
    }

    private fun now(): Long {
        // Strictly increasing, so messages sent in the same millisecond keep their order.
        val t = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
        lastTimestamp = t
        return t
    }

    private fun userOf(userId: String): StoredUser =
        users.getOrPut(userId) { StoredUser(userId, "", "") }

    fun user(userId: String): StoredUser? = synchronized(lock) { users[userId] }

    /** Checks the user id and access token, then returns the user. */
    fun connect(userId: String, accessToken: String?): StoredUser {
        synchronized(lock) {
            if (userId.isBlank()) throw ChatError(400151, "userId is empty.")
            val expected = tokens[userId]
            if (expected != null && expected != accessToken) {
                throw ChatError(400302, "Invalid access token.")
            }
            return userOf(userId)
        }
    }

    fun addSession(session: Session) {
        synchronized(lock) { if (!sessions.contains(session)) sessions.add(session) }
    }

    fun removeSession(session: Session) {
        synchronized(lock) { sessions.remove(session) }
    }

    /**
     * The channel with this URL. The app gets the URL from its backend (the order), which does not
     * talk to this service, so a URL the service has not seen yet opens a new channel. The user
     * joins it as a member.
     */
    fun openChannel(url: String, userId: String): StoredChannel {
        synchronized(lock) {
            val channel = channels.getOrPut(url) { StoredChannel() }
            channel.members.add(userId)
            return channel
        }
    }

    fun channel(url: String): StoredChannel? = synchronized(lock) { channels[url] }

    private fun requireChannel(url: String): StoredChannel =
        channels[url] ?: throw ChatError(400201, "Channel \"$url\" not found.")

    fun sendUserMessage(
        url: String, senderId: String, text: String, customType: String, data: String,
        parentMessageId: Long, requestId: String,
    ): StoredMessage {
        return store(url, senderId) { id, ts ->
            StoredMessage(id, url, "MESG", senderId, text, customType, data, parentMessageId, requestId, ts)
        }
    }

    /** Keeps a copy of the file, as the server keeps an upload, and stores the message. */
    fun sendFileMessage(
        url: String, senderId: String, file: File, fileName: String, fileSize: Int, mimeType: String,
        customType: String, data: String, parentMessageId: Long, requestId: String,
    ): StoredMessage {
        if (!file.isFile) throw ChatError(800260, "File does not exist: ${file.path}")
        return store(url, senderId) { id, ts ->
            val dir = fileDir ?: file.parentFile
            val copy = File(dir, "${id}_${File(fileName).name.ifEmpty { file.name }}")
            copy.parentFile?.mkdirs()
            if (copy.absolutePath != file.absolutePath) file.copyTo(copy, overwrite = true)
            StoredMessage(
                id, url, "FILE", senderId, "", customType, data, parentMessageId, requestId, ts,
                Uri.fromFile(copy).toString(), fileName, fileSize, mimeType
            )
        }
    }

    private fun store(url: String, senderId: String?, build: (Long, Long) -> StoredMessage): StoredMessage {
        val message: StoredMessage
        val listeners: List<Session>
        synchronized(lock) {
            val channel = requireChannel(url)
            if (senderId != null && senderId !in channel.members) {
                throw ChatError(900020, "User must be a member of the channel.")
            }
            message = build(++lastMessageId, now())
            channel.messages.add(message)
            if (senderId != null) {
                channel.typing.remove(senderId)
                channel.readUpTo[senderId] = message.createdAt
                channel.deliveredUpTo[senderId] = message.createdAt
            }
            // Members with a connected session get the message now.
            listeners = sessions.filter { it.userId in channel.members && it.userId != senderId }
            for (s in listeners) channel.deliveredUpTo[s.userId] = message.createdAt
        }
        post { for (s in listeners) s.onMessageReceived(url, message) }
        notifyMembers(url) { it.onDeliveryStatusUpdated(url) }
        return message
    }

    /**
     * Messages around ts, oldest first unless reverse: up to prevSize before it and nextSize after
     * it; inclusive also takes messages exactly at ts. typeFilter is "" for all, or "MESG", "FILE",
     * "ADMM".
     */
    fun messages(
        url: String, userId: String, ts: Long, prevSize: Int, nextSize: Int, inclusive: Boolean,
        reverse: Boolean, typeFilter: String,
    ): List<StoredMessage> {
        synchronized(lock) {
            val channel = requireChannel(url)
            if (userId !in channel.members) throw ChatError(400108, "Not authorized to read this channel.")
            val all = channel.messages.filter { typeFilter.isEmpty() || it.type == typeFilter }
            val before = all.filter { it.createdAt < ts || (inclusive && it.createdAt == ts) }.takeLast(prevSize)
            val after = all.filter { it.createdAt > ts }.take(nextSize)
            val page = before + after
            channel.deliveredUpTo[userId] = maxOf(channel.deliveredUpTo[userId] ?: 0L, page.lastOrNull()?.createdAt ?: 0L)
            return if (reverse) page.reversed() else page
        }
    }

    fun markAsRead(url: String, userId: String) {
        synchronized(lock) {
            val channel = requireChannel(url)
            val last = channel.messages.lastOrNull()?.createdAt ?: now()
            channel.readUpTo[userId] = last
            channel.deliveredUpTo[userId] = maxOf(channel.deliveredUpTo[userId] ?: 0L, last)
        }
        notifyMembers(url) { it.onReadStatusUpdated(url) }
    }

    fun setTyping(url: String, userId: String, typing: Boolean) {
        synchronized(lock) {
            val channel = requireChannel(url)
            val changed = if (typing) channel.typing.add(userId) else channel.typing.remove(userId)
            if (!changed) return
        }
        notifyMembers(url, except = userId) { it.onTypingStatusUpdated(url) }
    }

    /** Members typing in the channel, leaving out the asking user. */
    fun typingUsers(url: String, exceptUserId: String?): List<StoredUser> = synchronized(lock) {
        channels[url]?.typing?.filter { it != exceptUserId }?.map { userOf(it) } ?: emptyList()
    }

    /** Members other than the sender that have not read (or not received) the message yet. */
    fun unreadMemberCount(url: String, messageCreatedAt: Long, senderId: String?): Int = synchronized(lock) {
        val channel = channels[url] ?: return 0
        channel.members.count { it != senderId && (channel.readUpTo[it] ?: 0L) < messageCreatedAt }
    }

    fun undeliveredMemberCount(url: String, messageCreatedAt: Long, senderId: String?): Int = synchronized(lock) {
        val channel = channels[url] ?: return 0
        channel.members.count { it != senderId && (channel.deliveredUpTo[it] ?: 0L) < messageCreatedAt }
    }

    fun members(url: String): List<StoredUser> = synchronized(lock) {
        channels[url]?.members?.map { userOf(it) } ?: emptyList()
    }

    private fun notifyMembers(url: String, except: String? = null, event: (Session) -> Unit) {
        val listeners = synchronized(lock) {
            val channel = channels[url] ?: return
            sessions.filter { it.userId in channel.members && it.userId != except }
        }
        post { for (s in listeners) event(s) }
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    // --- The other side (the astrologer), for tests and the start runner ---

    /**
     * Sets the user's nickname and picture, and optionally the access token the user must connect
     * with from now on.
     */
    @JvmStatic
    @JvmOverloads
    fun registerUser(userId: String, nickname: String, profileUrl: String = "", accessToken: String? = null) {
        synchronized(lock) {
            val user = userOf(userId)
            user.nickname = nickname
            user.profileUrl = profileUrl
            if (accessToken != null) tokens[userId] = accessToken
        }
    }

    /**
     * Posts a text message into the channel as userId (joining it, and opening the channel if the
     * service does not know the URL yet). The app's handlers get it like any received message.
     * Returns the new message id.
     */
    @JvmStatic
    @JvmOverloads
    fun postAsOtherSide(channelUrl: String, userId: String, text: String, customType: String = "", data: String = ""): Long {
        openChannel(channelUrl, userId)
        return sendUserMessage(channelUrl, userId, text, customType, data, 0L, "").messageId
    }

    /** Everything stored in the channel, oldest first (empty for an unknown URL). */
    @JvmStatic
    fun messagesIn(channelUrl: String): List<StoredMessage> = synchronized(lock) {
        channels[channelUrl]?.messages?.toList() ?: emptyList()
    }

    /** Forgets all users, channels, messages and sessions. */
    @JvmStatic
    fun reset() {
        synchronized(lock) {
            users.clear()
            tokens.clear()
            channels.clear()
            sessions.clear()
            fileDir = null
        }
    }
}
