package com.syrevo.app.android.voice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine

/**
 * The viewer's side of an accepted voice call on the older live screen (NewChatFragment adds it
 * to rlContainer when the astrologer accepts this user's call order; the mute button and the
 * end-call paths call it). While it is attached the viewer speaks in the
 * astrologer's channel (the astrologerId of the screen's "pojo_data") with its own voice engine,
 * joined with the voice-call token the live screen keeps in "agora_voice_call_token".
 */
class VoiceFragment : Fragment() {

    private var engine: RtcEngine? = null
    private var muted = false
    private var ended = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_voice_chat_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val live = requireActivity().intent.getSerializableExtra("pojo_data") as? Data ?: return
        val token = SharedPreferenceUtil(requireContext()).getString("agora_voice_call_token", "")
        try {
            engine = RtcEngine.create(requireContext().applicationContext, getString(R.string.private_app_id), null)
            engine!!.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            engine!!.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            engine!!.joinChannel(token, live.astrologerId.toString(), "", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Mutes or unmutes the viewer's voice and shows the state on the button. */
    fun onVoiceMuteClicked(view: ImageView) {
        muted = !muted
        engine?.muteLocalAudioStream(muted)
        view.setImageResource(if (muted) R.drawable.ic_mic_mute_icon else R.drawable.ic_mic_icon)
    }

    /** Leaves the voice channel, completes the call order and removes this fragment. */
    fun onEndCallClicked(endByAstro: Boolean) {
        if (ended || !isAdded) return
        ended = true
        engine?.leaveChannel()
        engine = null
        (activity as? NewLiveActivity)?.endByOwnLiveCall(endByAstro)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        engine?.leaveChannel()
        engine = null
        super.onDestroyView()
    }
}
