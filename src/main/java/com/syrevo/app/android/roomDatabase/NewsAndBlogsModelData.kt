/*
 * One Serializable news or blog entry, in which only imageUrl and blogUrl may be null.
 */
package com.syrevo.app.android.roomDatabase

import java.io.Serializable

data class NewsAndBlogsModelData(
    val createdDate: String,
    val description: String,
    val id: Int,
    val imageUrl: String?,
    val blogUrl: String?,
    val title: String,
    val blogsAndNewsActive: Boolean
):Serializable
