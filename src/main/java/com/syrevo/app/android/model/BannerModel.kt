package com.syrevo.app.android.model

/**
 * One home banner: image URL, title, description and the action button text.
 */
data class BannerModel(
    val banner: String?,
    val title: String?,
    val description: String?,
    val action: String?
)
