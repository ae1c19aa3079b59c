/*
 * Shows a paged list of the user's call orders of kind "all", and lets a row open a review screen.
 * orderList fetches the first page and replaces the shared ordersList that the adapter reads. The
 * scroll listener then calls loadNextPage, which appends later pages behind a loading footer.
 * currentPage, mIsLoading, mIsLastPage and lastFetchSize are shared by both paths and decide
 * whether scrolling may ask for more. onStop cancels any request in flight and onStart restarts
 * what was cancelled, while review results come back through onActivityResult.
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

class CallOrderAllFragment : BaseFragment(), PaginationAdapterCallback {
    private lateinit var call_order_all_rv: RecyclerView
    private lateinit var failed: LottieAnimationView
    private lateinit var no_call_order_txt: TextView
    private var mContext: Context? = null
    /**
     * Handed to the adapter by reference in initAdapter, so every change here must be followed by
     * a notify call on historyAdapter.
     */
    private var ordersList = ArrayList<CallOrderData>()
    /**
     * Both calls are kept so onStop can cancel them and onStart can tell whether a next-page
     * request was cancelled.
     */
    private var orderListCall: Call<CallOrderModel>? = null
    private var nextPageListCall: Call<CallOrderModel>? = null

    var historyAdapter: CallOrderHistoryAdapter? = null
    private var linearMgr: LinearLayoutManager? = null

    var PAGE_START = 0
    /**
     * Page size sent to the server. loadMoreItems compares lastFetchSize with the literal 20, so
     * both values must change together.
     */
    private var PAGE_LIMIT = 20
    /**
     * Zero-based index of the page last requested. Error replies in loadNextPage step it back by
     * one.
     */
    private var currentPage = PAGE_START
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Page count from the first-page reply. With 3 pages the indices are 0 to 2, so the last page
     * is reached when currentPage is 2.
     */
    private var TOTAL_PAGES = 0
    private var topScrollPos = 0
    private var previousSize = 0
    /**
     * Row count of the most recent page received. A page shorter than 20 stops any further loads.
     */
    private var lastFetchSize = 0
    /**
     * Row the adapter last reported through positionClicked; onActivityResult marks this row as
     * rated.
     */
    private var reviewPosition = 0
    /**
     * Set when onStop cancelled the first-page load, so that onStart fetches it again.
     */
    private var reloadOnStart = false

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
     * Needs mContext, so it must run after onAttach. It builds the manager the scroll listener
     * uses, which is why onViewCreated calls it before adding the listener.
     */
    fun initAdapter() {
        linearMgr = LinearLayoutManager(mContext)
        call_order_all_rv.layoutManager = linearMgr
        historyAdapter = CallOrderHistoryAdapter(mContext!!, this, ordersList,
            { reviewItem: CallOrderData -> reviewClick(reviewItem) },
            {position: Int ->positionClicked(position)})
        call_order_all_rv.adapter = historyAdapter
        call_order_all_rv.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        call_order_all_rv = view.findViewById<RecyclerView>(R.id.call_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_call_order_txt = view.findViewById<TextView>(R.id.no_call_order_txt)!!
        initAdapter()
        // false means this is not a swipe refresh, so the progress dialog is shown.
        orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())
        // Added after the first load is queued. The listener reads the fragment's paging fields
        // through these overrides.
        call_order_all_rv.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
            override fun loadMoreItems() {
                // Only a full page of results means more may follow
                if (lastFetchSize >= 20) {
                    // Set before the request so the scroll listener does not start a second load
                    // for the same page. A page or an error reply, or a full reload, clears it.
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

            // Records the position and passes it on to the host activity. The cast requires the
            // host to be CallOrderActivity.
            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                (mContext as CallOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }
        })
    }

    /**
     * swipe is true when pull-to-refresh started the load: then no progress dialog is shown. The
     * activity's refresh indicator is stopped on every reply and failure. With no connection
     * nothing is requested and the current list stays.
     */
    fun orderList(swipe: Boolean, id: String) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            // Resets paging so the reply replaces the list starting from page 0.
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            mIsLoading = false
            if (!swipe)
                startProgressDialog()

            orderListCall = RetrofitClient.getClient.nCallOrders(
                authToken, "all", id, currentPage, PAGE_LIMIT
            )
            if (orderListCall != null) {
                orderListCall!!.enqueue(object : Callback<CallOrderModel> {
                    override fun onResponse(
                        call: Call<CallOrderModel>,
                        response: Response<CallOrderModel>
                    ) {
                        // A 401 shows the auth dialog and leaves the list untouched.
                        if (response.code() == 401) {
                            DialogBoxError.AuthFailedDialog(mContext as BaseActivity, true, getString(R.string.unauthorized))
                        } else if (response.code() == 200) {
                            if (response.body()?.success == "true") {
                                TOTAL_PAGES = response.body()?.page!!
                                // A missing body or missing data counts as an empty page and shows
                                // the empty state.
                                val size = response.body()?.data?.size ?: 0
                                if (size > 0) {
                                    ordersList.clear()
                                    ordersList.addAll(response.body()!!.data!!)
                                    lastFetchSize = response.body()!!.data!!.size
                                    historyAdapter?.notifyDataSetChanged()
                                    showViews()

                                    // Example: with TOTAL_PAGES 1, the first page (index 0) is
                                    // also the last, so the listener stops asking for more.
                                    mIsLastPage = false
                                    if (currentPage == (TOTAL_PAGES -1)){
                                        mIsLastPage = true
                                    }
                                } else {
                                    hideViews()
                                }
                            } else {
                                hideViews()
                                showFailureDialog(response.body()?.message ?: "")
                            }
                        } else if (isAdded) {
                            hideViews()
                            // A missing error body becomes the text "null" through toString before
                            // it is parsed.
                            val apiError = ErrorUtils.apiError(response.errorBody()?.string().toString())
                            showApiErrorDialog(apiError.message)
                        }

                        // The dialog was only started when swipe was false, so it is only stopped
                        // in that case.
                        if (!swipe)
                            stopProgressDialog()
                        (mContext as CallOrderActivity).stopRefresh()
                    }

                    override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                        if (!swipe)
                            stopProgressDialog()
                        (mContext as CallOrderActivity).stopRefresh()
                        // A load cancelled in onStop keeps the views and runs again in onStart.
                        if (call.isCanceled) {
                            reloadOnStart = true
                            return
                        }
                        // A real failure shows the empty state; only a socket timeout also shows a
                        // dialog.
                        hideViews()
                        if (isAdded) {
                            if (t is SocketTimeoutException) {
                                DialogBoxError.AuthFailedDialog(mContext as BaseActivity, false, getString(R.string.time_out_exception_occurred))
                            }
                        }
                    }
                })
            }
        } else {
            DialogBoxError.noInternetDialogShow(mContext)
        }
    }

    /**
     * Empty or failed state: hides the list and shows the animation and the message.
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
     * Requests currentPage, which loadMoreItems has already advanced, and appends its rows to
     * ordersList.
     */
    private fun loadNextPage(id: String) {
        // The footer is removed when a page or an error reply arrives. On failure it stays and
        // showRetry reuses it.
        historyAdapter!!.addLoadingFooter()
        nextPageListCall = RetrofitClient.getClient.nCallOrders(
            authToken, "all", id, currentPage, PAGE_LIMIT
        )

        if (nextPageListCall != null) {
            nextPageListCall!!.enqueue(object : Callback<CallOrderModel> {
                override fun onResponse(
                    call: Call<CallOrderModel>,
                    response: Response<CallOrderModel>
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity, true, getString(R.string.unauthorized))
                    } else if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            historyAdapter!!.removeLoadingFooter()
                            // Example: with 20 rows shown and 20 new rows, previousSize is 20, and
                            // rows 20 to 39 are announced as inserted.
                            previousSize = ordersList.size
                            mIsLoading = false

                            val results: CallOrderModel? = response.body()
                            ordersList.addAll(results?.data!!)
                            lastFetchSize = results.data!!.size

                            historyAdapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                            // With TOTAL_PAGES 3, the reply for page 2 sets the last-page flag, so
                            // scrolling stops loading.
                            if (currentPage == TOTAL_PAGES - 1)
                                mIsLastPage = true
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            historyAdapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else if (isAdded) {
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        // Steps back like the unsuccessful-body branch, so scrolling requests the
                        // same page again.
                        currentPage -= 1
                        val apiError = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showApiErrorDialog(apiError.message)
                    }
                }

                override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                    // A cancelled call keeps mIsLoading true and keeps the footer, which onStart
                    // relies on to restart the page. Other failures leave currentPage unchanged,
                    // so a retry asks for the same page.
                    if (isAdded && !call.isCanceled)
                        historyAdapter!!.showRetry(true, fetchErrorMessage(t))
                }
            })
        }
    }

    /**
     * A lost connection takes priority over a timeout; any other throwable gets the generic
     * message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext))
            errorMsg = resources.getString(R.string.no_internet_connection)
        else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    /**
     * Called through PaginationAdapterCallback when the retry footer is used. currentPage was not
     * stepped back on failure, so the same page is requested again.
     */
    override fun retryPageLoad() {
        loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
    }

    /**
     * Request code 1 is the code onActivityResult checks. The "type" extra marks the review as
     * being for a call order.
     */
    private fun reviewClick(reviewItem: CallOrderData) {
        val myIntent = Intent(mContext, ReviewActivity::class.java)
        myIntent.putExtra("orderId", reviewItem.orderId)
        myIntent.putExtra("type", "call")
        myIntent.putExtra("name", reviewItem.astrologerName)
        myIntent.putExtra("astroimage", reviewItem.astrologerImage)
        startActivityForResult(myIntent, 1)
    }

    /**
     * Only an OK result from the review screen with the review flag set marks the row at
     * reviewPosition as rated. It then redraws that one row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getBooleanExtra("review", false)) {
                        ordersList[reviewPosition].israted = true
                        if (historyAdapter != null)
                            historyAdapter!!.notifyItemChanged(reviewPosition)
                    }
                }
            }
        }
    }

    /**
     * The adapter reports the tapped row here. reviewClick receives only the item, so this index
     * is the one onActivityResult later updates.
     */
    private fun positionClicked(position: Int) {
        reviewPosition = position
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
            // Removed first because loadNextPage adds its own footer.
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }

    /**
     * Cancelling makes both callbacks reach onFailure with isCanceled set, which is how onStart
     * knows what to restart.
     */
    override fun onStop() {
        if (orderListCall != null)
            orderListCall?.cancel()
        if (nextPageListCall != null)
            nextPageListCall?.cancel()
        super.onStop()
    }
}
