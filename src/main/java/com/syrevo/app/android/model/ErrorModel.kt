/*
 * Wraps exactly one Ero as its error field, set at construction.
 */
package com.syrevo.app.android.model

data class ErrorModel (
    val error: Ero
)
