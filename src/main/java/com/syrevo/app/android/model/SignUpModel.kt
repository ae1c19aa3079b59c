/*
 * Pairs a reassignable error of type Errorr with read-only Dataa data.
 */
package com.syrevo.app.android.model

data class SignUpModel(
    var error: Errorr,
    val data: Dataa
)
