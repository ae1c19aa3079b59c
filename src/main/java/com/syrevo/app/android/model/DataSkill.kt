/*
 * Optional skill record with an icon URL, id and name.
 */
package com.syrevo.app.android.model

/**
 * A missing id defaults to 0, while a missing icon URL or name defaults to null.
 */
data class DataSkill(
    val iconImageUrl: String? = null,
    val id: Int? = 0,
    val name: String? = null
)
