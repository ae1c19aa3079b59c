package com.syrevo.app.android.live.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.database.DatabaseReference
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.PaymentActivity
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.disableTextSelection
import com.syrevo.app.android.utilities.gone

class NewChatFragment : Fragment() {


    private var liveActivity: NewLiveActivity? = null
    private val REF_LIVE_CHAT_MSGS = ""
    private var accessToken: String? = null
    private val EMPTY = ""
    private var USER_ANONYMOUS = ""
    private var isSentGift: Boolean = false
    private var userCallList = arrayListOf<OrderData>().apply {
        if (this.isNotEmpty()) {
            this.clear()
        }
    }
    private var mFirebaseDatabaseReference: DatabaseReference? =
        null
    private var setAmt: Int = 0
    private var walletAmt: Int = 0
    private var inputDialogSheet: BottomSheetDialog? = null
    private var rlCallLiveBtn: RelativeLayout? = null


    var userPic: String? = null
    private var sessionIdTxt: String? = null
    private var childRoomTxt: String? = null
    private var astrologerID: String? = null
    private var desc: String? = null
    private var activityname: String? = null
    private var astroName: String? = null
    private var astroImage: String? = null
    var userId: String? = null
    private var liveStreamSessonId: String? = null
    private var coinAmt: Int = 0
    private var isUserBlocked = false
    private lateinit var gift_layout: LinearLayout

    private var ctx: Context? = null

    private var badWordsList: ArrayList<String>? = null

