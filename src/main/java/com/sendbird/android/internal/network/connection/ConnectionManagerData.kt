package com.sendbird.android.internal.network.connection

internal data class ConnectionManagerData(
    var authToken: String? = null,
    var wsHostUrl: String? = null
) {
    /**
     * Any call, even with the same or a null token, leaves wsHostUrl null.
     */
    fun c(authToken: String?) {
        this.authToken = authToken
        this.wsHostUrl = null // the host is cleared whenever the auth token changes
    }
}
