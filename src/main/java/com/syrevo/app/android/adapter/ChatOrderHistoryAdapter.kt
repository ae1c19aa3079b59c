/*
 * Shows a paged history of chat orders in a RecyclerView, with a footer row at the end that shows
 * either a spinner or a retry message. The adapter and its callers share ordersList and mutate it
 * in place; the footer is an empty ChatOrderData appended to that list and marked by
 * isLoadingAdded. Binding an order row fills in its status, duration, price and image, and
 * attaches a click handler that opens a details dialog. The dialog can open the astrologer's
 * profile or the review screen. Paging code calls addLoadingFooter, removeLoadingFooter, addAll
 * and showRetry; a footer retry tap reports back through PaginationAdapterCallback.
 */
package com.syrevo.app.android.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.ReviewActivity
import com.syrevo.app.android.model.ChatOrderData
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils.Companion.getDuration
import com.syrevo.app.android.utilities.Utils.Companion.priceInCoin
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * The reviewClick and position callbacks are handed to every order ViewHolder, which calls them
 * when the row's review button is tapped. The caller owns ordersList, and the add, remove and
 * clear methods change it directly.
 */
class ChatOrderHistoryAdapter(
    val context: Context,
    private val mCallback: PaginationAdapterCallback,
    val ordersList: ArrayList<ChatOrderData>,
    val reviewClick: (ChatOrderData) -> Unit,
    val position: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for a normal order row; getItemViewType returns only this value or LOADING.
     */
    val ITEM = 0
    val LOADING = 1
    /**
     * True while the last entry of ordersList is the placeholder footer rather than a real order.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Last non-empty error message passed to showRetry; an empty argument keeps the previous text.
     */
    private var errorMsg: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> {
                val viewItem = inflater.inflate(R.layout.item_order_history, parent, false)
                viewHolder = ViewHolder(viewItem, reviewClick, position)
            }
            LOADING -> {
                val viewLoading = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(viewLoading)
            }
        }
        // The non-null assertion throws for any view type other than ITEM or LOADING.
        // getItemViewType never produces another value.
        return viewHolder!!
    }


    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ITEM -> {
                val holder = mHolder as ViewHolder
                // The row's group is visible only for an order whose status is "COMPLETED" and
                // whose israted is false. For a completed order, israted must be non-null.
                if (ordersList[position].orderStatus == "COMPLETED") {
                    if (ordersList[position].israted!!) {
                        holder.group.gone()
                    } else {
                        holder.group.visible()
                    }
                } else {
                    holder.group.gone()
                }
                // A new Dialog is built on every tap. It reads ordersList at the index this row
                // had when it was last bound, so a rebind is needed for it to see list changes.
                holder.mView.setOnClickListener {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.dialog_order_details)
                    // The transparent background and the MATCH_PARENT width let the dialog
                    // layout's own shape fill the screen width.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    if (ordersList[position].orderStatus == "COMPLETED") {
                        if (ordersList[position].israted!!) {
                            dialog.findViewById<Group>(R.id.group)!!.gone()
                        } else {
                            dialog.findViewById<Group>(R.id.group)!!.visible()
                        }
                    } else {
                        dialog.findViewById<Group>(R.id.group)!!.gone()
                    }
                    // The astrologer name must be non-null. Only its first character is
                    // title-cased, so "ravi" shows as "Ravi".
                    dialog.findViewById<TextView>(R.id.pandit_name_order_tv)!!.text =
                        ordersList[position].astrologerName!!.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    // Amounts are shown with the rupee sign. A null total or consumed amount is
                    // shown as priceInCoin(0.0), but pcCoins must be non-null.
                    dialog.findViewById<TextView>(R.id.earnings)!!.text =
                        "\u20B9" + priceInCoin(ordersList[position].totalAmount ?: 0.0)
                    dialog.findViewById<TextView>(R.id.real_coins_earnings)!!.text =
                        "\u20B9" + priceInCoin(ordersList[position].amountConsumed ?: 0.0)
                    dialog.findViewById<TextView>(R.id.promotional_coins_earnings)!!.text =
                        "\u20B9" + priceInCoin(ordersList[position].pcCoins!!)
                    // The order id is shown as is, and createdDate fills both the time and
                    // start-time fields.
                    dialog.findViewById<TextView>(R.id.order_id)!!.text =
                        ordersList[position].id.toString()
                    dialog.findViewById<TextView>(R.id.time)!!.text =
                        ordersList[position].createdDate
                    dialog.findViewById<TextView>(R.id.time_start)!!.text =
                        ordersList[position].createdDate
                    // Any status other than "COMPLETED" is shown as missed, in red. In that case
                    // the amount, earnings and coin views are hidden as well.
                    if (ordersList[position].orderStatus == "COMPLETED") {
                        dialog.findViewById<TextView>(R.id.status_txt)!!.text =
                            context.resources.getString(R.string.completed)
                        dialog.findViewById<TextView>(R.id.status_txt)!!
                            .setTextColor(ContextCompat.getColor(context, R.color.green))
                        dialog.findViewById<ImageView>(R.id.status_icn)!!
                            .loadAppImg(R.drawable.completed, context)
                    } else {
                        dialog.findViewById<TextView>(R.id.status_txt)!!.text =
                            context.resources.getString(R.string.missed)
                        dialog.findViewById<TextView>(R.id.status_txt)!!
                            .setTextColor(ContextCompat.getColor(context, R.color.red))
                        dialog.findViewById<ImageView>(R.id.status_icn)!!
                            .loadAppImg(R.drawable.missed_call, context)

                        // These two views are made invisible rather than gone, so they keep their
                        // space in the layout, while the labels and values below are removed
                        // entirely.
                        dialog.findViewById<TextView>(R.id.earnings)!!.invisible()
                        dialog.findViewById<ImageView>(R.id.icon_missed_call)!!.invisible()

                        dialog.findViewById<TextView>(R.id.earnings_txt)!!.gone()
                        dialog.findViewById<TextView>(R.id.time_spent_txt)!!.gone()
                        dialog.findViewById<TextView>(R.id.promotional_coins_txt)!!.gone()
                        dialog.findViewById<TextView>(R.id.real_coins_txt)!!.gone()
                        dialog.findViewById<ImageView>(R.id.rc_iv)!!.gone()
                        dialog.findViewById<TextView>(R.id.real_coins_earnings)!!.gone()
                        dialog.findViewById<TextView>(R.id.promotional_coins_earnings)!!.gone()
                        dialog.findViewById<ImageView>(R.id.pc_iv)!!.gone()
                    }
                    // A null or empty image URL skips loading, so user_img keeps whatever image
                    // the layout gives it.
                    if (ordersList[position].astroImageUrl != "" && ordersList[position].astroImageUrl != null) {
                        dialog.findViewById<CircleImageView>(R.id.user_img)!!
                            .loadImg(ordersList[position].astroImageUrl!!, context.applicationContext)
                    }
                    // Unlike the row, the dialog only checks timeConsumed for null; an empty
                    // string is still passed to getDuration.
                    if (ordersList[position].timeConsumed != null) {
                        dialog.findViewById<TextView>(R.id.time_spent)!!.text =
                            getDuration(ordersList[position].timeConsumed!!)
                    }
                    // Unlike the row, israted is checked here for every order status; a null
                    // value hides the review button.
                    if (ordersList[position].israted ?: true) {
                        dialog.findViewById<ConstraintLayout>(R.id.review_buttonas)!!.gone()
                    } else {
                        dialog.findViewById<ConstraintLayout>(R.id.review_buttonas)!!.visible()
                    }

                    // The profile tap needs context to be a BaseActivity. The astrologer id goes
                    // through shared preferences rather than the intent, and save() runs before
                    // startActivity.
                    dialog.findViewById<ConstraintLayout>(R.id.profile_container_cl)!!
                        .setOnClickListener {
                            val intent = Intent(context, AstrologerDetailsActivity::class.java)
                            (context as BaseActivity).sharedPreferenceUtil.setString(
                                "astrologer_id",
                                ordersList[position].astrologerId.toString()
                            )
                            context.sharedPreferenceUtil.save()
                            context.startActivity(intent)
                            dialog.dismiss()
                        }

                    dialog.findViewById<ConstraintLayout>(R.id.review_buttonas)!!
                        .setOnClickListener {
                            // ReviewActivity gets the order id, the type "chat", the row's bound
                            // index, the astrologer image URL and the astrologer name. The image
                            // URL and name may be null.
                            val intent = Intent(context, ReviewActivity::class.java)
                            intent.putExtra(
                                "orderId",
                                ordersList[position].id.toString()
                            )
                            intent.putExtra("type", "chat")
                            intent.putExtra("position", position)
                            intent.putExtra(
                                "astroimage",
                                ordersList[position].astroImageUrl
                            )
                            intent.putExtra(
                                "name",
                                ordersList[position].astrologerName
                            )
                            context.startActivity(intent)
                            dialog.dismiss()
                        }
                    dialog.show()
                }

                // The row's status text, colour and icon follow the same "COMPLETED"-or-missed
                // split as the dialog. For a missed order, amount_spent stays in the layout but is
                // invisible.
                if (ordersList[position].orderStatus == "COMPLETED") {
                    holder.status_text.text = context.resources.getString(R.string.completed)
                    holder.status_text.setTextColor(ContextCompat.getColor(context, R.color.green))
                    holder.status_icon.loadAppImg(R.drawable.completed, context)
                    holder.amount_spent.visible()
                } else {
                    holder.status_text.text = context.resources.getString(R.string.missed)
                    holder.status_text.setTextColor(ContextCompat.getColor(context, R.color.red))
                    holder.status_icon.loadAppImg(R.drawable.missed_call, context)
                    holder.amount_spent.invisible()
                }
                // The duration is shown only when timeConsumed is non-null and non-empty;
                // otherwise the view is removed.
                if ((ordersList[position].timeConsumed ?: "") != "") {
                    holder.time_consumed.visible()
                    holder.time_consumed.text =
                        getDuration(ordersList[position].timeConsumed!!)
                } else {
                    holder.time_consumed.gone()
                }
                // The row needs a non-null totalAmount, whereas the dialog falls back to 0.0.
                holder.amount_spent.text = "\u20B9" + priceInCoin(ordersList[position].totalAmount!!)
                holder.id_order_data.text = ordersList[position].id.toString()
                holder.pandit_name_order.text =
                    ordersList[position].astrologerName!!.capitalize(Locale.getDefault())
                holder.text_date.text = ordersList[position].createdDate
                // Without an image URL, the row shows the app launcher icon. This also replaces an
                // earlier order's image when the holder is recycled.
                if (ordersList[position].astroImageUrl != "" && ordersList[position].astroImageUrl != null) {
                    holder.pandit_image_order.loadImg(
                        ordersList[position].astroImageUrl!!,
                        context.applicationContext
                    )
                } else {
                    holder.pandit_image_order.loadImg(
                        R.mipmap.syrevo_launcher,
                        context.applicationContext
                    )
                }
            }
            LOADING -> {
                val vh = mHolder as LoadingVH
                // In the retry state the spinner is hidden and the error layout is shown. The text
                // is the stored message, or the generic unknown-error string when that message is
                // empty.
                if (retryPageLoad) {
                    vh.mProgressBar.gone()
                    vh.mErrorLayout.visible()
                    vh.mErrorTxt.text =
                        if (errorMsg!!.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    vh.mProgressBar.visible()
                    vh.mErrorLayout.gone()
                }
            }
        }
    }

    /**
     * The count includes the footer placeholder while it is present.
     */
    override fun getItemCount(): Int {
        return ordersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last index can be the footer, and only while isLoadingAdded is set. For
        // example, with 4 orders plus the footer, the size is 5, so position 4 returns LOADING and
        // positions 0 to 3 return ITEM.
        return if (position == ordersList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Holds the row's views, looked up once. The review button listener is attached once here
     * rather than on each bind.
     */
    inner class ViewHolder(
        val mView: View,
        val reviewClick: (ChatOrderData) -> Unit,
        val position: (Int) -> Unit
    ) : RecyclerView.ViewHolder(mView) {
        val amount_spent: TextView = mView.findViewById<TextView>(R.id.amount_consumed)!!
        val id_order_data: TextView = mView.findViewById<TextView>(R.id.id_order_data)!!
        val pandit_name_order: TextView = mView.findViewById<TextView>(R.id.pandit_name_order)!!
        val text_date: TextView = mView.findViewById<TextView>(R.id.text_date)!!
        val pandit_image_order: ImageView = mView.findViewById<ImageView>(R.id.pandit_image_order)!!
        val review_txt: ConstraintLayout = mView.findViewById<ConstraintLayout>(R.id.review_button)!!
        val time_consumed: TextView = mView.findViewById<TextView>(R.id.time_consumed)!!
        val group: Group = mView.findViewById<Group>(R.id.group)!!
        val status_icon = mView.findViewById<ImageView>(R.id.status_icn)!!
        val status_text = mView.findViewById<TextView>(R.id.status_txt)!!

        init {
            review_txt.setOnClickListener {
                // A holder that is being removed or is not yet laid out has NO_POSITION, so the
                // tap is ignored instead of indexing the list with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The order is read at tap time using absoluteAdapterPosition, so the callbacks
                // get the row's current entry and index.
                val orders: ChatOrderData = ordersList[absoluteAdapterPosition]
                reviewClick(orders)
                position(absoluteAdapterPosition)
            }
        }
    }

    /**
     * Both the retry button and the whole error layout trigger a retry.
     */
    inner class LoadingVH(nView: View) : RecyclerView.ViewHolder(nView), View.OnClickListener {
        val mProgressBar: ProgressBar = nView.findViewById<ProgressBar>(R.id.loadmore_progress)!!
        val mRetryBtn: ImageButton = nView.findViewById<ImageButton>(R.id.loadmore_retry)!!
        val mErrorTxt: TextView = nView.findViewById<TextView>(R.id.loadmore_errortxt)!!
        val mErrorLayout: LinearLayout = nView.findViewById<LinearLayout>(R.id.loadmore_errorlayout)!!

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // Clearing the retry state first rebinds the footer as a spinner before the
                    // callback starts the next page load. The empty message keeps the stored
                    // errorMsg.
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }

    /**
     * Marks the order at pos as rated and redraws the whole list. This hides its row group and, on
     * the next dialog, its review button.
     */
    fun setDatad(pos: Int) {
        ordersList[pos].israted = true
        notifyDataSetChanged()
    }

    /**
     * Appends at the end and notifies only that new index. While the footer is present, a new
     * entry would land after it, so callers remove the footer before adding a page.
     */
    fun add(r: ChatOrderData) {
        ordersList.add(r)
        notifyItemInserted(ordersList.size - 1)

    }

    /**
     * Each result goes through add, so every entry gets its own insert notification. An empty list
     * does nothing.
     */
    fun addAll(moveResults: List<ChatOrderData>) {
        val size = moveResults.size
        if (size > 0) {
            for (result: ChatOrderData in moveResults) {
                add(result)
            }
        }
    }

    /**
     * Finds the entry with indexOf and removes it only when found; -1 means it is absent and
     * nothing changes.
     */
    fun remove(r: ChatOrderData) {
        val position = ordersList.indexOf(r)
        if (position > -1) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The footer flag is reset first, so the placeholder is removed like any other entry. The
        // loop then takes index 0 until the list is empty, notifying each removal.
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    // Empty placeholder item shown as the loading footer
    fun addLoadingFooter() {
        // Setting the flag before add makes the appended placeholder bind as LOADING from its
        // first bind.
        isLoadingAdded = true
        add(ChatOrderData())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Removes whatever entry is last without checking that it is the placeholder. The list
        // must not be empty here, or getItem throws.
        val position = ordersList.size - 1
        val result = getItem(position)
        if (result != null) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): ChatOrderData {
        return ordersList[position]
    }

    /**
     * Updates the flag and rebinds the last index, which is the footer while it is present.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(ordersList.size - 1)
        // The message is stored after notifyItemChanged. This still works because the rebind runs
        // later, during layout, and reads this.errorMsg then.
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

}
