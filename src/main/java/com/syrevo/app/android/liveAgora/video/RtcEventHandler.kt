package com.syrevo.app.android.liveAgora.video

import android.util.Log
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * The video call engine's events. The engine calls back on its own thread, so each event is handed
 * to the call screen on its UI thread: the astrologer's first video frame shows the remote view,
 * and the astrologer leaving ends the call.
 */
class RtcEventHandler(private val activity: VideoCallActivity) : IRtcEngineEventHandler() {

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Log.i("VideoCallActivity", "joined $channel as $uid")
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        activity.runOnUiThread { activity.setupRemoteVideo(uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        activity.runOnUiThread {
            if (!activity.isFinishing) activity.onAstroLeft()
        }
    }
}
