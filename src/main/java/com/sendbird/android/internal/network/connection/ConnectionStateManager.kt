/*
 * Runs a connection state machine for one user. Public calls, timer ticks and socket events are
 * passed to whichever ConnectionState is held in currentSocketState, and that state calls back
 * here to open or close the socket, start timers, broadcast to listeners or move to another state.
 * changeState2 is the one place the state reference is swapped: it runs onLeave on the old state,
 * then onEnter on the new one, then dispatches an internal command describing the transition, then
 * onEntered. The auth token and host URL live in data, and the id from the latest socket connect
 * is kept in currentWebSocketId.
 */
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.TaskCallback
import com.sendbird.android.handler.UserResultListener
import com.sendbird.android.internal.ListenerRegistry
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.eventdispatcher.EventDispatcherListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.network.SessionListener
import com.sendbird.android.internal.network.SessionManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.network.commands.internal.InternalCommand
import com.sendbird.android.internal.network.commands.internal.InternalConnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalErrorCommand
import com.sendbird.android.internal.network.commands.internal.InternalLoginCommand
import com.sendbird.android.internal.network.commands.internal.InternalLogoutCommand
import com.sendbird.android.internal.network.commands.internal.InternalPingCommand
import com.sendbird.android.internal.network.commands.internal.InternalReconnectCommand
import com.sendbird.android.internal.network.commands.internal.InternalReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.ExprCommand
import com.sendbird.android.internal.network.commands.ws.UserUpdateCommand
import com.sendbird.android.internal.network.commands.ws.WsRequestCommand
import com.sendbird.android.internal.network.connection.state.ConnectedState
import com.sendbird.android.internal.network.connection.state.ConnectingState
import com.sendbird.android.internal.network.connection.state.ConnectionState
import com.sendbird.android.internal.network.connection.state.ErrorState
import com.sendbird.android.internal.network.connection.state.IdleState
import com.sendbird.android.internal.network.connection.state.LoggedInState
import com.sendbird.android.internal.network.connection.state.LoggedOutState
import com.sendbird.android.internal.network.connection.state.ReconnectingState
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.network.ws.WebSocketClientEventListener
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.ReconnectParams
import com.sendbird.android.internal.utils.RepeatingTimer
import com.sendbird.android.internal.utils.TokenOrKeyPair
import com.sendbird.android.utils.ExecutorUtils
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements StateHandlerCallback, SessionListener and EventDispatcherListener so that states, the
 * session manager and the event dispatcher can all call back into it, and it passes itself as the
 * listener in every eventDispatcher.dispatch call.
 */
