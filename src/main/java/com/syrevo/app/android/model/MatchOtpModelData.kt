/*
 * Holds a success flag and message with mobile, request id, token details and user.
 */
package com.syrevo.app.android.model

data class MatchOtpModelData(
    var success: Boolean,
    var message: String,
    var mobile: String,
    var requestUuid: String,
    var tokenDetails: TokenDetails,
    var userDto: UserDto
)
