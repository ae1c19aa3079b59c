/*
 * Builds the rows of one pager page from ItemSyrevoLiveNewBinding, one row per LiveSession in
 * liveSessionList. The holder caches the binding's views and reports row taps to
 * liveAdapterOnClick as the absolute adapter position, which the pager resolves against this
 * page's list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemSyrevoLiveNewBinding
import com.syrevo.app.android.model.LiveSession
import de.hdodenhof.circleimageview.CircleImageView
import android.widget.TextView

class SyrevoLiveAdapterNew(
    private val context: Context?,
    private val liveSessionList: ArrayList<LiveSession>?,
    private val currentPage: Int,
    private val liveAdapterOnClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SyrevoLiveAdapterNew.ViewHolder>() {
    class ViewHolder(val binding: ItemSyrevoLiveNewBinding, val onClick: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        val clItem: ConstraintLayout = binding.clItem
        val ivAstroProfile: CircleImageView = binding.ivAstroProfile
        val tvAstroName: TextView = binding.tvAstroName
        val tvLanguage: TextView = binding.tvLanguage
        val tvRating: TextView = binding.tvRating
        val tvTitle: TextView = binding.tvTitle

        init {
            itemView.setOnClickListener {
                onClick(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSyrevoLiveNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The same click callback is handed to every holder, so it receives only the position and
        // must look up the session itself.
        return ViewHolder(binding, liveAdapterOnClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty, giving zero rows.
        return liveSessionList?.size ?: 0
    }
}
