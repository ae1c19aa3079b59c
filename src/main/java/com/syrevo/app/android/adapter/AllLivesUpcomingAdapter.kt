/*
 * Shows upcoming live sessions as rows, each with a picture, a name, a title and a countdown to
 * the session start. Binding a row first cancels any countdown the reused holder still has, then
 * starts a new LiveCountdownTimer if the start time is still ahead. Otherwise it writes a zero
 * countdown. Each running timer is kept both on its holder and in a shared list. The holder's own
 * timer is cancelled on recycling, and cancelAllTimers stops every timer still in the list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.loadImageUrl
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AllLivesActivity
import com.syrevo.app.android.databinding.ItemUpcomingLiveBinding
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.DateFormatter
import java.util.ArrayList
import java.util.Locale

class AllLivesUpcomingAdapter(
    val context: Context,
    private val liveSessionList: List<LiveSession>,
    listener: AllLivesActivity,
    private val liveAdapterOnClick: (Int, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The AllLivesActivity passed in is stored as an AdapterListener, so that activity must
     * implement that interface.
     */
    val listener: AdapterListener = listener
    /**
     * Every timer started in onBindViewHolder is added here and taken out again when its holder's
     * timer is cancelled, so this list holds only timers that have not been stopped through
     * cancelTimer.
     */
    private val activeTimers: ArrayList<CountDownTimer> = ArrayList()

    fun cancelAllTimers() {
        for (timer in activeTimers) {
            timer?.cancel()
        }
        activeTimers.clear()
    }

    /**
     * Does nothing when the holder has no timer; otherwise it stops the timer, drops it from
     * activeTimers and clears it on the holder.
     */
    fun cancelTimer(holder: CountdownViewHolder) {
        holder.countDownTimer?.let { timer ->
            timer.cancel()
            activeTimers.remove(timer)
            holder.countDownTimer = null
        }
    }

    override fun getItemCount(): Int = liveSessionList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CountdownViewHolder
        val item = liveSessionList[position]

        // 1. Load Image and Text
        holder.ivAstroProfile.loadImageUrl(item.liveImageUrl.orEmpty(), null, holder.ivAstroProfile.context)
        // Only the first character is upper-cased and the rest is kept as it is, so "abc def"
        // becomes "Abc def".
        holder.tvAstroName.text = item.name.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        holder.tvTitle.text = item.title

        // 2. Clear previous timer
        cancelTimer(holder)
        holder.countDownTimer = null

        // 3. Calculate remaining time
        val targetTime = item.startAtUTC
        // The branch below treats a positive difference as time still left before the start.
        val remainingTimeMillis = DateFormatter.getDateDiffInMilliUTC(targetTime, DateFormatter.getCurrentDateTime())

        if (remainingTimeMillis > 0) {
            // The timer is given the holder, the adapter and the bound position.
            val timer = LiveCountdownTimer(remainingTimeMillis, holder, this, position)
            holder.countDownTimer = timer
            activeTimers.add(timer)
            timer.start()
        } else {
            // Start time has passed: show a zero countdown
            holder.tvTimer.text = "00:00:00"
            cancelTimer(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_live, parent, false)
        return CountdownViewHolder(ItemUpcomingLiveBinding.bind(view), liveAdapterOnClick)
    }

    /**
     * Stopping the timer here keeps it from writing into a holder that is about to show a
     * different row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CountdownViewHolder
        super.onViewRecycled(viewHolder)
        cancelTimer(viewHolder)
    }
}
