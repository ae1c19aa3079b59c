package com.syrevo.app.android.voice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import io.agora.rtc2.Constants

/**
 * The viewer's side of an accepted voice call on the older live screen (written from its callers:
 * NewChatFragment adds it to rlContainer when the astrologer accepts this user's call order; the
 * mute button and the end-call paths call it). While it is attached the viewer speaks in the live
 * channel: broadcaster role with audio only.
 */
class VoiceFragment : Fragment() {

    private var muted = false
    private var ended = false

    private fun engine() = (requireActivity().application as ApplicationClass).rtcEngine

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_voice_chat_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        engine()?.let {
            it.enableLocalVideo(false)
            it.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            it.muteLocalAudioStream(false)
        }
    }

    /** Mutes or unmutes the viewer's voice and shows the state on the button. */
    fun onVoiceMuteClicked(view: ImageView) {
        muted = !muted
        engine()?.muteLocalAudioStream(muted)
        view.setImageResource(if (muted) R.drawable.ic_mic_mute_icon else R.drawable.ic_mic_icon)
    }

    /** Takes the viewer off the air, completes the call order and removes this fragment. */
    fun onEndCallClicked(endByAstro: Boolean) {
        if (ended || !isAdded) return
        ended = true
        engine()?.let {
            it.muteLocalAudioStream(false)
            it.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        }
        (activity as? NewLiveActivity)?.endByOwnLiveCall(endByAstro)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
