/*
 * Turns the server's reply to a profile edit into screen updates, stored preferences or an error
 * message. onFailure handles calls where no HTTP reply arrived, and onResponse branches on the
 * status code. A 200 with Success "true" copies the returned user data into the form fields and
 * shared preferences, shows a success screen and finishes with RESULT_OK after 1.5 seconds. Any
 * other 200 shows the server's message, and any other code goes through parseHttpError. Fields are
 * reached through EditProfileActivity's static helpers, and most branches first check isFinishing
 * so that a closing activity is left alone.
 */
package com.syrevo.app.android.activities

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syrevo.app.android.R
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import java.net.SocketTimeoutException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the edit-profile reply. A 401 hands an EditProfileSubmitRetryAction to refreshAccessToken
 * under the key "edit_profile".
 */
class EditProfileCallback(private val activity: EditProfileActivity) : Callback<UserProfileModel> {
    /**
     * Runs only when no HTTP reply arrived; the progress dialog is dismissed before either dialog,
     * and a null localizedMessage falls back to toString.
     */
    override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
        // Timeouts show the timeout dialog. Any other failure shows its message.
        if (!activity.isFinishing) {
            EditProfileActivity.dismissProgressDialog(activity)
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                activity.showAlert(t.localizedMessage ?: t.toString())
            }
        }
    }

    override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
        // 401 is checked first and leaves the progress dialog open, unlike every other branch.
        if (response.code() == 401) {
            if (!activity.isFinishing) {
                activity.refreshAccessToken("edit_profile", EditProfileSubmitRetryAction(activity))
            }
        } else if (response.code() == 200) {
            // A success other than "true", or no body, means the server refused the edit: its
            // message is shown and no field or preference is updated.
            if ((response.body() as UserProfileModel?)?.Success != "true") {
                EditProfileActivity.dismissProgressDialog(activity)
                activity.showMessage(
                    (response.body() as UserProfileModel?)?.message ?: ""
                )
            } else {
                val data2 = (response.body() as UserProfileModel?)?.data
                if (!activity.isFinishing) {
                    // Only the first character is title-cased, using the default locale: "ravi
                    // kumar" becomes "Ravi kumar". The stored user_name below uses the same rule.
                    activity.name = data2?.name?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }.toString()
                    EditProfileActivity.getBinding(activity).tvNameField.setText(activity.name)
                    EditProfileActivity.setEmail(activity, data2?.email.toString())
                    // The city is written only when both coordinates are non-zero; if either is
                    // exactly 0.0, the location field keeps its current text.
                    if (activity.lat != 0.0 && activity.lon != 0.0) {
                        EditProfileActivity.getBinding(activity).tvBirthLocationField.text =
                            data2?.city?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                    }
                    // A missing gender is passed on as an empty string; the radio buttons change
                    // only for the exact, case-sensitive values "Male" and "Female", and otherwise
                    // keep their state.
                    val gender = data2?.gender ?: ""
                    EditProfileActivity.setGender(activity,gender)
                    if (data2?.gender == "Male") {
                        EditProfileActivity.getBinding(activity).rbtnMale.isChecked = true
                        EditProfileActivity.getBinding(activity).rbtnFemale.isChecked = false
                    } else if (data2?.gender == "Female") {
                        EditProfileActivity.getBinding(activity).rbtnMale.isChecked = false
                        EditProfileActivity.getBinding(activity).rbtnFemale.isChecked = true
                    }
                    EditProfileActivity.getBinding(activity).tvBirthDateField.text =
                        data2?.dateOfBirth ?: ""
                    activity.sharedPreferenceUtil!!.putString(
                        "user_email",
                        data2?.email ?: ""
                    )
                    activity.sharedPreferenceUtil!!.putString(
                        "user_name",
                        data2?.name?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }.toString()
                    )
                    // The whole reply body, not just its data, is stored as JSON.
                    activity.sharedPreferenceUtil!!.putString(
                        "user_details",
                        Gson().toJson(response.body())
                    )
                    // Stored as true only when the flag is exactly true; null or false stores
                    // false.
                    activity.sharedPreferenceUtil!!.putBoolean(
                        "is_username_changed",
                        (response.body() as UserProfileModel?)?.isUserNameChanged == true
                    )
                    activity.sharedPreferenceUtil!!.save()
                    AppDialogs.showSuccessFullScreen(
                        activity, activity.getString(
                            R.string.nmsg
                        )
                    )
                    // The progress dialog is closed only after the success screen has been shown.
                    EditProfileActivity.dismissProgressDialog(activity)
                    // The result and finish run 1500 ms later on the main thread, so the success
                    // screen stays up until then.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            activity.setResult(android.app.Activity.RESULT_OK)
                            activity.finish()
                        },
                        1500
                    )
                }
            }
        } else if (!activity.isFinishing) {
            // For any other status, the error body is read as text and passed to parseHttpError
            // together with the request URL and status code. The message it returns is shown in an
            // alert. string() consumes the body, so it can be read only once.
            val logHolder = ErrorReporter
            val errorResponse = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                response, logHolder,
                response.errorBody()?.string().toString(),
                com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()
            )
            EditProfileActivity.dismissProgressDialog(activity)
            activity.showAlert(errorResponse.message)
        }
    }
}
