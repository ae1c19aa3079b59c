/*
 * Holds a token, refresh token, expiry, type and user id; every field is required and mutable.
 */
package com.syrevo.app.android.model

data class TokenDetails(
    var expire_in: Int,
    var refresh_token: String,
    var success: Boolean,
    var token: String,
    var type: String,
    var userId: Int
)
