/*
 * Immutable value holder pairing an Int image with a title string.
 */
package com.syrevo.app.android.model

data class FreeServiceModel (
    val image: Int,
    val title:String
)
