package com.sendbird.android.internal.network.ws

import com.sendbird.android.exception.SendbirdException

/**
 * Deferred listener call; each invoke passes webSocketId and unexpectedly to the given listener.
 */
internal class NotifyDisconnected(
    private val webSocketId: String,
    private val unexpectedly: Boolean,
    private val e: SendbirdException
) : (WebSocketEventListener) -> Unit {
    override fun invoke(listener: WebSocketEventListener) = listener.onConnected(webSocketId, unexpectedly)
}
