/*
 * Describes one followed entry by image URL, name and user id, all nullable.
 */
package com.syrevo.app.android.model

data class FollowingListData(
    val astrologerImageURL: String? = null,
    val astrologerName: String? = null,
    val followingUserId: Int? = 0
)
