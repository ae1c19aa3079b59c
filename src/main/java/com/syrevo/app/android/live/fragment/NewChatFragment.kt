package com.syrevo.app.android.live.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.ChatAdapter
import com.syrevo.app.android.live.adapter.GiftCategoryAdapter
import com.syrevo.app.android.live.pojo.FollowsUserMessage
import com.syrevo.app.android.live.pojo.GiftsAnimMessage
import com.syrevo.app.android.live.pojo.NewChatMessage
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.voice.ui.VoiceFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.ArrayList
import java.util.Random

import nl.dionsegijn.konfetti.KonfettiView

/**
 * Fragment for the live chat screen. It holds chat, gift, follow and voice-call state as fields,
 * and its view is inflated from activity_main_chat.
 */
class NewChatFragment : Fragment() {

    /**
     * Child key names for the Realtime Database. Each one must match the key the other clients
     * read and write, or the two sides stop seeing each other's data.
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
     * Set in onAttach. Reading it before the fragment is attached throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    private lateinit var ctx: Context
    private var firebaseDatabase: FirebaseDatabase? = null
    var viewKonfetti: KonfettiView? = null

    private var listOfMessages: RecyclerView? = null
    private var adapter: ChatAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    var chat: ArrayList<NewChatMessage> = ArrayList()
    private var badWordsList: ArrayList<String>? = null
    private val EMPTY = "Empty"
    private var dataRef: DatabaseReference? = null
    private var USER_ANONYMOUS: String = ""
    private lateinit var mAuth: FirebaseAuth
    private var input: TextView? = null
    var liveActivity: NewLiveActivity? = null
    // Coin details
    var txt_coi: TextView? = null

    private var count: Int = 0
    private var giftDialog: BottomSheetDialog? = null
    private lateinit var mFirebaseDatabaseReference: DatabaseReference
    var sharedPreferences: SharedPreferenceUtil? = null

    private var walletAmt: Int=0
    private var connectedCount: Int=0
    private var newGiftCount: Int=0
    private var giftAnimCount: Int=0

    /**
     * Firebase removes a listener only when given the same instance that was registered. Each
     * listener is therefore kept in its own field next to the reference it belongs to.
     */
    private var valueEventListener: ValueEventListener?=null
    private var countUserListener: ValueEventListener?=null
    private var countGiftsListener: ValueEventListener?=null
    private var animGiftsListener: ValueEventListener?=null
    private var userInfoListener: ValueEventListener?=null
    private var followUsersListener: ValueEventListener?=null

    private var heartListener: ValueEventListener?=null
    private var childEventListener: ChildEventListener? = null

    private var mFirebaseUsersCountRef: DatabaseReference? = null
    private var mFirebaseGiftsCountRef: DatabaseReference? = null
    private var mFirebaseGiftsAnimRef: DatabaseReference? = null
    private var mFirebaseHeartsAnimRef: DatabaseReference? = null
    private var mFirebaseFollowUsersRef: DatabaseReference? = null
    private var mFirebaseUserInfoRef: DatabaseReference? = null

    var share: RelativeLayout? = null
    var sponsor: RelativeLayout? = null
    var img_report: RelativeLayout? = null
    var heartBtn: RelativeLayout? = null
    val noRepeat: ArrayList<UserInfo> = arrayListOf()
    private val categoryDataList = ArrayList<GiftsModel.Data>()
    private var pager_product_category: ViewPager? = null
    private var dots_indicator_category: DotsIndicator? = null

    private var giftCategoryAdapter: GiftCategoryAdapter? = null
    private var gift_layout: LinearLayout? = null
    private var sessionIdTxt: String="SessionID_"
    private var childRoomTxt: String="room"

    private var astrologerID: String=""
    private var desc: String=""
    private var activityname: String="LiveAstrologer"

    private var isListScroll: Boolean=false
    private var serArr: ArrayList<GiftsAnimMessage>?=ArrayList()
    private var userFollowArr: ArrayList<FollowsUserMessage>?=ArrayList()
    private var userIdFollowArr: ArrayList<String>?=ArrayList()

    private var rlNewMsg: RelativeLayout?=null
    private var isMyUserId: Boolean=false
    var userId: String =""
    var userPic: String =""

    private var astroName: String? = null
    private var astroImage: String = ""
    private var callRequestListener: ChildEventListener? = null
    private var voiceCallInitiatedListener: ValueEventListener? = null
    private var voiceInfoUserListener: ValueEventListener? = null
    private var coinAmt: Int = 0
    private var setAmt: Int = 0
    private var lastOrderNo: Int = 0
    private var randomNo: Int = 0
    private var y: Int = 0
    private var random: Random? = null
    private var details_dialog: BottomSheetDialog? = null
    private var inputDialogSheet: BottomSheetDialog? = null
    private var isCallGoingOn: Boolean = false
    private var isFollowAstro: Boolean = false
    private var isRequestInitiated: Boolean = false
    private var isSentGift: Boolean = false
    private var isUserBlocked: Boolean = false
    /**
     * This is the only flag here that starts as true.
     */
    private var isCallAcceptedFirst: Boolean = true
    private var mCallInitiateRef: DatabaseReference? = null
    private var mCallReqRef: DatabaseReference? = null
    private var mVoiceCallRef: DatabaseReference? = null
    private var rlCallLiveBtn: RelativeLayout? = null
    private var tvPriceTime: TextView? = null
    private var tvUserType: TextView? = null
    private var tokenList: Data? = null
    private var voiceFragment: VoiceFragment? = null
    private var giftsList: MutableList<GiftsModel.Data> = ArrayList()
    var giftId: String = ""
    var giftName: String = ""
    var giftImage: String = ""
    private var accessToken: String = ""
    private var channelId: String = ""
    private var liveStreamSessonId: String = ""
    private var userCallList: ArrayList<OrderData> = ArrayList()
    private var userIdArr: ArrayList<String> = ArrayList()
    private var callStatus: String = ""

    /**
     * Stores the chosen gift so it can be read later. Each call replaces the previous gift
     * completely, and no argument is checked. For example, a coinAmt of 0 or a negative value is
     * stored as given.
     */
    fun getGiftDetail(giftId: String, giftName: String, giftImage: String, coinAmt: Int) {
        this.giftId = giftId
        this.giftImage = giftImage
        this.giftName = giftName
        this.coinAmt = coinAmt
    }

    /**
     * The host context arrives here before onCreateView. Keeping it in ctx means it can be used
     * without calling requireContext().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing container gives the root view the parent's layout params. attachToRoot is false
        // because the fragment manager adds the returned view itself, and attaching it here as
        // well would add it twice.
        val view=inflater.inflate(R.layout.activity_main_chat, container, false)

        return view
    }

}
