/*
 * Handles the Retrofit response for an astrologer's details on MainActivity. A 200 response stores
 * the server time and the astrologer data on the activity, then fills the profile views. It also
 * saves or clears the image URL in shared preferences. Next it either starts the live session
 * after a delay or finishes the screen when the astrologer is not broadcasting. A non-200 response
 * only logs the error. A network failure only dismisses the progress dialog.
 */
package com.syrevo.app.android.liveAgora.activities

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.syrevo.app.android.R
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit Callback for astrologer details
 */
class AstrologerDetailsCallback(private val activity: MainActivity) : Callback<AstrologerDetailsModel> {
    /**
     * Function called on response
     */
    override fun onResponse(call: Call<AstrologerDetailsModel>, response: Response<AstrologerDetailsModel>) {
        // The dialog is dismissed before the code is checked, so it closes for every HTTP status.
        activity.dismissProgressDialog()
        when {
            response.code() == 200 -> {
                val detailsModel = response.body() as AstrologerDetailsModel?
                val astrologerDetails = detailsModel?.data
                // The server's Date header, with a UTC offset appended, is converted through
                // format 10 into milliseconds and kept as the push-id base.
                val date: String = response.raw().header("Date") + "+00:00"
                activity.setPushIdMillis(DateFormatter.convertDateFormat(10, date).toLong())
                activity.setAstroData(astrologerDetails)
                //update the UI with astrologer details
                activity.activityMainLiveBinding.tvAstroName.text = astrologerDetails?.firstName
                activity.activityMainLiveBinding.tvExperience.text = astrologerDetails?.experience
                // Each statistic is written only when it is positive or non-zero; otherwise the
                // view keeps whatever text it already had.
                val completedOrders = astrologerDetails?.completedOrder ?: 0
                if (completedOrders > 0) activity.activityMainLiveBinding.tvOrders.text = AppUtils.formatCompactNumber(completedOrders)
                val rating = astrologerDetails?.aggregateRating ?: 0.0
                if (rating > 0.0) activity.activityMainLiveBinding.tvRating.text = AppUtils.formatOneDecimal(rating)
                val followers = astrologerDetails?.followersCount ?: 0
                if (followers != 0) activity.activityMainLiveBinding.tvFollowers.text = AppUtils.formatCompactNumber(followers)
                // A null image URL becomes an empty string, which takes the branch that stores an
                // empty value in preferences.
                val imageUrl = astrologerDetails?.imageUrl ?: ""
                if(imageUrl != "") {
                    activity.sharedPreferenceUtil!!.putString("astrologer_image", astrologerDetails?.imageUrl)
                    // Image loading is skipped once the activity is finishing.
                    if (!activity.isFinishing) ViewUtils.loadImage(
                        activity.activityMainLiveBinding.ivAstroProfile,
                        imageUrl,
                        activity
                    )
                } else {
                    activity.sharedPreferenceUtil!!.putString("astrologer_image", "")
                }
                activity.sharedPreferenceUtil!!.save()
                // A null broadcast flag counts as not live.
                val astroBroadcasting = astrologerDetails?.broadcast ?: false
                if(astroBroadcasting) {
                    // The delayed start is posted on the calling thread's Looper, which must exist
                    // because of the !!; the 1000 ms delay runs signInAndStartLive after the UI
                    // update.
                    val handler = Handler(Looper.myLooper()!!)
                    handler.postDelayed({
                        activity.signInAndStartLive()
                    }, 1000L)
                } else {
                    Toast.makeText(activity.context, activity.getString(R.string.no_astro_live_msg), Toast.LENGTH_SHORT).show()
                    // When this activity is the task root, finishAndRemoveTask removes the whole
                    // task instead of leaving an empty one behind.
                    if (activity.isTaskRoot) {
                        activity.finishAndRemoveTask()
                    } else activity.finish()
                }
            }
            else -> {
                // Errors are logged only while the activity is still alive, and nothing is shown
                // to the user.
                if(!activity.isFinishing) {
                    AndroidHelpers.logHttpError(
                        response,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        AndroidHelpers.requestUrl(response),
                        response.code()
                    )
                }
            }
        }
    }

    /**
     * function called on failure
     */
    override fun onFailure(call: Call<AstrologerDetailsModel>, t: Throwable) {
        // No retry happens here; the failure only closes the progress dialog.
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
        }
    }

}
