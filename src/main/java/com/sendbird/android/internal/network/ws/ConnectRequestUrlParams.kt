/*
 * Holds the values for opening a socket connection: OS, SDK and app versions, app ID, a user-agent
 * string, a comma-joined list of data names, credentials and numeric flags. The secondary
 * constructor derives all of them from a ClientContext plus a credential. withTokenOrKey then
 * swaps only the credential and leaves every other field as built.
 */
package com.sendbird.android.internal.network.ws

import ch.qos.logback.core.net.ssl.g
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.main.SdkModule
import com.sendbird.android.internal.utils.DataResult
import com.sendbird.android.internal.utils.ReconnectParams
import com.sendbird.android.internal.utils.TokenOrKeyPair

internal data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val tokenOrKey: DataResult,
    val active: Int,
    val expiringSession: Int?,
    val useLocalCache: Int?,
    val useUIKitConfig: Boolean
) {
    /**
     * appVersion, the user agent, additionalData and the TokenOrKeyPair elements pass through g.v,
     * and appVersion becomes null if missing or blank afterwards. ReconnectParams is rewrapped
     * without g.v. expiringSession is always null here. useLocalCache is 1 or null, never 0.
     * useUIKitConfig is true only when SdkModule.UIKit has an extension user agent.
     */
    internal constructor(context: ClientContext, tokenOrKey: DataResult) : this(
        osVersion = context.osVersion,
        sdkVersion = context.sdkVersion,
        appId = context.appId,
        appVersion = context.appVersion?.let { g.v(it) }?.takeUnless { it.isBlank() },
        extensionUserAgent = g.v(context.buildUserAgent()),
        additionalData = g.v(
            listOf(
                "premium_feature_list",
                "file_upload_size_limit",
                "application_attributes",
                "emoji_hash",
                "notifications"
            ).joinToString(",")
        ),
        tokenOrKey = when (tokenOrKey) {
            is TokenOrKeyPair -> TokenOrKeyPair(
                g.v(tokenOrKey.value.first) to tokenOrKey.value.second?.let { g.v(it) }
            )
            is ReconnectParams -> ReconnectParams(tokenOrKey.value)
        },
        active = if (context.isActive) 1 else 0,
        expiringSession = null,
        useLocalCache = if (context.isUseLocalCache) 1 else null,
        useUIKitConfig = context.extensionUserAgents.containsKey(SdkModule.UIKit)
    )

    companion object {
        // The replacement is stored as given, without the g.v step the constructor applies to a
        // TokenOrKeyPair.
        internal fun withTokenOrKey(params: ConnectRequestUrlParams, tokenOrKey: DataResult) =
            params.copy(tokenOrKey = tokenOrKey)
    }
}
