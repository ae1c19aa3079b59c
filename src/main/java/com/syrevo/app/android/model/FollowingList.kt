/*
 * Holds one page of followed entries, a success string and a page count.
 */
package com.syrevo.app.android.model

data class FollowingList(
    val data: List<FollowingListData>,
    val success: String,
    val pageCount: Int
)
