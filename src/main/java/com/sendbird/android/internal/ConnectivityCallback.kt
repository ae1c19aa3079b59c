/*
 * Network callback that counts a network as connected only when it has both the INTERNET and
 * VALIDATED capabilities. It calls NetworkMonitor only when that result differs from the monitor's
 * stored isConnected, so repeated capability updates stay silent. onLost reports a disconnect
 * every time, without checking the stored state.
 */
package com.sendbird.android.internal

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.sendbird.android.internal.log.Logger

internal class ConnectivityCallback(private val networkMonitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        val newConnected = networkCapabilities.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        if (networkMonitor.isConnected != newConnected) {
            Logger.debug("newConnected : $newConnected")
            // Set here before the monitor method runs. The monitor method sets the same value
            // again and then broadcasts it.
            networkMonitor.isConnected = newConnected

            if (newConnected) networkMonitor.onNetworkConnected()
            else networkMonitor.onNetworkDisconnected()
        }
    }

    override fun onLost(network: Network) {
        Logger.debug("Network lost : $network")
        networkMonitor.onNetworkDisconnected()
    }
}
