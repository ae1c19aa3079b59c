/*
 * Pairs a required list of photo strings with a required success flag.
 */
package com.syrevo.app.android.model

data class AstrologerPhotosModel(
    val photoList: List<String>,
    val success: Boolean
)
