/*
 * Holds a nullable message and success flag with non-null defaults.
 */
package com.syrevo.app.android.model

data class CallForOrderModel(
    val message: String? = "",
    val success: Boolean? = false
)
