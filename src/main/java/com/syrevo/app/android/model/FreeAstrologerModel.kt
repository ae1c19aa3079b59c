/*
 * Wraps astrologer records with item count, page count and success flag.
 */
package com.syrevo.app.android.model

data class FreeAstrologerModel(
    val data: List<FreeAstrologerData?>? = null,
    val itemCount: Int? = 0,
    val pageCount: Int? = 0,
    val success: Boolean? = false
)
