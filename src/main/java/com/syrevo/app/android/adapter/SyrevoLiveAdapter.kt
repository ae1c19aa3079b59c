/*
 * Shows live sessions as one of two cards. A session with a non-null astrologerAgoraToken is shown
 * as live, with the astrologer's name and image. Any other session is shown as upcoming, with its
 * own name and image and a countdown to startAtUTC. An upcoming holder keeps one CountDownTimer:
 * it is started on bind and on window attach, and cancelled on detach, on recycle and before each
 * restart, so only the newest timer of a holder keeps running. When a countdown reaches zero, the
 * holder's current position goes to EventListener.removeItem; row clicks go to liveAdapterOnClick.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.loadImg100
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * context is nullable, but binding dereferences it with !!, so a null context throws on the first
 * bind; the timer callbacks check it before writing text.
 */
class SyrevoLiveAdapter(
    private val context: Context?,
    private val list: List<LiveSession>,
    private val listener: EventListener,
    private val liveAdapterOnClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SyrevoLiveAdapter.SyrevoLiveAstro>() {

    /**
     * These values come from getItemViewType and choose the layout in onCreateViewHolder; any
     * other value falls through to the live layout with view type -1.
     */
    private val VIEW_TYPE_SYREVO_LIVE_ASTRO = 1
    private val VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO = 2

    interface EventListener {
        fun removeItem(position: Int)
    }

    /**
     * Both row layouts must contain iv_astro_profile, tv_duration and tv_astro_name, because each
     * findViewById result is forced with !! and throws if the id is absent.
     */
    class SyrevoLiveAstro(
        mView: View,
        val onClick: (position: Int) -> Unit,
        val viewType: Int
    ) :
        RecyclerView.ViewHolder(mView) {
        var ivAstroProfile: ImageView
        var tvDuration: TextView
        var tvAstroName: TextView
        /**
         * Stays null until the first setTimer; cancelTimer stops the timer but keeps the
         * reference, so a cancelled timer can still be held here.
         */
        var countDownTimer: CountDownTimer? = null

        init {
            mView.setOnClickListener {
                // The position is -1 while the item is being removed or awaits layout, so clicks
                // in that window are dropped.
                if (absoluteAdapterPosition >= 0) {
                    onClick(absoluteAdapterPosition)
                }
            }

            ivAstroProfile = mView.findViewById<ImageView>(R.id.iv_astro_profile)!!
            tvDuration = mView.findViewById<TextView>(R.id.tv_duration)!!
            tvAstroName = mView.findViewById<TextView>(R.id.tv_astro_name)!!
            // A marquee-ellipsized TextView only scrolls while selected, so this lets a long name
            // scroll if the layout asks for marquee.
            tvAstroName.isSelected = true
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyrevoLiveAstro {
        return if (viewType == VIEW_TYPE_SYREVO_LIVE_ASTRO) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_syrevo_live, parent, false)
            SyrevoLiveAstro(view, liveAdapterOnClick, VIEW_TYPE_SYREVO_LIVE_ASTRO)
        } else if (viewType == VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_syrevo_upcoming_live, parent, false)
            val holder = SyrevoLiveAstro(view, liveAdapterOnClick, VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO)
            // Detaching cancels the timer, so attaching again restarts it from the holder's
            // position at that moment rather than the position it was created at.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val pos = holder.bindingAdapterPosition
                    if (pos >= 0) {
                        setTimer(holder, list[pos].startAtUTC, pos)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelTimer(holder)
                }
            })
            holder
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_syrevo_live, parent, false)
            // An unknown view type still gets the live layout, and onBindViewHolder then sets only
            // its background, because neither type branch matches -1.
            SyrevoLiveAstro(view, liveAdapterOnClick, -1)
        }

    }

    override fun onBindViewHolder(holder: SyrevoLiveAstro, position: Int) {
        val liveSession = list[position]
        if (holder.itemViewType == VIEW_TYPE_SYREVO_LIVE_ASTRO) {
            holder.tvAstroName.text = liveSession.astrogyanName
            holder.ivAstroProfile.loadImg100(liveSession.astroImageUrl ?: "", context!!)
        } else if (holder.itemViewType == VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO) {
            holder.tvAstroName.text = liveSession.name
            holder.ivAstroProfile.loadImg100(liveSession.liveImageUrl ?: "", context!!)
            // Every bind restarts the countdown; setTimer cancels the holder's previous timer
            // first, so rebinding does not stack timers.
            setTimer(holder, liveSession.startAtUTC, position)
        }

        // Backgrounds cycle every four rows: for example, position 6 gives 6 % 4 = 2, which
        // selects background_top_live_three.
        when (position % 4) {
            0 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_top_live_one)
            }

            1 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_top_live_two)
            }

            2 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_top_live_three)
            }

            3 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.background_top_live_four)
            }
        }
    }

    private fun setTimer(holder: SyrevoLiveAstro, startAt: String, position: Int) {
        cancelTimer(holder)
        // Only a positive difference between startAt and the current time starts a countdown of
        // that many milliseconds; anything else takes the else branch.
        val intervalMillis = DateFormatter.getDateDiffInMilliUTC(
            startAt, DateFormatter.getCurrentDateTime()
        )
        if (intervalMillis > 0) {
            // Ticks once every 1000 ms until intervalMillis has elapsed.
            holder.countDownTimer = object : CountDownTimer(intervalMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Minutes and seconds are the remainders after whole hours and minutes:
                    // 3,725,000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, so
                    // "01:02:05". Hours are not capped, so 90,000,000 ms shows "25:00:00".
                    val time = String.format(
                        Locale.US, "%02d:%02d:%02d",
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
                    if (context != null) {
                        holder.tvDuration.text = "$time "
                    }
                }

                override fun onFinish() {
                    if (context != null) {
                        holder.tvDuration.text = "00:00:00 "
                    }
                    // The timer is cancelled before the removal request, so the row shows zeros
                    // and no further ticks follow.
                    cancelTimer(holder)
                    // Passes the holder's current position, not the one captured when the
                    // timer was set.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition >= 0) {
                        listener?.removeItem(currentPosition)
                    }
                }
            }.start()
        } else {
            // A start time already reached only shows zeros here; only a timer finishing through
            // onFinish asks the listener to remove the row.
            if (context != null) {
                holder.tvDuration.text = "00:00:00 "
            }
            cancelTimer(holder)
        }
    }

    private fun cancelTimer(holder: SyrevoLiveAstro) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer!!.cancel()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only nullness decides the type, so even an empty token string makes the row a live card.
        return if (list[position].astrologerAgoraToken != null)
            VIEW_TYPE_SYREVO_LIVE_ASTRO
        else
            VIEW_TYPE_SYREVO_UPCOMING_LIVE_ASTRO
    }

    /**
     * Cancelling on recycle stops an old timer from writing into a holder that is now bound to
     * another session.
     */
    override fun onViewRecycled(holder: SyrevoLiveAstro) {
        super.onViewRecycled(holder)
        cancelTimer(holder)
    }
}
