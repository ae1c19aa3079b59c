/*
 * Handles the reply to the astrologer details request for a live session and spreads the result
 * over the activity and its chat fragment. A 401 refreshes the token and retries through
 * LiveAstrologerDetailsRetryAction with the same astrologer id and login flag. On 200 the follow
 * state and astrologer data are stored first. For a viewer who is not logged in, it then fills the
 * profile card and creates the chat fragment, or closes the screen when nothing is broadcast. The
 * header, follow controls, call rate and chat fragment updates then run for both kinds of viewer.
 * Any other code shows a parsed error message.
 */
package com.syrevo.app.android.liveAgora.activities

import android.view.View
import android.widget.Toast
import com.syrevo.app.android.AndroidHelpers
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class LiveAstrologerDetailsCallback(
    private val activity: NewLiveActivity,
    private val astrologerId: String,
    private val loggedIn: Boolean,
) :
    Callback<AstrologerDetailsModel> {
    override fun onResponse(
        call: Call<AstrologerDetailsModel?>,
        response: Response<AstrologerDetailsModel?>
    ) {
        activity.hideProgressDialog()
        if (response.code() == 401) {
            // Session expired: refresh the token, then retry this request
            activity.refreshTokenAndRetry("live_astrologer_details",
                LiveAstrologerDetailsRetryAction(activity, astrologerId, loggedIn))
        } else if (response.code() == 200) {
            // data may be null; it is passed unchanged to setFollowed and setAstroData before any
            // of its fields are read.
            val model = response.body()?.data
            activity.setFollowed(model?.followed)
            activity.setAstroData(model)
            val binding = activity.binding
            // Only when loggedIn is false is the profile card filled and a chat fragment created
            // here; otherwise a fragment already attached is used further down.
            if (!loggedIn) {
                binding!!.astroProfileDetails.tvAstroName.text =
                    model!!.firstName?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                binding.astroProfileDetails.tvExperience.text = model.experience
                binding.astroProfileDetails.tvOrders.text =
                    AppUtils.formatCompactNumber(model.completedOrder ?: 0)
                binding.astroProfileDetails.tvRating.text =
                    AppUtils.formatOneDecimal(model.aggregateRating ?: 0.0)
                binding.astroProfileDetails.tvFollowers.text =
                    AppUtils.formatCompactNumber(model.followersCount ?: 0)
                // The image URL is stored under astrologer_image, or an empty string is stored
                // when there is none, and save below commits either value.
                if ((model.imageUrl ?: "") != "") {
                    activity.sharedPreferenceUtil.putString("astrologer_image",
                        model.imageUrl ?: "")
                    if (!activity.isFinishing) {
                        ViewUtils.loadImageWithDefaultPic(
                            binding.astroProfileDetails.ivAstroProfile,
                            model.imageUrl ?: "", activity)
                    }
                } else {
                    activity.sharedPreferenceUtil.putString("astrologer_image", "")
                }

                activity.sharedPreferenceUtil.save()
                // The profile card is swapped in only while the live session UI is already hidden.
                if (binding.liveSessionUiGroup.visibility == View.GONE) {
                    binding.astroProfileDetailsGroup.visible()
                    binding.liveSessionUiGroup.gone()
                }

                // A missing broadcast flag counts as false. For example, broadcast false with a
                // null channelName (length 0) or a 7-character one exits, while broadcast true or
                // a channel of 8 or more characters goes on.
                activity.broadcastParam = model.broadcast ?: false
                // Nothing to watch: the astrologer is not broadcasting and no valid channel is set
                if (!activity.broadcastParam && (activity.channelName?.length ?: 0) < 8) {
                    activity.setExit(true)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_astro_live_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    // As task root the activity finishes and also removes its task; otherwise it
                    // only finishes.
                    if (activity.isTaskRoot) {
                        activity.finishAndRemoveTask()
                    } else {
                        activity.finish()
                    }
                    return
                }

                binding.liveSessionDetailsUiGroup.visible()
                binding.liveVideoGridLayout.statsManager = activity.statsManager
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                // The new LiveChatFragment replaces whatever is in the chat container.
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // has been saved.
                transaction.replace(
                    binding.chatLayout.id,
                    LiveChatFragment(),
                    null
                )
                transaction.commitAllowingStateLoss()
            }

            // The header name and image are set for both logged-in and guest viewers, but only
            // while the activity is not finishing.
            if (!activity.isFinishing) {
                ViewUtils.loadImageResized(binding!!.ivAstroProfile, model!!.imageUrl ?: "", activity)
                binding.tvAstroName.text = model.firstName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }

            // The follow icon is shown only to a signed-in user, meaning a non-empty user_id, who
            // does not follow yet.
            if (activity.sharedPreferenceUtil.getString("user_id", "") != "" && !activity.isFollowed) {
                binding!!.ivFollow.visible()
            } else {
                binding!!.ivFollow.gone()
            }

            if (activity.btnFollow != null) {
                val label = if (!activity.isFollowed) {
                    activity.resources.getString(R.string.follow)
                } else {
                    activity.resources.getString(R.string.unfollow)
                }
                activity.btnFollow?.text = label
            }
            // The call rate is read only when voice calls are offered during the live session, and
            // a missing rate becomes 10.0. Otherwise the earlier callRateInLive is kept.
            if (model!!.voiceCallServiceOnLive) {
                activity.callRateInLive = model.callRateInLive ?: 10.0
            }
            // The fragment is looked up by container id, and nothing below runs unless a
            // LiveChatFragment is found there.
            val chatFragment =
                activity.supportFragmentManager.findFragmentById(binding.chatLayout.id)

            if (chatFragment is LiveChatFragment) {
                if (activity.sharedPreferenceUtil.getString("user_id", "") != "") {
                    if (activity.isFollowed) {
                        chatFragment.markFollowingAstro()
                    }
                }
                // A non-empty visitor_user_name takes priority; otherwise user_name is used, and
                // both are read from shared preferences.
                val visitorUserName =
                    if ((activity.sharedPreferenceUtil.getString("visitor_user_name", "") ?: "") != "") {
                        activity.sharedPreferenceUtil.getString("visitor_user_name", "")
                    } else {
                        activity.sharedPreferenceUtil.getString("user_name", "")
                    }
                // Only logged-in viewers join the session, while the call price UI is refreshed in
                // either case.
                if (loggedIn) {
                    chatFragment.joinLiveSession(visitorUserName)
                }
                chatFragment.updateCallPriceUi()
            }
        } else {
            // Other status codes are parsed into an error whose message is shown, unless the
            // activity is finishing.
            if (!activity.isFinishing) {
                val ero = AndroidHelpers.parseHttpError(
                    response,
                    ErrorReporter,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showError(ero.message)
            }
        }
    }

    /**
     * Network failures only hide the progress dialog; nothing is shown or logged.
     */
    override fun onFailure(call: Call<AstrologerDetailsModel?>, t: Throwable) {
        activity.hideProgressDialog()
    }
}
