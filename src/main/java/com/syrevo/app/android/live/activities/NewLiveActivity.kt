/*
 * Runs the screen where the user watches an astrologer's live RTC session. onCreate reads the
 * session data and astrologer details from the launching intent, joins the channel with the
 * session token, and places NewChatFragment in the chat area; several methods later look that
 * fragment up again to keep follow state, calls and the user's login in step. Retrofit calls keep
 * a few values in shared preferences and in fields: wallet balance first, then astrologer details,
 * which set isFollowed. Follow, report and viewer-list requests follow the same pattern. RTC
 * callbacks from the base class add or remove video surfaces and fill in stats. A java.util.Timer
 * counts the in-live voice call on a background thread, posts the time to the UI thread and stops
 * itself once the allowed talk time is reached.
 */
package com.syrevo.app.android.live.activities

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LoginActivity
import com.syrevo.app.android.adapter.UserPicsAdapter
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.live.Constants
import com.syrevo.app.android.live.fragment.NewChatFragment
import com.syrevo.app.android.live.fragment.UserListBottomSheet
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.liveAgora.pojo.UsersData
import com.syrevo.app.android.live.stats.LocalStatsData
import com.syrevo.app.android.live.stats.RemoteStatsData
import com.syrevo.app.android.live.ui.VideoGridContainer
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.liveAgora.pojo.LiveUsersResponse
import com.syrevo.app.android.model.LiveReportModel
import com.syrevo.app.android.model.UnauthorizedModel
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.Constants.ARG_USER_LIST
import com.syrevo.app.android.utilities.Constants.URL_TO_PAYMENT
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImgProfile
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.voice.ui.VoiceFragment

