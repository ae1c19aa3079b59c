/*
 * Shows a paged list of completed call orders for the user id kept in shared preferences, fetched
 * through Retrofit and drawn by a CallOrderHistoryAdapter that shares this fragment's ordersList.
 * orderList loads the first page and replaces the list, while the scroll listener calls
 * loadNextPage to append later pages, with mIsLoading, currentPage, lastFetchSize and mIsLastPage
 * carrying paging state between the two. onStop cancels any request in flight, and onStart
 * restarts whichever one was cancelled. Rows report their position and review taps through
 * lambdas, and a review result marks that row as rated.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.CallOrderActivity
import com.syrevo.app.android.activities.ReviewActivity
import com.syrevo.app.android.adapter.CallOrderHistoryAdapter
import com.syrevo.app.android.model.CallOrderData
import com.syrevo.app.android.model.CallOrderModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationLinearScrollListener
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class CallOrderCompletedFragment : BaseFragment(), PaginationAdapterCallback{
    private var mContext: Context? = null
    private lateinit var call_order_all_rv: RecyclerView
    private  lateinit var failed: LottieAnimationView
    private lateinit var no_call_order_txt: TextView
    private var linearMgr: LinearLayoutManager? = null
    var historyAdapter: CallOrderHistoryAdapter? = null
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call on
     * historyAdapter.
     */
    private var ordersList: ArrayList<CallOrderData> = ArrayList()
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Number of items the last fetch returned, compared with PAGE_LIMIT to decide whether another
     * page may exist.
     */
    private var lastFetchSize = 0
    private var previousSize = 0
    /**
     * Total page count from the server. Page indexes start at PAGE_START (0), so the last page is
     * TOTAL_PAGES - 1.
     */
    private var TOTAL_PAGES = 0
    private var PAGE_LIMIT = 20
    var PAGE_START = 0
    private var currentPage = PAGE_START
    private var topScrollPos = 0
    /**
     * Set by the adapter's position callback and read in onActivityResult to find the row to mark
     * as rated.
     */
    private var reviewPosition = 0
    /**
     * Set when onStop cancelled the first-page load, so that onStart runs it again.
     */
    private var reloadOnStart = false
    /**
     * Both calls are kept so that onStop can cancel them and onStart can check whether the
     * next-page call was cancelled.
     */
    private var orderListCall: Call<CallOrderModel>? = null
    private var nextPageListCall: Call<CallOrderModel>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_call_order, container, false)
    }


    /**
     * Needs mContext from onAttach and call_order_all_rv from onViewCreated, so it must run after
     * both.
     */
    fun initAdapter() {
        linearMgr = LinearLayoutManager(mContext)
        call_order_all_rv.layoutManager = linearMgr
        historyAdapter = CallOrderHistoryAdapter(mContext!!,this@CallOrderCompletedFragment,ordersList, { reviewItem -> reviewClick(reviewItem) },
            {position-> positionClicked(position)})
        call_order_all_rv.adapter = historyAdapter
        call_order_all_rv.setNestedScrollingEnabled(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        call_order_all_rv = view.findViewById<RecyclerView>(R.id.call_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_call_order_txt = view.findViewById<TextView>(R.id.no_call_order_txt)!!
        initAdapter()
        // The first-page load starts as soon as the view exists. An empty stored id is still sent
        // as it is.
        orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())

        call_order_all_rv.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
            override fun loadMoreItems() {
                // Another page is asked for only when the last fetch filled a page. For example,
                // 20 items returned allows page 1, but 13 stops paging. mIsLoading is set before
                // the request, so isLoading() reports the load in flight.
                if (lastFetchSize >= PAGE_LIMIT) {
                    mIsLoading = true
                    currentPage += 1
                    loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())

                }
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }


            override fun isLastPage(): Boolean {
                return mIsLastPage
            }

            override fun isLoading(): Boolean {
                return mIsLoading
            }

            // Records the position and passes it to the host activity's refresh view. The host
            // must be a CallOrderActivity, or the cast throws.
            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                (mContext as CallOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }
        })
    }

    /**
     * Loads page PAGE_START and replaces the whole list. swipe is not read.
     */
    fun orderList(swipe: Boolean, id: String) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            // Resetting the page makes later scroll loads count on from the first page again.
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            mIsLoading = false
            orderListCall = RetrofitClient.getClient
                .nCallOrders(authToken, "completed", id, currentPage, PAGE_LIMIT)
            orderListCall?.enqueue(object : Callback<CallOrderModel>{
                override fun onResponse(call: Call<CallOrderModel>, response: Response<CallOrderModel>) {
                    if ((response.code() == 401)) {
                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity,
                            true,
                            getString(R.string.unauthorized))
                    } else {
                        if (response.code() == 200) {
                            if(response.body()?.success=="true") {
                                // The page field of the reply becomes the total page count used by
                                // the last-page checks.
                                TOTAL_PAGES = response.body()?.page!!
                                val size = response.body()?.data?.size ?: 0
                                if (size > 0) {
                                    // The list is cleared only when the new page has items, so the
                                    // rows are replaced all at once.
                                    ordersList.clear()
                                    ordersList.addAll(response.body()!!.data!!)
                                    historyAdapter?.notifyDataSetChanged()
                                    showViews()
                                    // Right after a clear, the list size equals the size of this
                                    // first page.
                                    lastFetchSize = ordersList.size
                                    call_order_all_rv.visible()
                                    failed.gone()
                                    no_call_order_txt.gone()
                                    mIsLastPage = false
                                    // For example, if TOTAL_PAGES is 1, page 0 is already the last
                                    // and scroll loading stops. If TOTAL_PAGES is 3, paging goes
                                    // on until page 2 has loaded.
                                    if(currentPage == TOTAL_PAGES - 1) {
                                        mIsLastPage = true
                                    }
                                }else{
                                    hideViews()
                                }
                            }
                            else{
                                hideViews()
                                showFailureDialog(response.body()?.message?:"")
                            }
                        } else {
                            if (isAdded) {
                                hideViews()
                                // The error body text is parsed by ErrorUtils, and its message is
                                // shown only while the fragment is attached.
                                ErrorUtils.apiError((response.errorBody()?.string() ?: null).toString())

                                    .let { showApiErrorDialog(it.message) }
                            }
                        }
                    }
                    (mContext as CallOrderActivity).stopRefresh()
                }

                override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                    (mContext as CallOrderActivity).stopRefresh()
                    // A load cancelled in onStop keeps the views and runs again in onStart.
                    if (call.isCanceled) {
                        reloadOnStart = true
                        return
                    }
                    hideViews()
                    if (isAdded) {
                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity,
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        }
                    }
                }

            })
        } else {DialogBoxError.noInternetDialogShow(mContext)}
    }


    /**
     * Empty or failed state: the list is hidden and the animation and no-orders text are shown.
     */
    fun hideViews() {
        call_order_all_rv.gone()
        failed.visible()
        no_call_order_txt.visible()
    }

    fun showViews() {
        call_order_all_rv.visible()
        failed.gone()
        no_call_order_txt.gone()
    }

    /**
     * Asks for currentPage, which the caller has already advanced, and shows a loading footer
     * until the reply arrives.
     */
    private fun loadNextPage(id: String) {
        historyAdapter!!.addLoadingFooter()
        nextPageListCall = RetrofitClient.getClient
            .nCallOrders(authToken, "completed", id, currentPage, PAGE_LIMIT)
        nextPageListCall?.enqueue(object : Callback<CallOrderModel>{
            override fun onResponse(call: Call<CallOrderModel>, response: Response<CallOrderModel>) {
                if ((response.code() == 401)) {
                    DialogBoxError.AuthFailedDialog(mContext as BaseActivity, true, getString(R.string.unauthorized))
                } else {
                    if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            historyAdapter!!.removeLoadingFooter()
                            previousSize = ordersList.size
                            // mIsLoading is cleared here, on an error reply or on a full reload,
                            // so a failed page blocks further scroll loading until a retry
                            // succeeds.
                            mIsLoading = false
                            // New items go on the end of the shared list. previousSize marks where
                            // they start.
                            ordersList.addAll(response.body()?.data!!)
                            lastFetchSize = response.body()?.data!!.size
                            // For example, with 20 rows already shown and 20 new ones, the range
                            // inserted starts at 20 and holds 20 rows.
                            historyAdapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                            if (currentPage == TOTAL_PAGES - 1) {
                                mIsLastPage = true
                            }
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            historyAdapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            showFailureDialog(response.body()?.message?:"")
                        }
                    } else {
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        // Undoes the increment made in loadMoreItems, so the next scroll asks for
                        // the same page again.
                        currentPage -= 1
                        if (isAdded) {
                            ErrorUtils.apiError((response.errorBody()?.string() ?: null).toString())
                                .let { showApiErrorDialog(it.message) }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                // A cancelled call is ignored here, because onStart restarts it while mIsLoading
                // is still set.
                if (isAdded && !call.isCanceled) {
                    // mIsLoading and currentPage are left as they are, so retryPageLoad asks for
                    // the same page.
                    historyAdapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * Checks connectivity first, then a timeout. Any other failure gets the generic message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg: String = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = "Timeout exception!! Please try again"
        }
        return errorMsg
    }

    /**
     * Called by the adapter's retry action. It reuses the current page number.
     */
    override fun retryPageLoad() {
        loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
    }


    /**
     * Opens the review screen for this order. Request code 1 matches the check in
     * onActivityResult.
     */
    private fun reviewClick(reviewItem: CallOrderData) {
        var intent: Intent = Intent(mContext, ReviewActivity::class.java);
        intent.putExtra("orderId", reviewItem.orderId);
        intent.putExtra("type", "call");
        intent.putExtra("name", reviewItem.astrologerName)
        intent.putExtra("astroimage", reviewItem.astrologerImage)
        startActivityForResult(intent, 1);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The row changes only when data is present, the request code is 1, the result is OK and
        // the review extra is true.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    var getReview: Boolean = data.getBooleanExtra("review", false);

                    if (getReview) {
                        // Changes the shared list item and redraws only that row, using the
                        // position last reported by the adapter.
                        ordersList[reviewPosition].israted = true
                        historyAdapter?.notifyItemChanged(reviewPosition);
                    }
                }
            }


        }
    }

    private fun positionClicked(position: Int) {
        this.reviewPosition = position
    }


    /**
     * Loads that onStop cancelled run again: the first page, or the next page in place of its
     * footer.
     */
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())
        } else if (mIsLoading && nextPageListCall?.isCanceled == true) {
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }

    /**
     * Cancelling sends both calls to onFailure with isCanceled true. The first-page handler then
     * sets reloadOnStart, and the next-page handler does nothing.
     */
    override fun onStop() {
        if (orderListCall != null) {
            orderListCall?.cancel()
        }
        if (nextPageListCall != null) {
            nextPageListCall?.cancel()
        }
        super.onStop()
    }
}
