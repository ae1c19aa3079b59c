/*
 * Wires together the chat client's networking, cache and connection pieces, and drives the user
 * connection lifecycle. The constructor builds an API client, then a command router on it and the
 * web socket client, then a request queue on that router. On top of those it builds the channel
 * and poll managers and hands each component to the event dispatcher. connect and connectUser
 * create a manager per user and keep one in connectionStateManager; a different user first
 * disconnects the old one through reconnectAsUser. Dispatched commands come back through a, which
 * stops or restarts local caching, and destroy releases everything in roughly the reverse order of
 * setup.
 */
package com.sendbird.android.internal.main

import android.content.Context
import android.util.Log
import com.sendbird.android.C
import com.sendbird.android.channel.L
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.H
import com.sendbird.android.internal.caching.r
import com.sendbird.android.internal.caching.s
import com.sendbird.android.internal.channel.N0
import com.sendbird.android.internal.network.connection.n
import com.sendbird.android.internal.network.connection.state.t
import com.sendbird.android.internal.network.j
import com.sendbird.android.internal.p
import com.sendbird.android.internal.utils.y
import com.sendbird.android.user.A
import com.syrevo.app.android.chat.activity.ChannelCallbacks
import com.syrevo.app.android.chat.activity.ChatEventHandler
import kotlin.collections.z
import java.util.concurrent.ExecutorService

/**
 * Implements the dispatcher's d interface, so its a callback receives dispatched commands once the
 * controller is passed to eventDispatcher.c at the end of setup.
 */
