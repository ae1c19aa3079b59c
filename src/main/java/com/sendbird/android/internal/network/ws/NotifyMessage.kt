/*
 * Holds a payload so that each invoke hands it to the given listener's onReconnecting callback.
 */
package com.sendbird.android.internal.network.ws

internal class NotifyMessage(
    private val webSocketId: String,
    private val payload: String
) : (WebSocketEventListener) -> Unit {
    override fun invoke(listener: WebSocketEventListener) =
        listener.onReconnecting(payload)
}
