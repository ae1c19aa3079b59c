/*
 * Shows the user's chat orders with the "all" filter as a paged list that grows as the user
 * scrolls. onViewCreated binds the views, builds the adapter over ordersList, requests page 0
 * through ordrList and attaches a scroll listener that calls loadNextPage for later pages.
 * ordrList replaces the list and toggles between the list and the empty state, while loadNextPage
 * appends rows behind a loading footer and shows a retry footer on failure. onStop cancels both
 * pending calls, and onStart runs whichever one was cancelled again. A finished review marks the
 * order at the last tapped position as rated.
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

/**
 * The adapter receives this fragment as its PaginationAdapterCallback, which is how its retry
 * footer reaches retryPageLoad.
 */
class ChatOrderAllFragment : BaseFragment(), PaginationAdapterCallback {

    private var mContext: Context? = null
    private var linearMgr: LinearLayoutManager? = null
    private lateinit var chat_order_all_rv: RecyclerView
    private lateinit var failed: LottieAnimationView
    private lateinit var no_chat_order_txt: TextView
    /**
     * Set in loadMoreItems before a next-page request and reported to the scroll listener through
     * isLoading.
     */
    private var mIsLoading = false
    var PAGE_START = 0
    private var mIsLastPage = false
    private var PAGE_LIMIT = 20
    private var TOTAL_PAGES = 0
    /**
     * Page numbers start at zero, so with TOTAL_PAGES of 3 the last page is currentPage 2.
     */
    private var currentPage = PAGE_START
    /**
     * Size of the newest page, first or appended. loadMoreItems asks for more only when this is at
     * least 20, so a page of 7 rows ends scrolling loads.
     */
    private var lastFetchSize = 0
    var historyAdapter: ChatOrderHistoryAdapter? = null
    private var previousSize = 0
    private var topScrollPos = 0
    /**
     * This one instance is handed to the adapter in initAdapter, and both load paths change it in
     * place before notifying the adapter.
     */
    private var ordersList = arrayListOf<ChatOrderData>()
    /**
     * Written by the adapter's position callback and read when a review result comes back.
     */
    private var reviewPosition = 0
    /**
     * Set only when the first-page call ends in a cancellation, which onStop causes.
     */
    private var reloadOnStart = false


