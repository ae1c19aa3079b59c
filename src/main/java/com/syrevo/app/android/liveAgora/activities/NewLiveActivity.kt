/*
 * onCreate takes the session at the given list position, joins its channel and asks for the
 * astrologer's details; the reply, handled by LiveAstrologerDetailsCallback, writes follow state,
 * astrologer data and call rate back through this class's public setters and properties. Each
 * network action shows the progress dialog and enqueues a callback object that holds this
 * activity, so the callbacks and click listeners act only through these public members. Engine
 * events are moved to the UI thread before they touch the video grid. The call timer state
 * (callTime, currentCallMillis) is shared with the Timer's task through the companion accessors,
 * and a session switch goes through pendingPosition and a fresh instance of this screen.
 */
package com.syrevo.app.android.liveAgora.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.ReportSubmitClickListener
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.databinding.DialogAstroDetailsLiveBinding
import com.syrevo.app.android.databinding.LiveSessionBinding
import com.syrevo.app.android.databinding.ReportBottomSheetBinding
import com.syrevo.app.android.liveAgora.adapter.NewUserPicsAdapter
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * The live session screen. It joins the astrologer's channel as audience, shows the host's video
 * once the first frame arrives, and hosts the live chat. Follow, report, the gift ranking, the call
 * with the astrologer on live and leaving are started from here.
 *
 * Extras: "pojo_data_list" (the sessions, ArrayList of Data), "pojo_data_list_position" (the one to
 * watch, default 0), "orderDeductType" and, from the entry gate, "key_astro_details".
 */
class NewLiveActivity : NewRtcBaseActivity() {
    /**
     * Inflated in onCreate right after super.onCreate; onDestroy uses isInitialized as the sign
     * that onCreate got that far.
     */
    lateinit var binding: LiveSessionBinding
    /**
     * Assigned only by showProfileSheet; LiveAstrologerReportCallback reads it on a 200 reply, so
     * a report sheet has to have been shown before that reply arrives.
     */
    lateinit var reportDialog: Dialog

    /**
     * The whole list is forwarded unchanged by openLiveSession, so every screen opened by a switch
     * sees the same sessions.
     */
    private var liveSessions: ArrayList<Data>? = null
    private var currentPosition = 0
    /**
     * Target index chosen by changeSession and read by openLiveSession; it equals currentPosition
     * until a switch is asked for.
     */
    private var pendingPosition = 0
    /**
     * LiveAstrologerDetailsCallback treats a name shorter than 8 characters as no channel when the
     * astrologer is not broadcasting, and then closes the screen.
     */
    var channelName: String? = null
    /**
     * Empty when the extra is missing; forwarded by openLiveSession and returned by
     * getSessionType.
     */
    var orderDeductType: String = ""
    /**
     * Starts from the "key_astro_details" extra and is replaced by each details reply; the
     * astrologer card reads it.
     */
    private var astroData: AstrologerDetailsModel.Data? = null

    /**
     * Seeded from the extra's followed flag (null counts as false) and overwritten by every
     * details reply through setFollowed.
     */
    var isFollowed = false
        private set
    /**
     * Set true by handleFollowToggle and false by followNLeave, so it records which of the two
     * started the last follow request.
     */
    var isFromTop = false
        private set
    /**
     * Once marked it is never cleared; it only stops the follow-and-leave offer in
     * showLeaveConfirmation.
     */
    var isLiveSessionEnded = false
        private set
    var broadcastParam = false
    var isCall = false
    /**
     * Stays 10.0 unless a details reply has voice calls on live enabled; getCallPrice returns it.
     */
    var callRateInLive = 10.0
    /**
     * Null until the astrologer card is first shown; the details reply relabels it only when it is
     * set.
     */
    var btnFollow: TextView? = null
    var mDialog: Dialog? = null
    /**
     * When true, endCallLeaveSession ends the call without marking an exit, because the screen is
     * switching sessions rather than leaving.
     */
    private var liveSessionChange = false

