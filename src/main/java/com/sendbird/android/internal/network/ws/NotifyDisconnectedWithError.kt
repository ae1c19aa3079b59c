/*
 * Deferred listener call: each invoke reports webSocketId, the unexpectedly flag and the exception
 * to the given listener's onConnectFailed.
 */
package com.sendbird.android.internal.network.ws

import com.sendbird.android.exception.SendbirdException

internal class NotifyDisconnectedWithError(
    private val webSocketId: String,
    private val unexpectedly: Boolean,
    private val e: SendbirdException
) : (WebSocketEventListener) -> Unit {
    override fun invoke(listener: WebSocketEventListener) = listener.onConnectFailed(webSocketId, unexpectedly, e)
}
