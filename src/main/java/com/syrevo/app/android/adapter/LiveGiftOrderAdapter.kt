/*
 * Shows a paged list of live-session gift orders, each row with the astrologer's name, picture,
 * total spent, session date and a nested four-column grid of gift items, plus one loading or retry
 * footer. The footer is an empty LiveOrdersData appended to data by addLoadingFooter, and
 * getItemViewType treats the last position as LOADING only while isLoadingAdded is true.
 * removeLoadingFooter drops whatever is last, so the footer has to be removed before a new page is
 * appended with addAll. Otherwise the placeholder ends up in the middle of the list and renders as
 * an ordinary order row. showRetry switches the footer between its progress bar and its error
 * layout, and tapping that error layout calls mCallback.retryPageLoad().
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemLiveOrderNewBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.LiveOrdersData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible

import java.util.Locale

class LiveGiftOrderAdapter(
    private val context: Context,
    private val mCallback: PaginationAdapterCallback,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the real orders and, while isLoadingAdded is true, one trailing placeholder, so
     * getItemCount counts the footer too.
     */
    val data = ArrayList<LiveOrdersData>()

    /**
     * View type for order rows; it must differ from LOADING (1), or onCreateViewHolder's when can
     * never reach the footer branch.
     */
    var ITEM = 0
        private set
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; getItemViewType reads
     * it to decide whether the last row is the footer.
     */
    private var isLoadingAdded = false
    /**
     * Chooses whether the footer binds as an error layout (true) or as a progress bar (false).
     */
    private var retryPageLoad = false
    /**
     * Keeps the last non-empty message given to showRetry; while it is empty, the footer shows
     * error_msg_unknown instead.
     */
    private var errorMsg: String? = ""
    val LOADING = 1

    /**
     * viewType comes from getItemViewType and is ITEM or LOADING; any other value leaves
     * viewHolder null, and the !! then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> {
                val itemLiveOrderNewBinding =
                    ItemLiveOrderNewBinding.inflate(inflater, parent, false)
                viewHolder = ViewHolder(itemLiveOrderNewBinding)
            }
            LOADING -> {
                val progressBinding = ItemProgressBinding.inflate(inflater, parent, false)
                viewHolder = LoadingVH(progressBinding)
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val holder = mHolder as ViewHolder
                // A fresh grid manager and child adapter are set on every bind so a recycled row
                // shows this order's gifts; a null transactionDetails sets the adapter to null,
                // which empties the grid.
                holder.liveGiftsRv.layoutManager = GridLayoutManager(context, 4)
                holder.liveGiftsRv.adapter = data[position].transactionDetails?.let {
                    LiveGiftItemsAdapter(
                        context,
                        it,
                        paymentSymbol
                    )
                }

                // Only the first character is title-cased, so "abc def" becomes "Abc def"; a null
                // astrologerName throws at the !!.
                holder.astroName.text =
                    data[position].astrologerName!!.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                // The amount is paymentSymbol followed by Utils.priceInCoin of totalSpent; a null
                // totalSpent throws at the !!.
                holder.amountSpent.text =
                    paymentSymbol + Utils.priceInCoin(data[position].totalSpent!!)
                // An empty sessionTimeUTC skips formatting, and the date text is cleared.
                if (data[position].sessionTimeUTC != "") {
                    holder.orderDate.text =
                        DateFormatter.convertDateFormat(
                            5,
                            data[position].sessionTimeUTC.toString()
                        )
                } else {
                    holder.orderDate.text = ""
                }
                // Both null and empty URLs fall back to the default drawable, which also replaces
                // any picture left on a recycled row.
                if (data[position].astrologerProfileUrl != null && data[position].astrologerProfileUrl != "") {
                    holder.astroImage.loadImg(
                        data[position].astrologerProfileUrl!!,
                        context.applicationContext
                    )
                } else {
                    holder.astroImage.loadImg(
                        R.drawable.ic_default_astro_pic,
                        context.applicationContext
                    )
                }
                // Cycle through four circle backgrounds by position
                if (position % 4 == 0) {
                    // For example, positions 0, 4 and 8 get the first background, while position 6
                    // gives 6 % 4 = 2 and takes the third branch.
                    holder.astroImage.background = ContextCompat.getDrawable(
                        context, R.drawable.background_astro_profile_one_circle
                    )
                } else if (position % 4 == 1) {
                    holder.astroImage.background = ContextCompat.getDrawable(
                        context, R.drawable.background_astro_profile_two_circle
                    )
                } else if (position % 4 == 2) {
                    holder.astroImage.background = ContextCompat.getDrawable(
                        context, R.drawable.background_astro_profile_three_circle
                    )
                } else if (position % 4 == 3) {
                    holder.astroImage.background = ContextCompat.getDrawable(
                        context, R.drawable.background_astro_profile_four_circle
                    )
                }
            }

            LOADING -> {
                val loadingVH = mHolder as LoadingVH
                // In retry mode the progress bar is hidden and the error text is shown, with the
                // stored message or the generic one when it is empty.
                if (retryPageLoad) {
                    loadingVH.mErrorLayout.visible()
                    loadingVH.mProgressBar.gone()
                    loadingVH.mErrorTxt.text =
                        if (errorMsg!!.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    loadingVH.mErrorLayout.gone()
                    loadingVH.mProgressBar.visible()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 orders plus the footer, size is 11 and only position 10 returns LOADING; without
        // the flag, that placeholder would bind as an order row.
        return if (position == data.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    fun add(r: LiveOrdersData) {
        data.add(r)
        // Notifies only the new index, so rows already on screen are not rebound.
        notifyItemInserted(data.size - 1)
    }

    fun addAll(moveResults: List<LiveOrdersData>) {
        // Each element goes through add, so every insertion gets its own notification.
        if (moveResults.isNotEmpty()) {
            for (result in moveResults) {
                add(result)
            }
        }
    }

    fun remove(r: LiveOrdersData) {
        // indexOf relies on LiveOrdersData equality, so the first equal element is removed; an
        // element that is not found is ignored.
        val position = data.indexOf(r)
        if (position > -1) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The flag is cleared first, then index 0 is removed repeatedly until the list is empty,
        // with one removal notification for each element.
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    // Appends an empty placeholder item that is rendered as the loading footer
    fun addLoadingFooter() {
        // The flag is set before the placeholder is added, so getItemViewType already reports
        // LOADING for the new last position when it is laid out.
        isLoadingAdded = true
        add(LiveOrdersData())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Removes the last element on the assumption that it is the footer; on an empty list,
        // getItem(-1) throws.
        val position = data.size - 1
        if (getItem(position) != null) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): LiveOrdersData {
        return data[position]
    }

    /**
     * Rebinds the last position, which is the footer, to switch its state; an empty errorMsg keeps
     * the previously stored message.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(data.size - 1)
        if (errorMsg.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }

    /**
     * An inner class, so its click handler can reach showRetry and mCallback on the adapter.
     */
    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root),
        View.OnClickListener {
        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * A tap on either the retry button or the error layout puts the footer back into progress
         * mode and then asks the callback to reload the failed page.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }

    /**
     * Caches the row's views from the binding so onBindViewHolder can fill them without looking
     * them up again.
     */
    class ViewHolder(private val itemLiveOrderNewBinding: ItemLiveOrderNewBinding) :
        RecyclerView.ViewHolder(itemLiveOrderNewBinding.root) {
        val liveGiftsRv: RecyclerView =
            itemLiveOrderNewBinding.liveGiftsRv
        val astroName: TextView =
            itemLiveOrderNewBinding.tvAstroName
        val astroImage: ImageView =
            itemLiveOrderNewBinding.ivAstroImage
        val orderDate: TextView =
            itemLiveOrderNewBinding.tvOrderDate
        val amountSpent: TextView =
            itemLiveOrderNewBinding.tvAmountSpent
    }
}
