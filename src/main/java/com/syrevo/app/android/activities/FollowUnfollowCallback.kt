/*
 * Handles the reply to a follow or unfollow request from the astrologer details screen, where
 * followUnfollow carries the action that was sent. A 401 reply refreshes the access token and
 * retries through FollowActionLambda with the same action. A 200 body whose success text is "true"
 * records the new follow state on the activity, marks the result as OK and restyles the follow
 * button to offer the opposite action. Other replies show the server message or the parsed error,
 * and the progress dialog is closed on every path.
 */
package com.syrevo.app.android.activities

import androidx.core.content.ContextCompat
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FollowUnfollowCallback(
    private val activity: AstrologerDetailsActivity,
    private val followUnfollow: String?,
) : Callback<FollowUnfollowModel> {
    override fun onFailure(
        call: Call<FollowUnfollowModel>,
        e: Throwable,
    ) {
        // The dialog is closed before the finishing check, so it is dismissed even when the screen
        // is closing.
        activity.dismissProgressDialog()
        if (activity.isFinishing) {
            return
        }
        if (e is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity.mContext)
        }
    }

    override fun onResponse(
        call: Call<FollowUnfollowModel>,
        response: Response<FollowUnfollowModel>,
    ) {
        if (response.code() == 401) {
            // Session expired: refresh the token, then retry the follow/unfollow request.
            activity.refreshAccessToken(
                "astrologer_details_follow_unfollow",
                FollowActionLambda(activity, followUnfollow!!)
            )
        } else if (response.code() == 200) {
            val model = response.body() as FollowUnfollowModel?
            if (model == null || model.success != "true") {
                val message = model?.message ?: ""
                activity.showMessage(message)
                activity.dismissProgressDialog()
                return
            }
            // Any value other than follow, including null, is treated as an unfollow.
            AstrologerDetailsActivity.setFollowStatus(activity, followUnfollow == "follow")
            AstrologerDetailsActivity.markFollowResultOk(activity)
            // After a follow, the button offers unfollow with its own background and text color;
            // otherwise it returns to the orange follow style with white text.
            if (followUnfollow == "follow") {
                activity.binding!!.btFollow.let {
                    it.text = activity.resources.getString(R.string.unfollow)
                    it.background = ContextCompat.getDrawable(
                        activity.mContext,
                        R.drawable.background_rounded_follow_sixsdp
                    )
                    it.setTextColor(ContextCompat.getColor(activity, R.color.unfollow_text))
                }
            } else {
                activity.binding!!.btFollow.let {
                    it.text = activity.resources.getString(R.string.follow)
                    it.background = ContextCompat.getDrawable(
                        activity.mContext,
                        R.drawable.background_rounded_orange_sixsdp
                    )
                    it.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
            }
            activity.showLongToast(model.message.toString())
        } else if (!activity.isFinishing) {
            val ero = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code(),
            )
            // The parsed error message is shown as an alert rather than a toast.
            activity.showAlert(ero.message)
        }
        activity.dismissProgressDialog()
    }
}
