/*
 * Shows the signed-in user's in-progress call orders as a paged list and keeps that list in step
 * with the server. onViewCreated builds the adapter over ordersList, then orderList fetches page 0
 * and replaces the list. The scroll listener calls loadNextPage to append later pages. mIsLoading,
 * currentPage, lastFetchSize and mIsLastPage together decide when another page may be requested.
 * onStop cancels any request in flight, and onStart runs the cancelled load again. The review flow
 * stores the tapped position, opens ReviewActivity and marks that row rated when the result comes
 * back.
 */
package com.syrevo.app.android.fragments

import android.annotation.SuppressLint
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
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationLinearScrollListener
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallOrderInprogressFragment : BaseFragment(), PaginationAdapterCallback {

    /**
     * Set in onAttach; later cast to CallOrderActivity or BaseActivity, so a host of any other
     * type throws ClassCastException at those casts.
     */
    private var mContext: Context? = null
    private lateinit var call_order_all_rv: RecyclerView
    private lateinit var failed: LottieAnimationView
    private lateinit var no_call_order_txt: TextView
    var historyAdapter: CallOrderHistoryAdapter? = null
    private var linearMgr: LinearLayoutManager? = null
    /**
     * True while a next page is in flight or awaiting retry; the scroll listener reads it through
     * isLoading() and requests nothing while it is set.
     */
    private var mIsLoading = false
    /**
     * Becomes true when the page just loaded is index TOTAL_PAGES - 1, since page indexes start at
     * 0; with TOTAL_PAGES 3, loading page 2 sets it.
     */
    private var mIsLastPage = false
    var PAGE_START = 0
    private var PAGE_LIMIT = 20
    /**
     * Reset to 0 by orderList, incremented in loadMoreItems before a request and decremented again
     * when that request returns an error reply.
     */
    private var currentPage: Int = PAGE_START
    private var TOTAL_PAGES = 0
    /**
     * Gates further paging: loadMoreItems asks for more only when this is at least 20. After a
     * first load it holds the whole list size; after a next page it holds only that page's count.
     * If the second page returns 12, then 12 < 20 and no third page is requested.
     */
    private var lastFetchSize = 0
    private var orderListCall: Call<CallOrderModel>? = null
    private var nextPageListCall: Call<CallOrderModel>? = null
    /**
     * Passed to the adapter in initAdapter; every change made here is followed by a notify call on
     * historyAdapter.
     */
    private val ordersList: ArrayList<CallOrderData> = ArrayList()
    private var previousSize = 0
    private var topScrollPos = 0
    /**
     * Written by the adapter's position callback and read in onActivityResult to find the row that
     * was reviewed.
     */
    private var reviewPosition = 0
    /**
     * Set when onStop cancels the first-page load, so onStart knows to run it again.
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_call_order, container, false)
    }

    fun initAdapter() {
        // mContext!! below throws if the fragment is not attached, and call_order_all_rv must
        // already be assigned, so this runs only after the view lookups in onViewCreated.
        linearMgr = LinearLayoutManager(mContext)
        call_order_all_rv.layoutManager = linearMgr
        historyAdapter = CallOrderHistoryAdapter(
            mContext!!,
             this,
            ordersList,
            { reviewItem: CallOrderData -> reviewClick(reviewItem) },
            { position: Int -> positionClicked(position) })
        call_order_all_rv.adapter = historyAdapter
        call_order_all_rv.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without these ids fail here rather than on later use.
        call_order_all_rv = view.findViewById<RecyclerView>(R.id.call_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_call_order_txt = view.findViewById<TextView>(R.id.no_call_order_txt)!!

        initAdapter()
        // The user id comes from shared preferences, with "" as the default when none is stored.
        orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())

        call_order_all_rv.addOnScrollListener(object : PaginationLinearScrollListener(
            linearMgr!!
        ) {
            override fun loadMoreItems() {
                // A full previous fetch means more pages may follow
                if (lastFetchSize >= 20) {
                    // Set before the request so isLoading() stops the listener from firing again
                    // while this page is in flight; a page or an error reply, or a full reload,
                    // clears it.
                    mIsLoading = true
                    ++currentPage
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

            // Records the scroll position and hands it to the host activity's stopRefreshView.
            override fun stopRefresh(pos: Int): Int {
                topScrollPos = pos
                (mContext as CallOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }
        })
    }


    fun orderList(swipe: Boolean, id: String) {
        // Without a connection only the no-internet dialog is shown; no request is made and the
        // current list stays.
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
                    currentPage = PAGE_START
                    // A next page still in flight belongs to the list being replaced.
                    nextPageListCall?.cancel()
                    mIsLoading = false
                    // Always asks for page 0 of "progress" orders, PAGE_LIMIT (20) per page.
                    orderListCall = RetrofitClient.getGetClient().nCallOrders(
                        authToken,
                        "progress",
                        id,
                        currentPage,
                        PAGE_LIMIT
                    )
                    if (orderListCall != null) {
                        orderListCall!!.enqueue(object : Callback<CallOrderModel> {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onResponse(
                                call: Call<CallOrderModel>,
                                response: Response<CallOrderModel>
                            ) {
                                // A 401 shows the auth dialog; the refresh indicator is stopped
                                // after every response code and also from onFailure.
                                if (response.code() == 401) {
                                    DialogBoxError.AuthFailedDialog(
                                        mContext as BaseActivity,
                                        true,
                                        getString(R.string.unauthorized)
                                    )
                                } else if (response.code() == 200) {
                                    if (response.body()?.success == "true") {
                                        // The server's page count drives the last-page check; the
                                        // !! throws if the reply has no page field.
                                        TOTAL_PAGES = response.body()!!.page!!
                                        val dataSize = response.body()?.data?.size ?: 0
                                        // An empty first page shows the empty-state views and
                                        // leaves ordersList unchanged.
                                        if (dataSize > 0) {
                                            ordersList.clear()
                                            ordersList.addAll(response.body()!!.data!!)
                                            historyAdapter?.notifyDataSetChanged()
                                            // Since the list was just cleared, this equals the
                                            // first page's size, e.g. 20 for a full page, which
                                            // lets paging continue.
                                            lastFetchSize = ordersList.size
                                            call_order_all_rv.visible()
                                            failed.gone()
                                            no_call_order_txt.gone()

                                            mIsLastPage = false
                                            // With TOTAL_PAGES 1, page 0 is already the last page,
                                            // so scrolling requests nothing more.
                                            if (currentPage == TOTAL_PAGES - 1) {
                                                mIsLastPage = true
                                            }
                                            showViews()
                                        } else {
                                            hideViews()
                                        }
                                    } else {
                                        // A 200 reply whose success field is not "true" shows the
                                        // empty state and the server's message, or "" when that
                                        // message is null.
                                        hideViews()
                                        showFailureDialog(
                                            if (response.body()?.message == null) "" else response.body()!!
                                                .message.toString()
                                        )
                                    }
                                } else {
                                    // getString and dialogs need an attached fragment, so error
                                    // replies are shown only while isAdded().
                                    if (isAdded()) {
                                        hideViews()
                                        val error: Ero =
                                            ErrorUtils.apiError(response.errorBody()?.string().toString())
                                        showApiErrorDialog(error.message)
                                    }
                                }
                                (mContext as CallOrderActivity).stopRefresh()
                            }

                            override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                                (mContext as CallOrderActivity).stopRefresh()
                                // A load cancelled in onStop keeps the views and runs again in
                                // onStart.
                                if (call.isCanceled) {
                                    reloadOnStart = true
                                    return
                                }
                                // Any other failure shows the empty state, but only a
                                // SocketTimeoutException also opens a dialog.
                                hideViews()
                                if (isAdded() && t is SocketTimeoutException) {
                                    DialogBoxError.AuthFailedDialog(
                                        mContext as BaseActivity,
                                        false,
                                        getString(R.string.time_out_exception_occurred)
                                    )
                                }
                            }
                        })
                    }
        } else DialogBoxError.noInternetDialogShow(mContext)
    }

    /**
     * Empty state: hides the list and shows the animation and the no-orders text; showViews below
     * does the reverse.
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

    private fun loadNextPage(id: String) {
        // The footer stays until a reply removes it; on failure it is kept and switched to a retry
        // row.
        historyAdapter!!.addLoadingFooter()
        // Requests the page that loadMoreItems or retryPageLoad has already set in currentPage.
        nextPageListCall = RetrofitClient.getGetClient().nCallOrders(
            authToken,
            "progress",
            id,
            currentPage,
            PAGE_LIMIT
        )
        if (nextPageListCall != null) {
            nextPageListCall!!.enqueue(object : Callback<CallOrderModel> {
                override fun onResponse(
                    call: Call<CallOrderModel>,
                    response: Response<CallOrderModel>
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(
                            mContext as BaseActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            // The loading footer was added in loadNextPage before the request and
                            // is removed on a page or an error reply.
                            historyAdapter!!.removeLoadingFooter()
                            // Old size marks where the new rows start: with 20 rows and a 15-row
                            // page, rows 20 to 34 are reported as inserted.
                            previousSize = ordersList.size
                            mIsLoading = false
                            ordersList.addAll(response.body()!!.data!!)
                            // Only this page's count is stored, so a short page stops further
                            // loadMoreItems requests.
                            lastFetchSize = response.body()!!.data!!.size
                            historyAdapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                            // Uses TOTAL_PAGES from the first-page reply; next-page replies do not
                            // update it.
                            if (currentPage == TOTAL_PAGES - 1) mIsLastPage = true
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            historyAdapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            showFailureDialog(
                                if (response.body()?.message == null) "" else response.body()!!
                                    .message.toString()
                            )
                        }
                    } else {
                        // Any code other than 200 or 401 rolls the page back as the unsuccessful
                        // branch above does, and shows the parsed error while attached.
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage -= 1
                        if (isAdded()) {
                            val error: Ero =
                                ErrorUtils.apiError(response.errorBody()?.string().toString())
                            showApiErrorDialog(error.message)
                        }
                    }
                }

                override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                    // The retry row is shown only for failures that are not cancellations;
                    // mIsLoading and currentPage stay as they were, so retryPageLoad asks for the
                    // same page. A cancelled call is picked up again in onStart.
                    if (isAdded() && !call.isCanceled) historyAdapter!!.showRetry(
                        true,
                        fetchErrorMessage(t)
                    )
                }
            })
        }
    }

    private fun fetchErrorMessage(throwable: Throwable): String {
        // Connectivity is checked first, so having no connection wins over a timeout when choosing
        // the message.
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) errorMsg =
            resources.getString(R.string.no_internet_connection) else if (throwable is TimeoutException || throwable is SocketTimeoutException) errorMsg =
            "Timeout exception!! Please try again"
        return errorMsg
    }

    override fun retryPageLoad() {
        // Re-requests currentPage, which the failed call left unchanged.
        loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
    }

    private fun reviewClick(reviewItem: CallOrderData) {
        val intent = Intent(mContext, ReviewActivity::class.java).apply {
            putExtra("orderId", reviewItem.orderId)
            putExtra("type", "call")
            putExtra("name", reviewItem.astrologerName)
            putExtra("astroimage", reviewItem.astrologerImage)
        }
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A row is marked rated only when the result has data, request code 1, RESULT_OK and a
        // true "review" extra. It uses the position last stored by positionClicked, so the adapter
        // must report the position of the reviewed row.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getBooleanExtra("review", false)) {
                        ordersList[reviewPosition].israted = true
                        historyAdapter?.notifyItemChanged(reviewPosition)
                    }
                }
            }
        }
    }

    private fun positionClicked(position: Int) {
        reviewPosition = position
    }

    /**
     * Loads that onStop cancelled run again: the first page, or the next page in place of its
     * footer.
     */
    override fun onStart() {
        super.onStart()
        // Flag is cleared before reloading so that a later onStart does not load again unless
        // another cancellation sets it.
        if (reloadOnStart) {
            reloadOnStart = false
            orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())
        } else if (mIsLoading && nextPageListCall?.isCanceled == true) {
            // The footer from the cancelled request is removed first because loadNextPage adds a
            // new one, leaving only one footer on screen.
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }

    override fun onStop() {
        // Cancelled calls reach onFailure with isCanceled set: a cancelled first-page load sets
        // reloadOnStart, and a cancelled next page is retried from onStart.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }
}
