package com.syrevo.app.android.live.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.LiveCallUserAdapter
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.voice.ui.VoiceFragment

class NewChatFragment : Fragment() {
    private var liveActivity: NewLiveActivity? = null
    internal var userId: String? = null

    private var voiceFragment: VoiceFragment? = null
    private var connectedCount = 0

    private var rlCallLiveBtn: RelativeLayout? = null
    private var tvUserType: TextView? = null
    private var tvPriceTime: TextView? = null

    private var lastOrderNo = 0

    private var sharedPreferences: SharedPreferenceUtil? = null
    private var isCallGoingOn = false
    private var isRequestInitiated = false
    private var isUserBlocked = false
    private var userCallList: ArrayList<OrderData>? = null
    private var isCallAcceptedFirst = false

    fun setLiveOrdersAdapter(list: ArrayList<OrderData>) {
        var amIExist = false
        var isMyCallConnected = false
        var isDiffAstroConnected = false
        var isRequestAvailable = false

        // Stops at the first ACCEPTED order. Whose order it is decides which flag is set, so at
        // most one of isMyCallConnected and isDiffAstroConnected becomes true.
        loop@ for (i in 0 until list.size) {
            if (userId.equals(list[i].userId)) {
                if (list[i].status == "ACCEPTED") {
                    isMyCallConnected = true
                    amIExist = true
                    lastOrderNo = list[i].id
                    break@loop
                }
            } else {
                if (list[i].status == "ACCEPTED") {
                    isDiffAstroConnected = true
                    break@loop
                }
            }
        }

        // Stops at this user's first REQUESTED or ACCEPTED order. The elapsed-time sync below runs
        // once for each time isCallAcceptedFirst is set, because it clears the flag.
        for (i in 0 until list.size) {
            if (userId.equals(list[i].userId)) {
                if (list[i].status == "REQUESTED" || list[i].status == "ACCEPTED") {
                    isRequestAvailable = true
                    break
                }
            }
            if (isCallAcceptedFirst && list[i].status == "ACCEPTED") {
                val orderStartTime = list[i].startTime
                if (orderStartTime != null && orderStartTime.length > 0) {
                    // Drop the fractional seconds before parsing
                    val startTimeList = orderStartTime.split(".")
                    // Keeps the text before the first dot, so a start time with or without
                    // fractional seconds gives the same string to parse.
                    val startTime = startTimeList[0]
                    val currentDate = DateFormatter.getCurrentDateTime()
                    val currentTime = DateFormatter.convertDateFormat(4, startTime)
                    liveActivity!!.currentCallMillis = DateFormatter.getDateDiffInMilli(currentDate, currentTime)
                    // A non-positive difference is stored as zero, so the call timer never starts
                    // from a negative value.
                    if (liveActivity!!.currentCallMillis <= 0) {
                        liveActivity!!.currentCallMillis = 0
                    }
                }
                isCallAcceptedFirst = false
                break
            }
        }

        // Passes false while this user already has a REQUESTED or ACCEPTED order, so a second
        // request cannot be offered.
        setCallRequestButton(!isRequestAvailable)
        liveActivity!!.runOnUiThread {
            if (amIExist && isMyCallConnected) {
                getLiveActivity()!!.rlTimer!!.visible()
                getLiveActivity()!!.startCallTimer()
                getLiveActivity()!!.rlEndCall!!.visible()
                getLiveActivity()!!.ivMuteCall!!.visible()
                isCallGoingOn = true
                // connectedCount makes the "connected" toast appear only on the first update that
                // finds this user's call accepted.
                if (0 == connectedCount) {
                    showShortToast(getLiveActivity()!!.getString(R.string.voice_call_connected_with_astro_message))
                }
                connectedCount++
                voiceFragment = VoiceFragment()
                getLiveActivity()?.supportFragmentManager!!
                    .beginTransaction()
                    .add(R.id.rlContainer, voiceFragment!!)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }

        }

        // A call accepted for another user also shows and starts the timer.
        if (isDiffAstroConnected) {
            liveActivity!!.rlTimer!!.visible()
            liveActivity!!.startCallTimer()
        }

        // Keeps only ACCEPTED and REQUESTED orders, in their original list order.
        val activeOrderList = ArrayList<OrderData>()
        for (i in 0 until list.size) {
            if ("ACCEPTED" == list[i].status ||
                "REQUESTED" == list[i].status
            ) {
                activeOrderList.add(list[i])
            }
        }

        userCallList = activeOrderList
        if (activeOrderList.size > 0) {
            liveActivity!!.rlLiveCallUsers!!.visible()
            liveActivity!!.rvListOfVoiceUsers!!.layoutManager =
                LinearLayoutManager(liveActivity, LinearLayoutManager.HORIZONTAL, false)
            liveActivity!!.rvListOfVoiceUsers!!.adapter =
                LiveCallUserAdapter(liveActivity, activeOrderList, this)


            // Counts above three are shown as "+N". For example, 5 active orders show "+2".
            if (activeOrderList.size > 3) {
                val moreCount = activeOrderList.size - 3
                liveActivity?.tvMore!!.text = "+$moreCount"
                liveActivity?.tvMore!!.visible()
            } else {
                liveActivity?.tvMore!!.text = ""
                liveActivity?.tvMore!!.gone()
            }


        } else {
            liveActivity!!.rlLiveCallUsers!!.gone()
        }


    }

