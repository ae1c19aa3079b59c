/*
 * Holds a read-only code and message pair; ErrorModel wraps one.
 */
package com.syrevo.app.android.model

data class Ero(
    val code: String,
    val message: String
)
