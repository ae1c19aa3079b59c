/*
 * Lists the user's orders of one type in pages of 20. onViewCreated builds the adapter over
 * ordersList, loads page 0 through fetchOrders and attaches ChatOrderListScrollListener with the
 * same layout manager. ordersCall picks the chat, call or video endpoint from orderType and sends
 * the stored token, user uuid and user id with currentPage and pageLimit, so first-page and
 * next-page requests are built the same way. The paging state (page, page count, loading and
 * last-page flags, fetched sizes) lives in private fields that the companion exposes. A 401 hands
 * the reload to the host activity's token refresh, and reviewPosition records the row whose review
 * result onReviewResult applies.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.adapter.PagedOrderHistoryAdapter
import com.syrevo.app.android.databinding.AllOrdersBinding
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.model.OrderHistoryModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tab 0 of the order history: all orders of the type given by the "orderType" argument, 20 per
 * page. Further pages come through ChatOrderListScrollListener and ChatOrderListPageCallback; the
 * review sheet marks a row rated through RatingUpdateLambda.
 */
class OrderHistoryFragment : BaseFragment(), LoadListener {

    private var adapter: PagedOrderHistoryAdapter? = null
    /**
     * Created in onViewCreated and handed to the scroll listener there; fetchNextPage needs the
     * adapter from the same step.
     */
    private var linearMgr: LinearLayoutManager? = null
    private var orderType: String? = null
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Pages are numbered from 0: the first request sends page 0, and the last page is pageCount -
     * 1.
     */
    private var pageStart = 0
    private var currentPage = pageStart
    private val pageLimit = 20
    private var totalPages = 0
    /**
     * Size of the newest page received; fetchOrders sets it from the first page.
     */
    private var lastFetchSize = 0
    /**
     * previousSize and topScrollPos are read and written only through the companion accessors.
     */
    private var previousSize = 0
    private var topScrollPos = 0
    /**
     * Never reassigned: fetchOrders clears and refills this same instance, the one passed to the
     * adapter and returned by getOrdersList.
     */
    private var ordersList = arrayListOf<OrderHistoryData>()
    /**
     * Written by the position callback given to the adapter; onReviewResult marks the row at this
     * index rated, so it must still point at that row when the result arrives.
     */
    var reviewPosition: Int = 0
    private var _binding: AllOrdersBinding? = null
    private var mContext: Context? = null
    private var orderListCall: Call<OrderHistoryModel>? = null
    private var nextPageListCall: Call<OrderHistoryModel>? = null

    fun getAdapter() = adapter

