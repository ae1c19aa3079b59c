/*
 * Shows the user's missed orders of one kind in a paged RecyclerView: chat, call or, for any other
 * "orderType" argument, video. orderList fetches the first page and replaces the list. A scroll
 * listener set up in onViewCreated calls loadNextPage to append later pages. Both requests share
 * currentPage, lastFetchSize, mIsLoading and mIsLastPage to decide when another page may be asked
 * for. A 401 reply refreshes the access token through the host activity and repeats the request.
 * onStop cancels both requests and onStart reissues a cancelled next page. The host must be an
 * OrderHistoryActivity, since mContext is cast to it.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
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
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands itself to the adapter as its LoadListener, so the adapter can reach onLoadRequested, which
 * reloads the current next page.
 */
class MissedOrdersFragment : BaseFragment(), LoadListener {

    /**
     * Set in onAttach and cast to BaseActivity or OrderHistoryActivity for token refresh and
     * refresh state.
     */
    private var mContext: Context? = null
    lateinit var binding: FragmentAllOrdersBinding

    /**
     * Set once the page just loaded is the last one the server counts, that is when currentPage
     * equals totalPages - 1. The scroll listener reads it through isLastPage.
     */
    private var mIsLastPage = false
    /**
     * True from the start of a next-page request until a reply clears it. It blocks further scroll
     * loads and tells onStart whether a cancelled next page must be sent again.
     */
    private var mIsLoading = false
    /**
     * Taken from pageCount of each successful first-page reply.
     */
    private var totalPages = 0
    private var linearMgr: LinearLayoutManager? = null
    /**
     * Item count of the latest page. loadMoreItems asks for more only when it is at least 20, so a
     * page of 12 items ends paging.
     */
    private var lastFetchSize = 0
    private var topScrollPos = 0

    /**
     * List size before a page is appended, used as the start of the inserted range.
     */
    private var previousSize = 0
    private var pageLimit = 20
    /**
     * Pages are counted from zero, so with pageCount 3 the pages are 0, 1 and 2.
     */
    var pageStart = 0
    private var currentPage: Int

    /**
     * Both calls are kept so onStop can cancel them and onStart can check whether the next page
     * was cancelled.
     */
    private var orderListCall: Call<OrderHistoryModel>? = null
    private var nextPageListCall: Call<OrderHistoryModel>? = null

    private var rvOrderHistory: RecyclerView? = null
    private lateinit var tvNoData: TextView

    /**
     * Runs after pageStart's initializer because it is declared below it, so currentPage starts at
     * 0.
     */
    init {
        currentPage = pageStart
    }

