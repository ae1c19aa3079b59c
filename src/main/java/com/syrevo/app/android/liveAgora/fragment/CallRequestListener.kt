/*
 * Keeps the fragment's queue of voice-call requests in step with a Firebase child list and drives
 * the call screen from status changes. Added children with REQUESTED or ACCEPTED status join
 * sortedFirebaseVoiceCallUsersList, and the fragment then acts on them through
 * submitCallOrderOrCancel. Changes are handled only for the node at the head of that queue. That
 * head pairs with index 0 of dbVoiceCallUsersList, so both lists are shortened together and the
 * adapter is told about position 0. REJECTED and COMPLETED remove the head, while ACCEPTED
 * restarts the call timer and, on the caller's own device, opens the microphone.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.liveAgora.pojo.NewLiveVoiceCallUserInfo
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants

class CallRequestListener(private val fragment: LiveChatFragment) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousKey: String?) {
        if (snapshot.exists()) {
            val orderData = snapshot.getValue(NewLiveVoiceCallUserInfo::class.java)
            // The nullable String equals extension returns false for a null status, so a snapshot
            // that fails to map, or has no status, is ignored.
            if (orderData?.call_status.equals("REQUESTED") || orderData?.call_status.equals("ACCEPTED")) {
                // The node key is kept so onChildChanged can match a later change to this queue
                // entry.
                orderData?.nodeKey = snapshot.key
                orderData?.let {
                    fragment.sortedFirebaseVoiceCallUsersList.add(it)
                }
                // distinctBy keeps the first entry for each user_id, so a user added again keeps
                // their original place and the new copy is dropped; the result is a fresh
                // ArrayList assigned back to the fragment.
                fragment.sortedFirebaseVoiceCallUsersList =
                    fragment.sortedFirebaseVoiceCallUsersList.distinctBy { orderData1 -> orderData1.user_id }
                        .toCollection(ArrayList())
                fragment.submitCallOrderOrCancel()
            }
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousKey: String?) {
        if (snapshot.exists()) {
            // Acts only after the voice-call list has been loaded, and only when the changed node
            // is the current head of the queue; changes to any other entry are ignored.
            if (fragment.voiceCallListApiCalled && fragment.sortedFirebaseVoiceCallUsersList.isNotEmpty() && fragment.dbVoiceCallUsersList.isNotEmpty() && fragment.sortedFirebaseVoiceCallUsersList[0].nodeKey.equals(snapshot.key) && fragment.sortedFirebaseVoiceCallUsersList.isNotEmpty() && fragment.dbVoiceCallUsersList.isNotEmpty()) {
                val orderData = snapshot.getValue(NewLiveVoiceCallUserInfo::class.java)
                if (orderData?.call_status.equals("REJECTED")) {
                    // The head entry is read before removal to tell whether the local user's own
                    // request just ended.
                    if (fragment.sortedFirebaseVoiceCallUsersList[0].user_id.equals(fragment.myUserId)) {
                        fragment.isMyRequestInitiated = false
                        fragment.updateCallPriceUi()
                    }
                    // Both lists are indexed alike, so the head is removed from each before the
                    // adapter is notified at position 0.
                    fragment.sortedFirebaseVoiceCallUsersList.removeAt(0)
                    fragment.dbVoiceCallUsersList.removeAt(0)
                    fragment.liveActivity!!.binding.rvLiveCallUsers.adapter?.notifyItemRemoved(0)
                    // With no entries left the whole call-users row is hidden; with one or two
                    // left the extra-count label is cleared and hidden.
                    if (fragment.sortedFirebaseVoiceCallUsersList.size < 1) {
                        fragment.liveActivity?.binding?.rlLiveCallUsers?.gone()
                    } else if (fragment.sortedFirebaseVoiceCallUsersList.size < 3) {
                        fragment.liveActivity?.binding?.tvMore?.text = ""
                        fragment.liveActivity?.binding?.tvMore?.gone()
                    }
                } else if (orderData?.call_status.equals("COMPLETED")) {
                    if (fragment.sortedFirebaseVoiceCallUsersList[0].user_id.equals(fragment.myUserId)) {
                        fragment.isMyRequestInitiated = false
                        fragment.setCallGoingOn(false)
                        fragment.updateCallPriceUi()
                        // requireContext throws when the fragment is detached, so the wallet
                        // refresh runs only while it is added.
                        if (fragment.isAdded) {
                           AppUtils.refreshWalletState(fragment.requireContext())
                        }
                        fragment.updatePriceLabels()

                        fragment.liveActivity!!.fetchWalletBalance(true, false)
                        // The delayed action is scheduled only when end_by_astro is true, and that
                        // flag is passed on to it.
                        if (orderData?.end_by_astro == true) {
                            fragment.liveActivity?.scheduleDelayedAction(orderData?.end_by_astro == true)
                        }
                    }

                    fragment.sortedFirebaseVoiceCallUsersList.removeAt(0)
                    fragment.dbVoiceCallUsersList.removeAt(0)
                    fragment.liveActivity?.binding?.rvLiveCallUsers?.adapter?.notifyItemRemoved(0)
                    if (fragment.sortedFirebaseVoiceCallUsersList.size < 1) {
                        fragment.liveActivity?.binding?.rlLiveCallUsers?.gone()
                    } else if (fragment.sortedFirebaseVoiceCallUsersList.size < 3) {
                        fragment.liveActivity?.binding?.tvMore?.text = ""
                        fragment.liveActivity?.binding?.tvMore?.gone()
                    }
                    // The call total and the call UI are reset for every viewer, not just for the
                    // caller.
                    fragment.liveActivity?.resetTotalSecs()
                    fragment.resetCallUi()
                } else if (orderData?.call_status.equals("ACCEPTED")) {
                    // talkDuration is divided by 60 with integer division and capped at 30: "900"
                    // gives 15, "2400" gives 40 and then 30, and "59" gives 0; an empty or "0"
                    // value falls back to 3.
                    if ((fragment.dbVoiceCallUsersList[0] as OrderData).talkDuration.isNotEmpty() && (fragment.dbVoiceCallUsersList[0] as OrderData).talkDuration != "0") {
                        fragment.liveActivity!!.talkDurationInLive = (fragment.dbVoiceCallUsersList[0] as OrderData).talkDuration.toInt() / 60
                        if (fragment.liveActivity!!.talkDurationInLive > 30) {
                            fragment.liveActivity!!.talkDurationInLive = 30
                        }
                    } else {
                        fragment.liveActivity!!.talkDurationInLive = 3
                    }
                    val startTime = (fragment.dbVoiceCallUsersList[0] as OrderData).startTime
                    if (startTime?.isNotEmpty() == true) {
                        // Only the text before the first dot is parsed, and the time from that
                        // start to now is stored; a negative result is clamped to 0.
                        val start = startTime.split(".")[0]
                        fragment.liveActivity!!.currentCallMillis = DateFormatter.getDateDiffInMilli(DateFormatter.getCurrentDateTime(), DateFormatter.convertDateFormat(4, start))
                        if (fragment.liveActivity!!.currentCallMillis <= 0) {
                            fragment.liveActivity!!.currentCallMillis = 0
                        }
                    }
                    // Only the accepted caller's own device becomes an audio-only broadcaster and
                    // shows the end and mute controls.
                    if (fragment.sortedFirebaseVoiceCallUsersList[0].user_id.equals(fragment.myUserId)) {
                        fragment.liveActivity?.binding?.ivEndCall?.visible()
                        fragment.liveActivity?.binding?.ivMuteCall?.clearColorFilter()
                        fragment.liveActivity?.binding?.ivMuteCall?.visible()
                        fragment.setCallGoingOn(true)
                        val mRtcEngine = fragment.liveActivity?.rtcEngine
                        mRtcEngine?.enableLocalVideo(false)
                        mRtcEngine?.enableLocalAudio(true)
                        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, ClientRoleOptions().apply {
                            audienceLatencyLevel = 1
                        })
                    }
                    // The timer is stopped, re-initialised and started in that order, so each
                    // ACCEPTED change restarts it from the values set above.
                    fragment.liveActivity?.binding?.tvTimer?.visible()
                    fragment.liveActivity?.stopCallTimer()
                    fragment.liveActivity?.initCallTimer()
                    fragment.liveActivity?.startCallTimer()
                }
            }
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousKey: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
