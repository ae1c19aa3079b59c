// Stand-in for the Sendbird Chat SDK's chat main (the object SendbirdChat.init builds and
// SendbirdChat.requireChatMain returns; the repo's networked version is ChatMainController, which
// stays out of the build). It keeps the client context and the current user, connects to the
// loopback chat service as that user, and passes the service's events to the registered channel
// and connection handlers.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.ConnectionState
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.channel.ChannelMessageLambda
import com.sendbird.android.internal.channel.ChannelUpsertLambda
import com.sendbird.android.internal.d
import com.sendbird.android.internal.log.h
import com.sendbird.android.internal.loopback.LoopbackChat
import com.sendbird.android.internal.p
import com.sendbird.android.internal.utils.m
import com.sendbird.android.message.BaseMessage
import java.io.Closeable
import java.io.File

class SendbirdChatMain(
    appId: String,
    applicationContext: Context,
    private val appStateHandler: d,
    private val networkReceiver: p?,
    useCaching: Boolean,
    localCacheConfig: LocalCacheConfig,
) : LoopbackChat.Session {

    /** The connection handlers; the context keeps the same registry. */
    private val connectionHandlers = com.sendbird.android.internal.f()

    internal val context = ClientContext(
        appId, useCaching, localCacheConfig, applicationContext, connectionHandlers, appStateHandler.e()
    )

    /** The channels handed out so far, one object per URL, so handlers see the same instance. */
    class ChannelCache : Closeable {
        private val channels = HashMap<String, GroupChannel>()

        fun channel(url: String): GroupChannel = synchronized(channels) { channels.getOrPut(url) { GroupChannel(url) } }

        override fun close() {
            synchronized(channels) { channels.clear() }
        }
    }

    val db = ChannelCache()

    private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()
    @Volatile
    private var state = ConnectionState.CLOSED
    private var accessToken: String? = null

    init {
        appStateHandler.h(this)
        networkReceiver?.k(this)
        LoopbackChat.useFileDirectory(File(applicationContext.cacheDir, "sendbird_loopback_files"))
    }

    val connectionState: ConnectionState
        get() = state

    val currentUserId: String?
        get() = context.currentUser?.userId

    override val userId: String
        get() = currentUserId ?: ""

    /** Connects as userId with the access token the app got from its backend. */
    @Synchronized
    fun connect(userId: String, accessToken: String?, requestId: String, handler: ConnectHandler?) {
        h.e("[$requestId] SendbirdChatMain connect with $userId")
        if (currentUserId != null && currentUserId != userId) {
            // Another user: the old session ends first.
            LoopbackChat.removeSession(this)
            db.close()
        }
        state = ConnectionState.CONNECTING
        try {
            LoopbackChat.connect(userId, accessToken)
        } catch (e: LoopbackChat.ChatError) {
            state = ConnectionState.CLOSED
            val exception = SendbirdException(e.message, e.code)
            m.e(handler) { it.onConnected(null, exception) }
            return
        }
        context.currentUser = BaseMessage.user(context, userId)
        this.accessToken = accessToken
        state = ConnectionState.OPEN
        LoopbackChat.addSession(this)
        val user = context.currentUser
        m.e(handler) { it.onConnected(user, null) }
        connectionHandlers.forEach { handler -> m.e(handler) { it.onConnected(userId) } }
    }

    /** Connects the current user again; false when nobody was connected. */
    @Synchronized
    fun reconnect(): Boolean {
        val userId = currentUserId ?: return false
        connectionHandlers.forEach { handler -> m.e(handler) { it.onReconnectStarted() } }
        state = ConnectionState.CONNECTING
        try {
            LoopbackChat.connect(userId, accessToken)
        } catch (e: LoopbackChat.ChatError) {
            state = ConnectionState.CLOSED
            connectionHandlers.forEach { handler -> m.e(handler) { it.onReconnectFailed() } }
            return true
        }
        state = ConnectionState.OPEN
        LoopbackChat.addSession(this)
        connectionHandlers.forEach { handler -> m.e(handler) { it.onReconnectSucceeded() } }
        return true
    }

    /** Ends the session; the current user is forgotten. */
    @Synchronized
    fun disconnect(handler: DisconnectHandler?) {
        val userId = currentUserId
        LoopbackChat.removeSession(this)
        state = ConnectionState.CLOSED
        context.currentUser = null
        accessToken = null
        db.close()
        if (userId != null) {
            connectionHandlers.forEach { h -> m.e(h) { it.onDisconnected(userId) } }
        }
        m.e(handler) { it.onDisconnected() }
    }

    fun addChannelHandler(id: String, handler: GroupChannelHandler) {
        synchronized(channelHandlers) { channelHandlers[id] = handler }
    }

    fun removeChannelHandler(id: String): GroupChannelHandler? =
        synchronized(channelHandlers) { channelHandlers.remove(id) }

    fun addConnectionHandler(id: String, handler: ConnectionHandler) {
        connectionHandlers.put(false, id, handler)
    }

    fun removeConnectionHandler(id: String): ConnectionHandler? =
        connectionHandlers.remove(id)

    private fun forEachChannelHandler(action: (GroupChannelHandler) -> Unit) {
        synchronized(channelHandlers) { channelHandlers.values.toList() }.forEach(action)
    }

    /** The loopback service keeps no cache on the device, so the (empty) cache is open at once. */
    fun initLocalCaching(context: Context?, handler: com.sendbird.android.internal.handler.a) {
        handler.a()
    }

    /** Drops the channel objects held in memory, unless only the database is to be cleared. */
    fun stopLocalCaching(clearCache: com.sendbird.android.internal.caching.r) {
        h.b("stopLocalCaching(), clearCache: $clearCache")
        if (clearCache == com.sendbird.android.internal.caching.r.MEMORY_ONLY ||
            clearCache == com.sendbird.android.internal.caching.r.DB_AND_MEMORY
        ) {
            db.close()
        }
    }

    fun destroy() {
        h.e("SendbirdChatMain destroy called")
        LoopbackChat.removeSession(this)
        state = ConnectionState.CLOSED
        connectionHandlers.clear()
        synchronized(channelHandlers) { channelHandlers.clear() }
        appStateHandler.i(this)
        networkReceiver?.n(this)
        db.close()
    }

    fun onForeground() {
        context.isActive = true
    }

    fun onBackground() {
        context.isActive = false
    }

    fun onNetworkConnected() {
        context.isNetworkConnected = true
    }

    fun onNetworkDisconnected() {
        context.isNetworkConnected = false
    }

    // LoopbackChat.Session: the service calls these on the main thread.

    override fun onMessageReceived(channelUrl: String, message: LoopbackChat.StoredMessage) {
        val channel = db.channel(channelUrl)
        forEachChannelHandler(ChannelMessageLambda(channel, BaseMessage.from(message, context)))
    }

    override fun onReadStatusUpdated(channelUrl: String) {
        val channel = db.channel(channelUrl)
        forEachChannelHandler { it.onReadStatusUpdated(channel) }
    }

    override fun onDeliveryStatusUpdated(channelUrl: String) {
        val channel = db.channel(channelUrl)
        forEachChannelHandler { it.onDeliveryStatusUpdated(channel) }
    }

    override fun onTypingStatusUpdated(channelUrl: String) {
        forEachChannelHandler(ChannelUpsertLambda(db.channel(channelUrl)))
    }
}
