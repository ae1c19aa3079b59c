/*
 * Holds a reassignable code and message pair; neither field has a default.
 */
package com.syrevo.app.android.model

data class Errorr(
    var code: String,
    var message: String
)
