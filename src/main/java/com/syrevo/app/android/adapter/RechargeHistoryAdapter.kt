/*
 * Shows a paged list of recharge orders in a RecyclerView, with an optional load-more footer as
 * the last row and a details dialog when a row is tapped. The list passed in is held by reference,
 * and the footer methods add and remove elements on it directly. addLoadingFooter appends a
 * placeholder order and sets isLoadingAdded, which makes getItemViewType report the last position
 * as LOADING, so it binds as a progress or error footer instead of an order. showRetry switches
 * that footer between spinner and error text, and the retry button calls onLoadRequested on the
 * activity through LoadListener. Order rows and the dialog both turn orderStatus into a label and
 * colour and format amounts by currency symbol.
 */
package com.syrevo.app.android.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.RechargeHistoryActivity
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.RechargeHistoryItemBinding
import com.syrevo.app.android.databinding.DialogRechargeHistoryDetailsBinding
import com.syrevo.app.android.model.RechargeOrderData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The activity is passed as both context and mCallback. It is stored once as a Context and once as
 * a LoadListener, so it must implement LoadListener, and showDetailsDialog can cast context back
 * to the activity.
 */
class RechargeHistoryAdapter(
    context: RechargeHistoryActivity, mCallback: RechargeHistoryActivity,
    ordersList: ArrayList<RechargeOrderData>,
    private val paymentSymbol: String,
    private val rechargeValueSymbol: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    private val ordersList: ArrayList<RechargeOrderData>
    /**
     * Public so LoadMoreErrorHolder can reach it through the adapter reference handed to it.
     */
    val mCallback: LoadListener
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val ITEM = 0
    private val LOADING = 1
    /**
     * True while the last element of ordersList is the placeholder footer rather than a real
     * order.
     */
    private var isLoadingAdded = false
    /**
     * When true the footer binds as the error layout, otherwise as the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Holds the last non-empty error message, which is kept when a later showRetry call passes an
     * empty one.
     */
    private var errorMsg = ""

    init {
        this.context = context
        this.mCallback = mCallback
        this.ordersList = ordersList
    }

    /**
     * Appends an empty RechargeOrderData as the footer. Calling it twice adds two placeholders,
     * and only the last is treated as a footer; the earlier one binds as an ordinary order row.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        val data = RechargeOrderData()
        ordersList.add(data)
        notifyItemInserted(ordersList.size - 1)
    }

    /**
     * Removes whatever element is last, so it should run only while the footer is still last. On
     * an empty list the position is -1 and the list access throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = ordersList.size - 1
        val orderData = ordersList[position]
        ordersList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Rebinds only the last position, which is the footer while isLoadingAdded is true. The rebind
     * runs on a later layout pass, so the message stored after notifyItemChanged still reaches
     * onBindViewHolder.
     */
    fun showRetry(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (ordersList.size > 0) {
            notifyItemChanged(ordersList.size - 1)
        }
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return ordersList.size
    }

    /**
     * Example: three orders plus the footer give a size of 4, and only position 3 is LOADING.
     * After removeLoadingFooter the flag is false and every position is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == ordersList.size - 1 && isLoadingAdded) LOADING
        else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == ITEM) {
            val binding = RechargeHistoryItemBinding.inflate(inflater, parent, false)
            viewHolder = PaymentHistoryViewHolder(binding)
        } else if (viewType == LOADING) {
            val binding = LoadMoreBinding.inflate(inflater, parent)
            viewHolder = LoadMoreErrorHolder(this, binding)
        }

        // getItemViewType yields only ITEM or LOADING. Any other value would leave viewHolder
        // null, and this !! would throw.
        return viewHolder!!
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ITEM) {
            val historyHolder = holder as PaymentHistoryViewHolder
            // The position captured at bind time is the index used to look up the order when the
            // row is tapped.
            historyHolder.itemView.setOnClickListener {
                showDetailsDialog(position)
            }
            val data: RechargeOrderData = ordersList.get(position)
            ViewUtils.loadImageWithDefault(historyHolder.paymentTypeIv, R.drawable.ic_recharge_history, context)

            // With the ₹ symbol the paid amount is truncated to a whole number, so 499.9 shows as
            // ₹499. Any other symbol shows amountPaid divided by 85 through formatTwoDecimals, and
            // a null amount counts as 0.
            historyHolder.rechargeAmt.text = rechargeValueSymbol+ if (rechargeValueSymbol=="₹"){
                (data.amountPaid ?: 0.0).toInt().toString()
            }else{
                AppUtils.formatTwoDecimals((data.amountPaid ?: 0.0) / 85)
            }

            // Credits use the paymentSymbol passed to the constructor, while the dialog uses the
            // symbol from AppUtils.getCurrencySymbol.
            historyHolder.creditAmt.text =paymentSymbol+ AppUtils.formatWholeNumber(data.coins ?: 0.0)
            // A null createdDate is passed on as the string "null".
            historyHolder.date.text=DateFormatter.convertDateFormat(5, data.createdDate.toString(),)
            // A status not listed here, including null, shows the raw status, or nothing for null,
            // in the layout's default colour.
            when(data.orderStatus){
                "COMPLETED"->{
                    historyHolder.status.text = context.resources.getString(R.string.completed)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_btn_listing
                        )
                    )
                }
                "CANCELLED" -> {
                    historyHolder.status.text = context.resources.getString(R.string.cancelled)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_recharge
                        )
                    )
                }

                "DECLINED",
                "FAILED", "DROPPED", "BOUNCED", "PAYMENT_DECLINED" -> {
                    historyHolder.status.text = context.resources.getString(R.string.failed)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_recharge
                        )
                    )
                }

                "AWAITING_FULLFILLMENT" -> {
                    historyHolder.status.text = context.resources.getString(R.string.awaiting)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_recharge
                        )
                    )
                }
                "PROCESSING" -> {
                    historyHolder.status.text = context.resources.getString(R.string.processing)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_recharge
                        )
                    )
                }
                "WAITING" -> {
                    historyHolder.status.text = context.resources.getString(R.string.waiting)
                    historyHolder.status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_recharge
                        )
                    )
                }
                else -> {
                    historyHolder.status.text = data.orderStatus ?: ""
                    // Recycled holders may still carry a colour set for an earlier status, so the
                    // colour captured when the holder was created is restored here.
                    historyHolder.status.setTextColor(historyHolder.defaultStatusColors)
                }
            }

        } else if (viewType == LOADING) {
                val loadMoreErrorHolder = holder as LoadMoreErrorHolder
                // If no message has been stored, the unknown-error string is shown instead.
                if (retryPageLoad) {
                    loadMoreErrorHolder.progressBar.gone()
                    loadMoreErrorHolder.errorLayout.visible()
                    loadMoreErrorHolder.errorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )
                } else {
                    loadMoreErrorHolder.progressBar.visible()
                    loadMoreErrorHolder.errorLayout.gone()
                }
        }
    }

    /**
     * Checks only that the list is not empty; the position comes from the index captured when the
     * row was bound.
     */
    private fun showDetailsDialog(position: Int) {
        if (ordersList.size > 0) {
            // The cast holds because the constructor accepts only a RechargeHistoryActivity as
            // context.
            val activity = context as RechargeHistoryActivity
            val data: RechargeOrderData = ordersList.get(position)
            // Skips building and showing the dialog while the activity is finishing.
            if (!activity.isFinishing) {
                val dialog: Dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                // A transparent window background lets the inflated layout draw its own background
                // in place of the default dialog frame.
                dialog.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_history_details, null, false)
                var moreDetailsBinding = DialogRechargeHistoryDetailsBinding.bind(view)
                dialog.setContentView(moreDetailsBinding.root)
                // The dialog is 90% of the screen width, so 1080 px gives 972 px, and its height
                // wraps the content. The size is set after setContentView.
                val width = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                // Every symbol other than ₹ becomes $ for the paid amount, while the credit amount
                // below keeps the raw symbol.
                val currency = AppUtils.getCurrencySymbol(activity)
                val rechargeCurrency = when (currency) {
                    "₹" -> "₹"
                    else -> "$"
                }
                ViewUtils.loadImageResource(
                    moreDetailsBinding.ivPack,
                    R.drawable.ic_recharge_history,
                    activity
                )
                val isRecharINR = when (rechargeCurrency) {
                    "₹" -> true
                    else -> false
                }
                // the formatted amount is parsed back, so it is shown as a plain Double
                val rate = when (rechargeCurrency) {
                    "₹" -> "0"
                    else -> AppUtils.formatTwoDecimals((data.amountPaid ?: 0.0) / 85).toDouble()
                }

                // For a non-"₹" currency the amount is amountPaid / 85, so 170.0 shows as "$2.0".
                // The "0" rate for "₹" is never displayed, because isRecharINR selects the
                // whole-number amount instead.
                moreDetailsBinding.tvRechargeAmt.text =
                    rechargeCurrency +"${if(isRecharINR) (data.amountPaid?:0.0).toInt().toString() else rate }"
                // Any of these fields that is null shows as the text "null".
                moreDetailsBinding.tvTransactionData.text = data.transactionId.toString()
                moreDetailsBinding.tvCredAmt.text = currency + AppUtils.formatWholeNumber(data.coins ?: 0.0)
                moreDetailsBinding.tvDate.text = DateFormatter.convertDateFormat(5,data.createdDate.toString())
                moreDetailsBinding.paymentMethodData.text = data.paymentMethod.toString()
                // Set before the when, so a status with no branch below keeps this raw text and
                // the layout's colour. Unlike the list row there is no else branch, and a null
                // status shows as "null".
                moreDetailsBinding.tvStatus.text = data.orderStatus.toString()
                when(data.orderStatus){
                    "COMPLETED"->{
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.completed)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.green_btn_listing
                            )
                        )
                    }
                    "CANCELLED" -> {
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.cancelled)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_recharge
                            )
                        )
                    }

                    "DECLINED",
                    "FAILED", "DROPPED", "BOUNCED", "PAYMENT_DECLINED" -> {
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.failed)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_recharge
                            )
                        )
                    }

                    "AWAITING_FULLFILLMENT" -> {
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.awaiting)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_recharge
                            )
                        )
                    }
                    "PROCESSING" -> {
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.processing)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_recharge
                            )
                        )
                    }
                    "WAITING" -> {
                        moreDetailsBinding.tvStatus.text = activity.resources.getString(R.string.waiting)
                        moreDetailsBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.status_recharge
                            )
                        )
                    }

                }
                dialog.show()
            }
        }
    }

    /**
     * defaultStatusColors is read when the holder is created, before any bind changes the colour,
     * so it holds the layout's own colours for onBindViewHolder to restore.
     */
    internal inner class PaymentHistoryViewHolder(binding: RechargeHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val rechargeAmt: TextView = binding.tvRechargeAmt
        val creditAmt: TextView = binding.tvCreditAmt
        val date: TextView = binding.tvDate
        val pack: TextView = binding.tvPackData
        val status: TextView = binding.tvStatusData
        val defaultStatusColors = status.textColors
        val paymentTypeIv: CircleImageView = binding.paymentTypeIv

    }

    /**
     * The adapter is passed in explicitly so the retry click can reach mCallback.
     */
    internal inner class LoadMoreErrorHolder(
        adapter: RechargeHistoryAdapter,
        binding: LoadMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val progressBar: ProgressBar
        val retryBtn: ImageView
        val errorLayout: LinearLayout
        val errorTxt: TextView

        init {
            progressBar = binding.loadmoreProgress
            retryBtn = binding.loadmoreRetry
            errorLayout = binding.loadmoreErrorlayout
            errorTxt = binding.loadmoreErrortxt
            // Switches to the spinner at once, without a rebind. retryPageLoad is left unchanged,
            // so a rebind before showRetry is called again shows the error layout again.
            retryBtn.setOnClickListener {
                errorLayout.gone()
                progressBar.visible()
                adapter.mCallback.onLoadRequested()
            }
        }
    }
}
