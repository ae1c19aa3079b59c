// Stand-in for the Sendbird SDK v3's SendBird entry point (com.sendbird.sdk:sendbird-android-sdk,
// not served), used by the older chat screen: init, connect as a user, channel and connection
// handlers, disconnect. It talks to the same loopback chat service as the v4 stand-in.
package com.sendbird.android

import android.content.Context
import com.sendbird.android.internal.loopback.LoopbackChat
import java.io.File

object SendBird : LoopbackChat.Session {

    fun interface ConnectHandler {
        fun onConnected(user: User?, e: SendBirdException?)
    }

    fun interface DisconnectHandler {
        fun onDisconnected()
    }

    interface ConnectionHandler {
        fun onReconnectStarted()
        fun onReconnectSucceeded()
        fun onReconnectFailed()
    }

    enum class ConnectionState { CONNECTING, OPEN, CLOSED }

    abstract class ChannelHandler {
        abstract fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage)
        open fun onMessageDeleted(baseChannel: BaseChannel, msgId: Long) {}
        open fun onMessageUpdated(baseChannel: BaseChannel, baseMessage: BaseMessage) {}
        open fun onReadReceiptUpdated(groupChannel: GroupChannel) {}
        open fun onTypingStatusUpdated(groupChannel: GroupChannel) {}
        open fun onDeliveryReceiptUpdated(groupChannel: GroupChannel) {}
    }

    private var appId: String? = null
    @Volatile
    private var currentUser: User? = null
    @Volatile
    private var state = ConnectionState.CLOSED
    private var accessToken: String? = null
    private val channelHandlers = LinkedHashMap<String, ChannelHandler>()
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()

    override val userId: String
        get() = currentUser?.userId ?: ""

    @JvmStatic
    fun init(appId: String, context: Context): Boolean {
        if (appId.isEmpty()) return false
        this.appId = appId
        LoopbackChat.useFileDirectory(File(context.applicationContext.cacheDir, "sendbird_loopback_files"))
        return true
    }

    /** Connects as userId with the access token the app got from its backend. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val result = try {
            if (appId == null) throw LoopbackChat.ChatError(800100, "SendBird instance hasn't been initialized.")
            state = ConnectionState.CONNECTING
            LoopbackChat.connect(userId, accessToken)
            currentUser = User.of(userId)
            this.accessToken = accessToken
            state = ConnectionState.OPEN
            LoopbackChat.addSession(this)
            currentUser to null
        } catch (e: LoopbackChat.ChatError) {
            state = ConnectionState.CLOSED
            null to SendBirdException(e.message, e.code)
        }
        BaseChannel.mainHandler.post { handler?.onConnected(result.first, result.second) }
    }

    /** Ends the session: the user is signed out and the service stops calling this client. */
    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        LoopbackChat.removeSession(this)
        currentUser = null
        accessToken = null
        state = ConnectionState.CLOSED
        BaseChannel.mainHandler.post { handler?.onDisconnected() }
    }

    @JvmStatic
    fun getCurrentUser(): User? = currentUser

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    /**
     * Off keeps the connection while the app is in the background (e.g. while the camera runs).
     * The loopback connection is never dropped in the background, so either way it stays.
     */
    @JvmStatic
    fun setAutoBackgroundDetection(autoBackgroundDetection: Boolean) {
    }

    @JvmStatic
    fun addChannelHandler(id: String, handler: ChannelHandler) {
        synchronized(channelHandlers) { channelHandlers[id] = handler }
    }

    @JvmStatic
    fun removeChannelHandler(id: String): ChannelHandler? = synchronized(channelHandlers) { channelHandlers.remove(id) }

    @JvmStatic
    fun addConnectionHandler(id: String, handler: ConnectionHandler) {
        synchronized(connectionHandlers) { connectionHandlers[id] = handler }
    }

    @JvmStatic
    fun removeConnectionHandler(id: String): ConnectionHandler? =
        synchronized(connectionHandlers) { connectionHandlers.remove(id) }

    internal fun requireUserId(action: String): String =
        currentUser?.userId ?: throw LoopbackChat.ChatError(800101, "Connection must be made before you $action.")

    private fun channelHandlers(): List<ChannelHandler> = synchronized(channelHandlers) { channelHandlers.values.toList() }

    // LoopbackChat.Session: the service calls these on the main thread.

    override fun onMessageReceived(channelUrl: String, message: LoopbackChat.StoredMessage) {
        val channel = GroupChannel.cached(channelUrl)
        val received = BaseMessage.from(message)
        channelHandlers().forEach { it.onMessageReceived(channel, received) }
    }

    override fun onReadStatusUpdated(channelUrl: String) {
        val channel = GroupChannel.cached(channelUrl)
        channelHandlers().forEach { it.onReadReceiptUpdated(channel) }
    }

    override fun onDeliveryStatusUpdated(channelUrl: String) {
        val channel = GroupChannel.cached(channelUrl)
        channelHandlers().forEach { it.onDeliveryReceiptUpdated(channel) }
    }

    override fun onTypingStatusUpdated(channelUrl: String) {
        val channel = GroupChannel.cached(channelUrl)
        channelHandlers().forEach { it.onTypingStatusUpdated(channel) }
    }
}