    /**
     * Both calls are kept so that onStop can cancel them and onStart can check whether the next
     * page was cancelled.
     */
    private var nextPageListCall: Call<ChatOrderModel>? = null
    private var orderListCall: Call<ChatOrderModel>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_order, container, false)
    }

    /**
     * mContext must already be set by onAttach and chat_order_all_rv must be bound, which is why
     * onViewCreated calls this after its findViewById lines.
     */
    fun initAdapter() {
        linearMgr = LinearLayoutManager(mContext)
        chat_order_all_rv.layoutManager = linearMgr
        historyAdapter = ChatOrderHistoryAdapter(
            mContext!!,
            this@ChatOrderAllFragment,
            ordersList,
            { songItem: ChatOrderData -> reviewClick(songItem) },
            { position: Int -> positionClicked(position) }
        )
        chat_order_all_rv.adapter = historyAdapter
        chat_order_all_rv.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        chat_order_all_rv = view.findViewById<RecyclerView>(R.id.chat_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_chat_order_txt = view.findViewById<TextView>(R.id.no_chat_order_txt)!!
        initAdapter()
        val userId =
            (mContext as BaseActivity).sharedPreferenceUtil.getString("user_id", "")!!
        // The first page is requested with the progress dialog, because swipe is false.
        ordrList(false, userId)
        chat_order_all_rv.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {
            override fun loadMoreItems() {
                // The threshold 20 matches PAGE_LIMIT, so only a full page suggests that more rows
                // remain.
                if (lastFetchSize >= 20) {
                    mIsLoading = true
                    // The page is moved forward before the request. The error replies in
                    // loadNextPage move it back, but a failure leaves it for retryPageLoad.
                    currentPage += 1
                    loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
                }
            }

            override fun getTotalPageCount(): Int = TOTAL_PAGES
            override fun isLastPage(): Boolean = mIsLastPage
            override fun isLoading(): Boolean = mIsLoading

            // Passes the listener's position to the activity's refresh view and keeps it in
            // topScrollPos.
            override fun stopRefresh(position:Int):Int {
                topScrollPos = position
                (mContext as ChatOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }

        })
    }

    /**
     * swipe is true for a refresh started by the user's pull, so the progress dialog is skipped.
     * Without a connection only the no-internet dialog appears and nothing is requested.
     */
    fun ordrList(swipe: Boolean, id: String) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            // The cancelled next page reaches onFailure, which does not clear this flag, so it is
            // reset here.
            mIsLoading = false
            if (!swipe)
                startProgressDialog()
            orderListCall = RetrofitClient.getClient.chatOrders(
                authToken,"all",id,currentPage,PAGE_LIMIT)
            orderListCall?.enqueue(object :
                Callback<ChatOrderModel> {
                override fun onResponse(
                    call: Call<ChatOrderModel>,
                    response: Response<ChatOrderModel>
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity,true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            // pageCount is the total number of pages, used below to decide whether
                            // the page just loaded is the last one.
                            TOTAL_PAGES = response.body()?.pageCount!!
                            // An empty first page shows the empty state but leaves the previous
                            // rows in ordersList, only hidden.
                            if ((response.body()?.data?.size ?: 0) > 0) {
                                ordersList.clear()

                                ordersList.addAll(response.body()!!.data!!)
                                lastFetchSize = response.body()!!.data!!.size
                                historyAdapter?.notifyDataSetChanged()
                                showViews()
                                mIsLastPage = false
                                // With one page in total, page 0 is already the last one, so no
                                // further loads are allowed.
                                if (currentPage == TOTAL_PAGES - 1) mIsLastPage = true
                            } else {
                                hideViews()
                            }
                        } else {
                            hideViews()
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else if (isAdded()) {
                        hideViews()
                        showApiErrorDialog(
                            ErrorUtils.apiError(
                                (response.errorBody()?.string() ?: null).toString()
                            ).message
                        )
                    }

                    // Reached for every status code, so the dialog and the activity's refresh
                    // indicator always stop once a reply arrives.
                    if (!swipe) stopProgressDialog()
                    (mContext as ChatOrderActivity).stopRefresh()
                }

                override fun onFailure(call: Call<ChatOrderModel>, t: Throwable) {
                    if (!swipe) stopProgressDialog()
                    (mContext as ChatOrderActivity).stopRefresh()
                    // A load cancelled in onStop keeps the views and runs again in onStart.
                    if (call.isCanceled) {
                        reloadOnStart = true
                        return
                    }
                    // Any other failure hides the list, and only a socket timeout adds a dialog.
                    hideViews()
                    if ( isAdded() && t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity,false,
                            getString(R.string.time_out_exception_occurred)
                        )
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
     * Requests currentPage and appends it after a loading footer. The reply removes the footer,
     * while a failure turns it into a retry footer.
     */
    private fun loadNextPage(userId: String) {
        historyAdapter!!.addLoadingFooter()
        nextPageListCall = RetrofitClient.getClient.chatOrders(
            authToken,"all",userId, currentPage, PAGE_LIMIT)
        nextPageListCall?.enqueue(object :
            Callback<ChatOrderModel> {
            override fun onResponse(
                call: Call<ChatOrderModel>,
                response: Response<ChatOrderModel>
            ) {
                if (response.code() == 401) {
                    DialogBoxError.AuthFailedDialog(mContext as BaseActivity,true,
                        getString(R.string.unauthorized)
                    )
                } else if (response.code() == 200) {
                    if (response.body()?.success == "true") {
                        historyAdapter!!.removeLoadingFooter()
                        // Example: with 20 rows and 20 new ones, rows 20 to 39 are reported as
                        // inserted rather than redrawing the whole list.
                        previousSize = ordersList.size
                        // mIsLoading is cleared on a page or an error reply. After a failure it
                        // stays true, and the next attempt comes through retryPageLoad.
                        mIsLoading = false
                        ordersList.addAll(response.body()?.data!!)
                        lastFetchSize = response.body()?.data!!.size
                        historyAdapter?.notifyItemRangeInserted(previousSize,ordersList.size - previousSize)
                        // mIsLastPage is only ever set to true here. The first-page reply in
                        // ordrList resets it.
                        if (currentPage == TOTAL_PAGES - 1) mIsLastPage = true
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage -= 1
                        showFailureDialog(response.body()?.message ?: "")
                    }
                } else if (isAdded()) {
                    historyAdapter!!.removeLoadingFooter()
                    mIsLoading = false
                    currentPage -= 1
                    showApiErrorDialog(
                        ErrorUtils.apiError(
                            (response.errorBody()?.string() ?: null).toString()
                        ).message
                    )
                }
            }

            override fun onFailure(call: Call<ChatOrderModel>, t: Throwable) {
                // A cancelled call is left alone here, because onStart starts it again. After a
                // real failure mIsLoading stays true, so scrolling cannot queue another page
                // behind the retry footer.
                if (isAdded() && !call.isCanceled)
                    historyAdapter!!.showRetry(true, fetchErrorMessage(t))
            }
        })
    }

    /**
     * A missing connection takes priority over the kind of exception. After that, either timeout
     * type gives the timeout text, and anything else gives the unknown-error text.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext))
            errorMsg = resources.getString(R.string.no_internet_connection)
        else if (throwable is TimeoutException || throwable is SocketTimeoutException) errorMsg =
            getString(R.string.time_out_exception_occurred)
        return errorMsg
    }

    override fun retryPageLoad() {
        // currentPage was not stepped back after the failure, so the same page is requested again.
        loadNextPage(sharedPreferenceUtil.getString("user_id","").toString())
    }

    private fun reviewClick(reviewItem: ChatOrderData) {
        val reviewIntent = Intent(mContext, ReviewActivity::class.java)
        reviewIntent.putExtra("orderId", reviewItem.id.toString())
        reviewIntent.putExtra("type", "chat")
        reviewIntent.putExtra("name", reviewItem.astrologerName)
        reviewIntent.putExtra("astroimage", reviewItem.astroImageUrl)
        // Request code 1 is the code that onActivityResult checks for.
        startActivityForResult(reviewIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The order changes only when data is present, the request code is 1, the result is
        // RESULT_OK and the review extra is true.
        if (data != null) {
         if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getBooleanExtra("review", false)) {
                    // Uses the position recorded by positionClicked, so it depends on the adapter
                    // reporting the tap before opening the review.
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
        if (reloadOnStart) {
            reloadOnStart = false
            ordrList(false, sharedPreferenceUtil.getString("user_id", "").toString())
        } else if (mIsLoading && nextPageListCall?.isCanceled == true) {
            // loadNextPage adds its own footer, so the footer left by the cancelled request is
            // removed first to avoid having two.
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }

    override fun onStop() {
        // Cancelling sends each call to its onFailure, where the first-page call sets
        // reloadOnStart and the next-page call leaves mIsLoading true for onStart to detect.
        if (orderListCall != null) orderListCall!!.cancel()
        if (nextPageListCall != null) nextPageListCall!!.cancel()
        super.onStop()
    }
}
