/*
 * Lists zodiac signs from three parallel arrays (names, date ranges and a TypedArray of drawable
 * ids), all read at the same position. The row count comes from the name array only, so the date
 * and symbol arrays must be at least as long. A tap on a row passes its position to
 * CompatibilityActivity.onClickZodaic.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.activities.CompatibilityActivity
import com.syrevo.app.android.databinding.ItemZodiacCompatibilityBinding
import com.syrevo.app.android.utilities.loadAppImg

class CompatibilityAdapter(
    private val context: Context,
    private val zodiacSignArray: Array<String>,
    private val zodiacDateArray: Array<String>,
    private val zodiacSymbolArray: TypedArray
) : RecyclerView.Adapter<CompatibilityAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemZodiacCompatibilityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val sunSignImages: ImageView = binding.imgHoroscope
        val sunSignName: TextView = binding.tvHoroscope
        val sunSignDate: TextView = binding.tvDate

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemZodiacCompatibilityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sunSignName.text = zodiacSignArray[position]
        holder.sunSignDate.text = zodiacDateArray[position]
        // getResourceId returns the fallback 0 when the entry at this index is not a resource.
        loadAppImg(holder.sunSignImages, zodiacSymbolArray.getResourceId(position, 0), context)
        // The listener is replaced on every bind and keeps the bound position. The cast throws
        // ClassCastException if the adapter was built with any context other than
        // CompatibilityActivity.
        holder.itemView.setOnClickListener {
            (context as CompatibilityActivity).onClickZodaic(position)
        }
    }

    override fun getItemCount() = zodiacSignArray.size
}
