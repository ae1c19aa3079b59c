/*
 * Shows sun signs from parallel resource arrays and opens HoroscopeResultActivity for the tapped
 * sign. Each position indexes all four arrays, so they must share order and length. The row count
 * comes from zodiacNameArray alone.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.activities.HoroscopeResultActivity
import com.syrevo.app.android.databinding.ItemSunSignNewBinding
import com.syrevo.app.android.utilities.loadAppImg

class HoroscopeAdapter(
    private val context: Context,
    private val zodiacNameApiArray :Array<String>,
    private val zodiacNameArray: Array<String>,
    private val zodiacDateArray: Array<String>,
    private val zodiacSymbolArray: TypedArray

) : RecyclerView.Adapter<HoroscopeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSunSignNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sunSignName.text = zodiacNameArray[position]
        holder.sunSignDate.text = zodiacDateArray[position]

        // getResourceId returns the default 0 when the entry at this position is not a resource
        // reference.
        loadAppImg(holder.sunSignImages,zodiacSymbolArray.getResourceId(position, 0),context)

        // The listener is replaced on every bind and captures this position. It passes the sign's
        // API name, display name, image resource id and date range as extras.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HoroscopeResultActivity::class.java)

            intent.putExtra("zodiac_name_api",zodiacNameApiArray[position])
            intent.putExtra("zodiac_name", zodiacNameArray[position])
            intent.putExtra("zodiac_image", zodiacSymbolArray.getResourceId(position, 0))
            intent.putExtra("zodiac_date", zodiacDateArray[position])

            // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity for this launch
            // to work.
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return zodiacNameArray.size
    }

    class ViewHolder(val binding: ItemSunSignNewBinding) : RecyclerView.ViewHolder(binding.root) {
        val sunSignImages: ImageView = binding.imgHoroscope
        val sunSignName: TextView = binding.tvHoroscope
        val sunSignDate: TextView = binding.tvDate

    }
}
