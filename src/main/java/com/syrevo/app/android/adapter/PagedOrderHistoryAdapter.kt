/*
 * Shows one order type's history as a paged RecyclerView list of OrderHistoryData, with a trailing
 * blank entry acting as a loading or retry footer. The owner appends the footer before requesting
 * a page and removes it when data arrives. It calls showError to turn the footer into an error
 * message and calls clearOrders before reloading from scratch. Each row's status text, colour,
 * amount and review button come from orderStatus, deductionType and rated. Tapping a row hands the
 * order to the hosting OrderHistoryActivity, and Java view holders reach the list and load
 * callback through the companion accessors.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.OrderHistoryItemBinding
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import java.util.Locale

class PagedOrderHistoryAdapter (
    private val context: Context,
    private val mCallback: LoadListener,
    private val ordersList: ArrayList<OrderHistoryData>,
    private  val orderType: String,
    private val reviewClick: (orderData: OrderHistoryData) -> Unit,
    private val paymentSymbol: String,
    private val position: (orderType: Int)-> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * View type codes; getItemViewType returns them and both the create and bind steps branch on
     * them.
     */
    private val loadingView = 1
    private val itemView = 0
    /**
     * True while the last list entry is the blank footer rather than a real order.
     */
    private var isLoadingAdded = false
    private var retryPageLoad = false
    /**
     * Last non-empty message from showError; an empty message keeps the old one.
     */
    private var errorMsg = ""

    /**
     * Appends an empty OrderHistoryData as the footer row; removeLoadingFooter expects it to still
     * be last.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        val commentListData = OrderHistoryData()
        ordersList.add(commentListData)
        notifyItemInserted(ordersList.size - 1)
    }

    /**
     * Empties the list from the front one row at a time, sending a removal notice for each; three
     * rows give three removals at position 0. The footer flag is cleared too, since a footer entry
     * goes with the rest.
     */
    fun clearOrders() {
        isLoadingAdded = false
        while (ordersList.size > 0) {
            val orderHistoryData: OrderHistoryData = ordersList.get(0)
            val position: Int = ordersList.indexOf(orderHistoryData)
            if (position > -1) {
                ordersList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Drops the last entry, expected to be the footer, and clears the flag so that position is no
     * longer typed as loading.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = ordersList.size - 1
        val item = ordersList[position]

        ordersList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The footer is rebound only when the list holds more than one entry. With just the footer
     * (size 1), the flags change but no row is refreshed by this call.
     */
    fun showError(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (ordersList.size > 1) {
            notifyItemChanged(ordersList.size - 1)
        }
        if (errorMsg.isNotEmpty())
            this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }

    /**
     * Only the last position, and only while a footer is present, is the loading type; with 4
     * entries and a footer, position 3 is loading.
     */
    override fun getItemViewType(i: Int): Int {
        if (i == ordersList.size - 1 && isLoadingAdded)
            return loadingView
        return itemView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == itemView) {
            val binding = OrderHistoryItemBinding.inflate(inflater, parent)
            return PagedOrderHistoryViewHolder(this, binding, reviewClick, position)
        } else if (viewType == loadingView) {
            val binding =LoadMoreBinding.inflate(inflater, parent)
            return PagedOrderHistoryLoadMoreViewHolder(this, binding)

        } else {
            throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            itemView -> {
                val viewHolder: PagedOrderHistoryViewHolder = holder as PagedOrderHistoryViewHolder
                // The listener is set again on every bind and captures the position bound at that
                // time.
                viewHolder.itemView.setOnClickListener {
                    openOrderDetails(i, viewHolder)
                }
                // Case-insensitive match, so "completed" and "COMPLETED" both land here.
                // "in-progress" is shown as ongoing, and any other status is shown as missed.
                if (ordersList[i].orderStatus.equals("COMPLETED", ignoreCase = true)) {
                    viewHolder.status.text = context.resources.getString(R.string.completed)
                    viewHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_btn_listing
                        )
                    )
                    viewHolder.amountSpent.visible()
                    // Only these three deduction types show the charged amount with the currency
                    // symbol in front; any other value shows the free label.
                    if (ordersList[i].deductionType == "PAID" || ordersList[i].deductionType == "PERSONAL_CONSULTATION"
                        || ordersList[i].deductionType == "EMERGENCY_CALL"
                    ) {
                        viewHolder.amountSpent.text = paymentSymbol + AppUtils.formatWholeNumber(ordersList[i].totalAmount)
                    } else {
                        viewHolder.amountSpent.text = context.getString(R.string.free)
                    }
                    // rated is compared with true, so null or false keeps the review button
                    // visible.
                    if (ordersList[i].rated == true)
                        viewHolder.review.gone()
                    else
                        viewHolder.review.visible()

                } else if (ordersList[i].orderStatus.equals("in-progress", ignoreCase = true)) {
                    viewHolder.review.gone()
                    viewHolder.status.text = context.resources.getString(R.string.ongoing)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.blueprog))
                    // invisible rather than gone keeps the amount's space, so the row layout does
                    // not shift.
                    viewHolder.amountSpent.invisible()
                }
                else {
                    viewHolder.review.gone()
                    viewHolder.review.gone()
                    viewHolder.status.text = context.resources.getString(R.string.missed)
                    viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
                    viewHolder.amountSpent.invisible()
                }
                viewHolder.idOrderData.text = ordersList[i].orderId.toString()
                viewHolder.astroName.text = (ordersList[i].astrologerName ?: "").replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                // Text after the first dot of createdDate is dropped before formatting; a value
                // with no dot is passed whole.
                val datetime = ordersList[i].createdDate.toString().split(".")
                viewHolder.orderDate.text = DateFormatter.convertDateFormat(8, datetime[0])
                // Chat uses its own icon with no tint set here. Video and every other type get an
                // orange tint, and anything not chat or video uses the call icon.
                if (orderType == "chat") {
                    viewHolder.icon.setImageResource(R.drawable.chat_icon_orange_new)

                } else if (orderType == "video") {
                    viewHolder.icon.setImageResource(R.drawable.ic_video_icon)

                    ImageViewCompat.setImageTintList(
                        viewHolder.icon,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.textOrange
                            )
                        )
                    )

                } else {
                    viewHolder.icon.setImageResource(R.drawable.ic_call__new_list)
                    ImageViewCompat.setImageTintList(
                        viewHolder.icon,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.textOrange
                            )
                        )
                    )

                }



                val imageUrl = ordersList[i].astrologerImage
                // A null or empty image URL falls back to the bundled default picture.
                if (imageUrl != null && imageUrl != "") {
                    ViewUtils.loadImage(viewHolder.astroImage, imageUrl, context)
                } else {
                    ViewUtils.loadImageWithDefault(
                        viewHolder.astroImage,
                        R.drawable.ic_default_astro_pic,
                        context
                    )
                }
                // Cycles the circle background through four drawables by position; row 5 gives 5 %
                // 4 = 1, the second one. Each branch returns because this is the last binding
                // step.
                when (i % 4) {
                    0 -> {
                        viewHolder.astroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_one_circle
                        )
                        return;
                    }
                    1 -> {
                        viewHolder.astroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_two_circle
                        )
                        return;
                    }
                    2 -> {
                        viewHolder.astroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_three_circle
                        )
                        return;
                    }
                    3 -> {
                        viewHolder.astroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_four_circle
                        )
                        return;
                    }

                }

            }
            loadingView -> {
                val loadMoreFooterViewHolder: PagedOrderHistoryLoadMoreViewHolder =
                    holder as PagedOrderHistoryLoadMoreViewHolder
                // In the error state the spinner is hidden and the stored message is shown, or the
                // generic unknown-error text if none was stored.
                if (retryPageLoad) {
                    loadMoreFooterViewHolder.progressBar.gone()
                    loadMoreFooterViewHolder.errorLayout.visible()
                    loadMoreFooterViewHolder.errorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)

                } else {
                    loadMoreFooterViewHolder.progressBar.visible()
                    loadMoreFooterViewHolder.errorLayout.gone()

                }
            }
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it casts context to OrderHistoryActivity, which
     * throws if the adapter was built with another Context, and passes the order, its position and
     * the row's review view.
     */
    private fun openOrderDetails(i: Int, h: PagedOrderHistoryViewHolder) {
       if (ordersList.size > 0) {
                (context as OrderHistoryActivity).showOrderDetails(
                    ordersList[i],
                    i,
                    h.review
                )
        }
    }

    // Accessors in the form the Java view holders call them.
    companion object {
        /**
         * Java view holders read the shared list and load callback through these.
         */
        @JvmStatic fun getOrdersList(adapter: PagedOrderHistoryAdapter) = adapter.ordersList
        @JvmStatic fun getCallback(adapter: PagedOrderHistoryAdapter) = adapter.mCallback
    }
}
