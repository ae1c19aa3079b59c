/*
 * Handles the reply to a video call request and drives what follows on the activity. A 401
 * refreshes the access token with a retry action. A 200 with success stores the call's token,
 * channel and order id, logs tracking events, writes a request record to the realtime database and
 * updates the queue and status listeners. A 200 without success maps the busy flags to a status
 * and shows a busy dialog, and any other code shows a parsed error. The progress dialog is
 * dismissed after every response.
 */
package com.syrevo.app.android

import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.VideoCallCreate
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.StatusType
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoCallInitiateCallback(
    private val activity: BaseActivity,
    private val astrologerId: String?,
    private val chatAgain: Boolean,
    private val userId: String?,
    private val deductionType: String?,
    private val countryName: String?
) : Callback<VideoCallCreate> {

    /**
     * Failures are reported to the user only while the activity is still alive.
     */
    override fun onFailure(call: Call<VideoCallCreate>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            // A timeout gets its own dialog, and every other failure gets the same generic toast.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                activity.showLongToast("Video call request failed")
            }
        }
    }

    override fun onResponse(call: Call<VideoCallCreate>, response: Response<VideoCallCreate>) {
        if (response.code() == 401) {
            // The retry action passed here calls createVideoCall(false) when invoked.
            activity.refreshAccessToken("sendbird_chat_start", VideoCallRetryAction(activity))
        } else if (response.code() == 200) {
            if ((response.body() as VideoCallCreate?)?.success == true) {
                val create = (response.body() as VideoCallCreate?)
                // Status 0 is read back by the onPositionSelected call at the end of this branch.
                activity.setCallChatAstroStatus(0)
                activity.showLongToast("Video Call Initiated")
                // toString() turns a missing token, channel or order id into the text "null", and
                // that text is what gets stored.
                activity.sharedPreferenceUtil?.putString(
                    "video_call_agora_token",
                    create?.agoraToken.toString()
                )
                activity.sharedPreferenceUtil?.putString(
                    "video_channel_name",
                    create?.channelName.toString()
                )
                activity.sharedPreferenceUtil?.putString(
                    "video_all_order_id",
                    create?.orderId.toString()
                )
                activity.sharedPreferenceUtil?.putString(
                    "request_initiate_type",
                    "video"
                )
                // The four puts are saved together here, and orderId below is read back from one
                // of these keys after the save.
                activity.sharedPreferenceUtil?.save()

                activity.app?.setAstrologerId(astrologerId.toString())
                if (chatAgain) {
                    activity.logOrderHistoryFollowUp(userId.toString())
                }
                // The event name depends on deduction type and country. For example, "pc" with
                // countryName "Germany" gives "video_call_initiate_international_pc". Any type
                // other than "pc", including null, uses the names without the "_pc" suffix.
                val event = if (deductionType == "pc") {
                    if (countryName == "India") "video_call_initiate_pc" else "video_call_initiate_international_pc"
                } else {
                    if (countryName == "India") "video_call_initiate" else "video_call_initiate_international"
                }
                activity.trackAstrologerEvent(event, userId.toString(), astrologerId.toString())

                val name = activity.sharedPreferenceUtil?.getString("astrologer_id", "0")
                // This local userId shadows the constructor property. The database record
                // therefore uses the stored "user_id", while the tracking call above used the
                // value passed in.
                val userId = activity.sharedPreferenceUtil?.getString("user_id", "")
                val orderId =
                    activity.sharedPreferenceUtil?.getString("video_all_order_id", "").toString()


                val data =
                    hashMapOf("action" to "video_initiated", "userId" to userId, "orderId" to orderId)

                // The time is written as yyyy-MM-dd'T'HH:mm:ss in UTC with no zone marker, so
                // readers must assume UTC.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                data["time"] = sdf.format(Date())

                val database =
                    FirebaseDatabase.getInstance("https://realtime-db.example/")
                val myRef = database.getReference("video_request")
                // The record is keyed by the stored astrologer id, or "0" when the key is absent
                // or the preference store is null. setValue replaces any earlier record under that
                // key.
                myRef.child(name ?: "0")
                    .setValue(data)


                // The queue entry is published only while the activity is alive. The name and
                // image pass through toString(), so a missing value becomes "null".
                if (!activity.isFinishing) {
                    activity.app?.getQueueLiveData()?.value = QueueItemModel(
                        orderType = "video", astroId = activity.sharedPreferenceUtil?.getString(
                            "chat_astrologer_id", ""
                        ),
                        astroName = activity.sharedPreferenceUtil?.getString(
                            "chat_astrologer_name",
                            ""
                        ).toString(),
                        astroImage = activity.sharedPreferenceUtil?.getString(
                            "chat_astrologer_image",
                            ""
                        )
                            .toString(),
                    )
                }
                activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
                activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(StatusType.CURRENT_STATUS)
            } else {
                val busyInOrder = (response.body() as VideoCallCreate?)?.busyInOrder
                // busyInOrder true gives 0 with CURRENT_STATUS. False gives 1 with VIDEO_STATUS,
                // unless userBusyInOrder is true, which gives -1 with no listener update. Null
                // gives -1.
                val callChatAstroStatus = when {
                    busyInOrder == true -> {
                        activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(
                            StatusType.CURRENT_STATUS
                        )
                        0
                    }

                    busyInOrder == false -> {
                        if ((response.body() as VideoCallCreate?)?.userBusyInOrder != true) {
                            activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(
                                StatusType.VIDEO_STATUS
                            )
                            1
                        } else -1
                    }

                    else -> -1
                }
                activity.setCallChatAstroStatus(callChatAstroStatus)
                activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
                val message = (response.body() as VideoCallCreate?)?.message
                // Shows a busy dialog of kind "call" carrying the server message.
                AppDialogs.showBusyDialog(activity, "call", message.toString())
            }
        } else {
            if (!activity.isFinishing) {
                // Unlike the 200 and 401 paths, other codes are reported only while the activity
                // is alive. The error body is read once and passed along with the request URL and
                // status code.
                val info = AndroidHelpers.parseHttpError(
                    response, ErrorReporter,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(info.message)
            }
        }
        // Runs after every response branch, including 401, whether or not the activity is
        // finishing.
        activity.dismissProgressDialog()
    }
}
