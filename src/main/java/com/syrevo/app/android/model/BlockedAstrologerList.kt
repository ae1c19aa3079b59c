/*
 * Carries blocked-astrologer entries with a success flag and message, all declared non-null.
 */
package com.syrevo.app.android.model

data class BlockedAstrologerList(
    val data: List<BlockedData>,
    val success: Boolean,
    val message: String
)
