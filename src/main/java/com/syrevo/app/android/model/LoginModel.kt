/*
 * Holds one login result: tokens and their expiry, mobile, user and request ids, and a success
 * flag with message.
 */
package com.syrevo.app.android.model

data class LoginModel(
    var error: Error,
    var expire_in: Int,
    var mobile: String,
    var requestUuid: String,
    var refresh_token: String,
    var message: String,
    var success: Boolean,
    var token: String,
    var type: String,
    var userId: Int,
    var uuid: String
)
