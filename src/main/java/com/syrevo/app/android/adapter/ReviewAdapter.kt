/*
 * Shows a paged list of reviews, with a footer row at the end that displays either a progress
 * spinner or an error with a retry button. The caller appends a placeholder Review through
 * addLoadingFooter while a page loads, and getItemViewType treats the last position as the footer
 * for as long as that flag is set. removeLoadingFooter takes the placeholder away again. showRetry
 * switches the footer between progress and error and rebinds it. Tapping retry in the footer
 * clears the error state and asks the LoadListener for the next page, so the footer has to stay in
 * place until the caller removes it.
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
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.ReviewItemBinding
import com.syrevo.app.android.model.Review
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Locale

class    ReviewAdapter(private val context: Context?, val mCallback: LoadListener, private val reviewList: ArrayList<Review>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type ids: 0 for a review row and 1 for the footer.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * True while the last list element is the placeholder added by addLoadingFooter rather than a
     * real review.
     */
    private var isLoadingAdded = false
    /**
     * Chooses the footer's error layout over the progress bar.
     */
    private var retryPageLoad = false
    /**
     * The most recent non-empty error message; it is kept until a new non-empty message replaces
     * it.
     */
    private var errorMsg = ""


    /**
     * The placeholder is an empty Review so the list size, and therefore getItemCount, includes
     * the footer row.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        reviewList.add(Review())
        notifyItemInserted(reviewList.size - 1)
    }


    /**
     * It removes the last element whether or not it is the placeholder, so it should only follow
     * addLoadingFooter; on an empty list removeAt throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = reviewList.size - 1
        reviewList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The last item, which is the footer while one is present, is rebound so it switches between
     * progress and error. Passing an empty message keeps the previous one.
     */
    fun showRetry(errorMsg: String, show: Boolean) {
        retryPageLoad = show
        if (reviewList.size > 0) {
            notifyItemChanged(reviewList.size - 1)
        }
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return reviewList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with three elements and the flag set, position 2 is the footer and positions 0
        // and 1 are reviews.
        return if (position == reviewList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This stays null; it is only reached below for a view type other than ITEM or LOADING,
        // and then the !! throws.
        val viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> {
                val view = inflater.inflate(R.layout.item_review, parent, false)
                // Looks up each item view in turn; the id of the first missing one is reported
                var missingId = R.id.iv_user_profile
                val profileImage = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_user_profile)
                if (profileImage != null) {
                    missingId = R.id.rating_bar
                    val ratingBar = ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.rating_bar)
                    if (ratingBar != null) {
                        missingId = R.id.tv_date
                        val reviewDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_date)
                        if (reviewDate != null) {
                            missingId = R.id.tv_review
                            val reviewText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_review)
                            if (reviewText != null) {
                                missingId = R.id.tv_review_reply
                                val replyText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_review_reply)
                                if (replyText != null) {
                                    missingId = R.id.tv_user_name
                                    val userName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_user_name)
                                    if (userName != null) {
                                        ReviewItemBinding(view as ConstraintLayout, profileImage, ratingBar, reviewDate,
                                                reviewText, replyText, userName).let {
                                            return ReviewViewHolder(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            LOADING -> {
                val loadingView = LoadMoreBinding.inflate(inflater, parent)
                return LoadingVH(loadingView)
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val reviewViewHolder = holder as ReviewViewHolder
                // The Elvis operator binds before the lambda call, so the title-casing applies
                // only to the "Unknown" fallback and stored names are used as they are.
                val user = reviewList[position].userName ?: "Unknown".replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                    ) else it.toString()
                }
                // Only the first three characters are shown, followed by four stars: the fallback
                // becomes "Unk****", and a name shorter than three characters is shown whole.
                val takeBrief = user.take(3)
                reviewViewHolder.userName.text = "$takeBrief****"
                reviewViewHolder.reviewText.text = reviewList[position].description
                // The reply is shown only when it is neither null nor empty; it is prefixed with
                // the reply label and a space. Otherwise it is set to gone, so a recycled row does
                // not keep an earlier reply.
                if (reviewList[position].astrologerResponse != null && reviewList[position].astrologerResponse != "") {
                    reviewViewHolder.replyText.text = context!!.getString(R.string.astrologer_reply) + " " + reviewList[position].astrologerResponse
                    reviewViewHolder.replyText.visible()
                } else {
                    reviewViewHolder.replyText.gone()
                }

                if (reviewList[position].createdDate != null) {
                    // As with the reply, a missing date hides the view so recycled rows do not
                    // show stale dates; only the text before the first dot is formatted.
                    val date: List<String> = reviewList[position].createdDate!!.split(".")
                    reviewViewHolder.reviewDate.text = DateFormatter.convertDateFormat(2, date[0])
                    reviewViewHolder.reviewDate.visible()
                } else {
                    reviewViewHolder.reviewDate.gone()
                }
                // A null rating shows as zero stars.
                reviewViewHolder.ratingBar.rating = reviewList[position].rating?.toFloat() ?: 0f


                // A null URL is passed as an empty string, and the profile fallback drawable is
                // supplied for that case.
                reviewViewHolder.profileImage.loadImageUrl(url = reviewList[position].userImageURL?:"",
                    fallbackResId = R.drawable.ic_profile, multiplier = 0.5f,
                    height = 200, width = 200, context = reviewViewHolder.profileImage.context)


            }

            LOADING -> {
                val loadingViewHolder = holder as LoadingVH
                // With no stored message, the generic unknown-error string is shown instead.
                if (retryPageLoad) {
                    loadingViewHolder.progressBar.gone()
                    loadingViewHolder.errorLayout.visible()
                    loadingViewHolder.errorText.text = if (errorMsg.isNotEmpty()) errorMsg else context?.getString(
                            R.string.error_msg_unknown)
                } else {
                    loadingViewHolder.progressBar.visible()
                    loadingViewHolder.errorLayout.gone()
                }
            }
        }


    }

    /**
     * Keeps references to the row's views so binding does not look them up again.
     */
    class ReviewViewHolder(setReview: ReviewItemBinding) : RecyclerView.ViewHolder(setReview.root) {
        val userName = setReview.tvUserName
        val reviewText = setReview.tvReview
        val replyText = setReview.tvReviewReply
        val reviewDate = setReview.tvDate
        val ratingBar = setReview.ratingBar
        val profileImage = setReview.ivUserProfile

    }

    /**
     * Declared as an inner class so its clicks can reach showRetry and mCallback on the enclosing
     * adapter.
     */
    private inner class LoadingVH(private  val binding:LoadMoreBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
         val progressBar: ProgressBar = binding.loadmoreProgress
         val errorLayout: LinearLayout = binding.loadmoreErrorlayout
         val retryBtn: ImageButton = binding.loadmoreRetry
         val errorText: TextView = binding.loadmoreErrortxt


        init {
            retryBtn.setOnClickListener(this)
            errorLayout.setOnClickListener(this)
        }

        /**
         * Both the retry button and the whole error area trigger the same action: the footer goes
         * back to progress mode before the next page is requested.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry("", false)
                    mCallback.onLoadRequested()
                }
            }
        }

    }


}
