package com.syrevo.app.android.liveAgora.video

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.utilities.ErrorReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to the video call's settlement. A 200 returns the order to the screen that started the
 * call (which then asks for a review); a 401 refreshes the token and settles again; any other code
 * shows the server's message. After a failure the End button can be pressed again.
 */
class DeductAmountCallback(private val activity: VideoCallActivity) : Callback<LiveOrderModel> {

    override fun onFailure(call: Call<LiveOrderModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.showLongToast(activity.getString(R.string.error_text))
            activity.getBinding()?.videoChatEndCallIv?.isEnabled = true
        }
    }

    override fun onResponse(call: Call<LiveOrderModel>, response: Response<LiveOrderModel>) {
        when (response.code()) {
            401 -> activity.refreshAccessToken("video_call_deduct", EndCallAction(activity))
            200 -> activity.returnResult()
            else -> if (!activity.isFinishing) {
                val error = AndroidHelpers.parseHttpError(
                    response, ErrorReporter, response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response), response.code()
                )
                activity.showAlert(error.message)
                activity.getBinding()?.videoChatEndCallIv?.isEnabled = true
            }
        }
    }
}
