/*
 * Shows a fixed list of four subscription advantage titles, read from string resources when the
 * adapter is built, with one title per row.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemSubscriptionAdvantagesBinding

class SubscriptionAdvantagesAdapter(private val context: Context) :
    RecyclerView.Adapter<SubscriptionAdvantagesAdapter.ViewHolder>(){
        /**
         * These strings are resolved once from the given context, so they follow that context's
         * locale at construction time.
         */
        var advantagesTitle: Array<String> = arrayOf(context.getString(R.string.special), context.getString(R.string.cashback), context.getString(R.string.savings), context.getString(R.string.customized))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSubscriptionAdvantagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = advantagesTitle[position]
    }

    override fun getItemCount(): Int {
        // This count is hard-coded to match the four entries of advantagesTitle. Changing one
        // without the other either leaves titles out or makes the bind step read past the array's
        // end.
        return 4
    }

    class ViewHolder(val binding: ItemSubscriptionAdvantagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val title: TextView = binding.tvAdvantagesTitle
    }
}
