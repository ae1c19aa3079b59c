/*
 * Pages through a list of posts and can show one loading footer as the last row. addLoadingFooter
 * appends an empty PostData as a placeholder and sets a flag. getItemViewType then reports the
 * last position as the footer, while the flag is set. removeLoadingFooter takes that last entry
 * out again. showError switches the footer from a progress bar to an error text, and
 * onBindViewHolder picks the layout for each row from its view type. Every post row shows the same
 * name and picture, which are read from shared preferences on the hosting BaseActivity rather than
 * from the post.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.VisibilityKt.gone
import com.library.extensions.visible
import com.library.extensions.VisibilityKt.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemAstrologerPostBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import java.util.ArrayList
import java.util.Locale

class PostAdapter(
    private val context: Context,
    val mCallback: LoadListener,
    private val postList: ArrayList<PostData>,
    private val postItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while a placeholder footer sits at the end of postList; getItemViewType depends on it.
     */
    private var isLoadingAdded = false
    /**
     * Set by showError; when true, the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    private val ITEM = 0
    private val LOADING = 1
    /**
     * Starts empty, and showError only replaces it with a non-empty message, so an empty call
     * keeps the last message.
     */
    private var errorMsg = ""

    fun addLoadingFooter() {
        isLoadingAdded = true
        // The placeholder is a real list entry, so getItemCount includes it and the footer
        // occupies the last position.
        postList.add(PostData())
        notifyItemInserted(postList.size - 1)
    }

    /**
     * Removes whatever is at the last index, so it must only be called after addLoadingFooter has
     * added the placeholder there.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val lastIndex = postList.size - 1
        val item = postList[lastIndex]
        if (item != null) {
            postList.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }

    fun showError(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        // Asks for the last row, the footer, to be rebound. That rebind runs on a later layout
        // pass, so the message stored just below still reaches the footer.
        if (postList.size > 0) notifyItemChanged(postList.size - 1)
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    override fun getItemCount() = postList.size

    /**
     * Only the last position can be a footer: with 10 posts plus the placeholder, position 10 is
     * LOADING and positions 0 to 9 are ITEM.
     */
    override fun getItemViewType(position: Int) =
        if (position == postList.size - 1 && isLoadingAdded) LOADING else ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val postViewHolder = holder as PostViewHolder
                // The context must be a BaseActivity for this cast; the name comes from the stored
                // "astrologer_name" value, not from the post.
                postViewHolder.tvAstroName.text = (context as BaseActivity).sharedPreferenceUtil?.getString("astrologer_name", "")?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

                // After the cast above, context is smart-cast to BaseActivity. The picture is
                // loaded only when the stored value is not exactly "".
                if (context.sharedPreferenceUtil?.getString("astrologer_image", "") != "") {
                    ViewUtils.loadImageResized(postViewHolder.ivAstroProfile, context.sharedPreferenceUtil?.getString("astrologer_image","").toString(), (context).applicationContext)
                }

                postViewHolder.tvTime.text = postList[position].createdDate

                // Both the caption and the image are shown or hidden on every bind, so a reused
                // holder does not keep the visibility of its previous post.
                if (postList[position].caption != "") {
                    postViewHolder.tvCaption.text = postList[position].caption
                    visible(postViewHolder.tvCaption)
                } else gone(postViewHolder.tvCaption)

                if (postList[position].mediaUrl != "") {
                    ViewUtils.loadImage(
                        postViewHolder.ivPostImg,
                        postList[position].mediaUrl.toString(),
                        (context).applicationContext
                    )
                    visible(postViewHolder.ivPostImg)
                } else {
                    gone(postViewHolder.ivPostImg)
                }
            }

            LOADING -> {
                val loadMoreViewHolder = holder as PostLoadMoreViewHolder
                if (retryPageLoad) {
                    gone(loadMoreViewHolder.progressBar)
                    visible(loadMoreViewHolder.errorLayout)
                    // Falls back to the generic error string when no message has been stored.
                    loadMoreViewHolder.errorText.text = if (!errorMsg.isNullOrEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    visible(loadMoreViewHolder.progressBar)
                    gone(loadMoreViewHolder.errorLayout)
                }
            }

            else -> {}
        }
    }

    /**
     * getItemViewType returns only ITEM or LOADING. Any other view type would reach null and make
     * the !! throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> PostViewHolder(ItemAstrologerPostBinding.inflate(inflater, parent, false), postItemClick)
            LOADING -> PostLoadMoreViewHolder(this, LoadMoreBinding.inflate(inflater, parent))
            else -> null
        }!!
    }
}
