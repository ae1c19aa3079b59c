/*
 * Runs an endless loop over the activity's messages and its chadhawaMessageTv binding. It ends
 * only when the calling coroutine is cancelled, and each cycle lasts nine seconds.
 */
package com.syrevo.app.android.liveDarshan

import android.view.animation.AccelerateDecelerateInterpolator
import kotlinx.coroutines.delay
import kotlin.random.Random

// Endlessly slides a random chadhawa message in from the left, holds it, then slides it back out.
internal suspend fun animateChadhawaMessages(activity: LiveDarshanActivity) {
    while (true) {
        // Random.nextInt throws on an empty list, so messages must hold at least one entry.
        val item = activity.messages.let { it[Random.nextInt(it.size)] }
        val msg = "${item.userName}: \"${item.message}\""

        // Placing the view one full root width off the left edge lets the 900 ms slide end exactly
        // at its resting position.
        activity.binding.chadhawaMessageTv.translationX =
            -activity.binding.root.width.toFloat()
        activity.binding.chadhawaMessageTv.alpha = 1f
        activity.binding.chadhawaMessageTv.text = msg
        activity.binding.chadhawaMessageTv.animate()
            .translationX(0f).setDuration(900)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        delay(4000)
        activity.binding.chadhawaMessageTv.animate()
            .translationX(-activity.binding.root.width.toFloat()).setDuration(900)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction(ActivityActionRunnable(activity, 5))
            .start()
        // The 900 ms exit runs inside this wait, leaving about 4.1 s offscreen before the next
        // message.
        delay(5000)
    }
}
