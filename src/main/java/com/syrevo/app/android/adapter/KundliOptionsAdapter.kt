/*
 * Lists kundli options, pairing each label in kundli_options_array with the image resource at the
 * same index in kundli_symbol_array. A tap reports the row to the host activity as a one-based
 * position.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.CheckKundliActivityResult
import com.syrevo.app.android.utilities.loadImKundli

/**
 * context must be a CheckKundliActivityResult, because row clicks cast it to that type and would
 * throw otherwise.
 */
class KundliOptionsAdapter(private val context: Context, val kundli_options_array: Array<String>, val kundli_symbol_array: TypedArray) : RecyclerView.Adapter<KundliOptionsAdapter.ViewHolder>() {
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val kundli_type_iv: ImageView = mView.findViewById(R.id.kundli_type_iv)
        val kundli_type_tv: TextView = mView.findViewById(R.id.kundli_type_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kundli_option, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.kundli_type_tv.text = kundli_options_array[position]
        // getResourceId gives 0 where no resource is stored at that index, and that 0 is passed to
        // loadImKundli unchanged.
        loadImKundli(holder.kundli_type_iv, kundli_symbol_array.getResourceId(position, 0), context.applicationContext)
        // The position captured at bind time is shifted by one, so the first row sends setPos(1)
        // and the third sends setPos(3).
        holder.itemView.setOnClickListener {
            (context as CheckKundliActivityResult).setPos(position + 1)
        }
    }

    override fun getItemCount(): Int {
        return kundli_options_array.size
    }
}
