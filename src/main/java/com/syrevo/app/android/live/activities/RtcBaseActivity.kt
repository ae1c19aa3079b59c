package com.syrevo.app.android.live.activities

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.widget.Toast
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.live.Constants
import com.syrevo.app.android.live.rtc.EventHandler
import com.syrevo.app.android.utilities.ConnectivityUtil
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * Registers itself for RTC events in onCreate and removes itself in onDestroy. Keep the two calls
 * paired.
 */
abstract class RtcBaseActivity : BaseActivity(), EventHandler {
    var conxt: Context?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conxt=this
        registerRtcEventHandler(this)
        // astroToken is copied once here, so later changes to it are not seen.
        token = astroToken
    }
    /**
     * This initializer runs at construction, before onCreate, so the assignment in onCreate is not
     * overwritten.
     */
    private var token: String = ""
    private fun toastShow(msg: String?){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }
    private fun configVideo() {
        // Picks the video dimension index from the current network type.
        ConnectivityUtil.isInternetConnectionIsFast(this)
        // A type not listed leaves vidIndex at its earlier value. Every index set here must be
        // valid for VIDEO_DIMENSIONS.
        if (ConnectivityUtil.isNetworkType()=="network_type_iden"){
            val message: String = getString(R.string.low_resoution_broadcast_message_text)
            toastShow(message)
            ApplicationClass.setVidIndex(0)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_poor"){
            val message: String = getString(R.string.low_resoution_broadcast_message_text)
            toastShow(message)
            ApplicationClass.setVidIndex(1)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_rtt"){
            ApplicationClass.setVidIndex(2)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_edge"){
            ApplicationClass.setVidIndex(2)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_gprs"){
            ApplicationClass.setVidIndex(3)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_evdo"){
            ApplicationClass.setVidIndex(4)
        }else if (ConnectivityUtil.isNetworkType()=="network_type_evdo_600_kbps"){
            ApplicationClass.setVidIndex(5)
        }
        // A bitrate of 0 is Agora's standard bitrate, derived from the dimensions and frame rate.
        val configuration = VideoEncoderConfiguration(
                Constants.VIDEO_DIMENSIONS[ApplicationClass.getVidIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
        configuration.mirrorMode = Constants.VIDEO_MIRROR_MODES[config().mirrorEncodeIndex]
        rtcEngine().setVideoEncoderConfiguration(configuration)
    }

    /**
     * This parameter shadows the token field, so the caller's value is the one used to join.
     */
    protected fun joinChannel(token :String) {
        // Sets the channel profile of the Agora RtcEngine.
        // CHANNEL_PROFILE_COMMUNICATION(0): (Default) The Communication profile.
        // Use this profile in one-on-one calls or group calls, where all users can talk freely.
        // CHANNEL_PROFILE_LIVE_BROADCASTING(1): The Live-Broadcast profile. Users in a live-broadcast
        // channel have a role as either broadcaster or audience. A broadcaster can both send and receive streams;
        // an audience can only receive streams.
        rtcEngine().setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // Enables the video module.
        rtcEngine().enableVideo()
        // Configures the video encoder.
        configVideo() // tips : call this method after enableVideo()
        // Allows a user to join a channel.
        // if you do not specify the uid, we will generate the uid for you
        rtcEngine().joinChannel(token, config().channelId(), "", 0)
    }

    protected fun prepareRtcVideo(uid: Int, local: Boolean): SurfaceView {
        // Created with the application context rather than the activity.
        val surface: SurfaceView = RtcEngine.CreateRendererView(applicationContext)

        // The local view is bound with uid 0 and the local mirror index. Remote views use the
        // given uid.
        if (local) {
            rtcEngine().setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0, Constants.VIDEO_MIRROR_MODES[config().mirrorLocalIndex]))
        } else {
            rtcEngine().setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid, Constants.VIDEO_MIRROR_MODES[config().mirrorRemoteIndex]))
        }
        return surface
    }

    protected fun removeRtcVideo(uid: Int, local: Boolean) {
        if (local) {
            rtcEngine().setupLocalVideo(null)
        } else {
            // A canvas with a null view unbinds only this uid's video.
            rtcEngine().setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        }
    }

    /**
     * Leaves the channel before super.onDestroy, so no RTC events reach a destroyed activity.
     */
    override fun onDestroy() {
        removeRtcEventHandler(this)
        rtcEngine().leaveChannel()
        super.onDestroy()
    }

}
