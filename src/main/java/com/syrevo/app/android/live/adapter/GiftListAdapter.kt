/*
 * Shows gifts as cards with name, coin price and image, outlining the one whose isCheck is set. A
 * tap passes the gift's id, name, image and price to the chat fragment, records the selection in
 * AppConstants and makes that gift the only checked item in the current list before redrawing
 * everything. setNotify swaps in another list and redraws.
 */
package com.syrevo.app.android.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrevo.app.android.R
import com.syrevo.app.android.live.fragment.NewChatFragment
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.utilities.AppConstants

/**
 * One page (up to six) of the legacy live gift sheet. A tap hands the gift to the chat fragment
 * (getGiftDetail) and marks it as the one selected gift (the shared click state GiftCategoryAdapter
 * reads when it rebuilds its pages).
 */
class GiftListAdapter(
    private val context: Context,
    private var giftList: MutableList<GiftsModel.Data>,
    private val chatFragment: NewChatFragment
) : RecyclerView.Adapter<GiftListAdapter.GiftViewHolder>() {

    override fun getItemCount(): Int = giftList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_list, parent, false))

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val gift = giftList[position]
        holder.tvName.text = gift.name
        holder.tvCoins.text = gift.priceInCoins.toString()
        // Nothing in this adapter shows the progress bar, so every bind hides it.
        holder.progress.visibility = View.GONE
        Glide.with(context).load(gift.imageUrl).placeholder(R.drawable.ic_about).into(holder.ivGift)
        // isCheck picks the bordered background for the selected gift and the transparent one for
        // the rest.
        holder.root.background = ContextCompat.getDrawable(
            context, if (gift.isCheck) R.drawable.bg_rounded_border else R.drawable.bg_rounded_border_transparent
        )
        // The position is read at click time, not bind time, so a row that moved since binding
        // still selects the gift now under it.
        holder.root.setOnClickListener { selectGift(holder.bindingAdapterPosition) }
    }

    private fun selectGift(position: Int) {
        // A row being removed reports NO_POSITION and is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val gift = giftList[position]
        // A null image becomes empty text and a null price 0, while a null id or name becomes the
        // text "null".
        chatFragment.getGiftDetail(gift.id.toString(), gift.name.toString(), gift.imageUrl ?: "", gift.priceInCoins ?: 0)
        AppConstants.setIsClick("true")
        AppConstants.setCategoryRef(gift.id.toString())
        // Compares by identity, so only the tapped object stays checked. With three gifts and the
        // third tapped, the first two become false even if their data equals the third's.
        for (item in giftList) item.isCheck = item === gift
        // The whole list is redrawn because the previously selected row may be anywhere in it.
        notifyDataSetChanged()
    }

    /** Shows another slice of the gift list. */
    fun setNotify(list: MutableList<GiftsModel.Data>) {
        // The given list itself is kept, not copied, and its items' isCheck flags decide the
        // outline.
        giftList = list
        notifyDataSetChanged()
    }

    class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is forced non-null, so a layout without one of these ids fails when the
         * holder is built.
         */
        val root: ConstraintLayout = view.findViewById(R.id.cl_item)!!
        val tvCoins: TextView = view.findViewById(R.id.coin_count)!!
        val ivGift: ImageView = view.findViewById(R.id.img_cat)!!
        val progress: ProgressBar = view.findViewById(R.id.progressBarCategory)!!
        val tvName: TextView = view.findViewById(R.id.tv_cat_name)!!
    }
}
