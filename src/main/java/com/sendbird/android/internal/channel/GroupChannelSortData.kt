/*
 * Data class carrying a creation time, an optional last message, a name and a URL, with generated
 * equality and copy.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    companion object
}
