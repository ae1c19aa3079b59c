/*
 * Shows a list of upcoming LiveSession rows in a RecyclerView, with one row per list entry and
 * each ViewHolder exposing the avatar, name, timer and skills views of the inflated item binding.
 * A row tap goes through the holder's click listener to the liveAdapterOnClick callback with that
 * row's adapter position. Each holder can own a CountDownTimer, which the adapter cancels when
 * RecyclerView recycles the holder.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemScheduleLiveBinding
import com.syrevo.app.android.model.LiveSession
import de.hdodenhof.circleimageview.CircleImageView

class ScheduleLiveAdapter(
    private val context: Context?,
    private val upComingSessionList: ArrayList<LiveSession>?,
    private val listener: EventListener,
    private val liveAdapterOnClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ScheduleLiveAdapter.ViewHolder>() {

    interface EventListener {
        fun removeItem(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemScheduleLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), liveAdapterOnClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // A null session list counts as empty, so the list shows no rows instead of failing.
        return upComingSessionList?.size ?: 0
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        // Stops any countdown still attached to this holder before the holder is reused for
        // another row, so a countdown started for the earlier row does not keep running on it.
        cancelTimer(holder)
    }

    private fun cancelTimer(holder: ViewHolder) {
        holder.countDownTimer?.cancel()
    }

    class ViewHolder(val binding: ItemScheduleLiveBinding, val onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        val ivAstroProfile: CircleImageView = binding.ivAstroProfile
        val tvAstroName: TextView = binding.tvAstroName
        val tvTimer: TextView = binding.tvTimer
        val tvSkills: TextView = binding.tvSkills
        var countDownTimer: CountDownTimer? = null

        init {
            itemView.setOnClickListener {
                onClick(absoluteAdapterPosition)
            }
        }
    }
}
