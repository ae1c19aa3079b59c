/*
 * Describes a single post as a mutable data class, carried in lists by PostListModel.
 */
package com.syrevo.app.android.model

/**
 * Every field is nullable and has a default, so a no-argument instance is possible; postLiked
 * alone defaults to null.
 */
data class PostData(
    var caption: String? = "",
    var createdDate: String? = "",
    var deleted: Boolean? = false,
    var id: Int? = 0,
    var mediaUrl: String? = "",
    var mimeType: String? = "",
    var postLiked: Boolean? = null,
    var postTypeId: Int? = 0,
    var postUuid: String? = "",
    var updateDate: String? = "",
    var userId: Int? = 0,
)
