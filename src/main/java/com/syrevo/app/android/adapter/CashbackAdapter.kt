/*
 * Fills claim-cashback rows from a list of CashbackData that the caller passes in and the adapter
 * changes in place. Each row shows the astrologer's name and picture, the coins spent and
 * returned, the date and an icon for the order type. The picture gets one of four circle
 * backgrounds in turn, based on its position. clearData empties the shared list one item at a
 * time, so the view is told about each removal.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemClaimCashbackBinding
import com.syrevo.app.android.model.CashbackData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.ViewUtils
import java.util.ArrayList
import java.util.Locale

class CashbackAdapter(
    private val context: Context,
    private val data: ArrayList<CashbackData>,
    private val paymentSymbol: String,
    private val positionClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Removes items from the front one by one, calling notifyItemRemoved for each, so the
     * RecyclerView stays in step with the list. With three items this gives three removals, each
     * at index 0.
     */
    fun clearData() {
        while (data.size > 0) {
            val item = data[0]
            val id = data.indexOf(item)
            if (id > -1) {
                data.removeAt(id)
                notifyItemRemoved(id)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrderViewHolder
        val item = data[position]

        viewHolder.tvAstroName.text = item.astrologerName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        // The symbol is joined to the plain number with no space or formatting, so "$" and 50 give
        // "$50".
        viewHolder.tvCoinsSpent.text = paymentSymbol + item.spentCoins.toString()
        viewHolder.tvCoinsCashback.text = paymentSymbol + item.cashBackCoin.toString()
        viewHolder.tvDate.text = DateFormatter.convertDateFormat(
            8,
            item.createdDate
        )

        // A null or empty URL shows the bundled default picture instead of loading from the
        // network.
        if (item.astrologerProfileUrl == null || item.astrologerProfileUrl == "") {
            ViewUtils.loadImageWithDefault(viewHolder.ivAstroProfile, R.drawable.ic_default_astro_pic, context.applicationContext)
        } else {
            ViewUtils.loadImageResized(viewHolder.ivAstroProfile, item.astrologerProfileUrl.toString(), context.applicationContext)
        }

        // Only the exact strings "chat" and "call" choose their own icons. Any other type,
        // including a different case such as "Chat", falls to the video icon with an orange tint.
        if (item.type == "chat") {
            ViewUtils.loadImageResource(viewHolder.ivOrderType, R.drawable.chat_icon_orange_new, context)
        } else if (item.type == "call") {
            ViewUtils.loadImageResource(viewHolder.ivOrderType, R.drawable.call_icon_orange_new, context)
        } else {
            viewHolder.ivOrderType.setImageResource(R.drawable.ic_video_icon)
            ImageViewCompat.setImageTintList(
                viewHolder.ivOrderType,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textOrange))
            )
        }

        // The four backgrounds repeat every four rows: position 5 gives 5 % 4 = 1, the second
        // background.
        when (position % 4) {
            0 -> viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
            1 -> viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
            2 -> viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
            3 -> viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_claim_cashback, parent, false)
        // The click callback goes to the holder, which receives the position of the clicked row.
        return OrderViewHolder(ItemClaimCashbackBinding.bind(view), positionClicked)
    }
}
