/*
 * Wraps one UpdatePasswordModelData value in a single data property.
 */
package com.syrevo.app.android.model

data class UpdatePasswordModel(
    val data: UpdatePasswordModelData
)
