/*
 * Binds past orders to rows showing the astrologer's name, image, order time and a call-again or
 * chat-again button. onCreateViewHolder inflates a row and passes the click callback to the
 * ViewHolder, which wires the row click once. onBindViewHolder then fills that row from ordersList
 * at the given position, styling it by order type and by whether the matching channel is active.
 * Taps report only the adapter position, so the caller looks up the order in the same list it
 * passed in.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemHomeChatOrderHistoryBinding
import com.syrevo.app.android.model.LatestOrderHistoryData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.loadImg

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

/**
 * ordersList is read by position on every bind, so the caller's list and this adapter must stay in
 * step; chatAgainClick receives a row position, not an order.
 */
class HomeChatOrderHistoryAdapter(
    val mContext: Context?,
    val ordersList: ArrayList<LatestOrderHistoryData>,
    private val chatAgainClick: (Int) -> Unit
) : RecyclerView.Adapter<HomeChatOrderHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeChatOrderHistoryBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false,
        )
        return ViewHolder(binding,chatAgainClick)
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Capitalize the first letter if it starts with a lowercase letter
        holder.astroName.text = ordersList[position].astroName
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        // mContext!! throws if the context is null; once it succeeds, the stable val is smart-cast
        // to non-null, which is why later lines use mContext without !!.
        if(!ordersList[position].astroImageUrl.isNullOrBlank()){
            holder.astroPic.loadImg(ordersList[position].astroImageUrl!!,mContext!!)
        }
        else
            holder.astroPic.loadImg(R.drawable.ic_default_astro_pic,mContext!!)
        // Drops everything from the first dot onward, so a timestamp ending "10:15:30.250" becomes
        // "10:15:30" before formatting; orderDate must be non-null here.
        val s = ordersList[position].orderDate!!.split(".")[0]
        holder.orderDate.text = DateFormatter.convertDateFormat(8,s)

        if(ordersList[position].type == "CALL"){
            holder.orderType.text = mContext.getString(R.string.call_again)
            holder.orderIcon.setImageResource(R.drawable.ic_call_icon_small)
        }
        else{
            holder.orderType.text = mContext.getString(R.string.chat_again)
            holder.orderIcon.setImageResource(R.drawable.ic_chat_icon_small)
        }

        // A row is green only when the channel matching its type is active; a type other than CALL
        // gets the chat label above but stays grey here unless it is exactly CHAT.
        if((ordersList[position].chatActive == true && ordersList[position].type == "CHAT")||
            (ordersList[position].callActive == true && ordersList[position].type == "CALL")){
            holder.orderButton.background = ContextCompat.getDrawable(mContext,R.drawable.background_order_green)
            holder.orderType.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }
        else{
            holder.orderButton.background = ContextCompat.getDrawable(mContext,R.drawable.background_order_grey)
            holder.orderType.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }
    }

    class ViewHolder(private val itemBinding: ItemHomeChatOrderHistoryBinding, val chatAgainClick: (Int) -> Unit) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        val astroName: TextView = itemBinding.tvPanditName
        val orderDate: TextView = itemBinding.tvDate
        val astroPic: CircleImageView = itemBinding.ivPanditImage
        val orderButton: ConstraintLayout = itemBinding.orderBtn
        val orderType: TextView = itemBinding.tvOrderType
        val orderIcon : ImageView = itemBinding.ivOrderType
        init {
            itemView.setOnClickListener {
                // The listener is set once per holder, so it reads the current position at click
                // time; a negative position means the row is no longer bound, and the click is
                // dropped.
                if (absoluteAdapterPosition >= 0) {
                    chatAgainClick(absoluteAdapterPosition)
                }
            }
        }

    }
}
