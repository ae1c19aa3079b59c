/*
 * Shows a paged list of wallet transactions in MyWalletActivity, with an optional loading or retry
 * footer at the end. Callers append pages with addItems and wrap each fetch with addLoadingFooter
 * and removeLoadingFooter. On failure they call showRetry, which turns the footer into an error
 * view. The footer is a blank WalletTransaction kept as the last entry of data, and isLoadingAdded
 * marks it. getItemViewType therefore treats the last position as LOADING only while that flag is
 * set. onBindViewHolder turns each transaction into a localized title, a formatted date and a
 * signed, colored amount.
 */
package com.syrevo.app.android.adapter

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.MyWalletActivity
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.TransactionItemBinding
import com.syrevo.app.android.model.WalletTransaction
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener

class WalletTransactionAdapter(
    context : MyWalletActivity ,
    mCallback: MyWalletActivity ,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context
    val mCallback: LoadListener = mCallback
    /**
     * Holds the real transactions and, while isLoadingAdded is true, one placeholder entry at the
     * end.
     */
    private val data = ArrayList<WalletTransaction>()

    private var isLoadingAdded = false
    /**
     * While this is true, the footer binds as an error message instead of a progress bar.
     */
    private var retryPageLoad = false

    /**
     * This keeps the last non-empty message passed to showRetry, so a later call with an empty
     * message reuses it.
     */
    private var errorMsg: String = ""
    private val LOADING = 1
    private var ITEM = 0

    /**
     * Each item gets its own notifyItemInserted at the current last index, so rows animate in one
     * by one after the current last entry.
     */
    fun addItems(list: List<WalletTransaction>) {
        if (!list.isEmpty()) {
            for (item in list) {
                data.add(item)
                notifyItemInserted(data.size - 1)
            }
        }
    }

    /**
     * The placeholder carries no data. It is recognized only by being last while isLoadingAdded is
     * true.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        data.add(WalletTransaction())
        notifyItemInserted(data.size - 1)
    }

    /**
     * The flag is cleared first, so no remaining row is treated as the footer while rows are
     * removed one at a time from the front.
     */
    fun clearItems() {
        isLoadingAdded = false
        while (data.size > 0) {
            val item: WalletTransaction = data.get(0)
            // indexOf returns the first equal entry, and item is data[0], so position is 0 here
            // and each pass shrinks the list by one.
            val position = data.indexOf(item)
            if (position > -1) {
                data.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Whatever entry is last gets removed, so this expects the footer added by addLoadingFooter to
     * still be the last entry.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        val position = data.size - 1
        val item: WalletTransaction = data.get(position)

        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Only the last row is refreshed, because that is where the footer sits. RecyclerView rebinds
     * it on a later layout pass, so the message stored below is already in place when it is drawn.
     */
    fun showRetry(msg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad

        if (data.size > 0) {
            notifyItemChanged(data.size - 1)
        }

        if (msg.isNotEmpty())
            this.errorMsg = msg
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 11 entries and the footer flag set, only position 10 is LOADING.
        return if (position == data.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    // Looks up a required child of an inflated item layout, failing like a generated binding
    private fun requireChild(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Only ITEM and LOADING are ever returned by getItemViewType, so the last branch is not
     * reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> {
                // A missing child id throws through requireChild with the resource name, as a
                // generated binding would.
                val viewItem = inflater.inflate(R.layout.item_wallet_transaction, parent, false)
                val clItem = requireChild(viewItem, R.id.cl_item) as ConstraintLayout
                val transactionAmount = requireChild(viewItem, R.id.tv_transaction_amount) as TextView
                val transactionDate = requireChild(viewItem, R.id.tv_transaction_date) as TextView
                val transactionTitle = requireChild(viewItem, R.id.tv_transaction_title) as TextView
                WalletTransactionViewHolder(
                    TransactionItemBinding(
                        viewItem as CardView,
                        clItem,
                        transactionAmount,
                        transactionDate,
                        transactionTitle
                    )
                )
            }
            LOADING -> {
                // The footer holder receives the adapter as well as the binding.
                val viewItem = LoadMoreBinding.inflate(inflater, parent)
                LoadMoreErrorHolderAlt(this, viewItem)
            }
            else -> {
                throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val transactionHolder = holder as WalletTransactionViewHolder
                val item: WalletTransaction = data.get(position)

                // A null created date is passed as an empty string rather than skipped.
                transactionHolder.transactionDate.text =
                    DateFormatter.convertDateFormat(5, item.createdDate ?: "")

                // Sources tied to a session or a gift put item.astrologerName into a format
                // string. Other known sources use a fixed string, and any unknown or null source
                // falls back to the generic text.
                val title = when (item.txnSource) {
                    "call" ->
                        String.format(context.getString(R.string.call_deduction_text), item.astrologerName)
                    "chat" ->
                        String.format(context.getString(R.string.chat_deduction_text), item.astrologerName)
                    "livecall" ->
                        String.format(context.getString(R.string.live_call_deduction_text), item.astrologerName)
                    "videocall" ->
                        String.format(context.getString(R.string.video_call_deduction_text), item.astrologerName)
                    "referral" ->
                        context.getString(R.string.refer_friend_text)
                    "wallet_recharge" ->
                        context.getString(R.string.wallet_recharge_successful_text)
                    "referral_first_recharge" ->
                        context.getString(R.string.refer_friend_first_recharge_text)
                    "reward" ->
                        context.getString(R.string.reward_from_admin_text)
                    "profile_complete" ->
                        context.getString(R.string.reward_for_profile_completion_text)
                    "emergency_call" ->
                        String.format(context.getString(R.string.emergency_call_deduction_text), item.astrologerName)
                    "cashback_from_claim" ->
                        context.getString(R.string.cashback_from_claim_text)
                    "gaming" ->
                        context.getString(R.string.reward_from_spin_wheel_text)
                    "gift" ->
                        String.format(context.getString(R.string.gift_sent_deduction_text), item.astrologerName)
                    "gift_profile" ->
                        String.format(context.getString(R.string.gift_sent_deduction_profile_text), item.astrologerName)
                    else ->
                        context.getString(R.string.for_other_action_text)
                }
                transactionHolder.transactionTitle.text = title

                // Amount format & color
                var txnAmount: String
                val color: Int

                // Only the "cr" type counts as a credit. Any other value, including null, is shown
                // as a red debit.
                if (item.transactionType == "cr") {
                    if (item.coinType != "TRANSIENT") {
                        // The two-decimal value is turned back into a Double before it is joined,
                        // so Double's string form drops trailing zeros. A value of 12.50 with
                        // symbol "₹" shows as "+₹12.5".
                        txnAmount = "+" + paymentSymbol + AppUtils.formatTwoDecimals(item.amount ?: 0.0).toDouble()
                        transactionHolder.clItem.visible()
                    } else {
                        // A TRANSIENT credit always shows a zero amount, and its inner layout is
                        // hidden.
                        txnAmount = "+" + paymentSymbol + "0"
                        transactionHolder.clItem.gone()
                    }
                    color = ContextCompat.getColor(context, R.color.green_btn_listing)
                } else {
                    txnAmount =
                        if (item.coinType != "TRANSIENT")
                            "-" + paymentSymbol + AppUtils.formatTwoDecimals(item.amount ?: 0.0).toDouble()
                        else
                            "-" + paymentSymbol + "0"
                    // Debits always re-show the inner layout, because a recycled holder may have
                    // been hidden by a TRANSIENT credit.
                    transactionHolder.clItem.visible()
                    color = ContextCompat.getColor(context, R.color.status_red)
                }

                transactionHolder.transactionAmount.text = txnAmount
                transactionHolder.transactionAmount.setTextColor(color)
            }

            LOADING -> {
                val loadingViewHolder = holder as LoadMoreErrorHolderAlt
                // In retry mode the spinner is hidden and the stored message is shown. If no
                // message was ever given, the generic unknown-error string is used.
                if (retryPageLoad) {
                    loadingViewHolder.progressBar.gone()
                    loadingViewHolder.errorLayout.visible()
                    loadingViewHolder.errorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)

                } else {
                    // Without a retry, the footer shows only the progress bar.
                    loadingViewHolder.progressBar.visible()
                    loadingViewHolder.errorLayout.gone()
                }
            }
        }
    }
}
