/*
 * Mutable record of a profile edit's success flag, message and profile picture URL.
 */
package com.syrevo.app.android.model

data class EditProfileModel(
    var success: Boolean,
    var message: String,
    var profilePicUrl: String
)
