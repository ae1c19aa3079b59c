/*
 * Shows currently live sessions in a three-column grid and upcoming sessions in a second list,
 * with remote video from an Agora channel, joined as an audience member, drawn into the grid
 * items. Loading is chained: the live-list request runs first, and its callback replaces
 * liveSessionList, calls joinLiveChannel when the list is non-empty, and then requests the
 * upcoming list. Engine events arrive through the RtcEventListener methods, move to the UI thread,
 * and mark grid items active or inactive using currentPosition and lastPosition. When the screen
 * goes away, lifecycle methods cancel requests and leave the channel, and the lists reload if a
 * cancelled request skipped its follow-up.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.library.extensions.errorLog
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.AdapterListener
import com.syrevo.app.android.adapter.AllLivesUpcomingAdapter
import com.syrevo.app.android.adapter.AllLivesCurrentAdapter
import com.syrevo.app.android.databinding.LiveBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.rtc.RtcEventListener
import com.syrevo.app.android.model.AstrologerTokenListModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllLivesActivity : BaseActivity(), AdapterListener,
    RtcEventListener {
    /**
     * Index in liveSessionList that the next first-decoded remote video is attached to;
     * activateCurrentSession advances it.
     */
    private var currentPosition: Int = 0
    /**
     * Index of the session handled before currentPosition, or -1 when there is none;
     * deactivateLastSession uses it, and activateCurrentSession compares it with currentPosition
     * to detect the end of the list.
     */
    private var lastPosition: Int = -1
    var currentLiveAdapter: AllLivesCurrentAdapter? = null
    /**
     * Live sessions shown in the grid; each successful fetch replaces the whole list.
     */
    var liveSessionList : ArrayList<Data> = ArrayList()
    /**
     * Upcoming sessions; the click and removal handlers index into it by adapter position.
     */
    var upComingSessionList : ArrayList<LiveSession> = ArrayList()

    lateinit var binding: LiveBinding
    private var upcomingLiveAdapter: AllLivesUpcomingAdapter? = null



    private lateinit var firebaseAuth: FirebaseAuth




    private  var astrologerTokenListCall : Call<AstrologerTokenListModel> ?= null
    private  var upcomingLiveListCall : Call<LiveSessionModel> ?= null
    /**
     * Set when the live-list request ends by cancellation, whose callback then skips fetching the
     * upcoming list; onRestart clears it and reloads.
     */
    private var listLoadCancelled = false

    /**
     * Main-thread scope for the join coroutine; it is cancelled before each new join, on pause,
     * and once activation reaches the end of the list.
     */
    private var agoraChannelLeaveAndJoinScope: CoroutineScope? = null

    var orderDeductType = ""
    /**
     * Read from the launching intent; resetAstrologerFilter clears it.
     */
    private var astrologerId: String = ""
    companion object {
        private const val INITIAL_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(getString(R.string.all_text),binding.appbar)
        firebaseAuth = Firebase.auth
        // getStringExtra can return null, and toString turns that into the text "null" rather than
        // an empty string.
        if (intent.hasExtra("astrologerId")) {
            astrologerId = intent.getStringExtra("astrologerId").toString()
        }
        if (intent.hasExtra("orderDeductType")) {
            orderDeductType = intent.getStringExtra("orderDeductType").toString()
        }

        binding.rvCurrentLive.layoutManager = GridLayoutManager(this, 3)
        currentLiveAdapter = AllLivesCurrentAdapter(getContextBase(), liveSessionList, AllLivesPositionLambda(this))

        binding.rvCurrentLive.adapter = currentLiveAdapter
        upcomingLiveAdapter  = AllLivesUpcomingAdapter(getContextBase(), upComingSessionList, this, AllLivesStringLambda(this))
        binding.rvUpcomingLive.adapter = upcomingLiveAdapter

        // Pull-to-refresh passes true, so finishRefresh stops the swipe spinner; the first load
        // passes false, which shows and later dismisses the progress dialog.
        binding.liveSwipeMain.setOnRefreshListener {
            fetchAstrologerTokenList(true)
        }
        fetchAstrologerTokenList(false)

        ViewUtils.registerBackHandler(this, AllLivesBackLambda(this), true)


        // The request above answers asynchronously, so this check sees the lists as they are now;
        // the response callback recomputes both views once data arrives.
        if (liveSessionList.isNotEmpty() && upComingSessionList.isEmpty()){
            binding.noLives.visible()
            binding.noLivesTv.visible()
        }else{
            binding.noLives.gone()
            binding.noLivesTv.gone()
        }


    }

    override fun onBackPressed() {
        // finishAndRemoveTask closes the whole task and also removes it from the recent-tasks
        // list.
        if (isTaskRoot) {
            finishAndRemoveTask()
            return
        }
        super.onBackPressed()
        binding.rvUpcomingLive.adapter = null
    }

    override fun onChannelJoined() {
        errorLog("onJoinChannelSuccess")
    }

    override fun onChannelLeft() {
        // Engine callbacks can arrive off the main thread, so list and view updates are posted to
        // the UI thread.
        runOnUiThread {
            deactivateLastSession()
        }
        errorLog("onLeaveChannel")
    }


    override fun onRemoteUserJoined() {
        errorLog("onUserJoined")
    }

    override fun onRemoteUserOffline(uid: Int) {
        runOnUiThread { deactivateSessionByUid(uid) }
        errorLog("onUserOffline")
    }

    override fun onLastmileQualityChanged() {
        errorLog("onLastmileQuality")
    }

    override fun onLastmileProbeDone() {
        errorLog("onLastmileProbeResult")
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
        errorLog("onRtcStats")
    }

    override fun onNetworkQualityChanged(uid: Int, txQuality: Int, rxQuality: Int) {
        errorLog("onNetworkQuality")
    }

    /**
     * The first decoded frame from a remote user is what marks the next grid item live and binds
     * its surface.
     */
    override fun onFirstRemoteVideoDecoded(uid: Int) {
        runOnUiThread {
            activateCurrentSession(uid)
        }
        errorLog("onFirstRemoteVideoDecoded")

    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
        errorLog("onRemoteVideoStats")
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
        errorLog("onRemoteAudioStats")
    }

    /**
     * Exposes the index that the next activated session will use.
     */
    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun joinLiveChannel() {
        // The engine is created lazily the first time the screen joins.
        if (app.getRtcEngine() == null) app.initRtcEngine()
        // Restarting at index 0 makes activation walk the freshly loaded list from its first item.
        lastPosition = -1
        currentPosition = INITIAL_INDEX

        // Only one join coroutine runs at a time; a refresh cancels the previous one before
        // starting over.
        agoraChannelLeaveAndJoinScope?.cancel()

        // Sets up a low-latency audience: nothing local is captured, audio playback is disabled,
        // and video is enabled to receive remote streams.
        app.getRtcEngine()?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        val options = ClientRoleOptions()
        options.audienceLatencyLevel =
            Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        app.getRtcEngine()?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, options)

        app.getRtcEngine()?.let { engine ->
            engine.setAudioProfile(3, 5)
        }
        app.getRtcEngine()?.enableLocalAudio(false)
        app.getRtcEngine()?.enableLocalVideo(false)
        app.getRtcEngine()?.disableAudio()
        app.getRtcEngine()?.enableVideo()

        ApplicationClass.setLiveMode(1)

        agoraChannelLeaveAndJoinScope = CoroutineScope(Dispatchers.Main)



        // The listener is registered before the join coroutine starts, so join and video callbacks
        // from the engine reach this screen.
        app.addRtcEventListener(this)
        agoraChannelLeaveAndJoinScope?.launch {
            AllLivesAgoraCoroutine(this@AllLivesActivity).execute(this)
        }

    }

    override fun onPause() {
        // Leaving the channel can trigger onChannelLeft, which clears the active flag of the last
        // handled session.
        agoraChannelLeaveAndJoinScope?.cancel()
        app.getRtcEngine()?.leaveChannel()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // A list request cancelled in onStop skipped its follow-up, so both lists load again.
        if (listLoadCancelled) {
            listLoadCancelled = false
            fetchAstrologerTokenList(false)
        }
    }

    override fun onStop() {
        // A cancelled call reports through onFailure; for the live list, that sets
        // listLoadCancelled.
        astrologerTokenListCall?.cancel()
        upcomingLiveListCall?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the upcoming adapter's timers before the screen is destroyed.
        upcomingLiveAdapter?.cancelAllTimers()
        // The listener added in joinLiveChannel stays registered while the screen exists.
        app.removeRtcEventListener(this)
        super.onDestroy()
    }
    private var mLastClicked: Long = 0
    fun signInAndJoin(position: Int) {
        // Ignore clicks within two seconds of the previous one
        if (System.currentTimeMillis() - mLastClicked < 2000) return
        mLastClicked = System.currentTimeMillis()
        // Both branches end at the same permission lambda with true, so the join step runs only
        // once a Firebase user exists; a failed anonymous sign-in shows the generic error instead.
        val auth = firebaseAuth
        if (auth.currentUser == null) {
            auth.signInAnonymously()
                .addOnSuccessListener {
                    AllLivesPermissionLambda(this, position).invoke(true)
                }
                .addOnFailureListener {
                    showGenericError()
                }
        } else {
            AllLivesPermissionLambda(this, position).invoke(true)
        }

    }

    /**
     * Stops whichever loading indicator the request started, and does nothing once the activity is
     * finishing, so late callbacks leave the views alone.
     */
    fun finishRefresh(isShowLoader: Boolean) {
        if (isFinishing) return
        if (isShowLoader) binding.liveSwipeMain.isRefreshing = false
        else dismissProgressDialog()

    }
    fun fetchAstrologerTokenList(isShowLoader: Boolean) {
        if (NetworkState.isNetworkAvailable(getContextBase())) {

            if (!isShowLoader){
                showProgressDialog()
            }

            val apiService = RetrofitClient.createApi()
            // The call is kept so onStop and resetAstrologerFilter can cancel it.
            astrologerTokenListCall = apiService.astrologerTokenList()

            astrologerTokenListCall?.enqueue(object : Callback<AstrologerTokenListModel?> {
                override fun onResponse(
                    call: Call<AstrologerTokenListModel?>?,
                    response: Response<AstrologerTokenListModel?>
                ) {
                    // The indicator stops before the result is checked, so it ends on success and
                    // on server errors alike.
                    finishRefresh(isShowLoader)
                    // Success needs both an HTTP 2xx status and a body whose success field is the
                    // text "true".
                    if (response.isSuccessful && response.body()?.success == "true") {

                        val allLiveServer = response.body()!!.data

                        // The list reference is replaced rather than refilled, and the adapter
                        // receives the new list through updateList.
                        liveSessionList= allLiveServer
                        currentLiveAdapter?.updateList(liveSessionList)
                        if (liveSessionList.isNotEmpty()) joinLiveChannel()

                        // The empty-state views show only when both lists are empty; the upcoming
                        // list here still holds the previous fetch, because it is reloaded
                        // afterwards.
                        if (liveSessionList.isNotEmpty()){
                            binding.noLives.gone()
                            binding.noLivesTv.gone()
                        }else if (upComingSessionList.isEmpty()){
                            binding.noLives.visible()
                            binding.noLivesTv.visible()
                        }else{
                            binding.noLives.gone()
                            binding.noLivesTv.gone()
                        }

                    } else {

                        if (liveSessionList.isNotEmpty()){
                            binding.noLives.gone()
                            binding.noLivesTv.gone()
                        }else if (upComingSessionList.isEmpty()){
                            binding.noLives.visible()
                            binding.noLivesTv.visible()
                        }else{
                            binding.noLives.gone()
                            binding.noLivesTv.gone()
                        }
                        showGenericError()
                    }
                    // The upcoming list is requested after both the success path and the error
                    // path.
                    fetchUpcomingLives()
                }

                override fun onFailure(call: Call<AstrologerTokenListModel?>?, t: Throwable?) {
                    finishRefresh(isShowLoader)
                    // A cancelled request skips the upcoming fetch and leaves a flag for onRestart
                    // to reload.
                    if (call?.isCanceled == true) {
                        listLoadCancelled = true
                        return
                    }
                    if (liveSessionList.isNotEmpty()){
                        binding.noLives.gone()
                        binding.noLivesTv.gone()
                    }else if (upComingSessionList.isEmpty()){
                        binding.noLives.visible()
                        binding.noLivesTv.visible()
                    }else{
                        binding.noLives.gone()
                        binding.noLivesTv.gone()
                    }
                    fetchUpcomingLives()
                }
            })
        } else {
            // When offline, nothing is requested; the indicator is stopped and a no-internet
            // dialog is shown.
            finishRefresh(isShowLoader)
            AppDialogs.showNoInternetDialog(getContextBase())
        }
    }
    fun fetchUpcomingLives() {
        if (NetworkState.isNetworkAvailable(getContextBase())) {
            // Stored so onStop can cancel it; AllLivesSessionCallback receives this activity to
            // handle the result.
            upcomingLiveListCall = RetrofitClient.createApi().liveSessions()
            upcomingLiveListCall?.enqueue(AllLivesSessionCallback(this))
        } else {
            // Passes false, so this path dismisses the progress dialog rather than the swipe
            // spinner.
            finishRefresh(false)
            AppDialogs.showNoInternetDialog(getContextBase())
        }
    }
    fun onUpcomingItemClick(astrologer: Int, actionName: String) {
        // "detail" opens the session details screen with the selected upcoming item; any other
        // action name ends in the generic error.
        if (actionName.equals("detail")){
            startActivity(
                Intent(
                    getContextBase(), UpComingSessionDetails::class.java
                ).putExtra("upcoming_session_data", upComingSessionList[astrologer])
            )
        }else{
            val astrologerName = upComingSessionList[astrologer].name
            val sessionDescription = upComingSessionList[astrologer].description
            val sessionImage = upComingSessionList[astrologer].liveImageUrl
            val astrologerId = upComingSessionList[astrologer].astrologerId
            showGenericError()
         }

    }

    /**
     * Removes a row and rebinds every row after it, since their positions shift by one; exceptions
     * such as a stale index are printed and ignored.
     */
    fun removeUpcomingSession(position: Int) {
        if (isFinishing) return
        try {
            upComingSessionList.removeAt(position)
            binding.rvUpcomingLive.adapter!!.notifyItemRemoved(position)
            binding.rvUpcomingLive.adapter!!.notifyItemRangeChanged(position, upComingSessionList.size)
        }catch (ex:Exception) {
            ex.printStackTrace()
        }
    }


    fun deactivateSessionByUid(removeUid: Int) {
        if (liveSessionList.isEmpty()) return
        // Matches by engine uid; an unknown uid changes nothing.
        val idx = liveSessionList.indexOfFirst { it.uid == removeUid }
        if (idx >= 0) {
            liveSessionList[idx].active = false
            if (currentLiveAdapter != null) {
                // A canvas with no view unbinds that uid's remote video before the item is redrawn
                // as inactive.
                app.getRtcEngine()?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, removeUid))
            }
            currentLiveAdapter?.notifyItemChanged(idx)
        }
    }

    private fun deactivateLastSession() {
        // lastPosition stays -1 until activateCurrentSession has handled one item.
        if (lastPosition < 0 || liveSessionList.isEmpty()) return
        liveSessionList[lastPosition].active = false
        if (currentLiveAdapter != null) {
            // A session with no stored uid falls back to 0.
            val uid = liveSessionList[lastPosition].uid ?: 0
            app.getRtcEngine()?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            ))
        }
        currentLiveAdapter?.notifyItemChanged(lastPosition)
    }

    /**
     * Called for each first decoded remote video: marks the item at currentPosition live, stores
     * the uid the engine reported, and binds its surface. With three sessions, the first two calls
     * move currentPosition from 0 to 1 to 2 while lastPosition trails at 0 and then 1. The third
     * call sets lastPosition to 2, and a fourth finds lastPosition equal to currentPosition and
     * cancels the join scope.
     */
    fun activateCurrentSession(uid: Int) {
        if (liveSessionList.isEmpty()) return
        liveSessionList[currentPosition].active = true
        liveSessionList[currentPosition].uid = uid
        currentLiveAdapter?.setupRemoteSurface(uid, app)
        currentLiveAdapter?.notifyItemChanged(currentPosition)
        // Move on to the next session; stop joining once the last one has been reached twice
        if (liveSessionList.size - 1 > currentPosition) {
            lastPosition = currentPosition
            currentPosition++
        } else if (lastPosition == currentPosition) {
            agoraChannelLeaveAndJoinScope?.cancel()
        } else {
            lastPosition = currentPosition
        }
    }

    /**
     * Clears the astrologer filter and reloads with the swipe indicator; the cancelled call's
     * callback also sets listLoadCancelled, so a later onRestart reloads once more.
     */
    private fun resetAstrologerFilter() {
        astrologerId = ""
        astrologerTokenListCall?.cancel()
        fetchAstrologerTokenList(true)
    }

}
