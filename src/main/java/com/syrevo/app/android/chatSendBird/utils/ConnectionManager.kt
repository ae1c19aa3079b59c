package com.syrevo.app.android.chatSendBird.utils

import com.sendbird.android.SendBird

/**
 * Tells the older chat screen when its chat connection is usable: at once when the user is already
 * connected, and again after every reconnect.
 */
object ConnectionManager {

    interface ConnectionManagementHandler {
        /** reconnect is true when the connection came back after a drop. */
        fun onConnected(reconnect: Boolean)
    }

    /**
     * Registers handler under handlerId for reconnects. With the connection open it is told at
     * once. userId is the user the screen connected as; another connected user counts as not
     * connected.
     */
    @JvmStatic
    fun addConnectionManagementHandler(handlerId: String, userId: String?, handler: ConnectionManagementHandler?) {
        SendBird.addConnectionHandler(handlerId, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {
            }

            override fun onReconnectSucceeded() {
                handler?.onConnected(true)
            }

            override fun onReconnectFailed() {
            }
        })
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN &&
            SendBird.getCurrentUser()?.userId == userId
        ) {
            handler?.onConnected(false)
        }
    }

    @JvmStatic
    fun removeConnectionManagementHandler(handlerId: String) {
        SendBird.removeConnectionHandler(handlerId)
    }

    /** Disconnects from SendBird (the review screen's logout); handler runs once the session is closed. */
    fun logout(handler: () -> Unit) {
        SendBird.disconnect { handler() }
    }
}