    fun getOrdersList() = ordersList

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderType = arguments?.getString("orderType")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AllOrdersBinding.inflate(inflater, container)
        return _binding!!.root
    }

    override fun onDestroyView() {
        // The binding is dropped with the view; updateEmptyState checks for null because a
        // response can arrive after this.
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        // Both requests end when the fragment stops, not only when its view is destroyed.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearMgr = LinearLayoutManager(mContext)
        _binding!!.rvOrdersHistory.layoutManager = linearMgr
        adapter = PagedOrderHistoryAdapter(
            requireContext(), this, ordersList, orderType.toString(),
            { order -> openReview(order) },
            AppUtils.getCurrencySymbol(requireContext()),
            { position -> reviewPosition = position }
        )
        _binding!!.rvOrdersHistory.adapter = adapter
        _binding!!.rvOrdersHistory.isNestedScrollingEnabled = false
        fetchOrders(false)
        _binding!!.rvOrdersHistory.addOnScrollListener(ChatOrderListScrollListener(this, linearMgr!!))
    }

    /** The rate button: the review sheet of this order; a sent review marks the row rated. */
    private fun openReview(order: OrderHistoryData) {
        // The host must be a BaseActivity; the cast throws for any other host.
        val activity = mContext as BaseActivity
        AppDialogs.showChatReviewSheet(
            activity, orderType, activity.getGiftList(), order.astrologerName, order.astrologerImage,
            order.orderId, order.astrologerId.toString(), order.deductionType == "FREE",
            RatingUpdateLambda(this, order)
        )
    }

    private fun ordersCall(): Call<OrderHistoryModel> {
        val token = sharedPreferenceUtil.getString("token", "")
        val userUuid = sharedPreferenceUtil.getString("user_uuid_api", "")
        val userId = sharedPreferenceUtil.getString("user_id", "")
        // Any orderType other than "chat" or "call", null included, uses the video endpoint. The
        // call endpoint takes the user id before the "all" filter, the other two after it.
        return when (orderType) {
            "chat" -> RetrofitClient.createApi().chatOrdersNew(token, userUuid, "all", userId, currentPage, pageLimit)
            "call" -> RetrofitClient.createApi().callOrdersNew(token, userUuid, userId, "all", currentPage, pageLimit)
            else -> RetrofitClient.createApi().videoOrderNew(token, userUuid, "all", userId, currentPage, pageLimit)
        }
    }

    /** Loads the first page, replacing the list. */
    fun fetchOrders(isFromSwipeRefresh: Boolean) {
        // Without a connection, only the no-internet dialog is shown and no request is made.
        if (NetworkState.isNetworkAvailable(mContext)) {
            currentPage = pageStart
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // Clears the loading flag that belonged to the cancelled next-page request.
            mIsLoading = false
            orderListCall = ordersCall()
            orderListCall?.enqueue(object : Callback<OrderHistoryModel> {
                override fun onResponse(call: Call<OrderHistoryModel>, response: Response<OrderHistoryModel>) {
                    // A 401 is handled even when the fragment is no longer added: the host
                    // activity refreshes the token and gets a retry action carrying this fragment
                    // and the swipe flag, which is the only use of isFromSwipeRefresh here.
                    if (response.code() == 401) {
                        (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing", OrderHistoryRetryAction(this@OrderHistoryFragment, isFromSwipeRefresh))
                    } else if (isAdded) {
                        val body = response.body()
                        // All four conditions must hold; a successful answer with no rows shows
                        // the empty state.
                        if (response.code() == 200 && body != null && body.success && body.data.isNotEmpty()) {
                            totalPages = body.pageCount
                            ordersList.clear()
                            ordersList.addAll(body.data)
                            lastFetchSize = body.data.size
                            adapter?.notifyDataSetChanged()
                            // Example: pageCount 3 after page 0 leaves more pages to load, while
                            // pageCount 1 marks the list complete at once.
                            mIsLastPage = currentPage == totalPages - 1
                            updateEmptyState(true)
                        } else {
                            updateEmptyState(false)
                        }
                    }
                    (mContext as? OrderHistoryActivity)?.hideRefreshing()
                }

                override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                    if (isAdded) {
                        (mContext as? OrderHistoryActivity)?.hideRefreshing()
                        // The isCanceled check keeps the onStop cancellation silent; other
                        // failures show a toast with the message from resolveErrorMessage.
                        if (!call.isCanceled) showToast(resolveErrorMessage(t))
                    }
                }
            })
        } else {
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    fun resetPageStart() {
        // pageStart is the page fetchOrders restarts from; this puts it back to 0.
        pageStart = 0
    }

    /** Loads the page currentPage points at and appends it (ChatOrderListPageCallback). */
    fun fetchNextPage() {
        // The loading footer row is added before the request starts.
        adapter!!.addLoadingFooter()
        nextPageListCall = ordersCall()
        nextPageListCall?.enqueue(ChatOrderListPageCallback(this))
    }

    override fun onLoadRequested() {
        fetchNextPage()
    }

    private fun resolveErrorMessage(t: Throwable): String {
        var msg = resources.getString(R.string.error_msg_unknown)
        // No connection takes precedence over a timeout: a timeout while offline reads as no
        // internet, and any other error reads as unknown.
        if (!NetworkState.isNetworkAvailable(mContext)) {
            msg = resources.getString(R.string.no_internet_connection)
        } else if (t is TimeoutException || t is SocketTimeoutException) {
            msg = resources.getString(R.string.time_out_exception_occurred)
        }
        return msg
    }

    private fun updateEmptyState(hasOrders: Boolean) {
        // Returns without effect once onDestroyView has cleared the binding.
        val binding = _binding ?: return
        if (hasOrders) {
            binding.rvOrdersHistory.visible()
            binding.lavNoOrders.gone()
            binding.tvNoOrders.gone()
        } else {
            binding.rvOrdersHistory.gone()
            binding.lavNoOrders.visible()
            binding.tvNoOrders.visible()
            // The empty text and animation follow the same type choice as ordersCall, with video
            // as the fallback.
            when (orderType) {
                "chat" -> {
                    binding.tvNoOrders.text = getString(R.string.no_chat_order)
                    binding.lavNoOrders.setAnimation(R.raw.lottie_no_chat_order)
                }
                "call" -> {
                    binding.tvNoOrders.text = getString(R.string.no_call_order)
                    binding.lavNoOrders.setAnimation(R.raw.lottie_no_call_order)
                }
                else -> {
                    binding.tvNoOrders.text = getString(R.string.no_video_orders)
                    binding.lavNoOrders.setAnimation(R.raw.lottie_no_live)
                }
            }
        }
    }

    // Accessors in the form the Java paging helpers call them.
    companion object {
        @JvmStatic fun getErrorMessage(f: OrderHistoryFragment, t: Throwable) = f.resolveErrorMessage(t)
        @JvmStatic fun getHostContext(f: OrderHistoryFragment) = f.mContext
        @JvmStatic fun getPreviousSize(f: OrderHistoryFragment) = f.previousSize
        @JvmStatic fun setPreviousSize(f: OrderHistoryFragment, v: Int) { f.previousSize = v }
        @JvmStatic fun isLoading(f: OrderHistoryFragment) = f.mIsLoading
        @JvmStatic fun setLoading(f: OrderHistoryFragment, v: Boolean) { f.mIsLoading = v }
        @JvmStatic fun isLastPage(f: OrderHistoryFragment) = f.mIsLastPage
        @JvmStatic fun setLastPage(f: OrderHistoryFragment, v: Boolean) { f.mIsLastPage = v }
        @JvmStatic fun getLastFetchSize(f: OrderHistoryFragment) = f.lastFetchSize
        @JvmStatic fun setLastFetchSize(f: OrderHistoryFragment, v: Int) { f.lastFetchSize = v }
        @JvmStatic fun getCurrentPage(f: OrderHistoryFragment) = f.currentPage
        @JvmStatic fun setCurrentPage(f: OrderHistoryFragment, v: Int) { f.currentPage = v }
        /**
         * No setter: only fetchOrders writes totalPages, from the first page's pageCount.
         */
        @JvmStatic fun getTotalPages(f: OrderHistoryFragment) = f.totalPages
        @JvmStatic fun getTopScrollPos(f: OrderHistoryFragment) = f.topScrollPos
        @JvmStatic fun setTopScrollPos(f: OrderHistoryFragment, v: Int) { f.topScrollPos = v }

        /** A review screen's result (MultiCallbackDispatcher case 13): marks the row rated. */
        @JvmStatic fun onReviewResult(f: OrderHistoryFragment, result: ActivityResult) {
            // Only an OK result whose intent carries review=true changes anything; the row at
            // reviewPosition is then marked and redrawn.
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data?.getBooleanExtra("review", false) == true) {
                f.ordersList[f.reviewPosition].rated = true
                f.adapter?.notifyItemChanged(f.reviewPosition)
            }
        }
    }
}
