/*
 * Shows a paged list of orders in a RecyclerView, fetched through Retrofit twenty rows at a time.
 * onViewCreated builds the adapter, loads the first page through orderList and adds a scroll
 * listener that calls loadNextPage when more rows are wanted; the adapter's retry row comes back
 * through onLoadRequested. Both loaders share ordersList, currentPage, lastFetchSize, totalPages
 * and the mIsLoading and mIsLastPage flags, which decide whether scrolling may ask for more. The
 * hosting activity must be an OrderHistoryActivity, because refresh state is driven through casts
 * to it. onStop cancels both calls, and onStart reloads an interrupted next page.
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
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.adapter.PagedOrderHistoryAdapter
import com.syrevo.app.android.databinding.FragmentInProgressOrdersBinding
import com.syrevo.app.android.model.Ero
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
 * Implements LoadListener so the adapter, which is handed this fragment, can ask for a failed page
 * again.
 */
class InProgressOrdersFragment : BaseFragment(), LoadListener {

    lateinit var binding: FragmentInProgressOrdersBinding
    /**
     * Set in onAttach and later cast to OrderHistoryActivity and BaseActivity, so it must hold the
     * host activity.
     */
    private var mContext: Context? = null
    private var rvOrderHistory: RecyclerView? = null
    private lateinit var lavNoData: LottieAnimationView
    private lateinit var tvNoData: TextView
    /**
     * Both calls are kept so onStop can cancel them and onStart can tell whether the next-page
     * call was cancelled.
     */
    private var orderListCall: Call<OrderHistoryModel>? = null
    private var nextPageListCall: Call<OrderHistoryModel>? = null
    private var linearMgr: LinearLayoutManager? = null
    /**
     * Last position reported by the scroll listener's stopRefresh, forwarded to the activity to
     * switch swipe refresh on or off.
     */
    private var topScrollPos = 0
    /**
     * Pages count from zero: with totalPages 3 the pages are 0, 1 and 2, and reaching page 2 marks
     * the last one.
     */
    var pageStart = 0
    private var currentPage = pageStart
    /**
     * Row count of the most recent page. loadMoreItems asks for more only when it was a full page,
     * so a page of 12 rows ends paging even while mIsLastPage is false.
     */
    private var lastFetchSize = 0
    private val pageLimit = 20
    private var totalPages = 0
    private var previousSize = 0
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Set by positionClicked from the adapter; the review result handler marks this row as rated.
     */
    private var reviewPosition = 0
    var adapter: PagedOrderHistoryAdapter? = null
    /**
     * Both loaders change this list in place and then notify the adapter, which was given it when
     * it was built.
     */
    private val ordersList: ArrayList<OrderHistoryData> = ArrayList()
    private var orderType: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // initAdapter reads orderType with !!, so the fragment must be created with an
            // "orderType" string argument.
            orderType = it.getString("orderType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentInProgressOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvOrderHistory = binding.rvOrdersHistory
        lavNoData = binding.lavNoOrders
        tvNoData = binding.tvNoOrders

        // initAdapter must run before the listener is added, because the listener is built with
        // linearMgr!!, which initAdapter sets.
        initAdapter()
        orderList(false)

        rvOrderHistory?.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
            override fun loadMoreItems() {
                // A short page means no more data. Setting mIsLoading before the call keeps
                // further scrolling from starting a second request while this one runs.
                if (lastFetchSize >= pageLimit) {
                    mIsLoading = true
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

            // Forwards the reported position so the activity can enable swipe refresh only when
            // the list sits at the top.
            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                (mContext as OrderHistoryActivity).setRefreshEnabled(topScrollPos)
                return topScrollPos
            }
        })
    }

    private fun initAdapter() {
        // mContext is set in onAttach, which has already run by the time onViewCreated calls this.
        mContext!!.let { context ->
            val currencyUnit: String = Utils.fetchPaymentSymbol(context)

            linearMgr = LinearLayoutManager(context)
            rvOrderHistory?.layoutManager = linearMgr
            adapter = PagedOrderHistoryAdapter(
                context,
                this,
                ordersList,
                orderType!!,
                ::reviewClick,
                currencyUnit,
                ::positionClicked
            )

            rvOrderHistory?.adapter = adapter
            rvOrderHistory?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Restarts from pageStart and replaces the list. swipe is only passed on again when a 401
     * triggers a retry.
     */
    fun orderList(swipe: Boolean) {

        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            currentPage = pageStart
            orderListCall = RetrofitClient.getClient.callOrdersNew(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(),
                "in-progress",
                currentPage, pageLimit
            )
            orderListCall?.enqueue(object : Callback<OrderHistoryModel?> {
                override fun onResponse(
                    call: Call<OrderHistoryModel?>,
                    response: Response<OrderHistoryModel?>,
                ) {
                    // An expired token is refreshed, then the same first-page request is repeated
                    // with the same swipe flag.
                    if (response.code() == 401) {
                        (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing") {
                            orderList(swipe)
                        }

                    } else {
                        if (response.code() == 200) {
                            // The reply can arrive after the fragment is detached, when getString
                            // and dialogs would fail, so all UI work waits for isAdded.
                            if (isAdded) {
                                if (response.body()?.success == true) {
                                    // A successful body must carry pageCount, or the !! throws.
                                    totalPages = response.body()?.pageCount!!

                                    // A missing data list counts as empty.
                                    val arraySize = response.body()?.data?.size ?: 0
                                    if (arraySize > 0) {
                                        // Clearing first makes a refresh replace the rows instead
                                        // of appending a second copy of page 0.
                                        ordersList.clear()
                                        ordersList.addAll(response.body()!!.data!!)

                                        lastFetchSize = response.body()!!.data!!.size
                                        adapter?.notifyDataSetChanged()

                                        mIsLastPage = false
                                        // With totalPages 1 and currentPage 0, the first page is
                                        // already the last, and scrolling stops asking.
                                        if (currentPage == (totalPages - 1)) mIsLastPage = true

                                        setDataVisibility(true)
                                    } else {
                                        // An empty page hides the list and shows the empty state,
                                        // but leaves ordersList as it was.
                                        setDataVisibility(false)
                                    }
                                } else {
                                    setDataVisibility(false)
                                    showFailureDialog(response.body()?.message ?: "")
                                }
                            }
                        } else {
                            if (isAdded) {
                                setDataVisibility(false)
                                // The error body, request URL, code and message are turned into an
                                // Ero whose message fills the dialog.
                                val error: Ero = ErrorUtils.apiError(
                                    response.errorBody()?.string().toString(),
                                    response.raw().request.url.toString(),
                                    response.code(),
                                    response.message(),
                                )
                                showApiErrorDialog(error.message)
                            }
                        }
                    }
                    (mContext as OrderHistoryActivity).hideRefreshing()
                }

                override fun onFailure(call: Call<OrderHistoryModel?>, t: Throwable) {
                    if (isAdded) {
                        // Any failure stops the refresh indicator. Timeouts show their dialog and
                        // other failures a message; calls cancelled in onStop show nothing.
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
            // Offline, no request is sent and currentPage keeps its value.
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * true shows the list. false shows the empty state, with text and animation picked by
     * orderType: "chat", "call", and anything else, null included, gets the live one.
     */
    private fun setDataVisibility(status: Boolean) {
        if (status) {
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

    /**
     * Requests currentPage as the caller left it. The scroll listener has already advanced it, and
     * a retry after a network failure reuses the same page, because onFailure does not step it
     * back.
     */
    private fun loadNextPage() {
        // The footer shows while the page loads. A reply removes it, and a failure replaces it
        // with a retry row.
        adapter!!.addLoadingFooter()
        nextPageListCall = RetrofitClient.getClient.callOrdersNew(
            sharedPreferenceUtil.getString("token", "").toString(),
            sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
            sharedPreferenceUtil.getString("user_id", "").toString(),
            "progress",
            currentPage, pageLimit
        )
        nextPageListCall?.enqueue(object : Callback<OrderHistoryModel?> {
            override fun onResponse(
                call: Call<OrderHistoryModel?>,
                response: Response<OrderHistoryModel?>,
            ) {
                // A 401 refreshes the token and then repeats this page request.
                if (response.code() == 401) {
                    (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing_next_page") {
                        loadNextPage()
                    }
                } else {
                    if (response.code() == 200) {
                        if (response.body()?.success == true) {

                            adapter!!.removeLoadingFooter()
                            // The size before appending is the insertion start. For example, 20
                            // rows plus a page of 20 gives an insert at 20 with count 20.
                            previousSize = ordersList.size
                            // mIsLoading is cleared here and on an error reply. After a failed page
                            // it stays true, so scrolling asks for nothing more until a retry
                            // succeeds.
                            mIsLoading = false

                            // A successful page must carry data, or the !! throws.
                            val responseData: List<OrderHistoryData> = response.body()!!.data!!
                            ordersList.addAll(responseData)

                            lastFetchSize = response.body()!!.data!!.size
                            adapter?.notifyItemRangeInserted(
                                previousSize,
                                ordersList.size - previousSize
                            )

                            // With totalPages 3, loading page 2 sets the flag and the scroll
                            // listener stops asking.
                            if (currentPage == (totalPages - 1)) mIsLastPage = true

                        } else {
                            // The page steps back, so scrolling asks for it again.
                            adapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else {
                        adapter!!.removeLoadingFooter()
                        mIsLoading = false
                        // An HTTP error steps the page back too, so the next scroll asks for the
                        // same page.
                        currentPage -= 1
                        // Only the dialog waits for isAdded; the footer and paging state are reset
                        // in any case.
                        if (isAdded) {
                            val error: Ero = ErrorUtils.apiError(
                                response.errorBody()?.string().toString(),
                                response.raw().request.url.toString(),
                                response.code(),
                                response.message(),
                            )
                            showApiErrorDialog(error.message)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<OrderHistoryModel?>, t: Throwable) {
                if (isAdded) {
                    // The footer row turns into an error row with a retry, which returns here
                    // through onLoadRequested. A cancelled call shows nothing, because onStart
                    // reloads it.
                    if (!call.isCanceled) adapter!!.showError(fetchErrorMessage(t), true)
                }
            }
        })
    }

    override fun onLoadRequested() {
        loadNextPage()
    }

    /**
     * Checks run in order: no connection wins over everything, then either timeout type, else the
     * generic text. A SocketTimeoutException while offline gives the no-internet message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = resources.getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    private fun reviewClick(reviewItem: OrderHistoryData) {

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
            // mIsLoading is still true after a cancel, because onFailure does not clear it. The
            // old footer is removed first, because loadNextPage adds a new one.
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Cancelling stops replies from touching the UI while stopped. Only the next-page call is
        // resumed in onStart.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * created, as the Activity Result API requires.
     */
    private val reviewResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val bundle = result.data
        // Only an OK result whose intent has "review" true marks the row at reviewPosition as
        // rated and redraws it.
        if (bundle != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                val review = bundle.getBooleanExtra("review", false)
                if (review) {
                    ordersList[reviewPosition].rated = true
                    adapter?.notifyItemChanged(reviewPosition)
                }
            }
        }
    }

}
