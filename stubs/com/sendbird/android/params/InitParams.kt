// Stand-in for the Sendbird Chat SDK's InitParams (not served): what SendbirdChat.init needs.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.LogLevel
import com.sendbird.android.caching.LocalCacheConfig

data class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    var logLevel: LogLevel = LogLevel.WARN,
    val isForeground: Boolean = false,
    val appVersion: String? = null,
    val localCacheConfig: LocalCacheConfig = LocalCacheConfig(),
)
