/*
 * Groups four required strings: message, otherRef, otp and uuid.
 */
package com.syrevo.app.android.model

data class ForgotPasswordModelData(
    var message: String,
    var otherRef: String,
    var otp: String,
    var uuid: String
)
