/*
 * Serializable record that describes one online puja.
 */
package com.syrevo.app.android.roomDatabase

import java.io.Serializable

/**
 * Every property except visible_puja is nullable, so readers must handle missing values. Price and
 * banner_url_list are plain strings, and data-class equality compares all fourteen properties.
 */
data class OnlinePuja (val id: Int?,
                       val pid: Int?,
                       val position: Int?,
                       val name: String?,
                       val description: String?,
                       val image_of_puja: String?,
                       val benefits_of_puja: String?,
                       val price: String?,
                       val type: String?,
                       val banner_url: String?,
                       val banner_url_list: String?,
                       val youtube_url_one: String?,
                       val youtube_url_two: String?,
                       val visible_puja: Boolean ): Serializable
