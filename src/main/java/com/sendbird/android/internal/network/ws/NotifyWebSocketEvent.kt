/*
 * Deferred listener call that reports the stored webSocketId to the given listener's onClosed.
 */
package com.sendbird.android.internal.network.ws

internal class NotifyWebSocketEvent(
    private val webSocketId: String
) : (WebSocketEventListener) -> Unit {
    override fun invoke(listener: WebSocketEventListener) =
        listener.onClosed(webSocketId)
}
