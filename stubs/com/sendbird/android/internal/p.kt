// Stand-in for the Sendbird Chat SDK's network receiver (obfuscated name p; not served; the repo's
// NetworkMonitor is its version for the networked ChatMainController and stays out): follows
// the default network through the ConnectivityManager and tells the chat main when it comes and
// goes.
package com.sendbird.android.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.sendbird.android.internal.log.h
import com.sendbird.android.internal.main.SendbirdChatMain
import java.util.concurrent.CopyOnWriteArrayList

class p(private val connectivityManager: ConnectivityManager?) {
    private val listeners = CopyOnWriteArrayList<SendbirdChatMain>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            for (l in listeners) l.onNetworkConnected()
        }

        override fun onLost(network: Network) {
            for (l in listeners) l.onNetworkDisconnected()
        }
    }

    /** Starts following the default network. */
    fun i(context: Context) {
        try {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            h.l(e)
        }
    }

    fun k(listener: SendbirdChatMain) {
        listeners.addIfAbsent(listener)
    }

    fun n(listener: SendbirdChatMain) {
        listeners.remove(listener)
    }
}
