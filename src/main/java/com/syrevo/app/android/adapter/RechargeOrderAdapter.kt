/*
 * Shows a paged list of recharge orders in a RecyclerView. The last row can instead be a footer
 * that shows a loading spinner or a retry prompt. That footer is a blank RechargeOrderData
 * appended to the same list as the real orders, and the isLoadingAdded flag makes getItemViewType
 * treat the last position as the footer. Callers add pages with addAll, put addLoadingFooter and
 * removeLoadingFooter around each fetch, and call showRetry when a fetch fails; tapping retry
 * resets the footer and asks the PaginationAdapterCallback to load again.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.RechargeHistoryActivity
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.databinding.ItemRechargeHistoryBinding
import com.syrevo.app.android.model.RechargeOrderData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView

/**
 * add and remove change the ArrayList passed in here directly, so the caller's list reflects every
 * change.
 */
class RechargeOrderAdapter(
    private val context: Context, private val mCallback: PaginationAdapterCallback,
    private val ordersList: java.util.ArrayList<RechargeOrderData>, private val paymentSymbol: String,
    private val rechargeValueSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    val ITEM = 0
    val LOADING = 1
    /**
     * True while the last list entry is the placeholder footer; without it the footer would be
     * bound as an order row.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout instead of the spinner.
     */
    private var retryPageLoad = false
    /**
     * Last non-empty message given to showRetry; while it is empty the footer falls back to the
     * generic unknown-error text.
     */
    private var errorMsg: String? = ""

    override
    /**
     * getItemViewType returns only ITEM or LOADING, so one of the two branches assigns the holder.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == ITEM) {
            val itemRechargeHistoryBinding=ItemRechargeHistoryBinding.inflate(inflater,parent,false)
            viewHolder = ViewHolder(itemRechargeHistoryBinding)
        } else if (viewType == LOADING) {
            val itemProgressBinding=ItemProgressBinding.inflate(inflater,parent,false)
            viewHolder = LoadingVH(itemProgressBinding)
        }
        return viewHolder!!
    }

    override
    fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the position, so the casts below depend on the
        // holder having been created for that same type.
        val viewType = getItemViewType(position)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == ITEM) {
            viewHolder = mHolder as ViewHolder
            // The listener is attached again on every bind, so a recycled row opens the details of
            // the order it was last bound to.
            viewHolder.itemView.setOnClickListener {
                if (ordersList.size > 0) {
                    (context as RechargeHistoryActivity).rechargeOrderDetailsDialog(
                        ordersList[position],
                        position
                    )
                }
            }

            val orderData = ordersList[position]
            // Every order gets the same fixed drawable; nothing about the order picks the icon.
            val pinColor: Int = R.drawable.ic_recharge_history
            loadImg(viewHolder.ivPaymentType, pinColor, context)
            // Amounts shown with a symbol other than the rupee sign are divided by 75
            viewHolder.tvRechargeAmt.text =
                rechargeValueSymbol + if (rechargeValueSymbol == "₹") {
                    // A null amountPaid is shown as 0.0 in either branch.
                    Utils.priceInRupee(orderData.amountPaid ?: 0.0)
                } else {
                    // Example: amountPaid 150.0 with a non-rupee symbol gives 150.0 / 75 = 2.0
                    // before Utils.roundOfValue formats it.
                    Utils.roundOfValue((orderData.amountPaid ?: 0.0) / 75)
                }
            viewHolder.tvCreditAmt.text = paymentSymbol + Utils.priceInCoin(orderData.coins ?: 0.0)
            // A null createdDate reaches the formatter as the text "null", because Kotlin's
            // toString on a null value returns that string.
            viewHolder.tvDate.text =
                DateFormatter.convertDateFormat(5, orderData.createdDate.toString())

            // Only COMPLETED uses the green colour and every other matched status uses
            // status_recharge; values not listed here change neither the text nor the colour.
            when (orderData.orderStatus) {
                "WAITING" -> {
                    viewHolder.status.text = context.resources.getString(R.string.waiting)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.status_recharge))
                }
                "CANCELLED" -> {
                    viewHolder.status.text = context.resources.getString(R.string.cancelled)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.status_recharge))
                }
                "COMPLETED" -> {
                    viewHolder.status.text = context.resources.getString(R.string.completed)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.green_btn_listing))
                }
                "FAILED", "BOUNCED",
                "PAYMENT_DECLINED", "DROPPED", "DECLINED" -> {
                    viewHolder.status.text = context.resources.getString(R.string.failed)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.status_recharge))
                }
                "AWAITING_FULLFILLMENT" -> {
                    viewHolder.status.text = context.resources.getString(R.string.awaiting)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.status_recharge))
                }
                "PROCESSING" -> {
                    viewHolder.status.text = context.resources.getString(R.string.processing)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.status_recharge))
                }
            }
        }
        else if (viewType == LOADING)
        {
            val loadingVH: LoadingVH = mHolder as LoadingVH
            if (retryPageLoad)
            {
                loadingVH.mProgressBar.gone()
                loadingVH.mErrorLayout.visible()
                loadingVH.mErrorTxt.text =
                    if (errorMsg?.length!! > 0) errorMsg else context.getString(
                        R.string.error_msg_unknown
                    )

            } else {
                loadingVH.mProgressBar.visible()
                loadingVH.mErrorLayout.gone()
            }
        }
    }

    override
    fun getItemCount(): Int {
        // The count includes the footer placeholder while one is present.
        return ordersList.size
    }

    override
    fun getItemViewType(position: Int): Int {
        // Example: with 11 entries and the footer added, position 10 is LOADING and positions 0 to
        // 9 are ITEM.
        return if (position == ordersList.size-1 && isLoadingAdded) LOADING else ITEM
    }

    fun add(r: RechargeOrderData) {
        ordersList.add(r)
        // Only the new last position is notified, so existing rows are not bound again.
        notifyItemInserted(ordersList.size - 1)
    }

    fun addAll(moveResults: List<RechargeOrderData>) {
        if (moveResults.isNotEmpty())
        {
            for (result in moveResults) {
                // Each result is inserted and notified one at a time.
                add(result)
            }
        }
    }

    fun remove(r: RechargeOrderData) {
        // indexOf finds the first entry equal to r; only that one entry is removed.
        val position = ordersList.indexOf(r)
        if (position > -1) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The flag is cleared first so the last row stops counting as a footer while rows are
        // removed.
        isLoadingAdded = false
        // Rows are removed from the front until none remain, and each removal is notified on its
        // own.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    fun addLoadingFooter() {
        // The flag is set before the add so the new row binds as the footer.
        isLoadingAdded = true
        // Empty placeholder item that occupies the loading footer row
        add(RechargeOrderData())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Removes whatever entry is last, relying on addLoadingFooter having appended the
        // placeholder there.
        val position = ordersList.size - 1
        val item = getItem(position)
        if (item != null) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): RechargeOrderData {
        return ordersList[position]
    }

    fun showRetry(
        show: Boolean,
        errorMsg: String
    ) {
        retryPageLoad = show
        // Binds only the last row again, which is the footer while one is present.
        notifyItemChanged(ordersList.size - 1)
        // An empty message keeps the stored one instead of clearing it.
        if (errorMsg.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }

    /**
     * Pulls the row's views out of the binding once so that binding can set them directly.
     */
    class ViewHolder(itemRechargeHistoryBinding: ItemRechargeHistoryBinding) : RecyclerView.ViewHolder(itemRechargeHistoryBinding.root) {
        val ivPaymentType: CircleImageView =itemRechargeHistoryBinding.paymentTypeIv
        val tvDate: TextView =itemRechargeHistoryBinding.tvDate
        val tvRechargeAmt: TextView =itemRechargeHistoryBinding.tvRechargeAmt
        val tvCreditAmt: TextView =itemRechargeHistoryBinding.tvCreditAmt
        val status: TextView =itemRechargeHistoryBinding.tvStatusData
    }

    /**
     * An inner class, so its click handler can call the adapter's showRetry and reach mCallback.
     */
    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root), View.OnClickListener {
        val mRetryBtn: ImageButton
        val mErrorTxt: TextView
        val mErrorLayout: LinearLayout
        val mProgressBar: ProgressBar

        init {
            mProgressBar = itemProgressBinding.loadmoreProgress
            mRetryBtn = itemProgressBinding.loadmoreRetry
            mErrorTxt = itemProgressBinding.loadmoreErrortxt
            mErrorLayout = itemProgressBinding.loadmoreErrorlayout
            // The retry button and the whole error layout both start a retry.
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override
        fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // Switches the footer back to the spinner before the page is requested again;
                    // passing an empty message keeps the stored error text.
                    showRetry(false, "");
                    mCallback.retryPageLoad()
                }
            }
        }
    }
}
