/*
 * Handles the server reply to a profile image upload on the edit-profile screen. A 401 reply asks
 * the activity to refresh its access token and hands it an EditProfileImageRetryAction, which
 * uploads the same part again. A 200 body with success true stores the returned picture URL on the
 * activity, shows it in the image view, saves it to preferences as user_image and then calls
 * submitProfile, so the rest of the profile is sent after the image. Network failures and other
 * status codes only close the progress dialog or log the error, and most UI steps are skipped once
 * the activity is finishing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.EditProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.ViewUtils
import okhttp3.MultipartBody
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EditProfileUpdateCallback(
    private val activity: EditProfileActivity,
    private val part: MultipartBody.Part,
) : Callback<EditProfileModel?> {
    override fun onFailure(
        call: Call<EditProfileModel?>,
        e: Throwable,
    ) {
        // UI work is skipped once the activity is finishing, so a late reply does not touch a
        // closing screen.
        if (!activity.isFinishing) {
            EditProfileActivity.dismissProgressDialog(activity)
            if (e is SocketTimeoutException) {
                // Only timeouts get a dialog; any other failure just closes the progress dialog.
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }

    override fun onResponse(
        call: Call<EditProfileModel?>,
        response: Response<EditProfileModel?>,
    ) {
        if (response.code() == 401) {
            // Session expired: refresh the token, then upload the image again.
            if (!activity.isFinishing) {
                activity.refreshAccessToken("edit_profile_update_image", EditProfileImageRetryAction(activity, part))
            }
        } else if (response.code() == 200) {
            // Only success == true is acted on. Any other 200 body closes the dialog and shows
            // the server message.
            val model = response.body() as EditProfileModel?
            if (model?.success == true) {
                if (!activity.isFinishing) {
                    val model1 = response.body() as EditProfileModel?
                    EditProfileActivity.setProfilePictureUrl(activity, model1?.profilePicUrl.toString())
                    // The image view is loaded only when the stored URL is not empty, but the URL
                    // is saved to preferences either way.
                    if (EditProfileActivity.getProfilePictureUrl(activity) != "") {
                        val binding = EditProfileActivity.getBinding(activity)
                        ViewUtils.loadProfileImage(
                            binding!!.userImage,
                            EditProfileActivity.getProfilePictureUrl(activity),
                            activity.applicationContext
                        )
                    }
                    activity.sharedPreferenceUtil!!.putString(
                        "user_image",
                        EditProfileActivity.getProfilePictureUrl(activity)
                    )
                    activity.sharedPreferenceUtil!!.save()
                    EditProfileActivity.dismissProgressDialog(activity)
                    // submitProfile runs only after the new image URL is stored, so the profile
                    // submission follows the upload.
                    activity.submitProfile()
                    return
                }
                EditProfileActivity.dismissProgressDialog(activity)
                val model2 = response.body() as EditProfileModel?
                activity.showMessage(model2?.message ?: "")
                return
            }
            if (!activity.isFinishing) {
                EditProfileActivity.dismissProgressDialog(activity)
                activity.showMessage(model?.message ?: "")
            }
        } else if (!activity.isFinishing) {
            // Other status codes are only logged with the error body, request URL and code; no
            // message is shown to the user.
            AndroidHelpers.logHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code(),
            )
        }
    }
}
