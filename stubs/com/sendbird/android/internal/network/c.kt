// Stand-in for the Sendbird Chat SDK's WebSocket compression choice (obfuscated name c; not
// served), as ClientContext names it.
package com.sendbird.android.internal.network

enum class c {
    NONE,
    GZIP,
}
