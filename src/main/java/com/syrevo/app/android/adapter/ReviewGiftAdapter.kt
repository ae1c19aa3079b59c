/*
 * Shows a list of gifts as rows, each with its name, its price in coins after a currency symbol,
 * an image and a checkbox. Each bind reads one GiftsModel.Data by position. A tap on a row sends
 * its position to the selectedGift callback. The adapter never changes isCheck or the list, so a
 * checkbox only shows what the data held when that row was last bound.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemDakshinaReviewBinding
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.utilities.Utils
import com.library.extensions.ImagesLoadingKt.loadAppImg

class ReviewGiftAdapter(
    private val context: Context,
    private val giftList: List<GiftsModel.Data>,
    private val selectedGift: (Int) -> Unit
) :
    RecyclerView.Adapter<ReviewGiftAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemDakshinaReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)



        // The callback goes to the holder, which sets the click listener once, when the holder is
        // created, rather than on every bind.
        return ViewHolder(
            view, selectedGift
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvGiftName.text = this.giftList[position].name
        // With priceInCoins 50, the text is the symbol from Utils.fetchPaymentSymbol, then 50/-.
        holder.tvGiftPrice.text = Utils.fetchPaymentSymbol(context ) +this.giftList[position].priceInCoins + "/-"

        // Both a null and an empty imageUrl fall back to R.drawable.ic_about. This null check
        // keeps the !! below from throwing.
        if (giftList[position].imageUrl != null) {
            if (giftList[position].imageUrl != "") {

                loadAppImg(
                    holder.ivGift,
                    giftList[position].imageUrl!!,
                    context
                )

            } else {

                loadAppImg(
                    holder.ivGift,
                    R.drawable.ic_about,
                    context
                )
            }
        } else {
            loadAppImg(
                holder.ivGift,
                R.drawable.ic_about,
                context
            )
        }
        // Set on every bind, because views are recycled and a reused row would otherwise keep the
        // previous gift's check.
        val cbGift=giftList[position].isCheck
        holder.clSelectGift.isChecked = cbGift

    }


    class ViewHolder(
        val binding: ItemDakshinaReviewBinding, val selectedGift: (Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val ivGift: ImageView = binding.ivGift
        val tvGiftName: TextView = binding.tvGiftName
        val tvGiftPrice: TextView = binding.tvGiftPrice
        val clSelectGift: CheckBox = binding.cbSelect
init {
    itemView.setOnClickListener {
        // The whole row reports its position. The value can be RecyclerView.NO_POSITION (-1) if
        // the row is no longer bound, and such a tap is dropped.
        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) selectedGift.invoke(absoluteAdapterPosition)
    }
}
    }

    override fun getItemCount(): Int {
        return giftList.size
    }

}
