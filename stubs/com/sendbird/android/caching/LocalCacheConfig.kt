// Stand-in for the Sendbird Chat SDK's LocalCacheConfig (not served): size and clear order of the
// local message cache.
package com.sendbird.android.caching

import com.sendbird.android.channel.GroupChannel

data class LocalCacheConfig(
    val maxSize: Long = 256L,
    val clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    val customClearOrderComparator: Comparator<GroupChannel>? = null,
)
