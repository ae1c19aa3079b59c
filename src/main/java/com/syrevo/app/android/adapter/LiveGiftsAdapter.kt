/*
 * Shows gift purchases as a RecyclerView list, one row per TransactionDetail in data. Each row
 * shows a rupee-prefixed price from Utils.priceInCoin and the gift image when one is set. Rows are
 * bound straight by index into data.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.model.TransactionDetail
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.loadIm

class LiveGiftsAdapter(val context: Context, val data: List<TransactionDetail>) : RecyclerView.Adapter<LiveGiftsAdapter.ViewHolder>() {
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The !! makes holder creation fail at once if item_live_gift_order lacks order1 or
         * gift_price.
         */
        val order: ImageView = mView.findViewById<ImageView>(R.id.order1)!!
        val gift_price: TextView = mView.findViewById<TextView>(R.id.gift_price)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_gift_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.gift_price.text = "₹" + Utils.priceInCoin(data[position].paidPriceInCoin)
        // An empty image string skips loading and clears the image for that row.
        if (!data[position].giftImage.isNullOrEmpty()) {
            holder.order.loadIm(data[position].giftImage!!, context.applicationContext)
        } else {
            // Without this, a recycled holder would keep showing the previous row's gift image.
            holder.order.setImageDrawable(null)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Delegates to RecyclerView.Adapter, so ids stay RecyclerView.NO_ID and no stable ids are
     * provided.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Also the default, so every row uses view type 0 and the same item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