    /**
     * Filled by orderList and loadNextPage and passed to the adapter. Each change is followed by a
     * notify call on the adapter.
     */
    private val ordersList = arrayListOf<OrderHistoryData>()
    var adapter: PagedOrderHistoryAdapter? = null
    private lateinit var lavNoData: LottieAnimationView
    private var orderType: String? = null
    /**
     * Last position reported by the adapter through positionClicked. The review result marks the
     * item at this position.
     */
    private var reviewPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without this argument orderType stays null, and the orderType!! in initAdapter then
            // throws.
            orderType = it.getString("orderType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllOrdersBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be bound before initAdapter, which sets the layout manager and adapter on
        // rvOrderHistory.
        rvOrderHistory = binding.rvOrdersHistory
        lavNoData = binding.lavNoOrders
        tvNoData = binding.tvNoOrders
        initAdapter()

        orderList(false)

        rvOrderHistory?.let {
            // linearMgr!! depends on initAdapter having run just above.
            it.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
                override fun loadMoreItems() {
                    // 20 matches pageLimit: a full page suggests more remain, and a shorter one
                    // ends paging.
                    if (lastFetchSize >= 20) {
                        // Set before the request so the scroll listener stops triggering. It is
                        // cleared when a next page or an error reply comes back.
                        mIsLoading = true
                        // Advanced before the request. The failing reply branches of loadNextPage
                        // step it back.
                        currentPage += 1
                        loadNextPage()
                    }
                }
                override fun getTotalPageCount(): Int {
                    return totalPages
                }
                override fun isLastPage(): Boolean {
                    return mIsLastPage
                }
                override fun isLoading(): Boolean {
                    return mIsLoading
                }
                // Forwards the position the listener reports to the host activity's
                // setRefreshEnabled.
                override fun stopRefresh(position: Int): Int {
                    topScrollPos = position
                    (mContext as OrderHistoryActivity).setRefreshEnabled(topScrollPos)
                    return topScrollPos
                }

            })
        }
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * needs registration before the fragment starts. An OK result whose "review" extra is true
     * marks the item at reviewPosition as rated and redraws only that row.
     */
    private val reviewResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val finish1 = data?.getBooleanExtra("review", false)
                if(finish1 == true){
                    ordersList[reviewPosition].rated = true
                    adapter?.notifyItemChanged(reviewPosition)
                }
            }
        }

    /**
     * Builds the layout manager, kept in linearMgr for the scroll listener. Builds the adapter
     * with the payment symbol, the review and position callbacks, and this fragment as
     * LoadListener. Needs mContext and orderType to be set.
     */
    private fun initAdapter() {
        val symbol: String = Utils.fetchPaymentSymbol(mContext!!)
        val linearMgr = LinearLayoutManager(mContext)
        this.linearMgr = linearMgr
        rvOrderHistory?.layoutManager = linearMgr
        adapter = PagedOrderHistoryAdapter(mContext!!, this, ordersList, orderType!!, { reviewItem: OrderHistoryData -> reviewClick(reviewItem) }, symbol, { i: Int -> positionClicked(i) })
        rvOrderHistory?.adapter = adapter
        rvOrderHistory?.isNestedScrollingEnabled = false
    }

    private fun reviewClick(reviewItem: OrderHistoryData) {
    }

    /**
     * Resets currentPage to pageStart, so each call restarts paging from page zero. Without a
     * connection it only shows the no-internet dialog and sends nothing.
     */
    fun orderList(swipe: Boolean) {
        if(ConnectivityUtil.checkInternetConnection(mContext)){
            currentPage = pageStart

            when {
                orderType == "chat" -> {
                    orderListCall = RetrofitClient.getGetClient()
                        .chatOrdersNew(
                            "${sharedPreferenceUtil.getString("token", "")}",
                            "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                            "missed",
                            "${sharedPreferenceUtil.getString("user_id", "")}",
                            currentPage,
                            pageLimit
                        )
                }
                // callOrdersNew takes the user id before the "missed" status, the reverse of the
                // chat and video calls.
                orderType == "call" -> {
                    orderListCall = RetrofitClient.getGetClient()
                        .callOrdersNew(
                            "${sharedPreferenceUtil.getString("token", "")}",
                            "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                            "${sharedPreferenceUtil.getString("user_id", "")}",
                            "missed",
                            currentPage,
                            pageLimit
                        )
                }
                else -> {
                    orderListCall = RetrofitClient.getGetClient()
                        .videoOrderNew(
                            "${sharedPreferenceUtil.getString("token", "")}",
                            "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                            "missed",
                            "${sharedPreferenceUtil.getString("user_id", "")}",
                            currentPage,
                            pageLimit
                        )
                }
            }
            orderListCall?.enqueue(object : Callback<OrderHistoryModel> {
                override fun onResponse(
                    call: Call<OrderHistoryModel>,
                    response: Response<OrderHistoryModel>
                ) {
                    // After the token refresh, the same orderList call runs again with the same
                    // swipe flag.
                    if (response.code() == 401) {
                        (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing") {
                            orderList(swipe)
                        }
                    } else if (response.code() == 200) {
                        if (response.body()?.success == true) {
                            // pageCount must be present in a successful reply, or the !! throws.
                            totalPages = response.body()?.pageCount!!
                            // The list is replaced only when the reply has at least one item. An
                            // empty page shows the no-data view instead.
                            if ((response.body()?.data?.size ?: 0) > 0) {
                                ordersList.clear()
                                ordersList.addAll(response.body()!!.data)

                                lastFetchSize = response.body()!!.data.size
                                adapter?.notifyDataSetChanged()
                                // Reset because an earlier load may have reached the last page.
                                // With pageCount 1, page 0 is already the last, so paging stops at
                                // once.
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
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else {
                        // Error replies touch views and resources only while the fragment is
                        // added.
                        if(isAdded) {
                            setDataVisibility(false)
                            showApiErrorDialog(
                                ErrorUtils.apiError(
                                    "${response.errorBody()?.string()}",
                                    response.raw().request.url.toString(),
                                    response.code(),
                                    response.message()
                                ).message
                            )
                        }
                    }
                    (mContext as OrderHistoryActivity)?.hideRefreshing()
                }

                override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                    // Any failure stops the refresh indicator. A socket timeout produces the
                    // timeout dialog and other failures a message; cancellations from onStop show
                    // nothing.
                    if(isAdded){
                        stopProgressDialog()
                        (mContext as OrderHistoryActivity)?.hideRefreshing()
                        if (t is SocketTimeoutException) {
                            DialogUtil.timeoutException(mContext!!)
                        } else if (!call.isCanceled) {
                            showFailureDialog(fetchErrorMessage(t))
                        }
                    }
                }
            })
        }else{
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * Switches between the list and the empty-state view. The empty-state text and animation
     * follow the same chat, call and other split as the requests.
     */
    private fun setDataVisibility(show: Boolean) {
        if (show) {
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
            } else if (orderType == "call"){
                tvNoData.text = getString(R.string.no_call_order)
                lavNoData.setAnimation(R.raw.lottie_no_call_order)
            } else{
                tvNoData.text = getString(R.string.no_video_orders)
                lavNoData.setAnimation(R.raw.lottie_no_live)
            }
        }
    }

    /**
     * Requests currentPage, which the caller has already advanced or which a retry reuses, and
     * appends the result to ordersList.
     */
    private fun loadNextPage() {
        // The footer is removed on a 200 or an error reply, and failures switch it to a retry
        // state.
        adapter!!.addLoadingFooter()
        when {
            orderType == "chat" -> {
                nextPageListCall = RetrofitClient.getGetClient()
                    .chatOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                        "missed",
                        "${sharedPreferenceUtil.getString("user_id", "")}",
                        currentPage, pageLimit)
            }
            orderType == "call" -> {
                nextPageListCall = RetrofitClient.getGetClient()
                    .callOrdersNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                        "${sharedPreferenceUtil.getString("user_id", "")}",
                        "missed",
                        currentPage, pageLimit)
            }
            else -> {
                nextPageListCall = RetrofitClient.getGetClient()
                    .videoOrderNew("${sharedPreferenceUtil.getString("token", "")}",
                        "${sharedPreferenceUtil.getString("user_uuid_api", "")}",
                        "missed",
                        "${sharedPreferenceUtil.getString("user_id", "")}",
                        currentPage, pageLimit)
            }
        }
        nextPageListCall?.enqueue(object : Callback<OrderHistoryModel> {
            override fun onResponse(
                call: Call<OrderHistoryModel>,
                response: Response<OrderHistoryModel>
            ) {
                // After the token refresh, the same page is requested again.
                if(response.code() == 401){
                    (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing_next_page") {
                        loadNextPage()
                    }
                } else if (response.code() == 200) {
                    if (response.body()?.success == true) {
                        adapter!!.removeLoadingFooter()
                        // Example: 20 items are present and 20 arrive, so the range starting at 20
                        // with count 20 is reported as inserted.
                        previousSize = ordersList.size
                        mIsLoading = false
                        ordersList.addAll(response.body()!!.data)
                        lastFetchSize = response.body()!!.data.size
                        adapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                        // With pageCount 3, loading page 2 sets mIsLastPage, and the scroll
                        // listener stops asking.
                        if (currentPage == totalPages - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        adapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage--
                        showFailureDialog(response.body()?.message ?: "")
                    }
                } else if (isAdded) {
                    adapter!!.removeLoadingFooter()
                    mIsLoading = false
                    currentPage--
                    showApiErrorDialog(
                        ErrorUtils.apiError(
                            "${response.errorBody()?.string()}",
                            response.raw().request.url.toString(),
                            response.code(),
                            response.message()
                        ).message
                    )
                }
            }

            // currentPage and mIsLoading are left unchanged here. The scroll listener stays
            // blocked, and a retry through onLoadRequested asks for the same page. The adapter
            // shows the message with its second argument true.
            override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                if (isAdded && !call.isCanceled) {
                    adapter!!.showError(fetchErrorMessage(t), true)
                }
            }
        })
    }


    /**
     * The adapter calls this as its LoadListener. It requests currentPage again without advancing
     * it.
     */
    override fun onLoadRequested() {
        loadNextPage()
    }

    /**
     * Connectivity is checked first, so being offline wins even over a timeout. Otherwise a
     * TimeoutException or SocketTimeoutException gives the timeout text, and anything else,
     * including null, gives the generic text.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        var errorMsg: String =
            resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = resources.getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    private fun positionClicked(position: Int) {
        this.reviewPosition = position
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            // The footer is removed first because loadNextPage adds a new one.
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    /**
     * Both calls are cancelled before the fragment stops. A cancelled nextPageListCall keeps
     * reporting isCanceled, which onStart checks together with mIsLoading.
     */
    override fun onStop() {
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }
}
