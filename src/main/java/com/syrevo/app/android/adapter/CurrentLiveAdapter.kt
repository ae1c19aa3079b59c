/*
 * Shows live sessions as a host image plus a name label. Taps are passed to the caller's
 * liveAdapterOnClick as an adapter position. A null session list counts as zero rows, so binding
 * never runs for it.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemSyrevoLiveBinding
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.utilities.loadImg100

class CurrentLiveAdapter(
    private val context: Context?,
    private val liveSessionList: List<Data>?,
    private val liveAdapterOnClick: (position: Int) -> Unit
) :
    RecyclerView.Adapter<CurrentLiveAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemSyrevoLiveBinding,
        val onClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        val ivAstroProfile = binding.ivAstroProfile
        val tvAstroName = binding.tvAstroName

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens. It is RecyclerView.NO_POSITION (-1)
                // when the holder is not bound to an item.
                onClick.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSyrevoLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            liveAdapterOnClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only runs when the count is above zero, so the list is non-null whenever this
        // line runs.
        val data = liveSessionList?.get(position)
        // A null image URL turns into the string "null" before it reaches the loader. The !!
        // throws if a null context was passed and the list has rows.
        holder.ivAstroProfile.loadImg100(data?.astroImageUrl.toString(), context!!)
        holder.tvAstroName.text = data?.astrogyanName
        holder.tvAstroName.isSelected = true//to start auto scroll on text
    }

    override fun getItemCount() = liveSessionList?.size ?: 0

}
