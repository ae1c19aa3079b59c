/*
 * Holds one page of astrologer results; every field is nullable, defaulting to an empty list, zero
 * counts or false.
 */
package com.syrevo.app.android.model

data class AstrologerListModel(
    val data: List<AstrologerData>? = emptyList(),
    val itemCount: Int? = 0,
    val pageCount: Int? = 0,
    val success: Boolean?=false
)
