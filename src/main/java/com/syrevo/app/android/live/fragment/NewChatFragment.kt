/*
 * Runs the chat and interaction overlay of a live session screen hosted by NewLiveActivity. It
 * builds one Realtime Database path per feature under node/room/SessionID_<session id>, covering
 * chat, viewer count, gift count, gift senders, hearts, user info, follows, voice call state and
 * call requests. onViewCreated attaches a listener to each path and onDestroyView detaches them.
 * Incoming chat children are sorted by messageText into the message list, confetti, gift
 * animations or call commands on the activity. Gift and call orders go through Retrofit endpoints;
 * successful answers are written back to Firebase so other viewers react. The server's live orders
 * list then decides the call button, the timer and the queue strip, while shared preferences
 * supply the user id, name, wallet balance and first-order flags.
 */
package com.syrevo.app.android.live.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.activities.MyWalletActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.ChatAdapter
import com.syrevo.app.android.live.adapter.GiftCategoryAdapter
import com.syrevo.app.android.live.adapter.LiveCallUserAdapter
import com.syrevo.app.android.live.pojo.FollowsUserMessage
import com.syrevo.app.android.live.pojo.GiftsAnimMessage
import com.syrevo.app.android.live.pojo.LiveCallUserInfo
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.live.pojo.RequestCallInfo
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.live.pojo.UserInfoMessage
import com.syrevo.app.android.live.settings.Configuration
import com.syrevo.app.android.model.BlockedUserModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.model.LiveTransactionDetails
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.model.UnauthorizedModel
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.Constants
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.disableTextSelection
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.voice.ui.VoiceFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import de.hdodenhof.circleimageview.CircleImageView
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Random
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlin.jvm.internal.Ref
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NewChatFragment : Fragment() {

    /**
     * Top-level node names. Each per-session path appends childRoomTxt and sessionIdTxt plus the
     * session id, so a session id of 42 gives for example live_chat_msgs/room/SessionID_42.
     */
    private val REF_LIVE_CHAT_MSGS = "live_chat_msgs"
    private val REF_LIVE_USERS_COUNT = "live_users_count"
    private val REF_LIVE_GIFTS_COUNT = "live_gifts_count"
    private val REF_LIVE_VOICE_CALL = "live_voice_call"
    private val REF_LIVE_VOICE_CALL_INITIATE = "live_voice_call_initiated_by_astros"
    private val REF_LIVE_WHO_SENTS_GIFT = "live_who_sent_gifts"
    private val REF_LIVE_HEART_ANIM = "live_heart_animation"
    private val REF_LIVE_WHO_FOLLOWS = "live_who_follows"
    private val REF_LIVE_USER_INFO = "live_user_info"
    private val REF_BLOCKED_USERS = "blocked_users_list"
    private val REF_LIVE_CALL_REQUEST = "live_voice_call_requested_by_users"

    /**
     * Set in onAttach. Dialogs, connectivity checks and the confetti drawable read it, so using it
     * before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    private var firebaseDatabase: FirebaseDatabase? = null
    /**
     * Confetti surface looked up in onViewCreated. streamFromTop dereferences it with !!, so
     * startConfetti must not run before the view exists.
     */
    var viewKonfetti: KonfettiView? = null

    private var listOfMessages: RecyclerView? = null
    private var adapter: ChatAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Backing list shared by reference with ChatAdapter. onChildAdded appends to it and then
     * notifies the adapter, and every scroll-to-latest call uses chat.size - 1 as the last index.
     */
    var chat: ArrayList<NewChatMessage?> = ArrayList()
    /**
     * onActivityCreated sets this to an empty list, then fills it line by line from the
     * bad_words.txt asset on a worker thread. The send handler masks any token that matches one of
     * its entries.
     */
    private var badWordsList: ArrayList<String>? = null
    /**
     * Filler for NewChatMessage fields that carry no gift picture, gift name or access token.
     */
    private val EMPTY = "Empty"
    private var dataRef: DatabaseReference? = null
    /**
     * onViewCreated appends a random number below 500000, so this becomes something like
     * anonymous123456. The send handler uses it as the sender name when no user_id is stored.
     */
    private var USER_ANONYMOUS = "anonymous"
    private lateinit var mAuth: FirebaseAuth
    private var input: TextView? = null
    var liveActivity: NewLiveActivity? = null
    // Coin details
    var txt_coi: TextView? = null

    /**
     * Incremented for each incoming chat message whose text is Logged_IN and whose token matches
     * this session's.
     */
    private var count: Int = 0
    private var giftDialog: BottomSheetDialog? = null
    private lateinit var mFirebaseDatabaseReference: DatabaseReference
    var sharedPreferences: SharedPreferenceUtil? = null

    /**
     * Cached copy of wallet_balance_key. It is reloaded when the call button is pressed or the
     * gift list arrives. After a successful gift it is reduced by coinAmt and saved back.
     */
    private var walletAmt: Int=0
    /**
     * Counts the order-list updates that found this user's call accepted. The connected toast and
     * VoiceFragment appear only while it is 0, and a KEY_END_CALL_BY_USER request resets it to 0.
     */
    private var connectedCount: Int=0
    /**
     * Gift total written to the gift-count node, always as text. sentGiftToAstrologer adds one to
     * it and addUserNameInFirebase writes it back unchanged.
     */
    private var newGiftCount: Int=0
    /**
     * Passed unchanged as the count field of every GiftsAnimMessage this client writes.
     */
    private var giftAnimCount: Int = 1

    /**
     * Each listener is kept in a field so that removeAllFirebaseListeners can detach exactly the
     * instance that was attached to each reference.
     */
    private var valueEventListener: ValueEventListener?=null
    private var countUserListener: ValueEventListener?=null
    private var countGiftsListener: ValueEventListener?=null
    private var animGiftsListener: ValueEventListener?=null
    private var userInfoListener: ValueEventListener?=null
    private var followUsersListener: ValueEventListener?=null

    private var heartListener: ValueEventListener?=null
    private var childEventListener: ChildEventListener? = null

    /**
     * References built in onViewCreated from the session id. Each one matches the listener field
     * of the same feature.
     */
    var mFirebaseUsersCountRef: DatabaseReference? = null
    private var mFirebaseGiftsCountRef: DatabaseReference? = null
    private var mFirebaseGiftsAnimRef: DatabaseReference? = null
    var mFirebaseHeartsAnimRef: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    var mFirebaseUserInfoRef: DatabaseReference? = null

    var share: RelativeLayout? = null
    var sponsor: RelativeLayout? = null
    var img_report: RelativeLayout? = null
    var heartBtn: RelativeLayout? = null
    val noRepeat: ArrayList<UserInfo> = arrayListOf()
    private val categoryDataList = ArrayList<GiftsModel.Data>()
    private var pager_product_category: ViewPager? = null
    private lateinit var dots_indicator_category: DotsIndicator

    private var giftCategoryAdapter: GiftCategoryAdapter? = null
    private lateinit var gift_layout: ConstraintLayout
    /**
     * Path segments. Every session path is childRoomTxt followed by sessionIdTxt joined with
     * liveStreamSessonId.
     */
    private var sessionIdTxt: String="SessionID_"
    private var childRoomTxt: String="room"

    /**
     * Copied from channelId in onViewCreated. It is sent in chat messages and share links and used
     * as the analytics item id.
     */
    private var astrologerID: String=""
    private var desc: String=""
    private var activityname: String="LiveAstrologer"

    /**
     * True while the last chat row is off screen, as computed in listScrollListener. When true,
     * messages from others show the new-message banner instead of auto-scrolling.
     */
    private var isListScroll: Boolean=false
    /**
     * Rebuilt from scratch on every snapshot of the gift-senders node. The collected user ids are
     * handed to the chat adapter.
     */
    private var serArr: ArrayList<GiftsAnimMessage> = ArrayList()
    /**
     * Rebuilt on every follows snapshot. userIdFollowArr keeps only the ids of entries whose
     * isFollow is true.
     */
    private var userFollowArr: ArrayList<FollowsUserMessage> = ArrayList()
    private var userIdFollowArr: ArrayList<String> = ArrayList()

    private var rlNewMsg: RelativeLayout?=null
    /**
     * Recomputed for each incoming chat message. It is true when the message's userId equals this
     * client's userId, and it then decides scrolling and which gift animation plays.
     */
    private var isMyUserId: Boolean=false
    /**
     * user_id from preferences. For visitors without one, addUserNameInFirebase replaces it with
     * the activity's device uid, so it also keys this client's nodes under the follow, gift-sender
     * and voice-call paths.
     */
    var userId: String =""
    var userPic: String =""

    /**
     * Taken from the arguments. ChatAdapter construction and the share link dereference it with
     * !!, so the arguments must carry a name.
     */
    private var astroName: String? = null
    private var astroImage: String = ""
    /**
     * Child listener on the call-request node, attached in requestInitiateListener and detached in
     * removeAllFirebaseListeners.
     */
    private var callRequestListener: ChildEventListener? = null
    private var voiceCallInitiatedListener: ValueEventListener? = null
    private var voiceInfoUserListener: ValueEventListener? = null
    /**
     * Price of the selected gift, set through getGiftDetail. hitGiftApi checks it against
     * walletAmt, and it is cleared to 0 after each gift or reset.
     */
    private var coinAmt: Int = 0
    /**
     * Call rate converted with toInt() in onViewCreated. The call buttons compare the stored
     * wallet balance against it.
     */
    private var setAmt: Int = 0
    /**
     * Id of this user's ACCEPTED order as found by setLiveOrdersAdapter. A value of 0 means there
     * is no order to complete, and completeCall does nothing.
     */
    private var lastOrderNo: Int = 0
    private var randomNo: Int = 0
    private var lastScrollDy: Int = 0
    /**
     * Created in onViewCreated and used once, to draw the anonymous-name suffix.
     */
    private var random: Random? = null
    /**
     * Holds the birth-details sheet after showRequestDetailBottomSheet. requestForCall re-enables
     * the sheet's start button through it when an answer arrives, so it must be set before a
     * request is sent.
     */
    private var details_dialog: BottomSheetDialog? = null
    /**
     * The message input sheet currently open, if any. realTimeUpdate dismisses it and sets it to
     * null when this user turns out to be blocked.
     */
    private var inputDialogSheet: BottomSheetDialog? = null
    /**
     * Set to true when setLiveOrdersAdapter finds this user's call accepted, and to false after
     * the order completes. ifCallRunningButUserLeaveSession branches on it.
     */
    private var isCallGoingOn: Boolean = false
    /**
     * Mirrors the activity's follow state. It is sent as the last field of follow messages.
     */
    private var isFollowAstro: Boolean = false
    /**
     * Parsed from the acceptCallRequest child. The call button can only be visible while it is
     * true.
     */
    private var isRequestInitiated: Boolean = false
    /**
     * Becomes true after this user sends a gift, or when addUserNameInFirebase finds the user
     * among gift senders. Every later chat message carries it.
     */
    private var isSentGift: Boolean = false
    /**
     * Recomputed by realTimeUpdate on each blocked-list snapshot. It hides the call button and
     * stops reporting and calling.
     */
    private var isUserBlocked: Boolean = false
    /**
     * Lets setLiveOrdersAdapter copy the server start time of an accepted call into
     * currentCallMillis only once per fragment instance.
     */
    private var isCallAcceptedFirst: Boolean = true
    private var mCallInitiateRef: DatabaseReference? = null
    private var mCallReqRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var rlCallLiveBtn: RelativeLayout? = null
    private var tvPriceTime: TextView? = null
    private var tvUserType: TextView? = null
    /**
     * Argument object read from "pojo_data". It holds the token, astrologer id, session id, name
     * and image URL.
     */
    private var tokenList: Data? = null
    /**
     * Created the first time this user's accepted call is seen. The end and mute helpers forward
     * to it when it exists.
     */
    private var voiceFragment: VoiceFragment? = null
    private var giftsList: List<GiftsModel.Data>? = null
    /**
     * Current gift selection. An empty giftId means no gift is chosen, and both send paths check
     * this first.
     */
    var giftId: String = ""
    var giftName: String = ""
    var giftImage: String = ""
    private var accessToken: String? = ""
    private var channelId: String = ""
    private var liveStreamSessonId: String? = null
    /**
     * Orders whose status is REQUESTED or ACCEPTED, from the latest orders response. The call
     * button refuses new requests at five entries, and the details sheet uses its size for the
     * queue number and wait time.
     */
    private var userCallList: ArrayList<OrderData> = ArrayList()
    private var userIdArr: ArrayList<String> = ArrayList()
    /**
     * Set to COMPLETED after a successful deduction and written into both Firebase call records.
     */
    private var callStatus: String = ""

    /**
     * One click handler that branches on view.id. A view it is registered on gets only the branch
     * matching its id, and ids without a branch are ignored.
     */
    val listener=View.OnClickListener{view->
        when(view.id)
        {

            // Share the live session link
            R.id.img_share->{
                // Sharing works only while the gift panel is closed. Besides building the link it
                // also records the share analytics event.
                if(gift_layout.visibility==View.GONE) {
                    liveActivity!!.createDynamicLink(astroName!!, astroImage, astrologerID, activityname, desc)
                    shareAppEvent()
                }

            }

            //  Open the GiftLayout by clicking on gift icon
            R.id.iv_show_gift_layout->{

                // if Sign in Done
                if (sharedPreferences!!.getString("user_id", "") != null && !sharedPreferences!!.getString("user_id", "")!!.isEmpty()){

                    // A user flagged with first_order sees the alert dialog first, and its Proceed
                    // button opens the gift panel. Everyone else gets the panel directly.
                    if(sharedPreferences!!.getBoolean("first_order",false)!!){
                        dialogFirstOrderAlert(ctx!!)
                    }

                    else
                        showGiftsBottomSheet()
                }
                else{
                    // Visitors without a user_id are sent to the login screen instead.
                    liveActivity!!.openLiveLoginActivity(0)
                }

            }

            R.id.btn_call_live->{

                // Call Live Button Always Enabled
                rlCallLiveBtn!!.isEnabled = true
                // Blocked users lose the button for the rest of the view's life. The return ends
                // only this click.
                rlCallLiveBtn!!.isClickable = true

                // Check if user logged In or Not
                if (sharedPreferences!!.getString("user_id", "") != null && !sharedPreferences!!.getString("user_id", "")!!.isEmpty()){

                    // If the user is blocked from calling, hide the button and show a toast
                    if(isUserBlocked) {
                        view.gone()
                        showShortToast(liveActivity!!.getString(R.string.blocked_for_voice_call_text))
                        return@OnClickListener
                    }

                    // The balance is re-read from preferences so that a recharge saved elsewhere
                    // is counted.
                    walletAmt = sharedPreferences!!.getInt("wallet_balance_key",0)
                    // With setAmt 50, a balance of 30 shows the insufficient-balance popup while a
                    // balance of 50 continues.
                    if (walletAmt < setAmt) {

                        DialogBoxError.showInsufficientBalPopUp(
                            activity as NewLiveActivity?,
                            getString(R.string.insufficient_balance_msg)
                        )

                    } else {

                        // The queue is capped by active orders. With 4 active orders the details
                        // sheet opens and shows queue number 5; with 5 or more a toast is shown
                        // instead.
                        if(userCallList.size >= 5){
                            val msg = getString(R.string.queue_full_error_message)
                            showToast(msg)
                        }else{
                            showRequestDetailBottomSheet(ctx!!)
                        }

                    }
                }
                else{
                    liveActivity!!.openLiveLoginActivity(0)
                }
            }

            //  Click For Sending Message To Firebase
            R.id.iv_show_input->{

                // Fetch user-detail from Shared-PReference
                userPic = sharedPreferences!!.getString("user_image","")!!
                if(userPic!!.isEmpty()){
                    userPic=""
                }

                // Only signed-in users get the input sheet, and only while the gift panel is
                // closed.
                if (sharedPreferences!!.getString("user_id", "") != null && !sharedPreferences!!.getString("user_id", "")!!.isEmpty()){
                    if(gift_layout.visibility==View.GONE) {
                        // A new sheet is built on every tap. Keeping it in inputDialogSheet lets
                        // realTimeUpdate close it if the user gets blocked while typing.
                        inputDialogSheet = BottomSheetDialog(requireActivity(), R.style.NewDialog)
                        inputDialogSheet?.setContentView(R.layout.msg_dialog)
                        inputDialogSheet?.setCancelable(true)
                        val editText = inputDialogSheet?.findViewById<TextInputEditText>(R.id.chat_input)
                        // Returning true consumes the long press, so the field's long-press
                        // actions do not open.
                        editText!!.setOnLongClickListener {
                            true
                        }
                        val sendMsg = inputDialogSheet?.findViewById<RelativeLayout>(R.id.chat_fab)
                        sendMsg!!.setOnClickListener {
                            // Send messages on click
                            val input = editText.text.toString()
                            // The predicate trim removes every character at or below a space from
                            // both ends, so a message of only spaces or tabs gets the validation
                            // toast and nothing is sent.
                            if (input.trim { it <=' ' }.isEmpty()) {
                                val message =
                                    liveActivity!!.getString(R.string.message_validation)
                                showShortToast(message)
                            } else {
                                // A stored user_id selects user_name; otherwise the anonymous name
                                // is used.
                                val userName: String?
                                userName = if (sharedPreferences!!.getString("user_id", "") != null && !sharedPreferences!!.getString("user_id", "")!!
                                        .isEmpty()){
                                    sharedPreferences!!.getString("user_name", "")
                                }
                                else {
                                    USER_ANONYMOUS
                                }
                                editText.disableTextSelection()

                                // USING FOR BAD WORD
                                val split = editText.text.toString().split(" ").toMutableList()
                                // Each space-separated token is compared, trimmed and ignoring
                                // case, with every bad word. The first match replaces the token
                                // with six asterisks. For example "hello BadWord" with "badword"
                                // in the list becomes the tokens hello and ******.
                                for (i in split.indices) {
                                    for (j in badWordsList!!.indices) {
                                        if (split[i].trim().equals(badWordsList!![j], ignoreCase = true)) {
                                            // Mask the word.
                                            split[i] = "******"
                                            break
                                        }
                                    }
                                }

                                // Every token gets a leading space, so the sent text always begins
                                // with a space; the tokens hello and ****** become " hello
                                // ******".
                                var result = ""
                                for (i in split.indices) {
                                    result += " ${split[i]}"
                                }


                                // push() adds a new child under the session chat node. The
                                // sender's own limitToLast(1) listener receives it through
                                // onChildAdded just like other clients, and that is what adds it
                                // to the local list.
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

                                // The field is cleared and the sheet closed right after the write
                                // is issued, without waiting for the write to finish.
                                editText.setText("")
                                inputDialogSheet?.dismiss()
                            }
                        }

                        // Cancel and dismiss both end up calling dismiss on the same sheet.
                        inputDialogSheet?.setOnCancelListener {
                            inputDialogSheet?.dismiss()
                        }
                        inputDialogSheet?.setOnDismissListener {
                            inputDialogSheet?.dismiss()
                        }
                        // The sheet is shown before focus is requested. The always-visible soft
                        // input mode makes the keyboard open together with it.
                        inputDialogSheet!!.show()
                        inputDialogSheet!!.findViewById<TextInputEditText>(R.id.chat_input)!!.requestFocus()
                        inputDialogSheet!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                }
                else{
                    liveActivity!!.openLiveLoginActivity(0)
                }
            }


            // Open the payment screen
            R.id.btn_recharge->{
                // Opens the payment screen with no extras.
                startActivity(Intent(activity, NewPaymentActivity::class.java))
            }


            // Click Listener for Sending Gift
            R.id.btn_sendgift->{

                // An empty giftId means nothing is selected. getGiftDetail fills it, and
                // showGiftsBottomSheet and the reset button clear it.
                if(giftId.isEmpty()){
                    DialogBoxError.showInsufficientBalPopUp(
                        requireContext() as NewLiveActivity,
                        resources.getString(R.string.please_select_gift)
                    )
                } else {
                    // The balance must be positive and cover the price. A wallet of 100 with a
                    // gift of 120 shows the popup, and so does a wallet of 0 even when coinAmt is
                    // 0.
                    if (walletAmt > 0 && walletAmt >= coinAmt) {
                        hitGiftApi()
                    }

                    // If User Is Having Less Balance than Required Balance...
                    else{
                        DialogBoxError.showInsufficientBalPopUp(
                            activity as NewLiveActivity?,
                            getString(R.string.insufficient_balance_msg)
                        )
                    }
                }
            }

            // Click Listener for Report
            R.id.iv_report->{
                // Reporting requires a signed-in user, a closed gift panel and a user that is not
                // blocked.
                if (sharedPreferences!!.getString("user_id", "") != null && sharedPreferences!!.getString(
                        "user_id",
                        ""
                    )!!.isNotEmpty()
                ){
                    if (gift_layout.visibility == View.GONE) {
                        if(!isUserBlocked){
                            liveActivity!!.reportBottomSheet(requireActivity())
                        }
                    }
                }
                else{
                    liveActivity!!.openLiveLoginActivity(0)
                }
            }


            // Hide the gift layout when it is showing
            R.id.gift_layout->{
                // A tap on the panel's own root closes it.
                if (gift_layout.visibility == View.VISIBLE) {
                    gift_layout.gone()
                }
            }
            // Hide the gift layout and clear the selected gift
            R.id.btn_reset_gift_layout->{
                // The panel is found again through requireView. Clearing the selection means a
                // later send needs a new pick.
                val layout: ConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.gift_layout)!!
                layout.gone()
                giftId = ""
                giftImage = ""
                giftName = ""
                coinAmt=0
            }
        }
    }

    // Opens the call panel (balance, recharge, make call) that ivCancelDialog closes again.
    private fun showLiveBalanceDialog() {
        // The ivCancelDialog handler in onViewCreated undoes these three visibility changes.
        requireView().findViewById<RelativeLayout>(R.id.rlAlertDialog)!!.visible()
        requireView().findViewById<RelativeLayout>(R.id.rlChatLayout)!!.gone()
        requireView().findViewById<TextView>(R.id.tv_live_chat_bar)!!.gone()
    }

    // The call button's audio call starts from the same panel.
    private fun switchToAudio() = showLiveBalanceDialog()

    /**
     * Stores the gift chosen in the panel. btn_sendgift, hitGiftApi and sentGiftToAstrologer read
     * these fields until they are cleared.
     */
    fun getGiftDetail(giftId: String, giftName: String, giftImage: String, coinAmt: Int) {
        this.giftId = giftId
        this.giftImage = giftImage
        this.giftName = giftName
        this.coinAmt = coinAmt
    }

    /**
     * Saves the host context for code that runs while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout. All view lookups and listeners are set up in onViewCreated.
        val view=inflater.inflate(R.layout.activity_main_chat, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments provide the token, the session id, the name and the astrologer id, which
        // becomes both channelId and astrologerID. Without them liveStreamSessonId stays null and
        // the session paths built with !! below throw.
        arguments?.let {
            if(it.getSerializable("pojo_data")!=null){
                tokenList = it.getSerializable("pojo_data") as Data
                if(tokenList?.astrologerAgoraToken!= null){
                    accessToken = tokenList?.astrologerAgoraToken
                }
                // toString on a null astrologerId yields the text "null", which would then appear
                // in the blocked-list path and the order requests.
                channelId = tokenList?.astrologerId.toString()
                if(tokenList?.liveStreamSessonId!= null){
                    liveStreamSessonId = tokenList?.liveStreamSessonId
                }
                if(tokenList?.astrogyanName!= null){
                    astroName = tokenList?.astrogyanName!!
                }
            }


        }

        // Dots below the gift pager. fetchGiftsList binds them to the pager once gifts arrive.
        dots_indicator_category = view.findViewById<DotsIndicator>(R.id.dots_indicator_category)!!
        random = Random()
        // nextInt(500000) returns a value from 0 to 499999.
        randomNo = random!!.nextInt(500000)
        USER_ANONYMOUS += randomNo
        pager_product_category = view.findViewById(R.id.pager_product_category)
        // Keeps one page on each side of the current gift page in memory.
        pager_product_category?.offscreenPageLimit = 1
        pager_product_category?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Returning to page 0 sets the adapter to null and back to the same one, which makes
            // the pager rebuild its pages. Any other page only reports its position to the
            // adapter.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    pager_product_category?.adapter = null
                    pager_product_category?.adapter = giftCategoryAdapter
                } else {
                    giftCategoryAdapter?.getViewPagerPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The host must be a NewLiveActivity. Any other activity type makes this cast throw.
        liveActivity = activity as NewLiveActivity?
        mAuth = FirebaseAuth.getInstance()
        gift_layout = view.findViewById<ConstraintLayout>(R.id.gift_layout)!!
        listOfMessages = view.findViewById(R.id.list_of_messages)
        sponsor = view.findViewById(R.id.sponsor)
        input = view.findViewById(R.id.input)
        viewKonfetti = view.findViewById(R.id.viewKonfett)
        share = view.findViewById(R.id.share)
        img_report = view.findViewById(R.id.img_report)
        txt_coi = view.findViewById(R.id.txt_coi)
        rlNewMsg = view.findViewById(R.id.rlNewMsg)
        rlCallLiveBtn = view.findViewById(R.id.rlCallLiveBtn)
        tvUserType = view.findViewById(R.id.tvUserType)
        tvPriceTime = view.findViewById(R.id.tvPriceTime)
        sharedPreferences = SharedPreferenceUtil(requireContext())
        // The call rate is truncated with toInt(). Both call buttons compare the balance against
        // this value.
        setAmt = liveActivity!!.callRateInLive.toInt()
        astrologerID = channelId!!
        if(tokenList?.astroImageUrl!= null){
            astroImage = tokenList?.astroImageUrl.toString()
        }
        // Text passed with the share link from both share handlers.
        desc = "Hi, Syrevo Astrologer " + astroName + " is Live now go and ask for solutions"

        // The share view shares without the gift-panel check and without the analytics event that
        // the img_share branch adds.
        share!!.setOnClickListener {
            // Shares a link to this live session, built by the live screen.
            liveActivity!!.createDynamicLink(astroName!!, astroImage, astrologerID, activityname, desc)

        }

        // Tapping the area outside the gift panel closes it.
        view.findViewById<RelativeLayout>(R.id.gift_layout_out_screen)!!.setOnClickListener {
            gift_layout.gone()
        }

        // The visitor name wins whenever it is non-empty; otherwise user_name is used. This is the
        // name announced by addUserNameInFirebase below.
        val userName = if (sharedPreferences!!.getString("visitor_user_name", "") ?: "" != "") sharedPreferences!!.getString("visitor_user_name", "") else sharedPreferences!!.getString("user_name", "")

        // Reporting from img_report needs only a network connection, unlike iv_report, which also
        // checks sign-in, the panel and the block state.
        img_report!!.setOnClickListener {
            if (ConnectivityUtil.checkInternetConnection(ctx)) liveActivity!!.reportBottomSheet(requireActivity()) else showShortToast(getString(R.string.live_network_error_msg))
        }

        rlCallLiveBtn!!.setOnClickListener {

            // setCallRequestButton and updateCallButton write tvUserType's text, so this
            // comparison sees whatever those last displayed.
            if(tvUserType?.text == "Astrologer"){
                showShortToast("Cant not call to astrologer")
            }else{
                // A stored visitor_user_id blocks calling with a message. Connectivity is checked
                // only after that.
                if ((sharedPreferences!!.getString("visitor_user_id", "") ?: "") != "") {
                    AppDialogs.showSimpleMessageDialog(requireActivity(), "This feature is available only for Login user")
                    return@setOnClickListener
                }
                if (!ConnectivityUtil.checkInternetConnection(ctx)) {
                    showShortToast(getString(R.string.live_network_error_msg))
                    return@setOnClickListener
                }
                // Opens the balance panel; calling then goes through its txt_send button.
                switchToAudio()
                liveActivity!!.setCallType("Audio")
            }

        }

        // Tapping the input bar opens the same balance panel as the call button.
        input!!.setOnClickListener {
            showLiveBalanceDialog()
        }

        // accessToken is only ever assigned non-null values in this class, so the !! on it holds
        // whenever tokenList is set.
        sponsor!!.setOnClickListener {
            if (tokenList != null) {
                liveActivity!!.showDialog(accessToken!!, tokenList?.astrologerId!!)
            }

        }

        heartBtn = view.findViewById(R.id.heart)
        // The slide-in animator uses 500 ms for both add and remove animations.
        mLayoutManager = LinearLayoutManager(context)
        listOfMessages!!.layoutManager = mLayoutManager
        val adp = SlideInLeftAnimator()
        listOfMessages?.itemAnimator = adp
        userId = sharedPreferences!!.getString("user_id", "")!!
        // The adapter receives the same chat list instance, so an append followed by
        // notifyDataSetChanged is enough to show new rows.
        adapter = ChatAdapter(chat!!, userId, astroName!!, requireContext())
        listOfMessages!!.adapter = adapter
        listOfMessages?.itemAnimator?.addDuration = 500
        listOfMessages?.itemAnimator?.removeDuration = 500
        userPic = sharedPreferences!!.getString("user_image", "")!!
        if (userPic.isEmpty()) {
            userPic = ""
        }


        // Every session reference depends on liveStreamSessonId, so the arguments must have
        // supplied it before these lines run.
        firebaseDatabase = FirebaseDatabase.getInstance()
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        mCallReqRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_CALL_REQUEST).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseUsersCountRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_USERS_COUNT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseGiftsCountRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_GIFTS_COUNT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseGiftsAnimRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_WHO_SENTS_GIFT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseHeartsAnimRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_HEART_ANIM).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseUserInfoRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_USER_INFO).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseFollowUsersRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_WHO_FOLLOWS).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mVoiceCallRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_VOICE_CALL).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mCallInitiateRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_VOICE_CALL_INITIATE).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId)


        // Attaches the blocked-list listener. Its first callback also loads the live orders list,
        // which sets up the call button.
        checkUserBlocked()
        isFollowAstro = liveActivity!!.isFollowed
        // Writes or deletes this user's follow node to match the follow state held by the
        // activity.
        checkFollowUnfollow(isFollowAstro)

        // With either a user name or a visitor name stored, the visitor-first name from above is
        // announced. With neither stored, the name dialog is shown instead.
        val userName1 = sharedPreferences!!.getString("user_name", "")
        if (userName1 ?: "" != "") {
            addUserNameInFirebase(userName!!)
        } else {
            val visitorName = sharedPreferences!!.getString("visitor_user_name", "")
            if (visitorName ?: "" != "") {
                addUserNameInFirebase(userName!!)
            } else {
                DialogBoxError.enterNameDialog(this)
            }
        }
        // Handles each new chat child. Only messages whose accessToken equals this session's
        // token, ignoring case, are processed. addUserNameInFirebase writes Logged_IN messages
        // with EMPTY as the token, so those count here only when the session token equals that
        // value.
        childEventListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                // A new message has been added, add it to the displayed list
                val message = dataSnapshot.getValue(
                    NewChatMessage::class.java
                )!!
                // getValue with !! throws when a child does not map to NewChatMessage.
                if (message.accessToken.equals(accessToken, ignoreCase = true)) {
                    isMyUserId = userId == message.userId
                    // Every message starts with userFollow false; only the follow branch below
                    // sets it to true before display.
                    message.userFollow = false

                    // Logged_IN messages are counted here and then also fall through to the last
                    // branch, which adds them to the list.
                    if (message.messageText == "Logged_IN") {
                        count++
                    }

                    // heart plays confetti only, is_sent_gift shows a row and a gift animation,
                    // and IS_ASTRO_LEAVE_CONFIRM and the two call texts go to the activity.
                    // type_is_follow_astro shows a row marked as a follow; any other text shows a
                    // plain row.
                    if (message.messageText == "heart") {
                        startConfetti()
                    } else if (message.messageText == "is_sent_gift") {
                        // For every shown row, your own messages scroll to the bottom and hide the
                        // banner. Others show the banner while the user is scrolled up; otherwise
                        // performClick runs the banner handler, which scrolls to the end.
                        chat.add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(chat.size - 1)
                            rlNewMsg?.invisible()
                        } else {
                            if (isListScroll) {
                                rlNewMsg?.visible()
                            } else {
                                rlNewMsg?.performClick()
                            }
                        }
                        if (!isMyUserId) {
                            // Other users' gifts play the animation that takes a sender name; your
                            // own gift uses ownUserAnim with your userId.
                            liveActivity!!.otherUserAnim(message.userName, message.giftPic, message.giftName, message.userId)
                        } else {
                            liveActivity!!.ownUserAnim(message.giftPic, message.giftName, userId)
                        }
                    } else if (message.messageText == "IS_ASTRO_LEAVE_CONFIRM") {
                        liveActivity!!.confirmEndAstroSession()
                    } else if (message.messageText == "END_LIVE_VOICE_CALL") {
                        liveActivity!!.endByAstroLiveCall()
                        liveActivity!!.currentCallMillis = 0
                    } else if (message.messageText == "DECLINE_LIVE_VOICE_CALL") {
                        // Only the user whose request was declined sees the toast, but every
                        // client clears currentCallMillis.
                        if (isMyUserId) {

                            showShortToast( liveActivity!!.getString(R.string.live_call_decline_message))
                        }
                        liveActivity!!.currentCallMillis = 0
                    } else if (message.messageText == "type_is_follow_astro") {
                        message.userFollow = true
                        chat.add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(chat.size - 1)
                            rlNewMsg?.invisible()
                        } else {
                            if (isListScroll) {
                                rlNewMsg?.visible()
                            } else {
                                rlNewMsg?.performClick()
                            }
                        }
                    } else {
                        chat.add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(chat.size - 1)
                            rlNewMsg?.invisible()
                        } else {
                            if (isListScroll) {
                                rlNewMsg?.visible()
                            } else {
                                rlNewMsg?.performClick()
                            }
                        }
                    }
                }
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(databaseError: DatabaseError) {}
        }


        // limitToLast(1) makes Firebase deliver the newest existing message once at attach time,
        // followed by each new child, so earlier history is not loaded into the list.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS)
            .child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
            .limitToLast(1).addChildEventListener(childEventListener!!)

        // The wallet screen receives the stored balance.
        view.findViewById<TextView>(R.id.txt_recharge)!!.setOnClickListener {

            val intent = Intent(
                requireContext(),
                MyWalletActivity::class.java
            )
            // The wallet screen receives the stored wallet balance under "availablecoins".
            intent.putExtra("availablecoins", sharedPreferences!!.getInt("wallet_balance_key", 0))
            startActivity(intent)

        }

        // Starts a call from the balance panel. tokenList must be set and the stored balance must
        // reach setAmt, so with setAmt 50 a balance of 49 gets the "Not enough coins" message.
        view.findViewById<TextView>(R.id.txt_send)!!.setOnClickListener {
            // Check if the user has enough coins to make the call
            if (tokenList != null) {

                if (setAmt > sharedPreferences!!.getInt("wallet_balance_key", 0)) {
                    AppDialogs.showSimpleMessageDialog(
                        liveActivity,
                        "Not enough coins to make call"
                    )
                } else {
                    // The no-argument Handler uses the looper of the current thread, which is the
                    // main thread inside a click. The block runs one second later.
                    Handler().postDelayed({

                        var currentTimeMillis = System.currentTimeMillis()

                        liveActivity!!.currentCallMillis = currentTimeMillis

                        // The start time is written as a plain number. voiceCallInitiatedListener
                        // then finds no acceptCallRequest child, so it shows no toast and does not
                        // reload the orders.
                        mCallInitiateRef!!.setValue(currentTimeMillis)

                        liveActivity!!.switch_layout("1")
                        liveActivity!!.setCallType("Audio")

                        liveActivity!!.setStartCallListener()
                    }, 1000)


                }

            } else {
                AppDialogs.showSimpleMessageDialog(liveActivity, "Cant not make call make sure you are loged in app")
            }

        }

        // Undoes showLiveBalanceDialog: the panel is hidden and the chat layout and chat bar
        // return.
        view.findViewById<ImageView>(R.id.ivCancelDialog)!!.setOnClickListener{
            view.findViewById<RelativeLayout>(R.id.rlAlertDialog)!!.gone()
            view.findViewById<RelativeLayout>(R.id.rlChatLayout)!!.visible()
            view.findViewById<TextView>(R.id.tv_live_chat_bar)!!.visible()
        }

        // The listeners attach in this order. An exception in one skips all later ones and is only
        // printed.
        try {
            fetchUsersCountListener()
            fetchGiftCountListener()
            giftsAnimationListener()
            heartListener()
            listScrollListener()
            userInfoListener()
            followUsersListener()
            voiceCallInitiateListener()
            requestInitiateListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Scrolls to the last row and hides the banner. onChildAdded triggers this same handler
        // with performClick when the user is at the bottom.
        rlNewMsg?.setOnClickListener {
            listOfMessages!!.smoothScrollToPosition(chat.size - 1)
            rlNewMsg?.gone()
        }

        /*************************************Heart Click Animation********************************/
        heartBtn!!.setOnClickListener {
            // The local confetti plays immediately. type_button is set to heart and cleared two
            // seconds later. heartListener watches the same node but acts only when it has a
            // numeric heartCount child.
            if (ConnectivityUtil.checkInternetConnection(ctx)) {
                startConfetti()
                mFirebaseHeartsAnimRef!!.child("type_button").setValue(
                    "heart"
                )
                Handler().postDelayed({
                    mFirebaseHeartsAnimRef!!.child("type_button").setValue("")
                }, 2000)
            } else {
                showToast(getString(R.string.live_network_error_msg))
            }
        }


        // The toast appears only when the activity's counter view is hidden. Every tap resets the
        // call fields and layout to video mode "0", whether or not a call was running.
        liveActivity!!.rlEndCall!!.setOnClickListener {
            if (!liveActivity!!.rlCountor!!.isVisible) {
                showShortToast("You ended call")
            }

            liveActivity!!.otherUidCall = ""
            liveActivity!!.currentCallMillis = 0
            liveActivity!!.rlEndCall!!.gone()
            liveActivity!!.ivMuteCall!!.gone()
            liveActivity!!.tvEndByAstro!!.visible()
            liveActivity!!.confirmCallListener()

            liveActivity!!.setCallType("Video")
            liveActivity!!.switch_layout("0")

        }

        // Forwards mute toggling to the activity.
        liveActivity!!.ivMuteCall!!.setOnClickListener {
            liveActivity!!.muteAndUnmute()
        }

    }


    /**
     * Clears the scrolled-up state, jumps to the last row and hides the banner, all on the
     * fragment passed in.
     */
    private fun onScrollToLatestClick(fragment: NewChatFragment, view: View) {

        fragment.isListScroll = false
        fragment.listOfMessages!!.smoothScrollToPosition(fragment.chat.size - 1)
        fragment.rlNewMsg?.invisible()

    }

    /**
     * Only with the gift panel closed and the user not blocked, it reads the hearts node once.
     */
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

    /**
     * Tells the voice fragment, if one exists, to end with false, then hides the activity's end
     * and mute buttons.
     */
    private fun onEndCallClick(fragment: NewChatFragment, view: View) {

        fragment.voiceFragment?.onEndCallClicked(false)
        fragment.liveActivity!!.rlEndCall!!.invisible()
        fragment.liveActivity!!.ivMuteCall!!.invisible()

    }

    /**
     * Does nothing until setLiveOrdersAdapter has created a voiceFragment.
     */
    private fun onMuteCallClick(fragment: NewChatFragment, view: View) {
        fragment.voiceFragment?.onVoiceMuteClicked(fragment.liveActivity!!.ivMuteCall!!)
    }

    /**
     * Buys the selected gift through the transaction endpoint and, on success, broadcasts it. The
     * receiver is channelId and the sender is the stored user_id. The panel closes and the
     * progress dialog shows before the request goes out.
     */
    private fun hitGiftApi() {
        if (ConnectivityUtil.checkInternetConnection(context)) {
            if (giftId!!.isNotEmpty()) {
                val params = WeakHashMap<String, String?>()
                params["receivedByUserId"] = channelId
                params["sentByUserId"] = sharedPreferences!!.getString("user_id", "")
                params["liveStreamSessonId"] = liveStreamSessonId
                params["giftItemId"] = giftId
                liveActivity!!.startProgressDialog()
                gift_layout.gone()
                // Sends the stored token and country name with the parameters. The callback stops
                // the progress dialog before checking the body.
                RetrofitClient.getClient
                    .liveTransactionDetails(sharedPreferences!!.getString("token", "")!!, params, sharedPreferences!!.getString("country_name", ""))
                    .enqueue(object : Callback<LiveTransactionDetails?> {
                        override fun onResponse(
                            call: Call<LiveTransactionDetails?>,
                            response: Response<LiveTransactionDetails?>
                        ) {
                            liveActivity!!.stopProgressDialog()
                            // A null body only stops the progress dialog. A body without success
                            // "true" shows its message, or an empty text when there is none.
                            if (response.body() != null) {
                                if (response.body()!!.success != null && response.body()!!.success.toString().equals(
                                        "true",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (giftDialog != null) {
                                        giftDialog!!.dismiss()
                                    }
                                    // The deduction must come before sentGiftToAstrologer, because
                                    // that call resets coinAmt to 0. A wallet of 100 and a gift of
                                    // 30 store 70.
                                    walletAmt -= coinAmt
                                    sharedPreferences!!.setInt(
                                        "wallet_balance_key",
                                        walletAmt
                                    )
                                    // Clearing first_order stops the first-order alert for later
                                    // gifts and switches the call price text unless first_recharge
                                    // is still set.
                                    sharedPreferences!!.setBoolean("first_order", false)
                                    sharedPreferences!!.save()
                                    sentGiftToAstrologer(
                                        giftImage,
                                        giftName
                                    )
                                    showShortToast("Gift Sent")
                                    addSpendVirtualCurrencyEvent("Live Gift Order")
                                    // Redraws the price text now that first_order has changed;
                                    // button visibility is left as it is.
                                    updateCallButton()
                                } else {
                                    DialogBoxError.showError(
                                        context,
                                        if (response.body() != null) response.body()!!
                                            .message ?: "" else ""
                                    )
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<LiveTransactionDetails?>,
                            t: Throwable
                        ) {
                            // Failures after detachment are dropped so that no dialog is shown for
                            // a gone fragment.
                            if (isAdded) {
                                liveActivity!!.stopProgressDialog()
                                DialogBoxError.showError(context, t.message)
                            }
                        }
                    })
            } else {
                DialogBoxError.showInsufficientBalPopUp(activity as NewLiveActivity?, getString(R.string.please_select_gift))

            }
        } else {
            DialogBoxError.noInternetDialogShow(context)
        }
    }

    /**
     * Announces a gift on Firebase in three places: the gift-count node, this user's gift-sender
     * entry and a chat message. isSentGift turns true first, so this chat message and all later
     * ones carry it.
     */
    fun sentGiftToAstrologer(giftPic: String?, mGiftName: String?) {
        isSentGift = true
        val mName: String? = sharedPreferences!!.getString("user_name", "")
        mFirebaseGiftsCountRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The count is stored as text and parsed with toInt, which throws when the
                    // value is missing or not a number. A stored "4" becomes 5; when the node does
                    // not exist yet, "0" is written.
                    val countGifts: Int =
                        dataSnapshot.child("giftTotalCount").value.toString().toInt()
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
        // The entry is keyed by userId and overwritten on each gift, so the sender list holds at
        // most one entry per user.
        mFirebaseGiftsAnimRef!!.child(userId!!).setValue(
            GiftsAnimMessage(
                accessToken,
                "is_sent_gift", mName, userId, giftPic, mGiftName,
                giftAnimCount
            )
        )
        // Every client's onChildAdded turns this message into a row with the gift picture and
        // plays the gift animation.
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
        // The selection is cleared so that the next send needs a fresh pick. hitGiftApi has
        // already used coinAmt by this point.
        giftId = ""
        giftImage = ""
        giftName = ""
        coinAmt = 0

    }

    /**
     * Opens the panel only when it is closed. Clearing giftId stops an earlier selection from
     * being sent, and the gift list loads only while a context exists.
     */
    fun showGiftsBottomSheet() {
        if (gift_layout.visibility == View.GONE) {
            gift_layout.visible()
            giftId=""
            context?.let {
                fetchGiftsList()
            }
        }
    }

    /**
     * With a call running it replays the end-call button tap set up in onViewCreated. Otherwise it
     * only stops and resets the activity's call timer.
     */
    fun ifCallRunningButUserLeaveSession() {
        if (isCallGoingOn) {
            liveActivity!!.rlEndCall!!.performClick()
        } else {
            liveActivity!!.stopCallTimer()
            liveActivity!!.removeCallTimerCallback()
            liveActivity!!.currentCallMillis = 0
        }
    }

    /**
     * Every reference and listener except voiceInfoUserListener and voiceCallInitiatedListener
     * must already be assigned, because each one is dereferenced with !!.
     */
    fun removeAllFirebaseListeners() {
        // The chat query is rebuilt with the same path and limitToLast(1) that was used to attach
        // the listener.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS)
            .child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
            .limitToLast(1).removeEventListener(childEventListener!!)
        voiceCallInitiatedListener?.let { mCallInitiateRef!!.removeEventListener(it) }
        mCallReqRef!!.removeEventListener(callRequestListener!!)
        voiceInfoUserListener?.let { mVoiceCallRef!!.removeEventListener(it) }
        mFirebaseFollowUsersRef!!.removeEventListener(followUsersListener!!)
        mFirebaseUserInfoRef!!.removeEventListener(userInfoListener!!)
        mFirebaseHeartsAnimRef!!.removeEventListener(heartListener!!)
        mFirebaseGiftsAnimRef!!.removeEventListener(animGiftsListener!!)
        mFirebaseGiftsCountRef!!.removeEventListener(countGiftsListener!!)
        // This uses the same condition as checkUserBlocked, under which dataRef and
        // valueEventListener were assigned.
        if (sharedPreferences!!.getString("user_id", "") != null || sharedPreferences!!.getString(
                "user_id",
                ""
            )!!.isNotEmpty()
        ) {
            dataRef!!.removeEventListener(valueEventListener!!)
        }

        mFirebaseUsersCountRef!!.removeEventListener(countUserListener!!)
    }

    /**
     * Detaching the listeners here stops Firebase callbacks from reaching views that no longer
     * exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeAllFirebaseListeners()

    }

    /**
     * Check for Events
     */
    private fun requestInitiateListener() {
        // Watches the call-request node for end-call notices. completeAndDeductAmount pushes
        // KEY_END_CALL_BY_USER. Because a child listener with no limit replays every existing
        // child when attached, earlier notices of this session also run these resets once.
        callRequestListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
                val message = dataSnapshot.getValue(RequestCallInfo::class.java)
                // The token comparison here is case-sensitive, unlike the chat filter. message!!
                // throws for a child that does not map to RequestCallInfo.
                if (message!!.accessToken.equals(accessToken)) {
                    // Resets the activity timer and sets connectedCount to 0, so the next accepted
                    // call shows the connected toast and creates a new VoiceFragment.
                    if (message.messageText == "KEY_END_CALL_BY_USER") {
                        liveActivity!!.stopCallTimer()
                        liveActivity!!.removeCallTimerCallback()
                        liveActivity!!.rlTimer!!.gone()
                        liveActivity!!.initCallTimer()
                        connectedCount = 0
                        liveActivity!!.currentCallMillis = 0
                    }
                }
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        mCallReqRef!!.addChildEventListener(callRequestListener!!)
    }

    /**
     * Check Astro request call initiated/completed
     */
    private fun voiceCallInitiateListener() {
        // Reacts to changes of the call-initiate node. Only a snapshot with an acceptCallRequest
        // child updates isRequestInitiated and re-attaches the voice-call listener.
        voiceCallInitiatedListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    if (snapshot.child("acceptCallRequest").exists()) {
                        val message = snapshot.child("acceptCallRequest").value.toString()
                        // toBoolean returns true only for "true" in any letter case; any other
                        // text turns call requests off.
                        isRequestInitiated = message.toBoolean()
                        // The availability toast needs both a name and a non-empty image URL.
                        if (astroName != null && astroImage!!.isNotEmpty()) {
                            val msg = if (isRequestInitiated) {
                                "$astroName is available for call"
                            } else {
                                "$astroName has disabled call request"
                            }
                            showShortToast(msg)
                        }
                        // voiceUsersInfoListener swaps its listener, so repeated changes here
                        // never leave more than one attached.
                        voiceUsersInfoListener()
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        mCallInitiateRef!!.addValueEventListener(voiceCallInitiatedListener!!)
    }

    /**
     * Every change under the voice-call node refetches the live orders. A value listener also
     * fires once right after it is attached, so each re-attachment causes one fetch as well.
     */
    private fun voiceUsersInfoListener() {
        voiceInfoUserListener?.let { mVoiceCallRef!!.removeEventListener(it) }
        voiceInfoUserListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                getLiveOrdersList()
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        mVoiceCallRef!!.addValueEventListener(voiceInfoUserListener!!)
    }

    /**
     * Followed/Unfollowed Users List Listener
     */
    private fun followUsersListener() {
        // Rebuilds both follow lists on each snapshot. Entries missing any of astroId, follow,
        // userId or userName are skipped, and only entries with isFollow true add their id.
        followUsersListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                userFollowArr.clear()
                userIdFollowArr.clear()
                if (snapshot.exists()) {
                    for (snap in snapshot.children) {
                        // getValue!! runs only after all four fields were found on the entry.
                        if (snap.child("astroId").exists() && snap.child("follow").exists() &&
                            snap.child("userId").exists() && snap.child("userName").exists()
                        ) {
                            val message = snap.getValue(FollowsUserMessage::class.java)
                            userFollowArr.add(message!!)
                            if (message.isFollow) {
                                userIdFollowArr.add(message.userId)
                            }
                        }
                    }
                    if (userIdFollowArr.size > 0) {
                        adapter!!.initFollowsIdsList(userIdFollowArr)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseFollowUsersRef!!.addValueEventListener(followUsersListener!!)
    }

    /**
     * Each call creates a new empty UserInfoMessage and hands it, together with this fragment, to
     * NewChatUserInfoListener, which is attached as a value listener.
     */
    private fun userInfoListener() {
        val listInfo: MutableList<UserInfo> = ArrayList()
        val messageListener = UserInfoMessage(listInfo)
        userInfoListener = NewChatUserInfoListener(messageListener, this)
        mFirebaseUserInfoRef!!.addValueEventListener(userInfoListener!!)
    }

    /**
     * Plays confetti for snapshots whose heartCount child parses as an integer.
     */
    private fun heartListener() {
        heartListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    // A missing or non-numeric heartCount ends the callback without confetti.
                    val heartCount = dataSnapshot.child("heartCount").value?.toString()?.toIntOrNull() ?: return
                    // Any count from 0 upward plays confetti. runOnUiThread is skipped when the
                    // fragment has no activity.
                    if (heartCount >= 0) {
                        activity?.runOnUiThread {
                            startConfetti()
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseHeartsAnimRef!!.addValueEventListener(heartListener!!)
    }

    /**
     * Collects the userId of every gift-sender entry and passes the ids to the chat adapter;
     * getValue!! throws on an entry that does not map.
     */
    private fun giftsAnimationListener() {
        animGiftsListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                serArr.clear()
                userIdArr.clear()
                if (snapshot.exists()) {
                    for (snap in snapshot.children) {
                        val message = snap.getValue(GiftsAnimMessage::class.java)
                        serArr.add(message!!)
                        userIdArr.add(message.userId)
                    }
                    if (userIdArr.size > 0) {
                        adapter!!.initIdsList(userIdArr)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseGiftsAnimRef!!.addValueEventListener(animGiftsListener!!)
    }

    /**
     * Gifts Count Listener Call
     */
    private fun fetchGiftCountListener() {
        // Forwards the gift total to the activity only when it is positive, so the "0" written on
        // a new session is not shown.
        countGiftsListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val giftCount = snapshot.child("giftTotalCount").value.toString()
                    // The text is parsed twice with toInt, and either parse throws on a value that
                    // is not a number.
                    if (giftCount.toInt() > 0)
                        liveActivity!!.getGiftCount(giftCount.toInt())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) { }
        }
        mFirebaseGiftsCountRef!!.addValueEventListener(countGiftsListener!!)
    }

    /**
     * Connected/Disconnected Users Counting Listener
     */
    private fun fetchUsersCountListener() {
        // Forwards totalCount to the activity whenever the node exists; toInt throws on text that
        // is not a number.
        countUserListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val totalCount = snapshot.child("totalCount").value.toString()
                    liveActivity!!.getTotalUsersCount(totalCount.toInt())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseUsersCountRef!!.addValueEventListener(countUserListener!!)
    }

    /**
     * Sends the same share event to two trackers, with content type live_session and the
     * astrologer id. The cast of activity?.application throws when the fragment has no activity.
     */
    private fun shareAppEvent() {
        val application = activity?.application as ApplicationClass
        val bundleFb = Bundle()
        bundleFb.putString("content_type", "live_session")
        bundleFb.putString("item_id", astrologerID)
        application.trackFacebookEvents("share", bundleFb)
        val bundleFirebase = Bundle()
        bundleFirebase.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "live_session")
        bundleFirebase.putString(FirebaseAnalytics.Param.ITEM_ID, astrologerID)
        bundleFirebase.putString(FirebaseAnalytics.Param.METHOD, FirebaseAnalytics.Event.SHARE)
        application.trackFirebaseEvents(FirebaseAnalytics.Event.SHARE, bundleFirebase)
    }

    /**
     * Keeps isListScroll and the banner in line with the scroll position.
     */
    private fun listScrollListener() {
        listOfMessages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastScrollDy = dy
                // childCount plus the first visible position reaching itemCount means the last row
                // is on screen. With 20 items, 8 rows on screen and the first at 12, 20 ≥ 20
                // counts as at bottom; with the first at 5, 13 < 20 sets isListScroll.
                val totalItemCount = mLayoutManager!!.childCount + mLayoutManager!!.findFirstVisibleItemPosition()
                if (totalItemCount >= mLayoutManager!!.itemCount) {
                    isListScroll = false
                    rlNewMsg?.invisible()
                } else {
                    isListScroll = true
                }
            }
        })
    }

    /**
     * Loads the bad-word list without blocking the main thread.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        badWordsList = ArrayList()
        // shutdown right after execute lets the single submitted task finish, after which the
        // thread ends.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val stream: InputStream? = activity?.assets?.open("bad_words" + ".txt")
                val reader = BufferedReader(
                    InputStreamReader(stream)
                )
                var line: String? = reader.readLine()
                while (line != null) {
                    badWordsList!!.add(line)
                    line = reader.readLine()
                }
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handler.post {
                Timber.e("Bad Words")
            }
        }
        // A missing asset or a missing activity raises an exception that is caught and printed,
        // leaving the list empty so no masking happens.
        executor.shutdown()
    }

    /**
     * Completes the last live call order and deducts its amount.
     */
    fun completeCall(endByAstro: Boolean) {
        // Completion runs only after setLiveOrdersAdapter has recorded this user's accepted order.
        // The activity's totalSecs is reported as the time consumed.
        if (lastOrderNo > 0) {
            completeAndDeductAmount(lastOrderNo.toString(), liveActivity!!.totalSecs, endByAstro)
            addSpendVirtualCurrencyEvent("Live Call Order")
        }
    }

    /**
     * Points dataRef at the blocked list for this astrologer, keyed by channelId, and starts
     * watching it.
     */
    fun checkUserBlocked() {
        if (sharedPreferences!!.getString("user_id", "") != null || sharedPreferences!!.getString("user_id", "")!!.isNotEmpty()) {
            // retrieve blocked list from realtime database
            dataRef = firebaseDatabase?.getReference(REF_BLOCKED_USERS)!!.child(channelId!!)
            realTimeUpdate()
        }
    }


    private fun realTimeUpdate()
    {
        // Recomputes the block flag from the full list on each snapshot. A match on userId stops
        // the loop, and getValue!! throws on an entry that does not map.
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // The flag starts false on every snapshot, so removal from the list unblocks the
                // user on the next update.
                isUserBlocked=false
                for (snapshot in dataSnapshot.children) {
                    var blockedUser = snapshot.getValue(BlockedUserModel::class.java)!!
                    if(blockedUser.userId.equals(userId))
                    {
                        isUserBlocked = true

                        break
                    }
                }

                // A blocked user loses the open input sheet and the input bar. An unblocked user
                // gets the bar enabled again.
                if (isUserBlocked) {
                    inputDialogSheet?.dismiss()
                    inputDialogSheet = null

                    input?.isEnabled=false

                } else {
                    isUserBlocked=false
                    input?.isEnabled=true

                }

                // Reloads the orders so that setCallRequestButton applies the new block state to
                // the call button.
                getLiveOrdersList()

            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
       dataRef!!.addValueEventListener(valueEventListener!!)


    }

    /**
     * Show Gifts Animation
     */

    fun startConfetti() {
        // Builds a three-colour palette and streams hearts from the top, but only while the
        // fragment is attached.
        val configuration = Configuration()
        val colors: IntArray = intArrayOf(
            Color.parseColor("#ff726d"),
            Color.parseColor("#12bf43"),
            Color.parseColor("#FFD600")
        )

        colors[0] = Color.parseColor("#f4306d")

        if (isAdded) {
            streamFromTop(configuration, colors)
        }
    }


    /**
     * Emits heart drawables at 2 particles per second for 1000 ms, in sizes 40 with masses 4 and
     * 6, aimed between 60 and 90 degrees. The start point lies between half the view width minus
     * 200 and minus 150 at y -50, above the top edge; for a width of 1080 that is x 340 to 390.
     */
    private fun streamFromTop(config: Configuration, selectedColors: IntArray) {
        viewKonfetti!!.build()
            .addColors(*selectedColors)
            .setDirection(60.0, 90.0)
            .setSpeed(config.minSpeed, config.maxSpeed)
            .setFadeOutEnabled(true)
            .setTimeToLive(config.timeToLive)
            .addShapes(
                Shape.DrawableShape(
                    ContextCompat.getDrawable(ctx!!, R.drawable.ic_heart)!!,
                    true
                )
            )
            .addSizes(Size(40, 4.0f), Size(40, 6.0f))
            .setPosition(viewKonfetti!!.width / 2f - 200f, viewKonfetti!!.width / 2f - 150f, -50f, -50f)
            .streamFor(2, 1000L)
    }

    /**
     * Gifts Listing
     */

    private fun fetchGiftsList() {
        /**
         * Add gift Layout
         */
        pager_product_category?.invisible()
        // Loads the gift catalogue into the pager. The pager stays invisible until a response
        // arrives; on failure or no connection it stays hidden.
        if (ConnectivityUtil.checkInternetConnection(context)) {
            liveActivity!!.startProgressDialog()
            RetrofitClient.getClient.giftsListing().enqueue(object : Callback<GiftsModel> {
                override fun onResponse(
                    call: Call<GiftsModel>,
                    response: Response<GiftsModel>
                ) {
                    // Reloads the balance so that the send check and the coin label use the stored
                    // value.
                    walletAmt = sharedPreferences!!.getInt("wallet_balance_key", 0)

                    liveActivity!!.stopProgressDialog()
                    // body()!! throws on a response without a body, such as an HTTP error, after
                    // the progress dialog has already stopped.
                    giftsList = response.body()!!.data
                    txt_coi!!.text = "\u20b9" + walletAmt

                    pager_product_category?.visible()

                        // Each item is copied into a new Data with isCheck false, so the panel
                        // always opens with no gift marked.
                        categoryDataList.clear()
                        for (i in 0 until response.body()?.data!!.size) {
                            val sample: GiftsModel.Data? = response.body()?.data?.get(i)

                            val data = GiftsModel.Data()
                            data.id = sample?.id
                            data.displayOrder = sample?.displayOrder
                            data.priceInCoins = sample?.priceInCoins
                            data.available = sample?.available
                            data.deleted = sample?.deleted
                            data.createdDate = sample?.createdDate
                            data.updatedDate = sample?.updatedDate
                            data.imageUrl = sample?.imageUrl
                            data.name = sample?.name
                            data.isCheck = false

                            categoryDataList.add(data)
                        }

                        // Clears the shared click and category state in AppConstants before the
                        // new adapter is created.
                        AppConstants.setIsClick("")
                        AppConstants.setCategoryRef("")

                        // The adapter needs requireContext, so it is built only while the fragment
                        // is attached.
                        if (isAdded) {
                            giftCategoryAdapter = GiftCategoryAdapter(
                                    requireContext(),
                                    categoryDataList,
                                    this@NewChatFragment
                            )


                            pager_product_category!!.adapter = giftCategoryAdapter
                            dots_indicator_category.setViewPager(pager_product_category!!)
                        }
                }

                override fun onFailure(call: Call<GiftsModel>, t: Throwable) {
                    if (isAdded) {
                        liveActivity!!.stopProgressDialog()
                        DialogBoxError.showError(liveActivity, t.message)
                    }
                }

            })

        } else {
            DialogBoxError.noInternetDialogShow(context)
        }
    }

    /**
     * End Session and Leave Session PopUps
     */

    fun endLiveSessionPopUp() {
        // Shows DialogBoxError's follow-and-leave dialog with the confirm-leave text.
        DialogBoxError.showFollowAndLeave(
                activity as NewLiveActivity,
                this@NewChatFragment.getString(R.string.confirm_leave_popup)
        )
    }

    /**
     * Shows DialogBoxError's leave-only dialog with the same confirm-leave text.
     */
    fun endAndLeavePopUp() {
        DialogBoxError.showLeaveOnly(
                activity as NewLiveActivity,
                this@NewChatFragment.getString(R.string.confirm_leave_popup)
        )
    }

    /**
     * Show Short Toast
     */
    fun showShortToast(msg: String) {
        // The toast is skipped when there is no activity, the fragment is detached or the message
        // is empty; any exception is swallowed.
        try {
            if (liveActivity != null && isAdded && msg.isNotEmpty()) {
                Toast.makeText(liveActivity!!, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Show Long Toast
     */
    fun showToast(msg: String) {
        try {
            if (liveActivity != null && isAdded && msg.isNotEmpty()) {
                Toast.makeText(liveActivity, msg, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Registers this viewer in the session. It stores the name under visitor_user_name or
     * user_name, pushes a Logged_IN chat message, starts four one-time reads and finally saves the
     * preferences. userId becomes the device uid when no user_id is stored.
     */
    fun addUserNameInFirebase(userName: String) {
        userPic = sharedPreferences!!.getString("user_image", "")
        if (userPic!!.isEmpty()) {
            userPic = ""
        }

        // The device uid fallback gives visitors a stable key for the follow, gift-sender and
        // voice-call nodes.
        userId = sharedPreferences!!.getString("user_id", "")
        if (userId!!.isEmpty()) {
            userId = liveActivity?.getDeviceUid()!!
        }

        // Signed-in users have the name saved as user_name; visitors have it saved as
        // visitor_user_name.
        if (sharedPreferences!!.getString("user_id", "") ==null || sharedPreferences!!.getString("user_id", "")!!.isEmpty()) {
            sharedPreferences?.setString("visitor_user_name", userName)
        }else{
            sharedPreferences?.setString("user_name", userName)
        }

        // The Logged_IN message carries EMPTY as its token, which matters for the token filter in
        // the chat listener.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!).child("$sessionIdTxt${liveStreamSessonId!!}").push().setValue(
            NewChatMessage(
                "Logged_IN",
                userName,
                EMPTY,
                isSentGift,
                userId,
                userPic,
                astrologerID,
                EMPTY,
                EMPTY,
                false
            )
        )

        /** Update UserInfo USER COUNT **/

        val mUserCount = Ref.IntRef()
        // Hands a fresh IntRef and this fragment to NewChatUserCountListener for a single read of
        // the viewer-count node.
        mFirebaseUsersCountRef!!.addListenerForSingleValueEvent(NewChatUserCountListener(mUserCount,this))

        /** Update Gifts Count **/

        mFirebaseGiftsCountRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {


                // The current total is written back unchanged, and "0" is written when the node is
                // missing. The value is stored as text, like in sentGiftToAstrologer.
                newGiftCount = if (dataSnapshot.exists()) {
                    Integer.parseInt(dataSnapshot.child("giftTotalCount").value.toString())

                } else 0

                val infoValues = java.util.HashMap<String, String>()
                infoValues["giftTotalCount"] = "" + newGiftCount
                mFirebaseGiftsCountRef!!.setValue(infoValues)

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })

        /** Update UserInfo Data **/
        val userInfoArrayList = ArrayList<UserInfo>()
        val userInfoMessage = UserInfoMessage(
            userInfoArrayList

        )
        // Hands an empty UserInfoMessage and this fragment to NewChatUserListSaveListener for a
        // single read of the user-info node.
        mFirebaseUserInfoRef!!.addListenerForSingleValueEvent(NewChatUserListSaveListener(userInfoMessage,this))

        /** Check whether this user has already sent a gift **/
        mFirebaseGiftsAnimRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // Finding this userId among the gift senders sets isSentGift, so the user's later
                // messages carry it. The loop stops at the first match, and getValue!! throws on
                // an entry that does not map.
                if (dataSnapshot.exists()) {

                    for (userSnapshot in dataSnapshot.children) {
                        val giftsAnimMessage = userSnapshot.getValue(GiftsAnimMessage::class.java)
                        if (giftsAnimMessage!!.userId.equals(userId)) {
                            isSentGift = true
                            break
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }

        })

        // Persists the name stored above.
        sharedPreferences?.save()


    }

    // Handles following or unfollowing the astrologer, requesting a call,
    // and loading the live orders list.

    // Posts a follow message to the live chat
    fun userFollowAstro() {
        // Marks the follow and pushes a type_is_follow_astro chat message. Receivers show it as a
        // follow row because onChildAdded sets userFollow for that text.
        isFollowAstro = true
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!).push()
            .setValue(NewChatMessage("type_is_follow_astro", sharedPreferences!!.getString("user_name",""), this@NewChatFragment.accessToken, isSentGift, userId, userPic, astrologerID, this@NewChatFragment.EMPTY, this@NewChatFragment.EMPTY, isFollowAstro))
    }

    //Check For Follow/Unfollow the user
    fun checkFollowUnfollow(isFollow: Boolean) {
        // Following writes this user's FollowsUserMessage under their userId. Unfollowing removes
        // the id from the local list and deletes the node by writing null.
        isFollowAstro = isFollow
        val name: String? = if ((sharedPreferences!!.getString("visitor_user_name", "") ?: "") != "") sharedPreferences!!.getString("visitor_user_name","") else sharedPreferences!!.getString("user_name","")
        if (isFollowAstro) {
            mFirebaseFollowUsersRef!!.child(userId!!).setValue(FollowsUserMessage(channelId, name, userId, isFollowAstro))
        } else {
            // The loop only confirms the id is present; remove then deletes its first occurrence
            // by value.
            for (i in 0 until userIdFollowArr.size) {
                if (userId == userIdFollowArr[i]) {
                    userIdFollowArr.remove(userId!!)
                    break
                }
            }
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
        // Places a call order with the birth details, then registers this user under the
        // voice-call node. That write triggers voiceInfoUserListener on every client, which
        // refetches the orders and updates the queue.
        if (com.syrevo.app.android.utilities.ConnectivityUtil.checkInternetConnection(liveActivity)) {
            if (!liveActivity!!.isFinishing) {
                liveActivity!!.startProgressDialog()
            }
            // Every value goes out as given; buildUpdated is sent as the text "true".
            val placeObjectHashMap = WeakHashMap<String, Any?>()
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
                placeObjectHashMap, sharedPreferences!!.getString("country_name", "")
            )
            call.enqueue(object : Callback<LiveOrderModel?> {
                override fun onResponse(
                    call: Call<LiveOrderModel?>,
                    response: Response<LiveOrderModel?>
                ) {
                    // Each error branch returns early when the activity is finishing, before it
                    // touches details_dialog or shows a dialog.
                    if (response.code() == 400) {
                        if (liveActivity!!.isFinishing) return
                        details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                        val errorMsg: String = response.errorBody()?.string().toString()
                        val apiError: Ero = ErrorUtils.apiError(errorMsg)
                        liveActivity!!.stopProgressDialog()
                        DialogBoxError.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            apiError.message
                        )
                    } else if (response.code() == 401) {
                        // Only an error field equal to "Unauthorized" shows the dialog, and that
                        // dialog is opened with true where the other errors pass false.
                        if (liveActivity!!.isFinishing) return
                        val errorMsg: String = response.errorBody()?.string().toString()
                        val apiUnauthorized: UnauthorizedModel =
                            ErrorUtils.apiUnauthorized(errorMsg)
                        liveActivity!!.stopProgressDialog()
                        // The dialog for this case uses the unauthorized string resource instead
                        // of a server message.
                        if (apiUnauthorized.error == "Unauthorized") {
                            DialogBoxError.AuthFailedDialog(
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
                        DialogBoxError.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            apiError.message
                        )
                    } else if (response.code() == 502) {
                        if (liveActivity!!.isFinishing) return
                        details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                        liveActivity!!.stopProgressDialog()
                        DialogBoxError.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.error_occurred)
                        )
                    } else if (response.code() == 200) {
                        // success!! throws when the field is missing, after the null data check.
                        val addUserResponse: LiveOrderModel = response.body()!!
                        if (addUserResponse.data != null && addUserResponse.success!!) {
                            addLiveCallEvent()
                            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!.isEnabled =true
                            liveActivity!!.stopProgressDialog()
                            // The record is built from the server's order data: astrologer id,
                            // user id, status and order id.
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

                // Only timeouts show a dialog; other failures just stop the progress dialog.
                override fun onFailure(call: Call<LiveOrderModel?>, t: Throwable) {
                    if (liveActivity!!.isFinishing) return
                    liveActivity!!.stopProgressDialog()
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.time_out_exception_occurred)
                        )
                    }
                }
            })
        } else {
            DialogBoxError.noInternetDialogShow(liveActivity!!)
        }
    }

    /**
     * Refreshes the orders for this session. It is called from the blocked-list listener and the
     * voice-call listener, and skipped when the fragment is detached.
     */
    private fun getLiveOrdersList() {
        if (!isAdded) return
        if (DialogBoxError.checkInternetConnection(liveActivity)) {
            val serviceCall = RetrofitClient.getClient
            val fetchLiveOrdersCall =
                serviceCall.getLiveOrdersList(liveStreamSessonId!!)
            fetchLiveOrdersCall.enqueue(object : Callback<LiveOrderModel> {
                override fun onResponse(
                    call: Call<LiveOrderModel>,
                    response: Response<LiveOrderModel>
                ) {
                    // A 502 shows the generic error dialog. A 200 rebuilds the call state, with
                    // list!! throwing if the body has no list.
                    if (response.code() == 502) {
                        DialogBoxError.AuthFailedDialog(liveActivity!!,false,liveActivity!!.getString(R.string.error_occurred))
                    } else if (response.code() == 200) {
                        if (!isAdded) return
                        val liveOrderListRes = response.body()
                        var liveOrderList=liveOrderListRes?.list
                        setLiveOrdersAdapter(liveOrderList!!)
                    }
                }

                override fun onFailure(call: Call<LiveOrderModel>, t: Throwable) {
                    if (!isAdded) return
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(liveActivity!!,false,liveActivity!!.getString(R.string.time_out_exception_occurred))
                    }

                }
            })

        } else {
            showToast(liveActivity!!.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Derives the call state from the full order list. It sets timers, the end and mute buttons,
     * the voice fragment, the call button and the queue strip, and replaces userCallList.
     */
    fun setLiveOrdersAdapter(list: ArrayList<OrderData>) {
        var amIExist = false
        var isMyCallConnected = false
        var isDiffAstroConnected = false
        var isRequestAvailable = false

        // Stops at the first ACCEPTED order. If it is this user's, the call is treated as
        // connected and its id is kept in lastOrderNo; if it belongs to someone else,
        // isDiffAstroConnected is set. For example, [me REQUESTED, other ACCEPTED] sets
        // isDiffAstroConnected.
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

        // Stops at this user's first REQUESTED or ACCEPTED order, which hides the call button. The
        // time sync below runs only on the first fragment update that reaches an ACCEPTED order
        // before such a break.
        for (i in 0 until list.size) {
            if (userId.equals(list[i].userId)) {
                if (list[i].status == "REQUESTED" || list[i].status == "ACCEPTED") {
                    isRequestAvailable = true
                    break
                }
            }
            // Because this user's own order breaks out first, only an order accepted for another
            // user reaches this sync.
            if (isCallAcceptedFirst && list[i].status == "ACCEPTED") {
                val orderStartTime = list[i].startTime
                if (orderStartTime != null && orderStartTime.length > 0) {
                    // Drop the fractional seconds before parsing
                    val startTimeList = orderStartTime.split(".")
                    // Keeps only the text before the first dot, dropping fractional seconds before
                    // DateFormatter parses it.
                    val startTime = startTimeList[0]
                    val currentDate = DateFormatter.getCurrentDateTime()
                    val currentTime = DateFormatter.convertDateFormat(4, startTime)
                    // The difference between the current time and the converted start time becomes
                    // the elapsed call time. A negative result is clamped to 0.
                    liveActivity!!.currentCallMillis = DateFormatter.getDateDiffInMilli(currentDate, currentTime)
                    if (liveActivity!!.currentCallMillis <= 0) {
                        liveActivity!!.currentCallMillis = 0
                    }
                }
                isCallAcceptedFirst = false
                break
            }
        }

        // A user with a pending or accepted order gets false here, so setCallRequestButton hides
        // the button.
        setCallRequestButton(!isRequestAvailable)
        // When this user's call is accepted, the timer, end and mute buttons appear on the UI
        // thread and isCallGoingOn becomes true.
        liveActivity!!.runOnUiThread {
            if (amIExist && isMyCallConnected) {
                liveActivity!!.rlTimer!!.visible()
                liveActivity!!.startCallTimer()
                liveActivity!!.rlEndCall!!.visible()
                liveActivity!!.ivMuteCall!!.visible()
                isCallGoingOn = true
                // connectedCount makes the "connected" toast and the voice fragment appear only on
                // the first update that finds this user's call accepted.
                if (0 == connectedCount) {
                    showShortToast(liveActivity!!.getString(R.string.voice_call_connected_with_astro_message))
                    voiceFragment = VoiceFragment()
                    liveActivity?.supportFragmentManager!!
                        .beginTransaction()
                        .add(R.id.rlContainer, voiceFragment!!)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
                connectedCount++
            }

        }

        // A call accepted for another user also shows and starts the timer on this client.
        if (isDiffAstroConnected) {
            liveActivity!!.rlTimer!!.visible()
            liveActivity!!.startCallTimer()
        }

        // Only REQUESTED and ACCEPTED orders go to the queue strip and to userCallList.
        val activeOrderList = ArrayList<OrderData>()
        for (i in 0 until list.size) {
            if ("ACCEPTED" == list[i].status ||
                "REQUESTED" == list[i].status
            ) {
                activeOrderList.add(list[i])
            }
        }

        // The queue limit check and the details sheet's queue number and wait time read this list.
        userCallList = activeOrderList
        if (activeOrderList.size > 0) {
            liveActivity!!.rlLiveCallUsers!!.visible()
            liveActivity!!.rvListOfVoiceUsers!!.layoutManager =
                LinearLayoutManager(liveActivity, LinearLayoutManager.HORIZONTAL, false)
            liveActivity!!.rvListOfVoiceUsers!!.adapter =
                LiveCallUserAdapter(liveActivity, activeOrderList, this)


            // Beyond three entries the overflow count is shown: 5 active orders give "+2", and 3
            // or fewer hide the label.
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
     * Chooses between the new-user offer text and the regular rate text, then applies the
     * visibility rule for the call button.
     */
    private fun setCallRequestButton(showRequestBtn: Boolean) {
        val userId = sharedPreferences!!.getString("user_id", "")!!
        val userRecharge = sharedPreferences!!.getBoolean("first_recharge", false)!!
        val userFO = sharedPreferences!!.getBoolean("first_order", false)!!

        // No user_id, first_recharge or first_order all select the fixed offer text. Its first
        // three characters, the length of "₹21", are enlarged 1.75 times and set in bold.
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
            // The regular text is ₹, rate, slash, duration and " mins". Only its first three
            // characters are styled, so a rate of 50 with 15 minutes styles "₹50".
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
        // The button is visible only when call requests are on, this user has no pending or
        // accepted order and is not blocked. Otherwise it becomes invisible but keeps its space.
        if (isRequestInitiated && showRequestBtn && !isUserBlocked) {
            rlCallLiveBtn!!.visible()
        } else {
            rlCallLiveBtn!!.invisible()
        }

    }


    /**
     * Repeats the price-text choice of setCallRequestButton without touching the button's
     * visibility. Used after a gift changes first_order.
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
    

    // Completes the live call order, deducts the amount and publishes the end of the call to Firebase.
    private fun completeAndDeductAmount(orderId: String, timeConsumed: Int, endByAstro: Boolean) {
        // Closes the call order on the server and then announces the end through Firebase to the
        // other clients.
        if (DialogBoxError.checkInternetConnection(liveActivity)) {
            // timeConsumed goes out as a number; callEndByAstrologer and buildUpdated go out as
            // text.
            val liveOrderId = WeakHashMap<String, Any>()
            liveOrderId["id"] = orderId
            liveOrderId["timeConsumed"] = timeConsumed
            liveOrderId["callEndByAstrologer"] = endByAstro.toString()
            liveOrderId["buildUpdated"] = "true"


            RetrofitClient.getClient.liveOrderDeductAmount(sharedPreferences!!.getString("token", ""), liveOrderId)
                .enqueue(object : Callback<LiveOrderModel?> {
                    override fun onResponse(
                        call: Call<LiveOrderModel?>,
                        response: Response<LiveOrderModel?>
                    ) {
                        if (response.code() == 502) DialogBoxError.AuthFailedDialog(
                            liveActivity!!,
                            false,
                            liveActivity!!.getString(R.string.error_occurred)
                        )
                        else if (response.code() == 200 && isAdded) {
                            // success!! throws if the body or the field is missing.
                            if (response.body()?.success!!) {
                                callStatus = "COMPLETED"
                                liveActivity!!.rlTimer!!.gone()
                                liveActivity!!.ivMuteCall!!.invisible()
                                liveActivity!!.rlEndCall!!.invisible()
                                // Writing the COMPLETED record under this user's voice-call node
                                // makes every client refetch the orders.
                                mVoiceCallRef!!.child(userId)
                                    .setValue(
                                        LiveCallUserInfo(
                                            channelId,
                                            userId,
                                            callStatus,
                                            lastOrderNo
                                        )
                                    )
                                // The KEY_END_CALL_BY_USER notice reaches requestInitiateListener
                                // on every client, which resets the timer and connectedCount.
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
                                // lastOrderNo is cleared only after the record above has used it,
                                // so completeCall does nothing until a new order is accepted.
                                lastOrderNo = 0
                                liveActivity!!.walletBalanceResume()
                            } else {
                                val message = try {
                                    response.body()?.message.toString()
                                } catch (error: Exception) {
                                    liveActivity!!.getString(R.string.error_occurred)
                                }
                                showToast(message)

                            }
                        }
                    }

                    // Only a timeout shows a dialog, and only while the fragment is attached.
                    override fun onFailure(call: Call<LiveOrderModel?>, t: Throwable) {
                        if (isAdded) {
                            when (t) {
                                is SocketTimeoutException -> {
                                    DialogBoxError.AuthFailedDialog(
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


    // Shows the bottom sheet where the user confirms their birth details before joining the call queue.
    private fun showRequestDetailBottomSheet(context: Context) {

        // Builds a new details sheet on each call. The local variables below are captured by the
        // pickers, spinners and text watcher and read by the start button when it is tapped.
        if (ConnectivityUtil.checkInternetConnection(context)) {
            this.details_dialog = BottomSheetDialog(context)
            details_dialog!!.setContentView(R.layout.bottom_sheet_user_details_voice_call)
            this.details_dialog!!.setCancelable(true)
            // Stored profile JSON, parsed with Gson when it is not empty.
            val loginuserDetails = sharedPreferences!!.getString("user_details", "").toString()
            // Read only after the check below has confirmed the JSON was not empty; the ||
            // short-circuit avoids touching it when nothing was parsed.
            lateinit var userDetails: UserProfileModel
            if (loginuserDetails != "") {
                userDetails = Gson().fromJson(
                    loginuserDetails,
                    object : TypeToken<UserProfileModel>() {}.type
                ) as UserProfileModel
            }

            var name = ""
            var birthDate = ""
            var birthTime = ""
            var city = ""
            var gender = ""
            var service = ""

            // Opens Places autocomplete. onActivityResult writes the chosen address into this
            // view, and the text watcher copies it into city.
            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!
                .setOnClickListener {
                    setupAutocompleteSupportFragment()
                }
            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!
                .doAfterTextChanged { city = it?.toString() ?: "" }

            // Opens a date picker that starts on today and does not allow future dates.
            details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!
                .setOnClickListener {
                    val calendar =
                        Calendar.getInstance() // this will return current date/month/year

                    val year = calendar.get(Calendar.YEAR) // returns year
                    val month = calendar.get(Calendar.MONTH) // returns month number
                    val day = calendar.get(Calendar.DAY_OF_MONTH) // returns date of the month

                    val datePickerDialog = DatePickerDialog(
                        context, R.style.CustomDatePicker,
                        { view, year, monthOfYear, dayOfMonth ->
                            // we have to increase the value of monthOfYear by 1 because it starts from zero
                            val month: Int = monthOfYear + 1
                            // Months are padded to two digits and days are not. dayOfMonth 5 and
                            // monthOfYear 2 give month 3, so the text reads 5-03- followed by the
                            // year.
                            val mont : String = if(month < 10){
                                "0$month"
                            }
                            else{
                                "$month"
                            }
                            birthDate = "$dayOfMonth-$mont-$year"
                            details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!.text =
                                birthDate
                        },
                        // The below one will help in setting the current date as default date
                        year, month, day
                    )
                    // maxDate is today's time in milliseconds, so future days cannot be picked.
                    datePickerDialog.datePicker.maxDate = calendar.timeInMillis // Future dates can't selected
                    datePickerDialog.window!!.setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    datePickerDialog.show()
                }

            // Opens a 12-hour time picker starting at the current time. The chosen hour and minute
            // are formatted by Utils.timeConversion.
            details_dialog!!.findViewById<TextView>(R.id.time_field)!!.setOnClickListener {
                val c = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(
                    context,
                    R.style.CustomDatePicker,
                    { _, hour, minute ->
                        birthTime = Utils.timeConversion(
                            hour,
                            minute
                        )
                        details_dialog!!.findViewById<TextView>(R.id.time_field)!!.text = birthTime
                    },
                    hour, minute, false
                )
                timePickerDialog.window!!.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                timePickerDialog.show()
            }

            // Without stored profile data the sheet is never shown. The listeners attached above
            // stay on a sheet the user never sees.
            if(loginuserDetails == "" || userDetails.data == null){
                showToast("Please login again to avoid any issues")
                return
            }
            // Each profile field that is present pre-fills both the captured variable and its
            // view.
            if(userDetails.data!!.name != null){
                name = userDetails.data!!.name!!
                details_dialog!!.findViewById<EditText>(R.id.etEnterName)!!.setText(name)
            }
            if(userDetails.data!!.dateOfBirth != null){
                birthDate = userDetails.data!!.dateOfBirth!!
                details_dialog!!.findViewById<TextView>(R.id.birthdatee_field)!!.setText(birthDate)
            }
            if(userDetails.data!!.birthTime != null){
                birthTime = userDetails.data!!.birthTime!!
                details_dialog!!.findViewById<TextView>(R.id.time_field)!!.setText(birthTime)
            }
            // Only "Male" and "Female" map to spinner positions 0 and 1.
            if(userDetails.data!!.gender != null){
                gender = userDetails.data!!.gender!!
                if(gender == "Male"){
                    details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.setSelection(0)
                }
               else if(gender == "Female"){
                    details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.setSelection(1)
                }
            }
            if(userDetails.data!!.city != null){
                city = userDetails.data!!.city!!
                details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!
                    .setText(city)
            }

            // Closing the sheet sends no request.
            details_dialog!!.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
                details_dialog!!.dismiss()
            }

            // Checks the captured fields and sends the call request. An empty city stops first
            // with a prompt to update the profile.
            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!
                .setOnClickListener {



                    if(city == ""){
                        showToast("Please update in your profile")
                        return@setOnClickListener
                    }
                    // All six fields must be non-empty. The details sheet is then dismissed and
                    // the call request is sent; details_dialog keeps the sheet, whose start button
                    // requestForCall enables again when the answer comes.
                    if (name != "" && city != "" && birthDate != "" && birthTime != "" && gender != ""  && service != "") {
                        details_dialog!!.dismiss()

                        // Preferences are recreated from the fragment's context just before
                        // requestForCall reads the token and country from them.
                        sharedPreferences =
                            SharedPreferenceUtil((this@NewChatFragment.requireContext()))
                        requestForCall(name, gender, birthDate, birthTime, city, service)
                    } else if (service == "") {
                        showToast("Please select service")
                    }
                    else if(gender == ""){
                        showToast("Please select gender")
                    }
                    else if (name == "") {
                        showToast("Please enter your full name")
                    } else if (birthDate == "") {
                        showToast("Please select birth date")
                    } else if (birthTime == "") {
                        showToast("Please select birth time")
                    } else if (city == "") {
                        showToast("Please select city")
                    }
                }


            // Tapping the gender label opens the hidden spinner through openGenderSpinner.
            details_dialog!!.findViewById<TextView>(R.id.details_popup_gender_tv)!!.setOnClickListener {
                openGenderSpinner(this, it)
            }
            val spinner1 = details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)
            spinner1!!.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.gender_array)
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // A Spinner reports its initial selection through onItemSelected once laid out, so
            // gender and service take the first array entries unless the user picks others.
            details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>, view: View,
                        position: Int, id: Long
                    ) {
                        gender = parent?.getItemAtPosition(position).toString() ?: ""
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }


            // Tapping the services label opens the services spinner in the same way.
            details_dialog!!.findViewById<TextView>(R.id.details_popup_services)!!.setOnClickListener {
                openServicesSpinner(this, it)
            }
            val spinner2 =
                details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)
            spinner2!!.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.services_array)
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>, view: View,
                        position: Int, id: Long
                    ) {
                        service = parent?.getItemAtPosition(position).toString() ?: ""
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            // The astrologer picture loads only for a non-empty URL; tokenList!! requires the
            // arguments to have been present.
            if (tokenList!!.astroImageUrl != null) {
                if (tokenList!!.astroImageUrl!!.isNotEmpty()) {
                    val civ = details_dialog!!.findViewById<CircleImageView>(R.id.IvAstroPic)!!
                    civ.loadImg(tokenList!!.astroImageUrl!!, context)
                }
            }
            // The astrologer name shown on the sheet comes from astroName.
            details_dialog!!.findViewById<TextView>(R.id.tvAstroName)!!.text = astroName

            // New-user flags show the fixed offer text with the separate price hidden, and leave
            // the wait time at 0. Otherwise the wait is the duration times the active orders: with
            // 10 minutes and 3 orders it shows 30 mins and queue number 4.
            val isFirstRecharge = sharedPreferences!!.getBoolean("first_recharge",false)!!
            val isFirstOrder = sharedPreferences!!.getBoolean("first_order",false)!!
            var timeReq = 0

            if (isFirstRecharge || isFirstOrder) {
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.invisible()
                val text = "₹21/5 mins"
                val spannable = SpannableString(text)
                spannable.setSpan(RelativeSizeSpan(1.5f), 0, 3, 0)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                details_dialog!!.findViewById<TextView>(R.id.tvAstroMins)!!.text = spannable
            } else {
                liveActivity!!.callRateInLive
                liveActivity!!.talkDurationInLive
                val astroPrice = liveActivity!!.callRateInLive.toInt().toString()
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.text = "₹$astroPrice"
                details_dialog!!.findViewById<TextView>(R.id.tvAstroPrice)!!.visible()
                val min =
                    liveActivity!!.talkDurationInLive.toString() + " mins"
                details_dialog!!.findViewById<TextView>(R.id.tvAstroMins)!!.text = "/$min"
                // Converts talkDurationInLive with toInt() and multiplies by the number of active
                // orders.
                timeReq = liveActivity!!.talkDurationInLive.toInt()* userCallList.size
            }

            // The new request would join after every active order, hence size plus one.
            val queueNo = userCallList.size + 1
            details_dialog!!.findViewById<TextView>(R.id.tvQueueNo)!!.text =
                queueNo.toString()

            val waitTime = timeReq
            details_dialog!!.findViewById<TextView>(R.id.tvWaitTime)!!.text =
                "$waitTime mins"

            details_dialog!!.show()
        } else {
            val msg =
                liveActivity!!.getString(R.string.no_internet_connection)
            showToast(msg)
        }
    }

    /**
     * Reads the name and place from the sheet's views; the other fields come from the refs. If any
     * of the five is empty it shows a toast. Otherwise it disables the start button, closes the
     * sheet, hides the call button and sends the request.
     */
    private fun confirmRequestDetails(
        userName: Ref.ObjectRef<String>,
        fragment: NewChatFragment,
        birthPlace: Ref.ObjectRef<String>,
        birthDate: Ref.ObjectRef<String>,
        birthTime: Ref.ObjectRef<String>,
        gender: Ref.ObjectRef<String>,
        reason: Ref.ObjectRef<String>,
        view: View) {

        // Fills the refs in place, so the caller sees the values read from the views.
        userName.element = details_dialog!!.findViewById<EditText>(R.id.etEnterName)!!.text.toString()
        birthPlace.element = details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.text.toString()
        if (userName.element == "" || birthDate.element == "" || birthTime.element == "" || gender.element == "" || birthPlace.element == "") {
            showShortToast(liveActivity!!.getString(R.string.dmsgfill))
        } else {
            // requestForCall enables the start button again through details_dialog when the server
            // answers.
            details_dialog!!.findViewById<ConstraintLayout>(R.id.startBtn)!!
                .isEnabled = false
            details_dialog!!.dismiss()
            rlCallLiveBtn!!.invisible()// call button
            requestForCall(
                userName.element,
                gender.element,
                birthDate.element,
                birthTime.element,
                birthPlace.element,
                reason.element
            )
        }

    }

    /**
     * Opens the gift spinner's dropdown programmatically, because the visible label is a TextView.
     */
    private fun openGenderSpinner(fragment: NewChatFragment, view: View){
        fragment.details_dialog!!.findViewById<Spinner>(R.id.details_popup_gender_spinner)!!
            .performClick()
    }

    private fun openServicesSpinner(fragment: NewChatFragment, view: View){
        fragment.details_dialog!!.findViewById<Spinner>(R.id.details_popup_services_spinner)!!
            .performClick()
    }

    /**
     * Asks Places for the id, name, address and coordinates in full-screen mode. onActivityResult
     * matches request code 23487.
     */
    private fun setupAutocompleteSupportFragment() {
        val fields:List<Place.Field> =  Arrays.asList(Place.Field.ID,Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val intent: Intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,fields)
            .build(ctx!!)
        // The result comes back to this fragment's onActivityResult under the same request code.
        startActivityForResult(intent, 23487)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // RESULT_OK writes the place address into the location view, which updates city through
        // its watcher. An error status is read but not shown, and other request codes go to the
        // superclass.
        when (requestCode) {
            23487 -> {
                when (resultCode) {
                    AutocompleteActivity.RESULT_OK    -> {
                        data?.let {
                            val  place = Autocomplete.getPlaceFromIntent(data)

                            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.setText(place.address)
                            details_dialog!!.findViewById<TextView>(R.id.birthlocation_details_popup_tv)!!.clearFocus()
                        }
                    }
                    AutocompleteActivity.RESULT_ERROR -> {
                        data?.let {
                            val status: Status = Autocomplete.getStatusFromIntent(data)
                        }
                    }
                }
            }
            else          -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun addSpendVirtualCurrencyEvent(type: String) {
        // The cast throws if the fragment is detached and activity is null, so call this
        // only while attached.
        val application = activity?.application as ApplicationClass
        val params = Bundle()
        params.putString("user_id", userId)
        params.putString("spend_type", type)
        application.trackFacebookEvents("spend_virtual_currency", params)
        application.trackFirebaseEvents("spend_virtual_currency", params)
    }

    /**
     * Logs a live_call event with the user id to both trackers. Like the spend event, it needs an
     * attached activity for the cast.
     */
    private fun addLiveCallEvent() {
        val application = activity?.application as ApplicationClass
        val params = Bundle()
        params.putString("user_id", userId)
        application.trackFacebookEvents("live_call", params)
        application.trackFirebaseEvents("live_call", params)
    }

    /**
     * Warns a first-order user before the gift panel opens. The dialog cannot be dismissed by back
     * or outside taps, only by its two buttons.
     */
    private fun dialogFirstOrderAlert(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The transparent background lets the custom layout set the visible shape.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_first_order_alert)
        val tvMessage: TextView = dialog.findViewById<TextView>(R.id.tvMessage)!!
        val tvProceed: TextView = dialog.findViewById<TextView>(R.id.tvProceed)!!
        val tvCancel: TextView = dialog.findViewById<TextView>(R.id.tvCancel)!!
        tvMessage.text = getString(R.string.first_order_alert_text)
        tvProceed.text = getString(R.string.proceed_text)
        // Proceed opens the gift panel before closing the alert; Cancel only closes it.
        tvProceed.setOnClickListener {
            showGiftsBottomSheet()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            // Dismiss the dialog
            dialog.dismiss()
        }
        dialog.show()
    }

}
