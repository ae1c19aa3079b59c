package com.syrevo.app.android.model

/**
 * The data of an updatePassword reply; callers read only its presence.
 */
data class UpdatePasswordModelData(
    val success: Boolean? = false,
    val message: String? = ""
)
