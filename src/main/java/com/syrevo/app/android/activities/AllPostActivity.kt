/*
 * Shows one astrologer's posts in a paged list. onCreate reads the astrologer id from the intent
 * and sets up the swipe-to-refresh handler, the adapter and the scroll listener, then calls
 * loadPosts(false) for the first page. loadPosts resets the paging counters, cancels both
 * in-flight calls and sends the first-page request to AllPostCallback. The scroll listener calls
 * onLoadRequested, which adds the adapter's loading footer and sends the next-page request to
 * AllPostListCallback. postList is the adapter's backing list, so it is changed in place and the
 * adapter is then notified.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.PostAdapter
import com.syrevo.app.android.databinding.ActivityAllPostBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import java.util.Locale

class AllPostActivity : BaseActivity(), LoadListener {
    var binding: ActivityAllPostBinding? = null
    private lateinit var linearMgr: LinearLayoutManager
    var adapter: PostAdapter? = null
    private var postListCall: Call<PostListModel?>? = null
    /**
     * This call is kept apart from postListCall so that a refresh can cancel a pending next-page
     * request as well as a pending first-page request.
     */
    private var nextPageCall: Call<PostListModel?>? = null
    var mIsLoading = false
    var mIsLastPage = false
    var totalPages = 0
    var currentPage = 0
    var lastFetchSize = 0 // last page fetched records (arraylist size)
    private var pageStart = 0
    var previousSize: Int = 0
    // 20 rows a page, the size AllPostCallback and the scroll listener count as a full page (at
    // 10 a page no second page was ever asked for).
    private var pageLimit = 20
    /**
     * The adapter is given this same list object, so every clear or add here must be followed by
     * an adapter notify for the rows to match.
     */
    var postList = ArrayList<PostData>()
    private var astrologerID = ""
    private var orderDeductType = ""

    fun loadPosts(isSwipeLoad: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            pageStart = 0
            previousSize = 0
            currentPage = 0

            if (!isSwipeLoad) {
                showProgressDialog()
            }
            // Both calls are cancelled before the reset request is sent, so a reply from an older
            // page cannot land after the counters go back to zero.
            postListCall?.cancel()
            nextPageCall?.cancel()

            // currentPage was just set to 0, so this always asks for page 0 with pageLimit rows. A
            // missing user_id is sent as "0".
            postListCall = RetrofitClient.createApi().astrologerPost(astrologerID, sharedPreferenceUtil.getString("user_id", "0"), currentPage, pageLimit)
            postListCall?.enqueue(AllPostCallback(this, isSwipeLoad))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun loadNextPage() {
        nextPageCall?.cancel()
        adapter!!.addLoadingFooter()

        // This sends currentPage as it stands. Successive calls ask for later pages only if
        // currentPage changes between them.
        nextPageCall = RetrofitClient.createApi().astrologerPost(astrologerID, sharedPreferenceUtil.getString("user_id", "0"), currentPage, pageLimit)
        nextPageCall?.enqueue(AllPostListCallback(this))
    }

    override fun onLoadRequested() {
        loadNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllPostBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val locale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        dLocale = locale
        setupToolbar(getString(R.string.post), CommonToolbarBinding.bind(binding!!.appbar.root))
        val intent = getIntent()
        astrologerID = intent?.getStringExtra("astrologerId").toString()
        val intent1 = getIntent()
        orderDeductType = intent1?.getStringExtra("orderDeductType").toString()

        binding!!.postSwipePull.setOnRefreshListener{
            if (NetworkState.isNetworkAvailable(this)) {
                pageStart = 0
                postList.clear()
                adapter?.notifyDataSetChanged()
                postListCall?.cancel()
                nextPageCall?.cancel()
                loadPosts(true)
            } else {
                // No request is made when offline, so no callback will stop the spinner, and it is
                // stopped here.
                binding!!.postSwipePull.isRefreshing = false
                AppDialogs.showNoInternetDialog(this)
            }
        }
        linearMgr = LinearLayoutManager(this)
        adapter = PostAdapter(this, this, postList
        ) { position: Int ->
            // Logged-in users can report the post, others are sent to login
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                showReportDialog(
                    postList[position], "Post"
                    )
            } else {
                launchLogin()
            }
        }
        binding!!.rvPostActivity.layoutManager = linearMgr
        binding!!.rvPostActivity.adapter = adapter
        binding!!.rvPostActivity.addOnScrollListener(
            AllPostPaginationListener(
                this,
                linearMgr
            )
        )
        // false makes the first load show the progress dialog rather than the swipe spinner.
        loadPosts(false)
    }
}
