/*
 * Mutable sign-up result holding the success flag, message, mobile, request id, TokenDetails and
 * UserDto.
 */
package com.syrevo.app.android.model

data class SignUpModelData(
    var success: Boolean,
    var message: String,
    var mobile: String,
    var requestUuid: String,
    var tokenDetails: TokenDetails,
    var userDto: UserDto
)
