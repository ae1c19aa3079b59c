/*
 * Holds one image part so that uploading it can be rerun as a no-argument function.
 */
package com.syrevo.app.android.activities

import okhttp3.MultipartBody

internal class EditProfileImageRetryAction(
    private val activity: EditProfileActivity,
    private val part: MultipartBody.Part,
) : () -> Unit {
    override fun invoke() {
        activity.uploadProfileImage(part)
    }
}
