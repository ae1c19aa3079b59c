package com.syrevo.app.android.live.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.pojo.FollowsUserMessage
import com.syrevo.app.android.live.pojo.LiveCallUserInfo
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.model.UnauthorizedModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Handles following or unfollowing the astrologer, requesting a call,
// and loading the live orders list.
class NewChatFragment : Fragment() {

    private var details_dialog: BottomSheetDialog? = null
    private var isFollowAstro: Boolean = false
    private var isSentGift: Boolean = false
    var liveActivity: NewLiveActivity? = null
    private var mFirebaseDatabaseReference: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var sharedPreferences: SharedPreferenceUtil? = null
    private val REF_LIVE_CHAT_MSGS = ""
    private val EMPTY = ""
    private var accessToken: String = ""
    private var channelId: String? = ""
    private var liveStreamSessonId: String? = null
    var userPic: String? = null
    var userId: String? = null
    private var sessionIdTxt: String? = null
    private var childRoomTxt: String? = null
    private var astrologerID: String? = null
    private var userIdFollowArr: ArrayList<String> = ArrayList()

    // Posts a follow message to the live chat
    fun userFollowAstro() {
        // Set before building the message so the follow flag in the posted message is always true.
        isFollowAstro = true
        // push() generates a new unique key, so every follow posts a separate chat message. The
        // session node name is sessionIdTxt and liveStreamSessonId joined directly, with no
        // separator.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!).push()
            .setValue(NewChatMessage("type_is_follow_astro", sharedPreferences!!.getString("user_name",""), this@NewChatFragment.accessToken, isSentGift, userId, userPic, astrologerID, this@NewChatFragment.EMPTY, this@NewChatFragment.EMPTY, isFollowAstro))
    }

    //Check For Follow/Unfollow the user
    fun checkFollowUnfollow(isFollow: Boolean) {
        isFollowAstro = isFollow
        // Prefers the visitor name whenever it is a non-empty string; a missing or empty visitor
        // name falls back to user_name.
        val name: String? = if ((sharedPreferences!!.getString("visitor_user_name", "") ?: "") != "") sharedPreferences!!.getString("visitor_user_name","") else sharedPreferences!!.getString("user_name","")
        if (isFollowAstro) {
            // The follower record is keyed by userId, so following again overwrites the same node
            // rather than adding a duplicate.
            mFirebaseFollowUsersRef!!.child(userId!!).setValue(FollowsUserMessage(channelId, name, userId, isFollowAstro))
        } else {
            // The range is fixed when the loop starts, so the break is required: another pass
            // after the removal could index past the shrunken list and throw. Only the first
            // matching id is removed.
            for (i in 0 until userIdFollowArr.size) {
                if (userId == userIdFollowArr[i]) {
                    // remove() drops the first occurrence equal to userId, which is the element
                    // just matched at index i.
                    userIdFollowArr.remove(userId!!)
                    break
                }
            }
            // Writing null removes this user's follower node entirely instead of leaving a record
            // with a false flag.
            mFirebaseFollowUsersRef!!.child(userId!!).setValue(null)
        }
    }

