/*
 * Shows a paged list of live-call orders in a RecyclerView, with an optional footer row that
 * displays either a spinner or a retry message. Order rows and the footer share one backing list:
 * addLoadingFooter appends an empty placeholder and sets isLoadingAdded, and getItemViewType then
 * reports the last position as the footer type. A host drives paging in order: addLoadingFooter
 * before a fetch, removeLoadingFooter then addAll when results arrive, and showRetry(true, msg)
 * when the fetch fails. Tapping the retry button or the error area resets the footer to the
 * spinner and calls the pagination callback.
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
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LiveCallOrdersActivity
import com.syrevo.app.android.databinding.ItemOrderHistoryNewBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.LiveCallOrdersData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImg100
import com.syrevo.app.android.utilities.visible
import java.util.Locale

class LiveCallOrderAdapter(
    private val context: Context, private val mCallBack: PaginationAdapterCallback,
    private val ordersList: ArrayList<LiveCallOrdersData>,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder choose
     * the holder class and binding branch from them.
     */
    val ITEM: Int = 0
    val LOADING: Int = 1
    /**
     * True while the last list entry is the placeholder footer and not a real order.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout instead of the spinner.
     */
    private var retryPageLoad = false
    /**
     * Holds the last non-empty message passed to showRetry, so a retry with an empty message keeps
     * the earlier text.
     */
    private var errorMsg: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> {
                val itemViewBinding =
                    ItemOrderHistoryNewBinding.inflate(inflater, parent, false)
                viewHolder = ViewHolder(itemViewBinding)
            }

            LOADING -> {
                val itemViewBinding =
                    ItemProgressBinding.inflate(inflater, parent, false)
                viewHolder = LoadingVH(itemViewBinding)
            }
        }
        // Only ITEM and LOADING are handled, so any other view type leaves viewHolder null and the
        // non-null assertion throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val viewHolder = holder as ViewHolder
                // Reset on every bind because holders are recycled; the call icon and review label
                // are never shown in this list.
                viewHolder.icon.invisible()
                viewHolder.review.gone()

                // The listener reads the holder's current position on each tap. The cast requires the
                // adapter's context to be a LiveCallOrdersActivity.
                holder.itemView.setOnClickListener {
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION appears when the holder is detached or pending removal, and the
                    // size check covers taps that arrive after rows were removed.
                    if (currentPosition != RecyclerView.NO_POSITION && currentPosition < ordersList.size) (context as LiveCallOrdersActivity?)!!.liveCallOrderDetailsDialog(
                        ordersList[currentPosition],
                        currentPosition
                    )
                }

                // The status text and colour come from the status string: "COMPLETED" is green
                // with the amount shown, "REQUESTED" is shown as ongoing in blue, and any other
                // value, including null, is shown as missed in red.
                when (ordersList[position].status) {
                    "COMPLETED" -> {
                        viewHolder.status.text =
                            context.resources.getString(R.string.completed)
                        viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.green))
                        viewHolder.amountSpent.visible()
                    }

                    "REQUESTED" -> {
                        viewHolder.review.gone()
                        viewHolder.status.text =
                            context.resources.getString(R.string.ongoing)
                        viewHolder.status.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.blueprog
                            )
                        )
                        // Invisible rather than gone, so the hidden amount still takes up its
                        // space and the row layout does not shift.
                        viewHolder.amountSpent.invisible()
                    }

                    else -> {
                        viewHolder.review.gone()
                        viewHolder.status.text =
                            context.resources.getString(R.string.missed)
                        viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
                        viewHolder.amountSpent.invisible()
                    }
                }

                // Set for every status, even when the view is hidden.
                viewHolder.amountSpent.text =
                    paymentSymbol + Utils.priceInCoin(ordersList[position].amount)
                viewHolder.idOrderData.text = ordersList[position].id.toString()
                // Only the first character is title-cased with the default locale, so "abc"
                // becomes "Abc"; a null name sets null text.
                viewHolder.astroName.text =
                    ordersList[position].astrologerName?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                viewHolder.orderDate.text = DateFormatter.convertDateFormat(
                    5,
                    ordersList[position].createdDate.toString()
                )

                // A null or empty URL falls back to the bundled default picture; otherwise the URL
                // is loaded through loadImg100.
                if (ordersList[position].astroProfilePicUrl == null || ordersList[position].astroProfilePicUrl == "") {
                    viewHolder.astroImage.loadImg(
                        R.drawable.ic_default_astro_pic,
                        context.applicationContext
                    )
                } else {
                    viewHolder.astroImage.loadImg100(
                        ordersList[position].astroProfilePicUrl.toString(),
                        context.applicationContext
                    )
                }

                // Rotates four circle backgrounds by adapter position, so position 5 gives 5 % 4 =
                // 1 and uses the second circle. The colour follows the row position, not the
                // order.
                when (position % 4) {
                    0 -> {
                        viewHolder.astroImage.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_astro_profile_one_circle
                            )
                    }

                    1 -> {
                        viewHolder.astroImage.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_astro_profile_two_circle
                            )
                    }

                    2 -> {
                        viewHolder.astroImage.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_astro_profile_three_circle
                            )
                    }

                    3 -> {
                        viewHolder.astroImage.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_astro_profile_four_circle
                            )
                    }
                }
            }

            LOADING -> {
                val loadingVH = holder as LoadingVH
                // A non-empty errorMsg is shown if one has been set; otherwise the generic
                // unknown-error string is used.
                if (retryPageLoad) {
                    loadingVH.mProgressBar.gone()
                    loadingVH.mErrorLayout.visible()
                    loadingVH.mErrorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    loadingVH.mProgressBar.visible()
                    loadingVH.mErrorLayout.gone()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (ordersList.size > 0) ordersList.size else 0
    }

    // The last row is the loading footer while one is added.
    override fun getItemViewType(position: Int): Int {
        // The footer lives inside ordersList, so with 10 orders plus the footer the size is 11 and
        // position 10 returns LOADING while isLoadingAdded is true.
        return if (position == ordersList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Each insert is notified separately so the RecyclerView animates only the new row.
     */
    fun add(r: LiveCallOrdersData) {
        ordersList.add(r)
        notifyItemInserted(ordersList.size - 1)
    }

    /**
     * Items are appended one at a time through add, which produces one insert notification per
     * item.
     */
    fun addAll(moveResults: List<LiveCallOrdersData>) {
        if (moveResults.isNotEmpty()) {
            for (result in moveResults) {
                add(result)
            }
        }
    }

    /**
     * Finds the row with indexOf, which relies on the model's equality, and does nothing when no
     * match is found.
     */
    fun remove(r: LiveCallOrdersData) {
        val position = ordersList.indexOf(r)
        if (position > -1) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The flag is cleared first so no row is still reported as the footer while rows are removed
     * from the front.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun addLoadingFooter() {
        run {
            isLoadingAdded = true
        }
        // Empty placeholder row rendered as the loading footer
        add(LiveCallOrdersData())
    }

    /**
     * Assumes the footer is the last entry and removes it whatever its contents, clearing the flag
     * so the new last row renders as an order again.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = ordersList.size - 1
        val result: LiveCallOrdersData? = getItem(position)
        if (result != null) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): LiveCallOrdersData {
        return ordersList[position]
    }

    /**
     * Rebinds only the last row, which is the footer while one is added.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(ordersList.size - 1)
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    inner class ViewHolder(itemViewBinding: ItemOrderHistoryNewBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        val amountSpent: TextView = itemViewBinding.tvAmountSpent
        val idOrderData: TextView = itemViewBinding.tvOrderData
        val astroName: TextView = itemViewBinding.tvPanditName
        val orderDate: TextView = itemViewBinding.tvDate
        val astroImage: ImageView = itemViewBinding.ivPanditImage
        val status: TextView = itemViewBinding.tvStatusData
        val review: TextView = itemViewBinding.tvReview
        val icon: ImageView = itemViewBinding.iconCall
    }

    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root), View.OnClickListener {
        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        /**
         * Both the button and the whole error layout trigger the retry.
         */
        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // Switches the footer back to the spinner before asking the callback to load
                    // the page again.
                    showRetry(false, "")
                    mCallBack.retryPageLoad()
                }
            }
        }
    }
}
