/*
 * Describes one recent order entry; every property is nullable, so callers must handle null.
 */
package com.syrevo.app.android.model

data class LatestOrderHistoryData(
    val astroId: Int?,
    val astroImageUrl: String?,
    val astroName: String?,
    val callActive: Boolean?,
    val chatActive: Boolean?,
    val orderDate: String?,
    val type: String?
)