    // Requests a live call order and registers the caller under the voice call reference
    fun requestForCall(
        userName: String,
        userGender: String,
        birthDate: String,
        birthTime: String,
        birthPlace: String,
        reason: String
    ) {
        if (com.syrevo.app.android.utilities.DialogUtil.checkInternetConnection(liveActivity)) {
            if (!liveActivity!!.isFinishing) {
                liveActivity!!.startProgressDialog()
            }
            val placeObjectHashMap = WeakHashMap<String, String?>()
            placeObjectHashMap["userId"] = userId
            placeObjectHashMap["astrologerId"] = channelId
            placeObjectHashMap["liveSessionId"] = liveStreamSessonId
            placeObjectHashMap["name"] = userName
            placeObjectHashMap["gender"] = userGender
            placeObjectHashMap["birthDate"] = birthDate
            placeObjectHashMap["birthTime"] = birthTime
            placeObjectHashMap["birthPlace"] = birthPlace
            placeObjectHashMap["reason"] = reason
            placeObjectHashMap["buildUpdated"] = "true"

            val apiService = RetrofitClient.getClient
            val call = apiService.requestOrderForCall(
                sharedPreferences?.getString("token", "").toString(),
                placeObjectHashMap
            )
            call.enqueue(object : Callback<LiveOrderModel?> {
                override fun onResponse(
                    call: Call<LiveOrderModel?>,
                    response: Response<LiveOrderModel?>
                ) {
                    if (response.code() == 400) {
                        // The response can arrive after the activity starts closing, so views and
                        // dialogs are left alone in that case.
                        if (liveActivity!!.isFinishing) return
                        // Re-enables the start button so the user can submit the request again
                        // after this error.
                        details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                        // The error body is read once into a string, because the body stream
                        // cannot be read a second time. A missing body becomes the text "null".
                        val errorMsg: String = response.errorBody()?.string().toString()
                        val apiError: Ero = ErrorUtils.apiError(errorMsg)
                        liveActivity!!.stopProgressDialog()
                        DialogBoxErrorJ.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            apiError.message
                        )
                    } else if (response.code() == 401) {
                        // Unlike 400, 402 and 502, this branch leaves the start button as it is.
                        if (liveActivity!!.isFinishing) return
                        val errorMsg: String = response.errorBody()?.string().toString()
                        val apiUnauthorized: UnauthorizedModel =
                            ErrorUtils.apiUnauthorized(errorMsg)
                        liveActivity!!.stopProgressDialog()
                        // The dialog is shown only when the error field is exactly "Unauthorized".
                        // Any other 401 body just stops the progress dialog.
                        if (apiUnauthorized.error == "Unauthorized") {
                            DialogBoxErrorJ.AuthFailedDialog(
                                liveActivity!!,
                                true,
                                liveActivity!!.getString(R.string.unauthorized)
                            )
                        }
                    } else if (response.code() == 402) {
                        if (liveActivity!!.isFinishing) return
                        details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                        val errorMsg: String = response.errorBody()?.string().toString()
                        val apiError: Ero = ErrorUtils.apiError(errorMsg)
                        liveActivity!!.stopProgressDialog()
                        DialogBoxErrorJ.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            apiError.message
                        )
                    } else if (response.code() == 502) {
                        if (liveActivity!!.isFinishing) return
                        details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                        liveActivity!!.stopProgressDialog()
                        DialogBoxErrorJ.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.error_occurred)
                        )
                    } else if (response.code() == 200) {
                        val addUserResponse: LiveOrderModel = response.body()!!
                        // The order counts as placed only when data is present and success is
                        // true. Both are checked before the order fields are read.
                        if (addUserResponse.data != null && addUserResponse.success!!) {
                            // The live call event fires before the caller is written under the
                            // voice call reference.
                            addLiveCallEvent()
                            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                            liveActivity!!.stopProgressDialog()
                            // Keyed by userId, so a later successful request replaces this user's
                            // earlier call entry.
                            mVoiceCallRef!!.child(userId!!).setValue(
                                LiveCallUserInfo(
                                    addUserResponse.data!!.astrologerId,
                                    addUserResponse.data!!.userId,
                                    addUserResponse.data!!.status,
                                    addUserResponse.data!!.id
                                )
                            )
                        } else {
                            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                            liveActivity!!.stopProgressDialog()
                            val toastMsg: String = try {
                                "${addUserResponse.message}"
                            } catch (e: Exception) {
                                liveActivity!!.getString(R.string.error_occurred)
                            }
                            showToast(toastMsg)
                        }
                    }
                }

                override fun onFailure(call: Call<LiveOrderModel?>, th: Throwable) {
                    if (liveActivity!!.isFinishing) return
                    liveActivity!!.stopProgressDialog()
                    // Only timeouts show a dialog. Other failures just stop the progress
                    // indicator.
                    if (th is SocketTimeoutException) {
                        DialogBoxErrorJ.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.time_out_exception_occurred)
                        )
                    }
                }
            })
        } else {
            DialogBoxErrorJ.noInternetDialogShow(liveActivity!!)
        }
    }

    private fun getLiveOrdersList() {
        // Skips the request when the fragment is no longer attached to an activity.
        if (!isAdded) return
        if (DialogBoxErrorJ.checkInternetConnection(liveActivity)) {
            val serviceCall = RetrofitClient.getClient
            val fetchLiveOrdersCall =
                serviceCall.getLiveOrdersList(liveStreamSessonId!!)
            fetchLiveOrdersCall.enqueue(object : Callback<LiveOrderModel> {
                override fun onResponse(
                    call: Call<LiveOrderModel>,
                    response: Response<LiveOrderModel>
                ) {
                    // Only 502 and 200 are handled here. Any other status code is ignored without
                    // telling the user.
                    if (response.code() == 502) {
                        DialogBoxErrorJ.AuthFailedDialog(liveActivity!!,false,liveActivity!!.getString(R.string.error_occurred))
                    } else if (response.code() == 200) {
                        // The fragment may have been detached while the request was in flight, so
                        // the check is repeated before the adapter is touched.
                        if (!isAdded) return
                        val liveOrderListRes = response.body()
                        var liveOrderList=liveOrderListRes?.list
                        setLiveOrdersAdapter(liveOrderList!!)
                    }
                }

                override fun onFailure(call: Call<LiveOrderModel>, th: Throwable) {
                    if (!isAdded) return
                    if (th is SocketTimeoutException) {
                        DialogBoxErrorJ.AuthFailedDialog(liveActivity!!,false,liveActivity!!.getString(R.string.time_out_exception_occurred))
                    }

                }
            })

        } else {
            showToast(liveActivity!!.getString(R.string.no_internet_connection))
        }
    }



}
