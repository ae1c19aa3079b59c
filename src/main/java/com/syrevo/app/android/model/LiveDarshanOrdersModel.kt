/*
 * A page of darshan order rows with item and page counts and a success flag.
 */
package com.syrevo.app.android.model

data class LiveDarshanOrdersModel(
    val data: List<LiveDarshanOrdersData>? = emptyList(), // Default empty list
    val itemCount: Int,
    val pageCount: Int,
    val success: Boolean
)
