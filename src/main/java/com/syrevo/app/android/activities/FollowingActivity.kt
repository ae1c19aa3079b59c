/*
 * Shows a paged list of the users the signed-in user follows, fetched with
 * RetrofitClient.api.following_list using the token, user uuid and user id read from shared
 * preferences. onCreate builds the view binding by hand and then starts the first-page load. Later
 * pages come from loadNextPage when the LoadListener hook fires, and a swipe clears the list and
 * reloads from page 0. Row taps go through FollowingItemAction, which opens details or unfollows.
 * The two pending calls are kept in fields so that a new fetch, a refresh or onStop can cancel
 * them.
 */
package com.syrevo.app.android.activities

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.library.extensions.gone
import com.library.extensions.VisibilityKt.gone
import com.library.extensions.visible
import com.library.extensions.VisibilityKt.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.FollowingAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.FollowingBinding
import com.syrevo.app.android.model.FollowingList
import com.syrevo.app.android.model.FollowingListData
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.CustomSwipeToRefresh
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import java.util.Locale
import java.util.WeakHashMap
import retrofit2.Call

class FollowingActivity : BaseActivity(), LoadListener {

    private var linearMgr: LinearLayoutManager? = null
    var adapter: FollowingAdapter? = null
    var isLoading = false
    var isLastPage = false
    private var pageStart = INITIAL_PAGE
    private var pageLimit = 20
    /**
     * Page index sent with each request; fetchFollowingList resets it to 0 and loadNextPage sends
     * it unchanged.
     */
    var currentPage = pageStart
    /**
     * The first-page and next-page calls are held separately so that each can be cancelled on its
     * own.
     */
    private var followingListCall: Call<FollowingList>? = null
    private var nextPageCall: Call<FollowingList>? = null
    var totalPages = 0
    var previousSize = 0
    var lastFetchSize = 0
    lateinit var binding: FollowingBinding
    /**
     * This same list instance is handed to FollowingAdapter, so every clear or remove here must be
     * followed by an adapter notify call.
     */
    var followingList = ArrayList<FollowingListData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent, and the binding below is assembled from its
        // children.
        val view: View = layoutInflater.inflate(R.layout.activity_following, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.appbar
        val appbarView: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            val appbar = CommonToolbarBinding.bind(appbarView)
            missingId = R.id.followers_swipe_pull
            val followersSwipePull = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.followers_swipe_pull) as CustomSwipeToRefresh?
            if (followersSwipePull != null) {
                missingId = R.id.following
                val following = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.following) as LottieAnimationView?
                if (following != null) {
                    // If following_rv is absent, missingId still holds R.id.following_rv, and the
                    // exception below names that resource.
                    missingId = R.id.following_rv
                    val followingRv = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.following_rv) as RecyclerView?
                    if (followingRv != null) {
                        missingId = R.id.following_tv
                        val followingTv = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.following_tv) as TextView?
                        if (followingTv != null) {
                            binding = FollowingBinding(followingTv, view as ConstraintLayout, followingRv, following, appbar, followersSwipePull)
                            // setContentView runs only after all five child views were found, so
                            // the binding fields used below are non-null.
                            setContentView(binding!!.root)
                            val mLocale = Locale(sharedPreferenceUtil?.getString("language_id", "en").toString())
                            dLocale = mLocale
                            setupToolbar(getString(R.string.following), binding!!.appbar)
                            binding!!.followersSwipePull.setOnRefreshListener {
                                reloadFollowing()
                            }
                            linearMgr = LinearLayoutManager(this)
                            adapter = FollowingAdapter(this, this, FollowingItemAction(this), followingList)
                            binding!!.followingRv.layoutManager = linearMgr
                            // Nested scrolling is turned off so that scrolling is handled by the
                            // RecyclerView's own scroll listener.
                            binding!!.followingRv.isNestedScrollingEnabled = false
                            binding!!.followingRv.adapter = adapter
                            // The pagination listener gets the layout manager so it can read
                            // scroll positions from it.
                            binding!!.followingRv.addOnScrollListener(FollowingPaginationListener(this, linearMgr))
                            // First load passes isRefresh false, so a progress dialog is shown.
                            fetchFollowingList(false)
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * pos indexes followingList directly, so it must be a current row index. The action "detail"
     * opens AstrologerDetailsActivity, and any other action unfollows, where userId!! throws if
     * the id is null.
     */
    class FollowingItemAction(val activity: FollowingActivity) : (Int, String) -> Unit {
        override operator fun invoke(pos: Int, action: String) {
            val userId = activity.followingList[pos].followingUserId
            if (action == "detail") {
                val intent = Intent(activity, AstrologerDetailsActivity::class.java)
                intent.putExtra("astrologerId", userId.toString())
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
            } else {
                activity.unfollowUser(pos, userId!!)
            }
        }
    }

    /**
     * Always restarts from page 0 and cancels both pending calls, so an earlier page request does
     * not keep running beside the new one. A refresh skips the dialog because the swipe spinner is
     * already showing.
     */
    fun fetchFollowingList(isRefresh: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            pageStart = 0
            previousSize = 0
            currentPage = 0

            if (!isRefresh) showProgressDialog()

            followingListCall?.cancel()
            nextPageCall?.cancel()

            // Arguments are token, user uuid, user id, page and a limit of 20, and the response
            // goes to FollowingListCallback.
            followingListCall = RetrofitClient.api.following_list(sharedPreferenceUtil?.getString("token", "").toString(), sharedPreferenceUtil?.getString("user_uuid_api", "").toString(), sharedPreferenceUtil?.getString("user_id", ""), currentPage, pageLimit)
            followingListCall?.enqueue(FollowingListCallback(this, isRefresh))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * Does not check the network; the loading footer is added before the request, and any earlier
     * next-page call is cancelled so only one is pending.
     */
    fun loadNextPage() {
        nextPageCall?.cancel()
        adapter!!.addLoadingFooter()
        nextPageCall = RetrofitClient.api.following_list(sharedPreferenceUtil?.getString("token", "").toString(), sharedPreferenceUtil?.getString("user_uuid_api", "").toString(), sharedPreferenceUtil?.getString("user_id", ""), currentPage, pageLimit)
        nextPageCall?.enqueue(FollowingNextPageCallback(this))
    }

    fun unfollowUser(pos: Int, userId: Int) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()
            // The request body carries both ids, and the action "unfollow" is passed as a separate
            // argument.
            val map = WeakHashMap<String, String?>()
            map["userId"] = sharedPreferenceUtil?.getString("user_id", "")
            map["followingUserId"] = userId.toString()

            // pos and userId are passed to the callback so the matching row can be found once the
            // response arrives.
            RetrofitClient.api.follow_unfollow(sharedPreferenceUtil?.getString("token", "").toString(), "unfollow", map).enqueue(FollowingUnfollowCallback(this, pos, userId))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * The list is cleared and the adapter notified before the fetch, so the old rows disappear at
     * once.
     */
    private fun reloadFollowing() {
        if (NetworkState.isNetworkAvailable(this)) {
            pageStart = INITIAL_PAGE

            followingList.clear()
            adapter?.notifyDataSetChanged()

            followingListCall?.cancel()
            nextPageCall?.cancel()

            fetchFollowingList(true)
        } else {
            // With no network, the spinner is stopped here because no request will run to end it.
            binding!!.followersSwipePull.isRefreshing = false
            AppDialogs.showNoInternetDialog(this)
        }
    }

    override fun onLoadRequested() {
        loadNextPage()
    }

    override fun onRestart() {
        super.onRestart()
        // Refetches only when nothing is loaded, which keeps existing rows after returning to this
        // screen.
        if (followingList.isEmpty()) fetchFollowingList(false)
    }

    override fun onStop() {
        followingListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    /**
     * The size check leaves an empty list untouched. With 5 rows and pos 1, row 1 is removed and
     * rows from 1 with a count of 4 are rebound so their positions update.
     */
    fun removeItem(pos: Int) {
        if (followingList.size > 0) {
            followingList.removeAt(pos)
            adapter?.notifyItemRemoved(pos)
            adapter?.notifyItemRangeChanged(pos, followingList.size)

            // Once the last row is gone, the list is hidden and the empty-state animation and text
            // are shown.
            if (followingList.size == 0) {
                gone(binding!!.followingRv)
                visible(binding!!.following)
                visible(binding!!.followingTv)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
