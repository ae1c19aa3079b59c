/*
 * Listener action that tells a ChatMainController the network connection has been lost.
 */
package com.sendbird.android.internal

import com.sendbird.android.internal.main.ChatMainController

internal object OnNetworkDisconnectedAction : (ChatMainController) -> Unit {
    override fun invoke(listener: ChatMainController) {
        listener.onNetworkDisconnected()
    }
}
