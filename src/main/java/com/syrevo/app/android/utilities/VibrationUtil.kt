/*
 * Starts a repeating vibration pattern and a looping sound from a raw resource. It keeps the
 * Vibrator and the MediaPlayer in shared properties so that other code can reach them to stop
 * them.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {
    var vibration: Vibrator? = null
    /**
     * Alternating off and on durations in milliseconds, beginning with a zero delay. The repeat
     * index passed to vibrate sets where the pattern loops back to.
     */
    private var pattern = longArrayOf(0, 500, 700, 1000, 300, 10)
    var mp: MediaPlayer? = null

    fun vibration(context: Context) {
        vibration = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // On API 26 and above, the waveform repeats from index 3. Older versions take the second
        // branch and repeat from index 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibration!!.vibrate(
            VibrationEffect.createWaveform(
                pattern, 3
            )
        )
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) vibration!!.vibrate(
            pattern, 5
        )
    }

    fun playSuccessSoundEffect(context: Context, text: String) {
        // Releasing any earlier player first means only one looping sound is held at a time. text
        // must name a file in res/raw, and MediaPlayer.create returns null if that file can't be
        // loaded.
        mp?.release()
        // create new mediaplayer
        mp = MediaPlayer.create(
            context, Uri.parse("android.resource://" + context.packageName + "/raw/" + text)
        )
        if (mp != null) {
            mp!!.isLooping = true
            mp!!.start()
        }
    }
}
