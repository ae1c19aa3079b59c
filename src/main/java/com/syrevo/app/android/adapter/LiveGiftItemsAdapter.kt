/*
 * Lists the gifts in a live-call transaction, showing each gift's image and its price prefixed by
 * a currency symbol. The adapter reads a fixed list passed in at construction, with one row per
 * TransactionDetail and a single view type, and it has no methods to change the list.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.databinding.ItemLiveGiftOrderBinding
import com.syrevo.app.android.model.TransactionDetail
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.loadIm

class LiveGiftItemsAdapter(
    private val context: Context,
    private val data: List<TransactionDetail>,
    private val paymentSymbol: String
) : RecyclerView.Adapter<LiveGiftItemsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            ItemLiveGiftOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The price is the symbol followed by the coin amount formatted by Utils.priceInCoin.
        holder.giftPrice.text =
            paymentSymbol + Utils.priceInCoin(data[position].paidPriceInCoin)
        // A null image URL is replaced by an empty string before loading, because loadIm takes a
        // non-null string.
        holder.giftImage.loadIm(data[position].giftImage ?: "", context.applicationContext)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Both overrides return the defaults, so rows have no stable ids and share one view type.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class ViewHolder(val binding: ItemLiveGiftOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        val giftImage: ImageView = binding.ivGift
        val giftPrice: TextView = binding.tvGiftPrice
    }
}
