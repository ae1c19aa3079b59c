/*
 * Fills the three availability labels (chat, call and video) on the astrologer details screen from
 * the next-available-time response. A 200 response with a true success flag writes an "online in"
 * text for each minute count and blanks any label whose count is null. Other outcomes show a
 * message or an alert instead. The progress dialog is dismissed on every response and on every
 * failure.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.NextAvailableModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NextAvailableTimeCallback(
    private val activity: AstrologerDetailsActivity
) : Callback<NextAvailableModel> {

    override fun onResponse(call: Call<NextAvailableModel>, response: Response<NextAvailableModel>) {
        // A 401 goes to the token refresh, then this request is made again. The progress dialog
        // is still dismissed below.
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "astrologer_details_follow_unfollow"
            ) { activity.loadNextAvailableTime() }
        } else if (response.code() == 200) {
            val responseData = response.body()
            // A null body, or a success flag that is false or null, leaves all three labels
            // untouched and only shows the message.
            if (responseData != null && responseData.success == true) {
                // The minute count is formatted by AppUtils.formatMinutesDuration and inserted
                // into the online_in string with String.format. A null count sets the label to
                // empty text, so text from an earlier load does not stay on screen.
                responseData.nextChatAvailableMin?.also { minutes ->
                    val formattedDuration = AppUtils.formatMinutesDuration(minutes)
                    activity.binding!!.tvChatOnlineTime.text = String.format(
                        activity.getString(R.string.online_in),
                        formattedDuration
                    )
                } ?: run {
                    activity.binding!!.tvChatOnlineTime.text = ""
                }
                responseData.nextCallAvailableMin?.also { minutes ->
                    val formattedDuration = AppUtils.formatMinutesDuration(minutes)
                    activity.binding!!.tvCallOnlineTime.text = String.format(
                        activity.getString(R.string.online_in),
                        formattedDuration
                    )
                } ?: run {
                    activity.binding!!.tvCallOnlineTime.text = ""
                }
                responseData.nextVideoCallAvailableMin?.also { minutes ->
                    val formattedDuration = AppUtils.formatMinutesDuration(minutes)
                    activity.binding!!.tvVideoOnlineTime.text = String.format(
                        activity.getString(R.string.online_in),
                        formattedDuration
                    )
                } ?: run {
                    activity.binding!!.tvVideoOnlineTime.text = ""
                }
            } else {
                // If the body or its message is null, an empty message is shown.
                activity.showMessage(responseData?.message ?: "")
            }
        } else if (!activity.isFinishing) {
            val error = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
            activity.showAlert(error.message)
        }
        activity.dismissProgressDialog()
    }

    /**
     * The dialog is closed first, whatever the cause of the failure.
     */
    override fun onFailure(call: Call<NextAvailableModel>, t: Throwable) {
        activity.dismissProgressDialog()
        // Only timeouts get a dialog. Any other failure just closes the progress dialog silently.
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity.mContext)
        }
    }
}
