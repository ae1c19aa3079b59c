package com.syrevo.app.android.live.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.WalletDetailActivity
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.ChatAdapter
import com.syrevo.app.android.live.adapter.GiftCategoryAdapter
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.DialogBoxErrorJ
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.SmartLinkCreation
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.Random
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import nl.dionsegijn.konfetti.KonfettiView

class NewChatFragment : Fragment() {

    private var giftCategoryAdapter: GiftCategoryAdapter? = null
    private val REF_LIVE_CHAT_MSGS: String
    private val REF_LIVE_USERS_COUNT: String
    private val REF_LIVE_GIFTS_COUNT: String
    private val REF_LIVE_VOICE_CALL: String
    private val REF_LIVE_VOICE_CALL_INITIATE: String
    private val REF_LIVE_WHO_SENTS_GIFT: String
    private val REF_LIVE_HEART_ANIM: String
    private val REF_LIVE_WHO_FOLLOWS: String
    private val REF_LIVE_USER_INFO: String
    private val REF_LIVE_CALL_REQUEST: String
    private var USER_ANONYMOUS = "anonymous"
    private var listOfMessages: RecyclerView? = null
    private var randomNo = 0
    private var random: Random? = null
    private var input: TextView? = null
    var userId: String = ""
    var userPic = ""
    private var sponsor: RelativeLayout? = null
    private var heartBtn: RelativeLayout? = null
    private var viewKonfetti: KonfettiView? = null
    private var share: RelativeLayout? = null
    private var img_report: RelativeLayout? = null
    private var txt_coi: TextView? = null
    private var isFollowAstro = false
    private var mLayoutManager: LinearLayoutManager? = null
    private var adapter: ChatAdapter? = null
    private var liveActivity: NewLiveActivity? = null
    private lateinit var gift_layout: LinearLayout
    private var isListScroll = false
    private var pager_product_category: ViewPager? = null
    private lateinit var dots_indicator_category: DotsIndicator
    private var rlNewMsg: RelativeLayout? = null
    private var rlCallLiveBtn: RelativeLayout? = null
    private var tvUserType: TextView? = null
    private var tvPriceTime: TextView? = null
    private var setAmt: Int = 0
    private var count = 0
    private var tokenList: Data? = null
    private var mAuth: FirebaseAuth? = null
    private var sharedPreferences: SharedPreferenceUtil? = null
    private var chat: ArrayList<NewChatMessage>? = null
    private var accessToken: String? = null
    private var channelId: String? = null
    private var liveStreamSessonId: String? = null
    private var sessionIdTxt: String? = null
    private var childRoomTxt: String? = null
    private var astrologerID: String? = null
    private var desc: String? = null
    private var isMyUserId = false
    private var astroImage: String? = null
    private var astroName: String? = null
    private var userInfoListener: ValueEventListener? = null
    private var followUsersListener: ValueEventListener? = null
    private var mFirebaseGiftsCountRef: DatabaseReference? = null
    var mFirebaseUsersCountRef: DatabaseReference? = null
    private var mCallReqRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var mCallInitiateRef: DatabaseReference? = null
    private var mFirebaseDatabaseReference: DatabaseReference? = null
    private var mFirebaseGiftsAnimRef: DatabaseReference? = null
    var mFirebaseHeartsAnimRef: DatabaseReference? = null
    var mFirebaseUserInfoRef: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    private var firebaseDatabase: FirebaseDatabase? = null
    private var childEventListener: ChildEventListener? = null
    private var heartListener: ValueEventListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The fragment relies on "pojo_data" being a Data object. Without it, tokenList and
            // channelId stay null and the channelId!! assertion further down throws.
            if(it.getSerializable("pojo_data")!=null){
                tokenList = it.getSerializable("pojo_data") as Data
                if(tokenList?.astrologerAgoraToken!= null){
                    accessToken = tokenList?.astrologerAgoraToken
                }
                channelId = tokenList?.astrologerId.toString()
                if(tokenList?.liveStreamSessonId!= null){
                    liveStreamSessonId = tokenList?.liveStreamSessonId
                }
                if(tokenList?.astrogyanName!= null){
                    astroName = tokenList?.astrogyanName!!
                }
            }


        }

        dots_indicator_category = view.findViewById(R.id.dots_indicator_category)
        random = Random()
        randomNo = random!!.nextInt(500000)
        // Adds a random suffix from 0 to 499999 to the current value, e.g. "anonymous" plus 4821
        // gives "anonymous4821".
        USER_ANONYMOUS += randomNo
        pager_product_category = view.findViewById(R.id.pager_product_category)
        pager_product_category?.offscreenPageLimit = 1
        pager_product_category?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Selecting page 0 detaches and reattaches the same adapter so its pages are rebuilt.
            // Any other page only reports its position to the adapter.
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
        // A null activity gives null here, but a host of any other type throws ClassCastException.
        liveActivity = activity as NewLiveActivity?
        mAuth = FirebaseAuth.getInstance()
        gift_layout = view.findViewById(R.id.gift_layout)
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
        setAmt = liveActivity!!.getCallRateInLive().toInt()
        astrologerID = channelId!!
        if(tokenList?.astroImageUrl!= null){
            astroImage = tokenList?.astroImageUrl.toString()
        }
        desc = "Hi, Syrevo Astrologer " + astroName + " is Live now go and ask for solutions"

        share!!.setOnClickListener {
            // astrologerID must be numeric, because toLong() throws NumberFormatException
            // otherwise.
            SmartLinkCreation.CreateDynamicLink(
                this@NewChatFragment,
                AppConstants.USER_ASTROLOGER,
                astroName,
                astrologerID!!.toLong(),
                astroImage,
                desc, true)

        }

        view.findViewById<RelativeLayout>(R.id.gift_layout_out_screen).setOnClickListener {
            gift_layout.gone()
        }

        // The elvis operator binds tighter than !=. A non-empty "visitor_user_name" therefore
        // wins, and "user_name" is used only when the visitor name is empty or missing.
        val userName = if (sharedPreferences!!.getString("visitor_user_name", "") ?: "" != "") sharedPreferences!!.getString("visitor_user_name", "") else sharedPreferences!!.getString("user_name", "")

        img_report!!.setOnClickListener {
            val action = NewChatFragmentDirections.actionNewLiveChatToDialogReport(accessToken!!, userId, userName!!)
            if (getLiveActivity().isOnline()) findNavController().navigate(action) else getLiveActivity().showShortToast(getString(R.string.live_network_error_msg))
        }

        rlCallLiveBtn!!.setOnClickListener {

            // Calling is blocked by comparing the label text itself, so this string must match
            // what is set into tvUserType.
            if(tvUserType?.text == "Astrologer"){
                showShortToast("Cant not call to astrologer")
            }else{
                // A non-empty "visitor_user_id" marks a guest session, and guests cannot start a
                // live call.
                if ((sharedPreferences!!.getString("visitor_user_id", "") ?: "") != "") {
                    DialogBoxErrorJ.showSimpleDialog(requireActivity(), "This feature is available only for Login user")
                    return@setOnClickListener
                }
                if (!getLiveActivity().isOnline()) {
                    getLiveActivity().showShortToast(getString(R.string.live_network_error_msg))
                    return@setOnClickListener
                }
                switchToAudio()
                getLiveActivity().setCallType("Audio")
            }

        }

        input!!.setOnClickListener {
            showLiveBalanceDialog1()
        }

        sponsor!!.setOnClickListener {
            if (tokenList != null) {
                getLiveActivity().showDialog(accessToken!!, tokenList?.astroId!!)
            }

        }

        heartBtn = view.findViewById(R.id.heart)
        mLayoutManager = LinearLayoutManager(context)
        listOfMessages!!.layoutManager = mLayoutManager
        val adp = SlideInLeftAnimator()
        listOfMessages?.itemAnimator = adp
        userId = sharedPreferences!!.getString("user_id", "")!!
        adapter = ChatAdapter(chat!!, userId, astroName!!, requireContext())
        listOfMessages!!.adapter = adapter
        listOfMessages?.itemAnimator?.addDuration = 500
        listOfMessages?.itemAnimator?.removeDuration = 500
        userPic = sharedPreferences!!.getString("user_image", "")!!
        if (userPic.isEmpty()) {
            userPic = ""
        }


        firebaseDatabase = FirebaseDatabase.getInstance()
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        // Every reference uses the same path, REF/<childRoomTxt>/<sessionIdTxt +
        // liveStreamSessonId>. For example, sessionIdTxt "s_" and session "42" give the child
        // "s_42".
        mCallReqRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_CALL_REQUEST).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseUsersCountRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_USERS_COUNT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseGiftsCountRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_GIFTS_COUNT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseGiftsAnimRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_WHO_SENTS_GIFT).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseHeartsAnimRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_HEART_ANIM).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseUserInfoRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_USER_INFO).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mFirebaseFollowUsersRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_WHO_FOLLOWS).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mVoiceCallRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_VOICE_CALL).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
        mCallInitiateRef = FirebaseDatabase.getInstance().getReference(REF_LIVE_VOICE_CALL_INITIATE).child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId)


        checkUserBlocked()
        isFollowAstro = liveActivity!!.isFollowed
        checkFollowUnfollow(isFollowAstro)

        // Both branches register userName from above, which prefers the visitor name. The name
        // dialog appears only when neither name is stored.
        val userName1 = sharedPreferences!!.getString("user_name", "")
        if (userName1 ?: "" != "") {
            addUserNameInFirebase(userName!!)
        } else {
            val visitorName = sharedPreferences!!.getString("visitor_user_name", "")
            if (visitorName ?: "" != "") {
                addUserNameInFirebase(userName!!)
            } else {
                DialogBoxErrorJ.enterNameDialog(this)
            }
        }
        childEventListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                // A new message has been added, add it to the displayed list
                val message = dataSnapshot.getValue(
                    NewChatMessage::class.java
                )!!
                // Only messages whose accessToken equals this session's token are handled. The
                // match ignores case, and all other messages are dropped silently.
                if (message.accessToken.equals(accessToken, ignoreCase = true)) {
                    // Own messages scroll the list to the end. For other users' messages, the
                    // new-message badge is shown if the user has scrolled away, otherwise the list
                    // jumps to the end.
                    isMyUserId = userId == message.userId
                    message.userFollow = false

                    // "Logged_IN" is counted here and also reaches the final else branch, so it is
                    // still added to the chat like a normal message.
                    if (message.messageText == "Logged_IN") {
                        count++
                    }

                    // Hearts only play confetti and are never added to the chat list.
                    if (message.messageText == "heart") {
                        startConfetti()
                    } else if (message.messageText == "is_sent_gift") {
                        getChat().add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(getChat().size - 1)
                            rlNewMsg?.invisible()
                        } else {
                            if (isListScroll) {
                                rlNewMsg?.visible()
                            } else {
                                // performClick runs the rlNewMsg handler set further down, which
                                // scrolls to the last item and hides the badge. Firebase delivers
                                // events only after this method has returned, so that handler is
                                // in place by then.
                                rlNewMsg?.performClick()
                            }
                        }
                        if (!isMyUserId) {
                            getLiveActivity()!!.otherUserAnim(message.userName, message.giftPic, message.giftName, message.userId)
                        } else {
                            getLiveActivity()!!.ownUserAnim(message.giftPic, message.giftName, userId)
                        }
                    } else if (message.messageText == "IS_ASTRO_LEAVE_CONFIRM") {
                        getLiveActivity()!!.confirmEndAstroSession()
                    } else if (message.messageText == "END_LIVE_VOICE_CALL") {
                        getLiveActivity()!!.endByAstroLiveCall()
                        // A currentCallMillis of 0 means no call is active. Ending, declining and
                        // the end-call button all reset it.
                        getLiveActivity()!!.currentCallMillis = 0
                    } else if (message.messageText == "DECLINE_LIVE_VOICE_CALL") {
                        // The decline toast appears only on the device whose user sent the
                        // message, but every device clears the call time.
                        if (isMyUserId) {

                            showShortToast( getLiveActivity()!!.getString(R.string.live_call_decline_message))
                        }
                        getLiveActivity()!!.currentCallMillis = 0
                    } else if (message.messageText == "type_is_follow_astro") {
                        message.userFollow = true
                        getChat().add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(getChat().size - 1)
                            rlNewMsg?.invisible()
                        } else {
                            if (isListScroll) {
                                rlNewMsg?.visible()
                            } else {
                                rlNewMsg?.performClick()
                            }
                        }
                    } else {
                        getChat().add(message)
                        adapter!!.notifyDataSetChanged()
                        if (isMyUserId) {
                            listOfMessages!!.smoothScrollToPosition(getChat().size - 1)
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


        // limitToLast(1) means that on attach only the newest existing message arrives, followed
        // by each new one. Older history is never loaded into the list.
        mFirebaseDatabaseReference!!.child(REF_LIVE_CHAT_MSGS)
            .child(childRoomTxt!!).child(sessionIdTxt + liveStreamSessonId!!)
            .limitToLast(1).addChildEventListener(childEventListener!!)

        view.findViewById<TextView>(R.id.txt_recharge)!!.setOnClickListener {

            val intent = Intent(
                requireContext(),
                WalletDetailActivity::class.java
            )
            // The wallet screen receives the balance under "availablecoins". total_coins must be
            // non-null here.
            intent.putExtra("availablecoins", tokenList!!.total_coins!!)
            startActivity(intent)

        }

        view.findViewById<TextView>(R.id.txt_send).setOnClickListener {
            // Check if the user has enough coins to make the call
            if (tokenList != null) {

                // The call is allowed only when the balance covers one unit of the live call rate.
                // For example, a rate of 30 with 25 coins shows the dialog, and 30 with 30 coins
                // proceeds.
                if (setAmt > tokenList!!.total_coins!!.toInt()) {
                    DialogBoxErrorJ.showSimpleDialog(
                        getLiveActivity(),
                        "Not enough coins to make call"
                    )
                } else {
                    // The Handler is bound to the main looper because it is created in a click
                    // callback, so the delayed block runs on the UI thread after 1 second.
                    Handler().postDelayed({

                        var currentTimeMillis = System.currentTimeMillis()

                        getLiveActivity()!!.currentCallMillis = currentTimeMillis

                        // The same epoch-millisecond timestamp is kept locally as
                        // currentCallMillis and written to the initiate node for the other side.
                        mCallInitiateRef!!.setValue(currentTimeMillis)

                        // "1" selects the audio-call layout, and the end-call handler below
                        // switches back with "0" and call type "Video".
                        getLiveActivity()!!.switch_layout("1")
                        getLiveActivity().setCallType("Audio")

                        getLiveActivity()!!.setStartCallListener()
                    }, 1000)


                }

            } else {
                DialogBoxErrorJ.showSimpleDialog(getLiveActivity(), "Cant not make call make sure you are loged in app")
            }

        }

        view.findViewById<ImageView>(R.id.ivCancelDialog).setOnClickListener{
            view.findViewById<RelativeLayout>(R.id.rlAlertDialog).gone()
            view.findViewById<RelativeLayout>(R.id.rlChatLayout).visible()
            view.findViewById<TextView>(R.id.tv_live_chat_bar).visible()
        }

        // One try block covers all nine listeners. An exception in any one skips every listener
        // after it and is only printed.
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


        // Unlike the invisible() calls in the message handler, this uses gone().
        rlNewMsg?.setOnClickListener {
            listOfMessages!!.smoothScrollToPosition(getChat().size - 1)
            rlNewMsg?.gone()
        }

        /*************************************Heart Click Animation********************************/
        heartBtn!!.setOnClickListener {
            if (getLiveActivity().isNetworkConnected) {
                startConfetti()
                // The node is set to "heart" and then cleared to "" after 2 seconds, so the next
                // tap writes a changed value again. The local confetti starts immediately and does
                // not wait for the round trip.
                mFirebaseHeartsAnimRef!!.child("type_button").setValue(
                    "heart"
                )
                Handler().postDelayed({
                    mFirebaseHeartsAnimRef!!.child("type_button").setValue("")
                }, 2000)
            } else {
                getLiveActivity()!!.showLongToast(getString(R.string.live_network_error_msg))
            }
        }


        liveActivity!!.rlEndCall!!.setOnClickListener {
            // The "You ended call" toast shows only while the countdown view is hidden.
            if (!liveActivity!!.rlCountor!!.isVisible) {
                showShortToast("You ended call")
            }

            // Resetting otherUidCall and currentCallMillis marks the call as over before the
            // layout switches back to video.
            liveActivity!!.otherUidCall = ""
            liveActivity!!.currentCallMillis = 0
            liveActivity!!.rlEndCall!!.gone()
            liveActivity!!.ivMuteCall!!.gone()
            liveActivity!!.tvEndByAstro!!.visible()
            liveActivity!!.confirmCallListener()

            liveActivity!!.setCallType("Video")
            liveActivity!!.switch_layout("0")

        }

        liveActivity!!.ivMuteCall!!.setOnClickListener {
            liveActivity!!.muteAndUnmute()
        }

    }
}
