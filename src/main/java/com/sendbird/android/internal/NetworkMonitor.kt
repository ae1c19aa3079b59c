/*
 * Watches device connectivity and forwards connect and disconnect events to registered
 * ChatMainController listeners. On API 26 and above it registers a default network callback, and
 * below that a CONNECTIVITY_ACTION broadcast receiver. Both callbacks write isConnected and call
 * back into onNetworkConnected and onNetworkDisconnected. If registration fails, a RepeatingTimer
 * retries it with an interval that grows by 10 seconds on each failure. Once registration
 * succeeds, the timer is cancelled.
 */
package com.sendbird.android.internal

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ChatMainController
import com.sendbird.android.internal.utils.RepeatingTimer

internal class NetworkMonitor(private val cm: ConnectivityManager) : PendingResultStore {
    private val broadcaster = ListenerRegistry(false)
    private val networkCallback = ConnectivityCallback(this)
    private val networkReceiverForUnder26 = NetworkReceiverForUnder26(this)
    /**
     * Step in milliseconds added to the retry interval after each failed retry.
     */
    private var callbackRetryDurationIncrement = 10000L

    /**
     * The first retry waits 10000 ms. The failed retries that follow build timers of 20000 ms,
     * then 30000 ms, and so on.
     */
    private var callbackRetryDuration = callbackRetryDurationIncrement
    private var callbackRegistered = false
    private var networkCallBackTimer: RepeatingTimer? = null
    private var testCallback: ListenerMarker? = null

    var isConnected = false

    /**
     * Registers [registerDefaultNetworkCallback] on [Build.VERSION_CODES.O] and above,
     * otherwise a connectivity broadcast receiver.
     * If registration fails, it is retried with a growing interval.
     */
    fun registerNetworkCallback(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Unregistering first keeps repeated calls from registering the same callback
                // twice. The platform throws when the callback was never registered, so that
                // failure is only logged.
                cm.unregisterNetworkCallback(networkCallback)
            } catch (e: Throwable) {
                Logger.debug("unregister fails: ${e.message}")
            }

            try {
                cm.registerDefaultNetworkCallback(networkCallback)

                // Set only after registration returned without throwing. Any pending retry timer
                // is then cancelled.
                callbackRegistered = true

                networkCallBackTimer?.cancel(true)
                networkCallBackTimer = null
            } catch (e: SecurityException) {
                Logger.warn("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
            } catch (e: Throwable) {
                Logger.warn("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
            }
        } else {
            try {
                context.unregisterReceiver(networkReceiverForUnder26)
            } catch (e: Throwable) {
                Logger.debug("unregister fails: ${e.message}")
            }

            try {
                @Suppress("DEPRECATION")
                val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

                context.registerReceiver(networkReceiverForUnder26, intentFilter)

                callbackRegistered = true

                networkCallBackTimer?.cancel(true)
                networkCallBackTimer = null
            } catch (e: Throwable) {
                Logger.warn("NetworkReceiver register fails: ${e.message}. Auto-reconnection may not work.")
            }
        }

        // On failure, any earlier timer is cancelled before a new one is built with the current
        // interval. This leaves at most one retry timer per call.
        if (!callbackRegistered) {
            networkCallBackTimer?.cancel(true)

            val duration = callbackRetryDuration

            val timer = RepeatingTimer(
                "a",
                duration,
                duration,
                false,
                {
                    // A later call may already have succeeded, so the timer checks the flag and
                    // stops itself rather than registering again.
                    if (callbackRegistered) {
                        networkCallBackTimer?.cancel(true)
                        networkCallBackTimer = null
                    } else {
                        callbackRetryDuration += callbackRetryDurationIncrement
                        // The recursive call cancels this timer and, if registration still fails,
                        // starts a longer one.
                        registerNetworkCallback(context)
                    }
                }
            )
            networkCallBackTimer = timer
            timer.start()
        }
    }

    fun unregisterNetworkCallback(context: Context) {
        // The retry timer is cancelled first so that it cannot register the callback again after
        // teardown.
        networkCallBackTimer?.cancel(true)
        networkCallBackTimer = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cm.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkReceiverForUnder26)
        }
    }

    fun onNetworkConnected() {
        Logger.debug("broadcastNetworkConnected")
        // isConnected is set before listeners are notified, so any listener that reads it sees the
        // new value.
        isConnected = true
        broadcaster.forEachListener(OnNetworkConnectedAction)
    }

    fun onNetworkDisconnected() {
        Logger.debug("broadcastNetworkDisconnected")
        isConnected = false
        broadcaster.forEachListener(OnNetworkDisconnectedAction)
    }

    fun addListener(listener: ChatMainController) {
        broadcaster.putByIdentity(listener)
    }

    fun removeListener(listener: ChatMainController) {
        broadcaster.removeByIdentity(listener)
    }

    override fun put(ignoreDuplication: Boolean, id: String, response: Any?) {
        broadcaster.put(ignoreDuplication, id, response as ChatMainController)
    }

    override fun remove(id: String): ChatMainController? {
        // The safe cast returns null instead of throwing when the stored entry is not a
        // ChatMainController.
        return broadcaster.remove(id) as? ChatMainController
    }
}
