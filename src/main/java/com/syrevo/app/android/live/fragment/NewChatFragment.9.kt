package com.syrevo.app.android.live.fragment

import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.pojo.LiveCallUserInfo
import com.syrevo.app.android.live.pojo.RequestCallInfo
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import java.net.SocketTimeoutException
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewChatFragment : Fragment() {
    private var liveActivity: NewLiveActivity? = null
    
    private var mCallReqRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null


    private var sharedPreferences: SharedPreferenceUtil? = null
    private var isCallGoingOn: Boolean = false
    private var callStatus: String? = ""
    private var lastOrderNo: Int = 0
    private var accessToken: String? = ""
    private var channelId: String? = ""
    private var astrologerID: String? = ""
    var userPic: String? = ""
    var userId: String? = ""
    

    // Completes the live call order, deducts the amount and publishes the end of the call to Firebase.
    private fun completeAndDeductAmount(orderId: String, timeConsumed: Int, endByAstro: Boolean) {
        // Without a connection no request is made, and only a toast is shown.
        if (DialogBoxErrorJ.checkInternetConnection(liveActivity)) {
            val liveOrderId = WeakHashMap<String, Any>()
            liveOrderId["id"] = orderId
            liveOrderId["timeConsumed"] = timeConsumed
            // Sent as the text "true" or "false", not as a JSON boolean.
            liveOrderId["callEndByAstrologer"] = endByAstro.toString()
            liveOrderId["buildUpdated"] = "true"


            RetrofitClient.getClient.liveOrderDeductAmount(liveOrderId)
                .enqueue(object : Callback<LiveOrderModel?> {
                    override fun onResponse(
                        call: Call<LiveOrderModel?>,
                        response: Response<LiveOrderModel?>
                    ) {
                        // A 502 shows the generic error dialog. Any code other than 502 or 200 is
                        // ignored without feedback.
                        if (response.code() == 502) DialogBoxErrorJ.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.error_occurred)
                        )
                        else if (response.code() == 200 && isAdded) {
                            if (response.body()?.success!!) {
                                // Set before both Firebase writes so the user record and the
                                // end-call request both carry "COMPLETED".
                                callStatus = "COMPLETED"
                                liveActivity!!.rlTimer!!.gone()
                                liveActivity!!.ivMuteCall!!.invisible()
                                liveActivity!!.rlEndCall!!.invisible()
                                // Overwrites this user's entry under the voice-call node.
                                // lastOrderNo must still hold the order number here, because it is
                                // reset to 0 only after both writes.
                                mVoiceCallRef!!.child(userId)
                                    .setValue(
                                        LiveCallUserInfo(
                                            channelId,
                                            userId,
                                            callStatus,
                                            lastOrderNo
                                        )
                                    )
                                // push() adds a child under a new unique key, so each end-call
                                // event is its own record rather than replacing an earlier one.
                                mCallReqRef!!.push()
                                    .setValue(
                                        RequestCallInfo(
                                            "KEY_END_CALL_BY_USER", accessToken,
                                            astrologerID,
                                            userId,
                                            sharedPreferences!!.getString("user_name", ""),
                                            userPic,
                                            callStatus
                                        )
                                    )
                                liveActivity!!.rlEndCall!!.invisible()
                                liveActivity!!.ivMuteCall!!.invisible()
                                isCallGoingOn = false
                                showShortToast(liveActivity!!.getString(R.string.call_completed_text))
                                lastOrderNo = 0
                                // Reloads the wallet balance now that the server has deducted the
                                // call amount.
                                liveActivity!!.walletBalanceResume()
                            } else {
                                // Falls back to the generic error text if reading the server
                                // message throws.
                                val message = try {
                                    response.body()?.message.toString()
                                } catch (error: Exception) {
                                    liveActivity!!.getString(R.string.error_occurred)
                                }
                                showToast(message)

                            }
                        }
                    }

                    override fun onFailure(call: Call<LiveOrderModel?>, t: Throwable) {
                        if (isAdded) {
                            // Only a timeout gets a dialog. Every other network failure is
                            // ignored.
                            when (t) {
                                is SocketTimeoutException -> {
                                    DialogBoxErrorJ.AuthFailedDialog(
                                        liveActivity!!,
                                        false,
                                        liveActivity!!.getString(R.string.time_out_exception_occurred)
                                    )
                                }
                            }
                        }
                    }
                })

        } else {
            showToast(liveActivity!!.getString(R.string.no_internet_connection))
        }
    }

}