import de.hdodenhof.circleimageview.CircleImageView

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.video.VideoEncoderConfiguration

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewLiveActivity : RtcBaseActivity() {

    /**
     * Request code for the login screen opened by openLiveLoginActivity; onActivityResult checks
     * only the result code and the KEY_SUCCESS_LOGIN extra, not this value.
     */
    private val OPEN_LIVE_LOGIN_REQUEST = 1001
    /* Live Report */
    lateinit var reportDialog : BottomSheetDialog
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /* variables */
    lateinit var sharedPreferenceUtil : SharedPreferenceUtil
    /**
     * Set to this activity in onCreate; initUserIcon, astroDetailpopup and showUserPic use it, so
     * they must not run before onCreate has assigned it.
     */
    var context: Context? = null
    var app: ApplicationClass? = null
    /**
     * A cancelled java.util.Timer cannot schedule again, so initCallTimer builds a new Timer and a
     * new task after every stopCallTimer.
     */
    private var callTimer: Timer? = null
    var usersDataList: ArrayList<UsersData>?=null
    private var mVideoGridContainer: VideoGridContainer? = null
    /**
     * Picked in initData from ApplicationClass's video index; onLocalVideoStats reports this
     * configured width and height rather than a measured size.
     */
    private var mVideoDimension: VideoEncoderConfiguration.VideoDimensions? = null
    /**
     * Each startProgressDialog builds a new Dialog and stores it here, so stopProgressDialog acts
     * on the most recently created one.
     */
    var progressDialog: Dialog? = null
    /**
     * Built anew on each LoginDialog call, which reportLive uses to show a failed report.
     */
    lateinit var success_failure_Dialog: Dialog
    lateinit var loginDialog: BottomSheetDialog

    /* Live User Name */
    var live_list_container: ConstraintLayout? = null
    var live_like: ImageView? = null
    var live_room_broadcaster_uid: TextView? = null

    /* Others variable */
    var rlTimer: RelativeLayout? = null
    var rlLiveCallUsers: RelativeLayout? = null
    var rvListOfVoiceUsers: RecyclerView? = null
    var rlEndCall: RelativeLayout? = null
    var ivMuteCall: ImageView? = null
    var tvTimer: TextView? = null
    var tvMore: TextView? = null
    var rlCountor: RelativeLayout? = null
    var tvEndByAstro: TextView? = null
    // The other side of the running voice call; the chat fragment clears it when the call ends.
    var otherUidCall = ""
    // "Video" while only watching, "Audio" while this user is on a voice call with the astrologer.
    private var callType = "Video"
    private var agoraSessionId: String? = null
    private var userId: String? = null

    /* Call Variable */
    private var callTimerListener: CallTimerListener? = null
    /**
     * Added to the tick count in getCallTime, so a nonzero value moves the shown time forward;
     * nothing in this class changes it from 0.
     */
    var currentCallMillis: Long = 0
    /**
     * Incremented once per formatted tick in getCallTime and reset to 0 by stopCallTimer.
     */
    var totalSecs = 0
    private var callTimerTask: CallTimerTask? = null

    /**
     * Starts from the intent's astrologer details, is replaced by the astrologerDetails response
     * and by a successful follow or unfollow; it decides whether the top heart shows and which
     * leave popup onLeaveClicked opens.
     */
    var isFollowed = false
    /**
     * True when a follow starts from the top heart or the details popup, where the activity stays
     * open; followNLeave sets it false, and then the finished follow request closes the session
     * whether it succeeded or failed.
     */
    var isFromTop = false
    /**
     * The astrologer details popup last opened; a successful follow change dismisses it if it is
     * still showing.
     */
    private var mDialogE: Dialog?= null
    /**
     * Follow button of the details popup, null until that popup is first opened; responses keep
     * updating its text even after the popup is closed.
     */
    private var btnFollow: TextView? = null
    /**
     * Session data from the "pojo_data" extra: astrologer id and token, session id, name, image
     * and deep-link type.
     */
    private var tokenList: Data?=null

    /**
     * Lets the viewer-list tap open UserListBottomSheet once; it is set false on the first sheet
     * and no code in this class sets it back to true.
     */
    var update = true

    /**
     * Set by onResume and onPause and exposed to subclasses; isLiveRunning turns false when the
     * user leaves or the astrologer ends the session.
     */
    protected var isOnBackground = false
    protected var isLiveRunning = true

    /**
     * Call clock in milliseconds. Each timer tick adds 1000, and null means no call is being
     * timed: stopCallTimer sets null, getCallTime then returns "" and plus on null stays null.
     * From null, startCallTimer sets 1000 and the first tick makes 2000, shown as "00:02".
     */
    private var callTime: Long? = 0
    /**
     * String form of the session's astrologer id, sent with every walletBalance request; initUI
     * stores the same id in userId.
     */
    var astroId = ""

    var agoraVoiceCallToken = ""
    /**
     * Defaults used unless the astrologer details say a voice call is offered on live;
     * talkDurationInLive is in minutes and is compared with the call's minute count in
     * getCallTime.
     */
    var callRateInLive = 49.0
    var talkDurationInLive = 3

    var astroData: AstrologerDetailsModel.Data? = null

    /**
     * Order matters here: the intent is parsed and the channel joined before views are looked up,
     * the chat fragment is added in initUI, and the wallet fetch runs only for a logged-in user.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_room)
        app = application as ApplicationClass
        context = this
        sharedPreferenceUtil = SharedPreferenceUtil(this)

        if (intent != null && intent.extras != null) {
            // The astrologer details extra is optional; when present it must carry a non-null
            // followed, and callRateInLive and talkDurationInLive must be non-null whenever
            // voiceCallServiceOnLive is true, since those values are unwrapped with !!.
            if (intent?.extras?.get("key_astro_details") != null){
                astroData = intent?.extras?.get("key_astro_details") as? AstrologerDetailsModel.Data
                isFollowed = astroData?.followed!!
                if (astroData != null && astroData!!.voiceCallServiceOnLive) {
                    callRateInLive = astroData?.callRateInLive!!
                    talkDurationInLive = astroData?.talkDurationInLive!!
                }
            }
            // Without session data there is nothing to join. super.onBackPressed is used because
            // the overridden onBackPressed clicks the leave button, whose flow needs the chat
            // fragment that is not added yet.
            if (intent?.extras?.get("pojo_data") == null){
                super.onBackPressed()
                return
            }
            tokenList = intent?.extras?.getSerializable("pojo_data") as? Data
            astroId = tokenList!!.astrologerId.toString()
            // The astrologer's RTC token from the session data goes to the base class's
            // joinChannel; astrologerId and astrologerAgoraToken must be non-null here.
            joinChannel(tokenList?.astrologerAgoraToken!!)
            if (tokenList == null) {
                super.onBackPressed()
                return
            }
        }

        live_like = findViewById<ImageView>(R.id.live_like)
        tvTimer = findViewById(R.id.tvTimer)
        tvMore = findViewById(R.id.tvMore)
        rlTimer = findViewById(R.id.rlTimer)
        rlLiveCallUsers =  findViewById(R.id.rlLiveCallUsers)
        rvListOfVoiceUsers =  findViewById(R.id.rvListOfVoiceUsers)
        rlEndCall =  findViewById(R.id.rlEndCall)
        ivMuteCall =  findViewById(R.id.ivMuteCall)
        rlCountor = findViewById(R.id.rlCountor)
        tvEndByAstro = findViewById(R.id.tvEndByAstro)

        // initCallTimer runs before anything can call startCallTimer, so a Timer and task already
        // exist when a voice call connects.
        initCallTimer()
        initUI()
        initData()

        // Marks this screen as the current one in shared preferences; onDestroy writes an empty
        // string back.
        sharedPreferenceUtil.setString("current_activity", "live_activity")
        sharedPreferenceUtil.save()

        // These views are used later by getTotalUsersCount, getGiftCount and otherUserAnim, so
        // they must be looked up before those are called.
        total_users = findViewById<TextView>(R.id.total_users)
        fire_count = findViewById<TextView>(R.id.fire_count)
        rlAnim = findViewById<RelativeLayout>(R.id.rlAnim)
        message_user = findViewById<TextView>(R.id.message_user)
        ivGiftPic = findViewById<ImageView>(R.id.ivGiftPic)
        tvGiftName = findViewById<TextView>(R.id.tvGiftName)
        coin_count = findViewById<TextView>(R.id.coin_count)

        sharedPreferenceUtil.setString("current_activity", "live_activity")
        sharedPreferenceUtil.save()

        // An empty user_id means a guest; only a logged-in user gets the wallet fetch, which then
        // chains into astrologerDetails.
        if (sharedPreferenceUtil.getString("user_id", "") != ""){
            walletBalance()
        }

        // The top heart can only follow, never unfollow; isFromTop keeps the activity open when
        // the response arrives.
        live_like?.setOnClickListener {
            isFromTop = true
            followAstro() }

        val live_name_space_layout = findViewById<RelativeLayout>(R.id.live_name_space_layout)!!
        // Tapping the astrologer's name area opens the details popup with the follow button.
        live_name_space_layout.setOnClickListener {
            astroDetailpopup()
        }

        setCallTimerCallback(CallTimerCallback())
    }

    /* LIVE CALL TIMER */
    fun initCallTimer(){
        // A fresh Timer and a fresh task, because a TimerTask that has been scheduled or cancelled
        // cannot be scheduled again.
        callTimer = Timer()
        callTimerTask = CallTimerTask()
        setCallTimerCallback(CallTimerCallback())
    }

    /**
     * The client role comes from the "key_client_role" extra and defaults to audience; only a
     * broadcaster role publishes a local surface through startBroadcast.
     */
    private fun initUI() {
        val role = intent.getIntExtra(
            "key_client_role",
            io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE
        )
        val isBroadcaster = role == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
        initUserIcon()

        live_room_broadcaster_uid = findViewById<TextView>(R.id.live_room_broadcaster_uid)
        if (tokenList?.astrogyanName != null){
            live_room_broadcaster_uid!!.text = tokenList?.astrogyanName
        }

        if(tokenList?.liveStreamSessonId != null){
            agoraSessionId = tokenList?.liveStreamSessonId
        }
        // Holds the astrologer id, not the logged-in user's id; it becomes followingUserId in
        // astrologerFollow and the first argument of the viewer-list request.
        userId = tokenList?.astrologerId.toString()
        live_list_container = findViewById<ConstraintLayout>(R.id.live_list_container)
        mVideoGridContainer = findViewById<VideoGridContainer>(R.id.live_video_grid_layout)
        mVideoGridContainer!!.setStatsManager(statsManager())
        rtcEngine().setClientRole(role)
        rtcEngine().setAudioProfile(3, 1)

        if (isBroadcaster) startBroadcast()
        // The heart shows only to a logged-in user who does not already follow the astrologer.
        if (sharedPreferenceUtil.getString("user_id", "") != "" && !isFollowed)
            live_like!!.visibility = View.VISIBLE
        else
            live_like!!.visibility = View.GONE

        agoraVoiceCallToken = sharedPreferenceUtil.getString("agora_voice_call_token", "")!!

        // Tapping the viewer area asks the server for this session's users; userId and
        // agoraSessionId are unwrapped with !!, so the session data must include
        // liveStreamSessonId.
        live_list_container!!.setOnClickListener {

            startProgressDialog()

            val retrofitInterface = RetrofitClient.getClient
            val token = sharedPreferenceUtil.getString("token","").toString()
            retrofitInterface.getGiftsDetail(userId!!, agoraSessionId!!).enqueue(object : Callback<LiveUsersResponse> {
                override fun onResponse(
                    call: Call<LiveUsersResponse>, response: Response<LiveUsersResponse>
                ) {
                    stopProgressDialog()

                    // Same status handling as the other requests here: 401 with error
                    // "Unauthorized" opens the auth-failed dialog with true, 502 opens it with
                    // false and a generic error, and only 200 reads the body.
                    if (response.code() == 401) {
                        val error: UnauthorizedModel = ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString())
                        if (error.error == "Unauthorized") {
                            DialogBoxError.AuthFailedDialog(this@NewLiveActivity, true, getString(R.string.unauthorized))
                        }
                    } else if (response.code() == 502) {
                        stopProgressDialog()
                        DialogBoxError.AuthFailedDialog(this@NewLiveActivity, false, getString(R.string.error_occurred))
                    } else if (response.code() == 200) {
                        stopProgressDialog()
                        if (response.body()!!.success == "true") {
                            val giftDetailsList = response.body()!!.usersData
                            // An empty list opens nothing, and the sheet appears only while update
                            // is still true.
                            if (giftDetailsList.isNotEmpty()) {
                                if(update)
                                {
                                    update = false
                                    val bundle = Bundle()
                                    // The list is copied into an ArrayList, which is Serializable,
                                    // so it can go into the Bundle.
                                    bundle.putSerializable(ARG_USER_LIST, ArrayList(giftDetailsList))
                                    val chatFragment = UserListBottomSheet()
                                    chatFragment.arguments = bundle
                                    UserListBottomSheet.commitFragment(chatFragment, supportFragmentManager, URL_TO_PAYMENT, false)
                                }
                            }

                        } else {
                            // On a 200 whose success is not "true", the server's message is shown
                            // instead of a sheet.
                            Toast.makeText(this@NewLiveActivity, response.body()!!.message, Toast.LENGTH_LONG).show()
                        }

                    }
                }

                override fun onFailure(call: Call<LiveUsersResponse>, t: Throwable) {
                    stopProgressDialog()
                    Toast.makeText(this@NewLiveActivity, getString(R.string.error_occurred), Toast.LENGTH_LONG).show()
                }

            })
        }

        // The chat fragment goes into R.id.chat_layout with the same session data; every later
        // findFragmentById(R.id.chat_layout) relies on this container id.
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val chat = NewChatFragment()
        if(tokenList != null){
            val bundle = Bundle()
            bundle.putSerializable("pojo_data",tokenList)
            chat.arguments = bundle
        }
        fragmentTransaction.replace(R.id.chat_layout, chat)
        fragmentTransaction.commit()
    }

    /**
     * The icon is loaded only for a non-null, non-empty astroImageUrl; otherwise the layout's own
     * image stays.
     */
    private fun initUserIcon() {
        if(tokenList?.astroImageUrl != null){
            val iconView = findViewById<ImageView>(R.id.live_name_board_icon)!!
            val url = tokenList?.astroImageUrl

            if ((url ?: "") != "") {
                iconView.loadImg(url!!, context!!)
            }
        }
    }


    private fun toastShow(msg:String) {
        Toast.makeText(
            this@NewLiveActivity,
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    // Picks the video dimension index from the current network type
    private fun initData() {
        // Each network type string maps to an index into Constants.VIDEO_DIMENSIONS: for example
        // "network_type_gprs" gives index 3 and VIDEO_DIMENSIONS[3]. "rtt" and "edge" share index
        // 2, and a type matching none of these leaves the stored index as it was.
        ConnectivityUtil.isInternetConnectionIsFast(this)
        if (ConnectivityUtil.isNetworkType() == "network_type_iden") {
            ApplicationClass.setVidIndex(0)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_poor") {
            ApplicationClass.setVidIndex(1)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_rtt") {
            ApplicationClass.setVidIndex(2)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_edge") {
            ApplicationClass.setVidIndex(2)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_gprs") {
            ApplicationClass.setVidIndex(3)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_evdo") {
            ApplicationClass.setVidIndex(4)
        } else if (ConnectivityUtil.isNetworkType() == "network_type_evdo_600_kbps") {
            ApplicationClass.setVidIndex(5)
        }

        mVideoDimension = Constants.VIDEO_DIMENSIONS[ApplicationClass.getVidIndex()]
    }

    /**
     * Back is routed through the leave button's click, so it runs the same popups as tapping that
     * button instead of closing at once.
     */
    override fun onBackPressed() {
        val btn_leave = findViewById<ImageView>(R.id.live_leave)!!
        btn_leave.performClick()
        return
    }

    /**
     * Grows the top bar by the status bar height and pads its top by the same amount, so its
     * content sits below the status bar: a 56 px bar under a 24 px status bar becomes 80 px tall
     * with 24 px of top padding.
     */
    override fun onGlobalLayoutCompleted() {
        val topLayout = findViewById<RelativeLayout>(R.id.live_room_top_layout)!!
        val params = topLayout.layoutParams as RelativeLayout.LayoutParams
        params.height = mStatusBarHeight + topLayout.measuredHeight
        topLayout.layoutParams = params
        topLayout.setPadding(0, mStatusBarHeight, 0, 0)
    }

    /**
     * The local camera is always added under uid 0, the key the local stats callbacks also use.
     */
    private fun startBroadcast() {
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER)
        val surface = prepareRtcVideo(0, true)
        mVideoGridContainer!!.addUserVideoSurface(0, surface, true)
    }

    /**
     * RTC engine callbacks arrive off the main thread, so video view changes are posted with
     * runOnUiThread.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        runOnUiThread { removeRemoteUser(uid) }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        runOnUiThread { renderRemoteUser(uid) }
    }

    private fun renderRemoteUser(uid: Int) {
        val surface = prepareRtcVideo(uid, false)
        mVideoGridContainer!!.addUserVideoSurface(uid, surface, false)
    }

    private fun removeRemoteUser(uid: Int) {
        removeRtcVideo(uid, false)
        mVideoGridContainer!!.removeUserVideo(uid, false)
    }

    /**
     * Local stats live under uid 0 and are unwrapped with !!, so when stats are enabled the stats
     * manager must already hold an entry for 0.
     */
    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats) {
        if (!statsManager().isEnabled()) return
        val data = statsManager().getStatsData(0) as LocalStatsData?
        data!!.setWidth(mVideoDimension!!.width)
        data.setHeight(mVideoDimension!!.height)
        data.setFramerate(stats.sentFrameRate)
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        if (!statsManager().isEnabled()) return
        val data = statsManager().getStatsData(0) as LocalStatsData?
        data!!.setLastMileDelay(stats.lastmileDelay)
        data.setVideoSendBitrate(stats.txVideoKBitRate)
        data.setVideoRecvBitrate(stats.rxVideoKBitRate)
        data.setAudioSendBitrate(stats.txAudioKBitRate)
        data.setAudioRecvBitrate(stats.rxAudioKBitRate)
        data.setCpuApp(stats.cpuAppUsage)
        data.setCpuTotal(stats.cpuTotalUsage)
        data.setSendLoss(stats.txPacketLossRate)
        data.setRecvLoss(stats.rxPacketLossRate)
    }

    /**
     * getStatsData can return null for a uid it does not track, so quality values are set through
     * safe calls.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        if (!statsManager().isEnabled()) return
        val data = statsManager().getStatsData(uid)
        data?.setSendQuality(statsManager().qualityToString(txQuality))
        data?.setRecvQuality(statsManager().qualityToString(rxQuality))
    }

    /**
     * Remote stats are unwrapped with !!, so an enabled stats manager must already have an entry
     * for every uid whose stats arrive.
     */
    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats) {
        if (!statsManager().isEnabled()) return
        val data = statsManager().getStatsData(stats.uid) as RemoteStatsData?
        data!!.setWidth(stats.width)
        data.setHeight(stats.height)
        data.setFramerate(stats.rendererOutputFrameRate)
        data.setVideoDelay(stats.delay)
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats) {
        if (!statsManager().isEnabled()) return
        val data = statsManager().getStatsData(stats.uid) as RemoteStatsData?
        data!!.setAudioNetDelay(stats.networkTransportDelay)
        data.setAudioNetJitter(stats.jitterBufferDelay)
        data.setAudioLoss(stats.audioLossRate)
        data.setAudioQuality(statsManager().qualityToString(stats.quality))
    }

    /**
     * Stats data is cleared before the activity finishes, on every path that calls finish.
     */
    override fun finish() {
        statsManager().clearAllData()
        super.finish()
    }

    /**
     * Guests and users who already follow get endAndLeavePopUp; a logged-in user who does not
     * follow gets endLiveSessionPopUp. Nothing happens if the chat container holds another
     * fragment.
     */
    fun onLeaveClicked(view: android.view.View) {
        val chat = supportFragmentManager
            .findFragmentById(R.id.chat_layout)
        if (chat is NewChatFragment) {
            // Get user id, show the follow popup for logged in only
            val user = sharedPreferenceUtil.getString("user_id", "")
            if(user!!.isBlank()){
                chat.endAndLeavePopUp()
            }else{
                if(isFollowed){
                    chat.endAndLeavePopUp()
                }else{
                    chat.endLiveSessionPopUp()
                }
            }
        }

    }

    /**
     * The chat fragment first deals with any call still running, then the activity finishes; each
     * deep-link branch finishes the same way.
     */
    fun confirmEndSession() {
        val chat = supportFragmentManager
            .findFragmentById(R.id.chat_layout)
        if (chat is NewChatFragment) {
            chat.ifCallRunningButUserLeaveSession()
        }


        isLiveRunning = false

        if (tokenList?.typeDeepLink != null){
            if (tokenList?.typeDeepLink == "from_deep_linking") {
                finish()
            }else{
                finish()
            }
        }else{
            finish()
        }
    }

    /**
     * Does nothing while the activity is finishing, so a late end notice does not open a popup
     * over a closing screen.
     */
    fun confirmEndAstroSession() {
        if (!isFinishing) {
            isLiveRunning = false
            DialogBoxError.showEndSessionPopUp(this@NewLiveActivity)
        }
    }

    fun followAstro() {
        astrologerFollow("follow")
    }

    /**
     * With isFromTop false, the follow response ends the call and finishes the activity whether
     * the request succeeds or fails.
     */
    fun followNLeave() {
        isFromTop = false
        isLiveRunning = false
        astrologerFollow("follow")
    }

    /**
     * The action string ("follow" or "unfollow") goes to the request with the logged-in user's id
     * and the astrologer id; the progress dialog started here is stopped in both callbacks.
     */
    private fun astrologerFollow(followUnfollow: String) {
        startProgressDialog()

        val body = WeakHashMap<String, String?>()
        val userId1 = sharedPreferenceUtil.getString(
            "user_id",
            "")
        body["userId"] = userId1!!
        body["followingUserId"] = userId

        val retrofitInterface = RetrofitClient.getClient
        retrofitInterface.follow_unfollow(
            sharedPreferenceUtil.getString("token", "").toString(),
            followUnfollow,
            body
        )
            .enqueue(object : Callback<FollowUnfollowModel> {
                override fun onResponse(
                    call: Call<FollowUnfollowModel>,
                    response: Response<FollowUnfollowModel>
                ) {
                    stopProgressDialog()

                    Log.e("Response", response.body().toString())
                    Log.e("Response", response.errorBody().toString())

                    if (response.code() == 401) {
                        val error: UnauthorizedModel = ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString())
                        stopProgressDialog()
                        if (error.error == "Unauthorized") {
                            DialogBoxError.AuthFailedDialog(this@NewLiveActivity,true,getString(R.string.unauthorized))
                        }
                    }
                    else if (response.code() == 502) {
                        stopProgressDialog()

                        DialogBoxError.AuthFailedDialog(this@NewLiveActivity,false,getString(R.string.error_occurred))
                    }
                    else if (response.code() == 200) {

                        if (response.body() != null) {
                            if (response.body()!!.success == "true") {
                                // The new state comes from the requested action: a successful
                                // "unfollow" makes isFollowed false, shows the heart again and
                                // sets the popup button back to the follow text.
                                isFollowed = followUnfollow == "follow"
                                if (!isFollowed)
                                    live_like!!.visible()
                                else
                                    live_like!!.gone()
                                val fragment = supportFragmentManager
                                    .findFragmentById(R.id.chat_layout)
                                // The chat fragment learns the new state too; userFollowAstro runs
                                // only after a follow, checkFollowUnfollow runs for both actions.
                                val chat = fragment as? NewChatFragment
                                if (chat != null) {
                                    if (isFollowed) {
                                        chat.userFollowAstro()
                                    }
                                    chat.checkFollowUnfollow(isFollowed)
                                }
                                // Change texts
                                if (btnFollow != null) {
                                    btnFollow?.setText(
                                        if (!isFollowed) getResources().getString(
                                            R.string.follow
                                        ) else getResources().getString(
                                            R.string.unfollow
                                        )
                                    )
                                }

                                if (mDialogE != null && mDialogE!!.isShowing) {
                                    mDialogE?.dismiss()
                                }

                                // Only a follow started by followNLeave closes the session here;
                                // follows from the heart or the popup keep the user in the live.
                                if (!isFromTop){
                                    if (chat != null) {
                                        chat.ifCallRunningButUserLeaveSession()
                                    }
                                    finish()
                                }

                            }
                            // Runs for every 200 with a body, so the server's message is shown
                            // even when success is not "true".
                            Toast.makeText(this@NewLiveActivity, response.body()!!.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<FollowUnfollowModel>, t: Throwable) {
                    Log.e("Response", t.message.toString())
                    stopProgressDialog()
                    // A failed follow-and-leave still leaves, so the user is not kept in a session
                    // they asked to quit.
                    if (!isFromTop) {
                        val chat = supportFragmentManager.findFragmentById(R.id.chat_layout) as? NewChatFragment
                        chat?.ifCallRunningButUserLeaveSession()
                        finish()
                    }
                }

            })
    }

    /**
     * Builds a fresh report sheet on each call with four options; a tap stores that option's
     * message in report_msg and highlights it. Without a connection it shows the no-internet
     * dialog instead.
     */
    fun reportBottomSheet(context: Context) {
        if (ConnectivityUtil.checkInternetConnection(context)) {
            reportDialog = BottomSheetDialog(context)
            reportDialog.setContentView(R.layout.bottom_sheet_report)

            var report_msg = ""
            val colorSelect = ContextCompat.getColor(context, R.color.black)
            val colorDefault = ContextCompat.getColor(context, R.color.white)

            reportDialog.findViewById<TextView>(R.id.text_issueone)?.setOnClickListener { v ->

                report_msg = getString(R.string.report_message_first)

                // The tapped option gets the grey background and the colorDefault text color; the
                // other three go back to white backgrounds with colorSelect text.
                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setBackgroundResource(R.drawable.rounded_solid_grey_new)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setBackgroundResource(R.drawable.rounded_solid_white)

                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setTextColor(colorDefault)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setTextColor(colorSelect)

            }

            reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setOnClickListener { v ->
                report_msg = getString(R.string.report_message_two)

                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setBackgroundResource(R.drawable.rounded_solid_grey_new)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setBackgroundResource(R.drawable.rounded_solid_white)

                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setTextColor(colorDefault)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setTextColor(colorSelect)
            }

            reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setOnClickListener { v ->
                report_msg = getString(R.string.report_message_three)

                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setBackgroundResource(R.drawable.rounded_solid_grey_new)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setBackgroundResource(R.drawable.rounded_solid_white)

                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setTextColor(colorDefault)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setTextColor(colorSelect)
            }

            reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setOnClickListener { v ->
                report_msg = getString(R.string.report_message_four)

                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setBackgroundResource(R.drawable.rounded_solid_white)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setBackgroundResource(R.drawable.rounded_solid_grey_new)

                reportDialog.findViewById<TextView>(R.id.text_issueone)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuetwo)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuethree)?.setTextColor(colorSelect)
                reportDialog.findViewById<TextView>(R.id.text_issuefour)?.setTextColor(colorDefault)
            }

            reportDialog.findViewById<TextView>(R.id.report_button)?.setOnClickListener { v ->

                if (report_msg == "") {

                    Toast.makeText(context, getString(R.string.report_select_validation), Toast.LENGTH_LONG).show()

            } else {
                    // The sheet is dismissed right after sending; the 200 branch of reportLive
                    // checks isShowing, so a second dismiss is skipped.
                    reportLive(report_msg)
                    reportDialog.dismiss()
                }
            }

            reportDialog.show()

        } else {
            DialogBoxError.noInternetDialogShow(this@NewLiveActivity)
        }
    }

    /**
     * Sends the report with the session id when known, the astrologer id, the user id and the
     * chosen message. A 400 shows the server's error in the failure dialog, a 401 the auth dialog,
     * and a 200 with a body a confirmation toast.
     */
    private fun reportLive(reportMessage: String) {
        if (ConnectivityUtil.checkInternetConnection(this)) {

            val body = WeakHashMap<String, String?>()

            if (tokenList?.liveStreamSessonId != null)
                body["sessionId"] = tokenList?.liveStreamSessonId
            body["astrologerId"] = tokenList?.astrologerId?.toString()

            body["userId"] = sharedPreferenceUtil.getString("user_id", "")
            body["reportingMessage"] = reportMessage

            val retrofitInterface = RetrofitClient.getClient
            retrofitInterface.reportLiveAstrologer(
                sharedPreferenceUtil.getString("token", "").toString(),
                body
            )
                .enqueue(object : Callback<LiveReportModel> {
                    override fun onResponse(
                        call: Call<LiveReportModel>,
                        response: Response<LiveReportModel>
                    ) {
                        Log.e("Response", response.body().toString())
                        Log.e("Response", response.errorBody().toString())

                        if (response.code() == 400) {
                            val error =
                                ErrorUtils.apiError(response.errorBody()!!.string())

                            stopProgressDialog()
                            LoginDialog(false, error.message.toString())

                        } else if (response.code() == 401) {
                            val error: UnauthorizedModel =
                                ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString())
                            stopProgressDialog()
                            if (error.error == "Unauthorized") {
                                DialogBoxError.AuthFailedDialog(
                                    this@NewLiveActivity,
                                    true,
                                    getString(R.string.unauthorized)
                                )
                            }
                        } else if (response.code() == 200) {

                            if (response.body() != null) {
                                Toast.makeText(
                                    this@NewLiveActivity,
                                    getString(R.string.report_submitted),
                                    Toast.LENGTH_SHORT
                                ).show()

                                if (reportDialog.isShowing)
                                    reportDialog.dismiss()
                            }

                        }
                    }

                    override fun onFailure(call: Call<LiveReportModel>, t: Throwable) {
                        Log.e("Response", t.message.toString())
                        stopProgressDialog()
                        LoginDialog(false, t.message.toString())

                    }
                })

        } else {
            DialogBoxError.noInternetDialogShow(this)
        }
    }

    /**
     * Returns the platform's Settings.Secure ANDROID_ID for this device.
     */
    fun getDeviceUid(): String? {
        return Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
    }

    /**
     * The spinner dialog can be cancelled and has a transparent window background; each call shows
     * a new one.
     */
    fun startProgressDialog() {

        progressDialog = Dialog(this@NewLiveActivity)
        progressDialog!!.setContentView(R.layout.progress_dialog_layout)
        progressDialog!!.setCancelable(true)
        val window = progressDialog!!.window
        window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog!!.show()
    }

    /**
     * Skipped while the activity is finishing; any exception from dismissing is printed and
     * swallowed so a late network callback cannot crash the screen.
     */
    fun stopProgressDialog() {
        try {
            if (!this@NewLiveActivity.isFinishing && progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One layout serves both results: success shows the welcome text with the stored user_name,
     * the success animation and a recomputed heart; failure shows the given message and the failed
     * animation. Its button only dismisses the dialog.
     */
    private fun LoginDialog(isSuccess: Boolean, msg: String) {
        success_failure_Dialog = Dialog(this)
        success_failure_Dialog.setContentView(R.layout.dialog_success_popup)
        success_failure_Dialog.setCancelable(true)

        if (isSuccess) {
            success_failure_Dialog.findViewById<TextView>(R.id.popup_title)!!
                .setText(getString(R.string.successfull));
            success_failure_Dialog.findViewById<TextView>(R.id.popup_description)!!
                .setText(sharedPreferenceUtil.getString("user_name","") + " " + getResources().getString(R.string.welcome_message));
            success_failure_Dialog.findViewById<LottieAnimationView>(R.id.success)!!
                .setVisibility(View.VISIBLE);

            if (sharedPreferenceUtil.getString("user_id", "") != "" && !isFollowed)
                live_like!!.visibility = View.VISIBLE
            else
                live_like!!.visibility = View.GONE

            success_failure_Dialog.findViewById<TextView>(R.id.recharge_button)!!
                .setOnClickListener {
                    success_failure_Dialog.dismiss()
                }

        } else {
            success_failure_Dialog.findViewById<TextView>(R.id.popup_title)!!
                .setText(getString(R.string.failed));
            success_failure_Dialog.findViewById<TextView>(R.id.popup_description)!!.setText(msg);
            success_failure_Dialog.findViewById<LottieAnimationView>(R.id.failed)!!
                .setVisibility(View.VISIBLE);

            success_failure_Dialog.findViewById<TextView>(R.id.recharge_button)!!
                .setOnClickListener {
                    success_failure_Dialog.dismiss()
                }
        }

        val window = success_failure_Dialog.window
        window!!.setBackgroundDrawableResource(R.color.transparent)
        success_failure_Dialog.show()
    }

    /**
     * The progress dialog opened here stays up through the 200 path until astrologerDetails
     * answers, since that chained call is what stops it; every other status and a failure stop it
     * here.
     */
    fun walletBalance() {
        if (ConnectivityUtil.checkInternetConnection(this)) {

            startProgressDialog()

            val retrofitInterface = RetrofitClient.getClient
            retrofitInterface.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", ""),
                sharedPreferenceUtil.getString("user_id", "")!!, astroId
            ).enqueue(object : Callback<UserWalletBalance> {
                override fun onResponse(
                    call: Call<UserWalletBalance>,
                    response: Response<UserWalletBalance>
                ) {
                    if (response.code() == 401) {
                        val error: UnauthorizedModel = ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString())
                        stopProgressDialog()
                        if (error.error == "Unauthorized") {
                            DialogBoxError.AuthFailedDialog(this@NewLiveActivity,true,getString(R.string.unauthorized))
                        }
                    }
                    else if (response.code() == 502) {
                        stopProgressDialog()
                        DialogBoxError.AuthFailedDialog(this@NewLiveActivity,false,getString(R.string.error_occurred))
                    }
                    else if (response.code() == 200) {

                        // first_order is stored as false when the body omits it; DialogUtil-free
                        // getCallTime reads it later to choose the talk limit.
                        sharedPreferenceUtil.setBoolean("first_recharge",response.body()?.firstRecharge)
                        sharedPreferenceUtil.setBoolean("first_order",response.body()?.firstOrder ?: false)
                        val balance = response.body()?.balance?.toInt()
                        val pcBalance = response.body()!!.pcCoins?.toInt()

                        // The stored balance is the sum of both amounts, each truncated to Int:
                        // balance 120.0 and pcCoins 30.5 give 120 + 30 = 150.
                        val wallentBalance = balance!! + pcBalance!!

                        sharedPreferenceUtil.setInt("wallet_balance_key", wallentBalance)
                        sharedPreferenceUtil.save()

                        // Chains into astrologerDetails with the astrologer id, so follow state is
                        // refreshed after the balance.
                        astrologerDetails(userId!!)

                    }
                    else {
                        stopProgressDialog()
                    }
                }

                override fun onFailure(call: Call<UserWalletBalance>, t: Throwable) {
                    stopProgressDialog()
                }

            })

        } else {
            DialogBoxError.noInternetDialogShow(this)
        }
    }

    /**
     * Refreshes isFollowed and the heart from the server. The chat fragment sync sits inside the
     * btnFollow check, so it runs only for a logged-in user after the details popup has been
     * opened at least once.
     */
    private fun astrologerDetails(astrologerID:String) {
        if (ConnectivityUtil.checkInternetConnection(this)) {

            val retrofitInterface = RetrofitClient.getClient
            val userID = sharedPreferenceUtil.getString("user_id","")
            retrofitInterface.astrologerDetails(astrologerID,userID!!).enqueue(object : Callback<AstrologerDetailsModel> {
                override fun onResponse(
                    call: Call<AstrologerDetailsModel>,
                    response: Response<AstrologerDetailsModel>
                ) {
                    stopProgressDialog()

                    if (response.code() == 401) {
                        val error: UnauthorizedModel = ErrorUtils.apiUnauthorized(response.errorBody()?.string().toString())

                        if (error.error == "Unauthorized") {
                            DialogBoxError.AuthFailedDialog(this@NewLiveActivity,true,getString(R.string.unauthorized))
                        }
                    }
                    else if (response.code() == 502) {
                        DialogBoxError.AuthFailedDialog(this@NewLiveActivity,false,getString(R.string.error_occurred))
                    }
                    else if (response.code() == 200) {
                        val data = response.body()?.data
                        // Requires a 200 body with non-null data and followed, since followed is
                        // unwrapped with !!.
                        isFollowed = data?.followed!!
                        if (sharedPreferenceUtil.getString("user_id", "") != "" && !isFollowed)
                            live_like!!.visible()
                        else
                            live_like!!.gone()

                        if (btnFollow != null) {
                            btnFollow?.setText(
                                if (!isFollowed) getResources().getString(
                                    R.string.follow
                                ) else getResources().getString(
                                    R.string.unfollow
                                )
                            )

                            // Get user id, update the chat for logged in only
                            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                                val fragment = supportFragmentManager
                                    .findFragmentById(R.id.chat_layout)
                                if (fragment is NewChatFragment) {
                                    if (isFollowed)
                                        fragment.userFollowAstro()
                                    fragment.checkFollowUnfollow(isFollowed)
                                    fragment.updateCallButton()
                                }
                            }

                        }

                    }

                }

                override fun onFailure(call: Call<AstrologerDetailsModel>, t: Throwable) {
                    stopProgressDialog()

                }

            })

        } else {
            DialogBoxError.noInternetDialogShow(this)
        }
    }

    /**
     * The quiet balance refresh used by onResume: no spinner and no error dialogs, only a 200
     * updates the stored balance and the chat fragment's call button; it does not chain into
     * astrologerDetails.
     */
    fun walletBalanceResume() {
        if (ConnectivityUtil.checkInternetConnection(this)) {
            val retrofitInterface = RetrofitClient.getClient
            retrofitInterface.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", ""),
                sharedPreferenceUtil.getString("user_id", "")!!, astroId
            ).enqueue(object : Callback<UserWalletBalance> {
                override fun onResponse(
                    call: Call<UserWalletBalance>,
                    response: Response<UserWalletBalance>
                ) {
                    if (response.code() == 200) {

                        sharedPreferenceUtil.setBoolean("first_recharge",response.body()?.firstRecharge)
                        sharedPreferenceUtil.setBoolean("first_order",response.body()?.firstOrder ?: false)
                        val balance = response.body()?.balance?.toInt()
                        val pcBalance = response.body()!!.pcCoins?.toInt()

                        val wallentBalance = balance!! + pcBalance!!

                        sharedPreferenceUtil.setInt("wallet_balance_key", wallentBalance)
                        sharedPreferenceUtil.save()

                        val fragment = supportFragmentManager
                            .findFragmentById(R.id.chat_layout)
                        if (fragment is NewChatFragment) {
                            fragment.updateCallButton()
                        }
                    }
                }

                override fun onFailure(call: Call<UserWalletBalance>, t: Throwable) {}

            })
        }
    }

    /**
     * A count of 0 or less leaves both labels as they were. For 1, both labels read "1"; for 5,
     * total_users reads "5" and fire_count "+ 5 others".
     */
    fun getTotalUsersCount(count: Int) {

        if (count > 0){
            total_users!!.setText(count.toString())
            fire_count!!.setText(if (count > 1) "+ $count others" else "$count")
        }
    }

    /**
     * Singular only for exactly 1: 1 gives "1 gift", while 0 and 2 give "0 gifts" and "2 gifts".
     */
    fun getGiftCount(count: Int) {

        if (coin_count != null){
            coin_count!!.visible()
        }

        if(count == 1)
            coin_count?.setText("$count gift")
        else
            coin_count?.setText("$count gifts")

    }

    /**
     * Each pair slides a panel in from 1000 px to the left and back out; they are built once and
     * reused, while their listeners are replaced on every gift.
     */
    private var animation: TranslateAnimation? = null
    private var ownAnimation: TranslateAnimation? = null
    private var otherAnim: TranslateAnimation? = null
    private var ownOtherAnim: TranslateAnimation? = null

    /**
     * The same bundle with user_id and gift_name is sent to both tracking calls on the application
     * object; nothing is sent if app is null.
     */
    private fun addLiveGiftsEvent(userId: String?, giftName: String?){
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("gift_name", giftName)
        app?.trackFacebookEvents(
            "live_gifts",
            bundle)
        app?.trackFirebaseEvents(
            "live_gifts",
            bundle)
    }

    /**
     * The slide-in runs only when isOwnAnimEnd is true; isOwnAnimEnd is false from the end of the
     * slide-in until the end of the slide-out. A gift arriving in that window still replaces the
     * listener and is still tracked, but starts no animation.
     */
    fun ownUserAnim(giftPic: String?, giftName: String?, userId: String?) {

        if (ownAnimation == null) {
            // Moves from x = -1000 px to 0 over 3500 ms with fillAfter, so the panel stays in
            // place when the slide-in ends.
            ownAnimation = TranslateAnimation(-1000f, 0f, 0f, 0f)
            ownAnimation?.duration = 3500
            ownAnimation?.repeatCount = 0
            ownAnimation?.repeatMode = Animation.ABSOLUTE
            ownAnimation?.fillAfter = true
        }

        addLiveGiftsEvent(userId, giftName)

        ownAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tvMsgUser)?.setText("You have sent a " + giftName)
                // "Empty" marks a gift without a picture; any other value must be non-null because
                // of the !!.
                if (giftPic != "Empty") {
                    val ivOwnGiftPic = findViewById<ImageView>(R.id.ivOwnGiftPic)!!
                    ivOwnGiftPic.loadAppImg(giftPic!!, this@NewLiveActivity)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                isOwnAnimEnd = false
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.endViewTransition(findViewById<RelativeLayout>(R.id.rlOwnAnim))
                // ownOtherAnim is built after the first startAnimation call below; that works
                // because it is first used here, 3500 ms later.
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.startAnimation(ownOtherAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        if (isOwnAnimEnd) findViewById<RelativeLayout>(R.id.rlOwnAnim)?.startAnimation(ownAnimation)

        if (ownOtherAnim == null) {
            ownOtherAnim = TranslateAnimation(0f, -1000f, 0f, 0f)
            ownOtherAnim?.duration = 3500
            ownOtherAnim?.repeatCount = 0
            ownOtherAnim?.repeatMode = Animation.ABSOLUTE
            ownOtherAnim?.fillAfter = true
        }

        ownOtherAnim!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.endViewTransition(findViewById<RelativeLayout>(R.id.rlOwnAnim))
                // The own-gift panel is hidden once it has slid out, and the flag lets the next
                // gift start again.
                isOwnAnimEnd = true
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.invisible()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    var rlAnim: RelativeLayout? = null
    var message_user: TextView? = null
    var ivGiftPic: ImageView? = null
    var tvGiftName: TextView? = null
    var coin_count: TextView? = null
    var total_users: TextView? = null
    var fire_count: TextView? = null

    /**
     * Gate flags for the two gift panels, read before each startAnimation call.
     */
    private var isAnimEnd = true
    private var isOwnAnimEnd = true

    /**
     * Same slide-in and slide-out scheme as ownUserAnim, for gifts sent by other users: the
     * own-gift panel is hidden when this one starts, and the message names the sender.
     */
    fun otherUserAnim(whoSendsGift: String, giftPic: String?, giftName: String?, userId: String?) {

        if (animation == null) {
            animation = TranslateAnimation(-1000f, 0f, 0f, 0f)
            animation?.duration = 3500
            animation?.repeatCount = 0
            animation?.repeatMode = Animation.ABSOLUTE
            animation?.fillAfter = true
        }


        addLiveGiftsEvent(userId, giftName)

        animation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<RelativeLayout>(R.id.rlOwnAnim)?.setVisibility(View.INVISIBLE)
                rlAnim!!.setVisibility(View.VISIBLE)
                message_user?.setText("$whoSendsGift has sent a " + giftName.toString())
                if (giftPic != "Empty") {
                    ivGiftPic?.let { it.loadAppImg(giftPic!!, this@NewLiveActivity) }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimEnd = false
                rlAnim?.endViewTransition(rlAnim)
                rlAnim?.startAnimation(otherAnim)

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The start is skipped while isAnimEnd is false, which lasts from the end of the slide-in
        // until the end of the slide-out.
        if (isAnimEnd) rlAnim?.startAnimation(animation)

        if (otherAnim == null) {
            otherAnim = TranslateAnimation(0f, -1000f, 0f, 0f)
            otherAnim?.duration = 3500
            otherAnim?.repeatCount = 0
            otherAnim?.repeatMode = Animation.ABSOLUTE
            otherAnim?.fillAfter = true
        }

        otherAnim!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Only the flag is reset here; with fillAfter the panel stays at its off-screen
            // position rather than being hidden.
            override fun onAnimationEnd(animation: Animation) {
                rlAnim?.endViewTransition(rlAnim)
                isAnimEnd = true

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    /**
     * Horizontal and reversed, so the first user in the list is drawn at the end side of the row.
     */
    fun showUserPic(userInfoList: ArrayList<UserInfo>){
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.rvImageList)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        recyclerView.adapter = UserPicsAdapter(applicationContext, userInfoList, this)
    }

    /*Astrologer Details */
    private fun astroDetailpopup() {
        val dialog = Dialog(this@NewLiveActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_artro_details_live)

        // The popup takes 90% of the screen width and 50% of its height: on a 1080 x 2340 px
        // screen it is 972 x 1170 px.
        val ratio = context!!.resources.displayMetrics.widthPixels * 0.9
        val ratioHeight = context!!.resources.displayMetrics.heightPixels * 0.5
        dialog.window!!.setLayout(ratio.toInt(), ratioHeight.toInt())


        val astrologer_image : String = sharedPreferenceUtil.getString("astrologer_image","")!!
        dialog.findViewById<CircleImageView>(R.id.pandit_img)!!.loadImgProfile(astrologer_image, this)

        if (astroData != null){
            dialog.findViewById<TextView>(R.id.astro_name)!!.text = astroData?.firstName
            // When astroData is present, aggregateRating and rating must be non-null, since both
            // are unwrapped with !!.
            dialog.findViewById<TextView>(R.id.rating_tv)!!.text = Utils.ratingFilter(astroData?.aggregateRating!!)
            dialog.findViewById<RatingBar>(R.id.rating_bar)!!.rating = astroData?.rating!!.toFloat()
            dialog.findViewById<TextView>(R.id.exp_val_tv)!!.text = astroData?.experience
            dialog.findViewById<TextView>(R.id.follow_val_tv)!!.text = astroData?.followersCount.toString()
            dialog.findViewById<TextView>(R.id.order_val_tv)!!.text = astroData?.completedOrder.toString()
        }

        btnFollow = dialog.findViewById<TextView>(R.id.follow_btn)
        mDialogE = dialog
        // Get user id, show the follow popup for logged in only
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            dialog.findViewById<TextView>(R.id.follow_btn)!!.visibility = View.VISIBLE
            val text_btn: String = if (!isFollowed) {
                getString(R.string.follow)
            } else {
                getString(R.string.unfollow)
            }
            dialog.findViewById<TextView>(R.id.follow_btn)!!.text = text_btn
        }

        dialog.findViewById<TextView>(R.id.follow_btn)!!.setOnClickListener {

            // A logged-in user toggles follow from here; a guest is sent to the login screen with
            // position 0 instead.
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                isFromTop = true
                if (!isFollowed)
                    astrologerFollow("follow")
                else
                    astrologerFollow("unfollow")
            } else {
                // Open login page
                openLiveLoginActivity(0)
            }

        }

        dialog.show()
    }

    /**
     * The from_live flag stays set until onActivityResult clears it after a successful login.
     */
    fun openLiveLoginActivity(pos: Int) {

        sharedPreferenceUtil.setBoolean("from_live", true)
        sharedPreferenceUtil.save()

        val intent = Intent(this@NewLiveActivity,LoginActivity::class.java)
        intent.putExtra(com.syrevo.app.android.utilities.Constants.KEY_POS, pos)
        startActivityForResult(intent, OPEN_LIVE_LOGIN_REQUEST)
    }

    /**
     * Reuses the viewer-area click handler, so this gets the same request, the same spinner and
     * the same once-only sheet.
     */
    fun callUsersList() {
        live_list_container?.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK the returned intent must carry extras, since getBoolean's result is
        // unwrapped with !!. The name sent to the chat prefers visitor_user_name and falls back to
        // user_name; walletBalance then refreshes balance and follow state for the new user.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras
                if (extras?.getBoolean("KEY_SUCCESS_LOGIN")!!) {

                    sharedPreferenceUtil.setBoolean("from_live", false)
                    sharedPreferenceUtil.save()

                    val fragment = supportFragmentManager
                        .findFragmentById(R.id.chat_layout)
                    if (fragment is NewChatFragment) {
                        val userInfo = if ((sharedPreferenceUtil.getString("visitor_user_name", "") ?: "") != "")
                            sharedPreferenceUtil.getString("visitor_user_name", "")!!
                        else
                            sharedPreferenceUtil.getString("user_name", "")!!
                        fragment.addUserNameInFirebase(userInfo)
                        fragment.checkUserBlocked()
                    }

                    walletBalance()
                }
            }

        }
    }

    /* Share link */
    fun createDynamicLink(
        astroname: String,
        astroimage: String,
        astrologerID: String,
        activityname: String,
        desc: String
    ) {
        // The long link carries the encoded image, astrologer id and name as query values, with
        // social meta tags for previews and campaign tags for analytics.
        val dynamicLink: DynamicLink = Firebase.dynamicLinks.dynamicLink {
            link = Uri.parse(
                "https://syrevo.example/?live=" + Uri.encode(astroimage) + "&live_id=" + Uri.encode(astrologerID) + "&id=" + Uri.encode(astroname)
            )
            domainUriPrefix = "https://syrevo.example/link"
            socialMetaTagParameters {
                title = astroname
                description = desc
                imageUrl = Uri.parse(astroimage)
            }
            googleAnalyticsParameters {
                campaign = activityname
                source = "android"
                medium = "social"
            }
        }

        Log.i("userinfo", "livelink " + dynamicLink.uri)

        // The short link is requested asynchronously; on success it is offered through a
        // plain-text ACTION_SEND intent, and a failure does nothing.
        Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
            socialMetaTagParameters {
                title = astroname
                description = desc
                imageUrl = Uri.parse(astroimage)
            }
        }
            .addOnSuccessListener { result ->
                val (shortLink, flowchartLink) = result
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            }
            .addOnFailureListener {
            }
    }

    override fun onResume() {
        super.onResume()

        isOnBackground = false

        // Cancels every notification this app has posted each time the screen comes back to the
        // front.
        val notificationMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationMgr.cancelAll()

        // Only a logged-in user gets the quiet balance refresh on resume.
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            walletBalanceResume()
        }
    }

    /**
     * Stops the Timer first so its background thread does not outlive the activity, then clears
     * the current-screen marker.
     */
    override fun onDestroy() {
        stopCallTimer()
        sharedPreferenceUtil.setString("current_activity", "")
        sharedPreferenceUtil.save()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isOnBackground = true
    }

    /**
     * Passes endByAstro to the chat fragment's completeCall; nothing happens if another fragment
     * holds the chat container.
     */
    fun endByOwnLiveCall(endByAstro: Boolean){
        val chat = supportFragmentManager.findFragmentById(R.id.chat_layout)
        if (chat is NewChatFragment) chat.completeCall(endByAstro)
    }

    fun setCallType(type: String) {
        callType = type
    }

    /** "1" shows the voice-call panel (timer, end and mute), "0" goes back to only watching. */
    fun switch_layout(type: String) {
        if (type == "1") {
            rlTimer?.visible()
            rlEndCall?.visible()
            ivMuteCall?.visible()
        } else {
            rlTimer?.gone()
            rlEndCall?.gone()
            ivMuteCall?.gone()
        }
    }

    /** Starts showing the call time once the voice call is connected. */
    fun setStartCallListener() {
        setCallTimerCallback(CallTimerCallback())
        startCallTimer()
    }

    /** The user ended the call: the timer stops and the voice call leaves the channel. */
    fun confirmCallListener() {
        stopCallTimer()
        removeCallTimerCallback()
        initCallTimer()
        val fragment = supportFragmentManager.findFragmentById(R.id.rlContainer)
        if (fragment is VoiceFragment) fragment.onEndCallClicked(false)
    }

    fun muteAndUnmute() {
        val fragment = supportFragmentManager.findFragmentById(R.id.rlContainer)
        if (fragment is VoiceFragment) fragment.onVoiceMuteClicked(ivMuteCall!!)
    }

    /** The sponsors of this session: the users who sent the astrologer gifts, in a sheet. */
    fun showDialog(accessToken: String, astrologerId: String) {
        startProgressDialog()
        // agoraSessionId is used when known and accessToken takes its place when it is null; the
        // response goes to LiveUsersCallback with this activity.
        RetrofitClient.getClient.getGiftsDetail(astrologerId, agoraSessionId ?: accessToken)
            .enqueue(LiveUsersCallback(this))
    }

    /**
     * The voice fragment's end runs 2000 ms later on the main thread with true; nothing is
     * scheduled if no VoiceFragment is in R.id.rlContainer.
     */
    fun endByAstroLiveCall(){
        val fragment = supportFragmentManager.findFragmentById(R.id.rlContainer)
        if (fragment is VoiceFragment) {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.onEndCallClicked(true)
            },2000)
        }
    }

    fun setCallTimerCallback(callback: CallTimerListener){
        callTimerListener = callback
    }

    fun removeCallTimerCallback(){
        callTimerListener = null
    }

    /**
     * A null clock starts again at 1000 ms. A TimerTask can be scheduled only once and isRunning
     * turns true only on its first run, so a second schedule throws IllegalStateException, which
     * the catch prints; a null callTimer after a stop ends up in the same catch.
     */
    fun startCallTimer(){
        try {
            if (callTime == null) {
                callTime = 1000
            }
            if (callTimerTask != null) {
                if (!callTimerTask!!.isRunning) {
                    callTimer!!.scheduleAtFixedRate(callTimerTask, 0, 1000)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Cancelling the task, then the Timer, and purging clears any pending runs. The nulls make
     * both unusable until initCallTimer runs, and callTime null makes getCallTime return "".
     */
    fun stopCallTimer(){
        try {
            if (callTimer != null) {
                callTimer!!.cancel()
                callTimer!!.purge()
            }
            if (callTimerTask != null) {
                callTimerTask!!.cancel()
            }
            callTimerTask = null
            callTimer = null
            callTime = null
            totalSecs = 0
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    // Formats the elapsed call time and stops the timer once the allowed talk duration is reached
    private fun getCallTime():String{
        if (callTime == null) {
            return ""
        }
        val seconds: Long? = callTime
        // Formatting "%%0%dd" with 2 yields "%02d", so each part is zero-padded to two digits.
        val callFormat = "%%0%dd"
        val seconds_length = 2
        val hours_length = 2
        val callFormatSec = String.format(callFormat, seconds_length)
        val callFormatMin = String.format(callFormat, hours_length)
        seconds?.let { it ->
            totalSecs++
            val lSec = it+currentCallMillis
            val s = String.format(callFormatSec, (lSec / 1000) % 60)
            val m = String.format(callFormatMin, (lSec / 1000) % 3600 / 60)
            val h = String.format(callFormatMin, (lSec / 1000) / 3600)
            var time = "$m:$s"
            val minInt = Integer.parseInt(m)

            val firstOrder = sharedPreferenceUtil.getBoolean("first_order", false)

            // A user whose stored first_order is true gets 5 minutes; otherwise the astrologer's
            // talkDurationInLive applies. With a limit of 3, the tick at 180000 ms reads "03", 3
            // >= 3, so the stop is posted and "03:00" is still returned and shown.
            val talkDuration = if (firstOrder!!) 5 else talkDurationInLive
            if (!TextUtils.isEmpty(m) && minInt >= talkDuration) {
                // This runs on the Timer thread, so stopping the timer and hiding the view are
                // posted to the UI thread.
                runOnUiThread {
                    stopCallTimer()
                    removeCallTimerCallback()
                    initCallTimer()
                    rlTimer!!.gone()
                }
            } else {
                // The hours part is added only when it is not "00": 3600000 ms gives "01:00:00",
                // while 59 minutes 59 seconds stays "59:59".
                if (!TextUtils.isEmpty(h) && h != "00") {
                    time = "$h:$m:$s"
                }
            }
            return time
        }
        return ""
    }

    /**
     * Receives each formatted call time; setCallTimerCallback installs it and
     * removeCallTimerCallback clears it, after which ticks still count but nothing is shown.
     */
    interface CallTimerListener {
        fun onCallTimeUpdate(time: String)
    }

    /**
     * Called from the Timer thread, so the text is written through runOnUiThread.
     */
    private inner class CallTimerCallback : CallTimerListener {
        override fun onCallTimeUpdate(time: String) {
            runOnUiThread {
                tvTimer?.text = time
            }
        }

    }

    /**
     * Runs on the Timer's background thread every 1000 ms once scheduled; the listener is read
     * into a local so a concurrent removeCallTimerCallback between the check and the call cannot
     * leave it null.
     */
    private inner class CallTimerTask : TimerTask() {
        var isRunning = false

        override fun run() {
            isRunning = true
            callTime = callTime?.plus(1000)
            val listener = callTimerListener
            if (listener != null) {
                val callTime = getCallTime()
                if (!TextUtils.isEmpty(callTime))
                    listener.onCallTimeUpdate(callTime)
            }
        }

    }

    /**
     * These two join callbacks take no action here; remote video is added only through
     * onFirstRemoteVideoDecoded.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

    }

    override fun onUserJoined(uid: Int, elapsed: Int) {

    }
}
