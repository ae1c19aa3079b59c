/*
 * Holds a full set of profile fields, including whether the name changed and the birth location's
 * coordinates, and forwards them unchanged to activity.updateProfile when invoked as a no-argument
 * function.
 */
package com.syrevo.app.android

class ProfileUpdateAction(
    private val activity: BaseActivity,
    private val name: String,
    private val isUserNameChanged: Boolean,
    private val birthDate: String,
    private val birthTime: String,
    private val gender: String,
    private val birthLocation: String,
    private val latitude: Double,
    private val longitude: Double
) : () -> Unit {
    override fun invoke() {
        activity.updateProfile(
            name,
            isUserNameChanged,
            birthDate,
            birthTime,
            gender,
            birthLocation,
            latitude,
            longitude
        )
    }
}
