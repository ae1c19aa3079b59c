/*
 * Data class recording a file URL, optional thumbnails, an auth flag and a size, with generated
 * copy and equality.
 */
package com.sendbird.android.internal.channel

internal data class ServerSideData(
    val fileUrl: String,
    val thumbnails: String?,
    val requireAuth: Boolean,
    val fileSize: Int,
)
