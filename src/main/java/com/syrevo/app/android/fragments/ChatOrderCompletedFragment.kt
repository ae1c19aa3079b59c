/*
 * Shows a paged list of completed chat orders for the user id held in shared preferences, with an
 * empty-or-failure state when nothing can be shown. ordrList fetches page zero and replaces the
 * list. The scroll listener then calls loadNextPage, which appends each later page through
 * notifyItemRangeInserted. currentPage, mIsLoading, mIsLastPage and lastFetchSize are shared by
 * both loaders and the scroll listener, so each success, error and failure path resets them.
 * onStop cancels both calls, and onStart restarts whichever one that cancel interrupted.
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
 * Implements PaginationAdapterCallback so the adapter's retry view can call retryPageLoad after a
 * failed next page.
 */
class ChatOrderCompletedFragment : BaseFragment(), PaginationAdapterCallback {

    private lateinit var chat_order_all_rv: RecyclerView
    private lateinit var failed: LottieAnimationView
    private lateinit var no_chat_order_txt: TextView
    /**
     * Set in onAttach and cast to BaseActivity and ChatOrderActivity further down, so a host that
     * is not both throws ClassCastException at those casts.
     */
    private var mContext: Context? = null
    /**
     * Call for the first page, kept so onStop can cancel it.
     */
    private var orderListCall: Call<ChatOrderModel>? = null

    private var linearMgr: LinearLayoutManager? = null

    /**
     * Pages are numbered from 0, so with a TOTAL_PAGES of 3 the last page is reached when
     * currentPage is 2.
     */
    var PAGE_START = 0
    private var mIsLoading = false
    private var mIsLastPage = false
    private var currentPage = PAGE_START
    private var PAGE_LIMIT = 20
    /**
     * Size of the most recent page; a page shorter than PAGE_LIMIT, such as 15 of 20, stops
     * loadMoreItems from asking for more.
     */
    private var lastFetchSize = 0
    private var previousSize = 0
    /**
     * Page count from the first-page reply; both loaders compare currentPage with TOTAL_PAGES - 1
     * to set mIsLastPage.
     */
    private var TOTAL_PAGES = 0
    private var nextPageListCall: Call<ChatOrderModel>? = null
    /**
     * Row last reported by the adapter's position callback; onActivityResult marks that row as
     * rated.
     */
    private var reviewPosition: Int = 0
    /**
     * Set when the first-page call was cancelled, so onStart knows to run ordrList again.
     */
    private var reloadOnStart = false

    /**
     * The adapter is given this same list, so each change here is followed by a notify call.
     */
    private val ordersList = arrayListOf<ChatOrderData>()
    var historyAdapter: ChatOrderHistoryAdapter? = null

