/*
 * Listener action that tells a ChatMainController the network became connected again.
 */
package com.sendbird.android.internal

import com.sendbird.android.internal.main.ChatMainController

internal object OnNetworkConnectedAction : (ChatMainController) -> Unit {
    override fun invoke(listener: ChatMainController) {
        listener.onNetworkConnected()
    }
}
