/*
 * Resets an audio row when playback ends: it sets the shared completion flag, pauses the
 * animation, restores the "play" label and has the activity release the player.
 */
package com.syrevo.app.android.chat.activity

import android.media.MediaPlayer
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.R
import kotlin.jvm.internal.Ref

class PlaybackCompletionListener(
    private val playButton: Button,
    private val lottieView: LottieAnimationView,
    private val chatActivity: NewChatBaseActivity,
    private val completed: Ref.BooleanRef
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(
        mediaPlayer: MediaPlayer
    ) {
        // Shared by reference, so the code that created this listener sees the flag.
        completed.element = true
        lottieView.pauseAnimation()
        playButton.text = chatActivity.resources.getString(R.string.play)
        chatActivity.releasePlayer()
    }
}
