/*
 * Shows a list of past call and chat orders, one row per entry in the supplied list, with the
 * name, picture, date and a call-again or chat-again button. onCreateViewHolder inflates the row
 * layout, looks up every child view it needs and wraps them in a binding for a
 * ChatHistoryViewHolder, and onBindViewHolder then fills those views from the list entry at the
 * same position. The list and context are shared by both methods, and the row count is simply the
 * list size, so the list must not change without the adapter being notified.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.PanditOrderItemBinding
import com.syrevo.app.android.model.LatestOrderHistoryData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Locale

/**
 * The click callback is not used while binding here; it is only handed to each view holder when it
 * is created.
 */
class OrderHistoryAdapter constructor(
        private val mContext: Context,
        private val ordersList: ArrayList<LatestOrderHistoryData>,
        private val chatAgainClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The cast holds because onCreateViewHolder only ever returns a ChatHistoryViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ChatHistoryViewHolder
        // Only the first character is title-cased, using the default locale; a null name leaves
        // the text null.
        holder.astroName.text = ordersList[position].astroName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
            ) else it.toString()
        }

        // A null or blank URL falls back to the default picture, so a recycled row never keeps the
        // previous entry's image.
        if (ordersList[position].astroImageUrl != null && !ordersList[position].astroImageUrl.isNullOrBlank()) {
            val astroImageUrl =
                    ordersList[position].astroImageUrl
            ViewUtils.loadImage(
                    holder.astroPic,
                    astroImageUrl!!,
                    mContext
            )
        } else {
            ViewUtils.loadImageWithDefault(
                    holder.astroPic,
                    R.drawable.ic_default_astro_pic,
                    mContext
            )
        }

        // Only the text before the first dot is passed to the formatter, so any fractional-seconds
        // suffix is dropped before conversion.
        val date: List<String> =
                ordersList[position].orderDate.toString().split(".")
        holder.orderDate.text = DateFormatter.convertDateFormat(8, date[0])
        // Only an exact "CALL" match gets the call label and icon; any other type, including null,
        // is shown as chat.
        if (ordersList[position].type == "CALL") {
            holder.orderType.text = mContext.getString(R.string.call_again)
            holder.orderIcon.setImageResource(R.drawable.ic_call_icon_small)
        } else {
            holder.orderType.text = mContext.getString(R.string.chat_again)
            holder.orderIcon.setImageResource(R.drawable.ic_chat_icon_small)
        }

        // The button is green only when the active flag matches the order's own type: a CALL order
        // with chatActive true but callActive false stays grey.
        if ((ordersList[position].chatActive == true && ordersList[position].type == "CHAT") || (ordersList[position].callActive == true && ordersList[position].type == "CALL")) {
            holder.orderButton.background =
                    ContextCompat.getDrawable(mContext, R.drawable.background_order_green)
            holder.orderType.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.orderButton.background =
                    ContextCompat.getDrawable(mContext, R.drawable.background_order_grey)
            holder.orderType.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated without being attached, since the RecyclerView attaches it itself.
        val itemView: View = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_chat_order_history, parent, false)
        // Looks up each item view in turn; the id of the first missing one is reported
        var missingId = R.id.iv_orderType
        val orderIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_orderType)
        if (orderIcon != null) {
            missingId = R.id.iv_pandit_image
            val astroPic = ViewBindings.findChildViewById<CircleImageView>(itemView, R.id.iv_pandit_image)
            if (astroPic != null) {
                missingId = R.id.order_btn
                val orderButton = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.order_btn)
                if (orderButton != null) {
                    missingId = R.id.tv_date
                    val orderDate = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_date)
                    if (orderDate != null) {
                        missingId = R.id.tv_orderType
                        val orderType = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_orderType)
                        if (orderType != null) {
                            missingId = R.id.tv_pandit_name
                            val astroName = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_pandit_name)
                            if (astroName != null) {
                                val binding = PanditOrderItemBinding(
                                        itemView as ConstraintLayout,
                                        orderIcon,
                                        astroPic,
                                        orderButton,
                                        orderDate,
                                        orderType,
                                        astroName
                                )
                                return ChatHistoryViewHolder(
                                        binding,
                                        chatAgainClick
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first id that was not
        // found.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }

}
