/*
 * Handles the server reply to a follow or unfollow request made from the live screen. On 401 it
 * refreshes the token and calls followOrUnfollow again with the same action string. On 200 with
 * success "true" it stores the new follow state and updates the follow icon, the chat fragment,
 * the follow button label and any open dialog to match. The server message is shown as a toast for
 * every 200 that has a body, even when success is not "true". Other codes are logged only while
 * the activity is not finishing.
 */
package com.syrevo.app.android.liveAgora.activities

import android.util.Log
import android.widget.Toast
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUnfollowCallback(
    private val activity: NewLiveActivity,
    private val followUnfollow: String,
) : Callback<FollowUnfollowModel> {
    override fun onResponse(
        call: Call<FollowUnfollowModel?>,
        response: Response<FollowUnfollowModel?>,
    ) {
        activity.hideProgressDialog()
        // Returning here skips the else branch below, so a 401 is retried rather than logged as an
        // HTTP error.
        if (response.code() == 401) {
            activity.hideProgressDialog()
            // Session expired: refresh the token, then retry this request
            activity.refreshTokenAndRetry("live_follow_unfollow") {
                activity.followOrUnfollow(followUnfollow)
            }
            return
        }
        if (response.code() == 200) {
            // A 200 with an empty body ends here with no toast and no state change.
            val model = response.body() ?: return
            if (model.success == "true") {
                // Only the exact string "follow" sets followed to true; any other action value,
                // such as "unfollow", clears it.
                activity.setFollowed(followUnfollow == "follow")
                val binding = activity.binding!!
                if (!activity.isFollowed) {
                    binding.ivFollow.visible()
                } else {
                    binding.ivFollow.gone()
                }
                val fragment = activity.supportFragmentManager
                    .findFragmentById(R.id.chat_layout)
                if (fragment is LiveChatFragment) {
                    fragment.updateFollowStatus(activity.isFollowed)
                }
                if (activity.btnFollow != null) {
                    val label = if (!activity.isFollowed) {
                        activity.resources.getString(R.string.follow)
                    } else {
                        activity.resources.getString(R.string.unfollow)
                    }
                    activity.btnFollow?.text = label
                }
                if (activity.mDialog != null && activity.mDialog!!.isShowing && !activity.isFinishing) {
                    activity.mDialog!!.dismiss()
                }
                // When isFromTop is false and the chat fragment is attached, the fragment leaves
                // the session first and the activity is marked from top after that.
                if (!activity.isFromTop) {
                    if (fragment is LiveChatFragment) {
                        fragment.markLeaveSession()
                        activity.markFromTop()
                    }
                }
            }
            Toast.makeText(activity, model.message.toString(), Toast.LENGTH_SHORT).show()
        } else {
            if (!activity.isFinishing) {
                AndroidHelpers.logHttpError(
                    response,
                    ErrorReporter,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
            }
        }
    }

    /**
     * Failures hide the progress dialog and are only logged, and only while the activity is not finishing.
     */
    override fun onFailure(call: Call<FollowUnfollowModel?>, t: Throwable) {
        activity.hideProgressDialog()
        if (!activity.isFinishing) {
            Log.e("Response", t.message.toString())
        }
    }
}
