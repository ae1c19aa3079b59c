/*
 * Wraps a list of posts together with a success string, a page count and an item count.
 */
package com.syrevo.app.android.model

data class PostListModel(
    var data: List<PostData>,
    var success: String,
    var pageCount: Int,
    var itemCount: Int,
)
