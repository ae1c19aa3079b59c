/*
 * Shows a list of cashback records, each with a capitalised name, spent and cashback amounts
 * prefixed by the payment symbol, a formatted date, a profile picture, an order-type icon and a
 * background that cycles every four rows. The caller owns the backing ArrayList, and remove and
 * clear change it in place, sending one removal notice per row. Taps on the claim label go out as
 * an adapter position through positionClicked, and the caller can turn that position back into a
 * record with getItem.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemClaimCashbackBinding
import com.syrevo.app.android.model.CashbackData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImg100
import java.util.Locale

class ClaimCashbackAdapter(
    private val context: Context,
    private val data: ArrayList<CashbackData>,
    private val paymentSymbol: String,
    private val positionClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<ClaimCashbackAdapter.ViewHolder>() {

    /**
     * The click listener is set once when the holder is created, so the same holder reports
     * whichever position it holds at tap time.
     */
    class ViewHolder(
        val binding: ItemClaimCashbackBinding,
        val positionClicked: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        val ivAstroProfile: ImageView = binding.ivAstroProfile
        val tvAstroName: TextView = binding.tvAstroName
        val tvCoinsSpent: TextView = binding.tvCoinsSpent
        val tvCoinsCashback: TextView = binding.tvCoinsCashback
        private val tvClaimCashback: TextView = binding.tvClaimCashback
        val tvDate: TextView = binding.tvDate
        val ivOrderType: ImageView = binding.ivType

        init {
            tvClaimCashback.setOnClickListener {
                // The position is read when the tap happens, so rows that shifted after a removal
                // report their new index. It can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed, so the callback should check for it.
                positionClicked.invoke(absoluteAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemClaimCashbackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), positionClicked
        )
    }

    override fun getItemViewType(position: Int) = super.getItemViewType(position)

    override fun getItemId(position: Int) = super.getItemId(position)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This local shadows the adapter's list for the rest of the method.
        val data = data[position]
        // Only a lowercase first character is changed, so "ravi" becomes "Ravi", "Ravi" stays the
        // same and an empty name stays empty.
        holder.tvAstroName.text = data.astrologerName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        // The symbol is joined with no space, so a symbol "$" and 50 coins show as "$50".
        holder.tvCoinsSpent.text = paymentSymbol + data.spentCoins
        holder.tvCoinsCashback.text = paymentSymbol + data.cashBackCoin
        holder.tvDate.text = DateFormatter.convertDateFormat(8, data.createdDate)
        // A null URL and an empty URL both fall back to the bundled default picture.
        if (data.astrologerProfileUrl != null && data.astrologerProfileUrl != "") {
            holder.ivAstroProfile.loadImg100(data.astrologerProfileUrl.toString(),
                context.applicationContext
            )
        } else {
            holder.ivAstroProfile.loadImg(R.drawable.ic_default_astro_pic,
                context.applicationContext
            )
        }
        // Any type other than "chat" or "call", including null, gets the video icon tinted with
        // textOrange.
        when (data.type) {
            "chat" -> {
                holder.ivOrderType.loadAppImg(R.drawable.chat_icon_orange_new, context)
            }
            "call" -> {
                holder.ivOrderType.loadAppImg(R.drawable.call_icon_orange_new, context)
            }
            else -> {
                holder.ivOrderType.setImageResource(R.drawable.ic_video_icon)
                val col = ContextCompat.getColor(context, R.color.textOrange)
                val scl = ColorStateList.valueOf(col)
                ImageViewCompat.setImageTintList(holder.ivOrderType, scl)
            }
        }
        // Backgrounds rotate by row index: position 5 gives 5 % 4 = 1, so it gets the second
        // drawable.
        when (position % 4) {
            0 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
            }
            1 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
            }
            2 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
            }
            3 -> {
                holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
            }
        }
    }

    /**
     * indexOf matches by equals and removes only the first match. A record that is not in the list
     * leaves everything unchanged.
     */
    fun remove(r: CashbackData) {
        val position = data.indexOf(r)
        if (position > -1) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * This removes index 0 until the list is empty, sending one notifyItemRemoved per row. An
     * empty list does nothing.
     */
    fun clear() {
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * This throws IndexOutOfBoundsException for positions outside the list, including NO_POSITION.
     */
    fun getItem(position: Int): CashbackData {
        return data[position]
    }

}
