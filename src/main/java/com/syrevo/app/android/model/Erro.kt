/*
 * Holds a code and message pair whose fields stay reassignable after construction.
 */
package com.syrevo.app.android.model

data class Erro(
    var code: String,
    var message: String
)
