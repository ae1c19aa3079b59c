/*
 * Abstract base for live-stream screens that share one RtcEngine, StatsManager and RTC helper
 * owned by ApplicationClass. onCreate creates the engine if needed and registers the screen as an
 * RTC event listener. joinChannel sets up a low-latency audience with local capture off, registers
 * a network callback, picks a video dimension index from the network type and joins. The stats
 * callbacks copy engine figures into StatsManager entries while stats are enabled. onDestroy
 * always unregisters, but leaves the channel and destroys the shared engine only after
 * setExit(true).
 */
package com.syrevo.app.android.liveAgora.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.VideoConfigs
import com.syrevo.app.android.liveAgora.rtc.AgoraRtcHelper
import com.syrevo.app.android.liveAgora.rtc.RtcEventListener
import com.syrevo.app.android.liveAgora.stats.LocalStatsBase
import com.syrevo.app.android.liveAgora.stats.NetworkQualityStats
import com.syrevo.app.android.liveAgora.stats.RemoteStreamStats
import com.syrevo.app.android.liveAgora.stats.StatsManager
import com.syrevo.app.android.utilities.NetworkChangeCallback
import com.syrevo.app.android.utilities.NetworkState
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoEncoderConfiguration

abstract class NewBaseActivity : AppCompatActivity(),
    RtcEventListener {
    /**
     * Set only inside joinChannel, so it must not be read before a channel has been joined.
     */
    private lateinit var mVideoDimension: VideoEncoderConfiguration.VideoDimensions
    private var mDisplayMetrics = DisplayMetrics()
    private var mStatusBarHeight = 0
    /**
     * False by default, so destroying this screen keeps the shared engine alive for the next one.
     */
    private var exit: Boolean = false
    /**
     * Holds the callback currently registered with ConnectivityManager so onDestroy or a later
     * registration can unregister it.
     */
    private var networkChangeCallback: NetworkChangeCallback? = null

    /**
     * Registers a network callback in place of the one this screen registered before; the last
     * one is unregistered on destroy.
     */
    protected fun registerNetworkChangeCallback() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder().build()
        // Unregistering first keeps at most one callback from this screen registered at a time.
        networkChangeCallback?.let { cm.unregisterNetworkCallback(it) }
        // Clearing the field before building a new callback means a failure below leaves no stale
        // reference for onDestroy to unregister a second time.
        networkChangeCallback = null
        val callback = NetworkChangeCallback(cm)
        cm.registerNetworkCallback(networkRequest, callback)
        networkChangeCallback = callback
    }

    /**
     * Get the RTC helper from the application
     */
    val rtcHelper: AgoraRtcHelper?
        get() {
            // Assumes the manifest's application class is ApplicationClass; otherwise the cast
            // throws.
            val out = application as ApplicationClass
            return out.globalConfig
        }

    fun joinChannel(channelName: String?) {

        // Leaving any current channel first lets the role and media settings below apply before
        // the new join.
        rtcEngine?.leaveChannel()
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        val option = ClientRoleOptions()
        option.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        rtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, option)
        rtcEngine?.setAudioProfile(3, 5)
        // Local capture is switched off while the audio and video modules stay on, so this client
        // only receives remote streams.
        rtcEngine?.enableLocalAudio(false)
        rtcEngine?.enableLocalVideo(false)
        rtcEngine?.enableAudio()
        rtcEngine?.enableVideo()
        // A failure to register the network callback is swallowed so joining still goes ahead.
        // Each call replaces the callback of the previous one; the last is unregistered on destroy.
        try {
            registerNetworkChangeCallback()
        } catch (exponent: Exception) { }
        // Pick the video resolution index that suits the current network type
        if (NetworkState.getNetWorkType() == "network_type_iden") {
            val message = getString(R.string.low_resoution_broadcast_message_text)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            ApplicationClass.setVideoDimensionIndex(0)
        } else if (NetworkState.getNetWorkType() == "network_type_poor") {
            val message = getString(R.string.low_resoution_broadcast_message_text)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            ApplicationClass.setVideoDimensionIndex(1)
        } else if (NetworkState.getNetWorkType() == "network_type_rtt") {
            ApplicationClass.setVideoDimensionIndex(2)
        } else if (NetworkState.getNetWorkType() == "network_type_edge") {
            ApplicationClass.setVideoDimensionIndex(2)
        } else if (NetworkState.getNetWorkType() == "network_type_gprs") {
            ApplicationClass.setVideoDimensionIndex(3)
        } else if (NetworkState.getNetWorkType() == "network_type_evdo") {
            ApplicationClass.setVideoDimensionIndex(4)
        } else if (NetworkState.getNetWorkType() ==
            "network_type_evdo_600_kbps"
        ) {
            ApplicationClass.setVideoDimensionIndex(5)
        } else if (NetworkState.getNetWorkType() == "") {
            ApplicationClass.setVideoDimensionIndex(2)
        }
        rtcHelper?.updateVideoDimension(ApplicationClass.getVideoDimensionIndex())
        val dimensions = VideoConfigs.VIDEO_DIMENSIONS
        // The stored index selects the encoder dimension, so VIDEO_DIMENSIONS needs at least six
        // entries for index 5 to be valid.
        mVideoDimension = dimensions[ApplicationClass.getVideoDimensionIndex()]
        val configuration =
            VideoEncoderConfiguration(
                mVideoDimension, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        rtcEngine?.setVideoEncoderConfiguration(configuration)
        // A uid of 0 lets the engine assign the user id.
        rtcEngine?.joinChannel(channelName, rtcHelper?.channelId(), "", 0)
    }


    /**
     * Get RtcEngine.
     */
    val rtcEngine: RtcEngine?
        get() {
            val out = application as ApplicationClass
            return out.rtcEngine
        }
    /**
     * Function to set exit
     */
    fun setExit(exit: Boolean) {
        this.exit = exit
    }

    /**
     * Get stats manager.
     */
    val statsManager: StatsManager?
        get() {
            val o = application as ApplicationClass
            return o.statsManager
        }

    /**
     * Init activity.
     *
     * @param savedInstanceState Saved instance state.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The engine is created once per application and then reused by every later screen.
        if (rtcEngine == null) {
            val o = application as ApplicationClass
            o.initRtcEngine()
        }
        val o = application as ApplicationClass
        o.addRtcEventListener(this)
    }

    /**
     * On destroy activity
     */
    public override fun onDestroy() {
        val o = application as ApplicationClass
        o.removeRtcEventListener()
        networkChangeCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkChangeCallback = null
        // Only an explicit setExit(true) leaves the channel and destroys the shared engine;
        // otherwise both outlive this activity.
        if (exit) {
            if (rtcEngine != null) {
                rtcEngine?.leaveChannel()
            }
            val out = application as ApplicationClass
            out.destroyEngine({})
        }
        super.onDestroy()
    }

    /**
     * Function to finish this activity
     */
    final override fun finish() {
        // Because finish is final, stats are always cleared before any subclass screen finishes.
        val statsManager = statsManager
        statsManager?.clearAllData()
        super.finish()
    }

    /**
     * Function call on network quality
     */
    final override fun onNetworkQualityChanged(uid: Int, txQuality: Int, rxQuality: Int) {
        // Quality codes are stored as text on the entry for the reporting uid, and only while
        // stats collection is enabled.
        if (statsManager?.isEnabled()!!) {
            val data = statsManager?.getStatsData(uid) as NetworkQualityStats?
            data?.setTxQuality(if (statsManager != null) StatsManager.qualityToString(txQuality) else null)
            data?.setRxQuality(if (statsManager != null) StatsManager.qualityToString(rxQuality) else null)
        }
    }
    /**
     * Function call on remote user joined
     */
    final override fun onRemoteUserJoined() {

    }
    /**
     * Function call on last mile probe done
     */
    final override fun onLastmileProbeDone() {

    }
    /**
     * Function call on last mile quality changed
     */
    final override fun onLastmileQualityChanged() {

    }
    /**
     * Function call on first remote video decoded
     */
    override fun onFirstRemoteVideoDecoded(uid: Int) {

    }
    /**
     * Function call on channel joined
     */
    final override fun onChannelJoined() {

    }
    /**
     * Function call on channel left
     */
    final override fun onChannelLeft() {

    }
    /**
     * Function call on remote audio stats
     */
    final override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats) {
        // The entry for a remote uid must be a RemoteStreamStats, or the cast throws.
        if (!statsManager!!.isEnabled()) {
            return
        }
        val data = statsManager?.getStatsData(stats.uid) as RemoteStreamStats
        data.setAudioNetDelay(stats.networkTransportDelay)
        data.setAudioJitterDelay(stats.jitterBufferDelay)
        data.setAudioLossRate(stats.audioLossRate)
        data.setAudioQuality(if (statsManager != null) StatsManager.qualityToString(stats.quality) else null)
    }
    /**
     * Function call on remote video stats
     */
    final override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats) {
        if (!statsManager!!.isEnabled()) {
            return
        }
        val data = statsManager?.getStatsData(stats.uid) as RemoteStreamStats
        data.setWidth(stats.width)
        data.setHeight(stats.height)
        data.setFrameRate(stats.rendererOutputFrameRate)
        data.setVideoDelay(stats.delay)
    }
    /**
     * Function to remote user offline
     */
    override fun onRemoteUserOffline(uid: Int) {

    }
    /**
     * Function call on RTC stats
     */
    final override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        if (!statsManager!!.isEnabled()) {
            return
        }
        // Local figures are kept under uid 0 and must be a LocalStatsBase.
        val data = statsManager?.getStatsData(0) as LocalStatsBase
        data.setVideoTxBitrate(stats.txVideoKBitRate)
        data.setLossRate(stats.txPacketLossRate)
        data.setAudioRxBitrate(stats.rxAudioKBitRate)
        data.setLastMileDelay(stats.lastmileDelay)
        data.setAppCpuUsage(stats.cpuAppUsage)
        data.setTotalCpuUsage(stats.cpuTotalUsage)
        data.setAudioTxBitrate(stats.txAudioKBitRate)
        data.setVideoRxBitrate(stats.rxVideoKBitRate)
    }

    companion object {

        /**
         * Zero-valued constant.
         */
        const val NONE = 0x00000000
    }
}
