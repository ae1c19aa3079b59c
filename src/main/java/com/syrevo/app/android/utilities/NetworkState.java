/*
 * Keeps one process-wide network label and offers two static checks. isNetworkAvailable queries
 * the active network directly and returns true for Wi-Fi or cellular transport. updateNetworkType
 * maps a main type and subtype to a label string and a boolean, stores the label in the static
 * field and logs most outcomes. getNetWorkType returns the last stored label.
 * NetworkChangeCallback is the caller shown here, so the label changes only after a
 * network-available event, and later calls overwrite earlier ones.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkState {
    /**
     * Starts as an empty string, which is what getNetWorkType returns until the first update.
     */
    private static String netWorkType = "";
    public static final NetworkState INSTANCE = new NetworkState();

/**
 * Checks only the active network's transport, not whether it actually reaches the internet; no
 * active network, null capabilities or any other transport yields false.
 */
public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
    Network network = connectivityManager.getActiveNetwork();
    if (network != null) {
        NetworkCapabilities capabilities = connectivityManager
                .getNetworkCapabilities(network);
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
        }
    }
    return false;
}

    /**
     * For TYPE_MOBILE the result depends on subNetwork: it returns true for 3, 5, 6, 8, 9, 10 and
     * 12 to 15, and false for 0, 1, 2, 4, 7, 11 and any other value. TYPE_WIFI always returns
     * true, and every other main type returns false.
     */
    public static boolean updateNetworkType(int mainNetwork, int subNetwork) {
        if (mainNetwork == ConnectivityManager.TYPE_MOBILE) {
            switch (subNetwork) {
                // Cases 0 and 11 both store "network_type_iden", and seven cases share
                // "network_type_evdo_600_kbps"; the label alone therefore cannot recover the
                // subtype.
                case 0:
                    netWorkType = "network_type_iden";
                    Log.i("MainActivity","network_type_iden");
                    return false;
                case 1:
                    netWorkType = "network_type_gprs";
                    Log.i("MainActivity","network_type_gprs");
                    return false;
                case 2:
                    netWorkType = "network_type_edge";
                    Log.i("MainActivity","network_type_edge");
                    return false;
                case 3:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 4:
                    netWorkType = "network_type_poor";
                    Log.i("MainActivity","network_type_poor");
                    return false;
                case 5:
                    netWorkType = "network_type_evdo";
                    Log.i("MainActivity","network_type_evdo");
                    return true;
                case 6:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 7:
                    netWorkType = "network_type_rtt";
                    Log.i("MainActivity","network_type_rtt");
                    return false;
                case 8:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 9:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 10:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 11:
                    netWorkType = "network_type_iden";
                    Log.i("MainActivity","network_type_iden");
                    return false;
                case 12:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 13:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 14:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                case 15:
                    netWorkType = "network_type_evdo_600_kbps";
                    Log.i("MainActivity","network_type_evdo_600_kbps");
                    return true;
                // Covers negative subtypes and anything above 15, giving the same result as a
                // non-mobile, non-Wi-Fi main type.
                default:
                    netWorkType = "network_type_rtt";
                    Log.i("MainActivity","network_type_rtt");
                    return false;
            }
        } else if (mainNetwork != ConnectivityManager.TYPE_WIFI) {
            netWorkType = "network_type_rtt";
            Log.i("MainActivity","network_type_rtt");
            return false;
        } else {
            // The only branch that stores a label without logging it.
            netWorkType = "network_type_evdo";
            return true;
        }
    }

    public static String getNetWorkType() {
        return netWorkType;
    }
}
