// Stand-in for the Sendbird Chat SDK's CachedDataClearOrder (not served): which channels' cached
// messages go first when the cache is full.
package com.sendbird.android.caching

enum class CachedDataClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT,
    CUSTOM,
}
