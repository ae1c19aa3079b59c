/*
 * Shows upcoming live sessions as rows with a per-row countdown, and reports taps and finished
 * countdowns back to the caller. Each holder drives at most one CountDownTimer: onBindViewHolder
 * cancels any earlier one, gets the remaining milliseconds from DateFormatter and starts a fresh
 * timer. An attach-state listener stops the timer when the row leaves the window and rebinds the
 * row when it returns, while onViewRecycled clears that paused flag. When a countdown ends, the
 * row's current position goes to EventListener.removeItem, since the adapter only reads the list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemUpcomingLiveBinding
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.loadImageBox
import com.syrevo.app.android.utilities.loadImg
import java.util.Locale
import java.util.concurrent.TimeUnit

class UpcomingLiveAdapter(
    val context: Context?,
    private val liveSessionList: List<LiveSession>,
    val listener: EventListener,
    private val liveAdapterOnClick: (Int, String) -> Unit
) : RecyclerView.Adapter<UpcomingLiveAdapter.ViewHolder>() {

    //region ViewHolder Class
    class ViewHolder(
        val binding: ItemUpcomingLiveBinding,
        val onClick: (Int, String) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        val ivAstroProfile: ImageView = binding.ivAstroProfile
        val ivShareProfile: ImageView = binding.ivShareProfile
        val tvAstroName: TextView = binding.tvAstroName
        val tvTitle: TextView = binding.tvTitle
        val tvTimer: TextView = binding.tvTimer
        /**
         * countDownTimer is the timer currently writing to tvTimer. timerPaused marks that a
         * detach stopped it and the next attach must restart it.
         */
        var countDownTimer: CountDownTimer? = null
        var timerPaused = false

        init {
            ivAstroProfile.setOnClickListener {
                // Taps while the holder has no adapter position, such as during removal, are
                // dropped. Otherwise the position goes out with the action string "detail" or
                // "share".
                if (absoluteAdapterPosition >= 0) {
                    onClick(absoluteAdapterPosition, "detail")
                }
            }

            ivShareProfile.setOnClickListener {
                if(absoluteAdapterPosition >= 0) {
                    onClick(absoluteAdapterPosition, "share")
                }
            }
        }

    }
    //endregion

    //region Override Method
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUpcomingLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding, liveAdapterOnClick)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Rebinding, rather than resuming the old timer, recalculates the remaining time
                // from the current clock, so the countdown stays correct after time spent off
                // screen.
                if (holder.timerPaused) {
                    holder.timerPaused = false
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) onBindViewHolder(holder, pos)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Only rows with a timer are marked paused, so an attach does not rebind rows that
                // never had one.
                if (holder.countDownTimer != null) {
                    cancelTimer(holder)
                    holder.countDownTimer = null
                    holder.timerPaused = true
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val liveSession: LiveSession? = liveSessionList[position]

        if (liveSession?.liveImageUrl != null && liveSession.liveImageUrl!!.isNotEmpty()) {
            holder.ivAstroProfile.loadImg(liveSession.liveImageUrl!!, context!!)
        } else {
            holder.ivAstroProfile.loadImageBox(R.drawable.ic_default_astro_pic, context!!.applicationContext)
        }

        var name = liveSession?.name
        // Upper-cases only the first character, so "abc def" becomes "Abc def" and the rest is
        // left as it is.
        name = name!!.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        holder.tvAstroName.text = name
        holder.tvTitle.text = liveSession?.title

        // A reused holder may still carry the timer of the row it showed before. Without this, two
        // timers would write to the same tvTimer.
        cancelTimer(holder)

        val dateDiff = DateFormatter.getDateDiffInMilliUTC(liveSession?.createdDate.toString(), DateFormatter.getCurrentDateTime())
        if (dateDiff > 0) {
            holder.countDownTimer = object : CountDownTimer(dateDiff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remainder into hours, minutes and seconds. For example, 3,725,000
                    // ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as "01:02:05".
                    // Hours are not wrapped at 24, so 100 hours prints as "100".
                    val time: String = String.format(
                        Locale.US,
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                        millisUntilFinished
                                    )
                                ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )
                    )

                    holder.tvTimer.text = context!!.getString(R.string.start_in_text) + " " + time
                }

                // The reported position is the row's current adapter position.
                override fun onFinish() {
                    holder.tvTimer.text = "00:00:00"
                    cancelTimer(holder)
                    //remove item
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        listener.removeItem(currentPosition)
                    }
                }
            }
            holder.countDownTimer!!.start()
        } else {
            // With no positive time left, the row shows zeros and no timer is started.
            holder.tvTimer.text = "00:00:00"
            cancelTimer(holder)
        }

    }

    override fun getItemCount(): Int {
        return liveSessionList?.size ?: 0
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the paused flag on recycle keeps the attach listener from rebinding a holder
        // that the adapter will bind to a new row anyway.
        cancelTimer(holder)
        holder.timerPaused = false
    }
    //endregion

    fun cancelTimer(holder: ViewHolder) {
        if(holder.countDownTimer != null) {
            holder.countDownTimer!!.cancel()
        }
    }

    interface EventListener {
        fun removeItem(position: Int)
    }
}
