/*
 * Runs a one-to-one Agora video call for an order and settles the consumed time when it ends.
 * onCreate reads the channel, token, minute limit and order id from shared preferences, joins the
 * channel as broadcaster and starts a CallTimer. Consumed and remaining time come in through
 * public setters. deductAndFinish posts the consumed time to one of two deduction endpoints and
 * hands the response to DeductAmountCallback. onStop hands a running call to VideoCallService and
 * listens for a local "videoCallEnded" broadcast, and onResume tells the service to stop.
 * onDestroy stores the order as left, so a later launch for the same order only settles time and
 * closes.
 */
package com.syrevo.app.android.liveAgora.video

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.library.extensions.gone
import com.singular.sdk.Singular
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityVideoCallBinding
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.services.VideoCallService
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.WeakHashMap
import org.json.JSONObject

class VideoCallActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is attached; click handlers dereference it with !!.
     */
    private var binding: ActivityVideoCallBinding? = null
    /**
     * Timer length in milliseconds, from maxMinutes; 3 minutes gives 180000.
     */
    private var counter: Long = 0
    private var channelName: String = ""
    private var agoraToken: String = ""
    private var orderId: String = ""
    /**
     * Overwritten in onCreate with a preference default of 0, which yields a zero-length timer.
     */
    private var maxMinutes = 3
    /**
     * Gates the service handoff in onStop; changed only via setTimerStarted and onAstroLeft.
     */
    private var timerStarted: Boolean = false
    /**
     * Kept as Long but narrowed to Int when sent to the service.
     */
    private var timeLeft: Long = 0
    /**
     * When still 0, deductAndFinish closes the screen without sending a request.
     */
    private var timeConsumed: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private var mRtcEngine: RtcEngine? = null
    private val mRtcEventHandler = RtcEventHandler(this)
    /**
     * Registered only in onStop while the timer runs, so the service can close this screen
     * remotely.
     */
    private val videoCallEndReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Block screenshots and screen recording of the call
        var window = window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )


        // Missing preferences become empty strings, and maxMinutes becomes 0.
        channelName = sharedPreferenceUtil.getString("video_channel_name", "").toString()
        agoraToken = sharedPreferenceUtil.getString("video_call_agora_token", "").toString()
        maxMinutes = sharedPreferenceUtil.getInt("MAX_MINUTES", 0)
        orderId = sharedPreferenceUtil.getString("video_all_order_id", "").toString()
        sharedPreferenceUtil.save()

        // Mode codes: 0 camera switch, 1 video mute, 2 mic mute, 3 end call.
        binding!!.videoChatCameraIv.setOnClickListener(ViewClickListener(this, 0))
        binding!!.videoChatVideoIv.setOnClickListener(ViewClickListener(this, 1))
        binding!!.videoChatMicIv.setOnClickListener(ViewClickListener(this, 2))
        binding!!.videoChatEndCallIv.setOnClickListener(ViewClickListener(this, 3))


        // The channel of this order was already left: settle the consumed time and close
        if (sharedPreferenceUtil.getString("video_call_channel_left_order_id", "").equals(
                orderId, ignoreCase = false
            )
        ) {
            // With no "time_consumed" extra this stays 0, so deductAndFinish just finishes.
            timeConsumed = intent.getIntExtra("time_consumed", 0)
            cancelTimer()
            deductAndFinish()
        } else {

            // Clears every notification of this app; a failure is only printed and does not stop
            // the call.
            try {
                (getSystemService(Activity.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Marks the call screen as current until onDestroy clears the key.
            sharedPreferenceUtil.putString("current_activity", "video_call_activity")
            sharedPreferenceUtil.save()
            // A new instance always starts with a null engine; a creation failure is rethrown and
            // crashes the screen.
            if (mRtcEngine == null)
                try {
                    mRtcEngine = RtcEngine.create(baseContext, getString(R.string.private_app_id), mRtcEventHandler)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, Log.getStackTraceString(e))
                    throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
                }

            mRtcEngine!!.enableVideo()
            mRtcEngine!!.enableAudio()


            // 360x360 at 15 fps, locked to portrait.
            mRtcEngine!!.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_360x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    VideoEncoderConfiguration.STANDARD_BITRATE, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )


            val container = findViewById<FrameLayout>(R.id.local_video_view_container)!!
            // This local renderer becomes child 0 of the local container, which toggleVideoStream
            // reads back.
            val surfaceView = RtcEngine.CreateRendererView(baseContext)

            // Draws the local preview above the remote SurfaceView in the layout.
            surfaceView.setZOrderMediaOverlay(true)
            container.addView(surfaceView)
            mRtcEngine!!.enableLocalVideo(true)

            mRtcEngine!!.enableLocalAudio(true)
            mRtcEngine!!.setupLocalVideo(VideoCanvas(surfaceView, 1, 0))
            mRtcEngine!!.joinChannel(agoraToken, channelName, "Extra Optional Data", 0)
            val clientRoleOptions = ClientRoleOptions()
            clientRoleOptions.audienceLatencyLevel = 1
            // Broadcaster role so the local camera and mic are published to the channel.
            mRtcEngine!!.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, clientRoleOptions)

            // Caps the call at one hour: 90 minutes becomes 60, so counter is 3600000 ms.
            if (maxMinutes > 60) {
                maxMinutes = 60
            }
            // The product is computed as Int before widening; the 60-minute cap keeps it small.
            counter = (60 * 1000 * maxMinutes).toLong()
            // Stops any timer already running before a new one starts; on first creation
            // countDownTimer is null and this does nothing.
            cancelTimer()
            binding!!.tvWaiting.gone()
            if (!timerStarted){
                countDownTimer = CallTimer(this, counter).start()
            }
            AppUtils.refreshWalletState(this)


        }
        // Back presses only show a hint, so the call can be left only through End or a remote
        // close.
        ViewUtils.registerBackHandler(this, ShowEndHintAction(this), false)

    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }


    /**
     * Called when the other side leaves: it clears the remote view, stops the service and returns
     * a result without a deduction request.
     */
    fun onAstroLeft() {
        findViewById<FrameLayout>(R.id.remote_video_view_container)!!.removeAllViews()
        showLongToast(getString(R.string.astro_has_left_video_call))

        cancelTimer()

        val videoCallService = Intent(this, VideoCallService::class.java)
        videoCallService.putExtra("service_stop", true)
        startService(videoCallService)
        timerStarted = false
        returnResult()
    }

    /**
     * Returns the order id with position -1 as RESULT_OK to the caller, then closes.
     */
    fun returnResult() {
        val data = Intent()
        data.putExtra("orderId", orderId)
        data.putExtra("position", -1)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The icon's selected state doubles as the muted flag, so one tap toggles both icon and
     * stream.
     */
    private fun toggleVideoStream(binding: ActivityVideoCallBinding) {
        binding.videoChatVideoIv.apply {
            if (isSelected) {
                isSelected = false
                ViewUtils.loadImageWithDefault(this, R.drawable.ic_video_icon, this@VideoCallActivity)
            } else {
                isSelected = true
                ViewUtils.loadImageWithDefault(this, R.drawable.ic_video_mute_icon, this@VideoCallActivity)
            }
        }
        mRtcEngine!!.muteLocalVideoStream(binding.videoChatVideoIv.isSelected)
        // Expects the SurfaceView added in onCreate as the first child; it is hidden while video
        // is muted.
        val surfaceView = findViewById<FrameLayout>(R.id.local_video_view_container)!!.getChildAt(0) as SurfaceView
        surfaceView.setZOrderMediaOverlay(!binding.videoChatVideoIv.isSelected)
        surfaceView.visibility = if (binding.videoChatVideoIv.isSelected) View.GONE else View.VISIBLE
    }

    /**
     * Same selected-equals-muted scheme as video, applied to the local audio stream.
     */
    private fun toggleMicStream(binding: ActivityVideoCallBinding) {
        binding.videoChatMicIv.apply {
            if (isSelected) {
                isSelected = false
                ViewUtils.loadImageWithDefault(this, R.drawable.ic_mic_icon, this@VideoCallActivity)
            } else {
                isSelected = true
                ViewUtils.loadImageWithDefault(this, R.drawable.ic_mic_mute_icon, this@VideoCallActivity)
            }
        }
        mRtcEngine!!.muteLocalAudioStream(binding.videoChatMicIv.isSelected)
    }

    private fun onEndCallClicked(binding: ActivityVideoCallBinding) {
        // Disabled to block a second deduction while a request is pending; deductAndFinish
        // re-enables it only when offline.
        binding.videoChatEndCallIv.setEnabled(false)
        cancelTimer()
        deductAndFinish()
    }

    private fun switchCameraView(binding: ActivityVideoCallBinding) {
        mRtcEngine!!.switchCamera()
    }

    fun setupRemoteVideo(uid: Int) {
        val container = findViewById<FrameLayout>(R.id.remote_video_view_container)!!
        // Only the first remote user gets a view; later uids return early.
        if (container.childCount >= 1) {
            return
        }
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        container.addView(surfaceView)
        mRtcEngine!!.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        // Tags the view with the uid it renders.
        surfaceView.tag = uid
    }

    /**
     * Public setters let code outside this class push timer state in; onStop forwards these values
     * to the service.
     */
    fun setTimerStarted(timerStarted: Boolean) {
        this.timerStarted = timerStarted
    }

    fun setTimeLeft(timeLeft: Long) {
        this.timeLeft = timeLeft
    }

    fun setTimeConsumed(timeConsumed: Int) {
        this.timeConsumed = timeConsumed
    }

    fun getCounter(): Long {
        return counter
    }

    fun getBinding(): ActivityVideoCallBinding? {
        return binding
    }

    fun getOrderId(): String {
        return orderId
    }

    /**
     * With no network this shows a toast, the screen stays open and the End button can be pressed
     * again. With zero consumed time it closes without a request.
     */
    fun deductAndFinish() {
        if (NetworkState.isNetworkAvailable(this)) {
            if (timeConsumed == 0) {
                finish()
                return
            }

            // Request body: order id, consumed time, and the string "false" for
            // callEndByAstrologer.
            val params = WeakHashMap<String, Any>()
            params["id"] = orderId
            params["timeConsumed"] = timeConsumed
            params["callEndByAstrologer"] = "false"
            // The "pc" deduction type selects the PC endpoint; anything else, including the "paid"
            // default, uses the regular one.
            val call = if (sharedPreferenceUtil.getString("order_deduction_type", "paid") == "pc") {
                RetrofitClient.createApi().videoOrderDeductAmountPC(sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params)
            } else {
                RetrofitClient.createApi().videoOrderDeductAmount(sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(), params)
            }
            // Asynchronous; this method does not close the screen itself on this path, and the
            // response is handled by DeductAmountCallback.
            call.enqueue(DeductAmountCallback(this))
        } else {
            showLongToast(getString(R.string.no_internet_connection))
            binding?.videoChatEndCallIv?.isEnabled = true
        }
    }

    companion object {
        private const val LOG_TAG = "VideoCallActivity"
    }

    /**
     * Logs the spend event to Firebase, a custom logger and Singular, then releases the call.
     */
    override fun onDestroy() {
        super.onDestroy()
        val uuid = sharedPreferenceUtil.getString("user_id", "")
        val params = Bundle()
        params.putString("user_id", uuid)
        params.putString("spend_type", "Video Call Order")
        app.logFirebaseEvent(params, "spend_virtual_currency")
        app.logCustomEvent(params, "spend_virtual_currency")

        var singularParams: JSONObject? = null
        singularParams = JSONObject()
        singularParams.put("user_id", uuid)
        singularParams.put("spend_type", "Video Call Order")
        Singular.eventJSON("spend_virtual_currency", singularParams)


        // A later onCreate that reads this same order id takes the settle-and-close path instead
        // of rejoining.
        sharedPreferenceUtil.putString("video_call_channel_left_order_id", orderId)
        sharedPreferenceUtil.putString("current_activity", "")
        sharedPreferenceUtil.save()
        cancelTimer()
        // LocalBroadcastManager ignores a receiver that was never registered, so this is harmless
        // when onStop never registered it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoCallEndReceiver)
        mRtcEngine?.leaveChannel()
        mRtcEngine?.removeHandler(mRtcEventHandler)
        app.whenConnected(NoOpAction)
    }


     /**
      * Back in the foreground, the service is told to stop so the activity owns the call again.
      */
     override fun onResume() {
         val videoCallService = Intent(this, VideoCallService::class.java)
         videoCallService.putExtra("service_stop", true)
         startService(videoCallService)

        super.onResume()
    }
    override fun onStop() {
        // Hands off only while the timer runs; otherwise the service is not started.
        if (timerStarted) {
            val videoCallService = Intent(this, VideoCallService::class.java)
                // Unregistering first keeps repeated onStop calls from registering the receiver
                // twice.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(videoCallEndReceiver)
                LocalBroadcastManager.getInstance(this).registerReceiver(videoCallEndReceiver, IntentFilter("videoCallEnded"))
                videoCallService.putExtra("service_stop", false)
                // timeLeft is narrowed from Long to Int here.
                videoCallService.putExtra("time_left", timeLeft.toInt())
                videoCallService.putExtra("time_consumed", timeConsumed)
                videoCallService.putExtra("orderId", orderId)
                startService(videoCallService)

        }
        super.onStop()
    }
    /**
     * Modes 0 to 2 need the engine and are ignored without it; mode 3 still runs so the call can
     * always be ended.
     */
    inner class ViewClickListener(private val activity: VideoCallActivity, private val mode: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            if (mode != 3 && mRtcEngine == null) return
            when (mode) {
                0 -> switchCameraView(activity.binding!!)
                1 -> toggleVideoStream(activity.binding!!)
                2 -> toggleMicStream(activity.binding!!)
                3 -> onEndCallClicked(activity.binding!!)
            }
        }
    }
}
