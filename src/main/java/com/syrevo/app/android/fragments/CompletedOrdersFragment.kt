/*
 * Shows a paged list of completed orders of one kind ("chat", "call", or anything else for video),
 * fetched through the Retrofit client and drawn by a PagedOrderHistoryAdapter that shares
 * ordersList with the fragment. onViewCreated builds the adapter, loads the first page through
 * orderList and attaches a scroll listener whose loadMoreItems bumps currentPage and calls
 * loadNextPage. orderList always restarts at pageStart and replaces the list, while loadNextPage
 * appends, and the two share currentPage, mIsLoading, mIsLastPage and lastFetchSize. A 401 reply
 * refreshes the access token through the host activity and repeats the same request. onStop
 * cancels both calls, and onStart requests the next page again if it was cancelled mid-load.
 */
package com.syrevo.app.android.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.adapter.PagedOrderHistoryAdapter
import com.syrevo.app.android.databinding.FragmentAllOrdersBinding
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.model.OrderHistoryModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.PaginationLinearScrollListener
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class CompletedOrdersFragment : BaseFragment(), LoadListener {

    /**
     * Read from the ORDER_TYPE argument; initAdapter and reviewClick unwrap it with !!, so the
     * fragment needs that argument.
     */
    private var orderType: String? = null
    /**
     * Kept so onStop can cancel the first-page request.
     */
    private var orderListCall: Call<OrderHistoryModel>? = null
    /**
     * Kept so onStop can cancel it and onStart can see whether it was cancelled.
     */
    private var nextPageListCall: Call<OrderHistoryModel>? = null
    /**
     * Size of the last page received. loadMoreItems asks for more only when it is at least 20, so
     * a first page of 12 rows ends paging.
     */
    private var lastFetchSize: Int = 0

    /**
     * Start index for notifyItemRangeInserted when a page is appended.
     */
    private var previousSize: Int = 0
    /**
     * Pages count from zero, so the last page is totalPages - 1.
     */
    var pageStart = 0
    private var pageLimit = 20
    private var topScrollPos: Int = 0
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Raised by loadMoreItems before loadNextPage runs and lowered again when a next-page reply
     * fails, so it names the page in flight or the last page shown.
     */
    private var currentPage: Int = pageStart
    private var totalPages: Int = 0
    /**
     * Row last reported by the adapter through positionClicked. Both review paths mark this row as
     * rated.
     */
    var reviewPosition = 0
    /**
     * Cast to OrderHistoryActivity and BaseActivity below, so the host activity must be both.
     */
    private var mContext: Context? = null
    private var linearMgr: LinearLayoutManager? = null
    var adapter : PagedOrderHistoryAdapter? = null
    private var rvOrderHistory: RecyclerView? = null

    private lateinit var lavNoData: LottieAnimationView
    private lateinit var tvNoData: TextView
    /**
     * The same list instance goes to the adapter, so every change here is followed by a notify
     * call.
     */
    private val ordersList = ArrayList<OrderHistoryData>()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts.
     * Only RESULT_OK with a true "review" extra marks the row at reviewPosition as rated.
     */
    private val reviewResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result != null && result.data != null && result.resultCode == RESULT_OK && result.data?.getBooleanExtra(
                    "review",
                    false
                ) == true
            ) {
                ordersList[reviewPosition].rated = true
                adapter?.notifyItemChanged(reviewPosition)
            }
        }

    lateinit var binding: FragmentAllOrdersBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderType = requireArguments().getString(ORDER_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvOrderHistory = binding.rvOrdersHistory
        lavNoData = binding.lavNoOrders
        tvNoData = binding.tvNoOrders
        initAdapter()
        // The swipe flag only travels on to the retry after a token refresh.
        orderList(false)

        rvOrderHistory?.let { view ->
            view.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
                override fun loadMoreItems() {
                    if (lastFetchSize >= 20) {
                        // Set before the request so the scroll listener stops calling
                        // loadMoreItems while this page is in flight. A page or an error reply
                        // clears it.
                        mIsLoading = true
                        currentPage += 1
                        loadNextPage()
                    }
                }

                override fun getTotalPageCount() = totalPages

                override fun isLastPage() = mIsLastPage

                override fun isLoading() = mIsLoading

                // Passes the scroll position to the host activity, which enables or disables its
                // refresh control from it.
                override fun stopRefresh(scrollPosition: Int): Int {
                    topScrollPos = scrollPosition
                    (mContext as OrderHistoryActivity).setRefreshEnabled(topScrollPos)
                    return topScrollPos
                }
            })
        }
    }

    private fun initAdapter() {
        val paymentSymbol = Utils.fetchPaymentSymbol(mContext!!)
        linearMgr = LinearLayoutManager(mContext)
        rvOrderHistory?.layoutManager = linearMgr
        adapter = PagedOrderHistoryAdapter(mContext!!, this, ordersList, orderType!!, ::reviewClick, paymentSymbol, ::positionClicked)
        rvOrderHistory?.adapter = adapter
        // With nested scrolling off, the list does not pass its scroll on to a scrolling parent.
        rvOrderHistory?.isNestedScrollingEnabled = false
    }

    /**
     * Also called by the host to refresh. It resets currentPage to pageStart, so a refresh always
     * reloads page 0 and replaces what is shown.
     */
    fun orderList(swipe: Boolean) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            currentPage = pageStart
            if (orderType == "chat") {
                orderListCall = RetrofitClient.getClient
                    .chatOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "completed",
                        "${sharedPreferenceUtil.getString("user_id","")}", currentPage, pageLimit)
            } else if (orderType == "call") {
                // This endpoint takes user_id before the "completed" status, unlike the other two.
                orderListCall = RetrofitClient.getClient
                    .callOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "${sharedPreferenceUtil.getString("user_id","")}", "completed",
                        currentPage, pageLimit)
            } else {
                orderListCall = RetrofitClient.getClient
                    .videoOrderNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "completed",
                        "${sharedPreferenceUtil.getString("user_id","")}", currentPage, pageLimit)
            }

            orderListCall?.enqueue(object : Callback<OrderHistoryModel> {
                override fun onResponse(
                    call: Call<OrderHistoryModel>, response: Response<OrderHistoryModel>
                ) {
                    when (response.code()) {
                        // Once the token is refreshed, the whole request is repeated with the same
                        // swipe flag.
                        401 ->  (mContext as BaseActivity).refreshAccessToken("call_all_orders_listing") {
                            orderList(swipe)
                        }
                        200 -> {
                            if (response.body()?.success == true) {
                                // pageCount drives the last-page check: with pageCount 1, page 0
                                // is already the last page.
                                totalPages = response.body()?.pageCount!!
                                val size : Int = response.body()?.data?.size ?: 0
                                if (size > 0) {
                                    // Saved only when at least one completed order came back.
                                    sharedPreferenceUtil.setString("order_deduction_type","paid")
                                    sharedPreferenceUtil.save()

                                    // Clearing first makes a refresh replace the rows instead of
                                    // adding to them.
                                    ordersList.clear()
                                    ordersList.addAll(response.body()!!.data)
                                    adapter?.notifyDataSetChanged()
                                    // After the clear this equals the first page's size, which
                                    // gates loadMoreItems.
                                    lastFetchSize = ordersList.size
                                    // Reset first because a refresh can follow a run that reached
                                    // the last page.
                                    mIsLastPage = false
                                    if (currentPage == totalPages - 1) {
                                        mIsLastPage = true
                                    }
                                    setDataVisibility(true)
                                } else {
                                    setDataVisibility(false)
                                }
                            } else {
                                setDataVisibility(false)
                                val message = response.body()?.message ?: ""
                                showFailureDialog(message)
                            }
                        }
                        else -> {
                            // The fragment must still be attached before it touches the views or
                            // shows a dialog.
                            if (isAdded) {
                                setDataVisibility(false)
                                val errorDetails = ErrorUtils.apiError(
                                    "${response.errorBody()?.string()}", response.raw()
                                        .request
                                        .url
                                        .toString(),
                                    response.code(), response.message()
                                )
                                showApiErrorDialog(errorDetails.message)
                            }

                        }
                    }
                    (mContext as OrderHistoryActivity).hideRefreshing()
                }

                // Any failure stops the progress dialog and the refresh indicator. A cancelled
                // call shows no dialog.
                override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                    if (isAdded) {
                        stopProgressDialog()
                        (mContext as OrderHistoryActivity).hideRefreshing()
                        if (t is SocketTimeoutException) {
                            DialogUtil.timeoutException(mContext!!)
                        } else if (!call.isCanceled) {
                            showFailureDialog(fetchErrorMessage(t))
                        }
                    }
                }
            })
        } else {
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * The empty state hides the list and shows a text and animation chosen by orderType, in the
     * same three-way split as the requests.
     */
    private fun setDataVisibility(toShow: Boolean) {
        if (toShow) {
            rvOrderHistory?.visible()
            lavNoData.gone()
            tvNoData.gone()
        } else {
            rvOrderHistory?.gone()
            lavNoData.visible()
            tvNoData.visible()
            if (orderType == "chat") {
                tvNoData.text = getString(R.string.no_chat_order)
                lavNoData.setAnimation(R.raw.lottie_no_chat_order)
            } else if (orderType == "call") {
                tvNoData.text = getString(R.string.no_call_order)
                lavNoData.setAnimation(R.raw.lottie_no_call_order)
            } else {
                tvNoData.text = getString(R.string.no_video_orders)
                lavNoData.setAnimation(R.raw.lottie_no_live)
            }
        }
    }

    /*Load Next Page Data*/
    internal fun loadNextPage() {
        // The footer added here is removed on a page or an error reply.
        adapter!!.addLoadingFooter()
        if (orderType == "chat") {
            nextPageListCall = RetrofitClient.getClient
                .chatOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                    "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "completed",
                    "${sharedPreferenceUtil.getString("user_id","")}", currentPage, pageLimit)
        } else if (orderType == "call") {
            nextPageListCall = RetrofitClient.getClient
                .callOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                    "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "${sharedPreferenceUtil.getString("user_id","")}", "completed",
                    currentPage, pageLimit)
        } else {
            nextPageListCall = RetrofitClient.getClient
                .videoOrderNew("${sharedPreferenceUtil.getString("token", "")}",
                    "${sharedPreferenceUtil.getString("user_uuid_api", "")}", "completed",
                    "${sharedPreferenceUtil.getString("user_id","")}", currentPage, pageLimit)
        }
        nextPageListCall?.enqueue(object : Callback<OrderHistoryModel> {
            override fun onResponse(
                call: Call<OrderHistoryModel>, response: Response<OrderHistoryModel>
            ) {
                when (response.code()) {
                    // The retry runs loadNextPage again for the same currentPage.
                    401 ->  (mContext as BaseActivity).refreshAccessToken("call_all_orders_listing_next_page") {
                        loadNextPage()
                    }
                    200 -> {
                        /*On Success*/
                        if (response.body()?.success == true) {
                            adapter!!.removeLoadingFooter()
                            // Example: with 20 rows shown and a page of 20 arriving, rows 20 to 39
                            // are reported as inserted.
                            previousSize = ordersList.size
                            mIsLoading = false
                            ordersList.addAll(response.body()!!.data)
                            lastFetchSize = response.body()!!.data.size
                            adapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                            // Example: with pageCount 3, receiving page 2 stops further paging.
                            if (currentPage == totalPages - 1) {
                                mIsLastPage = true
                            }
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            adapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            val message = response.body()?.message ?: ""
                            showFailureDialog(message)
                        }
                    }
                    else -> {
                        /* API failure */
                        adapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage -= 1
                        if (isAdded) {
                            val errorDetails = ErrorUtils.apiError("${response.errorBody()?.string()}", response.raw().request.url.toString(), response.code(), response.message())
                            showApiErrorDialog(errorDetails.message)
                        }
                    }
                }
            }

            // mIsLoading stays true and currentPage is left as it was, so loadMoreItems stays
            // blocked while the adapter shows the error. A cancelled call shows nothing and is
            // left for onStart.
            override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                if (isAdded) {
                    if (!call.isCanceled) {
                        adapter!!.showError(fetchErrorMessage(t), true)
                    }
                }
            }
        })
    }

    /**
     * The connectivity check wins over the exception type. A timeout, SocketTimeoutException
     * included, gets the timeout message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        // The unknown-error text is the fallback when neither check below matches.
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = resources.getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    /**
     * The adapter gets this fragment as its LoadListener and calls this to request currentPage
     * again without advancing it.
     */
    override fun onLoadRequested() {
        loadNextPage()
    }

    /**
     * On completion it marks the passed item as rated but refreshes the row at reviewPosition,
     * which relies on positionClicked having reported the same row.
     */
    private fun reviewClick(item: OrderHistoryData) {
        DialogUtil.showChatReviewBottomSheet(mContext!!, orderType!!,
            (context as BaseActivity).getGiftList(), item.astrologerName, item.astrologerImage,
            item.orderId, "${item.astrologerId}", false) {
            item.rated = true
            adapter?.notifyItemChanged(reviewPosition)
        }
    }

    private fun positionClicked(position: Int) {
        reviewPosition = position
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    /**
     * Cancelling makes each onFailure see isCanceled and skip its dialog.
     */
    override fun onStop() {
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    companion object {
        /**
         * Argument key that onCreate reads into orderType.
         */
        private const val ORDER_TYPE = "orderType"
    }
}
