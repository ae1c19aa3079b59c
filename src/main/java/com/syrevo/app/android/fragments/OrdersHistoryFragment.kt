/*
 * Lists a user's "missed" orders of one kind, with "chat", "call" or any other value (video) taken
 * from the "orderType" argument, in a paged RecyclerView. fetchOrders loads the first page through
 * OrderHistoryLoadCallback, and loadNextPage, reached through onLoadRequested, adds a loading
 * footer and fetches further pages through OrderHistoryNextPageCallback. These callbacks read and
 * change the paging state (current page, total pages, sizes, loading and last-page flags) only
 * through the companion accessors. Both in-flight calls are kept so onStop can cancel them, and
 * onStart re-requests a next page that was cancelled. A review screen launched for one row reports
 * back through reviewResultLauncher, which marks that order as rated.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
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

class OrdersHistoryFragment : BaseFragment(), LoadListener {

    /**
     * Created in onViewCreated; it is null until then, so loadNextPage's adapter!! fails if it
     * runs earlier.
     */
    private var adapter: PagedOrderHistoryAdapter? = null

    private var linearMgr: LinearLayoutManager? = null

    private var topScrollPos = 0

    /**
     * Stays null when no arguments are given, and null takes the video branch everywhere.
     */
    private var orderType: String? = null
    /**
     * Together with a cancelled nextPageListCall, this tells onStart that a next-page load was
     * interrupted.
     */
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * currentPage is set from pageStart at construction and on every fetchOrders, so a change made
     * by resetPageStart takes effect only on the next fetchOrders.
     */
    private var pageStart = 0
    private var currentPage = pageStart
    /**
     * Each request asks for 20 orders.
     */
    private val pageLimit = 20
    private var totalPages = 0
    private var lastFetchSize = 0
    private var previousSize = 0

    /**
     * Handed to the adapter and exposed through getOrdersList; onReviewResult indexes into it by
     * reviewPosition.
     */
    private var ordersList = arrayListOf<OrderHistoryData>()

    // Position of the order whose review result is awaited
    private var reviewPosition: Int = 0

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * NullPointerException outside that span.
     */
    private var _binding: AllOrdersBinding? = null

    /**
     * Set in onAttach and used for the network checks and the no-internet dialog.
     */
    private var mContext: Context? = null

    // call holders for cancellation
    private var orderListCall: Call<OrderHistoryModel>? = null
    /**
     * Kept apart from orderListCall so a first-page reload can cancel a pending next page without
     * touching its own call.
     */
    private var nextPageListCall: Call<OrderHistoryModel>? = null

    private val binding
        get() = _binding!!

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val reviewResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onReviewResult(result) }

    /**
     * Only RESULT_OK with the boolean extra "review" set to true changes anything. The order at
     * reviewPosition is then marked rated and only that row is redrawn. reviewPosition must still
     * index into ordersList.
     */
    private fun onReviewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data: Intent? ->
                if (data?.getBooleanExtra("review", false) == true) {

                    ordersList[reviewPosition].rated = true

                    adapter?.notifyItemChanged(reviewPosition)

                }
            }
        }
    }

    // Helper to resolve a user-friendly error message for a Throwable
    private fun resolveErrorMessage(t: Throwable): String? {
        // The no-network check wins over the timeout check, so a timeout while offline shows the
        // no-internet text. Any other error keeps the unknown-error text.
        var msg = resources.getString(R.string.error_msg_unknown)
        if (!NetworkState.isNetworkAvailable(mContext)) {
            msg = resources.getString(R.string.no_internet_connection)
        } else if (t is TimeoutException || t is SocketTimeoutException) {
            msg = resources.getString(R.string.time_out_exception_occurred)
        }
        return msg
    }

    // Helper to toggle UI between recycler and no-orders animation + text
    private fun updateEmptyState(hasOrders: Boolean) {
        if (hasOrders) {
            binding.rvOrdersHistory.visible()
            binding.lavNoOrders.gone()
            binding.tvNoOrders.gone()
        } else {
            binding.rvOrdersHistory.gone()
            binding.lavNoOrders.visible()
            binding.tvNoOrders.visible()
            // The empty text and Lottie animation follow the order type, and null or any unknown
            // type gets the video texts.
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

    // Loads the first page of missed orders for the current order type
    fun fetchOrders(reset: Boolean) {
        // Without a network, only the dialog is shown, and the page counter and list are left
        // unchanged.
        if (NetworkState.isNetworkAvailable(mContext)) {
            currentPage = pageStart
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // Cleared because the cancelled next page will not finish. Otherwise onStart would
            // find it cancelled and request it again.
            mIsLoading = false
            // The call API takes user_id before "missed", while the chat and video APIs take
            // "missed" before user_id.
            when (orderType) {
                "chat" -> {
                    orderListCall = RetrofitClient.createApi().chatOrdersNew(
                        sharedPreferenceUtil.getString("token", "").toString(),
                        sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                        "missed",
                        sharedPreferenceUtil.getString("user_id", "").toString(),
                        currentPage,
                        pageLimit
                    )
                }
                "call" -> {
                    orderListCall = RetrofitClient.createApi().callOrdersNew(
                        sharedPreferenceUtil.getString("token", "").toString(),
                        sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                        sharedPreferenceUtil.getString("user_id", "").toString(),
                        "missed",
                        currentPage,
                        pageLimit
                    )
                }
                else -> {
                    orderListCall = RetrofitClient.createApi().videoOrderNew(
                        sharedPreferenceUtil.getString("token", "").toString(),
                        sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                        "missed",
                        sharedPreferenceUtil.getString("user_id", "").toString(),
                        currentPage,
                        pageLimit
                    )
                }
            }
            // The reset flag is passed on to the load callback, which applies the first page's
            // result.
            orderListCall?.enqueue(OrderHistoryLoadCallback(this, reset))
        } else {
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    /**
     * Only changes the value that the next fetchOrders starts from.
     */
    fun resetPageStart() {
        pageStart = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderType = it.getString("orderType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AllOrdersBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // True only when a next page was loading and its call was cancelled, as onStop does. The
        // old footer is removed first because loadNextPage adds a new one.
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Cancel any active order list calls to prevent callbacks after fragment stops
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency symbol is looked up once per view and passed to the adapter.
        val currencySymbol = AppUtils.getCurrencySymbol(requireContext())
        this.linearMgr = LinearLayoutManager(mContext)
        binding.rvOrdersHistory.layoutManager = linearMgr
        adapter = PagedOrderHistoryAdapter(requireContext(),
            this,
            ordersList,
            orderType.toString(),
            OrderHistoryCallback(
                this
            ),
            currencySymbol,
            ItemSelectedCallback(
                this
            )
        )
        binding.rvOrdersHistory.adapter = adapter
        // Nested scrolling is turned off on the list.
        binding.rvOrdersHistory.isNestedScrollingEnabled = false
        // Each new view loads the first page again with reset set to false.
        fetchOrders(false)

        // The scroll listener gets the fragment and the same layout manager used by the list.
        binding.rvOrdersHistory.addOnScrollListener(
            OrderHistoryScrollListener(
                this,
                linearMgr
            )
        )
    }

    fun getAdapter() = adapter

    // Invoked when the next page should be loaded
    override fun onLoadRequested() {
        loadNextPage()
    }

    /**
     * Requests whatever currentPage holds and does not advance it itself. The footer is added
     * before the request so it shows while the page loads.
     */
    fun loadNextPage() {
        adapter!!.addLoadingFooter()

        when (orderType) {
            "chat" -> {
                nextPageListCall = RetrofitClient.createApi().chatOrdersNew(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    "missed",
                    sharedPreferenceUtil.getString("user_id", "").toString(),
                    currentPage,
                    pageLimit
                )
            }
            "call" -> {
                nextPageListCall = RetrofitClient.createApi().callOrdersNew(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    sharedPreferenceUtil.getString("user_id", "").toString(),
                    "missed",
                    currentPage,
                    pageLimit
                )
            }
            else -> {
                nextPageListCall = RetrofitClient.createApi().videoOrderNew(
                    sharedPreferenceUtil.getString("token", "").toString(),
                    sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                    "missed",
                    sharedPreferenceUtil.getString("user_id", "").toString(),
                    currentPage,
                    pageLimit
                )
            }
        }
        // Replaces the stored call, so onStart and fetchOrders only ever see the latest next-page
        // request.
        nextPageListCall?.enqueue(OrderHistoryNextPageCallback(this))
    }



    /**
     * Must be set to the tapped row before the review screen returns, because onReviewResult marks
     * that row as rated.
     */
    fun setReviewPosition(position: Int) {
        reviewPosition = position
    }

    // Accessors in the form the Java callbacks call them.
    companion object {
        @JvmStatic fun getContext(f: OrdersHistoryFragment) = f.mContext
        @JvmStatic fun getCurrentPage(f: OrdersHistoryFragment) = f.currentPage
        @JvmStatic fun setCurrentPage(f: OrdersHistoryFragment, v: Int) { f.currentPage = v }
        @JvmStatic fun getOrdersList(f: OrdersHistoryFragment) = f.ordersList
        @JvmStatic fun getTotalPages(f: OrdersHistoryFragment) = f.totalPages
        /**
         * A missing total page count is stored as 0.
         */
        @JvmStatic fun setTotalPages(f: OrdersHistoryFragment, v: Int?) { f.totalPages = v ?: 0 }
        @JvmStatic fun getLastFetchSize(f: OrdersHistoryFragment) = f.lastFetchSize
        @JvmStatic fun setLastFetchSize(f: OrdersHistoryFragment, v: Int) { f.lastFetchSize = v }
        @JvmStatic fun getPreviousSize(f: OrdersHistoryFragment) = f.previousSize
        @JvmStatic fun setPreviousSize(f: OrdersHistoryFragment, v: Int) { f.previousSize = v }
        @JvmStatic fun isLoading(f: OrdersHistoryFragment) = f.mIsLoading
        @JvmStatic fun setLoading(f: OrdersHistoryFragment, v: Boolean) { f.mIsLoading = v }
        @JvmStatic fun isLastPage(f: OrdersHistoryFragment) = f.mIsLastPage
        @JvmStatic fun setLastPage(f: OrdersHistoryFragment, v: Boolean) { f.mIsLastPage = v }
        @JvmStatic fun getTopScrollPos(f: OrdersHistoryFragment) = f.topScrollPos
        @JvmStatic fun setTopScrollPos(f: OrdersHistoryFragment, v: Int) { f.topScrollPos = v }
        /**
         * These forward to private members so the callbacks can use the shared error message,
         * empty-state and review handling.
         */
        @JvmStatic fun getErrorMessage(f: OrdersHistoryFragment, t: Throwable) = f.resolveErrorMessage(t)
        @JvmStatic fun updateEmptyState(f: OrdersHistoryFragment, hasOrders: Boolean) = f.updateEmptyState(hasOrders)
        @JvmStatic fun onReviewResult(f: OrdersHistoryFragment, result: ActivityResult) = f.onReviewResult(result)
    }
}
