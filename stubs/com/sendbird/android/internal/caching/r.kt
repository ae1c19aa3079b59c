// Stand-in for the Sendbird Chat SDK's cache-clearing choice (obfuscated name r; not served).
package com.sendbird.android.internal.caching

enum class r {
    NONE,
    MEMORY_ONLY,
    DB_ONLY,
    DB_AND_MEMORY,
}
