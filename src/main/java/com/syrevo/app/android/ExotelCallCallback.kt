/*
 * Handles the reply to the Retrofit call-initiation request and updates the activity's call
 * status, preferences, queue LiveData and listeners from it. On success it records the call, logs
 * an analytics event and publishes a QueueItemModel built from stored astrologer details. A busy
 * reply sets a status code, may run the function callback and shows a busy dialog. A 401 defers to
 * a token refresh through ExotelCallRetryAction, other HTTP errors show an alert, and the progress
 * dialog is dismissed on every response path.
 */
package com.syrevo.app.android

import com.syrevo.app.android.model.ExotelCalling
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.StatusType
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExotelCallCallback(
    private val activity: BaseActivity,
    private val orderAgain: Boolean,
    private val userId: String,
    private val deductionType: String,
    private val countryName: String,
    private val astrologerId: String,
    private val function: () -> Unit,
    private val phoneNumber:String
) : Callback<ExotelCalling> {

    /**
     * Only a SocketTimeoutException produces a dialog, and only while the activity is not
     * finishing; any other failure just closes the progress dialog.
     */
    override fun onFailure(call: Call<ExotelCalling>, t: Throwable) {
        activity.dismissProgressDialog()
        if (!activity.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            }
        }
    }

    override fun onResponse(call: Call<ExotelCalling>, response: Response<ExotelCalling>) {
        if (response.code() == 401) {
            // A 401 hands phoneNumber and orderAgain to ExotelCallRetryAction for the token refresh.
            // The dismiss at the end still runs on this path.
            activity.refreshAccessToken("exotel_calling",ExotelCallRetryAction(activity,phoneNumber,orderAgain))
        } else {
            if (response.code() == 200) {
                val exotelCalling = response.body() as ExotelCalling?
                if (exotelCalling?.success == true) {
                    activity.setCallChatAstroStatus(0)
                    activity.showLongToast("Call Initiated")
                    if (orderAgain) {
                        activity.logOrderHistoryFollowUp(userId)
                    }

                    // The event name depends on deductionType and whether countryName is exactly
                    // "India". For example, "pc" with "India" gives "call_initiate_pc", and
                    // "emergencyCall" with any other country gives "emergencyCall_international".
                    // Any other deductionType falls to the plain "call_initiate" pair.
                    var eventName = ""
                    if (deductionType == "pc") {
                        eventName = if (countryName == "India") {
                            "call_initiate_pc"
                        } else {
                            "call_initiate_international_pc"
                        }
                    } else if (deductionType == "emergencyCall") {
                        eventName = if (countryName == "India") {
                            "emergencyCall"
                        } else {
                            "emergencyCall_international"
                        }
                    } else {
                        eventName = if (countryName == "India") {
                            "call_initiate"
                        } else {
                            "call_initiate_international"
                        }
                    }
                    activity.trackAstrologerEvent(eventName, userId, astrologerId)

                    activity.sharedPreferenceUtil?.putString("request_initiate_type", "call")
                    activity.sharedPreferenceUtil?.save()
                    if (!activity.isFinishing) {
                        // The queue item takes the astrologer id, name and image from the stored
                        // "chat_astrologer_*" preferences, not from the response. The !! calls
                        // require sharedPreferenceUtil to be non-null at this point.
                        activity.app?.queueItemLiveData?.value = QueueItemModel(
                            orderType = "call",
                            astroId = activity.sharedPreferenceUtil?.getString("chat_astrologer_id", ""),
                            astroName = activity.sharedPreferenceUtil!!.getString("chat_astrologer_name", "").toString(),
                            astroImage = activity.sharedPreferenceUtil!!.getString("chat_astrologer_image", "").toString()
                        )
                    }
                    // Reports the status read back through getCallChatAstroStatus after it was set
                    // to 0 above.
                    activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
                    activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(StatusType.CURRENT_STATUS)
                } else {
                    // The status is chosen from busyInOrder. True gives 0, with CURRENT_STATUS and
                    // the callback. False with userBusyInOrder not true gives 1, with CALL_STATUS
                    // and the callback. False with the user busy gives -1. A null flag or a null
                    // body also gives -1. The busy dialog follows in every one of these cases.
                    activity.setCallChatAstroStatus(when {
                        (response.body() as ExotelCalling?)?.busyInOrder == true -> {
                            activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(StatusType.CURRENT_STATUS)
                            function.invoke()
                            0
                        }
                        (response.body() as ExotelCalling?)?.busyInOrder == false -> {
                            val exotelCalling = if ((response.body() as ExotelCalling?)?.userBusyInOrder == true) {
                                1
                            } else {
                                0
                            }
                            if (exotelCalling != 1) {
                                if (exotelCalling == 0) {
                                    activity.getOnItemClickListenerNew()?.updateRecommendedAstrologerStatus(
                                        StatusType.CALL_STATUS
                                    )
                                    function.invoke()
                                    1
                                } else {
                                    -1
                                }
                            } else {
                                -1
                            }
                        }
                        else -> -1
                    })
                    val message = (response.body() as ExotelCalling?)?.message
                    AppDialogs.showBusyDialog(activity, "call", message.toString())
                    activity.getOnItemClickListenerValue()?.onPositionSelected(activity.getCallChatAstroStatus())
                }
            } else {
                // Covers every code other than 200 and 401: the error body, request URL and code
                // are parsed into a failure whose message is shown in an alert.
                val failure = AndroidHelpers.parseHttpError(
                    response,
                    LogHolder.Companion,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(failure.message)
            }
        }
        // Runs after every branch, including the 401 path, so the dialog is closed even while the
        // token refresh is pending.
        activity.dismissProgressDialog()
    }
}
