/*
 * Binds a paged list of service orders into a RecyclerView: each order row gets a title, icon,
 * status, amount and date, and a footer row at the end handles loading more. The footer is an
 * empty ServicesData that addLoadingFooter appends to ordersList. While isLoadingAdded is set,
 * getItemViewType treats the last position as LOADING. When a page fails, showRetry switches the
 * footer to its error layout, and a tap on retry clears that state and calls
 * mCallBack.onLoadRequested. Call removeLoadingFooter before addAll of the next page, because the
 * last entry is the one drawn as the footer.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemPremiumServicesHistoryBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.ServicesData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.Utils

import java.util.Locale

class PremiumServicesAdapter(
    private val context: Context,
    val mCallBack: LoadListener,
    private val ordersList: ArrayList<ServicesData>,
    private val paymentSymbol: String,
    private val serviceType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True while the last entry of ordersList is the footer. getItemViewType reads this flag, so
     * it must be set before the footer is added and cleared before the footer is removed.
     */
    private var isLoadingAdded: Boolean = false
    /**
     * When true, the footer binds its error layout instead of the progress bar. It changes only
     * through showRetry.
     */
    private var retryPageLoad: Boolean = false
    /**
     * Holds the last non-empty message passed to showRetry. While it is empty, the footer falls
     * back to error_msg_unknown.
     */
    private var errorMsg: String = ""

    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    val ITEM = 0
    val LOADING = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only ITEM and LOADING produce a holder; any other view type leaves null, and the !!
        // below then throws.
        val holder = when (viewType) {
            ITEM -> {
                val binding = ItemPremiumServicesHistoryBinding.inflate(
                    inflater, parent, false
                )
                ViewHolder(binding)
            }

            LOADING -> {
                val binding = ItemProgressBinding.inflate(inflater, parent, false)
                LoadingVH(binding)
            }

            else -> null
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)

        if (itemType == ITEM) {
            val itemHolder = holder as ViewHolder

            // For PremiumKundli, every row shows the same title and the kundli icon. Any other
            // serviceType shows the order's pujaName with the puja icon, and a null pujaName sets
            // the text to null. Either way the first character is title-cased, so "puja" becomes
            // "Puja".
            if (serviceType == "PremiumKundli") {
                itemHolder.name.text =
                    context.resources.getString(R.string.premium_kundli).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                itemHolder.ivPic.loadImg(R.drawable.ic_kundli_order, context)
            } else {
                itemHolder.name.text = ordersList[position].pujaName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }

                itemHolder.ivPic.loadImg(R.drawable.ic_puja_order, context)
            }

            itemHolder.transactionId.text = ordersList[position].transactionId

            // Only COMPLETED shows the amount and colours the status green. CANCELLED, and every
            // other or null status, shows in red with the amount hidden.
            when (ordersList[position].paymentStatus) {
                "COMPLETED" -> {
                    itemHolder.status.text = context.resources.getString(R.string.completed)
                    itemHolder.status.setTextColor(ContextCompat.getColor(context, R.color.green))
                    itemHolder.amountSpent.visible()
                }
                "CANCELLED" -> {
                    itemHolder.status.text = context.resources.getString(R.string.cancelled)
                    itemHolder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
                    itemHolder.amountSpent.invisible()
                }
                else -> {
                    itemHolder.status.text = context.resources.getString(R.string.failed)
                    itemHolder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
                    itemHolder.amountSpent.invisible()
                }
            }

            // The amount text is set for every status, even when it is hidden: paymentSymbol
            // followed by Utils.priceInCoin of amountAfterTax.
            itemHolder.amountSpent.text =
                paymentSymbol + Utils.priceInCoin(ordersList[position].amountAfterTax)

            itemHolder.idOrderData.text = ordersList[position].id.toString()

            // A null createdDate is passed on as an empty string.
            itemHolder.orderDate.text =
                DateFormatter.convertDateFormat(5, ordersList[position].createdDate ?: "")
            // Cycles through four circle backgrounds by position so that neighbouring rows differ.
            // For example, position 5 gives 5 % 4 = 1, which picks the second background.
            when (position % 4) {
                0 -> itemHolder.ivPic.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_astro_profile_one_circle
                )

                1 -> itemHolder.ivPic.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_astro_profile_two_circle
                )

                2 -> itemHolder.ivPic.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_astro_profile_three_circle
                )

                3 -> itemHolder.ivPic.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_astro_profile_four_circle
                )
            }

        } else if (itemType == LOADING) {
            val loadingVH = holder as LoadingVH

            // retryPageLoad picks which half of the footer is shown. The error text uses errorMsg,
            // or a generic string if errorMsg is empty.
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

    /**
     * The count includes the footer, since it sits in ordersList as an ordinary entry.
     */
    override fun getItemCount(): Int {
        return ordersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while isLoadingAdded is true. For
        // example, with 11 entries and the flag set, position 10 is LOADING and positions 0 to 9
        // are ITEM.
        return if (position == ordersList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Appends the entry and notifies only the new last position, so rows already bound are not
     * rebound.
     */
    fun add(r: ServicesData) {
        ordersList.add(r)
        notifyItemInserted(ordersList.size - 1)
    }

    fun addAll(moveResults: List<ServicesData>) {
        if (moveResults.isNotEmpty()) {
            for (result in moveResults)
                add(result)
        }
    }

    /**
     * Removes the first entry that indexOf matches to r and notifies that position; if nothing
     * matches, nothing changes.
     */
    fun remove(r: ServicesData) {
        val position: Int = ordersList.indexOf(r)
        if (position > -1) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clears the footer flag first, then removes entry 0 one at a time, notifying each removal,
     * until ordersList is empty.
     */
    fun clear() {
        isLoadingAdded = false
        while (this.itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty() = this.itemCount == 0

    /**
     * Sets the flag before adding the empty ServicesData, so the insert notification already sees
     * the new last position as LOADING.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(ServicesData())
    }

    /**
     * Call this only while the footer is present: the last entry is removed whatever it is, and on
     * an empty list getItem(-1) throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = ordersList.size - 1
        val item: ServicesData? = getItem(position)
        if (item != null) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): ServicesData = ordersList[position]

    inner class ViewHolder(itemPremiumServicesHistoryBinding: ItemPremiumServicesHistoryBinding) :
        RecyclerView.ViewHolder(itemPremiumServicesHistoryBinding.root) {
        val amountSpent: TextView = itemPremiumServicesHistoryBinding.tvAmountSpent
        val idOrderData: TextView = itemPremiumServicesHistoryBinding.tvOrderData
        val name: TextView = itemPremiumServicesHistoryBinding.tvName
        val orderDate: TextView = itemPremiumServicesHistoryBinding.tvDate
        val ivPic: ImageView = itemPremiumServicesHistoryBinding.ivImage
        val status: TextView = itemPremiumServicesHistoryBinding.tvStatusData
        val transactionId: TextView = itemPremiumServicesHistoryBinding.tvTransactionData
    }

    /**
     * Refreshes only the last position, the footer, so that onBindViewHolder reads retryPageLoad
     * again. An empty errorMsg keeps the earlier message.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(ordersList.size - 1)

        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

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
         * Both the retry button and the whole error layout reset the footer to its progress bar
         * and ask mCallBack to load again.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry,
                R.id.loadmore_errorlayout -> {
                    showRetry(false, "")
                    mCallBack.onLoadRequested()
                }
            }
        }
    }
}
