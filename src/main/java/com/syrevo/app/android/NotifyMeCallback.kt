/*
 * Handles the reply to a notify-me request for one astrologer id. onResponse branches on the
 * status: 401 hands a NotifyMeRetryAction to refreshAccessToken, 200 shows the body's message as a
 * toast, and any other code shows an alert built from the error body. The progress dialog is
 * dismissed after each of these branches. onFailure dismisses the dialog before it checks whether
 * the activity is finishing.
 */
package com.syrevo.app.android

import android.widget.Toast
import com.syrevo.app.android.model.AddReviewModel
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class NotifyMeCallback(
    private val activity: BaseActivity,
    private val astroId: String
) : Callback<AddReviewModel> {
    override fun onResponse(call: Call<AddReviewModel>, response: Response<AddReviewModel>) {
        when (response.code()) {
            // On 401 the token is refreshed under "notify_me", and requestNotifyMe is retried with
            // the same astroId.
            401 -> activity.refreshAccessToken("notify_me", NotifyMeRetryAction(activity, astroId))
            else -> {
                when (response.code()) {
                    200 -> {
                        (response.body() as AddReviewModel?)?.let {
                            // Both branches show the same toast, so the success flag only changes
                            // which message the server sent.
                            if (it.success == "true") {
                                Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                            }
                        } ?: Toast.makeText(activity, null, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        // If errorBody is null, toString turns the null into the text "null",
                        // which is passed on to parseHttpError.
                        val ero: Ero = AndroidHelpers.parseHttpError(
                            response,
                            ErrorReporter,
                            response.errorBody()?.string().toString(),
                            AndroidHelpers.requestUrl(response),
                            response.code()
                        )
                        activity.showAlert(ero.message)
                    }
                }
            }
        }

        // Runs on every response, including 401 before the retry finishes.
        activity.dismissProgressDialog()
    }

    override fun onFailure(call: Call<AddReviewModel>, t: Throwable) {
        activity.dismissProgressDialog()
        // No UI once finishing; only timeouts get a dialog, other failures stay silent.
        if (activity.isFinishing) return
        when (t) {
            is SocketTimeoutException -> AppDialogs.showTimeoutFailure(activity)
        }
    }
}
