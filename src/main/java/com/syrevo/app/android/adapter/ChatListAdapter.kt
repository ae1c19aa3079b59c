/*
 * Shows a paginated chat history list, with a loading footer row at the end while another page is
 * fetched. The footer is a placeholder SendBirdChatData appended to the same list, and
 * isLoadingAdded makes getItemViewType treat the last position as that footer. Callers load pages
 * with addAll, call addLoadingFooter before a fetch and removeLoadingFooter after it, and call
 * showRetry to turn the footer into an error view. A retry tap on that view calls back into the
 * PaginationAdapterCallback. Row taps go to function and long presses go to itemClick, both with
 * the adapter position.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemChatHistoryBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.SendBirdChatData
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.loadImg100
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class ChatListAdapter(private val context: Context?, private val mCallback: PaginationAdapterCallback, private val chatHistoryList: ArrayList<SendBirdChatData>, private val function: (Int) -> Unit, private val itemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    val ITEM = 0
    val LOADING = 1
    /**
     * True while the last list element is the footer placeholder. clear and removeLoadingFooter
     * reset it.
     */
    private var isLoadingAdded = false
    /**
     * When set, the footer binds as an error view instead of a spinner.
     */
    private var retryPageLoad = false

    /**
     * Last non-empty error text passed to showRetry. An empty message keeps the previous one.
     */
    private var errorMsg: String? = ""

    /**
     * context is forced non-null here, so constructing the adapter with a null context throws
     * immediately.
     */
    private val sharedPreferenceUtil: SharedPreferenceUtil = SharedPreferenceUtil(context!!)

    class ViewHolder(itemChatHistoryBinding: ItemChatHistoryBinding, function: (Int) -> Unit, itemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemChatHistoryBinding.root) {
        val tvAstroName: TextView = itemChatHistoryBinding.tvAstroName
        val clParent: ConstraintLayout = itemChatHistoryBinding.clParent
        val ivAstroImage: CircleImageView = itemChatHistoryBinding.ivAstroImage

        init {
            itemView.setOnClickListener {
                // A negative position means the row is not bound to an item, so the tap is
                // ignored.
                if (absoluteAdapterPosition >= 0)
                    function.invoke(absoluteAdapterPosition)
            }
            itemView.setOnLongClickListener {
                if (absoluteAdapterPosition >= 0)
                    itemClick.invoke(absoluteAdapterPosition)
                // Returning true consumes the long press, so it does not also fire the click
                // listener.
                true
            }
        }
    }

    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) : RecyclerView.ViewHolder(itemProgressBinding.root), View.OnClickListener {
        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                // Clears the error state, which rebinds the footer as a spinner, then asks the
                // callback to fetch the failed page again.
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == ITEM) {
            val viewTeamMoveBinding = ItemChatHistoryBinding.inflate(inflater, parent, false)
            viewHolder = ViewHolder(viewTeamMoveBinding, function, itemClick)
        } else if (viewType == LOADING) {
            val viewItemProgressBinding = ItemProgressBinding.inflate(inflater, parent, false)
            viewHolder = LoadingVH(viewItemProgressBinding)
        }
        // Only ITEM and LOADING are ever returned by getItemViewType, so one of the branches above
        // always assigns the holder.
        return viewHolder!!
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {

                mHolder as ViewHolder

                val data = chatHistoryList[position]

                // Capitalises the first letter using the default locale, so "abc" becomes "Abc". A
                // null name throws here.
                mHolder.tvAstroName.text = data.astroName!!.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                if (data.astroImageUrl != "" && data.astroImageUrl != null) {
                    mHolder.ivAstroImage.loadImg100(data.astroImageUrl.toString(), context!!.applicationContext)
                } else {
                    mHolder.ivAstroImage.loadImg(R.drawable.ic_default_astro_pic, context!!.applicationContext)
                }

                // Same four-way background cycle by position as the other astrologer lists:
                // position 6 gives 6 % 4 = 2, the third drawable.
                when (position%4) {
                    0 -> {
                        mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_one_circle)
                    }
                    1 -> {
                        mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_two_circle)
                    }
                    2 -> {
                        mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_three_circle)
                    }
                    3 -> {
                        mHolder.ivAstroImage.background = ContextCompat.getDrawable(context,R.drawable.background_astro_profile_four_circle)
                    }
                }
            }
            LOADING -> {
                val loadingVH = mHolder as LoadingVH

                // The error layout shows the stored message, or a generic string when no message
                // was ever given.
                if (retryPageLoad) {
                    loadingVH.mProgressBar.gone()
                    loadingVH.mErrorLayout.visible()
                    loadingVH.mErrorTxt.text = if (errorMsg!!.isNotEmpty()) errorMsg else context?.getString(R.string.error_msg_unknown)
                } else {
                    loadingVH.mProgressBar.visible()
                    loadingVH.mErrorLayout.gone()
                }

            }
        }
    }

    /**
     * The count includes the footer placeholder while it is present.
     */
    override fun getItemCount(): Int {
        return chatHistoryList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while isLoadingAdded is set. For
        // example, with 11 elements and a footer, position 10 is LOADING and 0–9 are ITEM.
        return if (position == chatHistoryList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    // Helpers
    fun add(r: SendBirdChatData) {
        chatHistoryList.add(r)
        // Each add notifies one insertion at the new end index, so addAll sends one notification
        // per element.
        notifyItemInserted(chatHistoryList.size - 1)
    }

    fun addAll(moveResults: List<SendBirdChatData>) {
        if (moveResults.isNotEmpty()) {
            for (result in moveResults) {
                add(result)
            }
        }
    }

    fun remove(r: SendBirdChatData) {
        // indexOf compares with equals, so the first equal element is the one removed.
        val position = chatHistoryList.indexOf(r)
        if (position > -1) {
            chatHistoryList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes from the front one element at a time, issuing one removal notification for each.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        // An empty SendBirdChatData stands in for the footer row at the end of the list.
        add(SendBirdChatData())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false

        // Removes whatever element is last, relying on the footer having been the most recent
        // addition.
        val position = chatHistoryList.size - 1
        val result = getItem(position)

        if (result != null) {
            chatHistoryList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): SendBirdChatData {
        return chatHistoryList[position]
    }

    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        // Rebinds only the last row, which is the footer while one is shown.
        notifyItemChanged(chatHistoryList.size - 1)

        // The message is stored after the rebind is requested; the new text still appears because
        // binding runs later, on the next layout pass.
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }
}