internal class ChatMainController(
    appId: String,
    applicationStateHandler: com.sendbird.android.internal.d,
    networkReceiver: p,
    connectionHandlerBroadcaster: com.sendbird.android.internal.f,
    context: ClientContext,
    private val eventDispatcher: com.sendbird.android.internal.eventdispatcher.c,
    private val sessionManager: j,
    private val webSocketClient: com.sendbird.android.internal.network.ws.s,
    private val currentUserManager: com.sendbird.android.internal.user.c,
    commandHandlers: com.sendbird.android.internal.network.commands.d
) : com.sendbird.android.internal.eventdispatcher.d {
    private val applicationStateHandler: com.sendbird.android.internal.d
    val networkReceiver: p
    private val connectionHandlerBroadcaster: com.sendbird.android.internal.f
    val context: ClientContext
    /**
     * Null until connect or connectUser runs, and null again after destroy or a logout that found
     * a manager; connectionState, isConnected and disconnect each treat null as not connected.
     */
    private var connectionStateManager: n? = null
    /**
     * Initialized in its declaration, before the init block runs, because the API client built
     * there receives it; its flush callback onStatsFlushed forwards batches to sendStats.
     */
    private val statCollector: com.sendbird.android.internal.stats.p = com.sendbird.android.internal.stats.p(
        context.applicationContext,
        this::onStatsFlushed
    )
    private val apiClient: com.sendbird.android.internal.network.client.f
    private val commandRouter: com.sendbird.android.internal.network.client.g
    private val requestQueue: com.sendbird.android.internal.network.e
    /**
     * Executor named "scm-dbt"; connect with no current manager and setupLocalCachingAndNotify run
     * their work on it instead of on the caller's thread.
     */
    private val dbTask: ExecutorService

    val db: s
    val channelManager: N0

    private val pollManager: com.sendbird.android.internal.poll.a

    init {
        this.applicationStateHandler = applicationStateHandler
        this.networkReceiver = networkReceiver
        this.connectionHandlerBroadcaster = connectionHandlerBroadcaster
        this.context = context

        // A host saved under KEY_CURRENT_API_HOST wins; otherwise the host is built from appId.
        val currentHost = com.sendbird.android.internal.pref.a.d("KEY_CURRENT_API_HOST")
            ?: "https://api-$appId.sendbird.com"
        this.apiClient = com.sendbird.android.internal.network.client.f(context, currentHost, statCollector)
        // Construction order matters here: the router needs apiClient, and the request queue on
        // the next line needs the router.
        this.commandRouter = com.sendbird.android.internal.network.client.g(
            context,
            apiClient,
            webSocketClient,
            eventDispatcher,
            commandHandlers
        )
        this.requestQueue = com.sendbird.android.internal.network.e(context, commandRouter, sessionManager)
        this.dbTask = com.sendbird.android.utils.a.a("scm-dbt")

        y.a("scm1")
        com.sendbird.android.internal.log.h.j(
            com.sendbird.android.internal.log.i.DB,
            "No SqlcipherConfig. try initialize plain db"
        )
        // The database is always this plain H instance, and the channel manager below casts db
        // back to H, which holds only because of this line.
        this.db = H()
        y.a("scm3")
        // These registrations with the application state handler and the network receiver have
        // their counterparts in destroy, through i and n.
        applicationStateHandler.h(this)
        y.a("scm4")
        networkReceiver.k(this)
        y.a("scm5")

        // Set on the shared context before the channel and poll managers are built, and both of
        // those also receive the queue directly.
        context.requestQueue = requestQueue
        y.a("scm6")
        this.channelManager = N0(
            context,
            requestQueue,
            db as H,
            statCollector
        )
        y.a("scm7")
        this.pollManager = com.sendbird.android.internal.poll.a(context, requestQueue, channelManager)
        // Hands the poll manager back to the object returned by its own a(), linking the two after
        // both exist.
        pollManager.a().pollManager = pollManager
        y.a("scm8")
        // Records an entry carrying the local cache flag, a null second value and the current time
        // in milliseconds.
        statCollector.h(
            com.sendbird.android.internal.stats.i(
                context.isUseLocalCache,
                null,
                System.currentTimeMillis()
            )
        )
        y.a("scm9")
        // Every core component plus this controller goes to eventDispatcher.c; destroy and
        // handleLogout call d for this controller and for the connection state manager.
        eventDispatcher.c(requestQueue)
        eventDispatcher.c(sessionManager)
        eventDispatcher.c(channelManager)
        eventDispatcher.c(currentUserManager)
        eventDispatcher.c(statCollector)
        eventDispatcher.c(this)
        // Command classes a and g, registered here with sessionManager, are also handled in this
        // controller's own a callback.
        eventDispatcher.b(
            listOf(sessionManager),
            com.sendbird.android.internal.network.commands.internal.b::class.java
        )
        eventDispatcher.b(
            listOf(sessionManager),
            com.sendbird.android.internal.network.commands.internal.a::class.java
        )
        eventDispatcher.b(
            listOf(sessionManager),
            com.sendbird.android.internal.network.commands.internal.g::class.java
        )
        y.a("scm10")
    }

    companion object {
        /**
         * Clears the session manager with k(null), detaches the old manager with d and disposes it
         * with s, then creates, stores and connects a new one for newUserId. The parameter token
         * receives the request id from connect and is passed on as that id, with the callback
         * built from the value 2.
         */
        @JvmStatic
        fun reconnectAsUser(
            chatMainController: ChatMainController,
            oldCsm: n,
            newUserId: String,
            accessToken: String?,
            token: String,
            handler: com.sendbird.android.h
        ) {
            chatMainController.sessionManager.k(null)
            chatMainController.eventDispatcher.d(oldCsm)
            oldCsm.s()
            val newCsm = chatMainController.createConnectionStateManager(newUserId)
            chatMainController.connectionStateManager = newCsm
            newCsm.r(
                accessToken,
                token,
                i(chatMainController, token, handler, 2)
            )
        }

        /**
         * With caching on, a cached user that is missing or whose e() differs from userId makes
         * handleLogout wipe data first; for example, cached "a" with userId "b" clears, while
         * cached "b" keeps the cache. The callback uses the value 1, whereas connect uses 0 and
         * reconnectAsUser uses 2.
         */
        @JvmStatic
        fun connectUser(
            chatMainController: ChatMainController,
            userId: String,
            token: String,
            accessToken: String?,
            handler: com.sendbird.android.h
        ) {
            if (chatMainController.context.isUseLocalCache) {
                val loadedUser: A? = chatMainController.currentUserManager.i()
                if (loadedUser == null || loadedUser.e() != userId) {
                    com.sendbird.android.internal.log.h.e("[$token] Had different user cache saved. clearing data")
                    chatMainController.handleLogout()
                }
            }
            val newCsm = chatMainController.createConnectionStateManager(userId)
            chatMainController.connectionStateManager = newCsm
            newCsm.r(
                accessToken,
                token,
                i(chatMainController, token, handler, 1)
            )
        }

        /**
         * Converts each entry with c(), wraps all of them with reqKey into one stat command and
         * submits it through z.B on the request queue, with the handler wrapped by g.
         */
        @JvmStatic
        fun sendStats(
            chatMainController: ChatMainController,
            reqKey: String,
            entries: List<com.sendbird.android.internal.stats.b>,
            handler: (Any?) -> Unit
        ) {
            val reqs = entries.map { it.c() }
            val command = com.sendbird.android.internal.network.commands.api.stat.a(reqKey, reqs)
            z.B(chatMainController.requestQueue, command, g(handler))
        }

        @JvmStatic
        fun broadcastConnectionResult(
            chatMainController: ChatMainController,
            token: String,
            event: ChannelCallbacks
        ) {
            chatMainController.connectionHandlerBroadcaster.v(false, token, event)
        }
    }

    private fun onStatsFlushed(
        reqKey: String,
        entries: List<com.sendbird.android.internal.stats.b>,
        handler: (Any?) -> Unit
    ) {
        sendStats(this, reqKey, entries, handler)
    }

    /**
     * Hooks each new manager's reconnectIfDisconnected to the request queue through k and passes
     * the manager to eventDispatcher.c; callers store the returned manager in
     * connectionStateManager themselves.
     */
    fun createConnectionStateManager(userId: String): n {
        val newCsm = n(
            context,
            userId,
            eventDispatcher,
            webSocketClient,
            currentUserManager,
            sessionManager,
            statCollector,
            connectionHandlerBroadcaster
        )
        requestQueue.k(newCsm::reconnectIfDisconnected)
        eventDispatcher.c(newCsm)
        return newCsm
    }

    fun stopLocalCaching(clearCache: r) {
        com.sendbird.android.internal.log.h.b("stopLocalCachingJobs(), clearCache: $clearCache")
        channelManager.x(clearCache)
    }

    /**
     * Synchronized on the controller, so concurrent connect calls read and branch on
     * connectionStateManager one at a time. With no manager, the work is queued on dbTask through
     * h and the call returns at once. A manager whose A() equals token is reused and reconnected
     * with callback value 0; otherwise the current manager is disconnected through t, and
     * reconnectAsUser runs in that completion.
     */
    @Synchronized
    fun connect(
        token: String,
        accessToken: String?,
        requestId: String,
        handler: com.sendbird.android.h
    ) {
        com.sendbird.android.internal.pref.a.i()
        apiClient.e("https://api-${context.appId}.sendbird.com")
        com.sendbird.android.internal.utils.m.QUERY_DEFAULT_LIMIT
        val connectionStateManager = this.connectionStateManager
        com.sendbird.android.internal.log.h.e("[$requestId] SendbirdChatMain connect with $token")
        if (connectionStateManager == null) {
            com.sendbird.android.internal.log.h.e("[$requestId] No connected user")
            dbTask.submit(h(this, token, requestId, accessToken, handler, 0))
            return
        }
        if (connectionStateManager.A() == token) {
            com.sendbird.android.internal.log.h.e("[$requestId] Connect with same user $token")
            connectionStateManager.r(
                accessToken,
                requestId,
                i(this, requestId, handler, 0)
            )
        } else if (connectionStateManager.A() != token) {
            com.sendbird.android.internal.log.h.e(
                "[$requestId] Connect with different user ${connectionStateManager.A()}, $token"
            )
            connectionStateManager.t {
                reconnectAsUser(this, connectionStateManager, token, accessToken, requestId, handler)
            }
        }
    }

    /**
     * Handlers and user state go first, then the connection manager, which is nulled so that
     * isConnected and connectionState report disconnected. Background components and the
     * dispatcher and receiver registrations follow, and the executor and database are last.
     * Caching stops with MEMORY_ONLY here, whereas handleLogout uses DB_AND_MEMORY.
     */
    fun destroy() {
        connectionHandlerBroadcaster.b()
        currentUserManager.b()
        com.sendbird.android.internal.log.h.e("SendbirdChatMain destroy called")
        sessionManager.k(null)
        stopLocalCaching(r.MEMORY_ONLY)
        com.sendbird.android.internal.log.h.b("destroy CSM: $connectionStateManager")
        connectionStateManager?.let {
            eventDispatcher.d(it)
            it.s()
        }
        connectionStateManager = null
        channelManager.k()
        statCollector.k()
        commandRouter.e()
        eventDispatcher.d(this)
        applicationStateHandler.i(this)
        networkReceiver.n(this)
        dbTask.shutdown()
        db.close()
    }

    /**
     * With no manager, the handler is called at once; otherwise the manager's t receives it.
     * connectionStateManager stays set either way, so a later connect with the same token reuses
     * it.
     */
    fun disconnect(handler: com.sendbird.android.f) {
        val connectionStateManager = this.connectionStateManager
        com.sendbird.android.internal.log.h.e("Disconnect - connectionStateManager exists:${connectionStateManager != null}")
        if (connectionStateManager != null) {
            connectionStateManager.t(handler)
        } else {
            handler.a()
        }
    }

    /**
     * Maps the state object read through u().get() onto three public values: c gives OPEN, t and g
     * give CONNECTING, and k, m, i, o or a missing manager give CLOSED, listed case by case with
     * no else branch.
     */
    val connectionState: com.sendbird.android.b
        get() {
            val connectionState = connectionStateManager?.u()?.get()
            return when (connectionState) {
                is com.sendbird.android.internal.network.connection.state.c -> com.sendbird.android.b.OPEN
                is t, is com.sendbird.android.internal.network.connection.state.g -> com.sendbird.android.b.CONNECTING
                is com.sendbird.android.internal.network.connection.state.k,
                is com.sendbird.android.internal.network.connection.state.m,
                is com.sendbird.android.internal.network.connection.state.i,
                is com.sendbird.android.internal.network.connection.state.o,
                null -> com.sendbird.android.b.CLOSED
            }
        }

    /**
     * eKey and currentUser are cleared only while a manager exists, which makes isLoggedOut true
     * and so blocks startLocalCachingJobs. The DB_AND_MEMORY wipe and caching.y.b run in every
     * case, even when there is no manager.
     */
    fun handleLogout() {
        com.sendbird.android.internal.log.h.b("handleLogout()")
        if (connectionStateManager != null) {
            context.eKey = ""
            context.currentUser = null
            com.sendbird.android.internal.log.h.b("destroy CSM: $connectionStateManager")
            connectionStateManager?.let {
                eventDispatcher.d(it)
                it.s()
            }
            connectionStateManager = null
        }
        stopLocalCaching(r.DB_AND_MEMORY)
        com.sendbird.android.internal.caching.y.b()
    }

    /**
     * The context flag is updated before the manager is told, and with no manager only the flag
     * changes; the same holds for the three handlers below.
     */
    fun onBackground() {
        context.isActive = false
        connectionStateManager?.I()
    }

    fun onForeground() {
        context.isActive = true
        connectionStateManager?.K()
    }

    fun onNetworkConnected() {
        context.isNetworkConnected = true
        connectionStateManager?.L()
    }

    fun onNetworkDisconnected() {
        context.isNetworkConnected = false
        connectionStateManager?.M()
    }

    fun initLocalCaching(context: Context?, handler: com.sendbird.android.y) {
        channelManager.v(context, handler)
    }

    val isConnected: Boolean
        get() {
            // False when there is no manager; otherwise the manager's Q decides.
            val connectionStateManager = this.connectionStateManager ?: return false
            return connectionStateManager.Q()
        }

    fun getChannel(key: String): ChatEventHandler? {
        return channelManager.z(key)
    }

    fun getHandler(key: String?): com.sendbird.android.handler.d? {
        // The broadcaster's result is cast, so a non-null value of another type throws
        // ClassCastException.
        return connectionHandlerBroadcaster.E(key) as com.sendbird.android.handler.d?
    }

    fun addChannelHandler(token: String, handler: ChatEventHandler) {
        channelManager.y(token, handler)
    }

    /**
     * With caching off, the handler runs immediately on the calling thread with the given user and
     * exception. Otherwise the work goes to dbTask, and if submit throws, for example
     * RejectedExecutionException after destroy shut the executor down, the error is logged and the
     * handler is still called directly.
     */
    fun setupLocalCachingAndNotify(
        user: A?,
        e: SendbirdException?,
        reqId: String,
        handler: com.sendbird.android.h
    ) {
        com.sendbird.android.internal.log.h.e(
            "[$reqId] >> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s",
            context.isUseLocalCache,
            Log.getStackTraceString(e)
        )
        if (!context.isUseLocalCache) {
            handler.a(user, e)
            return
        }
        try {
            dbTask.submit(h(this, e, reqId, handler, user))
        } catch (ex: Exception) {
            com.sendbird.android.internal.log.h.f(ex)
            handler.a(user, e)
        }
    }

    /**
     * Runs the channel manager's w only when caching is on and a current user is set, so after a
     * logout clears currentUser it does nothing.
     */
    fun startLocalCachingJobs(e: SendbirdException?, reqId: String) {
        com.sendbird.android.internal.log.h.b("[$reqId] startLocalCachingJobs(), exception: $e, useLocalCache: ${context.isUseLocalCache}, isLoggedOut: ${context.isLoggedOut}")
        com.sendbird.android.internal.log.h.e("[$reqId] startLocalCachingJobs(), exception: ${Log.getStackTraceString(e)}")
        if (context.isUseLocalCache && !context.isLoggedOut) {
            channelManager.w(e, reqId)
        }
    }

    /**
     * Reacts only to commands of type c, and completionHandler runs afterwards for every command,
     * whatever its type.
     */
    override fun a(command: com.sendbird.android.internal.network.commands.b, completionHandler: () -> Unit) {
        if (command is com.sendbird.android.internal.network.commands.internal.c) {
            when (command) {
                is com.sendbird.android.internal.network.commands.internal.f -> handleLogout()
                is com.sendbird.android.internal.network.commands.internal.e,
                com.sendbird.android.internal.network.commands.internal.d -> {
                    // Both e and the object d stop local caching with NONE, the lightest of the
                    // three levels used in this class.
                    com.sendbird.android.internal.log.h.b("handleDisconnect : ${connectionStateManager?.A()}")
                    stopLocalCaching(r.NONE)
                }
                is com.sendbird.android.internal.network.commands.internal.g -> {
                    // The request id is "Re-" followed by System.nanoTime(), for example
                    // "Re-123456789".
                    startLocalCachingJobs(null, "Re-${System.nanoTime()}")
                    // The map's values are copied to a list while holding L.K() as the lock, so
                    // the re-entry below walks a snapshot rather than the live map.
                    val openChannels = synchronized(L.K()) {
                        L.K().values.toList()
                    }
                    com.sendbird.android.internal.log.h.e("Enter open channels: ${openChannels.size}")
                    // Re-entry runs only while the app is active; push.f.a is called afterwards
                    // either way.
                    if (C.m(true).context.isActive) {
                        // Channels that could not be re-entered are handled by their URL.
                        val failedChannels = openChannels.filter {
                            try {
                                // Any exception from L.a marks the channel as failed, and the
                                // exception itself is dropped.
                                L.a(it)
                                false
                            } catch (e: Exception) {
                                true
                            }
                        }
                        failedChannels.forEach { L.b(it.k()) }
                    }
                    com.sendbird.android.push.f.a()
                }
                is com.sendbird.android.internal.network.commands.internal.a -> com.sendbird.android.push.f.a()
                is com.sendbird.android.internal.network.commands.internal.b -> {}
                is com.sendbird.android.internal.network.commands.internal.h -> {}
            }
        }
        completionHandler()
    }
}
