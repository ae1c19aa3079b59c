/*
 * Feeds a paged list of live-session orders into a RecyclerView, with a load-more footer that can
 * switch to an error-and-retry state. The activity appends each page through addItems and calls
 * addLoadingFooter while the next page is fetched. It calls removeLoadingFooter when the page
 * returns, showErrorState when fetching fails, and clear for a fresh load. The footer is a blank
 * LiveOrdersData kept as the last entry of data, and getItemViewType tells it apart only through
 * isLoadingAdded, so that flag and the last entry must change together. Each order row nests a
 * four-column grid of its transaction details.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LiveGiftsOrdersActivity
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.OrderItemBinding
import com.syrevo.app.android.model.LiveOrdersData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import java.util.ArrayList
import java.util.Locale

class LiveOrdersAdapter(context: LiveGiftsOrdersActivity, callback: LiveGiftsOrdersActivity, paymentSymbol: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data: ArrayList<LiveOrdersData>
    private val context: Context
    private val LOADING = 1
    private val ITEM = 0
    /**
     * True while the last entry of data is the footer placeholder rather than a real order.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    private var errorMsg: String?
    private val paymentSymbol: String
    /**
     * Exposes the activity passed in as callback, typed as LoadListener.
     */
    fun getCallback(): LoadListener {
        return mCallback
    }

    private val mCallback: LoadListener

    init {
        this.context = context
        data = ArrayList()
        errorMsg = ""
        mCallback = callback
        this.paymentSymbol = paymentSymbol
    }

    /**
     * Call after removeLoadingFooter, because items are appended after whatever is last. Rows are
     * inserted one at a time, and each notice names the new last index. An empty list changes
     * nothing.
     */
    fun addItems(orerData: List<LiveOrdersData>) {
        if (orerData.isNotEmpty()) {
            for (cat in orerData) {
                data.add(cat)
                notifyItemInserted(data.size - 1)
            }
        }
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        val ord = LiveOrdersData()
        data.add(ord)
        notifyItemInserted(data.size - 1)
    }

    fun clear() {
        isLoadingAdded = false
        // Removes entries from the front one by one and sends a removal notice for each, until the
        // list is empty.
        while (data.size > 0) {
            val item: LiveOrdersData = data[0]
            val position: Int = data.indexOf(item)
            if (position > -1) {
                data.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Removes whatever sits last, so this relies on the footer being the last entry; on an
        // empty list removeAt(-1) throws.
        val position = data.size - 1
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Rebinds the last row so the footer picks up the new retry state. The message must be
     * non-null, and an empty one keeps the previous message; if none was ever set, the footer
     * falls back to a generic error string.
     */
    fun showErrorState(errorMsg: String?, pageLoad: Boolean) {
        this.retryPageLoad = pageLoad
        if (data.size > 0) notifyItemChanged(data.size - 1)
        if (errorMsg!!.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val liveOrderViewHolder = holder as LiveOrderViewHolder
                // A new GridLayoutManager is set on every bind, giving the nested list four gifts
                // per row.
                liveOrderViewHolder.liveGiftsRv.layoutManager = GridLayoutManager(context, 4)

                // The gift grid adapter is replaced when transaction details exist, and cleared otherwise.
                if (data.get(position).transactionDetails != null) {
                    liveOrderViewHolder.liveGiftsRv.adapter =
                        TransactionAdapter(context, data.get(position).transactionDetails, paymentSymbol)
                } else {
                    liveOrderViewHolder.liveGiftsRv.adapter = null
                }
                // The first letter is upper-cased in the default locale, so "abc" becomes "Abc"; a
                // null name shows as empty text.
                liveOrderViewHolder.astroName.text = "${data.get(position).astrologerName?.replaceFirstChar {
                    if (it.isLowerCase()) it.uppercase(
                        Locale.getDefault()
                    ) else it.toString()
                } ?: ""}"
                // The amount follows the symbol with no space, so symbol "$" and 250 give "$250".
                liveOrderViewHolder.amountSpent.text =
                    "$paymentSymbol${data.get(position).totalSpent.toString()}"
                // An empty session time clears the date text.
                if (data[position].sessionTimeUTC != "") {
                    liveOrderViewHolder.orderDate.text =
                        DateFormatter.convertDateFormat(5, data[position].sessionTimeUTC.toString())
                } else {
                    liveOrderViewHolder.orderDate.text = ""
                }
                // The picture falls back to the default drawable when the URL is null or empty;
                // both loads use the application context.
                if (data[position].astrologerProfileUrl != null && data[position].astrologerProfileUrl != "") {
                    ViewUtils.loadImageWithDefaultPic(
                        liveOrderViewHolder.astroImage,
                        data[position].astrologerProfileUrl.toString(),
                        context.applicationContext
                    )
                } else {
                    ViewUtils.loadImageWithDefault(
                        liveOrderViewHolder.astroImage,
                        R.drawable.ic_default_astro_pic,
                        context.getApplicationContext()
                    )
                }


                // Uses the same four-way background rotation by position as the blocked list, so
                // position 6 gets the third drawable.
                when (position % 4) {
                    0 -> liveOrderViewHolder.astroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
                    1 -> liveOrderViewHolder.astroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
                    2 -> liveOrderViewHolder.astroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
                    3 -> liveOrderViewHolder.astroImage.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
                }
            }

            LOADING -> {
                val LoadingVH = holder as LoadMoreRetryFooterViewHolder
                // The footer shows either the progress bar or the error layout, chosen by the
                // retryPageLoad value from the last showErrorState call.
                if (retryPageLoad) {
                    LoadingVH.mProgressBar.gone()
                    LoadingVH.mErrorLayout.visible()
                    LoadingVH.mErrorTxt.setText(if (errorMsg!!.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown))
                } else {
                    LoadingVH.mProgressBar.visible()
                    LoadingVH.mErrorLayout.gone()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while isLoadingAdded is set; with 11
        // entries and the flag set, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == data.size - 1 && isLoadingAdded) {
            LOADING
        } else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Any other view type throws; getItemViewType only returns ITEM or LOADING.
        return if (viewType == ITEM) {
            val order = LiveOrderViewHolder(
                OrderItemBinding.inflate(inflater, parent, false)
            )
            order
        } else if (viewType == LOADING) {
            val loadingorder = LoadMoreRetryFooterViewHolder(
                this, LoadMoreBinding.inflate(inflater, parent)
            )
            loadingorder
        } else {
            throw IllegalArgumentException("Unknown view type $viewType")
        }
    }
}
