/*
 * Adapts the socket library's callbacks for a WebSocketClient2 into client notifications keyed by
 * each socket's unique ID. Every callback first resolves that ID and drops the event with an error
 * log if none is found. On close or failure, the client's socket is reset only when the triggering
 * socket is still the current one, but listeners are notified either way. Inbound frames reset
 * pongTimer, and text frames are buffered and split on newlines.
 */
package com.sendbird.android.internal.network.ws

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.log.LogCategory
import com.sendbird.android.internal.log.LogLevel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.okhttp3.Response
import com.sendbird.android.shadow.okhttp3.WebSocket
import com.sendbird.android.shadow.okhttp3.WebSocketListener
import com.sendbird.android.shadow.okio.ByteString

internal class WebSocketListenerAdapter(private val client: WebSocketClient2) : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // The empty block makes this callback wait for any thread holding client.LOCK to release
        // it before client state is read.
        synchronized(client.LOCK) {}
        Logger.logPerLevel(
            LogCategory.CONNECTION,
            LogLevel.DEBUG to "Socket closed",
            LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${client.disconnectCalled.get()}"
        )
        val triggeredTargetWebSocketId = client.uniqueId(webSocket)
        if (triggeredTargetWebSocketId == null) {
            Logger.e("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
            return
        }

        val currentTargetWebSocketId = client.webSocket?.let { client.uniqueId(it) }
        Logger.e("onClosed(webSocket: $webSocket, currentWebSocketId: $currentTargetWebSocketId, triggeredWebSocketId : $triggeredTargetWebSocketId)")
        if (currentTargetWebSocketId == triggeredTargetWebSocketId) {
            client.resetWebSocket()
        }

        // The text carries the close code, e.g. "WS connection closed by server. 1000", with error
        // code 800200. unexpectedly is true unless disconnectCalled was set.
        client.notifyDisconnected(triggeredTargetWebSocketId, !client.disconnectCalled.get(),
            SendbirdException("WS connection closed by server. $code", 800200))
    }

    override fun onFailure(webSocket: WebSocket, e: Throwable, response: Response?) {
        synchronized(client.LOCK) {}
        Logger.logPerLevel(
            LogCategory.CONNECTION,
            LogLevel.DEBUG to "Socket closed",
            LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${client.disconnectCalled.get()}, $e, $response"
        )
        val triggeredTargetWebSocketId = client.uniqueId(webSocket)
        if (triggeredTargetWebSocketId == null) {
            Logger.e("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
            return
        }

        val currentTargetWebSocketId = client.webSocket?.let { client.uniqueId(it) }
        Logger.e("onFailure(webSocket: $webSocket, currentWebSocketId: $currentTargetWebSocketId, triggeredWebSocketId : $triggeredTargetWebSocketId)")
        if (currentTargetWebSocketId == triggeredTargetWebSocketId) {
            client.resetWebSocket()
        }

        // Failures go through notifyDisconnectedWithError with the cause wrapped, unlike
        // onClosed's notifyDisconnected.
        client.notifyDisconnectedWithError(triggeredTargetWebSocketId, !client.disconnectCalled.get(),
            SendbirdNetworkException("Socket onFailure() called by $e", e))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Any inbound frame resets the pong timer, even one from a socket whose ID is then not
        // found.
        client.pongTimer.reset()
        val webSocketId = client.uniqueId(webSocket)
        if (webSocketId == null) {
            Logger.e("onMessage(webSocket: $webSocket, bytes). WebSocketId is null.")
            return
        }

        // Binary frames skip messageBuffer and are forwarded whole after bytes.o().
        client.notifyMessage(webSocketId, bytes.o())
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        client.pongTimer.reset()
        val webSocketId = client.uniqueId(webSocket)
        if (webSocketId == null) {
            Logger.e("onMessage(webSocket: $webSocket, text). WebSocketId is null.")
            return
        }

        // Buffered text is dispatched one newline-terminated message at a time.
        client.messageBuffer.append(text)
        // Example: a buffer of "A\nB\nC" dispatches "A" then "B", and "C" waits for a later
        // frame's newline. "\n" alone dispatches an empty string.
        while (true) {
            val idx = client.messageBuffer.indexOf("\n")
            if (idx < 0) {
                break
            }

            val line = client.messageBuffer.substring(0, idx)
            client.messageBuffer.delete(0, idx + 1)

            client.notifyMessageFromSocket(webSocketId, line)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(client.LOCK) {}
        Logger.e("onOpen instance : $client")
        val triggeredTargetWebSocketId = client.uniqueId(webSocket)
        if (triggeredTargetWebSocketId == null) {
            Logger.e("onOpen() Cannot find the webSocketId")
            return
        }

        val currentTargetWebSocketId = client.webSocket?.let { client.uniqueId(it) }
        // An opened socket that is no longer current is closed instead, and state stays unchanged.
        if (triggeredTargetWebSocketId == currentTargetWebSocketId) {
            client.connectionState.set(ConnectionState.CONNECTED)

            // Logged only when a handshake with a TLS version exists, which is not the case for a
            // plain connection.
            response.handshake?.tlsVersion?.let { version ->
                Logger.log(LogCategory.CONNECTION, "Socket opened: TLS version = ${version.javaName()}")
            }

            client.notifyConnected(triggeredTargetWebSocketId)
        } else {
            client.closeUnknownWebSocket(webSocket)
        }
    }
}
