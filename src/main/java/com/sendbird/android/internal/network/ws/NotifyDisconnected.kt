package com.sendbird.android.internal.network.ws

import com.sendbird.android.exception.SendbirdException

/**
 * Deferred listener call; each invoke tells the given listener that the socket webSocketId closed.
 */
internal class NotifyDisconnected(
    private val webSocketId: String,
    private val unexpectedly: Boolean,
    private val e: SendbirdException
) : (WebSocketEventListener) -> Unit {
    override fun invoke(listener: WebSocketEventListener) = listener.onClosed(webSocketId)
}
