/*
 * Shows a paged list of completed orders of one type: "chat", "call", or anything else (including
 * a missing argument) treated as video. onViewCreated builds the adapter over ordersList and calls
 * loadOrders, which resets to pageStart and enqueues a first-page request handled by
 * CompletedOrderHistoryLoadCallback. The scroll listener and onLoadRequested reach fetchOrders,
 * which adds a loading footer and enqueues the page at currentPage, handled by
 * CompletedOrderHistoryNextPageCallback. Paging state stays in the fragment and is exposed to
 * those callbacks through the companion accessors. onStop cancels both requests, and onStart
 * retries a next page that was cancelled mid-load.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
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
import java.util.ArrayList
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.Call

class CompletedOrderHistoryFragment : BaseFragment(), LoadListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!, so
     * it is only usable between those two calls.
     */
    private var _binding: AllOrdersBinding? = null
    private var rvOrderHistory: RecyclerView? = null
    private var lavNoData: LottieAnimationView? = null
    private var tvNoData: TextView? = null
    private var linearMgr: LinearLayoutManager? = null
    /**
     * Built in onViewCreated, so it is null before the view exists; the setter is private so only
     * this fragment replaces it.
     */
    var adapter: PagedOrderHistoryAdapter? = null
        private set
    private var orderType: String? = null
    /**
     * The first-page request and the next-page request are held apart so that loadOrders can
     * cancel a pending next page without touching the refresh, and onStart can check whether the
     * next page was cancelled.
     */
    private var orderListCall: Call<OrderHistoryModel>? = null
    private var nextPageListCall: Call<OrderHistoryModel>? = null
    /**
     * Not read in this class itself; these three values are only read and written through the
     * companion accessors.
     */
    private var totalPages = 0
    private var previousSize = 0
    private var lastFetchSize = 0
    private var pageStart = 0
    /**
     * Sent as the page size on every request; currentPage starts at pageStart (0) and loadOrders
     * puts it back there.
     */
    private var pageLimit = 20
    private var currentPage = pageStart
    /**
     * Shared by reference with the adapter, so changes made here, or by the callbacks through
     * getOrdersList, must be followed by an adapter notify.
     */
    private val ordersList = ArrayList<OrderHistoryData>()
    private var mIsLoading = false
    private var mIsLastPage = false
    private var mContext: Context? = null
    private var topScrollPos = 0
    /**
     * Index into ordersList that handleReviewResult marks as rated; it must still be in range when
     * the result arrives, or ordersList[reviewPosition] throws.
     */
    var reviewPosition = 0

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it is started, as the Activity Result API requires.
     */
    private val reviewResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleReviewResult(result)
        }

    private fun handleReviewResult(result: ActivityResult) {
        // Only RESULT_OK with an intent counts; a missing "review" extra reads as false and leaves
        // the row unchanged.
        if (result.data != null && result.resultCode == Activity.RESULT_OK) {
            val hasReviewed = result.data?.getBooleanExtra("review", false) == true
            if (hasReviewed) {
                // The item is changed in place and only its row is redrawn, so no reload is
                // needed.
                ordersList[reviewPosition].rated = true
                adapter?.notifyItemChanged(reviewPosition)
            }
        }
    }

    /**
     * Connectivity is checked first, so a SocketTimeoutException raised while offline reports
     * no_internet_connection rather than the timeout message.
     */
    private fun getErrorMessage(e: Throwable): String =
        if (!NetworkState.isNetworkAvailable(mContext)) resources.getString(R.string.no_internet_connection)
        else if (e is TimeoutException || e is SocketTimeoutException) resources.getString(R.string.time_out_exception_occurred)
        else resources.getString(R.string.error_msg_unknown)

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding and the view fields are dropped to
        // avoid holding a destroyed view hierarchy.
        _binding = null
        // The adapter is detached from the old RecyclerView but kept in the field, so ordersList
        // and the adapter carry over into a recreated view.
        rvOrderHistory?.adapter = null
        rvOrderHistory = null
        lavNoData = null
        tvNoData = null
        linearMgr = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "orderType" argument the type stays null and every later branch falls to the
        // video case.
        arguments?.let { bundle -> orderType = bundle.getString("orderType") }
    }

    /**
     * The host activity must be a BaseActivity, because the cast here throws otherwise.
     * RatedItemNotifier receives both this fragment and the order, so the sheet can report back
     * about that item.
     */
    fun openOrderDetail(data: OrderHistoryData) {
        val type = orderType
        val gifts = (context as BaseActivity).getGiftList()
        val name = data.astrologerName
        val img = data.astrologerImage
        val orderId = data.orderId
        val astroId = data.astrologerId.toString()
        val notifier = RatedItemNotifier(this@CompletedOrderHistoryFragment, data)
        AppDialogs.showChatReviewSheet(mContext, type, gifts, name, img, orderId, astroId, false, notifier)
    }

    /**
     * With visibleData false the list is hidden and the message and animation are chosen by
     * orderType; a null or unknown type gets the video texts.
     */
    private fun updateEmptyState(visibleData: Boolean) {
        if (visibleData) {
            rvOrderHistory?.visible()
            lavNoData?.gone()
            tvNoData?.gone()
        } else {
            rvOrderHistory?.gone()
            lavNoData?.visible()
            tvNoData?.visible()
            when {
                orderType == "chat" -> {
                    tvNoData?.text = getString(R.string.no_chat_order)
                    lavNoData?.setAnimation(R.raw.lottie_no_chat_order)
                }

                orderType == "call" -> {
                    tvNoData?.text = getString(R.string.no_call_order)
                    lavNoData?.setAnimation(R.raw.lottie_no_call_order)
                }

                else -> {
                    tvNoData?.text = getString(R.string.no_video_orders)
                    lavNoData?.setAnimation(R.raw.lottie_no_live)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AllOrdersBinding.inflate(inflater, container)
        return _binding!!.root
    }

    /**
     * The footer is added before the request, so a loading row shows while it is pending. The
     * request uses currentPage as it stands, so the caller must already have advanced it. Missing
     * preferences become empty strings; callOrdersNew takes userId before the status string,
     * unlike the other two endpoints.
     */
    fun fetchOrders() {
        adapter?.addLoadingFooter()
        val apiInterface = RetrofitClient.createApi()
        val token = sharedPreferenceUtil?.getString("token", "").toString()
        val userUUID = sharedPreferenceUtil?.getString("user_uuid_api", "").toString()
        val userId = sharedPreferenceUtil?.getString("user_id", "").toString()
        if (orderType == "chat") {
            nextPageListCall =
                apiInterface.chatOrdersNew(token.toString(), userUUID, "completed", userId, currentPage, pageLimit)
        } else if (orderType == "call") {
            nextPageListCall =
                apiInterface.callOrdersNew(token.toString(), userUUID, userId, "completed", currentPage, pageLimit)
        } else {
            nextPageListCall =
                apiInterface.videoOrderNew(token.toString(), userUUID, "completed", userId, currentPage, pageLimit)
        }
        nextPageListCall?.enqueue(CompletedOrderHistoryNextPageCallback(this@CompletedOrderHistoryFragment))
    }

    /**
     * Without a network only the dialog is shown, and the list and paging state stay as they were.
     * swipe is passed on so the callback knows which loading indicator to stop.
     */
    fun loadOrders(swipe: Boolean) {
        if (NetworkState.isNetworkAvailable(mContext)) {
            currentPage = pageStart
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // Clearing the flag after the cancel stops onStart from treating the cancelled next
            // page as one to retry.
            mIsLoading = false
            val apiInterface = RetrofitClient.createApi()
            val token = sharedPreferenceUtil?.getString("token", "").toString()
            val userUUID = sharedPreferenceUtil?.getString("user_uuid_api", "").toString()
            val userId = sharedPreferenceUtil?.getString("user_id", "").toString()
            if (orderType == "chat") {
                orderListCall =
                    apiInterface.chatOrdersNew(token.toString(), userUUID, "completed", userId, currentPage, pageLimit)
            } else if (orderType == "call") {
                orderListCall =
                    apiInterface.callOrdersNew(token.toString(), userUUID, userId, "completed", currentPage, pageLimit)
            } else {
                orderListCall =
                    apiInterface.videoOrderNew(token.toString(), userUUID, "completed", userId, currentPage, pageLimit)
            }

            orderListCall?.enqueue(CompletedOrderHistoryLoadCallback(this@CompletedOrderHistoryFragment, swipe))
        } else {
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    /**
     * Zero is the only value pageStart takes in this class; the change only takes effect at the
     * next loadOrders.
     */
    fun resetPageStart() {
        pageStart = 0
    }

    override fun onLoadRequested() = fetchOrders()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvOrderHistory = _binding!!.rvOrdersHistory
        lavNoData = _binding!!.lavNoOrders
        tvNoData = _binding!!.tvNoOrders
        val currencySymbol = AppUtils.getCurrencySymbol(requireContext())
        linearMgr = LinearLayoutManager(mContext)
        rvOrderHistory?.layoutManager = linearMgr
        adapter =
            PagedOrderHistoryAdapter(requireContext(), this@CompletedOrderHistoryFragment, ordersList, orderType.toString(), OrderClickHandler(this@CompletedOrderHistoryFragment), currencySymbol, CompletedOrderReviewPositionAction(this@CompletedOrderHistoryFragment))
        rvOrderHistory?.adapter = adapter
        // With nested scrolling off, the list does not pass its scrolling to a scrolling parent.
        rvOrderHistory?.isNestedScrollingEnabled = false
        // The first load is started before the scroll listener is added, so the listener does not
        // ask for a next page before any data has arrived.
        loadOrders(false)
        rvOrderHistory?.addOnScrollListener(
            CompletedOrderHistoryScrollListener(
                this@CompletedOrderHistoryFragment,
                linearMgr
            )
        )
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // Example: onStop cancels a next page while mIsLoading is true; on return both checks
        // pass, so the old footer is removed first and fetchOrders adds one again, leaving exactly
        // one, and requests the same currentPage.
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            fetchOrders()
        }
    }

    override fun onStop() {
        // A cancelled first-page request is not retried by onStart; only the next page is.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    // Accessors in the form the Java callbacks call them.
    companion object {
        @JvmStatic fun getMContext(f: CompletedOrderHistoryFragment) = f.mContext
        @JvmStatic fun getCurrentPage(f: CompletedOrderHistoryFragment) = f.currentPage
        @JvmStatic fun setCurrentPage(f: CompletedOrderHistoryFragment, v: Int) { f.currentPage = v }
        @JvmStatic fun getOrdersList(f: CompletedOrderHistoryFragment) = f.ordersList
        @JvmStatic fun getTotalPages(f: CompletedOrderHistoryFragment) = f.totalPages
        /**
         * A null page count from the server is stored as 0.
         */
        @JvmStatic fun setTotalPages(f: CompletedOrderHistoryFragment, v: Int?) { f.totalPages = v ?: 0 }
        @JvmStatic fun getLastFetchSize(f: CompletedOrderHistoryFragment) = f.lastFetchSize
        @JvmStatic fun setLastFetchSize(f: CompletedOrderHistoryFragment, v: Int) { f.lastFetchSize = v }
        @JvmStatic fun getPreviousSize(f: CompletedOrderHistoryFragment) = f.previousSize
        @JvmStatic fun setPreviousSize(f: CompletedOrderHistoryFragment, v: Int) { f.previousSize = v }
        @JvmStatic fun getIsLoading(f: CompletedOrderHistoryFragment) = f.mIsLoading
        @JvmStatic fun setIsLoading(f: CompletedOrderHistoryFragment, v: Boolean) { f.mIsLoading = v }
        @JvmStatic fun getIsLastPage(f: CompletedOrderHistoryFragment) = f.mIsLastPage
        @JvmStatic fun setIsLastPage(f: CompletedOrderHistoryFragment, v: Boolean) { f.mIsLastPage = v }
        @JvmStatic fun getTopScrollPos(f: CompletedOrderHistoryFragment) = f.topScrollPos
        @JvmStatic fun setTopScrollPos(f: CompletedOrderHistoryFragment, v: Int) { f.topScrollPos = v }
        @JvmStatic fun getErrorMessage(f: CompletedOrderHistoryFragment, t: Throwable) = f.getErrorMessage(t)
        @JvmStatic fun updateEmptyState(f: CompletedOrderHistoryFragment, visibleData: Boolean) = f.updateEmptyState(visibleData)
        @JvmStatic fun handleReviewResult(f: CompletedOrderHistoryFragment, result: ActivityResult) = f.handleReviewResult(result)
    }
}
