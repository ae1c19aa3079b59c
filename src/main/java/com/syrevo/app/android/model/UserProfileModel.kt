/*
 * Wraps a profile response: status text, message, user data, error, and flags about orders and
 * name changes.
 */
package com.syrevo.app.android.model

data class UserProfileModel(
    var Success: String,
    var message: String,
    var data: UserData,
    var error: Erro,
    var checkFirstOrderOrNot: Boolean,
    var checkSecondOrderOrNot: Boolean,
    var isUserNameChanged: Boolean,
)
