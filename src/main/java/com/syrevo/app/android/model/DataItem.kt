/*
 * Immutable class of nullable fields that all default to null; imageName is typed Any, so it
 * accepts any value.
 */
package com.syrevo.app.android.model

data class DataItem(
    val popUpRedirectionId: Int? = null,
    val imageName: Any? = null,
    val createdDate: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val popUpStatus: Boolean? = null,
    val id: Int? = null,
    val title: String? = null
)
