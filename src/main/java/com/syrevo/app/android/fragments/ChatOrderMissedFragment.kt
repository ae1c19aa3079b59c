/*
 * Shows a paginated list of "missed" chat orders for the user id kept in shared preferences,
 * fetched with Retrofit into ordersList, which the adapter shares. onViewCreated builds the
 * adapter, loads the first page through ordrList and installs a scroll listener whose
 * loadMoreItems advances currentPage and calls loadNextPage to append rows. ordrList replaces the
 * list and sets TOTAL_PAGES and mIsLastPage, while loadNextPage appends and clears mIsLoading.
 * onStop cancels both calls, and onStart reruns whichever load that cancelled. The adapter's
 * second callback stores a row position that onActivityResult marks as rated after a review.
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
import com.syrevo.app.android.activities.ChatOrderActivity
import com.syrevo.app.android.activities.ReviewActivity
import com.syrevo.app.android.adapter.ChatOrderHistoryAdapter
import com.syrevo.app.android.model.ChatOrderData
import com.syrevo.app.android.model.ChatOrderModel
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

class ChatOrderMissedFragment : BaseFragment(), PaginationAdapterCallback {

    /**
     * Receives the same ordersList instance, so the clear, addAll and notify calls below are what
     * the list shows.
     */
    var historyAdapter: ChatOrderHistoryAdapter? = null
    private lateinit var chat_order_all_rv: RecyclerView
    /**
     * The first-page call, kept so onStop can cancel it.
     */
    private var orderListCall: Call<ChatOrderModel?>? = null
    /**
     * First page index; with the last-page test currentPage == TOTAL_PAGES - 1, pages run from 0
     * to TOTAL_PAGES - 1.
     */
    var PAGE_START: Int = 0

    /**
     * List size before a page is appended, used as the start of the inserted range.
     */
    private var previousSize: Int = 0

    /**
     * pageCount from the first-page reply, e.g. 3 means pages 0, 1 and 2, with page 2 the last.
     */
    private var TOTAL_PAGES: Int = 0
    /**
     * Page size sent with every request; loadMoreItems asks for more only after a page of at least
     * 20 rows.
     */
    private var PAGE_LIMIT: Int = 20
    private var currentPage: Int = PAGE_START
    /**
     * Never reassigned, only cleared and refilled, so the adapter keeps pointing at it.
     */
    private var ordersList: ArrayList<ChatOrderData> = arrayListOf()
    /**
     * The next-page call, cancelled by ordrList, onStop and a reload.
     */
    private var nextPageListCall: Call<ChatOrderModel?>? = null
    private lateinit var failed: LottieAnimationView
    private var linearMgr: LinearLayoutManager? = null
    /**
     * Set by positionClicked and read by onActivityResult to pick the reviewed row.
     */
    private var reviewPosition: Int = 0
    /**
     * Set when onStop cancels the first-page call, so onStart reloads it.
     */
    private var reloadOnStart = false
    private lateinit var no_chat_order_txt: TextView
    /**
     * Last scroll position reported by the scroll listener's stopRefresh.
     */
    private var topScrollPos: Int = 0

    /**
     * handle pagination listener
     */
    private var mIsLastPage: Boolean = false
    /**
     * True from loadMoreItems until loadNextPage gets a reply, blocking a second page request.
     */
    private var mIsLoading: Boolean = false
    /**
     * Row count of the latest page, e.g. 20 lets scrolling ask for more, 7 stops it.
     */
    private var lastFetchSize: Int = 0

    /**
     * Set in onAttach; the casts to BaseActivity and ChatOrderActivity below need the host to be
     * that activity.
     */
    private lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_order, container, false)
    }

    /**
     * Needs chat_order_all_rv already found; passes this as the PaginationAdapterCallback so the
     * adapter can call retryPageLoad.
     */
    fun initAdapter() {
        linearMgr = LinearLayoutManager(mContext)
        chat_order_all_rv.layoutManager = linearMgr
        historyAdapter = ChatOrderHistoryAdapter(mContext, this, ordersList,
            { offerItem ->
                reviewClick(offerItem)
            },
            { offerItem ->
                positionClicked(offerItem)
            })
        chat_order_all_rv.adapter = historyAdapter
        chat_order_all_rv.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are found first because initAdapter and the calls after it use them.
        chat_order_all_rv = view.findViewById<RecyclerView>(R.id.chat_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_chat_order_txt = view.findViewById<TextView>(R.id.no_chat_order_txt)!!

        initAdapter()
        // An empty default is sent as the id when no user_id is stored.
        var user_id = (mContext as BaseActivity).sharedPreferenceUtil.getString("user_id", "")
        ordrList(false, user_id!!)

        // Uses linearMgr, which initAdapter has just set.
        chat_order_all_rv.addOnScrollListener(object :
            PaginationLinearScrollListener(linearLayoutManager = linearMgr as LinearLayoutManager) {


            override fun loadMoreItems() {
                // A short page means the server had no more rows, so no request is made.
                val spaceAvailable = lastFetchSize >= 20
                if (spaceAvailable) {
                    // Set before the request so scrolling does not start a second load. It is
                    // cleared on a page or an error reply in loadNextPage, or by a full reload.
                    mIsLoading = true
                    //Increment page index to load the next one
                    currentPage += 1
                    loadNextPage("${sharedPreferenceUtil.getString("user_id", "")}")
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

            // Stores the position and hands it to the activity's stopRefreshView.
            override fun stopRefresh(scrollPos: Int): Int {
                topScrollPos = scrollPos
                (mContext as ChatOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }


        })
    }


    /**
     * get user order list
     */
    fun ordrList(swipe: Boolean, id: String) {
        // Without a connection only the no-internet dialog is shown and the list is left as it is.
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // Cleared so scrolling can page again over the new list.
            mIsLoading = false
            // Requests page 0 of the "missed" orders, PAGE_LIMIT rows at a time.
            orderListCall = RetrofitClient.getClient.chatOrders(authToken, "missed", id, currentPage, PAGE_LIMIT)
            orderListCall?.enqueue(object : Callback<ChatOrderModel?> {
                override fun onResponse(
                    call: Call<ChatOrderModel?>, response: Response<ChatOrderModel?>
                ) {
                    when {
                        // A 401 reply shows the unauthorized dialog and leaves the views as they
                        // are.
                        response.code() == 401 -> {
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity, true, getString(R.string.unauthorized)
                            )
                        }
                        response.code() == 200 -> {
                            if (response.body()?.success == "true") {

                                TOTAL_PAGES = response.body()?.pageCount!!

                                // A reply with rows replaces the whole list; an empty one shows
                                // the empty state.
                                if (response.body()?.data?.size ?: 0 > 0) {
                                    ordersList.clear()
                                    ordersList.addAll(response.body()!!.data)
                                    lastFetchSize = response.body()!!.data.size
                                    historyAdapter?.notifyDataSetChanged()
                                    showViews()
                                    mIsLastPage = false
                                    // With pageCount 1, page 0 is already the last, so scrolling
                                    // loads nothing more.
                                    if (currentPage == TOTAL_PAGES - 1) {
                                        mIsLastPage = true
                                    }

                                } else {
                                    hideViews()
                                }

                            } else {
                                hideViews()
                                // A reply whose success is not "true" shows the empty state and
                                // the server's message.
                                showFailureDialog(response.body()?.message ?: "")
                            }
                        }
                        else -> {
                            // Other status codes show the parsed error body, only while the
                            // fragment is added.
                            if (isAdded) {
                                hideViews()
                                showApiErrorDialog(ErrorUtils.apiError("${response.errorBody()?.string()}").message)
                            }
                        }
                    }
                    (mContext as ChatOrderActivity).stopRefresh()
                }

                override fun onFailure(call: Call<ChatOrderModel?>, t: Throwable) {
                    // A swipe refresh has no progress dialog, so only a non-swipe load stops it.
                    if (!swipe) {
                        stopProgressDialog()
                    }
                    (mContext as ChatOrderActivity).stopRefresh()
                    // A load cancelled in onStop keeps the views and runs again in onStart.
                    if (call.isCanceled) {
                        reloadOnStart = true
                        return
                    }
                    // Any other failure shows the empty state, then a timeout dialog or the
                    // message from fetchErrorMessage.
                    hideViews()
                    if (isAdded) {
                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity,
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        } else {
                            showFailureDialog(fetchErrorMessage(t))
                        }
                    }
                }

            })
        } else {
            DialogBoxError.noInternetDialogShow(mContext)
        }
    }

    fun hideViews() {
        failed.visible()
        no_chat_order_txt.visible()
        chat_order_all_rv.gone()
    }

    fun showViews() {
        failed.gone()
        no_chat_order_txt.gone()
        chat_order_all_rv.visible()
    }


    /**
     * load next page
     *
     * @param userId
     */
    private fun loadNextPage(userId: String) {
        // Shows the loading row while the page is fetched. It is removed on a page or an error
        // reply.
        historyAdapter!!.addLoadingFooter()
        // Asks for currentPage, which loadMoreItems has already advanced.
        nextPageListCall = RetrofitClient.getClient.chatOrders(authToken, "missed", userId, currentPage, PAGE_LIMIT)
        nextPageListCall?.enqueue(object : Callback<ChatOrderModel?> {
            override fun onResponse(
                call: Call<ChatOrderModel?>, response: Response<ChatOrderModel?>
            ) {
                when {
                    response.code() == 401 -> {
                        DialogBoxError.AuthFailedDialog(
                            mContext as BaseActivity, true, getString(R.string.unauthorized)
                        )
                    }
                    response.code() == 200 -> {
                        if (response.body()?.success == "true") {
                            // The footer goes before the rows are added, so with 20 rows and a
                            // 20-row page the inserted range is 20 to 39.
                            historyAdapter!!.removeLoadingFooter()
                            previousSize = ordersList.size
                            mIsLoading = false
                            ordersList.addAll(response.body()?.data!!)
                            lastFetchSize = response.body()!!.data.size
                            historyAdapter?.notifyItemRangeInserted(
                                previousSize, ordersList.size - previousSize
                            )
                            // The last page sets mIsLastPage, which stops the scroll listener
                            // asking for more.
                            if (currentPage == TOTAL_PAGES - 1) {
                                mIsLastPage = true
                            }
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            historyAdapter!!.removeLoadingFooter()
                            mIsLoading = false
                            currentPage -= 1
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    }
                    else -> {
                        // Other codes roll back like a failed success flag, so the same page is
                        // asked for again.
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage -= 1
                        if (isAdded) {
                            showApiErrorDialog(ErrorUtils.apiError("${response.errorBody()?.string()}").message)
                        }
                    }
                }

            }

            // A cancelled call leaves the footer for onStart to replace; any other failure turns
            // the footer into a retry row, keeping currentPage and mIsLoading.
            override fun onFailure(call: Call<ChatOrderModel?>, t: Throwable) {
                if (isAdded) {
                    if (!call.isCanceled) {
                        historyAdapter!!.showRetry(true, fetchErrorMessage(t))
                    }
                }
            }
        })
    }

    /**
     * retry on loading
     */
    override fun retryPageLoad() {
        // Called by the adapter's retry row; asks again for currentPage, which a failure left
        // unchanged.
        loadNextPage("${sharedPreferenceUtil.getString("user_id", "")}")
    }

    /**
     * Error Handling
     *
     * @param throwable
     * @return
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        // A missing connection takes precedence over a timeout; anything else gets the
        // unknown-error text.
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = "Timeout exception!! Please try again"
        }
        return errorMsg
    }

    private fun reviewClick(reviewItem: ChatOrderData) {
        val intent = Intent(mContext, ReviewActivity::class.java)
        // The order id goes as a string, with type "chat" telling ReviewActivity the order kind.
        intent.putExtra("orderId", reviewItem.id.toString())
        intent.putExtra("type", "chat")
        intent.putExtra("name", reviewItem.astrologerName)
        intent.putExtra("astroimage", reviewItem.astroImageUrl)
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(intent, 1)
    }

    /**
     * on activity result: marks the reviewed order as rated
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent changes nothing.
        data?.apply {
            when (requestCode) {
                1 -> if (resultCode == Activity.RESULT_OK) {
                    val rated = getBooleanExtra("review", false)
                    if (rated) {
                        // Marks the stored row rated and redraws only that row.
                        ordersList[reviewPosition].israted = true
                        historyAdapter?.notifyItemChanged(reviewPosition)
                    }
                }
            }
        }
    }

    /**
     * remember the position of the clicked item
     *
     * @param id
     */
    private fun positionClicked(id: Int) {
        // The adapter passes the row position here; it must match an index in ordersList.
        reviewPosition = id
    }

    /**
     * Loads that onStop cancelled run again: the first page, or the next page in place of its
     * footer.
     */
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            ordrList(false, "${sharedPreferenceUtil.getString("user_id", "")}")
        } else if (mIsLoading && nextPageListCall?.isCanceled == true) {
            // The old footer is dropped because loadNextPage adds a new one.
            historyAdapter?.removeLoadingFooter()
            loadNextPage("${sharedPreferenceUtil.getString("user_id", "")}")
        }
    }

    override fun onStop() {
        // A cancelled call reaches onFailure with isCanceled true, which onStart relies on to
        // reload.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()
    }
}
