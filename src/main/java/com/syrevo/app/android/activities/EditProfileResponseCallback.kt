/*
 * Handles the reply to the profile-fetch request for EditProfileActivity and fills the edit form
 * from it. onResponse branches on the HTTP code. A 401 starts a token refresh that retries the
 * fetch. A 200 checks the payload's Success string, then copies each UserData field into the
 * activity's setters and the bound views. Any other code shows a parsed error alert, and onFailure
 * covers transport errors. Almost every UI step is skipped once the activity is finishing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.visible
import com.syrevo.app.android.model.UserData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.ViewUtils
import java.net.SocketTimeoutException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own. Every result is written into the given activity and reached through
 * EditProfileActivity's static accessors and binding.
 */
class EditProfileResponseCallback(
    private val profileActivity: EditProfileActivity
) : Callback<UserProfileModel> {

    override fun onResponse(
        call: Call<UserProfileModel>,
        response: Response<UserProfileModel>
    ) {
        // 1) 401 Unauthorized
        if (response.code() == 401) {
            if (!profileActivity.isFinishing) {
                // A 401 hands off to a token refresh with EditProfileFetchRetryAction. This branch
                // never dismisses the progress dialog.
                profileActivity.refreshAccessToken(
                    "edit_profile_user_profile",
                    EditProfileFetchRetryAction(profileActivity)
                )
            }
        } else if (response.code() == 200) {
            // 2) Payload success flag
            val success = (response.body()?.Success == "true")
            // Success is compared with the string "true", so a null body or any other value counts
            // as failure. That path shows the server message, which is empty when absent.
            if (!success) {
                EditProfileActivity.dismissProgressDialog(profileActivity)
                val msg = response.body()?.message.orEmpty()
                profileActivity.showMessage(msg)
                return
            }

            // 3) Bind data
            val ud: UserData? = response.body()?.data

            if (!profileActivity.isFinishing) {
                // Name
                var name = ud?.name
                if (!name.isNullOrEmpty()) {
                    // Capitalises only the first character using the default locale, so "abc"
                    // becomes "Abc". A name that already starts upper-case is left as it is.
                    name = name.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
                profileActivity.setName(name.toString())
                // The name field is cleared when getIsUserNameChanged() returns false and filled
                // with the stored name otherwise. The following step enables the field only when
                // its text ended up empty, so it is editable in the cleared case or when the
                // stored name is empty.
                if (profileActivity.getIsUserNameChanged() == false) {
                    EditProfileActivity.getBinding(profileActivity)?.tvNameField?.setText("")
                } else {
                    EditProfileActivity.getBinding(profileActivity)?.tvNameField?.setText(
                        profileActivity.getName())
                }
                EditProfileActivity.getBinding(profileActivity)?.tvNameField?.isEnabled =
                    EditProfileActivity.getBinding(profileActivity)?.tvNameField?.text.toString() == ""
                // DOB
                val dob = ud?.dateOfBirth.orEmpty()
                // The birth date is saved under "user_dob" before it is shown. An absent date
                // stores and displays an empty string.
                profileActivity.sharedPreferenceUtil.putString("user_dob", dob)
                profileActivity.sharedPreferenceUtil.save()
                EditProfileActivity.getBinding(profileActivity)?.tvBirthDateField?.text =
                    ud?.dateOfBirth.orEmpty()
                // Other fields
                EditProfileActivity.getBinding(profileActivity)?.tvEmailField?.setText(ud?.email.orEmpty())
                EditProfileActivity.setEmail(profileActivity, ud?.email.orEmpty())
                EditProfileActivity.getBinding(profileActivity)?.tvBirthTimeField?.text =
                    ud?.birthTime.orEmpty()
                EditProfileActivity.setGender(profileActivity, ud?.gender.orEmpty())
                EditProfileActivity.setStripeId(profileActivity, ud?.stripeId.orEmpty())
                EditProfileActivity.setMobile(profileActivity, ud?.mobileNumber.orEmpty())
                // An absent number shows as an empty field, matching what setMobile above gets.
                EditProfileActivity.getBinding(profileActivity)?.tvMobileField?.setText(ud?.mobileNumber.orEmpty())
                // Missing values fall back to language 1 and to 0.0 coordinates. Those zeros later
                // blank the birth location.
                EditProfileActivity.setLanguageId(profileActivity, ud?.languageId ?: 1)
                profileActivity.setLat(ud?.lat ?: 0.0)
                profileActivity.setLon(ud?.lon ?: 0.0)
                profileActivity.setCountry(ud?.country.orEmpty())
                // Profile image
                val url = ud?.profilePictureUrl.orEmpty()
                // With an empty URL nothing is loaded, and the image view keeps whatever it
                // already shows.
                if (url != "") {
                    EditProfileActivity.setProfilePictureUrl(profileActivity, url)
                    ViewUtils.loadProfileImage(
                        EditProfileActivity.getBinding(profileActivity)!!.userImage,
                        EditProfileActivity.getProfilePictureUrl(profileActivity), profileActivity.applicationContext
                    )
                }
                // Gender radio buttons
                if (ud?.gender == "Male") {
                    // Matching is exact and case-sensitive. Any other or missing gender leaves
                    // both buttons as they were.
                    EditProfileActivity.getBinding(profileActivity)?.rbtnMale?.isChecked = true
                    EditProfileActivity.getBinding(profileActivity)?.rbtnFemale?.isChecked = false
                } else if (ud?.gender == "Female") {
                    EditProfileActivity.getBinding(profileActivity)?.rbtnMale?.isChecked = false
                    EditProfileActivity.getBinding(profileActivity)?.rbtnFemale?.isChecked = true
                }
                // Birth location
                if (profileActivity.getLat() == 0.0 ||
                    profileActivity.getLon() == 0.0
                ) {
                    // If either coordinate is exactly 0.0, the location is blanked even when a
                    // city is present; for example, lat 19.0 with lon 0.0 gives an empty field.
                    // Otherwise the city is shown with its first letter capitalised.
                    EditProfileActivity.getBinding(profileActivity)?.tvBirthLocationField?.text = ""

                } else {
                    EditProfileActivity.getBinding(profileActivity)?.tvBirthLocationField?.text =
                        ud?.city?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                }

                // 4) Cleanup & reveal UI
                EditProfileActivity.dismissProgressDialog(profileActivity)
                // The parent layout is revealed only here, after every field has been bound.
                EditProfileActivity.getBinding(profileActivity)?.clParent?.visible()
            }
        } else if (!profileActivity.isFinishing) {
            EditProfileActivity.dismissProgressDialog(profileActivity)
            // The error body is read into a string once. It is then passed with the request URL
            // and code to parseHttpError, whose message becomes the alert text.
            val errJson = response.errorBody()?.string().toString()
            val ep = AndroidHelpers.parseHttpError(response, LogHolder.Companion, errJson, AndroidHelpers.requestUrl(response), response.code())
            profileActivity.showAlert(ep.message)
        }
    }

    override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
        // Any failure dismisses the dialog. A timeout shows the timeout dialog, other failures
        // show their message.
        if (!profileActivity.isFinishing) {
            EditProfileActivity.dismissProgressDialog(profileActivity)
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(profileActivity)
            } else {
                profileActivity.showMessage(t.message.orEmpty())
            }
        }
    }
}