    // Call timer: callTime counts the ticks of this screen, currentCallMillis the time the call had
    // already run when the timer started (from the order's start time).
    var talkDurationInLive = 3
    /**
     * Held in milliseconds; setElapsedSeconds multiplies by 1000 and getElapsedSeconds divides
     * back, so 90 s is stored as 90000.
     */
    var currentCallMillis: Long = 0
    /**
     * Null means no call is being timed: startCallTimer seeds it, stopCallTimer and resetTotalSecs
     * clear it, and formatCallTime returns an empty string while it is null. Other code changes it
     * through the companion's setCallTime.
     */
    private var callTime: Long? = null
    private var callTimer: Timer? = null
    /**
     * Null after stopCallTimer until initCallTimer runs again; startCallTimer does nothing in
     * between.
     */
    private var callTimerTask: ElapsedTimeTask? = null
    private var callTimerListener: LiveTimerHost? = null

    // Gift banners: a new one starts only after the previous one has slid out.
    private var animEnd = true
    /**
     * A separate gate for the user's own gifts, so own and other users' banners wait only on their
     * own slide-out.
     */
    private var ownAnimEnd = true
    /**
     * Created once on the first gift from another user and reused; only its listener is replaced
     * per gift.
     */
    private var otherInAnim: Animation? = null
    private var ownInAnim: Animation? = null
    var otherAnim: Animation? = null
        private set
    var ownOtherAnim: Animation? = null
        private set

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; index 0 routes the login result.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityResultHandler(this, 0).onActivityResult(it)
        }

    /**
     * Same handler class with index 1, so permission results take a different branch from the
     * login result.
     */
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ActivityResultHandler(this, 1).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras can be absent; every read below then falls back to null, 0 or an empty
        // string.
        val extras = intent?.extras
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        liveSessions = extras?.getSerializable("pojo_data_list") as ArrayList<Data>?
        currentPosition = extras?.getInt("pojo_data_list_position", 0) ?: 0
        orderDeductType = extras?.getString("orderDeductType") ?: ""
        @Suppress("DEPRECATION")
        astroData = extras?.getSerializable("key_astro_details") as AstrologerDetailsModel.Data?
        isFollowed = astroData?.followed == true
        // Without a session there is no channel to join.
        val session = liveSessions?.getOrNull(currentPosition)
        // getOrNull also covers an out-of-range position: with two sessions and position 3 the
        // lookup gives null and the screen closes.
        if (session == null) {
            setExit(true)
            finish()
            return
        }
        // Starting equal, openLiveSession would reopen this same session until changeSession moves
        // pendingPosition.
        pendingPosition = currentPosition
        channelName = session.channelName
        setAstroId(session.astrologerId)
        setAgoraSessionId(session.liveStreamSessonId)
        binding.tvAstroName.text = session.astrogyanName

        // The details reply sets the same manager again when it builds the logged-out profile
        // panel.
        binding.liveVideoGridLayout.statsManager = statsManager
        // The channel name goes to the shared helper; joinChannel takes the token.
        rtcHelper?.setChannelName(channelName)
        joinChannel(session.astrologerAgoraToken)

        // LiveClickListener picks its action by the index; index 2 belongs to the astrologer
        // card's follow button, set in showAstrologerDetailsDialog.
        binding.ivFollow.setOnClickListener(LiveClickListener(this, 0))
        binding.astroProfileDetails.ivLeaveLiveProfile.setOnClickListener(LiveClickListener(this, 1))
        binding.ivEndCall.setOnClickListener(LiveClickListener(this, 3))
        binding.clAstroDetail.setOnClickListener(LiveClickListener(this, 4))
        binding.rlTotalGifts.setOnClickListener(LiveClickListener(this, 5))
        binding.ivMuteCall.setOnClickListener(LiveClickListener(this, 6))
        binding.astroProfileDetails.viewPrevious.setOnClickListener(LiveClickListener(this, 7))
        binding.astroProfileDetails.viewNext.setOnClickListener(LiveClickListener(this, 8))
        binding.ivLeaveLive.setOnClickListener(LiveClickListener(this, 9))
        ViewUtils.registerBackHandler(this, ShowLeaveConfirmationAction(this), false)

        // Must run before any startCallTimer, which schedules nothing without a task.
        initCallTimer()
        // loggedIn is false here, so the reply fills the profile panel and attaches the
        // LiveChatFragment.
        fetchAstrologerDetails(session.astrologerId.toString(), false)
        // Only a signed-in user (non-empty user_id) has a wallet to fetch.
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            fetchWalletBalance(false, false)
        }
        // Launched in lifecycleScope, so the check is cancelled when the activity is destroyed.
        lifecycleScope.launch { delayedAutoEndCheck(this@NewLiveActivity) }
    }

    override fun onDestroy() {
        // The timer is cancelled first so its thread does not keep running after the screen is
        // gone.
        stopCallTimer()
        // current_activity is cleared only when onCreate got as far as inflating the layout.
        if (::binding.isInitialized) {
            sharedPreferenceUtil.putString("current_activity", "")
            sharedPreferenceUtil.save()
        }
        super.onDestroy()
    }

    // Engine events come on the engine's thread; the video grid is changed on the UI thread.
    override fun onFirstRemoteVideoDecoded(uid: Int) {
        // The last argument picks the action inside RemoteVideoRunnable: 0 for a decoded first
        // frame, 1 for a user going offline.
        runOnUiThread(RemoteVideoRunnable(this, uid, 0))
    }

    override fun onRemoteUserOffline(uid: Int) {
        runOnUiThread(RemoteVideoRunnable(this, uid, 1))
    }

    /**
     * Null when the chat container holds no LiveChatFragment; callers use safe calls, so their
     * actions are skipped then, except confirmEndSession, which finishes directly.
     */
    private val chatFragment: LiveChatFragment?
        get() = supportFragmentManager.findFragmentById(R.id.chat_layout) as? LiveChatFragment

    fun getLiveSessions(): ArrayList<Data>? = liveSessions

    fun getCurrentPosition(): Int = currentPosition

    /**
     * Null when the list is missing or the position is out of range.
     */
    fun getSessionDate(): String? = liveSessions?.getOrNull(currentPosition)?.liveStreamSessonCreatedDate

    fun getSessionType(): String = orderDeductType

    fun getAstrologerDetails(): AstrologerDetailsModel.Data? = astroData

    fun setAstroData(data: AstrologerDetailsModel.Data?) {
        astroData = data
    }

    fun isFollowing(): Boolean = isFollowed

    fun setFollowed(followed: Boolean?) {
        isFollowed = followed == true
    }

    fun markFromTop() {
        isFromTop = true
    }

    fun markLiveSessionEnded() {
        isLiveSessionEnded = true
    }

    fun getCallPrice(): Double = callRateInLive

    fun setLiveSessionChange(change: Boolean) {
        liveSessionChange = change
    }

    fun showProgress() {
        showProgressDialog()
    }

    fun showMessage(message: String?) {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing) AppDialogs.showOkDialog(this, message.toString())
    }

    fun showError(message: String?) {
        showMessage(message)
    }

    fun openLogin() {
        // The from_live flag is saved before the login screen starts; the result comes back
        // through loginLauncher.
        sharedPreferenceUtil.putBoolean("from_live", true)
        sharedPreferenceUtil.save()
        loginLauncher.launch(Intent(this, LoginSignUpActivity::class.java))
    }

    /**
     * The progress dialog shown here is hidden by the callback on every response and on failure;
     * offline, only the no-internet dialog appears and no request is sent.
     */
    fun fetchAstrologerDetails(astrologerId: String, loggedIn: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            RetrofitClient.createApi().astrologerDetails(astrologerId, sharedPreferenceUtil.getString("user_id", ""))
                .enqueue(LiveAstrologerDetailsCallback(this, astrologerId, loggedIn))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun fetchWalletBalance(updateCallButton: Boolean, loggedIn: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            RetrofitClient.createApi().walletBalance(
                sharedPreferenceUtil.getString("token", ""),
                sharedPreferenceUtil.getString("user_uuid_api", ""),
                sharedPreferenceUtil.getString("user_id", ""), getAstroId().toString()
            ).enqueue(WalletBalanceCallback(this, updateCallButton, loggedIn))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * action is "follow" or "unfollow" and goes into the request unchanged; FollowUnfollowCallback
     * gets the same string.
     */
    fun followOrUnfollow(action: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val params = WeakHashMap<String, String?>()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["followingUserId"] = getAstroId()
            RetrofitClient.createApi().follow_unfollow(sharedPreferenceUtil.getString("token", ""), action, params)
                .enqueue(FollowUnfollowCallback(this, action))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * The message is also handed to the callback so a 401 can resend the same text after the token
     * refresh.
     */
    fun reportLiveAstrologer(reportMessage: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val params = WeakHashMap<String, String?>()
            params["astroId"] = getAstroId()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["sessionId"] = getAgoraSessionId()
            params["reportingMessage"] = reportMessage
            RetrofitClient.createApi().reportLiveAstrologer(sharedPreferenceUtil.getString("token", ""), params)
                .enqueue(LiveAstrologerReportCallback(this, reportMessage))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * The callback keeps both the message and toUserId so a retry reports the same user.
     */
    fun reportUser(reportMessage: String, toUserId: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            val params = WeakHashMap<String, String?>()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["toUserId"] = toUserId
            params["sessionId"] = getAgoraSessionId()
            params["reportingMessage"] = reportMessage
            RetrofitClient.createApi().reportUser(sharedPreferenceUtil.getString("token", ""), params)
                .enqueue(LiveReportCallback(this, reportMessage, toUserId))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * The report sheet for the astrologer ("Astrologer") or a chat user (any other type, with the
     * user's id). The checked reason's text is the report message.
     */
    fun showProfileSheet(activity: FragmentActivity, type: String, userId: String) {
        if (!NetworkState.isNetworkAvailable(activity)) {
            AppDialogs.showNoInternetDialog(activity)
            return
        }
        val sheet = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
        val sheetBinding = ReportBottomSheetBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        sheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Any other type keeps the title the layout defines.
        if (type == "Astrologer") sheetBinding.tvReportTitle.text = getString(R.string.report_astrologer)
        // One shared holder: the radio-group listener writes the checked reason and the submit
        // listener reads it at tap time; it stays an empty string until a reason is checked.
        val reason = Ref.ObjectRef<String>()
        reason.element = ""
        sheetBinding.rgReport.setOnCheckedChangeListener(RadioCheckListener(reason))
        sheetBinding.reportButton.setOnClickListener(ReportSubmitClickListener(reason, activity, this, type, userId))
        // Kept so LiveAstrologerReportCallback can dismiss this sheet after a successful report.
        reportDialog = sheet
        sheet.show()
    }

    /** The astrologer's card with the follow button (shown by a tap on the name, and once after 20 s). */
    fun showAstrologerDetailsDialog() {
        if (isFinishing) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val details = DialogAstroDetailsLiveBinding.inflate(layoutInflater)
        dialog.setContentView(details.root)
        // With no astrologer data the card keeps the layout's default texts, but the follow button
        // still works.
        astroData?.let {
            details.astroName.text = it.firstName
            details.expValTv.text = it.experience
            details.ratingTv.text = AppUtils.formatOneDecimal(it.aggregateRating ?: 0.0)
            details.ratingBar.rating = (it.aggregateRating ?: 0.0).toFloat()
            details.followValTv.text = AppUtils.formatCompactNumber(it.followersCount ?: 0)
            details.orderValTv.text = AppUtils.formatCompactNumber(it.completedOrder ?: 0)
            if (!it.imageUrl.isNullOrEmpty()) ViewUtils.loadImageWithDefaultPic(details.panditImg, it.imageUrl, this)
        }
        details.followBtn.text = getString(if (isFollowed) R.string.unfollow else R.string.follow)
        details.followBtn.setOnClickListener(LiveClickListener(this, 2))
        // Kept after the card closes, so later details replies still relabel this button.
        btnFollow = details.followBtn
        mDialog = dialog
        dialog.show()
    }

    /**
     * Leaving: during a call the call is ended first; a signed-in user who does not follow is
     * offered follow-and-leave.
     */
    fun showLeaveConfirmation() {
        if (isFinishing) return
        val message = getString(R.string.confirm_leave_popup)
        // Checked in order: a running call wins, then the follow offer for a signed-in
        // non-follower while the session is on, then plain leave; a non-follower in a call gets
        // the end-call dialog.
        if (chatFragment?.isCallGoingOn() == true) {
            // false here; changeSession passes true to the same dialog.
            DialogUtil.showEndCallAndLeave(this, message, false)
        } else if (sharedPreferenceUtil.getString("user_id", "") != "" && !isFollowed && !isLiveSessionEnded) {
            DialogUtil.showFollowAndLeave(this, message)
        } else {
            DialogUtil.showLeaveOnly(this, message)
        }
    }

    fun followNLeave() {
        // Not from the top: a successful follow then leaves the session.
        isFromTop = false
        setExit(true)
        followOrUnfollow("follow")
    }

    fun confirmEndSession() {
        setExit(true)
        val chat = chatFragment
        // Without a chat fragment the screen simply finishes.
        if (chat != null) chat.markLeaveSession() else finish()
    }

    fun leaveLive() {
        confirmEndSession()
    }

    fun closeLive() {
        setExit(true)
        finish()
    }

    /** Charges the running call and, unless the session is only being changed, leaves. */
    fun endCallLeaveSession() {
        // Example: during a switch liveSessionChange is true, so no exit is marked and the
        // fragment gets endMyVoiceCall(false, false, true).
        if (!liveSessionChange) setExit(true)
        chatFragment?.endMyVoiceCall(false, !liveSessionChange, liveSessionChange)
    }

    fun endCurrentCall() {
        chatFragment?.endMyVoiceCall(false, false, false)
    }

    fun openGifts() {
        chatFragment?.checkOrderEligibility()
    }

    fun callUsersList() {
        fetchGifts()
    }

    /** The details sheet of a call request was filled in: the call needs the microphone. */
    fun onCallDetailsSubmitted() {
        callPermissionLauncher.launch(getPERMISSIONS())
    }

    /**
     * After a call on live the user goes back to audience; when the user ended it (not the
     * astrologer) the call is then charged.
     */
    fun scheduleDelayedAction(endByAstro: Boolean) {
        // Posted on the main looper with a 1 s delay; the runnable carries both the flag and the
        // charge action, which calls endMyVoiceCall.
        Handler(Looper.getMainLooper()).postDelayed(
            AudienceRoleRunnable(this, endByAstro, EndVoiceCallAction(this, endByAstro)), 1000L
        )
    }

    fun scheduleExitExecution(endByAstro: Boolean) {
        scheduleDelayedAction(endByAstro)
    }

    fun endMyVoiceCall(endByAstro: Boolean) {
        chatFragment?.endMyVoiceCall(endByAstro, false, false)
    }

    /** Opens the session at pendingPosition in a fresh screen; the engine stays joined-in. */
    fun openLiveSession() {
        // The new screen starts at pendingPosition with the same list and order type, and this one
        // finishes.
        val intent = Intent(this, NewLiveActivity::class.java)
        intent.putExtra("pojo_data_list", liveSessions)
        intent.putExtra("pojo_data_list_position", pendingPosition)
        intent.putExtra("orderDeductType", orderDeductType)
        startActivity(intent)
        finish()
    }

    private fun changeSession(position: Int) {
        val size = liveSessions?.size ?: 0
        // Out-of-range and same-position requests are ignored: with 3 sessions at position 2, next
        // asks for 3, which is not below 3, so nothing happens.
        if (position < 0 || position >= size || position == currentPosition) return
        pendingPosition = position
        // pendingPosition is already set, so opening the session after the call dialog uses the
        // new index.
        if (chatFragment?.isCallGoingOn() == true) {
            DialogUtil.showEndCallAndLeave(this, getString(R.string.confirm_leave_popup), true)
        } else {
            openLiveSession()
        }
    }

    /** The chat's previous/next areas (shown with more than one session): false previous, true next. */
    fun setCallBannerVisible(next: Boolean) {
        if (next) handleNextSession(this) else handlePreviousSession(this)
    }

    fun getTotalUsersCount(count: Int) {
        // A count of 0 or less leaves the text as it is; 1 shows "1", 5 shows "+5 " followed by
        // the others text.
        if (count > 0) {
            binding.tvTotalUsers.text = if (count > 1) "+$count " + getString(R.string.others_text) else "$count"
        }
    }

    fun showUserPic(users: ArrayList<NewLiveUserInfo>) {
        // Reversed horizontal layout, so the first user is drawn at the right end.
        binding.rvUserImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        binding.rvUserImages.adapter = NewUserPicsAdapter(applicationContext, users)
    }

    // ---- Call timer

    fun initCallTimer() {
        // Fresh objects each time, since java.util.Timer and TimerTask cannot be scheduled again
        // after cancel.
        callTimer = Timer()
        callTimerTask = ElapsedTimeTask(this)
        callTimerListener = LiveTimerHostImpl(this)
    }

    fun startCallTimer() {
        // Seeded only when null, so restarting a running call keeps the ticks already counted.
        if (callTime == null) callTime = 1000
        val task = callTimerTask
        // The task is scheduled only while its isRunning is false, since Timer rejects scheduling
        // the same TimerTask twice.
        if (task != null && !task.isRunning) {
            // Runs at once and then every 1000 ms at a fixed rate.
            callTimer?.scheduleAtFixedRate(task, 0, 1000)
        }
    }

    fun stopCallTimer() {
        // Cancels and drops everything, so a later start needs initCallTimer first.
        callTimer?.cancel()
        callTimer?.purge()
        callTimerTask?.cancel()
        callTimerTask = null
        callTimer = null
        callTime = null
    }

    /**
     * Clears the counters without touching the Timer, which keeps running.
     */
    fun resetTotalSecs() {
        callTime = null
        currentCallMillis = 0
    }

    fun startTimer() = startCallTimer()

    fun stopTimer() = stopCallTimer()

    fun refreshCallViews() = initCallTimer()

    fun setElapsedSeconds(seconds: Long) {
        currentCallMillis = seconds * 1000
    }

    fun getElapsedSeconds(): Long = currentCallMillis / 1000

    fun setMaxCallMinutes(minutes: Int) {
        talkDurationInLive = minutes
    }

    fun getMaxCallMinutes(): Int = talkDurationInLive

    /** Seconds of the call so far. */
    fun getTimeConsumed(): Int = (((callTime ?: 0L) + currentCallMillis) / 1000).toInt()

    /**
     * "mm:ss" (or "hh:mm:ss") of the running call. At the call's length (5 minutes on a first
     * order) the timer stops and hides.
     */
    private fun formatCallTime(): String {
        val ticks = callTime ?: return ""
        // Example: callTime 1000 and currentCallMillis 125000 give 126 s, so s "06", m "02", h
        // "00" and the text "02:06".
        val total = (ticks + currentCallMillis) / 1000
        val s = String.format("%02d", total % 60)
        val m = String.format("%02d", total % 3600 / 60)
        val h = String.format("%02d", total / 3600)
        var time = "$m:$s"
        // A first order caps the call at 5 minutes whatever talkDurationInLive holds.
        val talkDuration = if (sharedPreferenceUtil.getBoolean("first_order", false)) 5 else talkDurationInLive
        // Compares the minute field only (minutes within the hour): with a 3-minute cap, 190 s
        // gives m "03" and the call stops.
        if (m.toInt() >= talkDuration) {
            // This runs on the Timer thread, so the timer is stopped and rebuilt on the UI thread.
            runOnUiThread {
                stopCallTimer()
                initCallTimer()
            }
            // Posted after the rebuild runnable on the same looper, so it runs after the timer has
            // been rebuilt; the text is still returned this time.
            runOnUiThread(ActionRunnable(this, 1))
        } else if (!TextUtils.isEmpty(h) && h != "00") {
            time = "$h:$m:$s"
        }
        return time
    }

    // ---- Gift banners

    fun setAnimEnd(end: Boolean) {
        animEnd = end
    }

    fun setOwnAnimEnd(end: Boolean) {
        ownAnimEnd = end
    }

    /**
     * A horizontal move over 3.5 s, played once; fillAfter keeps the view at its end position.
     */
    private fun slide(fromX: Float, toX: Float): Animation {
        val animation = TranslateAnimation(fromX, toX, 0f, 0f)
        animation.duration = 3500
        animation.repeatCount = 0
        animation.fillAfter = true
        return animation
    }

    fun startOwnAnimation(giftPic: String?, giftName: String?, userId: String?) {
        // The event is sent before the banner gate, so every gift is reported even when its banner
        // is skipped.
        sendGiftEvent(userId, giftName)
        // The slide-out is created once, with its end listener set only then.
        if (ownOtherAnim == null) {
            ownOtherAnim = slide(0f, -1000f)
            ownOtherAnim!!.setAnimationListener(OwnAnimationEndListener(this))
        }
        val animation = ownInAnim ?: slide(-1000f, 0f).also { ownInAnim = it }
        // A missing picture is passed on as "Empty"; the listener is replaced so the latest gift
        // is shown.
        animation.setAnimationListener(OwnGiftAnimationListener(this, giftName.toString(), giftPic ?: "Empty"))
        // While the previous own banner has not finished (ownAnimEnd false), this gift gets no
        // banner.
        if (ownAnimEnd) binding.rlOwnAnim.startAnimation(animation)
    }

    fun startOtherAnimation(whoSendsGift: String, giftPic: String?, giftName: String?, userId: String?) {
        sendGiftEvent(userId, giftName)
        if (otherAnim == null) {
            otherAnim = slide(0f, -1000f)
            otherAnim!!.setAnimationListener(OtherAnimationEndListener(this))
        }
        val animation = otherInAnim ?: slide(-1000f, 0f).also { otherInAnim = it }
        animation.setAnimationListener(OtherGiftAnimationListener(this, whoSendsGift, giftName.toString(), giftPic ?: "Empty"))
        // Same gate as for own gifts, but on animEnd and the other users' banner.
        if (animEnd) binding.rlOtherAnim.startAnimation(animation)
    }

    fun ownUserAnim(giftPic: String?, giftName: String?, userId: String?) = startOwnAnimation(giftPic, giftName, userId)

    fun otherUserAnim(whoSendsGift: String, giftPic: String?, giftName: String?, userId: String?) =
        startOtherAnimation(whoSendsGift, giftPic, giftName, userId)

    /**
     * Static entry points, marked JvmStatic for Java callers, that reach private timer and banner
     * state.
     */
    companion object {
        @JvmStatic
        fun getCallTime(activity: NewLiveActivity): Long? = activity.callTime

        @JvmStatic
        fun setCallTime(activity: NewLiveActivity, time: Long?) {
            activity.callTime = time
        }

        @JvmStatic
        fun getCallTimerListener(activity: NewLiveActivity): LiveTimerHost? = activity.callTimerListener

        @JvmStatic
        fun formatCallTime(activity: NewLiveActivity): String = activity.formatCallTime()

        @JvmStatic
        fun setAnimEnd(activity: NewLiveActivity, end: Boolean) {
            activity.animEnd = end
        }

        @JvmStatic
        fun setOwnAnimEnd(activity: NewLiveActivity, end: Boolean) {
            activity.ownAnimEnd = end
        }

        /** The follow icon at the top, and the follow button of the astrologer's card. */
        @JvmStatic
        fun handleFollowToggle(activity: NewLiveActivity) {
            // Without a stored user_id the login screen opens instead and no follow request is
            // sent.
            if (activity.sharedPreferenceUtil.getString("user_id", "") == "") {
                activity.openLogin()
                return
            }
            activity.isFromTop = true
            // The action follows the current state: "unfollow" when already following, otherwise
            // "follow".
            activity.followOrUnfollow(if (!activity.isFollowed) "follow" else "unfollow")
        }

        @JvmStatic
        fun handleFollowClick(activity: NewLiveActivity) {
            handleFollowToggle(activity)
        }

        @JvmStatic
        fun handlePreviousSession(activity: NewLiveActivity) {
            // Moving before the first session gives -1, which changeSession ignores.
            activity.changeSession(activity.currentPosition - 1)
        }

        @JvmStatic
        fun handleNextSession(activity: NewLiveActivity) {
            activity.changeSession(activity.currentPosition + 1)
        }
    }
}
