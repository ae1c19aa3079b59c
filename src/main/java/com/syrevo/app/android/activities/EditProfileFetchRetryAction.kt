/*
 * Retries by calling fetchUserProfile again on the held EditProfileActivity.
 */
package com.syrevo.app.android.activities

class EditProfileFetchRetryAction(val activity: EditProfileActivity) : () -> Unit {
    override operator fun invoke() {
        activity.fetchUserProfile()
    }
}
