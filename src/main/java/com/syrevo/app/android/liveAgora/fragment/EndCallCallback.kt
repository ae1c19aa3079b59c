/*
 * Handles the server reply to the request that deducts the amount for a finished live call, then
 * ends the call on screen. A 401 refreshes the token and repeats the deduction with the same
 * arguments. A 200 with success marks the current user's call record COMPLETED in the database,
 * resets the timer, and then switches session, leaves or stays, depending on the flags. Other
 * codes show a parsed error message, and on failure only timeouts are reported. Nothing happens
 * once the fragment is no longer added.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.content.Intent
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor keeps every input of deductLiveOrderAmount, so a retry after a token refresh can
 * rebuild the same request.
 */
class EndCallCallback(
    private val timeConsumed: Int,
    private val fragment: LiveChatFragment,
    private val orderId: String,
    private val liveSessionChange: Boolean,
    private val leaveSession: Boolean,
    private val endByAstro: Boolean
) : Callback<LiveOrderModel>{

    override fun onFailure(call: Call<LiveOrderModel>, t: Throwable) {
        if (fragment.isAdded) {
            // Failures other than timeouts are dropped without a message.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(fragment.liveActivity)
            }
        }
    }

    override fun onResponse(
        call: Call<LiveOrderModel>,
        response: Response<LiveOrderModel>
    ) {
        if (fragment.isAdded) {
            if (response.code() == 401) {
                //need to perform token refresh action
                fragment.liveActivity!!.refreshTokenAndRetry("live_request_call"
                ) {
                    // After the refresh the same deduction is issued again; the argument order
                    // follows deductLiveOrderAmount's parameters, not this constructor's.
                    fragment.deductLiveOrderAmount(
                        orderId,
                        timeConsumed,
                        endByAstro,
                        leaveSession,
                        liveSessionChange
                    )
                }
            } else if (response.code() == 200) {
                val liveOrderModel = response.body()
                if (liveOrderModel?.success == true) {
                    // Only the first entry of the sorted voice-call list is checked, and only when
                    // it belongs to the current user; its nodeKey addresses the record to update.
                    if (fragment.sortedFirebaseVoiceCallUsersList.size > 0) {
                        if(fragment.sortedFirebaseVoiceCallUsersList[0].user_id.toString() == fragment.myUserId) {
                            val voiceDetailsModel =
                                fragment.sortedFirebaseVoiceCallUsersList[0]
                            // updateChildren writes just these two fields and leaves the rest of
                            // the call record untouched.
                            val updatedValues: MutableMap<String, Any?> = WeakHashMap()
                            updatedValues["call_status"] = "COMPLETED"
                            updatedValues["end_by_astro"] = false
                            fragment.liveVoiceCallDbReference?.child(voiceDetailsModel.nodeKey.toString())?.updateChildren(updatedValues)
                        }
                    }
                    fragment.liveActivity?.resetTotalSecs()

                    fragment.
                    showErrorToast(fragment.mContext?.getString(R.string.call_completed_text).toString())

                    // liveSessionChange wins over leaveSession when both are true; with neither
                    // set, the user stays on the live screen.
                    if (liveSessionChange) {
                        fragment.liveActivity?.openLiveSession()
                    } else if (leaveSession) {
                        fragment.liveActivity?.setExit(true)
                        // For "free" orders the app returns to MainActivity and finishes the
                        // task's affinity stack; otherwise only the live activity is finished.
                        if (fragment.liveActivity?.orderDeductType == "free") {
                            val myIntent = Intent(
                                fragment.liveActivity,
                                MainActivity::class.java
                            )
                            fragment.startActivity(myIntent)
                            fragment.liveActivity!!.finishAffinity()
                        } else {
                            fragment.liveActivity!!.finish()
                        }
                    }
                } else {
                    // A missing body, or success that is not true, shows the body's message as a
                    // toast.
                    fragment.showToast(
                        liveOrderModel?.message.toString()
                    )
                }
            } else {
                // Any code other than 401 and 200 is parsed from the error body into Ero, and its
                // message is shown through the activity.
                val errorModel: Ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                    response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code())
                    fragment.
                    liveActivity?.showMessage(errorModel.message)
            }
        }
    }

}
