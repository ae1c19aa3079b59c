/*
 * Feeds a RecyclerView with followed entries held in a list shared with the caller, plus an
 * optional footer row for paged loading. The footer is an empty FollowingListData appended to that
 * same list, and isLoadingAdded makes the last position render as a loading or retry row instead
 * of an entry. removeLoadingFooter drops whatever element is last, so it pairs with an earlier
 * addLoadingFooter. showRetry flips the footer between a progress bar and an error message by
 * rebinding the last row.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.VisibilityKt.gone
import com.library.extensions.visible
import com.library.extensions.VisibilityKt.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.FollowingActivity
import com.syrevo.app.android.activities.FollowingActivity.FollowingItemAction
import com.syrevo.app.android.databinding.FollowingItemBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.FollowingListData
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils

class FollowingAdapter(
    context: FollowingActivity,
    mCallback: FollowingActivity,
    private val itemClick: FollowingItemAction,
    private val followingList: ArrayList<FollowingListData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes; getItemViewType returns only these two.
     */
    private var ITEM = 0
    private val LOADING = 1
    private val context: Context = context
    val callback: LoadListener = mCallback
    /**
     * True while the placeholder footer is the list's last element; it decides the view type of
     * the last position.
     */
    private var isLoadingAdded = false
    /**
     * When true the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Last non-empty error passed to showRetry; null or empty falls back to a generic string at
     * bind time.
     */
    private var errorMsg: String? = ""
    fun addLoadingFooter() {
        isLoadingAdded = true
        val astroListData = FollowingListData()
        followingList.add(astroListData)
        // The footer always lands at the end, index size - 1.
        notifyItemInserted(followingList.size - 1)
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Precondition: the list is non-empty and the footer is its last element, since the last
        // element is removed whatever it holds.
        val position = followingList.size - 1
        val data = followingList[position]
        followingList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun showRetry(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        // Rebinding the last row switches the footer's look; this is skipped when the list is
        // empty.
        if (followingList.size > 0)
            notifyItemChanged(followingList.size - 1)
        // An empty message keeps the previously stored one.
        if (errorMsg.isNotEmpty())
            this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return followingList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: five elements with the footer added gives LOADING at position 4 and ITEM at 0
        // to 3; without the footer every position is ITEM.
        return if (position == followingList.size - 1 && isLoadingAdded) {
            LOADING
        } else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val astroHolder = holder as AstroViewHolder
                astroHolder.tvAstroName.text = followingList[position].astrologerName.toString()

                // A null or empty URL falls back to the default picture.
                if (followingList[position].astrologerImageURL != null && followingList[position].astrologerImageURL != "") {
                    ViewUtils.loadImageResized(astroHolder.ivAstroImage, followingList[position].astrologerImageURL.toString(), context)
                } else {
                    ViewUtils.loadImageWithDefault(astroHolder.ivAstroImage, R.drawable.ic_default_astro_pic, context)
                }

                // Cycle through four circle backgrounds by position
                if (position % 4 == 0) {
                    // Example: position 6 gives 6 % 4 = 2, the third circle; the four branches
                    // cover every remainder.
                    astroHolder.ivAstroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
                } else if (position % 4 == 1) {
                    astroHolder.ivAstroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
                } else if (position % 4 == 2) {
                    astroHolder.ivAstroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
                } else if (position % 4 == 3) {
                    astroHolder.ivAstroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
                }
            }

            LOADING -> {
                val loadMoreHolder = holder as LoadMoreViewHolder
                // Retry mode hides the spinner and shows the error text.
                if (retryPageLoad) {
                    gone(loadMoreHolder.progressBar)
                    visible(loadMoreHolder.errorLayout)
                    loadMoreHolder.errorTxt.text =
                        errorMsg?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.error_msg_unknown)
                } else {
                    visible(loadMoreHolder.progressBar)
                    gone(loadMoreHolder.errorLayout)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> {
                val itemBinding = FollowingItemBinding.inflate(inflater, parent)
                viewHolder = AstroViewHolder(itemBinding, itemClick)
            }

            LOADING -> {
                val binding = LoadMoreBinding.inflate(inflater, parent)
                viewHolder = LoadMoreViewHolder(this, binding)
            }
            else -> viewHolder = null
        }
        // Only ITEM and LOADING reach here from getItemViewType, so the null branch is not taken
        // for this adapter's own types.
        return viewHolder!!
    }
}
