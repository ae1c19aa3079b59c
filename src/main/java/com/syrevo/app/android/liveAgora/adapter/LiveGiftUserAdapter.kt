/*
 * Fills a ranked list of gift senders, where each row shows a rank, a masked name, the amount paid
 * with a currency symbol in front, and an avatar. The top two rows show icons instead of a number,
 * so every row sets the visibility of both the icon and the number on each bind. Context, data and
 * each price must be non-null, because the code applies !! to them.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveGiftUserBinding
import com.syrevo.app.android.liveAgora.pojo.UsersData
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImgProfile100
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class LiveGiftUserAdapter(
    val context: Context?,
    val data: ArrayList<UsersData>?,
    val paymentSymbol: String
) :
    RecyclerView.Adapter<LiveGiftUserAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemLiveGiftUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position == 0) {
            holder.posTv.invisible()
            holder.ivposi.visible()
            holder.ivposi.loadImg(R.drawable.ic_ranking, context!!.applicationContext)
        } else if (position == 1) {
            holder.posTv.invisible()
            holder.ivposi.visible()
            holder.ivposi.loadImg(R.drawable.ic_trophy, context!!.applicationContext)
        } else {
            holder.ivposi.invisible()
            holder.posTv.visible()
            // Positions are zero-based, so position 2 shows rank "3".
            holder.posTv.text = "" + (position + 1)

        }
        // Only the first three characters of the name are shown
        holder.tvUserName.text = (data?.get(position)?.userName ?: "Unknown").replaceFirstChar {
            // For example, "john" is titlecased to "John", take(3) then gives "Joh", and the row
            // shows "Joh****"; a null name shows "Unk****".
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }.take(3) + "****"
        // Throws if data, the entry or its paidPriceInCoin is null; with symbol "$" and a price of
        // 50, the text is "$50".
        holder.tvAmount.text = paymentSymbol + data?.get(position)?.paidPriceInCoin!!

        if (!data?.get(position)?.userImage.isNullOrEmpty()) {
            holder.ivUserPic.loadImgProfile100(data?.get(position)?.userImage!!, context!!.applicationContext)
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, which
            // could otherwise replace the placeholder when it finishes.
            Glide.with(context!!.applicationContext).clear(holder.ivUserPic)
            holder.ivUserPic.setImageResource(R.drawable.ic_profile)
        }
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of giving zero rows.
        return data?.size!!
    }

    class ViewHolder(itemBinding: ItemLiveGiftUserBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvUserName: TextView = itemBinding.tvUserName
        val ivUserPic: CircleImageView = itemBinding.ivUserPic
        val tvAmount: TextView = itemBinding.tvAmount
        var ivposi: CircleImageView = itemBinding.ivposi
        val posTv: TextView = itemBinding.posTv
    }
}
