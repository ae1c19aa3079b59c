/*
 * Shows a paged list of missed call orders for the stored user id, and lets a row be opened for
 * review. orderList fetches page 0 and replaces the contents of ordersList, which the adapter
 * holds by reference. The scroll listener then calls loadNextPage to append later pages, but only
 * while lastFetchSize shows that a full page came back. currentPage, mIsLoading, mIsLastPage and
 * lastFetchSize are paging state that both loaders update. onStop cancels both requests and
 * onStart reruns whichever one was cut off; the host must be a CallOrderActivity, because the
 * first-page callbacks and the scroll listener cast mContext to it.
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

class CallOrderMissedFragment : BaseFragment(),
    PaginationAdapterCallback {

    private lateinit var call_order_all_rv: RecyclerView
    private var linearMgr: LinearLayoutManager? = null
    private lateinit var failed: LottieAnimationView
    private lateinit var no_call_order_txt: TextView
    /**
     * These calls are kept so that orderList, onStart and onStop can cancel or inspect them.
     */
    private var nextPageListCall: Call<CallOrderModel>? = null
    private var orderListCall: Call<CallOrderModel>? = null
    /**
     * A next-page reply that succeeds, or that fails with any code but 401, resets this flag;
     * onFailure leaves it true.
     */
    private var mIsLoading = false
    private var mIsLastPage = false
    var PAGE_START = 0
    private var PAGE_LIMIT = 20
    /**
     * Holds the item count of the latest fetch; scrolling asks for more only while this is at
     * least PAGE_LIMIT.
     */
    private var lastFetchSize = 0
    /**
     * Holds the page count the server reports; pages are numbered from PAGE_START, so the last one
     * is TOTAL_PAGES - 1.
     */
    private var TOTAL_PAGES = 0
    private var currentPage = PAGE_START
    private var topScrollPos = 0
    /**
     * The adapter's position callback sets this row index, and it is read when the review screen
     * returns.
     */
    private var reviewPosition = 0
    /**
     * Set when onStop cancels the first-page request, so that onStart fetches it again.
     */
    private var reloadOnStart = false
    private var mContext: Context? = null
    private var previousSize = 0

    /**
     * The adapter shares this one list; it is changed in place and never reassigned, so the
     * adapter sees each change after a notify call.
     */
    private var ordersList: ArrayList<CallOrderData> = ArrayList()

    var historyAdapter: CallOrderHistoryAdapter? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_call_order, container, false)
    }


    /**
     * Needs call_order_all_rv already bound and mContext set by onAttach, so it runs from
     * onViewCreated after the findViewById calls.
     */
    fun initAdapter() {
        /****************** Call History RV Adapter *******************/
        linearMgr = LinearLayoutManager(mContext)
        call_order_all_rv.layoutManager = linearMgr
        historyAdapter = CallOrderHistoryAdapter(
            mContext!!,
            this,
            ordersList,
            { reviewItem: CallOrderData -> reviewClick(reviewItem) },
            { position: Int -> positionClicked(position) }
            )
        call_order_all_rv.adapter = historyAdapter
        call_order_all_rv.isNestedScrollingEnabled = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        call_order_all_rv = view.findViewById<RecyclerView>(R.id.call_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_call_order_txt = view.findViewById<TextView>(R.id.no_call_order_txt)!!

        initAdapter()
        // The first page loads as soon as the views exist; the listener below only pages after
        // that.
        orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())

        call_order_all_rv.addOnScrollListener(object :
            PaginationLinearScrollListener(linearMgr!!) {
            // Only fetch another page when the last fetch returned a full page
            override fun loadMoreItems() {
                // E.g. with PAGE_LIMIT 20, a page of 20 items lets scrolling request currentPage +
                // 1, while a page of 12 stops further requests.
                if (lastFetchSize >= PAGE_LIMIT) {
                    mIsLoading = true
                    currentPage++
                    loadNextPage(
                        sharedPreferenceUtil.getString(
                            "user_id",
                            ""
                        ).toString()
                    )
                }
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean = mIsLastPage

            override fun isLoading(): Boolean = mIsLoading

            override fun stopRefresh(postion: Int): Int {
                // Records the position the listener reports and asks the host activity to stop its
                // refresh view.
                topScrollPos = postion
                (mContext as CallOrderActivity).stopRefreshView(topScrollPos);
                return topScrollPos
            }
        })
    }


    fun orderList(swipe: Boolean, id: String) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // With mIsLoading false, onStart no longer treats the cancelled next page as one to
            // rerun.
            mIsLoading = false
            orderListCall = RetrofitClient.getClient
                .nCallOrders(authToken, "missed", id, currentPage, PAGE_LIMIT)
            orderListCall?.enqueue(object : Callback<CallOrderModel> {
                override fun onResponse(
                    call: Call<CallOrderModel>,
                    response: retrofit2.Response<CallOrderModel>,
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog((mContext as BaseActivity?)!!,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            // This page count is used below to decide whether page 0 is already
                            // the last.
                            TOTAL_PAGES = response.body()?.page!!

                            var ordersListSize = 0
                            if (response.body() != null)
                                ordersListSize = response.body()?.data?.size ?: 0
                            if (ordersListSize > 0) {
                                ordersList.clear()
                                ordersList.addAll(response.body()!!.data!!)
                                historyAdapter?.notifyDataSetChanged()
                                // After the clear and addAll this is the first page's item count,
                                // which gates the next scroll load.
                                lastFetchSize = ordersList.size
                                showViews()
                                mIsLastPage = false
                                // E.g. TOTAL_PAGES 1 makes page 0 the last, while TOTAL_PAGES 3
                                // leaves it false until page 2 arrives.
                                if (currentPage == TOTAL_PAGES - 1) {
                                    mIsLastPage = true
                                }
                            } else {
                                // An empty first page hides the list and shows the failure
                                // animation and the no-orders text.
                                hideViews()
                            }
                        } else {
                            hideViews()
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else {
                        // isAdded guards getString and the dialogs, which need the fragment
                        // attached.
                        if (isAdded) {
                            hideViews()
                            val apiError: Ero?
                            var error: String? = null
                            if (response.errorBody() != null) {
                                // A response body can be read only once, so its text is stored
                                // before parsing.
                                error = response.errorBody()!!.string()
                            }
                            apiError = ErrorUtils.apiError(error.toString())
                            showApiErrorDialog(apiError.message)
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
                    if (isAdded) {
                        hideViews()
                        // A socket timeout gets its own dialog; every other failure gets a message
                        // from fetchErrorMessage.
                        if (t is SocketTimeoutException) DialogBoxError.AuthFailedDialog(
                            (mContext as BaseActivity?)!!,
                            false, getString(R.string.time_out_exception_occurred)
                        ) else showFailureDialog(fetchErrorMessage(t))
                    }
                }
            })
        } else {
            DialogBoxError.noInternetDialogShow(mContext)
        }
    }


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
        // The footer row shows while the page loads; the success reply and each non-401 error
        // reply remove it again.
        historyAdapter!!.addLoadingFooter()

        nextPageListCall = RetrofitClient.getClient
            .nCallOrders(authToken, "missed", id, currentPage, PAGE_LIMIT)
        nextPageListCall?.enqueue(object : Callback<CallOrderModel> {
            override fun onResponse(
                call: Call<CallOrderModel>,
                response: retrofit2.Response<CallOrderModel>,
            ) {
                if (response.code() == 401) {
                    DialogBoxError.AuthFailedDialog((mContext as BaseActivity?)!!,
                        true,
                        getString(R.string.unauthorized)
                    )
                } else if (response.code() == 200) {
                    if (response.body()?.success == "true") {
                        historyAdapter!!.removeLoadingFooter()
                        // This is taken after the footer is removed, so the insert range starts at
                        // the old end: with 20 rows and 20 fetched, 20 items are inserted at
                        // position 20.
                        previousSize = ordersList.size
                        mIsLoading = false
                        val results = response.body()
                        ordersList.addAll(results!!.data!!)
                        lastFetchSize = results.data!!.size
                        historyAdapter?.notifyItemRangeInserted(
                            previousSize,
                            ordersList.size - previousSize
                        )
                        // The same last-page test as the first load, e.g. page 2 of TOTAL_PAGES 3
                        // sets mIsLastPage.
                        if (currentPage == TOTAL_PAGES - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage--
                        showFailureDialog(response.body()?.message ?: "")
                    }
                } else {
                    historyAdapter!!.removeLoadingFooter()
                    mIsLoading = false
                    currentPage--
                    if (isAdded) {
                        val apiError: Ero?
                        var error: String? = null
                        if (response.errorBody() != null) {
                            error = response.errorBody()!!.string()
                        }
                        apiError = ErrorUtils.apiError(error.toString())
                        showApiErrorDialog(apiError.message)
                    }
                }
            }

            override fun onFailure(call: Call<CallOrderModel>, t: Throwable) {
                if (isAdded) {
                    // Only a failure that was not cancelled shows the retry row. currentPage and
                    // mIsLoading stay as they are, so retryPageLoad fetches the same page and
                    // onStart can spot a cancelled one.
                    if (!call.isCanceled) historyAdapter!!.showRetry(
                        true,
                        fetchErrorMessage(t)
                    )
                }
            }
        })
    }


    /**
     * Connectivity is checked first, so a timeout while offline reports no internet; anything else
     * falls back to the unknown-error text.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = "Timeout exception!! Please try again"
        }
        return errorMsg
    }


    override fun retryPageLoad() {
        // Reached through the PaginationAdapterCallback given to the adapter; it reuses
        // currentPage, which onFailure leaves unchanged.
        loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
    }


    private fun reviewClick(reviewItem: CallOrderData) {
        val intent = Intent(mContext, ReviewActivity::class.java).apply {
                putExtra("orderId", reviewItem.orderId)
                putExtra("type", "call")
                putExtra("name", reviewItem.astrologerName)
                putExtra("astroimage", reviewItem.astrologerImage)
            }
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("review", false)) {
                // Relies on positionClicked having stored this row's position; the row is then
                // redrawn as rated.
                ordersList[reviewPosition].israted = true
                historyAdapter?.notifyItemChanged(reviewPosition)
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
        if (reloadOnStart) {
            reloadOnStart = false
            orderList(false, sharedPreferenceUtil.getString("user_id", "").toString())
        } else if (mIsLoading && nextPageListCall?.isCanceled == true) {
            // A cancelled next page leaves its footer in place, so it is removed first and
            // loadNextPage does not add a second one.
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }


    override fun onStop() {
        // Cancelling makes Retrofit call onFailure with isCanceled set, which the first-page
        // callback turns into reloadOnStart.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }
}
