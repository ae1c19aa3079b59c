// Stand-in for the Sendbird Chat SDK's MessagePayloadFilter (not served): which extra parts of each
// message to load. The loopback service stores no reactions, meta arrays or threads, so only the
// parent message can be added.
package com.sendbird.android.params.common

data class MessagePayloadFilter(
    val includeParentMessageInfo: Boolean = false,
)
