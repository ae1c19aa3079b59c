/*
 * Binds each gift to a row showing its name, its price prefixed by paymentSymbol, and its image
 * loaded through Glide. Checked items get a border and primary-coloured text. Tapping a row passes
 * that gift to the sendGift handler. If the gift was not already checked, the tap also rewrites
 * the list so that only this gift is checked, then redraws every row. The adapter changes the
 * categoryDataList it was given in place, so the caller's list shows the new selection.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.SendGiftModel
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.SendGiftSelectionHandler

class GiftListAdapter(
    private val context: FragmentActivity,
    private var categoryDataList: ArrayList<GiftsModel.Data>,
    private val sendGift: SendGiftSelectionHandler,
    private val paymentSymbol: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedIndex = 0

    override fun getItemCount(): Int {
        return categoryDataList.size
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(@NonNull viewHolder: RecyclerView.ViewHolder, position: Int) {
        with(viewHolder as CategoryViewHolder) {
            tvCatName.text = categoryDataList[position].name
            coinCount.text = paymentSymbol+categoryDataList[position].priceInCoins.toString()
            val options = RequestOptions()
            options.placeholder(R.drawable.ic_about)
            // Only an explicit true counts as checked; both false and null fall through to the
            // unchecked styling.
            if (categoryDataList[position].isCheck == true) {
                rlMain.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_border)
                progressBarCategory.visible()
                // Checked rows load the image with CategoryImageLoadListener and unchecked rows
                // with CategoryImageRequestListener; both receive this holder and the ic_about
                // placeholder from options.
                Glide.with(context).setDefaultRequestOptions(options).load(categoryDataList[position].imageUrl).listener(CategoryImageLoadListener(this)).into(imgCat)

                tvCatName.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                // The first row shows its progress bar even when it is not checked.
                if (position == 0) {
                    progressBarCategory.visible()
                }
                rlMain.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_transparent)
                Glide.with(context).setDefaultRequestOptions(options)
                    .load(categoryDataList[position].imageUrl)
                    .listener(CategoryImageRequestListener(this)).into(imgCat)
                tvCatName.setTextColor(context.resources.getColor(R.color.white))
            }
            // The position is captured at bind time. The list is only ever changed in place,
            // keeping its size and order, so the position still points to the same gift when the
            // row is tapped.
            rlMain.setOnClickListener { selectGift(this@GiftListAdapter, position) }
        }
    }


    @NonNull
    override fun onCreateViewHolder(
        @NonNull viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_gift_list, viewGroup, false)
        return CategoryViewHolder(this, view)
    }

    /**
     * Always reports the tapped gift to sendGift first, sending a null imageUrl as "" and a null
     * price as 0. The selection then changes only when the gift's isCheck is exactly false. A gift
     * that is already checked, or whose isCheck is null, is sent again without touching the list
     * or AppConstants. h1 is the adapter itself, as passed from the click listener.
     */
    fun selectGift(h1: GiftListAdapter, i: Int) {
        h1.sendGift.invoke(
            SendGiftModel(
                h1.categoryDataList[i].id.toString() + "",
                h1.categoryDataList[i].name.toString(),
                h1.categoryDataList[i].imageUrl ?: "",
                h1.categoryDataList[i].priceInCoins ?: 0
            )
        )
        if (h1.categoryDataList[i].isCheck == false) {
            // Records in AppConstants that a gift was clicked, and the id of that gift.
            AppConstants.setIsClick("true")
            AppConstants.setCategoryRef(h1.categoryDataList[i].id.toString())
            // Rebuild every item so that only the clicked one is marked as checked
            for (j in h1.categoryDataList.indices) {
                val id = h1.categoryDataList[j].id
                val displayOrder =
                    h1.categoryDataList[j].displayOrder
                val priceInCoins = h1.categoryDataList[j].priceInCoins
                val available = h1.categoryDataList[j].available
                val deleted = h1.categoryDataList[j].deleted
                val createdDate = h1.categoryDataList[j].createdDate
                val updatedDate = h1.categoryDataList[j].updatedDate
                val imageUrl = h1.categoryDataList[j].imageUrl
                val name2 = h1.categoryDataList[j].name
                val isCheck = h1.categoryDataList[j].isCheck
                val data: GiftsModel.Data =
                    GiftsModel.Data()
                data.id = id
                data.displayOrder = displayOrder
                data.priceInCoins = priceInCoins
                data.available = available
                data.deleted = deleted
                data.createdDate = createdDate
                data.updatedDate = updatedDate
                data.imageUrl = imageUrl
                data.name = name2
                // Example: tapping index 2 in a four-item list leaves items 0, 1 and 3 with
                // isCheck false and item 2 with true.
                data.isCheck = j == i
                // Removing and reinserting at the same index swaps in the copy without shifting
                // any other item, so the loop's indices stay valid.
                h1.categoryDataList.removeAt(j)
                h1.categoryDataList.add(j, data)
            }
            // A full refresh is needed because the checked styling of any row may have changed.
            h1.notifyDataSetChanged()
        }
    }

}
