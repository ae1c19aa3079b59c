/*
 * Shows sun signs as RecyclerView rows built from parallel arrays, where one index selects a name,
 * a date and a symbol. Each tap opens HoroscopeActivity with that row's values and its index. The
 * item count comes from zodiac_name_array alone.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.HoroscopeActivity
import com.syrevo.app.android.utilities.loadAppImg

class SunSignAdapter(val context: Context, val zodiac_name_arra: Array<String>, val zodiac_name_array: Array<String>, val zodiac_date_array: Array<String>, val zodiac_symbol_array: TypedArray) : RecyclerView.Adapter<SunSignAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sun_sign, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sun_sign_name.text = zodiac_name_array[position]
        holder.sun_sign_date.text = zodiac_date_array[position]
        // getResourceId yields 0 when the entry at this index is not a resource.
        holder.sun_sign_images.loadAppImg(zodiac_symbol_array.getResourceId(position, 0),context)
        // The click listener keeps the position from bind time, so the extras match the row as it
        // was bound.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HoroscopeActivity::class.java)
            intent.putExtra("zodiac_nam", zodiac_name_arra[position])
            intent.putExtra("zodiac_name", zodiac_name_array[position])
            intent.putExtra("zodiac_date", zodiac_date_array[position])
            intent.putExtra("zodiac_position", position)
            context.startActivity(intent)
        }

    }

    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The !! assertions throw at holder creation if item_sun_sign lacks any of these ids.
         */
        val sun_sign_images = mView.findViewById<ImageView>(R.id.sun_sign_images)!!
        val sun_sign_name = mView.findViewById<TextView>(R.id.sun_sign_name)!!
        val sun_sign_date = mView.findViewById<TextView>(R.id.sun_sign_date)!!

        override fun toString(): String {
            return super.toString()
        }
    }

    /**
     * Every other array must be at least this long, or binding that index throws.
     */
    override fun getItemCount(): Int {
        return zodiac_name_array.size
    }


}
