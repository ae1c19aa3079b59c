/*
 * Carries one user account record: ids, contact number with country code, verification flags,
 * status id and timestamps kept as strings.
 */
package com.syrevo.app.android.model

data class UserDto(
    var accountStatusId: Int,
    var astrologer: Boolean,
    var createdAt: String,
    var emailVerified: Boolean,
    var id: Int,
    var mobileCountryCode: String,
    var mobileNumber: String,
    var mobileVerified: Boolean,
    var name: String,
    var password: String,
    var passwordChangeRequested: Boolean,
    var rquestUuid: String,
    var updatedAt: String,
    var userUuid: String


)
