/*
 * Carries CallData, a success value of any type, a message and busy flags.
 */
package com.syrevo.app.android.model

data class ExotelCalling(
    var data: CallData,
    var success: Any,
    var message: String,
    var busyInOrder:Boolean,
    val userBusyInOrder: Boolean? = null
)
