/*
 * Listens for network changes through ConnectivityManager. When a network becomes available it
 * checks whether that network uses Wi-Fi and forwards a main type and subtype to
 * NetworkState.updateNetworkType, which stores the resulting label. Wi-Fi is sent as TYPE_WIFI
 * with 0, and everything else as TYPE_MOBILE with 13. Losing a network is only logged and leaves
 * the stored label unchanged.
 */
package com.syrevo.app.android.utilities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    final ConnectivityManager connectivityManager;

    public NetworkChangeCallback(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        int transport;
        Log.i("liveAct","onAvailable!");
        // Capabilities can come back null; that case is treated as not Wi-Fi and is therefore
        // reported as mobile.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        boolean isWifi = false;
        if (capabilities != null) {
            isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }

        if (isWifi) {
            Log.i("MainActivity","0");
            transport = 0;
        } else {
            Log.i("MainActivity","13");
            // With TYPE_MOBILE, subtype 13 makes updateNetworkType store
            // "network_type_evdo_600_kbps" and return true; for Wi-Fi the 0 is ignored there.
            transport = 13;
        }

        // The boolean returned by updateNetworkType is discarded here.
        NetworkState.updateNetworkType(isWifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, transport);
    }

    @Override
    public void onLost(Network network) {
        Log.i("MainActivity","onLost!");
    }
}
