/*
 * Displays a paged list of posts in a RecyclerView, with an extra footer row that shows either a
 * spinner or a retry message. Callers append each page with addAll, call addLoadingFooter before
 * fetching the next page, and call removeLoadingFooter once it arrives. The footer is a blank
 * PostData stored in the same list, and the isLoadingAdded flag makes getItemViewType treat the
 * last position as that footer. The author name and avatar on every post row come from the host
 * BaseActivity's shared preferences, not from the post itself. Tapping the footer's error area
 * clears the retry state and asks the pagination callback to reload.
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
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemAstrologerPostBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.loadImg100
import com.syrevo.app.android.utilities.visible
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import java.util.Locale

class PostListAdapter(
    private val context: Context?,
    private val mCallback: PaginationAdapterCallback,
    private val postList: ArrayList<PostData>,
    private val postItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; onCreateViewHolder and onBindViewHolder branch on these two values, so they
     * must differ.
     */
    var ITEM = 0
        private set
    val LOADING = 1
    /**
     * True while the last list entry is the placeholder footer; clear and removeLoadingFooter
     * reset it.
     */
    private var isLoadingAdded = false
    /**
     * Chooses between the error layout and the spinner when the footer is bound.
     */
    private var retryPageLoad = false
    /**
     * Keeps the last non-empty message passed to showRetry.
     */
    private var errorMsg: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mViewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == ITEM) {
            val binding: ItemAstrologerPostBinding =
                ItemAstrologerPostBinding.inflate(inflater, parent, false)

            mViewHolder = ViewHolder(binding, postItemClick)
        } else if (viewType == LOADING) {
            val binding: ItemProgressBinding =
                ItemProgressBinding.inflate(inflater, parent, false)

            mViewHolder = LoadingVH(binding)
        }
        // getItemViewType only returns ITEM or LOADING, so one of the two branches above has
        // assigned the holder.
        return mViewHolder!!
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val holder = mHolder as ViewHolder

                // Every post row shows the same stored name, with its first character title-cased,
                // so "abc" is shown as "Abc".
                holder.tvAstroName.text =
                    (context as BaseActivity).sharedPreferenceUtil.getString("astrologer_name", "")
                        ?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }

                // The avatar is loaded only when a non-empty image value is stored.
                if (context.sharedPreferenceUtil.getString("astrologer_image", "") != "") {
                    loadImg100(
                        holder.ivAstroProfile,
                        (context).sharedPreferenceUtil.getString(
                            "astrologer_image",
                            ""
                        ).toString(),
                        context.applicationContext
                    )
                }

                holder.tvTime.text = postList[position].createdDate

                // An empty caption hides the view with gone, so it takes no space in the row.
                if (postList[position].caption != "") {
                    holder.tvCaption.text = postList[position].caption
                    visible(holder.tvCaption)
                } else {
                    gone(holder.tvCaption)
                }

                // The post image follows the same rule: it is loaded and shown only for a
                // non-empty media URL.
                if (postList[position].mediaUrl != "") {
                    loadAppImg(
                        holder.ivPostImg,
                        postList[position].mediaUrl.toString(),
                        context.applicationContext
                    )
                    visible(holder.ivPostImg)
                } else {
                    gone(holder.ivPostImg)
                }
            }
            LOADING -> {
                val vh = mHolder as LoadingVH

                // In the retry state the spinner is hidden and the error layout is shown. A
                // resource string stands in when no message was supplied.
                if (retryPageLoad) {
                    gone(vh.mProgressBar)
                    visible(vh.mErrorLayout)

                    vh.mErrorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context?.getString(R.string.error_msg_unknown)

                } else {
                    visible(vh.mProgressBar)
                    gone(vh.mErrorLayout)
                }
            }
        }
    }

    class ViewHolder(
        itemAstrologerPostBinding: ItemAstrologerPostBinding,
        val onClick: (Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(itemAstrologerPostBinding.root) {

        val tvCaption = itemAstrologerPostBinding.tvCaption
        val tvAstroName = itemAstrologerPostBinding.tvAstroName
        val tvTime = itemAstrologerPostBinding.tvTime

        val ivPostImg = itemAstrologerPostBinding.ivPostImg
        val ivAstroProfile = itemAstrologerPostBinding.ivAstroProfile

        val ivReportPost = itemAstrologerPostBinding.ivReportPost

        /**
         * The position is read at click time, so it matches the row's current place after inserts
         * or removals.
         */
        init {
            ivReportPost.setOnClickListener {
                onClick.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = postList.size

    // The last position holds the loading footer while it is shown
    override fun getItemViewType(position: Int): Int {
        // With five entries and the footer added, positions 0 to 3 are ITEM and position 4 is
        // LOADING. Once the flag is cleared, position 4 is an ITEM.
        return if (position == postList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    fun add(postData: PostData) {
        postList.add(postData)
        // Notifying only the new last index lets just that row animate in.
        notifyItemInserted(postList.size - 1)
    }

    /**
     * Items are added one at a time, which sends one insert notification per item.
     */
    fun addAll(moveResults: List<PostData>) {
        if (moveResults.isNotEmpty()) {
            for (result in moveResults) {
                add(result)
            }
        }
    }

    fun remove(postData: PostData) {
        // indexOf matches by equals, and only the first match is removed.
        val position = postList.indexOf(postData)
        if (position > -1) {
            postList.removeAt(position)
            notifyItemRemoved(position)
        }
    }


    fun clear() {
        // The flag is cleared first, so none of the rows being removed is treated as the footer.
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }


    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer is a blank PostData appended to the data list, so it is counted by
        // getItemCount.
        add(PostData())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false

        // This expects the footer to be the last entry. On an empty list the position is -1 and
        // getItem throws IndexOutOfBoundsException.
        val position = postList.size - 1
        val item = getItem(position)

        if (item != null) {
            postList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): PostData {
        return postList[position]
    }

    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        // Only the footer row is refreshed. It is rebound later, on the layout pass, so the
        // message stored just below is already in place.
        notifyItemChanged(postList.size - 1)

        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    /**
     * Declared inner so the click handler can reach showRetry and mCallback.
     */
    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root), View.OnClickListener {

        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // The retry flag is cleared first, so the spinner shows again while the
                    // callback reloads the page.
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }

}
