/*
 * Shows a paged list of in-progress orders for one order type and keeps it in step with the
 * network and the review screen. fetchOrders resets paging, cancels any next-page request and
 * enqueues the first-page call. The scroll listener calls fetchNextPage through onLoadRequested
 * when the bottom of the list is reached. The paging state (loading and last-page flags, sizes and
 * page counters) lives in private fields that the load callbacks read and write through the
 * companion accessors. onStop cancels both calls, onStart restarts a cancelled next-page load, and
 * a review result marks the row saved in reviewPosition as rated.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.ReviewActivity
import com.syrevo.app.android.adapter.PagedOrderHistoryAdapter
import com.syrevo.app.android.databinding.OrdersHistoryBinding
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.model.OrderHistoryModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.RetrofitInterface
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.Call

/**
 * onLoadRequested, from LoadListener, is also what the scroll listener calls to load the next
 * page.
 */
class OrdersInProgressFragment : BaseFragment(), LoadListener {
    /**
     * True while a page load is pending or a loading footer is shown; it blocks new page loads
     * from the scroll listener and tells onStart whether a stopped next-page load needs
     * restarting.
     */
    private var mIsLoading = false
    /**
     * Once this is set through the companion, the scroll listener stops asking for pages.
     */
    private var mIsLastPage = false
    private var rvOrderHistory: RecyclerView? = null
    private var linearMgr: LinearLayoutManager? = null
    private var adapter: PagedOrderHistoryAdapter? = null
    /**
     * List size at the last bottom-of-list load request; reaching the bottom again at this same
     * size does not start another request.
     */
    private var previousSize = 0
    /**
     * Set only through the companion; the scroll listener compares it against the visible range.
     */
    private var lastFetchSize = 0
    /**
     * First visible position as recorded by the scroll listener's first branch or the companion
     * setter.
     */
    private var topScrollPos = 0
    private var pageStart: Int = 0// Initial page index
    /**
     * fetchOrders resets currentPage to pageStart, and fetchNextPage sends currentPage unchanged.
     */
    private var currentPage: Int = pageStart
    private var totalPages:Int = 0
    /**
     * Page size sent with both requests.
     */
    private var pageLimit = 20
    /**
     * Both calls are kept so onStop can cancel them and onStart can test whether the next-page
     * call was cancelled.
     */
    private var orderListCall: Call<OrderHistoryModel>? =null
    private var nextPageListCall: Call<OrderHistoryModel>? =null
    private lateinit var lavNoData: LottieAnimationView
    private lateinit var tvNoData: TextView
    private var orderType: String? = null
    private var mContext: Context? = null
    /**
     * The same list object is handed to the adapter; deleteOrder and onReviewResult change it in
     * place and then notify the adapter.
     */
    private var ordersList = ArrayList<OrderHistoryData>()
    /**
     * Set just before the review screen opens and read when its result comes back, so the result
     * applies to the row that launched it.
     */
    private var reviewPosition: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: OrdersHistoryBinding? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private var reviewResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        onReviewResult(result)
    }

    private fun onReviewResult(result: ActivityResult?) {

        // Only an OK result that carries data counts, and the row is marked rated only when the
        // "review" extra is true; a missing extra defaults to false.
        if (result?.data != null && result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result?.data
            if (data?.getBooleanExtra("review", false) == true) {
                ordersList[reviewPosition].rated = true
                adapter?.notifyItemChanged(reviewPosition)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderType stays null when there are no arguments or no "orderType" key.
        arguments?.let {
            orderType = it.getString("orderType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val itemView = inflater.inflate(R.layout.fragment_in_progress_orders, container, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.lav_no_orders
        // missingId is moved on before each lookup, so when a lookup fails it names the view that
        // was not found; for example, if rv_orders_history is absent, the message names that ID.
        val lavNoOrders = androidx.viewbinding.ViewBindings.findChildViewById<LottieAnimationView>(itemView, R.id.lav_no_orders)
        if (lavNoOrders != null) {
            missingId = R.id.rv_orders_history
            val rvOrdersHistory = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.rv_orders_history)
            if (rvOrdersHistory != null) {
                missingId = R.id.tv_no_orders
                val tvNoOrders = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_no_orders)
                if (tvNoOrders != null) {
                    // The root is cast to RelativeLayout, so the layout's root must be of that
                    // type; the binding is kept for onViewCreated and its root is returned.
                    return OrdersHistoryBinding(itemView as RelativeLayout, lavNoOrders, rvOrdersHistory, tvNoOrders)
                        .also { binding = it }.root
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the references to views that no longer belong to this fragment.
        binding = null
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // Only a cancelled next-page call is restarted; a first-page call cancelled by onStop is
        // not retried here. The old footer is removed first because fetchNextPage adds a new one.
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            fetchNextPage()
        }
    }

    override fun onStop() {
        // Both pending calls are cancelled when the fragment stops; onStart then uses
        // nextPageListCall's cancelled state to decide whether to resume.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init
        (binding as OrdersHistoryBinding).let {
            rvOrderHistory = it.rvOrdersHistory
            lavNoData = it.lavNoOrders
            tvNoData = it.tvNoOrders
        }
        val currency = AppUtils.getCurrencySymbol(requireContext())
        //adapter
        linearMgr = LinearLayoutManager(mContext)
        rvOrderHistory?.layoutManager = linearMgr
        adapter =
            PagedOrderHistoryAdapter(
                requireContext(),
                this,
                ordersList,
                orderType.toString(),
                { order -> deleteOrder(ordersList.indexOf(order), order.orderId.toString()) },
                currency,
                ::onOpenRateAndReviewDialog
            )
        rvOrderHistory?.adapter = adapter
        rvOrderHistory?.isNestedScrollingEnabled = false
        // Requests the first page as soon as the view exists; the scroll listener is added
        // afterwards.
        fetchOrders(
            false
      )// false for not using swipe refresh on loading orders
        //Add scroll listener with next page load support
        rvOrderHistory?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked.
                if (dy > 0) {
                    val visibleItemCount = linearMgr!!.childCount
                    val totalItemCount = linearMgr!!.itemCount
                    val firstVisibleItemPosition = linearMgr!!.findFirstVisibleItemPosition()
                    if (!mIsLoading && !mIsLastPage) {
                        // This branch flags loading and shows a footer without starting a request;
                        // since topScrollPos then equals firstVisibleItemPosition, neither branch
                        // below fires in the same pass.
                        if (topScrollPos > firstVisibleItemPosition && (visibleItemCount + topScrollPos) <= lastFetchSize) {
                            mIsLoading = true
                            adapter!!.addLoadingFooter()
                            topScrollPos = firstVisibleItemPosition
                        }
                        // Example: with 20 rows and 6 visible from position 14, 14 + 6 = 20. If
                        // previousSize is already 20, nothing happens; otherwise the else branch
                        // records 20 and requests the next page. Both branches need topScrollPos
                        // below the first visible position.
                        if (topScrollPos < firstVisibleItemPosition && (firstVisibleItemPosition + visibleItemCount) == previousSize) {
                            // End of the previously loaded list reached; nothing to load
                        } else if (topScrollPos < firstVisibleItemPosition && (firstVisibleItemPosition + visibleItemCount) == totalItemCount) {
                            //bottom reached and next page call here
                            previousSize = totalItemCount
                            mIsLoading = true
                            onLoadRequested()
                        }
                    }
                }
            }
        })
    }
    /**
     * Records the row first so onReviewResult can find it after the activity returns.
     */
    private fun onOpenRateAndReviewDialog(reviewPosition: Int) {
        this.reviewPosition = reviewPosition
        // The review screen, ReviewActivity, with the order's id, type, astrologer and picture.
        reviewResultLauncher.launch(Intent(requireContext(), ReviewActivity::class.java).apply {
            putExtra("orderId", ordersList[reviewPosition].orderId.toString())
            putExtra("type", orderType)
            putExtra("name", ordersList[reviewPosition].astrologerName)
            putExtra("astroimage", ordersList[reviewPosition].astrologerImage)
        })
    }

    fun getAdapter() = adapter
    /**
     * The position is checked against NO_POSITION before ordersList is touched, so an order that
     * cannot be found leaves both the list and the adapter as they are.
     */
    private fun deleteOrder(viewHolderPosition: Int, orderId: String) {

        adapter?.run {
            if (viewHolderPosition != RecyclerView.NO_POSITION) {
                notifyItemRemoved(viewHolderPosition)
                ordersList.removeAt(viewHolderPosition)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Lack of network takes priority over the exception type. Only a timeout gets its own
     * text; everything else gets the unknown-error message.
     */
    private fun getErrorMessage(e: Throwable): String {
        var msg = resources.getString(R.string.error_msg_unknown)
        // Example: a SocketTimeoutException while offline yields the no-internet text, not the
        // timeout text.
        if (!NetworkState.isNetworkAvailable(mContext))
            msg = resources.getString(R.string.no_internet_connection)
        else if (e is TimeoutException || e is SocketTimeoutException) {
            msg = resources.getString(R.string.time_out_exception_occurred)
        }
        return msg
    }

    /**
     * True shows the list and hides the empty state; false hides the list and shows a text and an
     * animation picked by orderType.
     */
    private fun updateEmptyView(emptyViewVisibility: Boolean) {
        if (emptyViewVisibility) {
            rvOrderHistory?.visible()
            lavNoData.gone()
            tvNoData.gone()

        } else {
            rvOrderHistory?.gone()
            lavNoData.visible()
            tvNoData.visible()
            if (orderType == "chat") {
                tvNoData.text = this.getString(R.string.no_chat_order)
                lavNoData.setAnimation(R.raw.lottie_no_chat_order)
                return
            }
            if (orderType == "call") {
                tvNoData.text = this.getString(R.string.no_call_order)
                lavNoData.setAnimation(R.raw.lottie_no_call_order)
                return
            }
            // Any orderType other than "chat" or "call", including null, falls through to the
            // video text and animation.
            tvNoData.text = this.getString(R.string.no_video_orders)
            lavNoData.setAnimation(R.raw.lottie_no_live)
        }
    }


    /**
     * Initial data load from network api
     * @param isFromSwipeRefresh whether the request came from swipe refresh or not
     * */
    fun fetchOrders(isFromSwipeRefresh:Boolean) {
        // When offline, only the dialog is shown; the current list, page counters and any pending
        // calls stay as they are.
        if (NetworkState.isNetworkAvailable(mContext)) {
            currentPage = pageStart
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // Clearing the flag here means an earlier next-page load no longer blocks the scroll
            // listener.
            mIsLoading = false
            val apiInterface: RetrofitInterface = RetrofitClient.createApi()
            // If sharedPreferenceUtil is null, the safe call yields null and toString() turns it
            // into the text "null".
            val token = sharedPreferenceUtil?.getString("token", "").toString()
            val userUuid = sharedPreferenceUtil?.getString("user_uuid_api", "").toString()
            val clientUuid = sharedPreferenceUtil?.getString("user_id", "").toString()
            orderListCall = apiInterface.callOrdersNew(
                    token,
                    userUuid,
                    clientUuid,
                    "in-progress",
                    currentPage,
                    pageLimit
                )

            orderListCall?.enqueue(
                    OrderListLoadCallback(this, isFromSwipeRefresh)
                )
        }else AppDialogs.showNoInternetDialog(mContext)
    }

    /**
     * Only pageStart changes; currentPage picks it up at the next fetchOrders.
     */
    fun resetPageStart() {
        pageStart= 0
    }

    /**Load the next page from network api*/
     fun fetchNextPage(){
        // The footer goes up before the request is built, and there is no network check here,
        // unlike in fetchOrders.
        adapter!!.addLoadingFooter()
        val apiInterface: RetrofitInterface = RetrofitClient.createApi()
        val token = sharedPreferenceUtil?.getString("token", "").toString()
        val userUuid = sharedPreferenceUtil?.getString("user_uuid_api", "").toString()
        val clientUuid = sharedPreferenceUtil?.getString("user_id", "").toString()
        // Within this class, only the fetchOrders reset and the companion setter change
        // currentPage; it is sent here as it stands.
        nextPageListCall = apiInterface.callOrdersNew(
            token,
            userUuid,
            clientUuid,
            "progress",
            currentPage,
            pageLimit
        )

        nextPageListCall?.enqueue(
            OrderListNextPageCallback(this)
        )
    }

    /**
     * Called from the scroll listener once the bottom is reached, after loading has already been
     * flagged there.
     */
    override fun onLoadRequested() {
        fetchNextPage()
    }

    // Accessors in the form the Java callbacks call them.
    companion object {
        @JvmStatic fun getContext(f: OrdersInProgressFragment) = f.mContext
        @JvmStatic fun getCurrentPage(f: OrdersInProgressFragment) = f.currentPage
        @JvmStatic fun setCurrentPage(f: OrdersInProgressFragment, v: Int) { f.currentPage = v }
        @JvmStatic fun getOrdersList(f: OrdersInProgressFragment) = f.ordersList
        @JvmStatic fun getTotalPages(f: OrdersInProgressFragment) = f.totalPages
        /**
         * A null total is stored as 0.
         */
        @JvmStatic fun setTotalPages(f: OrdersInProgressFragment, v: Int?) { f.totalPages = v ?: 0 }
        @JvmStatic fun getLastFetchSize(f: OrdersInProgressFragment) = f.lastFetchSize
        @JvmStatic fun setLastFetchSize(f: OrdersInProgressFragment, v: Int) { f.lastFetchSize = v }
        @JvmStatic fun getPreviousSize(f: OrdersInProgressFragment) = f.previousSize
        @JvmStatic fun setPreviousSize(f: OrdersInProgressFragment, v: Int) { f.previousSize = v }
        @JvmStatic fun getIsLoading(f: OrdersInProgressFragment) = f.mIsLoading
        @JvmStatic fun setIsLoading(f: OrdersInProgressFragment, v: Boolean) { f.mIsLoading = v }
        @JvmStatic fun getIsLastPage(f: OrdersInProgressFragment) = f.mIsLastPage
        @JvmStatic fun setIsLastPage(f: OrdersInProgressFragment, v: Boolean) { f.mIsLastPage = v }
        @JvmStatic fun getTopScrollPos(f: OrdersInProgressFragment) = f.topScrollPos
        @JvmStatic fun setTopScrollPos(f: OrdersInProgressFragment, v: Int) { f.topScrollPos = v }
        /**
         * These forward to the fragment's private helpers so that outside callers can reach them.
         */
        @JvmStatic fun getErrorMessage(f: OrdersInProgressFragment, t: Throwable) = f.getErrorMessage(t)
        @JvmStatic fun updateEmptyView(f: OrdersInProgressFragment, visible: Boolean) = f.updateEmptyView(visible)
        @JvmStatic fun onReviewResult(f: OrdersInProgressFragment, result: ActivityResult?) = f.onReviewResult(result)
    }
}
