package com.syrevo.app.android.live.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.pojo.GiftsAnimMessage
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.model.LiveTransactionDetails
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.voice.ui.VoiceFragment
import java.util.HashMap
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewChatFragment : Fragment() {
    private var userId: String? = null


    private var isUserBlocked = false

    private var coinAmt: Int = 0
    private var walletAmt: Int = 0
    private var accessToken: String? = null

    private lateinit var REF_LIVE_CHAT_MSGS: String


    private var childRoomTxt: String? = null
    private var sessionIdTxt: String? = null

    private var isSentGift: Boolean = false
    private var giftImage: String? = null
    private var giftName: String? = null
    private var giftId: String? = null


    private var giftAnimCount: Int = 1
    private var giftDialog: BottomSheetDialog? = null
    private var sharedPreferences: SharedPreferenceUtil? = null


    private var voiceFragment: VoiceFragment? = null
    private var isCallGoingOn = false


    private lateinit var gift_layout: LinearLayout


    private var rlNewMsg: RelativeLayout? = null


    private var newGiftCount: Int = 0


    private var childEventListener: ChildEventListener? = null
    private var valueEventListener: ValueEventListener? = null
    private var callRequestListener: ChildEventListener? = null
    private var voiceInfoUserListener: ValueEventListener? = null
    private var followUsersListener: ValueEventListener? = null
    private var userInfoListener: ValueEventListener? = null
    private var heartListener: ValueEventListener? = null
    private var animGiftsListener: ValueEventListener? = null
    private var countGiftsListener: ValueEventListener? = null
    private var countUserListener: ValueEventListener? = null
    private var mFirebaseDatabaseReference: DatabaseReference? = null
    private var mCallReqRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    private var mFirebaseUserInfoRef: DatabaseReference? = null
    private var listOfMessages: RecyclerView? = null
    private var mFirebaseHeartsAnimRef: DatabaseReference? = null
    private var mFirebaseGiftsAnimRef: DatabaseReference? = null
    private var mFirebaseGiftsCountRef: DatabaseReference? = null
    private var mFirebaseUsersCountRef: DatabaseReference? = null
    private var dataRef: DatabaseReference? = null
    private var isListScroll = false


    private var channelId: String? = null
    private var userPic: String? = null
    private var astrologerID: String? = null
    private var liveStreamSessonId: String? = null
    private var liveActivity: NewLiveActivity? = null


    private fun onScrollToLatestClick(fragment: NewChatFragment, view: View) {

        fragment.isListScroll = false
        fragment.listOfMessages!!.smoothScrollToPosition(fragment.getChat().size - 1)
        fragment.rlNewMsg?.invisible()

    }

    private fun onGiftsButtonClick(fragment: NewChatFragment, view: View) {

        if (fragment.gift_layout.visibility == View.GONE) {
            if (!fragment.isUserBlocked) {
                var mPreviousCount = 0
                fragment.mFirebaseHeartsAnimRef!!.addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {

                        }

                        override fun onCancelled(databaseError: DatabaseError) {}
                    })

            }
        }
    }

    private fun onEndCallClick(fragment: NewChatFragment, view: View) {

        // When voiceFragment is null, no end-call action runs, but the end and mute controls are
        // still hidden.
        fragment.voiceFragment?.onEndCallClicked(false)
        fragment.getLiveActivity()!!.rlEndCall!!.invisible()
        fragment.getLiveActivity()!!.ivMuteCall!!.invisible()

    }

    private fun onMuteCallClick(fragment: NewChatFragment, view: View) {
        fragment.voiceFragment?.onVoiceMuteClicked(fragment.getLiveActivity()!!.ivMuteCall!!)
    }

    private fun hitGiftApi() {
        if (DialogUtil.checkInternetConnection(context)) {
            // An empty giftId means no gift is selected, so the user is asked to pick one instead
            // of sending a request. giftId must not be null here.
            if (giftId!!.isNotEmpty()) {
                val params: MutableMap<String, Any?> = WeakHashMap()
                params["receivedByUserId"] = channelId
                params["sentByUserId"] = sharedPreferences!!.getString("user_id", "")
                params["liveStreamSessonId"] = liveStreamSessonId
                params["giftItemId"] = giftId
                liveActivity!!.startProgressDialog()
                // The gift panel is hidden as soon as the request starts, before any response
                // arrives.
                gift_layout.gone()
                RetrofitClient.getClient
                    .liveTransactionDetails(sharedPreferences!!.getString("token", "")!!, params)
                    .enqueue(object : Callback<LiveTransactionDetails?> {
                        override fun onResponse(
                            call: Call<LiveTransactionDetails?>,
                            response: Response<LiveTransactionDetails?>
                        ) {
                            // The progress dialog is stopped first, so it closes on every response
                            // path, including a null body.
                            getLiveActivity()!!.stopProgressDialog()
                            if (response.body() != null) {
                                // success arrives as a string and is compared ignoring case, so
                                // "TRUE" also counts as success.
                                if (response.body()!!.success != null && response.body()!!.success.equals(
                                        "true",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (giftDialog != null) {
                                        giftDialog!!.dismiss()
                                    }
                                    // The wallet is reduced locally by the gift's coin cost only
                                    // after the server confirms. For example, a wallet of 100 and
                                    // a gift of 30 leaves 70, which is saved under
                                    // "wallet_balance_key".
                                    walletAmt -= coinAmt
                                    getSharedPreferences()!!.setInt(
                                        "wallet_balance_key",
                                        walletAmt
                                    )
                                    getSharedPreferences()!!.setBoolean("first_order", false)
                                    // save() follows the setters, so the balance and the
                                    // "first_order" flag are stored together.
                                    getSharedPreferences()!!.save()
                                    sentGiftToAstrologer(
                                        getGiftImage(),
                                        getGiftName()
                                    )
                                    showShortToast("Gift Sent")
                                    addSpendVirtualCurrencyEvent("Live Gift Order")
                                    updateCallButton()
                                } else {
                                    // A missing message_2 falls back to an empty error text.
                                    DialogBoxErrorJ.showError(
                                        context,
                                        if (response.body() != null) response.body()!!
                                            .message_2 ?: "" else ""
                                    )
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<LiveTransactionDetails?>,
                            t: Throwable
                        ) {
                            // The failure callback can arrive after the fragment is detached, so
                            // the UI is only touched while it is still added.
                            if (isAdded) {
                                getLiveActivity()!!.stopProgressDialog()
                                DialogBoxErrorJ.showError(context, t.message)
                            }
                        }
                    })
            } else {
                DialogBoxErrorJ.showInsufficientBalPopUp(lifecycleActivity as NewLiveActivity?, getString(R.string.please_select_gift))

            }
        } else {
            DialogBoxErrorJ.noInternetDialogShow(context)
        }
    }

    fun sentGiftToAstrologer(giftPic: String?, mGiftName: String?) {
        // This is set before the chat message is built, so the message carries isSentGift = true.
        isSentGift = true
        val mName: String? = sharedPreferences!!.getString("user_name", "")
        mFirebaseGiftsCountRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val countGifts: Int =
                        dataSnapshot.child("giftTotalCount").value.toString().toInt()
                    // The count is stored as a string and incremented by reading it and writing it
                    // back. For example, a stored "4" is written back as "5". A value that is not
                    // numeric makes toInt() throw.
                    newGiftCount = countGifts + 1
                } else {
                    newGiftCount = 0
                }
                val map: MutableMap<String, Any?> = HashMap()
                map["giftTotalCount"] = newGiftCount.toString()
                mFirebaseGiftsCountRef!!.setValue(map)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
        // The animation entry is keyed by the sender's userId, so each user's newer gift replaces
        // their previous entry instead of adding another one.
        mFirebaseGiftsAnimRef!!.child(userId!!).setValue(
            GiftsAnimMessage(
                accessToken,
                "is_sent_gift", mName, userId, giftPic, mGiftName,
                giftAnimCount
            )
        )
        // The message path is REF_LIVE_CHAT_MSGS / childRoomTxt / (sessionIdTxt +
        // liveStreamSessonId) / pushed key. push() gives each message a unique, time-ordered key.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!)
            .child(
                sessionIdTxt + liveStreamSessonId!!
            ).push()
            .setValue(
                NewChatMessage(
                    "is_sent_gift",
                    mName,
                    accessToken,
                    isSentGift,
                    userId,
                    userPic,
                    astrologerID,
                    giftPic,
                    mGiftName,
                    false
                )
            )
        // The selection and coin cost are cleared, so a repeated send without a new selection
        // takes the "please select gift" branch.
        giftId = ""
        giftImage = ""
        giftName = ""
        coinAmt = 0

    }

    fun showGiftsBottomSheet() {
        if (gift_layout.visibility == View.GONE) {
            gift_layout.visible()
            // The selection is cleared each time the panel opens, so a gift from an earlier
            // opening is never sent by mistake.
            giftId=""
            context?.let {
                giftsListing2()
            }
        }
    }

    /**
     * With a call in progress, the end-call button's own click handler runs, just as if the user
     * had tapped it. Otherwise only the call timer is stopped and reset to 0.
     */
    fun ifCallRunningButUserLeaveSession() {
        if (isCallGoingOn) {
            liveActivity!!.rlEndCall!!.performClick()
        } else {
            liveActivity!!.stopCallTimer()
            liveActivity!!.removeCallTimerCallback()
            liveActivity!!.setCurrentCallMillis(0)
        }
    }

    /**
     * Every reference and listener except voiceInfoUserListener must already be assigned, because
     * each one is dereferenced with !!.
     */
    fun removeAllFirebaseListeners() {
        mFirebaseDatabaseReference!!.removeEventListener(childEventListener!!)
        mCallReqRef!!.removeEventListener(callRequestListener!!)
        voiceInfoUserListener?.let { mVoiceCallRef!!.removeEventListener(it) }
        mFirebaseFollowUsersRef!!.removeEventListener(followUsersListener!!)
        mFirebaseUserInfoRef!!.removeEventListener(userInfoListener!!)
        mFirebaseHeartsAnimRef!!.removeEventListener(heartListener!!)
        mFirebaseGiftsAnimRef!!.removeEventListener(animGiftsListener!!)
        mFirebaseGiftsCountRef!!.removeEventListener(countGiftsListener!!)
        if (sharedPreferences!!.getString("user_id", "") != null || sharedPreferences!!.getString(
                "user_id",
                ""
            )!!.isNotEmpty()
        ) {
            dataRef!!.removeEventListener(valueEventListener!!)
        }

        mFirebaseUsersCountRef!!.removeEventListener(countUserListener!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached when the view is destroyed, so Firebase callbacks stop touching
        // views that no longer exist.
        removeAllFirebaseListeners()

    }

}
