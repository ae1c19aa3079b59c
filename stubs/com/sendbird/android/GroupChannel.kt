// Stand-in for the Sendbird SDK v3's GroupChannel (not served): a channel of the loopback chat
// service, seen by the user connected through SendBird.
package com.sendbird.android

import com.sendbird.android.internal.loopback.LoopbackChat

class GroupChannel internal constructor(url: String) : BaseChannel(url) {

    fun interface GroupChannelGetHandler {
        fun onResult(channel: GroupChannel?, e: SendBirdException?)
    }

    fun interface GroupChannelRefreshHandler {
        fun onResult(e: SendBirdException?)
    }

    /** Members typing now, other than the current user. */
    val typingUsers: MutableList<User>
        get() = LoopbackChat.typingUsers(url, SendBird.getCurrentUser()?.userId)
            .mapNotNull { User.of(it.userId) }.toMutableList()

    val members: List<User>
        get() = LoopbackChat.members(url).mapNotNull { User.of(it.userId) }

    /** Checks that the channel is still on the service. */
    fun refresh(handler: GroupChannelRefreshHandler?) {
        val e = if (LoopbackChat.channel(url) == null) SendBirdException("Channel \"$url\" not found.", 400201) else null
        mainHandler.post { handler?.onResult(e) }
    }

    fun startTyping() = setTyping(true)

    fun endTyping() = setTyping(false)

    private fun setTyping(typing: Boolean) {
        val userId = SendBird.getCurrentUser()?.userId ?: return
        try {
            LoopbackChat.setTyping(url, userId, typing)
        } catch (e: LoopbackChat.ChatError) {
            // The channel is gone; there is nobody to tell.
        }
    }

    /** Marks every message of the channel read by the current user. */
    fun markAsRead() {
        val userId = SendBird.getCurrentUser()?.userId ?: return
        try {
            LoopbackChat.markAsRead(url, userId)
        } catch (e: LoopbackChat.ChatError) {
            // The channel is gone; nothing is left to read.
        }
    }

    /**
     * Up to prevResultSize messages before ts (Long.MAX_VALUE gives the latest), oldest first
     * unless reverse; customType, when not null, keeps only messages of that custom type.
     */
    fun getPreviousMessagesByTimestamp(
        ts: Long, isInclusive: Boolean, prevResultSize: Int, reverse: Boolean,
        messageType: MessageTypeFilter, customType: String?, handler: GetMessagesHandler?,
    ) {
        val result = try {
            val userId = SendBird.requireUserId("load messages")
            val messages = LoopbackChat.messages(url, userId, ts, prevResultSize, 0, isInclusive, reverse, messageType.value)
                .filter { customType == null || it.customType == customType }
                .map { BaseMessage.from(it) }.toMutableList()
            messages to null
        } catch (e: LoopbackChat.ChatError) {
            null to SendBirdException(e.message, e.code)
        }
        mainHandler.post { handler?.onResult(result.first, result.second) }
    }

    companion object {
        private val channels = HashMap<String, GroupChannel>()

        internal fun cached(url: String): GroupChannel = synchronized(channels) { channels.getOrPut(url) { GroupChannel(url) } }

        /** The channel with this URL, which the current user joins (a new URL opens a channel). */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelGetHandler) {
            val result = try {
                if (channelUrl.isEmpty()) throw LoopbackChat.ChatError(800110, "channelUrl shouldn't be empty.")
                val userId = SendBird.requireUserId("get the channel")
                LoopbackChat.openChannel(channelUrl, userId)
                cached(channelUrl) to null
            } catch (e: LoopbackChat.ChatError) {
                null to SendBirdException(e.message, e.code)
            }
            mainHandler.post { handler.onResult(result.first, result.second) }
        }
    }
}
