/*
 * Pairs a list of news and blog entries with a success flag.
 */
package com.syrevo.app.android.roomDatabase

data class NewsAndBlogsModel(
    val data: List<NewsAndBlogsModelData>,
    val success: Boolean
)
