package com.syrevo.app.android.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ReviewAdapter
import com.syrevo.app.android.databinding.ActivityAllReviewBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.model.Review
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import java.util.Locale
import retrofit2.Call

/**
 * All reviews of one astrologer, opened from the profile with "astrologerId". The first page is
 * loaded through ReviewFetchCallback; further pages come through AllReviewCallback as the list
 * scrolls (AllReviewPaginationListener) or when the footer's retry is tapped.
 */
class AllReviewActivity : BaseActivity(), LoadListener {
    var binding: ActivityAllReviewBinding? = null
    var adapter: ReviewAdapter? = null
    var reviewList = ArrayList<Review>()
    // Reviews without text, kept apart so they can follow the ones with text.
    var allReviewList: ArrayList<Review>? = ArrayList()
    var isLoading = false
    var isLastPage = false
    // Pages count from 0.
    var currentPage = 0
    var totalPages = 0
    var previousSize = 0
    var lastFetchSize = 0
    private val pageLimit = 20
    private var astrologerId = ""
    private var reviewCall: Call<ReviewModel>? = null
    private var nextPageCall: Call<ReviewModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllReviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        setupToolbar(getString(R.string.reviews), CommonToolbarBinding.bind(binding!!.appbar.root))
        astrologerId = intent.getStringExtra("astrologerId").toString()

        val layoutManager = LinearLayoutManager(this)
        adapter = ReviewAdapter(this, this, reviewList)
        binding!!.reviewRvActivity.layoutManager = layoutManager
        binding!!.reviewRvActivity.adapter = adapter
        binding!!.reviewRvActivity.addOnScrollListener(AllReviewPaginationListener(this, layoutManager))
        binding!!.reviewSwipePull.setOnRefreshListener { loadReviews(true) }
        loadReviews(false)
    }

    /**
     * Loads the first page again; a swipe shows its own spinner instead of the progress dialog.
     */
    fun loadReviews(isSwipe: Boolean) {
        if (!NetworkState.isNetworkAvailable(this)) {
            binding!!.reviewSwipePull.isRefreshing = false
            AppDialogs.showNoInternetDialog(this)
            return
        }
        currentPage = 0
        isLoading = false
        reviewList.clear()
        allReviewList?.clear()
        adapter?.notifyDataSetChanged()
        reviewCall?.cancel()
        nextPageCall?.cancel()
        if (!isSwipe) showProgressDialog()
        reviewCall = RetrofitClient.createApi().astrologerReviews(astrologerId, currentPage, pageLimit)
        reviewCall?.enqueue(ReviewFetchCallback(this, isSwipe))
    }

    /**
     * Requests currentPage (already advanced by the scroll listener) behind a loading footer.
     */
    fun fetchNextPage() {
        nextPageCall?.cancel()
        adapter?.addLoadingFooter()
        nextPageCall = RetrofitClient.createApi().astrologerReviews(astrologerId, currentPage, pageLimit)
        nextPageCall?.enqueue(AllReviewCallback(this))
    }

    override fun onLoadRequested() {
        fetchNextPage()
    }

    override fun onRestart() {
        super.onRestart()
        if (reviewList.isEmpty()) loadReviews(false)
    }

    override fun onStop() {
        reviewCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }
}
