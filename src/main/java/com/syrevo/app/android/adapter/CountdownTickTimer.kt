package com.syrevo.app.android.adapter

import android.os.CountDownTimer
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The spin-wheel banner's countdown in RecommendedAstroAdapter: the time left until the wheel can
 * be played again, as HH:MM:SS in the holder's timer view, once a second.
 */
class CountdownTickTimer(
    millis: Long,
    private val adapter: RecommendedAstroAdapter,
    private val holder: RecommendedAstroViewHolder
) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        holder.tvTimer.text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** The wait is over: the banner row is bound again. */
    override fun onFinish() {
        holder.tvTimer.text = "00:00:00"
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
