/*
 * Retry action that calls EditProfileActivity.submitProfile again when invoked.
 */
package com.syrevo.app.android.activities

class EditProfileSubmitRetryAction(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.submitProfile()
    }
}
