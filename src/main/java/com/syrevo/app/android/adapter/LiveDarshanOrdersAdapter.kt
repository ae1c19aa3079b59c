/*
 * Feeds a RecyclerView of live darshan orders using the same paging footer scheme. The activity
 * appends to the shared list, adds a blank placeholder as the last row while a page loads and
 * removes it afterwards. It calls showError to switch that row to an error message. Order rows
 * show the gift price with the currency symbol, the astrologer name, the date and the gift image.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LiveDarshanOrdersActivity
import com.syrevo.app.android.databinding.ProfileGiftItemBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.LiveDarshanOrdersData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import java.util.ArrayList
import java.util.Locale

class LiveDarshanOrdersAdapter(
    context: LiveDarshanOrdersActivity,
    mCallBack: LoadListener,
    private val orderList: ArrayList<LiveDarshanOrdersData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    private var ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false

    val mCallBack: LoadListener
    private var retryPageLoad = false

    /**
     * Declared nullable but only ever assigned strings here; when it is empty, the footer falls
     * back to the generic unknown-error text.
     */
    private var errorMsg: String? = ""
    /**
     * Looked up once at construction, so every row uses the same symbol.
     */
    private var paymentSymbol: String? = AppUtils.getCurrencySymbol(context)

    init {
        this.mCallBack = mCallBack
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        val result = LiveDarshanOrdersData()
        orderList.add(result)
        notifyItemInserted(orderList.size - 1)
    }

    /**
     * Removes entries from the front, notifying each removal at position 0, after clearing the
     * footer flag.
     */
    fun clear() {
        isLoadingAdded = false
        while (orderList.size > 0) {
            val item: LiveDarshanOrdersData = orderList.get(0)
            val position: Int = orderList.indexOf(item)
            if (position > -1) {
                orderList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Expects the footer placeholder to be the last entry, so the list must not be empty.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = orderList.size - 1
        val item: LiveDarshanOrdersData =
            orderList.get(position)

        orderList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Only a non-empty message replaces the stored one; the last row is rebound so the footer
     * redraws.
     */
    fun showError(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (orderList.size > 0) {
            notifyItemChanged(orderList.size - 1)
        }
        if (errorMsg.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row is the footer, and only while isLoadingAdded is set; for example, 20
        // entries including a footer make position 19 LOADING.
        return if (position == orderList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder?
        if (viewType == ITEM) {
            val binding = ProfileGiftItemBinding.inflate(inflater, parent)
            viewHolder = GiftHistoryViewHolder(this,binding)
        } else if (viewType == LOADING) {
              val loadingBinding = LoadMoreBinding.inflate(inflater, parent)
              viewHolder = LoadMoreStatusViewHolder(this,loadingBinding)
        } else {
            viewHolder = null
        }
        return viewHolder!!
    }

    /* According to the position, we fetch the corresponding entry in the list and
    * prepare the recyclerView.ViewHolder by setting up image and text*/
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val myViewHolder = viewHolder as GiftHistoryViewHolder

                // Each text is a localized label followed by its value; here it is the earning
                // label, then the symbol, then the gift price.
                myViewHolder.getGiftPrice()!!.text =
                    context.getString(R.string.earning) + paymentSymbol + orderList.get(position).giftPrice
                        .toString()
                // The name gets its first letter title-cased in the device locale; concatenating a
                // null name appends the text "null".
                myViewHolder.getAstroName()!!.text = context.getString(R.string.name_astro) +
                        orderList.get(position).astroName?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                myViewHolder.getCreatedDate()!!.text =
                    context.getString(R.string.date_sent) + DateFormatter.convertDateFormat(
                        5,
                        orderList.get(position).createdDate.toString()
                    )


            // A null gift URL is passed as an empty string, and the live darshan drawable is given
            // as the fallback image.
            myViewHolder.getGiftImage().loadImageUrl(orderList.get(position).giftImageUrl ?: "" , R.drawable.live_darshan, 0.5f, context)

            }

            LOADING -> {
                val loadLiveCallOrders =
                    viewHolder as LoadMoreStatusViewHolder
                // The error state hides the progress bar and shows the stored message or the
                // generic one; otherwise only the progress bar shows.
                if (retryPageLoad) {
                    loadLiveCallOrders.getMProgressBar().gone()
                    loadLiveCallOrders.getMErrorLayout().visible()
                    loadLiveCallOrders.getMErrorTxt().text =
                        if (errorMsg != null && errorMsg!!.isNotEmpty()) errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )
                } else {
                    loadLiveCallOrders.getMProgressBar().visible()
                    loadLiveCallOrders.getMErrorLayout().gone()
                }
            }
        }
    }


}
