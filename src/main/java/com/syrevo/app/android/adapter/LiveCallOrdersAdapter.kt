/*
 * Feeds a RecyclerView of live call orders that is paged with a footer row. The hosting activity
 * appends orders to the shared list and calls addLoadingFooter while the next page loads, then
 * removeLoadingFooter when it arrives. It calls showError to turn that footer into an error
 * message. getItemViewType treats only the last row as the footer, and only while isLoadingAdded
 * is set, so every other row binds as an order showing status, amount, name, date and picture.
 * Tapping an order calls showOrderDetails, which builds a dialog from the same list entry and can
 * open the astrologer's profile.
 */
package com.syrevo.app.android.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LiveCallOrdersActivity
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.databinding.OrderDetailsDialogBinding
import com.syrevo.app.android.databinding.OrderHistoryItemBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.LiveCallOrdersData
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import java.util.ArrayList
import java.util.Locale

/**
 * The list passed in is the caller's own object and is changed in place here, so adding or
 * removing through the adapter also changes the activity's list.
 */
class LiveCallOrdersAdapter(
    context: LiveCallOrdersActivity,
    mCallBack: LoadListener,
    private val ordersList: ArrayList<LiveCallOrdersData>,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a plain Context, but showOrderDetails casts it back to LiveCallOrdersActivity; the
     * cast holds because the constructor only accepts that type.
     */
    private val context: Context = context
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * True while the last list entry is the blank placeholder added by addLoadingFooter rather
     * than a real order.
     */
    private var isLoadingAdded = false

    val mCallBack: LoadListener
    /**
     * When true, the footer binds as an error with a message instead of a progress bar; only
     * showError sets it.
     */
    private var retryPageLoad = false

    /**
     * Last non-empty message passed to showError; while it is empty the footer shows the generic
     * unknown-error string.
     */
    private var errorMsg: String = ""

    init {
        this.mCallBack = mCallBack
    }

    /**
     * Meant to be paired with removeLoadingFooter: only the last entry is treated as the footer,
     * so any earlier placeholder would bind as an order row.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        val result = LiveCallOrdersData()
        ordersList.add(result)
        notifyItemInserted(ordersList.size - 1)
    }

    /**
     * Removes entries one at a time from the front, so each removal is notified at position 0;
     * three entries give three notifyItemRemoved(0) calls. The footer flag is cleared first.
     */
    fun clear() {
        isLoadingAdded = false
        while (ordersList.size > 0) {
            val item: LiveCallOrdersData = ordersList.get(0)
            val position: Int = ordersList.indexOf(item)
            if (position > -1) {
                ordersList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Assumes the footer is the last entry and the list is not empty; on an empty list the
     * position would be -1 and get throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = ordersList.size - 1
        val item: LiveCallOrdersData = ordersList.get(position)
        ordersList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Stores the retry state and rebinds the last row, which is the footer while one is added, so
     * it switches between progress bar and error text.
     */
    fun showError(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (ordersList.size > 0) {
            notifyItemChanged(ordersList.size - 1)
        }
        // An empty message keeps whatever message was stored before.
        if (errorMsg.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: ten orders plus a footer give size 11, so position 10 is LOADING; once
        // removeLoadingFooter clears the flag, every position is ITEM.
        return if (position == ordersList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder?
        if (viewType == ITEM) {
            val binding = OrderHistoryItemBinding.inflate(inflater, parent)
            viewHolder = OrderHistoryViewHolder(this, binding)
        } else if (viewType == LOADING) {
            val loadingBinding = LoadMoreBinding.inflate(inflater, parent)
            viewHolder = LiveCallOrdersLoadMoreViewHolder(this, loadingBinding)
        } else {
            viewHolder = null
        }
        return viewHolder!!
    }

    /* According to the position, we fetch the corresponding entry in the list and
    * prepare the recyclerView.ViewHolder by setting up image and text*/
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Rows are recycled, so each branch sets every view it changes rather than relying on what
        // a previous bind left.
        when (getItemViewType(position)) {
            ITEM -> {
                val myViewHolder = viewHolder as OrderHistoryViewHolder
                // The icon and the review view are hidden on every order row, whatever the status.
                myViewHolder.getIcon().invisible()
                myViewHolder.getReview().gone()
                // The listener captures the position at bind time and passes it to
                // showOrderDetails, which reads the list entry at that index.
                myViewHolder.itemView.setOnClickListener {
                    showOrderDetails(this, position)
                }

                // COMPLETED shows the green completed label and the amount. REQUESTED shows
                // ongoing in blue. Any other status, null included, is shown as missed in red with
                // the amount hidden.
                if (ordersList[position].status == "COMPLETED") {

                    myViewHolder.getStatus().text = context.resources.getString(R.string.completed)
                    myViewHolder.getStatus().setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green
                        )
                    )
                    myViewHolder.getAmountSpent().visible()
                } else if (ordersList[position].status == "REQUESTED") {
                    myViewHolder.getReview().gone()
                    myViewHolder.getStatus().text = context.resources.getString(R.string.ongoing)
                    myViewHolder.getStatus().setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blueprog
                        )
                    )
                    myViewHolder.getAmountSpent().invisible()
                } else {
                    myViewHolder.getReview().gone()
                    myViewHolder.getStatus().text = context.resources.getString(R.string.missed)
                    myViewHolder.getStatus()
                        .setTextColor(ContextCompat.getColor(context, R.color.red))
                    myViewHolder.getAmountSpent().invisible()
                }

                // The amount text is filled even when the status branch above has hidden the view.
                myViewHolder.getAmountSpent().text =
                    paymentSymbol + AppUtils.formatWholeNumber(ordersList[position].amount)

                myViewHolder.getIdOrderData().setText(ordersList[position].id.toString())
                // Only the first character is title-cased, using the device locale, so "abc"
                // becomes "Abc"; a null name leaves the TextView empty.
                myViewHolder.getAstroName()
                    .setText(ordersList[position].astrologerName?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    })
                myViewHolder.getOrderDate().text =
                    DateFormatter.convertDateFormat(
                        5,
                        ordersList[position].createdDate.toString()
                    )
                // A null or empty URL loads the default astrologer picture, which replaces any
                // image left by the row's previous bind.
                if (ordersList[position].astroProfilePicUrl != null && ordersList[position].astroProfilePicUrl != "") {

                    ViewUtils.loadImageResized(
                        myViewHolder.getAstroImage(),
                        ordersList[position].astroProfilePicUrl.toString(),
                        context.applicationContext
                    )

                } else {
                    ViewUtils.loadImageWithDefault(
                        myViewHolder.getAstroImage(),
                        R.drawable.ic_default_astro_pic,
                        context.applicationContext
                    )
                }

                // The circle background cycles every four rows by position; for example, position
                // 5 gives 5 % 4 = 1 and the second circle. Positions are non-negative, so exactly
                // one branch matches.
                if (position % 4 == 0) {
                    myViewHolder.getAstroImage().background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_one_circle
                        )
                } else if (position % 4 == 1) {
                    myViewHolder.getAstroImage().background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_two_circle
                        )
                } else if (position % 4 == 2) {
                    myViewHolder.getAstroImage().background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_three_circle
                        )
                } else if (position % 4 == 3) {
                    myViewHolder.getAstroImage().background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_four_circle
                        )
                }
            }

            // The footer shows either the error layout with the stored or generic message, or the
            // progress bar, depending on retryPageLoad.
            LOADING -> {
                val liveCallOrdersLoadMoreViewHolder = viewHolder as LiveCallOrdersLoadMoreViewHolder
                if (retryPageLoad) {
                    liveCallOrdersLoadMoreViewHolder.getMProgressBar().gone()
                    liveCallOrdersLoadMoreViewHolder.getMErrorLayout().visible()
                    liveCallOrdersLoadMoreViewHolder.getMErrorTxt().text =
                        if (errorMsg != null && errorMsg.length > 0) errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )
                } else {
                    liveCallOrdersLoadMoreViewHolder.getMProgressBar().visible()
                    liveCallOrdersLoadMoreViewHolder.getMErrorLayout().gone()
                }
            }
        }
    }

    companion object {
        /**
         * Builds and shows an order details dialog for the entry at position, reading the
         * adapter's list and context. It does nothing when the list is empty or the activity is
         * finishing.
         */
        fun showOrderDetails(adapter: LiveCallOrdersAdapter, position: Int) {
            if (adapter.ordersList.size > 0) {
                val activity = adapter.context as LiveCallOrdersActivity
                val liveCallOrdersData: LiveCallOrdersData = adapter.ordersList[position]
                if (!activity.isFinishing) {
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)

                    // set TRANSPARENT background
                    dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                    val dialogBinding = OrderDetailsDialogBinding.inflate(
                        LayoutInflater.from(
                            activity
                        )
                    )
                    dialog.setContentView(dialogBinding.root)

                    // Uses 90% of the screen width, so 1080 px gives 972; the height wraps the
                    // content.
                    val width = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()

                    dialog.window!!.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    // The currency symbol is looked up again from the activity instead of using
                    // the adapter's paymentSymbol.
                    val paymentSymbol: String = AppUtils.getCurrencySymbol(activity)
                    // Labels the dialog as a call, with the call icon tinted orange.
                    dialogBinding.tvCall.text = activity.getString(R.string.call)
                    dialogBinding.ivCall.setImageResource(R.drawable.ic_call__new_list)
                    ImageViewCompat.setImageTintList(
                        dialogBinding.ivCall,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(activity, R.color.textOrange)
                        )
                    )
                    dialogBinding.tvAstroName.text =
                        liveCallOrdersData.astrologerName?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }

                    // Review and both time values are hidden for every status; each status branch
                    // below then hides more.
                    dialogBinding.tvReview.gone()
                    dialogBinding.earnings.text =
                        paymentSymbol + AppUtils.formatWholeNumber(liveCallOrdersData.amount)
                    dialogBinding.orderId.text = liveCallOrdersData.id.toString()
                    dialogBinding.timeStart.gone()
                    dialogBinding.timeEnd.gone()
                    // Dismisses the dialog before opening the astrologer's profile and finishing
                    // this activity, so the dialog is not left on a finished activity.
                    dialogBinding.profileContainerCl.setOnClickListener {
                        dialog.dismiss()
                        // The astrologer's profile opens, as the same dialog does in
                        // OrderHistoryActivity, and a new call is ordered there.
                        val callingIntent = Intent(activity, AstrologerDetailsActivity::class.java)
                        callingIntent.putExtra(
                            "astrologerId",
                            liveCallOrdersData.astrologerId.toString()
                        )
                        activity.startActivity(callingIntent)
                        activity.finish()
                    }
                    // COMPLETED keeps earnings and time spent but hides the start and end labels.
                    // REQUESTED hides the end time and earnings. Any other status also hides
                    // earnings and time spent along with their labels.
                    if (liveCallOrdersData.status == "COMPLETED") {
                        dialogBinding.tvStatus.text =
                            activity.resources.getString(R.string.completed)
                        dialogBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_color
                            )
                        )
                        ViewUtils.loadImageResource(dialogBinding.ivStatus, R.drawable.completed, activity)
                        dialogBinding.timeEndTxt.gone()
                        dialogBinding.timeStartTxt.gone()
                    } else if (liveCallOrdersData.status == "REQUESTED") {
                        dialogBinding.tvReview.gone()
                        dialogBinding.tvStatus.text =
                            activity.resources.getString(R.string.ongoing)
                        dialogBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.blueprog
                            )
                        )
                        ViewUtils.loadImageResource(
                            dialogBinding.ivStatus,
                            R.drawable.inprogress,
                            activity
                        )
                        dialogBinding.timeEndTxt.gone()
                        dialogBinding.timeEnd.gone()
                        dialogBinding.earnings.invisible()
                    } else {
                        dialogBinding.tvReview.gone()
                        dialogBinding.tvStatus.text = activity.resources.getString(R.string.missed)
                        dialogBinding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.red))

                        ViewUtils.loadImageResource(dialogBinding.ivStatus, R.drawable.missed_call, activity)
                        dialogBinding.timeEndTxt.gone()
                        dialogBinding.timeEnd.gone()
                        dialogBinding.earnings.invisible()
                        dialogBinding.earningsTxt.gone()
                        dialogBinding.timeSpent.invisible()
                        dialogBinding.timeSpentTxt.gone()
                    }


                    // When there is no URL, nothing is loaded here and the image from the inflated
                    // layout stays.
                    if (liveCallOrdersData.astroProfilePicUrl != null && liveCallOrdersData.astroProfilePicUrl != "") {

                        ViewUtils.loadImageResized(
                            dialogBinding.userImg,
                            liveCallOrdersData.astroProfilePicUrl.toString(),
                            activity.applicationContext
                        )

                    }
                    // Passes the row position, the same index the list row used for its entry.
                    AppDialogs.setAstroProfileBackground(position, dialogBinding.userImg, activity)
                    // Time spent is filled only when timeConsumed is set; otherwise the view keeps
                    // its layout text.
                    if (liveCallOrdersData.timeConsumed != null) {
                        dialogBinding.timeSpent.text =
                            AppUtils.formatDuration(liveCallOrdersData.timeConsumed.toString())
                    }

                    dialog.show()
                }
            }
        }
    }

}
