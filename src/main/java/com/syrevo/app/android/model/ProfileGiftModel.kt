/*
 * Wraps a page of ProfileGiftData entries with counts and status.
 */
package com.syrevo.app.android.model

/**
 * Only data has a default (an empty list), so callers must pass both counts and success.
 */
data class ProfileGiftModel(
    val data: List<ProfileGiftData>? = listOf(),
    val itemCount: Int?,
    val pageCount: Int?,
    val success: Boolean?
)
