/*
 * Immutable record of status code, message, mobile number, sign-up flag and request UUID; the
 * static OTP for international users defaults to null.
 */
package com.syrevo.app.android.model

data class Dataa(
    val code: String,
    val message: String,
    val mobile: String,
    val userSignUp: Boolean,
    val requestUuid: String,
    val success: Boolean,
    val staticOtpForInternationalUsers:String?=null

)
