/*
 * Tracks connectivity in two ways: a one-shot check of the active network, and a network callback
 * that turns each newly available network into a label string. isInternetConnectionIsFast
 * registers the callback through getNetworkIn. When a network comes up, onAvailable passes whether
 * it uses Wi-Fi to connectionType, which picks a transport and subtype for isConnectionFast.
 * isConnectionFast stores the label in the shared netWorkType field, which isNetworkType returns,
 * so the label stays empty until onAvailable first fires. checkInternetConnection reads the system
 * state directly and touches none of this state.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

object ConnectivityUtil {

    /**
     * Last label written by isConnectionFast; starts empty.
     */
    var netWorkType: String = ""
    /**
     * Holds the current registration so the next getNetworkIn call can unregister it first, which
     * keeps at most one callback from this object registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
  /**
   * Registers a callback matching any network on the application context; each call replaces the
   * previous registration and returns nothing useful to the caller.
   */
  private fun getNetworkIn(context: Context) =
        with(context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            networkCallback?.let { unregisterNetworkCallback(it) }

            val callBack = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {

                    Log.i("liveAct", "onAvailable!")

                    // A null capabilities result falls back to false, so that network goes down
                    // the cellular branch.
                    val notMetered =
                        getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

                    // The Boolean result is discarded; only the netWorkType side effect is used
                    // here.
                    connectionType(true, notMetered)


                }

                // Only logs, so isNetworkType keeps reporting the previous network's label after a
                // loss.
                override fun onLost(network: Network) {


                    Log.i("MainActivity", "onLost!")

                }
            }
            // onAvailable can fire once per network that comes up, so with several networks the
            // last one to arrive sets the label.
            registerNetworkCallback(
                NetworkRequest.Builder().build(), callBack
            )
            networkCallback = callBack


        }
     /**
      * A disconnected state returns false without touching netWorkType. Wi-Fi passes subtype 0,
      * which isConnectionFast ignores for Wi-Fi. Every other case is passed as cellular with a
      * fixed LTE subtype, so from the callback each non-Wi-Fi network is labelled
      * network_type_evdo_600_kbps and yields true.
      */
     internal fun connectionType(isConnected: Boolean, isWifi: Boolean = false): Boolean {

        return if (isConnected)
            if (isWifi) {
                Log.i("MainActivity", "0")
                isConnectionFast(NetworkCapabilities.TRANSPORT_WIFI, 0)
            } else {
                Log.i("MainActivity", "13")
                isConnectionFast(NetworkCapabilities.TRANSPORT_CELLULAR, TelephonyManager.NETWORK_TYPE_LTE)
            }
        else
            false
    }


    // The network type is updated later by the registered callback; the result is always true.
    fun isInternetConnectionIsFast(context: Context): Boolean {
        getNetworkIn(context)
        return true


    }

    /**
     * Records a label for the transport and, for cellular, for the subtype, then returns whether
     * that type counts as fast. Branches that return false are the slow ones, and branches that
     * only set the label fall through to return true. For example, cellular with NETWORK_TYPE_EDGE
     * stores network_type_edge and returns false, while NETWORK_TYPE_HSPA stores
     * network_type_evdo_600_kbps and returns true.
     */
    private fun isConnectionFast(type: Int, subType: Int): Boolean {
        when (type) {
            // Wi-Fi always counts as fast, whatever subType is.
            NetworkCapabilities.TRANSPORT_WIFI -> netWorkType = "network_type_evdo"

            NetworkCapabilities.TRANSPORT_CELLULAR ->
                when (subType) {

                    TelephonyManager.NETWORK_TYPE_1xRTT -> {
                        netWorkType = "network_type_rtt"
                        Log.i("MainActivity", "network_type_rtt")
                        return false
                    }

                    TelephonyManager.NETWORK_TYPE_CDMA -> {
                        netWorkType = "network_type_poor"
                        Log.i("MainActivity", "network_type_poor")
                        return false
                    }

                    TelephonyManager.NETWORK_TYPE_EDGE -> {
                        netWorkType = "network_type_edge"
                        Log.i("MainActivity", "network_type_edge")
                        return false
                    }

                    // EVDO_0 has no return, so it falls through to return true.
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                        netWorkType = "network_type_evdo"
                        Log.i("MainActivity", "network_type_evdo")
                    }

                    TelephonyManager.NETWORK_TYPE_EVDO_A -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_GPRS -> {
                        netWorkType = "network_type_gprs"
                        Log.i("MainActivity", "network_type_gprs")
                        return false
                    }

                    TelephonyManager.NETWORK_TYPE_HSDPA -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_HSPA -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_HSPAP -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_HSUPA -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_UMTS -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_EHRPD -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }

                    TelephonyManager.NETWORK_TYPE_IDEN -> {
                        netWorkType = "network_type_iden"
                        Log.i("MainActivity", "network_type_iden")
                        return false
                    }


                    TelephonyManager.NETWORK_TYPE_LTE -> {
                        netWorkType = "network_type_evdo_600_kbps"
                        Log.i("MainActivity", "network_type_evdo_600_kbps")
                    }


                    // Unknown and unlisted cellular subtypes count as slow.
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> {
                        netWorkType = "network_type_iden"
                        Log.i("MainActivity", "network_type_iden")
                        return false
                    }

                    else -> {
                        netWorkType = "network_type_rtt"
                        Log.i("MainActivity", "network_type_rtt")
                        return false
                    }

                }
            else -> {
                // Any transport other than Wi-Fi or cellular counts as slow.
                netWorkType = "network_type_rtt"
                Log.i("MainActivity", "network_type_rtt")
                return false
            }

        }
        return true
    }

    /**
     * Returns the stored label without querying the system.
     */
    fun isNetworkType(): String = netWorkType


    /**
     * The context must be non-null, because the !! operator throws NullPointerException on null.
     * The result only says whether a usable network exists, not how fast it is.
     */
    fun checkInternetConnection(context: Context?): Boolean {

        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 and later the capabilities of the active network decide. A network that is
        // neither Wi-Fi nor cellular, such as Ethernet, returns false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }else{
            // Older releases use NetworkInfo instead, and having no active network returns false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return activeNetworkInfo.isConnected
        }
    }
}
