package com.syrevo.app.android.model

/**
 * One video of the home list: its id, title and thumbnail URL.
 */
data class YoutubeVideoModel(
    val id: String,
    val title: String,
    val url: String
)
