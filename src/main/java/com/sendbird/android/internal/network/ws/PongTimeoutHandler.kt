/*
 * Handles a pong timeout by finding the ID of the client's current socket in webSocketIds and
 * reporting an error disconnect for it. When there is no socket or no ID, it only logs.
 */
package com.sendbird.android.internal.network.ws

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger

internal class PongTimeoutHandler(private val client: WebSocketClient2) : (SendbirdException) -> Unit {
    override fun invoke(e: SendbirdException) {
        val triggeredTargetWebSocketId = client.webSocket?.let { webSocket -> client.webSocketIds[webSocket] }
        if (triggeredTargetWebSocketId != null) {
            // unexpectedly is false once disconnectCalled is set, true otherwise.
            client.notifyDisconnectedWithError(triggeredTargetWebSocketId, !client.disconnectCalled.get(), e)
        } else {
            Logger.e("onPongTimedOut(webSocket: ${client.webSocket}). Cannot find the webSocket ID.")
        }
    }
}
