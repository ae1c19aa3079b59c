/*
 * Wraps a list of LiveCallOrdersData with item and page counts and a success flag.
 */
package com.syrevo.app.android.model

data class LiveCallOrdersModel(
    val data: List<LiveCallOrdersData>? = listOf(),
    val itemCount: Int? = 0,
    val pageCount: Int? = 0,
    val success: Boolean? = false
)
