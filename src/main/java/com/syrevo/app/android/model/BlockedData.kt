/*
 * Holds one blocked astrologer's id, name and image value, each defaulting to null when omitted.
 */
package com.syrevo.app.android.model

data class BlockedData(
    val astroId: String? = null,
    val astroName: String? = null,
    val astroImageUrl: String? = null
)
