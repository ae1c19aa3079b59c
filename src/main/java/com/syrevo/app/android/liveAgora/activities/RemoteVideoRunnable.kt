/*
 * Runs on NewLiveActivity to add a remote user's video to the grid when actionType is 0, or remove
 * it for any other value. Adding hides the profile details, shows the session UI, creates a
 * renderer view and binds it to the uid before placing it in the grid. Removing unbinds the uid
 * with a null view and drops its grid entry.
 */
package com.syrevo.app.android.liveAgora.activities

import android.util.Log
import androidx.core.view.isGone
import androidx.lifecycle.coroutineScope
import com.library.extensions.gone
import com.library.extensions.visible
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RemoteVideoRunnable(val activity: NewLiveActivity,
                          val remoteUid:Int,
                          val actionType:Int) : Runnable{
    override fun run() {
        val uid = remoteUid
        when(actionType) {
            // Show the remote user's video
            0 -> {
                // Only when the session UI was still hidden is isCall set, 1100 ms later. The
                // coroutine is tied to the activity lifecycle, so it is cancelled if the activity
                // is destroyed first.
                if (activity.binding.liveSessionUiGroup.isGone) {
                    activity.lifecycle.coroutineScope.launch {
                        delay(1100)
                        activity.isCall = true
                    }
                }
                Log.e("liveSession", "enter")
                activity.binding.astroProfileDetailsGroup.gone()
                activity.binding.liveSessionUiGroup.visible()
                // The view is bound to the uid in hidden render mode, which fills the view and
                // crops the overflow, before it is added to the grid.
                val view = RtcEngine.CreateRendererView(activity.applicationContext)
                activity.rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
                activity.binding.liveVideoGridLayout.addVideoView(uid, view)
            }
            // Remove the remote user's video
            else -> {
                activity.rtcEngine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
                activity.binding.liveVideoGridLayout.removeVideoView(uid)
            }
        }
    }

}
