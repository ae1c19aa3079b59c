/*
 * Shows a paginated list of sent gifts in a RecyclerView, with a footer row that shows either a
 * load-more spinner or an error with a retry button. The footer is an empty ProfileGiftData
 * appended to the same backing list, and isLoadingAdded tells getItemViewType to draw the last
 * position as that footer instead of a gift. The caller is expected to call addLoadingFooter
 * before requesting a page, then removeLoadingFooter and addAll when the page arrives, or
 * showRetry(true, msg) if it fails. Tapping retry turns the footer back into a spinner and hands
 * control back through PaginationAdapterCallback.retryPageLoad.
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

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemProfileGiftBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.ProfileGiftData
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadAppIm
import com.syrevo.app.android.utilities.visible

import java.util.Locale

class AstrologerGiftAdapter(
    private val context: Context,
    private val mCallBack: PaginationAdapterCallback,
    private val orderList: ArrayList<ProfileGiftData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    val ITEM = 0
    val LOADING = 1
    /**
     * True while the last list element is the placeholder footer rather than a real gift.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer binds as an error message with retry instead of a spinner.
     */
    private var retryPageLoad = false
    private var errorMsg: String = ""
    /**
     * Read once at construction and placed before every bound price.
     */
    var paymentSymbol = Utils.fetchPaymentSymbol(context)

    /*------------------------  getViewHolder  --------------------------------*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mViewHolder: RecyclerView.ViewHolder?

        val inflater = LayoutInflater.from(parent.context)
        mViewHolder = null
        // Any view type other than ITEM or LOADING leaves the holder null, so the !! below throws.
        if (viewType == ITEM) {
            val itemRowBinding = ItemProfileGiftBinding.inflate(inflater, parent, false)
            mViewHolder = ViewHolder(itemRowBinding)
        } else if (viewType == LOADING) {
            val itemRowBinding = ItemProgressBinding.inflate(inflater, parent, false)
            mViewHolder = LoadingVH(itemRowBinding)
        }
        return mViewHolder!!
    }

    /*------------------------  Gift Adapter  --------------------------------*/
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val holder = mHolder as ViewHolder
                // Real gifts must carry a giftPrice, and the footer placeholder never reaches this
                // branch because its position reports LOADING.
                holder.giftPrice.text =
                    context.getString(R.string.earning) + paymentSymbol + Utils.priceInCoin(
                        orderList[position].giftPrice!!
                    )
                // Capitalises only the first character using the default locale, e.g. "ravi"
                // becomes "Ravi".
                holder.astroName.text =
                    context.getString(R.string.name_astro) + orderList[position].astroName?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                holder.createdDate.text =
                    context.getString(R.string.date_sent) + DateFormatter.convertDateFormat(
                        5, orderList[position].createdDate ?: ""
                    )
                holder.giftImage.loadAppIm(
                    orderList[position].giftImageUrl ?: "", context.applicationContext
                )
            }
            LOADING -> {
                val vh2 = mHolder as LoadingVH
                // Retry mode shows the stored message, or the generic unknown-error text when none
                // has been stored.
                if (retryPageLoad) {
                    vh2.mProgressBar.gone()
                    vh2.mErrorLayout.visible()
                    vh2.mErrorTxt.text =
                        if (errorMsg != null && errorMsg!!.isNotEmpty()) errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )
                } else {
                    // Normal mode shows the spinner while the next page loads.
                    vh2.mProgressBar.visible()
                    vh2.mErrorLayout.gone()
                }
            }
        }
    }

    /*------------------------  getCount  --------------------------------*/
    override fun getItemCount(): Int {
        // Counts the footer placeholder too, since it lives in orderList.
        return orderList.size
    }

    /*------------------------  getItemViewType  --------------------------------*/
    override fun getItemViewType(position: Int): Int {
        // Example: with 11 elements and a footer added, position 10 is LOADING and positions 0 to
        // 9 are ITEM.
        return if (position == orderList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Appends one element and notifies only its insertion, so existing rows are not rebound.
     */
    fun add(r: ProfileGiftData) {
        orderList.add(r)
        notifyItemInserted(orderList.size - 1)
    }

    /**
     * Adds the results one at a time, which gives one insertion notification per element.
     */
    fun addAll(moveResults: List<ProfileGiftData>) {
        if (moveResults.isNotEmpty()) for (result in moveResults) {
            add(result)
        }
    }

    /**
     * Finds the element by equality through indexOf, and an element that is not in the list is
     * ignored.
     */
    fun remove(r: ProfileGiftData) {
        val position = orderList.indexOf(r)
        if (position > -1) {
            orderList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Reset first so that, once the list is empty, rows added later at the end are not treated
        // as a footer.
        isLoadingAdded = false
        // Removes from the front, one element per pass with its own removal notification, until
        // the list is empty.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }
    /*------------------------ Footer Part --------------------------------*/
    /*------------------------ Add Progress Bar Before Load New Call --------------------------------*/

    fun addLoadingFooter() {
        // Set together with the placeholder appended below, and the two together make the new last
        // row bind as LOADING.
        isLoadingAdded = true
        add(ProfileGiftData())
    }

    fun removeLoadingFooter() {
        // Removes the last element whatever it is, so this must only be called while the footer is
        // present. On an empty list the position is -1 and getItem throws.
        isLoadingAdded = false
        val position = orderList.size - 1
        if (getItem(position) != null) {
            orderList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): ProfileGiftData {
        return orderList[position]
    }

    /**
     * Rebinds the last row, which is the footer while isLoadingAdded holds.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(orderList.size - 1)
        // An empty message keeps the previous one, so a retry tap that passes "" does not erase
        // it.
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    /*------------------------ Loading (ViewHolder) --------------------------------*/
    inner class LoadingVH constructor(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root), View.OnClickListener {
        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * The retry button and the whole error layout both start a reload.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // Switches the footer back to spinner mode before asking the caller to fetch
                    // the page again.
                    showRetry(false, "")
                    mCallBack.retryPageLoad()
                }
            }
        }
    }

    /*------------------------ Item Content (ViewHolder) --------------------------------*/
    inner class ViewHolder(itemProfileGiftBinding: ItemProfileGiftBinding) :
        RecyclerView.ViewHolder(itemProfileGiftBinding.root) {
        /**
         * Views of one gift row, filled in onBindViewHolder.
         */
        val astroName: MaterialTextView = itemProfileGiftBinding.tvAstro
        val giftPrice: TextView = itemProfileGiftBinding.tvGiftPrice
        val giftImage: ImageView = itemProfileGiftBinding.ivGift
        val createdDate: TextView = itemProfileGiftBinding.date
    }
}