internal class ConnectionStateManager(
    private val sendbirdContext: ClientContext,
    private val userId: String,
    private val eventDispatcher: EventDispatcher,
    private val wsClient: WebSocketClient,
    private val currentUserManager: CurrentUserManager,
    private val sessionManager: SessionManager,
    statCollector: StatCollector,
    private val broadcaster: ListenerRegistry
) : StateHandlerCallback, SessionListener, EventDispatcherListener {
    /**
     * Passed together with every state-hook lambda below and shut down in destroy.
     */
    private val executor = ExecutorUtils.newSingleExecutor("csm-e")
    /**
     * Runs only the bodies given to runOnHandlerExecutor, apart from the executor used for state
     * hooks.
     */
    private val handlerExecutor = ExecutorUtils.newSingleExecutor("csm-he")
    private val wsStatCollector =
        WebSocketStatCollector(sendbirdContext, statCollector)
    /**
     * Holds the auth token written by connect2 and the websocket host URL read by tryConnect and
     * tryReconnect.
     */
    private var data: ConnectionManagerData = ConnectionManagerData()
    /**
     * Overwritten by each tryConnect or tryReconnect with the id that wsClient.connect returns.
     */
    private var currentWebSocketId: String? = null

    /**
     * Starts at IdleState, and changeState2 uses getAndSet so the old state is swapped out and
     * returned in one step.
     */
    private val currentSocketState: AtomicReference<ConnectionState> = AtomicReference<ConnectionState>(IdleState)

    /**
     * At most one state timeout is kept, because startStateTimer2 stops the previous timer before
     * replacing it.
     */
    private var stateTimer: RepeatingTimer? = null
    private var bcDurationTimer: RepeatingTimer? = null
    private val webSocketClientEventListener: WebSocketClientEventListener

    /**
     * Wraps this manager in a socket listener and registers it with the session manager; destroy
     * removes both registrations.
     */
    init {
        webSocketClientEventListener = ConnectionStateWebSocketListener(this)
        wsClient.subscribe(webSocketClientEventListener)
        sessionManager.setSessionListener(this)
    }

    fun getUserId(): String = userId

    fun getWsStatCollector(): WebSocketStatCollector = wsStatCollector

    /**
     * Session timeout counts as enabled exactly when the context reports network-awareness
     * reconnection.
     */
    fun isSessionTimeoutEnabled(): Boolean =
        sendbirdContext.isNetworkAwarenessReconnection()

    fun broadcastConnecting() {
        broadcaster.broadcast { it.onConnecting(userId) }
    }

    fun broadcastConnected() {
        broadcaster.broadcast { it.onConnected(userId) }
    }

    fun broadcastDisconnected() {
        broadcaster.broadcast { it.onDisconnected() }
    }

    fun broadcastReconnecting() {
        broadcaster.broadcast { it.onReconnecting() }
    }

    fun broadcastLoggedOut() {
        broadcaster.broadcast { it.onLoggedOut() }
    }

    /**
     * A socket still opening in ConnectingState is closed first. The wait is the bc duration minus
     * 500 ms, so 3000 ms gives a timer built with 2500 ms for both of its time arguments, while
     * 500 ms or less skips the timer and calls doConnect. Both paths end in onBcDurationFinished.
     */
    fun connectAfterBcDelay() {
        if (currentSocketState.get() is ConnectingState) {
            disconnectWebSocket()
        }
        // keep a 500ms buffer before the bc duration ends
        val remainDuration =
            sendbirdContext.getConnectionConfig().getBcDuration() - 500L
        if (remainDuration > 0) {
            bcDurationTimer = RepeatingTimer(
                "csm-bcd",
                Math.max(remainDuration, 0),
                Math.max(remainDuration, 0),
                false
            ) {
                // The lambda reads currentSocketState only when it runs, so it acts on whatever
                // state is current when the timer fires, not on the state that started it.
                ch.qos.logback.core.net.ssl.a.j(executor) {
                    currentSocketState.get().onBcDurationFinished(this)
                }
            }
            bcDurationTimer?.start()
        } else {
            doConnect()
        }
    }

    /**
     * Same hook as the timer path in connectAfterBcDelay, without any wait.
     */
    fun doConnect() {
        ch.qos.logback.core.net.ssl.a.j(executor) {
            currentSocketState.get().onBcDurationFinished(this)
        }
    }

    /**
     * The field is cleared so that a later call does not stop a stale timer, and the current state
     * is then told through onBcDurationStopped.
     */
    fun stopBcDurationTimer() {
        bcDurationTimer?.stop(true)
        bcDurationTimer = null
        ch.qos.logback.core.net.ssl.a.j(executor) {
            currentSocketState.get().onBcDurationStopped(this)
        }
    }

    /**
     * These request methods only forward to the matching hook of the state that is current when
     * the lambda runs, and that state decides what the request means.
     */
    fun runDisconnectAsync() {
        ch.qos.logback.core.net.ssl.a.j(executor) {
            currentSocketState.get().onDisconnectRequested(this)
        }
    }

    fun runReconnectAsync() {
        ch.qos.logback.core.net.ssl.a.j(executor) {
            currentSocketState.get().reconnect(this, false)
        }
    }

    /**
     * Uses a.v rather than a.j, the same call that connectBlocking uses.
     */
    fun notifyErrorAsync(exception: SendbirdException) {
        ch.qos.logback.core.net.ssl.a.v(executor) {
            currentSocketState.get().onError(this, exception)
        }
    }

    fun runLogoutAsync() {
        ch.qos.logback.core.net.ssl.a.j(executor) {
            currentSocketState.get().onLogoutRequested(this)
        }
    }

    fun runSessionRefreshAsync() {
        ch.qos.logback.core.net.ssl.a.v(executor) {
            currentSocketState.get().onSessionRefreshRequested(this)
        }
    }

    /**
     * Decides from the state at call time. LoggedInState defers to canReconnect, Idle and Error
     * refuse, and every other state is allowed. True means the reconnect was handed on, not that
     * it succeeded. Because this when expression has no else, a new ConnectionState subtype needs
     * its own branch here.
     */
    fun tryReconnectFromPublic(): Boolean {
        val currentSocketState = currentSocketState.get()
        val fromPublic = true
        val reconnectAllowed = when (currentSocketState) {
            is LoggedInState -> currentSocketState.canReconnect()
            is IdleState, is ErrorState -> false
            is ConnectingState, is ReconnectingState -> true
            is LoggedOutState, is ConnectedState -> true
        }
        Logger.dev("fromPublic: $fromPublic, reconnectAllowed=$reconnectAllowed, currentState=$currentSocketState")
        if (reconnectAllowed) {
            ch.qos.logback.core.net.ssl.a.j(executor) {
                // Re-reads the state when the lambda runs and passes true so the state can tell
                // this reconnect came from the public path.
                this.currentSocketState.get().reconnect(this, true)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only ReconnectingState gets the network-connected hook, and it also receives the context's
     * network-aware flag.
     */
    fun reconnectIfDisconnected() {
        Logger.dev("reconnectIfDisconnected() state: ${currentSocketState.get()}")
        if (currentSocketState.get() is ReconnectingState) {
            ch.qos.logback.core.net.ssl.a.j(executor) {
                currentSocketState.get().onNetworkConnected(this, sendbirdContext.isNetworkAware())
            }
        }
    }

    /**
     * Only an expired session key or token leads to dispatch. Any other exception returns before
     * anything is built. The synthetic command text is the EXPR type followed by a payload such as
     * {"reason":<code>}, and it is prepared before it is dispatched with the third argument set to
     * true.
     */
    fun refreshSession(exception: SendbirdException) {
        Logger.debug("refreshSession. e: $exception")
        val exprCommand = if (exception.isSessionKeyExpired() || exception.isSessionTokenExpired()) {
            val payload = JsonObject()
            payload.addProperty("reason", exception.code)
            ExprCommand("${CommandType.EXPR}$payload")
        } else {
            null
        } ?: return
        Logger.debug("manual expr command: $exprCommand")
        exprCommand.prepareForDispatch()
        eventDispatcher.dispatch(exprCommand, this, true)
    }

    fun runOnHandlerExecutor(body: () -> Unit) {
        handlerExecutor.execute { body() }
    }

    /**
     * Applies the login response to the current user, then merges the connection config carried by
     * the same command.
     */
    fun updateUser(command: UserUpdateCommand) {
        currentUserManager.handleLoginResponse(command)
        sendbirdContext.getConnectionConfig()
            .update(command.getConnectionConfig())
    }

    fun disconnectWebSocket() {
        wsClient.closeCurrentSocket()
    }

    /**
     * Any earlier timer is stopped so only one timeout is pending. Unlike the bc timer, the
     * callback calls onStateTimedOut directly and is not handed to a.j with the executor.
     */
    fun startStateTimer2(delayMs: Long) {
        Logger.dev("[${currentSocketState.get().getStateName()}] startStateTimer(delay: $delayMs)")
        stateTimer?.stop(true)
        stateTimer = RepeatingTimer("csm-sst", delayMs, delayMs, false) {
            currentSocketState.get().onStateTimedOut(this)
        }
        stateTimer?.start()
    }

    fun stopStateTimer2() {
        Logger.dev("[${currentSocketState.get().getStateName()}] stopStateTimer()")
        stateTimer?.stop(true)
        stateTimer = null
    }

    /**
     * Records the connect start for stats, then authenticates with the user id and the stored auth
     * token, keeping the returned socket id.
     */
    @Throws(SendbirdException::class)
    fun tryConnect() {
        Logger.debug("tryConnect")
        wsStatCollector.onConnectStarted(data.getWsHostUrl())

        currentWebSocketId = wsClient.connect(
            TokenOrKeyPair(Pair(userId, data.getAuthToken())),
            data.getWsHostUrl()
        )

        Logger.dev("tryConnect. currentWebsSocketId: $currentWebSocketId")
    }

    fun tryDisconnect() {
        Logger.debug("tryDisconnect")
        wsClient.disconnect()
    }

    /**
     * Only a WsRequestCommand is counted and forwarded to the current state, but doAfterSend runs
     * for every command.
     */
    override fun sendCommand(command: Command, doAfterSend: () -> Unit) {
        if (command is WsRequestCommand) {
            wsStatCollector.onCommandReceived(command)
            ch.qos.logback.core.net.ssl.a.j(executor) {
                currentSocketState.get().onCommandReceived(this, command)
            }
        }
        doAfterSend()
    }

    /**
     * Reconnects with the session key instead of the auth token. A null or empty key throws code
     * 800110 before stats or the socket are touched.
     */
    @Throws(SendbirdException::class)
    fun tryReconnect() {
        val sessionKey = sessionManager.getSessionKey()
        Logger.debug("tryReconnect. hasSessionKey: ${!sessionKey.isNullOrEmpty()}.")
        if (sessionKey.isNullOrEmpty()) {
            throw SendbirdException(
                "Can't reconnect() without a session key. Try connect() first.",
                800110
            )
        }

        wsStatCollector.onConnectStarted(data.getWsHostUrl())

        currentWebSocketId = wsClient.connect(
            ReconnectParams(sessionKey),
            data.getWsHostUrl()
        )
    }

    /**
     * Returns false and does nothing, not even setting the connected flag, when both states share
     * a name. For example, LoggedInState to ConnectingState dispatches InternalReconnectCommand,
     * ConnectedState to ConnectingState dispatches InternalLogoutCommand, and entering
     * ConnectingState from any other state dispatches nothing.
     */
    fun changeState2(destState: ConnectionState): Boolean {
        val currentState = currentSocketState.get()
        Logger.debug("changeState(current: $currentState, destination: $destState)")
        if (currentState.getStateName() == destState.getStateName()) {
            return false
        }

        // The flag is true only while the destination is a ConnectedState or LoggedInState, and
        // every other transition clears it.
        sendbirdContext.getWebSocketConnected()
            .set(destState is ConnectedState || destState is LoggedInState)
        // onLeave runs after the reference already points at destState, so anything the old state
        // reads through getCurrentSocketState sees the new state.
        currentSocketState.getAndSet(destState).onLeave(this)
        destState.onEnter(this)
        // emit internal command
        if (destState is LoggedInState) {
            val command = InternalLoginCommand(userId, data.getAuthToken())
            dispatchInternalCommand(command)
        } else if (destState is ConnectingState) {
            if (currentState is LoggedInState) {
                val command = InternalReconnectCommand(destState.getReason())
                dispatchInternalCommand(command)
            } else if (currentState is ConnectedState) {
                val command = InternalLogoutCommand(destState.getReason())
                dispatchInternalCommand(command)
            }
        } else if (destState is ReconnectingState) {
            val command = InternalReconnectingCommand(destState.getReason())
            dispatchInternalCommand(command)
        } else if (destState is LoggedOutState) {
            // Entering LoggedOutState dispatches the InternalConnectedCommand object itself, not a
            // new instance.
            val command = InternalConnectedCommand
            dispatchInternalCommand(command)
        } else if (destState is ConnectedState) {
            val command = InternalPingCommand(destState.getConnectedInfo())
            dispatchInternalCommand(command)
        } else if (destState is ErrorState) {
            val command = InternalErrorCommand(destState.getException())
            dispatchInternalCommand(command)
        }
        destState.onEntered(this)
        return true
    }

    // Ping and reconnecting commands are dispatched without either flag.
    private fun dispatchInternalCommand(command: InternalCommand) {
        // Error, Connected, Login, Reconnect and Logout are connection commands, and Login,
        // Reconnect and Logout are also session commands.
        val isConnectionCommand = when (command) {
            is InternalErrorCommand, is InternalConnectedCommand, is InternalLoginCommand,
            is InternalReconnectCommand, is InternalLogoutCommand -> true
            else -> false
        }
        val isSessionCommand = when (command) {
            is InternalLoginCommand, is InternalReconnectCommand, is InternalLogoutCommand -> true
            else -> false
        }
        eventDispatcher.dispatch(command, this, isConnectionCommand, isSessionCommand)
    }

    /**
     * The token is stored under the instance lock before the state's connect is handed on, so the
     * connect that follows reads the new token from data.
     */
    @Synchronized
    fun connect2(authToken: String, internalNotifyAll: String, openCallBack: UserResultListener?) {
        data.setAuthToken(authToken)
        ch.qos.logback.core.net.ssl.a.j(executor) {
            val state = currentSocketState.get()
            Logger.dev("[$internalNotifyAll] CSM.connect() called. currentState=$state")
            state.connect(openCallBack, this)
        }
    }

    /**
     * Removes the session, dispatcher and socket subscriptions, disconnects the socket, then shuts
     * down the state executor.
     */
    internal fun destroy() {
        Logger.dev("ConnectionStateManager destroy called")
        sessionManager.setSessionListener(null)
        eventDispatcher.unsubscribe(this)
        wsClient.unsubscribe(webSocketClientEventListener)
        wsClient.disconnect()
        executor.shutdown()
    }

    /**
     * Calls get() on the value that a.v returns, when that value is non-null.
     */
    fun connectBlocking(callback: TaskCallback) {
        ch.qos.logback.core.net.ssl.a.v(executor) {
            currentSocketState.get().connectBlocking(this, callback)
        }?.get()
    }

    /**
     * Returns the live reference itself, not a snapshot of the state.
     */
    fun getCurrentSocketState(): AtomicReference<ConnectionState> {
        return currentSocketState
    }

    fun getCurrentUserManager(): CurrentUserManager {
        return currentUserManager
    }

    fun getCurrentWebSocketId(): String? {
        return currentWebSocketId
    }

    fun hasValidSession(): Boolean {
        return sessionManager.hasValidSession()
    }

    /**
     * Adds the two option values as seconds and converts the sum, so 10 plus 10 gives 20000 ms.
     */
    fun getReconnectTimeoutMillis(): Long {
        val reconnectTimeoutSeconds =
            sendbirdContext.getOptions().getConnectionTimeout() + sendbirdContext.getOptions()
                .getWsResponseTimeout()
        return TimeUnit.SECONDS.toMillis(reconnectTimeoutSeconds.toLong())
    }

    /**
     * The client counts as in the background whenever the context is not active.
     */
    fun isBackground(): Boolean {
        return !sendbirdContext.isActive()
    }
}
