// Stand-in for the Sendbird Chat SDK's user ConnectionStatus (not served), as User.kt reads it.
package com.sendbird.android.user

enum class ConnectionStatus {
    ONLINE,
    OFFLINE,
    NON_AVAILABLE,
}
