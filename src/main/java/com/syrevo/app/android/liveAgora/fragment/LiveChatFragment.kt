/*
 * Runs the viewer side of one live stream inside NewLiveActivity. It reads the current session
 * from the activity, builds a Firebase Realtime Database path for that session, and pushes join,
 * chat, gift and follow messages under it. It also attaches listener objects for counts, hearts,
 * gifts, voice-call status and blocked users. onViewCreated has to run first, because it fills the
 * session fields and every reference that initMsgListener, initUsersCountListener and the send
 * methods use, and resetTotalSecs, called from onDestroyView, detaches the stored listeners again.
 * Voice calls go from onLiveCallClick through openDetailsSheet and onSubmitCallOrderClick to
 * requestCallOrder, and updateVoiceCallQueue merges the server's order list with the Firebase
 * queue for the call list and timer; gifts go from fetchGiftsAndShowDialog through setGiftDetails,
 * validateGiftAndSend and sendGift, and recordGiftSent writes the gift entries.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.DialogDismissListener
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.chat.activity.MessageLongClickListener
import com.syrevo.app.android.databinding.AstroDetailPopupBinding
import com.syrevo.app.android.databinding.ChatInputBinding
import com.syrevo.app.android.databinding.ExitAppDialogBinding
import com.syrevo.app.android.databinding.LiveStreamBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.liveAgora.adapter.GiftListAdapter
import com.syrevo.app.android.liveAgora.adapter.LiveChatAdapter
import com.syrevo.app.android.liveAgora.adapter.VoiceCallUserAdapter
import com.syrevo.app.android.liveAgora.configurations.ParticleConfig
import com.syrevo.app.android.liveAgora.pojo.NewLiveChatMessage
import com.syrevo.app.android.liveAgora.pojo.NewLiveGiftAnimMessage
import com.syrevo.app.android.liveAgora.pojo.NewLiveVoiceCallUserInfo
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.LiveOrderModel
import com.syrevo.app.android.model.OrderData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.GiftBottomSheet
import com.syrevo.app.android.utilities.ViewUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.singular.sdk.Singular
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.WeakHashMap
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Call

open class LiveChatFragment : Fragment() {
    /**
     * YEAR, MONTH and COMPLETE_DATE hold the same 0, 1 and 3 that onViewCreated passes as literals
     * to DateFormatter for the three date levels of the session path. The REF_ names are child
     * keys under the session node, except REF_BLOCKED_USERS, which sits under the database root,
     * and REF_LIVE_MESSAGES_LIMIT_COUNT, which sits under the LIVE_SESSIONS_RELEASE node.
     */
    companion object {
        private const val COMPLETE_DATE = 3
        private const val LIVE_SESSIONS_DEBUG = "live_sessions_debug"
        private const val LIVE_SESSIONS_RELEASE = "live_sessions_release"
        private const val MONTH = 1
        private const val REF_BLOCKED_USERS = "blocked_users_list"
        private const val REF_LIVE_CHAT_MSGS = "user_messages"
        private const val REF_LIVE_GIFTS_COUNT = "total_gift"
        private const val REF_LIVE_HEART_ANIM = "total_hearts"
        private const val REF_LIVE_MESSAGES_LIMIT_COUNT = "messageCount"
        private const val REF_LIVE_SESSION_ENDED = "live_session_ended"
        private const val REF_LIVE_USERS_COUNT = "total_users"
        private const val REF_LIVE_USER_INFO = "user_info"
        private const val REF_LIVE_VOICE_CALL = "user_voice_call"
        private const val REF_LIVE_VOICE_CALLS_END_REQUEST = "voice_calls_end"
        private const val REF_LIVE_VOICE_CALL_STATUS = "voice_call_status"
        private const val REF_LIVE_WHO_FOLLOWS = "user_who_follows"
        private const val REF_LIVE_WHO_SENT_GIFTS = "user_who_sent_gifts"
        private const val YEAR = 0
    }

    /**
     * Read from the activity's session list at its current position; it forms part of the session
     * node key and is sent with gift, order and order-list requests.
     */
    private var liveStreamSessionId: String? = ""
    /**
     * Holds the astrologer id as text and is copied into astrologerID; because toString() on a
     * null receiver gives "null", a missing id becomes that text rather than an empty string.
     */
    private var channelId = ""
    var astroName: String? = ""
    private var astrologerID = ""
    var astroImage: String? = ""
    /**
     * Copied into every NewLiveChatMessage this fragment pushes, and changed by markFollowingAstro
     * and updateFollowStatus.
     */
    private var isFollowingAstro = false
    /**
     * Set to true by recordGiftSent and markSentGift and never reset here, so every later message
     * from this user carries the flag.
     */
    var isSentGift = false

    /**
     * Except for the blocked-users and message-limit references, all of these are children of the
     * session node built in onViewCreated, so they stay null until that method has run.
     */
    private var liveChatMessagesDbReference: DatabaseReference? = null
    var liveUserInfoDbReference: DatabaseReference? = null
    var liveHeartsDbReference: DatabaseReference? = null
    private var liveWhoFollowsDbReference: DatabaseReference? = null
    private var liveWhoSentGiftsDbReference: DatabaseReference? = null
    private var liveGiftsCountDbReference: DatabaseReference? = null
    var liveUsersCountDbReference: DatabaseReference? = null
    var liveVoiceCallDbReference: DatabaseReference? = null
    private var liveAllVoiceCallsEndDbReference: DatabaseReference? = null
    private var liveVoiceCallStatusDbReference: DatabaseReference? = null
    var liveSessionEndedDbReference: DatabaseReference? = null
    private var messagesLimitCountDbReference: DatabaseReference? = null
    private var liveBlockedUsersDbReference: DatabaseReference? = null

    /**
     * Persistent listeners are kept in fields so resetTotalSecs can remove the very same
     * instances; the lateinit ones are assigned only by initMsgListener and
     * initUsersCountListener, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private var liveVoiceCallEventListener: ChildEventListener? = null
    private lateinit var liveVoiceCallStatusEventListener: ValueEventListener
    private lateinit var liveUsersCountEventListener: ValueEventListener
    private lateinit var liveGiftsCountEventListener: ValueEventListener
    private lateinit var liveUserInfoEventListener: ValueEventListener
    private lateinit var liveWhoSentGiftsEventListener: ValueEventListener
    private lateinit var liveHeartsEventListener: ValueEventListener
    private lateinit var liveBlockedUsersEventListener: ChildEventListener
    private lateinit var liveAllVoiceCallsEndEventListener: ValueEventListener
    lateinit var liveSessionEndedEventListener: ValueEventListener
    private lateinit var liveChatMessagesChildEventListener: ChildEventListener
    private lateinit var messagesLimitCountListener: ValueEventListener
    /**
     * A listener has to be removed from the object it was added to: blockQuery and voiceCallQuery
     * are the plain references, while messageQuery is the limitToLast query.
     */
    private var blockQuery: Query? = null
    private var messageQuery: Query? = null
    private var voiceCallQuery: Query? = null
    /**
     * The call button is visible only when isRequestInitiated is true and both
     * isMyRequestInitiated and isUserBlocked are false; isMyRequestInitiated also refuses gifts
     * while this user's own call request exists (see validateGiftAndSend).
     */
    var isRequestInitiated = false
    private var isCallGoingOn = false
    var isMyRequestInitiated = false
    var isMyCallRequestExist = false

    /**
     * Cleared by scrollToNewMessages once the list jumps to the newest message.
     */
    var isListScroll = false
    var isUserBlocked = false
    var isMyUserId = false
    var myUserId: String = ""

    var walletAmt: Double = 0.0
    var walletBalGiftBs: String = ""
    /**
     * The adapter gets this same list instance, so whatever is added here is what the RecyclerView
     * shows once the adapter is notified.
     */
    var chatMessagesListing = ArrayList<NewLiveChatMessage>()
    /**
     * Starts at the database root and is reassigned in onViewCreated to the session node, so it
     * points to different places before and after that step.
     */
    private var mFirebaseDbReference: DatabaseReference? = null
    var userPic: String = ""
    private var liveSessionStartDate = ""
    /**
     * Per-fragment count of messages that held a listed bad word; it is not stored anywhere, so a
     * new fragment instance starts again at 0.
     */
    private var badWords = 0
    private var userName = ""
    private var activityname = "LiveAstrologer"
    /**
     * Filled on a background thread by loadBadWords, one entry per line of the asset file, and
     * matched against each word in sendChatMessage.
     */
    private var badWordsList = ArrayList<String>()
    lateinit var binding: LiveStreamBinding
    lateinit var detailsDialogBinding: AstroDetailPopupBinding
    lateinit var adapter: LiveChatAdapter
    var mContext: Context? = null
    var mLayoutManager: LinearLayoutManager? = null
    var inputDialogSheet: BottomSheetDialog? = null
    private var detailsDialog: BottomSheetDialog? = null


    private lateinit var inputDialogSheetBinding: ChatInputBinding

    private var paymentSymbol = ""
    /**
     * Cursor into sortedFirebaseVoiceCallUsersList while updateVoiceCallQueue walks the server
     * list.
     */
    private var firebaseVoiceCallUsersListPosition = 0
    /**
     * Latch for updateVoiceCallQueue: once one server order matches the Firebase queue head, every
     * later server order is kept; the method resets it to false at its end.
     */
    private var dbVoiceCallUsersListupdate = false
    /**
     * Firebase view of the call queue; entry 0 is treated as the current call by
     * updateVoiceCallQueue and endMyVoiceCall.
     */
    var sortedFirebaseVoiceCallUsersList = ArrayList<NewLiveVoiceCallUserInfo>()
    /**
     * Server orders kept by updateVoiceCallQueue; its size drives the queue-full check at 5, the
     * queue number and the wait time in the details sheet.
     */
    var dbVoiceCallUsersList = ArrayList<OrderData>()
    private val blockedUserId = arrayListOf<String?>()

    /**
     * Values for one call order: cleared in openDetailsSheet, filled from the profile, pickers and
     * spinners, checked in onSubmitCallOrderClick and sent by requestCallOrder.
     */
    private var userNameCallOrder: String? = ""
    private var birthDateCallOrder: String? = ""
    private var birthTimeCallOrder: String? = ""
    private var birthPlaceCallOrder: String? = ""
    private var userGenderCallOrder: String? = ""
    private var reasonCallOrder: String? = ""

    private var sharedPreferences: SharedPreferenceUtil? = null
    private var activeForUserFirstOrder: Boolean = false
    var liveActivity: NewLiveActivity? = null
    private var giftId: String = ""
    var coinAmt: Int = 0
    var giftName: String = ""
    var giftImage: String = ""
    private var giftCategoryAdapter: GiftListAdapter? = null
    var heartCount: Int = 0
    /**
     * Kept so submitCallOrderOrCancel can cancel an order-list request still in flight before
     * starting the next one.
     */
    private var voiceCallApi: Call<LiveOrderModel>? = null
    var voiceCallListApiCalled = false
    /**
     * Used as the limitToLast size when initMsgListener builds its query; a later change affects
     * only queries built after it.
     */
    var messageLimitCount = 5
    var giftsList: MutableList<GiftsModel.Data> = ArrayList()
    val categoryDataList = ArrayList<GiftsModel.Data?>()

    /**
     * config is rebuilt on every showHeartsAnimation call; selectedColors supplies the three
     * particle colors passed to the particle system.
     */
    private var config: ParticleConfig = ParticleConfig()
    private val selectedColors = IntArray(3)

    /**
     * The context is stored so dialogs, toasts and adapters can reach it; many uses dereference it
     * with !!, so they need the fragment attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Inflates framgent_chat_live with the fragment's own layoutInflater and binds it as
     * LiveStreamBinding, so that layout must hold every view the binding expects or bind() throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.framgent_chat_live, container, false)
        // Initialize the binding
        binding = LiveStreamBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hard cast means only NewLiveActivity can host this fragment; any other host throws
        // ClassCastException here.
        liveActivity = activity as NewLiveActivity
        paymentSymbol = AppUtils.getCurrencySymbol(requireContext())
        sharedPreferences = SharedPreferenceUtil(requireContext())

        // The four lookups read the same session entry, and a null position falls back to index 0.
        liveStreamSessionId =
            liveActivity?.getLiveSessions()?.get(liveActivity?.getCurrentPosition() ?: 0)?.liveStreamSessonId
        channelId =
            liveActivity?.getLiveSessions()?.get(liveActivity?.getCurrentPosition() ?: 0)?.astrologerId.toString()
        astrologerID = channelId
        astroName =
            liveActivity?.getLiveSessions()?.get(liveActivity?.getCurrentPosition() ?: 0)?.astrogyanName
        astroImage =
            liveActivity?.getLiveSessions()?.get(liveActivity?.getCurrentPosition() ?: 0)?.astroImageUrl.toString()
        isFollowingAstro = liveActivity?.isFollowing() == true
        val astroDetails = liveActivity?.getAstrologerDetails()
        activeForUserFirstOrder =
            astroDetails?.activeForUserFirstOrder == true


        // Logged-in users keep their name under user_name and visitors under visitor_user_name
        // (see joinLiveSession), so the stored user name wins when it is non-empty.
        userName = if ((sharedPreferences!!.getString("user_name", "") ?: "") != "") {
            sharedPreferences!!.getString("user_name", "").toString()
        } else {
            sharedPreferences!!.getString("visitor_user_name", "").toString()
        }

        myUserId = sharedPreferences?.getString("user_id", "").toString()
        userPic = sharedPreferences?.getString("user_image", "").toString()
        liveSessionStartDate = sharedPreferences?.getString("live_session_start_date", "").toString()


        mLayoutManager = LinearLayoutManager(context)
        binding.rvLiveMessages.layoutManager = mLayoutManager
        binding.rvLiveMessages.itemAnimator = jp.wasabeef.recyclerview.animators.SlideInLeftAnimator()
        adapter = LiveChatAdapter(
            requireContext(), astroName.toString(), chatMessagesListing,
            IntValueAction(this)
        )

        binding.rvLiveMessages.adapter = adapter

        // With all four durations at 0, the SlideInLeftAnimator set above shows no visible motion,
        // so rows appear, move and disappear at once.
        binding.rvLiveMessages.itemAnimator?.addDuration = 0
        binding.rvLiveMessages.itemAnimator?.removeDuration = 0
        binding.rvLiveMessages.itemAnimator?.moveDuration = 0
        binding.rvLiveMessages.itemAnimator?.changeDuration = 0


        // Animation URLs come from Remote Config; an empty value leaves the view untouched, and a
        // load failure is only logged.
        val mFirebaseRemoteConfig =
            FirebaseRemoteConfig.getInstance()
        val heartAnimUrl = mFirebaseRemoteConfig["live_session_anim"].asString()
        val giftAnimUrl = mFirebaseRemoteConfig["live_session_gift_anim"].asString()
        if (heartAnimUrl.isNotEmpty()) {
            try {
                binding.lavOccasion.setAnimationFromUrl(heartAnimUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (giftAnimUrl.isNotEmpty()) {
            try {
                binding.lavOccasionGift.setAnimationFromUrl(giftAnimUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The list is cleared before the reload is queued; shutdown() does not cancel the queued
        // load, it only refuses new tasks, so the thread ends after the file is read.
        badWordsList.clear()
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { loadBadWords() }
        executor.shutdown()


        // Root of the chat database, narrowed below to one session node.
        mFirebaseDbReference = Firebase.database("https://live-chat-db.example/").reference

        // Keyed only by the activity's channel name, not by date or session id, so a block entry
        // applies to every session stored under that channel name.
        liveBlockedUsersDbReference = mFirebaseDbReference
            ?.child(REF_BLOCKED_USERS)?.child(liveActivity?.channelName.toString())



        // Both branches build the same shape, LIVE_SESSIONS_RELEASE / date part 0 / date part 1 /
        // date part 3 / astrologerID_sessionId. Without a session date the parts come from today's
        // date, otherwise from the activity's session date. For astrologerID "42" and session
        // "abc" the last segment is "42_abc".
        val sessionDateMissing =
            liveActivity?.getSessionDate().isNullOrEmpty()
        if (sessionDateMissing) {
            messagesLimitCountDbReference =
                mFirebaseDbReference?.child(LIVE_SESSIONS_RELEASE)?.child(REF_LIVE_MESSAGES_LIMIT_COUNT)

            mFirebaseDbReference =
                mFirebaseDbReference?.child(LIVE_SESSIONS_RELEASE)?.child(
                    DateFormatter.getCurrentDateFormat(0).toString()
                )?.child(
                    DateFormatter.getCurrentDateFormat(1).toString()
                )?.child(
                    DateFormatter.getCurrentDateFormat(3).toString()
                )?.child(
                    "${astrologerID}_${liveStreamSessionId}"
                )
        } else {

        // Same message-limit reference as the other branch; only the date parts of the session
        // node differ.
        messagesLimitCountDbReference =
            mFirebaseDbReference?.child(LIVE_SESSIONS_RELEASE)?.child(REF_LIVE_MESSAGES_LIMIT_COUNT)

        mFirebaseDbReference =
            mFirebaseDbReference?.child(LIVE_SESSIONS_RELEASE)?.child(
                DateFormatter.convertDateFormatLive(liveActivity?.getSessionDate(), 0)
                    .toString()
            )?.child(
                DateFormatter.convertDateFormatLive(liveActivity?.getSessionDate(), 1)
                    .toString()
            )?.child(
                DateFormatter.convertDateFormatLive(liveActivity?.getSessionDate(), 3)
                    .toString()
            )?.child(
                "${astrologerID}_${liveStreamSessionId}"
            )
        }
        // Every per-session node hangs off the session reference, so all readers and writers of
        // one session must build the same date parts and key.
        liveChatMessagesDbReference =
            mFirebaseDbReference?.child(REF_LIVE_CHAT_MSGS)
        liveUserInfoDbReference = mFirebaseDbReference?.child(REF_LIVE_USER_INFO)
        liveHeartsDbReference = mFirebaseDbReference?.child(REF_LIVE_HEART_ANIM)

        liveWhoFollowsDbReference =
            mFirebaseDbReference?.child(REF_LIVE_WHO_FOLLOWS)
        liveWhoSentGiftsDbReference =
            mFirebaseDbReference?.child(REF_LIVE_WHO_SENT_GIFTS)
        liveGiftsCountDbReference =
            mFirebaseDbReference?.child(REF_LIVE_GIFTS_COUNT)
        liveUsersCountDbReference =
            mFirebaseDbReference?.child(REF_LIVE_USERS_COUNT)
        liveVoiceCallStatusDbReference =
            mFirebaseDbReference?.child(REF_LIVE_VOICE_CALL_STATUS)
        liveVoiceCallDbReference = mFirebaseDbReference?.child(REF_LIVE_VOICE_CALL)
        liveAllVoiceCallsEndDbReference = mFirebaseDbReference?.child(REF_LIVE_VOICE_CALLS_END_REQUEST)
        liveSessionEndedDbReference = mFirebaseDbReference?.child(REF_LIVE_SESSION_ENDED)

        // Listener to check if the live session was ended
        liveSessionEndedEventListener =
            SessionEndListener(this)
        liveSessionEndedDbReference?.addValueEventListener(liveSessionEndedEventListener)

        // Visitors get a random name from Visitor1111 to Visitor9999; shuffled().first() builds
        // and shuffles all 8889 values to pick one. onChatMessageClick ignores rows whose name
        // contains "Visitor".
        if (userName != "") {
            joinLiveSession(userName)
        } else {
            val visitorName = (1111..9999)
                .shuffled()
                .first()
            joinLiveSession("Visitor$visitorName")
        }
        // Each clickable view gets a ClickDispatcher with its own integer code; together with the
        // input sheet (2) and the details sheet (4 to 7), the codes 0 to 15 are all in use in this
        // file.
        binding.tvMessage.setOnClickListener(ClickDispatcher(this, 9))
        binding.txtRecharge.setOnClickListener(ClickDispatcher(this, 10))
        binding.txtSend.setOnClickListener(ClickDispatcher(this, 11))
        binding.ivGift.setOnClickListener(ClickDispatcher(this, 12))
        binding.tvNewMessages.setOnClickListener(ClickDispatcher(this, 13))
        binding.ivHeart.setOnClickListener(ClickDispatcher(this, 14))
        binding.ivShare.setOnClickListener(ClickDispatcher(this, 15))
        binding.rlLiveCall.setOnClickListener(ClickDispatcher(this, 0))
        binding.ivReport.setOnClickListener(ClickDispatcher(this, 1))
        binding.viewPrevious.setOnClickListener(ClickDispatcher(this, 3))
        binding.viewNext.setOnClickListener(ClickDispatcher(this, 8))

    }

    /**
     * Runs on the executor started in onViewCreated, and lines are stored exactly as read, so
     * matching is exact and case-sensitive. When the fragment is detached the asset manager is
     * null, InputStreamReader(null) throws NullPointerException, and the catch logs it.
     */
    fun loadBadWords()
    {
        // Get a reference to the asset manager
        try {
            val assetManager = activity?.assets
            // Open the bad_words.txt file
            val inputStream = assetManager?.open("bad_words.txt")
            // Read each line from the bad_words.txt file and add it to the list
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = reader.readLine()

            while (line != null) {
                badWordsList.add(line)
                line = reader.readLine()
            }

            inputStream?.close()
        } catch (e: Exception) {

            e.printStackTrace()

        }
    }

    /**
     * The parameter carries a display name, not an id: it is stored as user_name or
     * visitor_user_name, written as the message's user name, and used as this.myUserId only when
     * no user_id is stored. The join is announced with a "Logged_IN" chat message, then one-time
     * reads run on the user count, user info and gift-sender nodes.
     */
    fun joinLiveSession(myUserId: String) {
        userPic = sharedPreferences!!.getString("user_image", "")
        if (userPic.isEmpty()) {
            userPic = ""
        }
        this.myUserId = sharedPreferences!!.getString("user_id", "")
        if (this.myUserId.isEmpty()) {
            this.myUserId = myUserId
        }

        // Whether user_id is set decides which key gets the name, and that is what onViewCreated
        // reads back on the next start.
        if (!sharedPreferences!!.getString("user_id", "").isNullOrEmpty()) {
            sharedPreferences?.putString("user_name", myUserId)

        } else {
            sharedPreferences?.putString("visitor_user_name", myUserId)
        }

        // push() creates a child with a generated, time-ordered key, so messages sort in send
        // order under user_messages.
        liveChatMessagesDbReference?.push()?.let {
            val msg = NewLiveChatMessage(
                "Logged_IN", DateFormatter.getCurrentDateTime(), this.myUserId, userPic, myUserId,
                isFollowingAstro, isSentGift
            )
            it.setValue(msg)
        }

        // These locals shadow the same-named fields, so the one-time listeners are never stored
        // and resetTotalSecs does not touch them; a single-value listener is dropped by Firebase
        // after one delivery.
        val liveUsersCountEventListener: ValueEventListener =
            TotalUsersCounter(Ref.IntRef(), this)
        liveUsersCountDbReference?.addListenerForSingleValueEvent(liveUsersCountEventListener)

        val liveUserInfoEventListener: ValueEventListener =
            UserJoinListener(Ref.ObjectRef(), this, Ref.BooleanRef(), arrayListOf())
        liveUserInfoDbReference?.addListenerForSingleValueEvent(liveUserInfoEventListener)

        val liveWhoSentGiftsEventListener: ValueEventListener =
            GiftAnimListener(this, Ref.ObjectRef())
        liveWhoSentGiftsDbReference?.addListenerForSingleValueEvent(
            liveWhoSentGiftsEventListener
        )

        // Persists the user_name or visitor_user_name written above.
        sharedPreferences?.save()

    }

    /**
     * The child listener gets onChildAdded for each of the last messageLimitCount existing
     * messages, then for each new one.
     */
    fun initMsgListener() {
        liveChatMessagesChildEventListener =
            ChatMessageListener(this)

        messageQuery = liveChatMessagesDbReference?.limitToLast(messageLimitCount)
        messageQuery?.addChildEventListener(liveChatMessagesChildEventListener)
    }

    /**
     * Attaches the remaining persistent listeners. It must run after onViewCreated, because before
     * that the references are null and the safe calls attach nothing.
     */
    fun initUsersCountListener() {
        messagesLimitCountListener = MessageCountListener(this)
        // blockQuery is set to the blocked-users reference so resetTotalSecs can remove the child
        // listener added at the end of this method.
        blockQuery = liveBlockedUsersDbReference
        messagesLimitCountDbReference?.addValueEventListener(messagesLimitCountListener)

        liveUsersCountEventListener =
            UserCountListener(Ref.IntRef(), this)
        liveUsersCountDbReference?.addValueEventListener(liveUsersCountEventListener)

        liveGiftsCountEventListener = GiftCountListener(Ref.IntRef(), this)
        liveGiftsCountDbReference?.addValueEventListener(liveGiftsCountEventListener)

        liveUserInfoEventListener = ServerUsersListener(ArrayList(), Ref.ObjectRef(), this)
        liveUserInfoDbReference?.addValueEventListener(liveUserInfoEventListener)

        liveWhoSentGiftsEventListener = GiftAnimationListener(this, Ref.BooleanRef(), Ref.ObjectRef())
        // limitToLast(1) means each value event carries at most the newest gift entry.
        liveWhoSentGiftsDbReference?.limitToLast(1)?.addValueEventListener(liveWhoSentGiftsEventListener)

        liveHeartsEventListener = HearListener(Ref.BooleanRef(), this)
        liveHeartsDbReference?.addValueEventListener(liveHeartsEventListener)

        // The scroll listener gets its counters in fresh Ref holders, so no state is shared with
        // other listeners.
        binding.rvLiveMessages.addOnScrollListener(ScrollVisibilityListener(Ref.IntRef(), this, Ref.IntRef(), Ref.IntRef()))

        liveVoiceCallStatusEventListener = CallStatusListener(this, Ref.BooleanRef(), Ref.ObjectRef())
        liveVoiceCallStatusDbReference?.addValueEventListener(liveVoiceCallStatusEventListener)

        // voiceCallQuery is the same reference the listener is added to, which is what
        // resetTotalSecs later removes it from.
        liveVoiceCallEventListener = CallRequestListener(this)
        voiceCallQuery = liveVoiceCallDbReference
        liveVoiceCallDbReference?.addChildEventListener(liveVoiceCallEventListener!!)

        liveAllVoiceCallsEndEventListener = AllVoiceCallsEndListener(this)
        liveAllVoiceCallsEndDbReference?.addValueEventListener(liveAllVoiceCallsEndEventListener)

        // Cleared right before the child listener is attached; Firebase then delivers onChildAdded
        // for every entry already under the node.
        blockedUserId.clear()
        liveBlockedUsersEventListener = BlockedUserListener(this, Ref.ObjectRef())
        liveBlockedUsersDbReference?.addChildEventListener(liveBlockedUsersEventListener)
    }

    /**
     * A tap opens the tapped user's profile sheet only when the viewer is logged in, the gift
     * sheet is hidden, the viewer is not blocked, the row is not the viewer's own and the name is
     * not a visitor name. A viewer who is not logged in is sent to login instead.
     */
    fun onChatMessageClick(position: Int) {
        if (sharedPreferences!!.getString("user_id", "").isNullOrEmpty()) {

            liveActivity!!.openLogin()
        } else {
            if (binding.clGiftBottomSheet.visibility == View.GONE && !isUserBlocked) {
                // A null user id on the row is compared as "0".
                if (myUserId != (chatMessagesListing.get(position)?.user_id ?: "0")) {
                    val messageUserName = chatMessagesListing.get(position)?.user_name
                    if (messageUserName != null && !messageUserName.contains("Visitor")) {
                        liveActivity?.showProfileSheet(
                            requireActivity(),
                            "User",
                            chatMessagesListing[position]?.user_id ?: "0"
                        )
                    }

                }
            }
        }

    }

    /**
     * Same login, gift-sheet and block checks as onChatMessageClick; the "Astrologer" profile type
     * is passed with an empty id.
     */
    fun onAstrologerProfileClick() {
        if (sharedPreferences!!.getString("user_id", "").isNullOrEmpty()) {
            liveActivity!!.openLogin()
        } else {
            if (binding.clGiftBottomSheet.visibility == View.GONE && !isUserBlocked) {
                liveActivity!!.showProfileSheet(
                    requireActivity(),
                    "Astrologer", ""
                )
            }
        }
    }

    /**
     * The button is re-enabled on every tap. A blocked user sees it hidden and gets a toast.
     * Otherwise the wallet must cover three minutes at the price that applies, and fewer than five
     * orders may be queued, before the details sheet opens.
     */
    fun onLiveCallClick(view: View) {
        binding.rlLiveCall.isEnabled = true
        binding.rlLiveCall.isClickable = true
        if (sharedPreferences?.getString("user_id", "") == null || sharedPreferences?.getString("user_id", "")?.length == 0) {
            liveActivity?.openLogin()
        } else {

            if (isUserBlocked) {
                view.gone()
                showErrorToast(
                    mContext?.getString(R.string.blocked_for_voice_call_text).toString()
                )
            } else {
                // walletAmt is refreshed here and read again by openDetailsSheet for the maximum
                // call length, so the sheet must be opened through this method.
                walletAmt = sharedPreferences?.getWalletBalance() ?: 0.0

                var astroPrice: Int?
                if (sharedPreferences != null) {
                    astroPrice = sharedPreferences?.getInt("first_order_price_live_call", 0)
                } else {
                    astroPrice = null
                }

                val isFirstOrder = sharedPreferences?.getBoolean("first_order", false)

                // The stored first-order price applies only to a first order with a non-zero
                // stored price; otherwise the activity's call price is used, truncated to Int.
                if (isFirstOrder != true || (astroPrice != null && astroPrice == 0)) {
                    astroPrice = liveActivity?.getCallPrice()?.toInt()
                }

                // Example: a price of 20 needs 60, so a wallet of 50 gets the warning. If no price
                // can be read the minimum is 0 and the check passes.
                if (walletAmt < (astroPrice?.times(3) ?: 0)) {
                    AppDialogs.showOkDialog(activity as NewLiveActivity?,
                        getString(R.string.warning_you_don_t_have_minimum_balance_to_talk_3_minutes)
                    )
                } else if (dbVoiceCallUsersList.size >= 5) {
                    // Five or more kept server orders count as a full queue.
                    showToast(
                        mContext?.getString(R.string.queue_full_error_message)
                            .toString()
                    )
                } else {
                    // The sheet is built only with a network, and detailsDialog is replaced on
                    // every tap.
                    if (NetworkState.isNetworkAvailable(mContext)) {
                        detailsDialog = BottomSheetDialog(mContext!!)

                        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_user_details_voice_call, null, false)

                        openDetailsSheet(bottomSheetView)


                    } else {
                        showToast(
                            mContext?.getString(R.string.no_internet_connection)
                                .toString()
                        )
                    }


                }


            }
        }

    }

    /**
     * Fills the call-details sheet. It parses the saved profile JSON, clears the previous order
     * values, wires the location, date, time, gender and service inputs, and prefills what the
     * profile holds. It then shows the price, maximum call length, queue number and wait time.
     * Without profile data it shows a toast and returns before the sheet is shown.
     */
    private fun openDetailsSheet(v: View)
    {
        detailsDialogBinding = AstroDetailPopupBinding.bind(v)

        detailsDialog!!.setContentView(detailsDialogBinding.root)
        detailsDialog!!.setCancelable(true)
        // An empty preference skips parsing and leads to the early return further down.
        val userDetailsGson = sharedPreferences!!.getString("user_details", "").toString()
        var gson: UserProfileModel? = null
        if (userDetailsGson != "") {
            gson = Gson().fromJson(
                userDetailsGson,
                object : TypeToken<UserProfileModel?>() {}.type
            )
        }
        // Cleared on every opening, so values from an earlier order never carry over.
        userNameCallOrder =""
        birthDateCallOrder =""
        birthTimeCallOrder =""
        birthPlaceCallOrder =""
        userGenderCallOrder = ""
        reasonCallOrder =""

        // The key comes from the activity's manifest meta-data; rIOnAddressItemClick prefers a
        // stored google_map_key preference over it.
        var googleMapKey = ""
        val ai = activity?.packageManager?.getActivityInfo(
            (activity)?.componentName!!, PackageManager.GET_META_DATA)
        val bundle = ai?.metaData
        if (bundle != null) {
            googleMapKey = bundle.getString("google_map_key").toString()
            val googleApiKey = bundle.getString("google_api_key")
        }
        detailsDialogBinding.birthlocationDetailsPopupTv.setOnClickListener {
            rIOnAddressItemClick(googleMapKey)
        }
        // The date and time fields use PickerClickListener with codes 0 and 1; their results come
        // back through updateBirthDateField and setBirthTime.
        detailsDialogBinding.birthdateeField.setOnClickListener(
            PickerClickListener(mContext, this, 0)
        )

        detailsDialogBinding.timeField.setOnClickListener(
            PickerClickListener(mContext, this, 1)
        )

        detailsDialogBinding.detailsPopupGenderTv.setOnClickListener(
            ClickDispatcher(this, 4)
        )

        val adapter = ArrayAdapter(
            mContext!!, R.layout.layout_spinner_item,
            resources.getStringArray(R.array.gender_array))

        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        detailsDialogBinding.detailsPopupGenderSpinner.setAdapter(adapter)
        detailsDialogBinding.detailsPopupGenderSpinner.onItemSelectedListener =
            GenderSpinnerListener(this)


        if (gson?.data != null) {

            if (gson.data!!.name != null) {
                userNameCallOrder = gson.data!!.name
                // The name is shown only when the profile marks it as changed. Otherwise the field
                // stays empty although userNameCallOrder holds the profile name, and since
                // onSubmitCallOrderClick reads the field, the user has to type a name.
                if (!gson.isUserNameChanged) {
                    detailsDialogBinding.etEnterName.setText("")
                } else {

                    detailsDialogBinding.etEnterName.setText(userNameCallOrder)
                }
            }


            if (gson.data!!.dateOfBirth != null) {
                birthDateCallOrder = gson.data!!.dateOfBirth
                detailsDialogBinding.birthdateeField.setText(birthDateCallOrder)
            }

            if (gson.data!!.birthTime != null) {
                birthTimeCallOrder = gson.data!!.birthTime
                detailsDialogBinding.timeField.setText(birthTimeCallOrder)
            }
            if (gson.data!!.gender != null) {
                userGenderCallOrder = gson.data!!.gender
                // Male selects spinner item 0 and Female item 1; any other value leaves the
                // spinner at its default and keeps the raw text in userGenderCallOrder.
                if (userGenderCallOrder == "Male") {
                    detailsDialogBinding.detailsPopupGenderSpinner.setSelection(
                        0
                    )
                } else if (userGenderCallOrder == "Female") {
                    detailsDialogBinding.detailsPopupGenderSpinner.setSelection(
                        1
                    )
                }
            }

            // A city is used only when both coordinates are non-zero, so a city without a resolved
            // location leaves the field to the Places picker.
            if ((gson.data?.city != null) &&
                (gson.data?.lat != 0.0)
                && (gson.data?.lon != 0.0)
            ) {
                birthPlaceCallOrder = gson.data!!.city
                detailsDialogBinding.birthlocationDetailsPopupTv.setText(birthPlaceCallOrder)
            }
        } else {
            // Returns before the close, start and service listeners are attached and before
            // show(), so the sheet never appears.
            showToast("Please login again to avoid any issues")
            return
        }

        detailsDialogBinding.ivClose.setOnClickListener(ClickDispatcher(this, 5))
        detailsDialogBinding.tvStart.setOnClickListener(ClickDispatcher(this, 6))
        detailsDialogBinding.detailsPopupServices.setOnClickListener(ClickDispatcher(this, 7))

        val adapter1 = ArrayAdapter(
            mContext!!, R.layout.layout_spinner_item,
            resources.getStringArray(R.array.services_array)
        )

        adapter1.setDropDownViewResource(R.layout.layout_spinner_item)
        detailsDialogBinding.detailsPopupServicesSpinner.setAdapter(adapter1)

        detailsDialogBinding.detailsPopupServicesSpinner.onItemSelectedListener =
            SpinnerItemListener(this)



        if (!astroImage.isNullOrEmpty()) {
            ViewUtils.loadImage(
                detailsDialogBinding.ivAstroProfile,
                astroImage.toString(), requireContext()
            )
        }


        detailsDialogBinding.tvAstroName.setText(astroName)

        // A first order with activeForUserFirstOrder shows the special price, while the duration
        // divides the wallet by the stored first-order price when that is non-zero. In every other
        // case both the price and the duration come from the activity's call price.
        val isFirstOrder = sharedPreferences!!.getBoolean("first_order", false)
        val astroPrice = sharedPreferences!!.getInt("first_order_price_live_call", 0)
        val astroSpecialPrice = sharedPreferences!!.getInt("first_order_special_price", 0)

        var askQuestionString = ""
        var callDuration = 0


       if (isFirstOrder == true && activeForUserFirstOrder) {
           if (astroPrice != 0) {
               askQuestionString = paymentSymbol + astroSpecialPrice
               // Integer division: a wallet of 95 at 10 per minute gives 9 minutes.
               callDuration = (walletAmt.toInt() / astroPrice)
           } else {
               askQuestionString = paymentSymbol + liveActivity!!.getCallPrice()
               // A call price below 1 truncates to 0, which gives no duration ("N/a").
               val callPriceInt = liveActivity!!.getCallPrice().toInt()
               callDuration = if (callPriceInt > 0) walletAmt.toInt() / callPriceInt else 0
           }
           val spannable: Spannable =
               SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
           spannable.setSpan(
               RelativeSizeSpan(1.5f), 0, askQuestionString.length, 0
           ) // set size
           spannable.setSpan(
               StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
           )
           detailsDialogBinding.tvAstroPrice.text = spannable
        } else {
            askQuestionString = paymentSymbol + liveActivity!!.getCallPrice().toInt()
           val spannable: Spannable =
               SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
           spannable.setSpan(
               RelativeSizeSpan(1.5f), 0, askQuestionString.length, 0
           ) // set size
           spannable.setSpan(
               StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
           )
           detailsDialogBinding.tvAstroPrice.text = spannable
            val callPriceInt = liveActivity!!.getCallPrice().toInt()
            callDuration = if (callPriceInt > 0) walletAmt.toInt() / callPriceInt else 0
        }

        // The maximum is capped at 30 minutes, and below 1 minute "N/a" is shown.
        if (callDuration > 30) {
            callDuration = 30
        }
        if (callDuration >= 1) {
            detailsDialogBinding.tvMaxDuration.setText(
                callDuration.toString() + " " + mContext!!.getString(
                    R.string.mins_text))
        } else {
            detailsDialogBinding.tvMaxDuration.setText("N/a")
        }

        // Position and wait assume five minutes per queued order: with two orders queued, the user
        // is number 3 with a 10-minute wait.
        val q = dbVoiceCallUsersList.size + 1
        detailsDialogBinding.tvQueueNo.setText(
            q.toString())
        val totalWaitTime = dbVoiceCallUsersList.size * 5
        detailsDialogBinding.tvWaitTime.setText(
            totalWaitTime.toString() + " " + mContext!!.getString(R.string.mins_text))


        detailsDialog!!.show()
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Proceed opens the gift list through
     * fetchGiftsAndShowDialog, and cancel hands the dialog to DialogDismissListener with code 2.
     */
    fun showOrderAlertDialog(context: Context?, intentCallFrom: String?) {
        val exitAppDialog = Dialog(context!!)
        exitAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        exitAppDialog.setCancelable(false)
        exitAppDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val exitAppDialogBinding = ExitAppDialogBinding.inflate(
            layoutInflater
        )
        exitAppDialog.setContentView(exitAppDialogBinding.root)
        exitAppDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Only "firstOrder" gets the first-order text; any other value, null included, gets the
        // second-order text.
        if (intentCallFrom == "firstOrder") {
            exitAppDialogBinding.tvMessage.text = getString(R.string.first_order_alert_text)
        } else {
            exitAppDialogBinding.tvMessage.text = getString(R.string.second_order_alert_text)
        }
        exitAppDialogBinding.btnOk.text = getString(R.string.proceed_text)
        exitAppDialogBinding.btnCancel.text = getString(R.string.cancel)
        exitAppDialogBinding.btnOk.setOnClickListener {
            fetchGiftsAndShowDialog()
            exitAppDialog.dismiss()
        }
        exitAppDialogBinding.btnCancel.setOnClickListener(
            DialogDismissListener(exitAppDialog, 2))
        exitAppDialog.show()
    }
    /**
     * Requests id, name, address and coordinates, but onPlaceResult uses only the address.
     */
    fun launchPlacesAutocomplete() {
        val fields = listOf(
            Place.Field.ID, Place.Field.NAME,
            Place.Field.ADDRESS, Place.Field.LAT_LNG
        )
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN, fields
        )
            .build(mContext!!)
        chatLocationResultLauncher.launch(intent)
    }
    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies; registering later, for example in a click handler, throws
     * IllegalStateException.
     */
    private val chatLocationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> onPlaceResult(result) }

    /** The chosen place's address fills the birth-location field of the call details sheet. */
    private fun onPlaceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            detailsDialogBinding.birthlocationDetailsPopupTv.setText(place.address)
            detailsDialogBinding.birthlocationDetailsPopupTv.clearFocus()
        }
    }

    /**
     * Name and place are read from their fields, while date, time and gender come from values set
     * by the pickers and spinner; the reason is not required. On success the start button is
     * disabled, the sheet closes and the activity is told the details were submitted.
     */
    fun onSubmitCallOrderClick() {

        userNameCallOrder = detailsDialogBinding.etEnterName.text.toString()
        birthPlaceCallOrder = detailsDialogBinding.birthlocationDetailsPopupTv.text.toString()
        if (userNameCallOrder == "" || birthDateCallOrder == "" || birthTimeCallOrder == "" || (userGenderCallOrder == "") || (birthPlaceCallOrder == "") ) {
            showErrorToast(mContext?.getString(R.string.dmsgfill).toString())
        } else {
            detailsDialogBinding.tvStart.isEnabled = false
            detailsDialog!!.dismiss()

            liveActivity?.onCallDetailsSubmitted()
        }
    }

    /**
     * Uses !!, so it may only be called after onLiveCallClick has created the sheet.
     */
    fun dismissDetailsDialog() {
        detailsDialog!!.dismiss()
    }


    /**
     * Differs from updateCallPriceUi: it ignores activeForUserFirstOrder, shows the stored
     * first-order price instead of the special price, and leaves the call button untouched.
     */
    fun updatePriceLabels() {
        val userId: String? = sharedPreferences!!.getString("user_id", "")
        val isFirstOrder = sharedPreferences!!.getBoolean("first_order", false)
        val astroPrice = sharedPreferences!!.getInt("first_order_price_live_call", 0)
        var askQuestionString = ""
        // A logged-in user without the first-order flag sees the regular price; visitors and
        // first-order users see the new-user label.
        if (userId != "" && (isFirstOrder != true)) {
            binding.tvUserType.setText(
                mContext!!.getString(R.string.request_call_at_text)
            )
            askQuestionString = paymentSymbol + liveActivity!!.getCallPrice().toInt()
            val spannable: Spannable =
                SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
            spannable.setSpan(RelativeSizeSpan(1.75f), 0, askQuestionString.length, 0) // set size
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvPrice.text = spannable
        } else {
            binding.tvUserType.text =
                mContext!!.getString(R.string.for_new_user_only_text)
            // When no first-order price is stored this falls back to the activity's call price,
            // converted with toString() rather than toInt().
            askQuestionString = paymentSymbol + if (astroPrice != 0) {
                    astroPrice.toString()
                } else liveActivity!!.getCallPrice().toString()
            val spannable: Spannable =
                SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
            spannable.setSpan(RelativeSizeSpan(1.75f), 0, askQuestionString.length, 0) // set size
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvPrice.text = spannable
        }
    }

    /**
     * Sets the price label, then the call button's visibility from the same three flags
     * updateVoiceCallQueue uses.
     */
    fun updateCallPriceUi() {
        val userId: String? = sharedPreferences!!.getString("user_id", "")
        val isFirstOrder = sharedPreferences!!.getBoolean("first_order", false)
        sharedPreferences!!.getInt("first_order_price_live_call", 0)
        val astroSpecialPrice = sharedPreferences!!.getInt("first_order_special_price", 0)
        var askQuestionString = ""


        // Example: a logged-in first-order user whose astrologer has activeForUserFirstOrder false
        // sees the regular price here, but the new-user label in updatePriceLabels.
        if (userId != "" && ((isFirstOrder != true) || !activeForUserFirstOrder)) {
            binding.tvUserType.setText(
                mContext!!.getString(R.string.request_call_at_text)
            )
            askQuestionString = paymentSymbol + liveActivity!!.getCallPrice().toInt()
            val spannable: Spannable =
                SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
            spannable.setSpan(RelativeSizeSpan(1.75f), 0, askQuestionString.length, 0) // set size
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvPrice.text = spannable
        } else {
            binding.tvUserType.text =
                mContext!!.getString(R.string.for_new_user_only_text)
            // The special price is shown when it is set; otherwise the call price is shown as an
            // Int.
            askQuestionString = paymentSymbol + if (astroSpecialPrice != 0) {
                astroSpecialPrice
            } else liveActivity!!.getCallPrice().toInt()
            val spannable: Spannable =
                SpannableString(askQuestionString + mContext!!.getString(R.string.coins_n_min_text))
            spannable.setSpan(RelativeSizeSpan(1.75f), 0, askQuestionString.length, 0) // set size
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, askQuestionString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvPrice.text = spannable
        }


        if (isRequestInitiated && !isMyRequestInitiated && !isUserBlocked) {
            binding.rlLiveCall.visible()

        } else {
            binding.rlLiveCall.invisible()

        }

    }

    /**
     * Does nothing while the gift sheet is open or the user is blocked.
     */
    fun shareLiveSession() {
        if (binding.clGiftBottomSheet.visibility == View.GONE && !isUserBlocked) {
            if (binding.clGiftBottomSheet.visibility == View.GONE) {
                liveActivity?.let {
                    Toast.makeText(
                        it,
                        "Something went wrong, Please try again after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The share is logged only while the fragment is attached, as a "share" event with
                // content_type and item_id through ApplicationClass and Singular; the app-event
                // copy also carries method "share".
                if (isAdded) {
                    val app = activity?.application as ApplicationClass
                    val eventArgs = Bundle()
                    eventArgs.putString("content_type", "live_session")
                    eventArgs.putString("item_id", astrologerID)
                    app.logEvent(eventArgs, "share")


                    val eventArgs2 = Bundle()
                    eventArgs2.putString("content_type", "live_session")
                    eventArgs2.putString("item_id", astrologerID)
                    eventArgs2.putString("method", "share")
                    app.logAppEvent(eventArgs2, "share")

                    val eventJson = JSONObject()
                    eventJson.put("content_type", "live_session")
                    eventJson.put("item_id", astrologerID)
                    Singular.eventJSON("share", eventJson)
                }
            }
        }
    }

    /**
     * Opens the recharge screen with an empty Intent.
     */
    fun openRecharge() {
        AppUtils.openRechargeScreen(requireContext(), Intent())
    }

    /**
     * Picture and id are re-read from preferences, so a login finished after onViewCreated is seen
     * here. Blocked users get nothing, users without an id go to login, and the sheet opens only
     * while the gift sheet is hidden.
     */
    fun openChatInput() {
        userPic = sharedPreferences?.getString("user_image", "").toString()
        myUserId = sharedPreferences?.getString("user_id", "").toString()
        if (!isUserBlocked) {
            if (myUserId.isEmpty()) {
                liveActivity?.openLogin()
            } else if (binding.clGiftBottomSheet.visibility == View.GONE) {
                inputDialogSheet = BottomSheetDialog(requireActivity(), R.style.NewDialog)
                inputDialogSheetBinding = ChatInputBinding.inflate(layoutInflater)
                inputDialogSheet?.setContentView(inputDialogSheetBinding.root)
                inputDialogSheet?.setCancelable(true)
                // Long-press and text selection are turned off on the input.
                inputDialogSheetBinding.chatInput.setOnLongClickListener(
                    MessageLongClickListener(2)
                )
                inputDialogSheetBinding.chatInput.customSelectionActionModeCallback =
                    WriteMessageActionModeCallback()
                inputDialogSheetBinding.chatInput.isLongClickable = false
                inputDialogSheetBinding.chatInput.setTextIsSelectable(false)
                inputDialogSheetBinding.chatFab.setOnClickListener(ClickDispatcher(this, 2))
                // Cancelling goes to CancelListener, and any dismissal drops the sheet reference
                // through clearInputSheet, so later null checks treat it as gone.
                inputDialogSheet?.setOnCancelListener(CancelListener(this))
                inputDialogSheet?.setOnDismissListener { clearInputSheet() }
                inputDialogSheet!!.show()
                inputDialogSheetBinding.chatInput.requestFocus()
                // The soft-input mode is set after show(), once the window exists, so the keyboard
                // opens for the focused input.
                inputDialogSheet!!.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                )
            }
        }
    }

    /**
     * Empty input shows a validation toast. Otherwise the first listed bad word is masked and
     * counted, and the message is pushed with the stored user name and the current follow and gift
     * flags. The input is then cleared and the sheet dismissed.
     */
    fun sendChatMessage() {
        // trim { it <= ' ' } strips spaces and control characters from both ends, but only for the
        // empty check; the words below come from the untrimmed text.
        val _message: String =
            inputDialogSheetBinding.chatInput.text.toString().trim { it <= ' ' }
        if (_message.isEmpty()) {
            showErrorToast(this.mContext?.getString(R.string.message_validation).toString())
        } else {
            inputDialogSheetBinding.chatInput.customSelectionActionModeCallback =
                WriteMessageActionModeCallback()
            inputDialogSheetBinding.chatInput.setOnLongClickListener(
                MessageLongClickListener(2)
            )
            // Splitting on single spaces keeps empty strings for repeated spaces, and each word is
            // trimmed only for the lookup.
            val words = ArrayList(inputDialogSheetBinding.chatInput.text.toString().split(" "))
            // Only the first abusive word is masked and counted per message
            for (i in 0 until words.size) {
                if (badWordsList.contains(words[i].trim())) {
                    words[i] = "******"
                    badWords()
                    break
                }
            }
            // Each word is prefixed with a space, so the sent text starts with one: "hi  there"
            // splits into "hi", "" and "there" and becomes " hi  there".
            var message = ""
            for (i in 0 until words.size) {
                message += " " + words[i]
            }

            // Only user_name is read; openChatInput requires a user id, so anyone sending here is
            // logged in.
            userName = sharedPreferences?.getString("user_name", "").toString()
            liveChatMessagesDbReference?.push()?.let {
            val msg = NewLiveChatMessage(
                message, DateFormatter.getCurrentDateTime(), myUserId, userPic,
                userName, isFollowingAstro, isSentGift
            )
            it.setValue(msg)
        }
            inputDialogSheetBinding.chatInput.setText("")
            inputDialogSheet?.dismiss()
        }
    }

    /**
     * The first and second offences show a warning. The third writes a block entry for this user
     * under the channel's blocked_users_list node, shows the blocked alert and resets the counter
     * to 0.
     */
    private fun badWords() {
        badWords++
        if (badWords in 1..2) {
            AppDialogs.showBadWordsWarning(
                activity as NewLiveActivity,
                getString(R.string.warning_text),
                getString(R.string.using_abusive_or_bad_warning_message)
            )
        }
        if (badWords == 3) {
            userName = sharedPreferences?.getString("user_name", "").toString()
            val user: MutableMap<String, String> = HashMap()
            user["user_id"] = myUserId
            user["user_name"] = userName
            user["user_photo"] = userPic
            user["user_block_time"] = DateFormatter.getCurrentDateTime().toString()
            // The entry holds id, name, photo and block time as strings and is keyed by user id,
            // so a repeat block overwrites the same child.
            liveBlockedUsersDbReference?.child(myUserId)?.setValue(user)
            AppDialogs.showBadWordsWarning(
                activity as NewLiveActivity,
                getString(R.string.alert_text),
                getString(R.string.blocked_from_sending_message)
            )
            badWords = 0
        }
    }
    /**
     * Reads the hearts node once through HeartCountListener; nothing happens while the gift sheet
     * is open or the user is blocked.
     */
    fun onHeartClick() {
        if (binding.clGiftBottomSheet.visibility == View.GONE && !isUserBlocked) {
            liveHeartsDbReference?.addListenerForSingleValueEvent(
                HeartCountListener(this)
            )
        }


    }

    /**
     * Scrolls to the last row, clears isListScroll and hides the new-messages label.
     */
    fun scrollToNewMessages() {
        isListScroll = false
        binding.rvLiveMessages.smoothScrollToPosition(chatMessagesListing.size - 1)
        binding.tvNewMessages.invisible()
    }

    /**
     * During a call, leaving goes through the activity's end-call button so that path runs.
     * Otherwise the timer is stopped and reset. A "free" session then starts MainActivity and
     * calls finishAffinity(), which also finishes the activities below it in the task; other
     * session types only finish.
     */
    fun markLeaveSession() {
        if (isCallGoingOn) {

            liveActivity?.binding?.ivEndCall?.performClick()
        } else {
            liveActivity?.stopTimer()
            liveActivity?.setElapsedSeconds(0)
            if (liveActivity?.getSessionType() == "free") {
                startActivity(Intent(liveActivity, MainActivity::class.java))
                liveActivity!!.finishAffinity()
            } else {
                liveActivity!!.finish()
            }
        }
    }

    /**
     * Places is initialized once per process, with a stored google_map_key preference taking
     * priority over the manifest key passed in. If initialization throws IllegalStateException,
     * the error is logged and no picker opens.
     */
    fun rIOnAddressItemClick(googleMapKey: String) {
        if (!Places.isInitialized()) {
            try {
                Places.initialize(
                    activity?.application as ApplicationClass,
                    sharedPreferences?.getString("google_map_key", googleMapKey).toString()
                )
                launchPlacesAutocomplete()
            } catch (e: IllegalStateException) {
                android.util.Log.d("PlaceAutoCompleteActivity", e.message.toString())
            }
        } else {
            launchPlacesAutocomplete()
        }
    }

    /**
     * Clears the selected gift id and hides the category pager before loading; GiftsCallback
     * receives the list. Without a network the no-internet dialog shows and no progress is
     * started.
     */
    fun fetchGiftsAndShowDialog() {
        giftId = ""
        binding.pagerProductCategory.invisible()
        if (NetworkState.isNetworkAvailable(context)) {
            liveActivity?.showProgress()
            RetrofitClient.createApi().giftsListing()
                .enqueue(GiftsCallback(this))
        } else {
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    /**
     * The callback adapter is cast to Function4 with Any? types to fit GiftBottomSheet's
     * parameter, and the wallet text passed is walletBalGiftBs.
     */
    fun showGiftsDialog(list: ArrayList<GiftsModel.Data?>) {
        GiftBottomSheet().show(
            requireActivity(), list, walletBalGiftBs, LiveChatCallbackAdapter(this) as Function4<Any?, Any?, Any?, Any?, Any?>,
            paymentSymbol, OptionSelectListener(this)
        )
    }

    /**
     * Rebuilds this.dbVoiceCallUsersList from the server list, keeping orders from the first one
     * whose id equals the order_no of the Firebase queue head onward. Each kept order advances the
     * Firebase cursor, capped at the last index, and marks this user's request when that entry's
     * user_id matches. Example: Firebase order_nos 101 and 102 with server ids 100, 101 and 102
     * keep 101 and 102. The argument must not be null, since ?.size!! throws NullPointerException.
     */
    fun updateVoiceCallQueue(dbVoiceCallUsersList: ArrayList<OrderData>?) {
            // The parameter shadows the field, so this. marks the stored list.
            this.dbVoiceCallUsersList.clear()
            firebaseVoiceCallUsersListPosition = 0
            // Comparisons use order_no converted with toInt(), which throws NumberFormatException
            // for non-numeric text; with an empty Firebase list nothing is kept.
            for (i in 0 until dbVoiceCallUsersList?.size!!) {
                if (sortedFirebaseVoiceCallUsersList.isNotEmpty() && (dbVoiceCallUsersList[i].id == sortedFirebaseVoiceCallUsersList[firebaseVoiceCallUsersListPosition].order_no?.toInt() ||
                    dbVoiceCallUsersListupdate)
                ) {
                    dbVoiceCallUsersListupdate = true
                    this.dbVoiceCallUsersList.add(dbVoiceCallUsersList[i])
                    if (sortedFirebaseVoiceCallUsersList[firebaseVoiceCallUsersListPosition].user_id
                            .equals(myUserId, false)
                    ) {
                        isMyCallRequestExist = true
                        isMyRequestInitiated = true
                    }
                    // Keeps the cursor on the last Firebase entry when there are more server
                    // orders than Firebase entries.
                    if (firebaseVoiceCallUsersListPosition <
                        sortedFirebaseVoiceCallUsersList
                            .size - 1
                    ) {
                        firebaseVoiceCallUsersListPosition = firebaseVoiceCallUsersListPosition + 1
                    }
                }
            }

            // The head of the Firebase queue being ACCEPTED means a call is live.
            // Both lists must be non-empty for their heads to be read.
            if (sortedFirebaseVoiceCallUsersList.isNotEmpty() && this.dbVoiceCallUsersList.isNotEmpty() &&
                sortedFirebaseVoiceCallUsersList[0].call_status
                    .equals("ACCEPTED", false)
            ) {
                // talkDuration is in seconds and is divided as an integer: 1500 gives 25 minutes,
                // 2400 gives 40 and is capped to 30, and 90 gives 1. An empty or "0" value gives 3
                // minutes.
                if (this.dbVoiceCallUsersList[0].talkDuration.isNotEmpty() && this.dbVoiceCallUsersList[0].talkDuration != "0"
                ) {
                    liveActivity!!.setMaxCallMinutes(this.dbVoiceCallUsersList[0].talkDuration.toInt()/60)
                    if (liveActivity!!.getMaxCallMinutes() > 30) {
                        liveActivity!!.setMaxCallMinutes(30)
                    }
                } else {

                    liveActivity!!.setMaxCallMinutes(3)

                }

                // Everything after the first "." is dropped before parsing, and the elapsed
                // seconds are clamped to 0 for start times in the future.
                val startTime =
                    this.dbVoiceCallUsersList[0].startTime
                if (startTime?.isNotEmpty() == true) {
                    val dateTime = startTime.split(".").toTypedArray()[0]
                    liveActivity!!.setElapsedSeconds(DateFormatter.getDateDiffInMilli(DateFormatter.getCurrentDateTime(),
                        DateFormatter.convertDateFormat(4, dateTime)) / 1000)
                    if (liveActivity!!.getElapsedSeconds() <= 0) {
                        liveActivity!!.setElapsedSeconds(0)
                    }
                }
                // Runs after the elapsed seconds are set, so the timer is stopped, the call views
                // are refreshed and the timer is started again with that value in place.
                liveActivity?.binding?.tvTimer?.visible()
                liveActivity?.stopTimer()
                liveActivity?.refreshCallViews()
                liveActivity?.startTimer()
            }


            // Same visibility rule as in updateCallPriceUi, applied after the flags above may have
            // changed.
            if (isRequestInitiated && !isMyRequestInitiated && !isUserBlocked) {
                binding.rlLiveCall.visible()
            } else {
                binding.rlLiveCall.invisible()
            }
            // Both adapters show the kept server orders. Above three Firebase entries the surplus
            // is shown as "+n", so five entries give "+2".
            if (sortedFirebaseVoiceCallUsersList.size >= 1) {
                liveActivity?.binding?.rlLiveCallUsers?.visible()
                liveActivity?.binding?.rvLiveCallUsers?.adapter =
                    VoiceCallUserAdapter(
                        liveActivity!!,
                        this.dbVoiceCallUsersList
                    )
            }
            if (sortedFirebaseVoiceCallUsersList.size > 3) {
                val count =
                    sortedFirebaseVoiceCallUsersList.size - 3
                liveActivity?.binding?.tvMore?.text =
                    "+$count"
                liveActivity?.binding?.tvMore?.visible()
                liveActivity?.binding?.rvLiveCallUsers?.adapter =
                    VoiceCallUserAdapter(
                        liveActivity!!,
                        this.dbVoiceCallUsersList
                    )
            }
            // Resetting the latch makes the next call match against the queue head again.
            dbVoiceCallUsersListupdate = false
    }

    /**
     * Cancels any pending order-list request, then sends getLiveOrdersList for this session to
     * ListOrderCallback; this happens only while the fragment is attached and a network is
     * available.
     */
    fun submitCallOrderOrCancel() {
        if (isAdded) {
            voiceCallApi?.cancel()
            if (NetworkState.isNetworkAvailable(liveActivity!!)) {
                voiceCallApi = RetrofitClient.createApi().getLiveOrdersList(liveStreamSessionId)
                voiceCallApi?.enqueue(ListOrderCallback(this))
            } else {
                showToast(mContext?.getString(R.string.no_internet_connection).toString())
            }
        }
    }

    /**
     * Called from the input sheet's dismiss listener; openChatInput builds a new sheet each time.
     */
    fun clearInputSheet() {
        inputDialogSheet = null
    }

    fun markSentGift() {
        isSentGift = true
    }

    /**
     * Read back through isCallGoingOn() and by markLeaveSession to choose between ending the call
     * and leaving.
     */
    fun setCallGoingOn(callGoingOn: Boolean) {
        isCallGoingOn = callGoingOn
    }

    fun dismissInputDialog() {
            inputDialogSheet?.dismiss()
    }

    /**
     * Zeroes and stops the activity's timer, hides the timer, mute and end-call views, then
     * refreshes the call views.
     */
    fun resetCallUi() {
        liveActivity?.setElapsedSeconds(0)
        liveActivity?.binding?.tvTimer?.gone()
        liveActivity?.binding?.ivMuteCall?.invisible()
        liveActivity?.binding?.ivEndCall?.invisible()
        liveActivity?.stopTimer()
        liveActivity?.refreshCallViews()
    }

    /**
     * Logs "live_call" with the user id through ApplicationClass's two loggers and its static
     * param logger, only while attached.
     */
    fun logLiveCallEvent() {
        if (isAdded) {
            val app = activity?.application as ApplicationClass
            val eventArgs = Bundle()
            eventArgs.putString("user_id", myUserId)
            app.logEvent(eventArgs, "live_call")
            app.logAppEvent(eventArgs, "live_call")
            ApplicationClass.logParamEvent("live_call", "user_id", myUserId)
        }
    }

    /**
     * Detaches the persistent listeners from the objects they were added to. With a null query the
     * call is skipped without evaluating the listener argument, so the !! on
     * liveVoiceCallEventListener runs only when voiceCallQuery is set. Any exception, such as an
     * unassigned lateinit listener, is caught and ignored.
     */
    fun resetTotalSecs() {
        try {
            liveSessionEndedDbReference?.removeEventListener(liveSessionEndedEventListener)
            messageQuery?.removeEventListener(liveChatMessagesChildEventListener)
            voiceCallQuery?.removeEventListener(liveVoiceCallEventListener!!)
            blockQuery?.removeEventListener(liveBlockedUsersEventListener)
            liveHeartsDbReference?.removeEventListener(liveHeartsEventListener)
            messagesLimitCountDbReference?.removeEventListener(messagesLimitCountListener)
            liveUsersCountDbReference?.removeEventListener(liveUsersCountEventListener)
            liveGiftsCountDbReference?.removeEventListener(liveGiftsCountEventListener)
            liveUserInfoDbReference?.removeEventListener(liveUserInfoEventListener)
            liveVoiceCallStatusDbReference?.removeEventListener(liveVoiceCallStatusEventListener)
            liveWhoSentGiftsDbReference?.removeEventListener(liveWhoSentGiftsEventListener)
            liveAllVoiceCallsEndDbReference?.removeEventListener(liveAllVoiceCallsEndEventListener)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Checks run in order: a gift must be selected, the wallet must be positive and at least the
     * gift's coin amount, and this user must have no call request of their own. Example: a wallet
     * of 50 with a 60-coin gift shows the insufficient-balance dialog. Each refusal hides the gift
     * sheet first.
     */
    fun validateGiftAndSend() {

        if(giftId.length == 0) {
            binding.clGiftBottomSheet.gone()
            AppDialogs.showOkDialog(
                activity as NewLiveActivity?, resources.getString(R.string.please_select_gift)
            )
        } else {
            if (walletAmt > 0.0 && walletAmt >= coinAmt)
            {
                if (!isMyRequestInitiated) sendGift()
                else
                {
                    binding.clGiftBottomSheet.gone()
                    DialogUtil.showNoGiftInLiveCallPopUp(
                        activity as NewLiveActivity?,
                        getString(R.string.cannot_send_while_call_in_live_session)
                    )
                }
            }
            else {
                binding.clGiftBottomSheet.gone()
                AppDialogs.showOkDialog(
                    activity as NewLiveActivity?, getString(R.string.insufficient_balance_msg))
            }
        }
    }

    /**
     * Sends the selected gift as a transaction: the receiver is the channel's astrologer id and
     * the sender is the stored user id, along with the session and gift ids. The token and country
     * name go with it, and GiftSendCallback handles the reply. The gift sheet is hidden and
     * progress shown before the request.
     */
    fun sendGift() {
        if (NetworkState.isNetworkAvailable(context)) {
            if (giftId.isNotEmpty()) {
                val map = WeakHashMap<String, String>()
                map["receivedByUserId"] = channelId
                map["sentByUserId"] = sharedPreferences!!.getString("user_id", "")
                map["liveStreamSessonId"] = liveStreamSessionId
                map["giftItemId"] = giftId
                val countryName = sharedPreferences!!.getString("country_name", "")
                liveActivity?.showProgress()

                binding.clGiftBottomSheet.gone()

                val client = RetrofitClient.createApi()
                val call =
                    client.liveTransactionDetails(
                        sharedPreferences!!.getString("token", ""),
                        map, countryName.toString()
                    )

                call.enqueue(GiftSendCallback(this))
            } else AppDialogs.showOkDialog(
                activity as NewLiveActivity?, getString(R.string.please_select_gift))
        } else {
            AppDialogs.showNoInternetDialog(context)
        }
    }

    /**
     * isSentGift is set before the messages are built, so the chat entry carries it. Three writes
     * follow: a count entry, a gift-animation entry with the coins as text, and an "is_sent_gift"
     * chat message. The selection is then cleared, so a new gift has to be chosen.
     */
    fun recordGiftSent(coins: Int, giftName: String, giftImage: String) {
        isSentGift = true
        userName = sharedPreferences?.getString("user_name", "").toString()

        liveGiftsCountDbReference?.push()?.setValue(LiveUserGiftCount(myUserId))
        liveWhoSentGiftsDbReference?.push()
            ?.setValue(
                NewLiveGiftAnimMessage(
                    myUserId,
                    userName, giftImage, giftName, coins.toString()
                )
            )
        liveChatMessagesDbReference?.push()?.let {
            val msg = NewLiveChatMessage(
                "is_sent_gift", DateFormatter.getCurrentDateTime(), myUserId, userPic, userName,
                isFollowingAstro, isSentGift
            )
            it.setValue(msg)
        }
        this.giftId = ""
        this.giftImage = ""
        this.giftName = ""
        coinAmt = 0

    }

    fun isCallGoingOn(): Boolean {
        return isCallGoingOn
    }

    fun getPaymentSymbol(): String {
        return paymentSymbol
    }

    fun getSharedPreferences(): SharedPreferenceUtil? {
        return sharedPreferences
    }

    fun getUserGenderCallOrder(): String? {
        return userGenderCallOrder
    }

    fun markFollowingAstro() {
        isFollowingAstro = true
    }

    /**
     * Only a follow is announced in chat; unfollowing just updates the flag used by later
     * messages.
     */
    fun updateFollowStatus(isFollowingAstro: Boolean) {
        this.isFollowingAstro = isFollowingAstro
        userName = sharedPreferences?.getString("user_name", "").toString()
        if (this.isFollowingAstro) {
            liveChatMessagesDbReference?.push()?.let {
                val msg = NewLiveChatMessage(
                    "type_is_follow_astro", DateFormatter.getCurrentDateTime(), myUserId, userPic,
                    userName, this.isFollowingAstro, isSentGift
                )
                it.setValue(msg)
            }
        }
    }

    /**
     * The banner changes only when the activity lists more than one live session; with one
     * session, or a null list counted as 1, nothing happens. showCallBanner follows the same rule.
     */
    fun hideCallBanner() {
        var queueSize = 1;
        queueSize = if (((liveActivity != null) && liveActivity?.getLiveSessions() != null)) liveActivity?.getLiveSessions()?.size ?: 1 else 1;
        if(queueSize > 1) {
            liveActivity?.setCallBannerVisible(false);
        }
    }

    fun showCallBanner() {
        var queueSize = 1;
        queueSize = if (((liveActivity != null) && liveActivity?.getLiveSessions() != null)) liveActivity?.getLiveSessions()?.size ?: 1 else 1;
        if(queueSize > 1) {
            liveActivity?.setCallBannerVisible(true);
        }
    }

    /**
     * Sends the details collected in the sheet, with this user, astrologer and session, to
     * requestOrderForCall, and OrderCallback handles the reply. Progress is shown only while the
     * activity is not finishing; without a network the no-internet dialog shows.
     */
    fun requestCallOrder() {
        if (NetworkState.isNetworkAvailable(liveActivity!!)) {
            if (!liveActivity!!.isFinishing) liveActivity!!.showProgress()
            val options = WeakHashMap<String, Any?>()
            options["userId"] = myUserId
            options["astrologerId"] = channelId
            options["liveSessionId"] = liveStreamSessionId
            options["name"] = userNameCallOrder
            options["gender"] = userGenderCallOrder
            options["birthDate"] = birthDateCallOrder
            options["birthTime"] = birthTimeCallOrder
            options["birthPlace"] = birthPlaceCallOrder
            options["reason"] = reasonCallOrder
            options["buildUpdated"] = "true"
            val countryName = sharedPreferences!!.getString("country_name", "")
            val apiInterface = RetrofitClient.createApi()
            val call =
                apiInterface.requestOrderForCall(sharedPreferences?.getString("token", "").toString(), options, countryName.toString())
            call.enqueue(OrderCallback(this))
        } else AppDialogs.showNoInternetDialog(liveActivity)
    }

    /**
     * Bills a finished call with the order id, the time consumed and whether the astrologer ended
     * it, sent as "true" or "false". fromSessionEnd and fromAutoEnd are not sent; they only reach
     * EndCallCallback along with the other values.
     */
    fun deductLiveOrderAmount(
        orderId: String, timeConsumed: Int, callEndByAstrologer: Boolean,
        fromSessionEnd: Boolean, fromAutoEnd: Boolean
    ) {
        if (NetworkState.isNetworkAvailable(liveActivity!!)) {
            val options = WeakHashMap<String, Any>()
            options["id"] = orderId
            options["timeConsumed"] = timeConsumed
            options["callEndByAstrologer"] = callEndByAstrologer.toString()
            options["buildUpdated"] = "true"
            val apiInterface = RetrofitClient.createApi()
            apiInterface.liveOrderDeductAmount(sharedPreferences?.getString("token", "").toString(), options)
                .enqueue(
                    EndCallCallback(
                        timeConsumed, this, orderId, fromAutoEnd, fromSessionEnd, callEndByAstrologer
                    )
                )
        } else {
            showToast(mContext?.getString(R.string.no_internet_connection).toString())
        }
    }

    /**
     * Bills only when this user is the head of the Firebase queue, using that entry's order_no and
     * the activity's consumed time. The spend is logged as "Live Call Order" right after the
     * request is queued, not after its reply.
     */
    fun endMyVoiceCall(callEndByAstrologer: Boolean, fromSessionEnd: Boolean, fromAutoEnd: Boolean) {
        if (sortedFirebaseVoiceCallUsersList.isNotEmpty() &&
            sortedFirebaseVoiceCallUsersList[0].user_id.toString() == myUserId
        ) {
            deductLiveOrderAmount(
                sortedFirebaseVoiceCallUsersList[0].order_no.toString(),
                liveActivity!!.getTimeConsumed(), callEndByAstrologer, fromSessionEnd, fromAutoEnd
            )
            logSpendVirtualCurrency("Live Call Order")
        }
    }

    /**
     * Logs spend_virtual_currency with user id and spend type through ApplicationClass and
     * Singular, only while attached.
     */
    fun logSpendVirtualCurrency(spendType: String) {
        if (isAdded) {
            val app = activity?.application as ApplicationClass
            val eventArgs = Bundle()
            eventArgs.putString("user_id", myUserId)
            eventArgs.putString("spend_type", spendType)
            app.logEvent(eventArgs, "spend_virtual_currency")
            app.logAppEvent(eventArgs, "spend_virtual_currency")
            val eventJson = JSONObject()
            eventJson.put("user_id", myUserId)
            eventJson.put("spend_type", spendType)
            Singular.eventJSON("spend_virtual_currency", eventJson)
        }
    }

    /**
     * Logged-out users go to login. A first-order user with activeForUserFirstOrder sees the
     * first-order alert and a second-order user the second one; all others get the gift list
     * directly. Both alerts lead to fetchGiftsAndShowDialog when the user proceeds.
     */
    fun checkOrderEligibility() {
        if (sharedPreferences?.getString("user_id", "") == null || sharedPreferences?.getString("user_id", "")?.length == 0
        ) {
            liveActivity?.openLogin()
        } else {
            if ((sharedPreferences?.getBoolean("first_order", false) == true) && activeForUserFirstOrder
            ) {
                showOrderAlertDialog(mContext, "firstOrder")
            } else if ((sharedPreferences?.getBoolean(
                    "second_order",
                    false
                ) == true) && activeForUserFirstOrder
            ) {
                showOrderAlertDialog(mContext, "secondOrder")
            } else {
                fetchGiftsAndShowDialog()
            }
        }
    }

    /**
     * Shows a long toast on the activity; empty messages or a detached fragment show nothing, and
     * any exception is ignored.
     */
    fun showToast(message: String) {
        try {
            if ((liveActivity != null) && isAdded && message.isNotEmpty()) Toast.makeText(
                liveActivity, message,
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Same guards as showToast, with a short duration.
     */
    fun showErrorToast(message: String) {
        try {
            if ((liveActivity != null) && isAdded && message.isNotEmpty()) Toast.makeText(
                liveActivity, message,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Streams heart-shaped particles over kvHeartAnim from a line just above its top edge.
     */
    fun showHeartsAnimation() {
        config = ParticleConfig()
        selectedColors[0] = Color.parseColor("#D02F0D")
        selectedColors[1] = Color.parseColor("#C13011")
        selectedColors[2] = Color.parseColor("#D02F0D")
        selectedColors[0] = Color.parseColor("#C13011")
        val particleSystem = nl.dionsegijn.konfetti.ParticleSystem(binding.kvHeartAnim)
        particleSystem.addColors(*selectedColors)
        // Two argument-less builder calls of the shrunk Konfetti had no counterpart in 1.3.2's
        // ParticleSystem and were dropped; the config's two speeds and time to live are set below.
        particleSystem.setSpeed(config.getMinSpeed(), config.getMaxSpeed())
        particleSystem.setTimeToLive(config.getTimeToLive())
        particleSystem.setFadeOutEnabled(false)
        particleSystem.addShapes(
            nl.dionsegijn.konfetti.models.Shape.DrawableShape(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart)!!, true
            )
        )
        // Both sizes are 40 dp; the second arguments give the particles masses of 4 and 6.
        particleSystem.addSizes(
            nl.dionsegijn.konfetti.models.Size(40, 4.0f),
            nl.dionsegijn.konfetti.models.Size(40, 6.0f)
        )
        // The emitter spans from 250 px left of the center to 5 px right of it at y -50: for a
        // width of 1000 that is x 250 to 505. Before layout the width is 0, giving -250 to 5.
        val minX = binding.kvHeartAnim.width / 2.0f - 250.0f
        particleSystem.setPosition(minX, binding.kvHeartAnim.width / 2.0f + 5.0f, -50.0f, -50.0f)
        // Two particles per second for 1000 ms.
        particleSystem.streamFor(2, 1000L)
    }

    /**
     * Holds the chosen gift for validateGiftAndSend and sendGift; recordGiftSent clears all four
     * values, and fetchGiftsAndShowDialog clears the id.
     */
    fun setGiftDetails(coinAmt:Int, giftId: String, giftName: String, giftImage: String) {
        this.giftId = giftId
        this.giftImage = giftImage
        this.giftName = giftName
        this.coinAmt = coinAmt
    }
    fun setUserGenderCallOrder(userGenderCallOrder: String) {
        this.userGenderCallOrder = userGenderCallOrder
    }
    fun setReasonCallOrder(reasonCallOrder: String) {
        this.reasonCallOrder = reasonCallOrder
    }
    /**
     * monthOfYear is zero-based, since 1 is added. The month is zero-padded and the day is not:
     * (1990, 2, 5) gives "5-03-1990".
     */
    fun updateBirthDateField(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val displayDate = "" + dayOfMonth + "-" + (if (monthOfYear + 1 >= 10) monthOfYear + 1 else "0" + (monthOfYear + 1)) + "-" + year
        birthDateCallOrder =  displayDate
        detailsDialogBinding.birthdateeField.setText(birthDateCallOrder)
    }
    /**
     * Formatting is left to AppUtils.formatTimeOfDay; the result is both stored for the order and
     * shown in the field.
     */
    fun setBirthTime(hourOfDay: Int, minute: Int) {
        birthTimeCallOrder = AppUtils.formatTimeOfDay(hourOfDay, minute)
        detailsDialogBinding.timeField.setText(birthTimeCallOrder)
    }

    /**
     * Dismisses the input sheet so it does not outlive the view, drops its reference and detaches
     * the listeners before the view is destroyed.
     */
    override fun onDestroyView() {
        if(inputDialogSheet != null && inputDialogSheet!!.isShowing) {
            inputDialogSheet!!.dismiss();
        }

        inputDialogSheet = null;

        resetTotalSecs();

        super.onDestroyView()
    }




}