    /**
     * New users see the fixed "₹21/5 mins" offer. A user counts as new when there is no stored
     * user_id or when either first_recharge or first_order is set.
     */
    private fun setCallRequestButton(showRequestBtn: Boolean) {
        val userId = sharedPreferences!!.getString("user_id", "")!!
        val userRecharge = sharedPreferences!!.getBoolean("first_recharge", false)!!
        val userFO = sharedPreferences!!.getBoolean("first_order", false)!!

        if (userId == "" || userRecharge || userFO) {
            tvUserType!!.text = getString(R.string.for_new_user_only_text)
            val spannableStringBuilder: Spannable = SpannableString("₹21/5 mins")
            // The end index "₹21".length is 3, so "₹21" is drawn 1.75 times larger and bold.
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.75f),
                0, "₹21".length,
                0
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, "₹21".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPriceTime!!.text = spannableStringBuilder
        } else {
            tvUserType!!.text = getString(R.string.request_call_at_text)
            // toInt drops any fractional part of the rate.
            val astroRatePerMin = liveActivity!!.callRateInLive.toInt()
            val printValue =
                "₹" + astroRatePerMin.toString() + "/" + liveActivity!!.talkDurationInLive + " mins"
            val spannableStringBuilder: Spannable = SpannableString(printValue)
            // Index 3 covers "₹" and the next two characters. For a rate of 15 and a duration of 5
            // the text is "₹15/5 mins", and "₹15" is emphasised.
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.75f),
                0, 3,
                0
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPriceTime!!.text = spannableStringBuilder

        }
        // The button needs all three conditions. Otherwise it is made invisible rather than gone,
        // so it keeps its layout space.
        if (isRequestInitiated && showRequestBtn && !isUserBlocked) {
            rlCallLiveBtn!!.visible()
        } else {
            rlCallLiveBtn!!.invisible()
        }

    }


    /**
     * Builds the same price label as setCallRequestButton but leaves the button's visibility
     * unchanged.
     */
    fun updateCallButton() {
        val userId = sharedPreferences!!.getString("user_id", "")!!
        val userRecharge = sharedPreferences!!.getBoolean("first_recharge", false)!!
        val userFO = sharedPreferences!!.getBoolean("first_order", false)!!

        if (userId == "" || userRecharge || userFO) {
            tvUserType!!.text = getString(R.string.for_new_user_only_text)
            val spannableStringBuilder: Spannable = SpannableString("₹21/5 mins")
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.75f),
                0, "₹21".length,
                0
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, "₹21".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPriceTime!!.text = spannableStringBuilder
        } else {
            tvUserType!!.text = getString(R.string.request_call_at_text)
            val astroRatePerMin = liveActivity!!.callRateInLive.toInt()
            val printValue =
                "₹" + astroRatePerMin.toString() + "/" + liveActivity!!.talkDurationInLive + " mins"
            val spannableStringBuilder: Spannable = SpannableString(printValue)
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.75f),
                0, 3,
                0
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvPriceTime!!.text = spannableStringBuilder

        }

    }

}