    val listener=View.OnClickListener{view->
        when(view.id)
        {

            // Share the live session link
            R.id.img_share->{
                // Sharing is ignored while the gift panel is open. Messaging and reporting follow
                // the same rule.
                if(gift_layout.visibility==View.GONE) {
                    getLiveActivity()!!.createDynamicLink(astroName!!, astroImage, astrologerID, activityname, desc)
                    shareAppEvent()
                }

            }

            //  Open the GiftLayout by clicking on gift icon
            R.id.iv_show_gift_layout->{

                // if Sign in Done
                if (getSharedPreferences()!!.getString("user_id", "") != null && !getSharedPreferences()!!.getString("user_id", "")!!.isEmpty()){

                    // Users flagged with first_order get the alert instead of the gift sheet.
                    if(getSharedPreferences()!!.getBoolean("first_order",false)!!){
                        dialogFirstOrderAlert(ctx!!)
                    }

                    else
                        showGiftsBottomSheet()
                }
                else{
                    getLiveActivity()!!.openLiveLoginActivity(0)
                }

            }

            R.id.btn_call_live->{

                // Call Live Button Always Enabled
                rlCallLiveBtn!!.isEnabled = true
                rlCallLiveBtn!!.isClickable = true

                // Check if user logged In or Not
                if (getSharedPreferences()!!.getString("user_id", "") != null && !getSharedPreferences()!!.getString("user_id", "")!!.isEmpty()){

                    // If the user is blocked from calling, hide the button and show a toast
                    if(isUserBlocked) {
                        // A blocked user loses the call button for the rest of the view's life.
                        // The return skips the balance and queue checks.
                        view.gone()
                        showShortToast(getLiveActivity()!!.getString(R.string.blocked_for_voice_call_text))
                        return@OnClickListener
                    }

                    // The balance is read again from preferences on every tap, so a recharge made
                    // elsewhere is seen here.
                    walletAmt = getSharedPreferences()!!.getInt("wallet_balance_key",0)
                    if (walletAmt < setAmt) {

                        DialogBoxErrorJ.showInsufficientBalPopUp(
                            getLifecycleActivity() as NewLiveActivity?,
                            getString(R.string.insufficient_balance_msg)
                        )

                    } else {

                        // When five or more orders are already in userCallList, the request sheet
                        // is not shown and the queue-full message appears instead.
                        if(userCallList.size >= 5){
                            val msg = getString(R.string.queue_full_error_message)
                            showToast(msg)
                        }else{
                            showRequestDetailBottomSheet(ctx!!)
                        }

                    }
                }
                else{
                    getLiveActivity()!!.openLiveLoginActivity(0)
                }
            }

            //  Click For Sending Message To Firebase
            R.id.iv_show_input->{

                // Fetch user-detail from Shared-PReference
                userPic = getSharedPreferences()!!.getString("user_image","")!!
                if(userPic!!.isEmpty()){
                    userPic=""
                }

                if (getSharedPreferences()!!.getString("user_id", "") != null && !getSharedPreferences()!!.getString("user_id", "")!!.isEmpty()){
                    if(gift_layout.visibility==View.GONE) {
                        inputDialogSheet = BottomSheetDialog(requireActivity(), R.style.NewDialog)
                        inputDialogSheet?.setContentView(R.layout.msg_dialog)
                        inputDialogSheet?.setCancelable(true)
                        val editText = inputDialogSheet?.findViewById<TextInputEditText>(R.id.chat_input)
                        // Consuming the long click stops the copy/paste selection menu on the chat
                        // input.
                        editText!!.setOnLongClickListener {
                            true
                        }
                        val sendMsg = inputDialogSheet?.findViewById<RelativeLayout>(R.id.chat_fab)
                        sendMsg!!.setOnClickListener {
                            // Send messages on click
                            val input = editText.text.toString()
                            // The trim predicate drops every character up to and including a
                            // space, control characters among them. Input made only of blanks is
                            // rejected before any masking or write.
                            if (input.trim { it <=' ' }.isEmpty()) {
                                val message =
                                    getLiveActivity()!!.getString(R.string.message_validation)
                                showShortToast(message)
                            } else {
                                val userName: String?
                                userName = if (getSharedPreferences()!!.getString("user_id", "") != null && !getSharedPreferences()!!.getString("user_id", "")!!
                                        .isEmpty()){
                                    getSharedPreferences()!!.getString("user_name", "")
                                }
                                else {
                                    USER_ANONYMOUS
                                }
                                editText.disableTextSelection()

                                // USING FOR BAD WORD
                                val split = editText.text.toString().split(" ").toMutableList()
                                // Each space-separated token is trimmed and compared
                                // case-insensitively against every bad word. The break stops at
                                // the first match, so a token is masked once. For example, "hello
                                // BAD" with "bad" in the list becomes tokens ["hello", "******"].
                                for (i in split.indices) {
                                    for (j in badWordsList!!.indices) {
                                        if (split[i].trim().equals(badWordsList!![j], ignoreCase = true)) {
                                            // Mask the word.
                                            split[i] = "******"
                                            break
                                        }
                                    }
                                }

                                // The result gets a space before every token, so it always starts
                                // with one space. For example, ["hello", "******"] gives " hello
                                // ******", and that string is what gets stored.
                                var result = ""
                                for (i in split.indices) {
                                    result += " ${split[i]}"
                                }


                                // Messages are stored under the room, then under a key made by
                                // joining sessionIdTxt and liveStreamSessonId. push() creates a
                                // unique key for each message, so two sends never overwrite each
                                // other.
                                mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!).child(
                                    sessionIdTxt + liveStreamSessonId!!)
                                    .push()
                                    .setValue(
                                        NewChatMessage(
                                            result, userName,
                                            accessToken,
                                            isSentGift,
                                            userId,
                                            userPic,
                                            astrologerID,
                                            EMPTY,
                                            EMPTY,
                                            false
                                        )
                                    )

                                // The input is cleared and the sheet dismissed only after a
                                // non-blank message has been written.
                                editText.setText("")
                                inputDialogSheet?.dismiss()
                            }
                        }

                        inputDialogSheet?.setOnCancelListener {
                            inputDialogSheet?.dismiss()
                        }
                        inputDialogSheet?.setOnDismissListener {
                            inputDialogSheet?.dismiss()
                        }
                        inputDialogSheet!!.show()
                        inputDialogSheet!!.findViewById<TextInputEditText>(R.id.chat_input)!!.requestFocus()
                        // This keeps the keyboard open as soon as the sheet appears, together with
                        // the focus request above.
                        inputDialogSheet!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                }
                else{
                    getLiveActivity()!!.openLiveLoginActivity(0)
                }
            }


            // Open the payment screen
            R.id.btn_recharge->{
                startActivity(Intent(getLifecycleActivity(), PaymentActivity::class.java))
            }


            // Click Listener for Sending Gift
            R.id.btn_sendgift->{

                // An empty gift id means no gift is selected, so no balance check or API call
                // happens.
                if(getGiftId().isEmpty()){
                    DialogBoxErrorJ.showInsufficientBalPopUp(
                        requireContext() as NewLiveActivity,
                        resources.getString(R.string.please_select_gift)
                    )
                } else {
                    // The gift needs both a positive balance and one that covers coinAmt. A zero
                    // balance is refused even when coinAmt is 0. walletAmt is only refreshed from
                    // preferences in the call-live branch.
                    if (walletAmt > 0 && walletAmt >= coinAmt) {
                        hitGiftApi()
                    }

                    // If User Is Having Less Balance than Required Balance...
                    else{
                        DialogBoxErrorJ.showInsufficientBalPopUp(
                            getLifecycleActivity() as NewLiveActivity?,
                            getString(R.string.insufficient_balance_msg)
                        )
                    }
                }
            }

            // Click Listener for Report
            R.id.iv_report->{
                if (getSharedPreferences()!!.getString("user_id", "") != null && getSharedPreferences()!!.getString(
                        "user_id",
                        ""
                    )!!.isNotEmpty()
                ){
                    // Blocked users can't open the report sheet, and the tap does nothing.
                    if (gift_layout.visibility == View.GONE) {
                        if(!isUserBlocked){
                            getLiveActivity()!!.reportBottomSheet(requireActivity())
                        }
                    }
                }
                else{
                    getLiveActivity()!!.openLiveLoginActivity(0)
                }
            }


            // Hide the gift layout when it is showing
            R.id.gift_layout->{
                if (gift_layout.visibility == View.VISIBLE) {
                    gift_layout.gone()
                }
            }
            // Hide the gift layout and clear the selected gift
            R.id.btn_reset_gift_layout->{
                // Reset clears the whole selection and coinAmt, so the next send needs a fresh
                // pick.
                val layout: LinearLayout = requireView().findViewById(R.id.gift_layout)
                layout.gone()
                setGiftId("")
                setGiftImage("")
                setGiftName("")
                coinAmt=0
            }
        }
    }


}
