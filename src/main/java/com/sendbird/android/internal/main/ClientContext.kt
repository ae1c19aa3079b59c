/*
 * Holds the client state that the chat controller and its components share: fixed values such as
 * appId and the OS level, connection flags, the current user and session key, and references
 * filled in later such as requestQueue and pollManager. Only the local cache flag is atomic, and
 * the other mutable fields are plain properties that their owners update, for example
 * ChatMainController setting isActive, isNetworkConnected, eKey and currentUser.
 */
package com.sendbird.android.internal.main

import android.content.Context
import android.os.Build
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class ClientContext(
    val appId: String,
    useLocalCache: Boolean,
    localCacheConfig: LocalCacheConfig,
    val applicationContext: Context,
    connectionHandlerBroadcaster: com.sendbird.android.internal.f,
    var isActive: Boolean
) {
    var localCacheConfig: LocalCacheConfig
    private val useLocalCacheFlag: AtomicBoolean
    val connectionHandlerBroadcaster: com.sendbird.android.internal.PendingResultStore

    val sdkVersion: String = "4.8.2"
    val osVersion: String = Build.VERSION.SDK_INT.toString()
    /**
     * Each entry adds one segment to buildUserAgent after the core one.
     */
    val extensionUserAgents = ConcurrentHashMap<c, String>()
    var connectionConfig = com.sendbird.android.internal.network.connection.b()
    var eKey = ""
    var changelogBaseTs = Long.MAX_VALUE
    val sessionKeyPrefs = com.sendbird.android.internal.network.f(applicationContext)
    val webSocketConnected = AtomicBoolean()
    val compressionType = com.sendbird.android.internal.network.c.GZIP
    var isNetworkConnected = true
    val options: f = f()

    var appInfo: com.sendbird.android.AppInfo? = null
    var appVersion: String? = null
    var currentUser: User? = null
    var isNetworkAwarenessReconnection = true
    var pollManager: com.sendbird.android.internal.poll.a? = null
    var requestQueue: com.sendbird.android.internal.network.d? = null
    private var sessionHandler: com.sendbird.android.handler.k? = null

    var isMockAPIFailure: Boolean = false
    var mockAPIFailureEndpoint: String? = null

    init {
        this.localCacheConfig = localCacheConfig
        this.connectionHandlerBroadcaster = connectionHandlerBroadcaster
        this.isActive = isActive
        this.useLocalCacheFlag = AtomicBoolean(useLocalCache)
    }

    /**
     * True only when appId, the caching flag and localCacheConfig all equal those in params, with
     * localCacheConfig compared through equals.
     */
    fun matchesConfig(params: InitParams): Boolean {
        if (!(
                    params.appId == appId &&
                            params.useCaching == useLocalCacheFlag.get() &&
                            params.localCacheConfig == localCacheConfig
                    )
        ) {
            return false
        }
        com.sendbird.android.internal.log.h.b(
            "Same appId($appId) & useCaching value(${useLocalCacheFlag.get()}) & localCacheConfig(${localCacheConfig})."
        )
        return true
    }

    /**
     * compareAndSet succeeds only when the flag actually flips, so the result tells whether
     * anything changed; for example, with the flag false, passing true returns true the first time
     * and false on a repeat.
     */
    fun setUseLocalCache(useLocalCache: Boolean): Boolean {
        return useLocalCacheFlag.compareAndSet(!useLocalCache, useLocalCache)
    }

    val isUseLocalCache: Boolean
        get() = useLocalCacheFlag.get()

    /**
     * A null currentUser counts as logged out, including before any login.
     */
    val isLoggedOut: Boolean
        get() = currentUser == null

    /**
     * Starts with "Android/" and the core value from sdkVersion, then adds "/" and each
     * extension's value; ConcurrentHashMap gives no fixed order for those segments.
     */
    fun buildUserAgent(): String {
        val sb = StringBuilder("Android/")
        sb.append(c.Core.getValue(sdkVersion))
        for ((key, value) in extensionUserAgents) {
            sb.append("/")
            sb.append(key.getValue(value))
        }
        return sb.toString()
    }
}
