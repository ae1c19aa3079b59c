/*
 * Listens to socket lifecycle callbacks for the manager n and forwards only events whose
 * webSocketId equals connectionStateManager.w(), logging and dropping any other ID so events from
 * a different socket cannot reach the manager. Close and error events go on only when immediately
 * is true, while open events always go on. Each accepted event is wrapped with the manager and
 * passed, along with n.p(manager), to the same dispatch call.
 */
package com.sendbird.android.internal.network.connection

import androidx.appcompat.app.e0
import com.sendbird.android.exception.SendbirdException

internal class m(
    private val connectionStateManager: n
) : com.sendbird.android.internal.network.ws.e {
    override fun a(webSocketId: String, immediately: Boolean) {
        // The ID check runs first, so a mismatched non-immediate close is still logged.
        if (connectionStateManager.w() != webSocketId) {
            com.sendbird.android.internal.log.h.e("onClosed() discarded because webSocketId is different. (current: ${connectionStateManager.w()}, triggered: $webSocketId)")
            return
        }

        if (immediately.not()) return

        ch.qos.logback.core.net.ssl.a.j(n.p(connectionStateManager), e(connectionStateManager, 9))
    }

    override fun b(webSocketId: String, immediately: Boolean, e: SendbirdException) {
        if (connectionStateManager.w() != webSocketId) {
            com.sendbird.android.internal.log.h.e("onError() discarded because webSocketId is different. (current: ${connectionStateManager.w()}, triggered: $webSocketId)")
            return
        }

        if (immediately.not()) return

        ch.qos.logback.core.net.ssl.a.j(n.p(connectionStateManager), e0(29, connectionStateManager, e))
    }

    override fun c(webSocketId: String) {
        if (connectionStateManager.w() != webSocketId) {
            com.sendbird.android.internal.log.h.e("onOpened() discarded because webSocketId is different. (current: ${connectionStateManager.w()}, triggered: $webSocketId)")
            return
        }

        ch.qos.logback.core.net.ssl.a.j(n.p(connectionStateManager), e(connectionStateManager, 8))
    }

    override fun d(webSocketId: String) {
    }
}
