/*
 * Holds a reassignable code and message pair, both required non-null strings.
 */
package com.syrevo.app.android.model

data class Error(
    var code: String,
    var message: String
)