    private var topScrollPos = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_order, container, false)
    }


    /**
     * Must run before ordrList and before the scroll listener is added, since both use
     * historyAdapter and linearMgr. The mContext!! needs onAttach to have run first.
     */
    fun initAdapter() {
        linearMgr = LinearLayoutManager(mContext)
        chat_order_all_rv.layoutManager = linearMgr
        // The first lambda opens the review screen for an order; the second records the clicked
        // row's position.
        historyAdapter = ChatOrderHistoryAdapter(
            mContext!!, this, ordersList,
            { reviewItem: ChatOrderData -> reviewClick(reviewItem) },
            { position: Int ->
                positionClicked(
                    position
                )
            }
        )
        chat_order_all_rv.adapter = historyAdapter
        chat_order_all_rv.isNestedScrollingEnabled = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chat_order_all_rv = view.findViewById<RecyclerView>(R.id.chat_order_all_rv)!!
        failed = view.findViewById<LottieAnimationView>(R.id.failed)!!
        no_chat_order_txt = view.findViewById<TextView>(R.id.no_chat_order_txt)!!
        // The first page loads as soon as the views exist. Without a context nothing is requested
        // and the list stays empty.
        initAdapter()
        if (mContext != null) {
            val id = (mContext as BaseActivity).sharedPreferenceUtil.getString("user_id", "")!!
            ordrList(false, id)
        }
        // Local copy, so the listener can take a non-null manager through !!.
        val linearMgr = linearMgr

        chat_order_all_rv.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {

            override fun loadMoreItems() {
                // Only a full last page hints at more data. currentPage is advanced before the
                // request, and loadNextPage steps it back on an error reply.
                if (lastFetchSize >= PAGE_LIMIT) {
                    mIsLoading = true
                    currentPage += 1
                    loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
                }
            }

            override fun getTotalPageCount(): Int = TOTAL_PAGES

            override fun isLastPage(): Boolean = mIsLastPage

            override fun isLoading(): Boolean = mIsLoading
            // Records the position the listener reports and forwards it to the host activity.
            override fun stopRefresh(pos: Int): Int {
                topScrollPos = pos
                (mContext as ChatOrderActivity).stopRefreshView(topScrollPos)
                return topScrollPos
            }

        })

    }


    /**
     * swipe only decides whether onFailure stops the progress dialog.
     */
    fun ordrList(swipe: Boolean, id: String) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            // Restarting at page 0 and clearing mIsLoading lets scrolling page again from the
            // start of the new list.
            currentPage = PAGE_START
            // A next page still in flight belongs to the list being replaced.
            nextPageListCall?.cancel()
            mIsLoading = false
            orderListCall = RetrofitClient.getClient.chatOrders(
                authToken, "completed",
                id, currentPage, PAGE_LIMIT
            )

            orderListCall?.enqueue(object : Callback<ChatOrderModel> {
                override fun onResponse(call: Call<ChatOrderModel>, response: Response<ChatOrderModel>) {
                    // A 401 shows the unauthorized dialog and leaves the list as it was.
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity, true, getString(R.string.unauthorized))
                    } else {
                        if (response.code() == 200) {
                            if (response.body()?.success == "true") {
                                // pageCount is read with !!, so a success reply without it throws
                                // here.
                                TOTAL_PAGES = response.body()?.pageCount!!
                                val size = response.body()?.data?.size ?: 0
                                // An empty first page shows the empty state; the old rows stay in
                                // ordersList but the list is hidden.
                                if (size > 0) {
                                    // The first page replaces whatever was shown, so a swipe
                                    // refresh does not duplicate rows.
                                    ordersList.clear()
                                    ordersList.addAll(response.body()!!.data)
                                    lastFetchSize = response.body()!!.data.size
                                    historyAdapter?.notifyDataSetChanged()
                                    showViews()
                                    mIsLastPage = false
                                    // With a pageCount of 1, page 0 is already the last one, so
                                    // mIsLastPage is set at once.
                                    if (currentPage == TOTAL_PAGES - 1) {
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
                            val apiResp = ErrorUtils.apiError(response.errorBody()?.string().toString())
                            showApiErrorDialog(apiResp.message)
                        }

                    }


                    (mContext as ChatOrderActivity).stopRefresh()

                }

                // Stops the refresh indicator on every failure, including a cancel from onStop.
                override fun onFailure(call: Call<ChatOrderModel>, t: Throwable) {
                    if (!swipe)
                        stopProgressDialog()
                    (mContext as ChatOrderActivity).stopRefresh()
                    // A load cancelled in onStop keeps the views and runs again in onStart.
                    if (call.isCanceled) {
                        reloadOnStart = true
                        return
                    }
                    hideViews()
                    // Only a timeout gets a dialog; other failures just show the empty state.
                    if (isAdded && t is SocketTimeoutException) {

                        DialogBoxError.AuthFailedDialog(mContext as BaseActivity, false, getString(R.string.time_out_exception_occurred))
                    }


                }
            })

        } else {
            DialogBoxError.noInternetDialogShow(mContext)
        }
    }

    /**
     * Used for both empty and error states: the animation and the message take the list's place.
     */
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
     * The loading footer added here is removed on a page or an error reply. On failure, showRetry
     * is used instead, and retryPageLoad requests the same currentPage again.
     */
    private fun loadNextPage(id: String) {
        // The footer is added before the call, so each exit path either removes it or swaps it for
        // the retry view.
        historyAdapter!!.addLoadingFooter()
        nextPageListCall = RetrofitClient.getClient.chatOrders(
            authToken, "completed",
            id, currentPage, PAGE_LIMIT
        )
        nextPageListCall?.enqueue(object : Callback<ChatOrderModel> {
            override fun onResponse(call: Call<ChatOrderModel>, response: Response<ChatOrderModel>) {

                if (response.code() == 401) {
                    DialogBoxError.AuthFailedDialog(mContext as BaseActivity, true, getString(R.string.unauthorized))
                } else {
                    if (response.code() == 200) {
                        if (response.body()?.success == "true") {
                            historyAdapter!!.removeLoadingFooter()
                            // previousSize is taken before addAll so the inserted range starts at
                            // the old end: 20 rows plus a page of 20 notifies 20 rows from
                            // position 20.
                            previousSize = ordersList.size
                            mIsLoading = false
                            ordersList.addAll(response.body()?.data!!)
                            lastFetchSize = response.body()?.data!!.size
                            historyAdapter?.notifyItemRangeInserted(previousSize, ordersList.size - previousSize)
                            // Nothing here resets mIsLastPage to false; only a non-empty first
                            // page in ordrList clears it.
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

                    } else if (isAdded) {
                        historyAdapter!!.removeLoadingFooter()
                        mIsLoading = false
                        // Stepping back lets the next scroll request this page again.
                        currentPage -= 1
                        val apiResp = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showApiErrorDialog(apiResp.message)
                    }
                }
            }

            // A network failure keeps currentPage and mIsLoading, so the retry view asks for the
            // same page. A cancel does nothing here, leaving the footer for onStart to remove.
            override fun onFailure(call: Call<ChatOrderModel>, t: Throwable) {
                if (isAdded && !call.isCanceled)
                    historyAdapter!!.showRetry(true, fetchErrorMessage(t))
            }
        })
    }

    /**
     * Uses the currentPage left by the failed attempt, so the same page is fetched again.
     */
    override fun retryPageLoad() {
        loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
    }

    /**
     * Connectivity is checked first, so a timeout while offline reports no internet.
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


    private fun reviewClick(reviewItem: ChatOrderData) {

        val intent = Intent(mContext, ReviewActivity::class.java)
        // The order id is sent as a string, together with type chat, for the review screen.
        intent.putExtra("orderId", reviewItem.id.toString())
        intent.putExtra("type", "chat")
        intent.putExtra("name", reviewItem.astrologerName)
        intent.putExtra("astroimage", reviewItem.astroImageUrl)
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result whose review extra is true changes a row, and reviewPosition must
        // still point at the reviewed order.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    val israted = data.getBooleanExtra("review", false)

                    if (israted) {
                        ordersList[reviewPosition].israted = israted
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
            historyAdapter?.removeLoadingFooter()
            loadNextPage(sharedPreferenceUtil.getString("user_id", "").toString())
        }
    }


    override fun onStop() {
        // With Retrofit, cancelling makes onFailure run with isCanceled true, which is what marks
        // the loads for onStart.
        orderListCall?.cancel()
        nextPageListCall?.cancel()
        super.onStop()

    }
}
