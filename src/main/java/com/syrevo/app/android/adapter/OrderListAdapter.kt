/*
 * Shows a paged list of gift orders, with one extra row at the end as a loading or retry footer.
 * addLoadingFooter appends a blank ProfileGiftData and sets isLoadingAdded, so getItemViewType and
 * onCreateViewHolder treat the last position as the footer. removeLoadingFooter drops that row
 * before new rows are added. showRetry switches the footer between a progress bar and an error
 * message. The footer holder reaches mCallBack through getCallBack in the companion object.
 */
package com.syrevo.app.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.ProfileGiftOrderActivity
import com.syrevo.app.android.databinding.ProfileGiftItemBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.ProfileGiftData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import java.util.Locale

class OrderListAdapter(
    private val context: ProfileGiftOrderActivity,
    private val mCallBack: LoadListener,
    private val orderList: ArrayList<ProfileGiftData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type ids returned by getItemViewType and matched in onCreateViewHolder
     * and onBindViewHolder.
     */
    private val LOADING = 1
    private var ITEM = 0
    private var isLoadingAdded = false
    private var retryPageLoad = false
    private var errorMsg: String? = ""
    /**
     * Read once at construction and reused in every price label.
     */
    private var paymentSymbol = AppUtils.getCurrencySymbol(context)

    /**
     * The placeholder stays in orderList, so getItemCount includes it until removeLoadingFooter
     * takes it out.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        val data = ProfileGiftData()
        orderList.add(data)
        notifyItemInserted(orderList.size - 1)
    }

    /**
     * Empties the list from the front, sending one removal notice per row; an empty list is left
     * as it is.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        isLoadingAdded = false
        while (orderList.size > 0) {
            val data = orderList[0]
            val position = orderList.indexOf(data)
            if (position > -1) {
                orderList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Removes the last row whatever it holds, so it must follow addLoadingFooter; on an empty list
     * position is -1 and orderList[position] throws.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = orderList.size - 1
        val data = orderList[position]
        orderList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Rebinds the last row so the footer picks up the new retry flag. An empty errorMsg keeps the
     * earlier message, and if none was ever stored the footer falls back to error_msg_unknown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showRetry(
        errorMsg: String,
        retry: Boolean
    ) {
        retryPageLoad = retry
        if(orderList.size > 0)
            notifyItemChanged(orderList.size - 1)
        if(errorMsg.isNotEmpty())
            this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The footer type applies only to the last position while a footer is added: with 11 rows
        // including a footer, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == orderList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        when(itemType) {
            ITEM -> {
                holder as AstroGiftViewHolder

                holder.getGiftPrice().text = context.getString(R.string.earning) + paymentSymbol + orderList[position].giftPrice
                // Upper-cases the first letter of the astrologer name in the default locale and
                // leaves the rest as given.
                holder.getAstroName().text = context.getString(R.string.name_astro) + orderList[position].astroName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                    else it.toString()
                }
                val createdDate = context.getString(R.string.date_sent) + DateFormatter.convertDateFormat(5, orderList[position].createdDate.toString())
                holder.getCreatedDate().text = createdDate
                // A null image URL is passed on as an empty string.
                holder.getGiftImage().loadImageUrl(orderList[position].giftImageUrl ?: "", R.drawable.ic_about, 0.5f, context)
            }
            LOADING -> {
                holder as LoadMoreRetryViewHolder
                if(retryPageLoad) {
                    holder.getMProgressBar().gone()
                    holder.getMErrorLayout().visible()
                    holder.getMErrorTxt().text =
                        if (errorMsg!!.isNotEmpty()) errorMsg
                        else context.getString(R.string.error_msg_unknown)
                }
                else {
                    holder.getMProgressBar().visible()
                    holder.getMErrorLayout().gone()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> {
                val binding = ProfileGiftItemBinding.inflate(inflater , parent)
                AstroGiftViewHolder(this, binding)
            }
            LOADING -> {
                val bindingLoadMore = LoadMoreBinding.inflate(inflater , parent)
                LoadMoreRetryViewHolder(this, bindingLoadMore)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }


    // Accessor in the form the Java footer holder calls it.
    companion object {
        @JvmStatic fun getCallBack(adapter: OrderListAdapter) = adapter.mCallBack
    }
}
