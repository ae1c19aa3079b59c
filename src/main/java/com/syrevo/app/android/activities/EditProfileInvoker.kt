package com.syrevo.app.android.activities

/**
 * Lets the profile submit be passed wherever a () -> Unit action is expected.
 */
class EditProfileInvoker(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.submitProfile()
    }
}
