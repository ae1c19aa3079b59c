/*
 * Shows a user's chat, call or video order history in a paged list, where the type comes from the
 * "orderType" argument. onViewCreated builds the adapter over ordersList and adds a pagination
 * scroll listener. orderList fetches the first page and replaces the list, and loadNextPage
 * appends later pages. Both share currentPage, totalPages, lastFetchSize and the loading and
 * last-page flags. On a 401 each one asks the host activity to refresh the token and then runs
 * again, and the host is cast to OrderHistoryActivity to drive its pull-to-refresh state.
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

import androidx.activity.result.ActivityResultLauncher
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

class AllOrdersFragment : BaseFragment(), LoadListener {

    /**
     * Created in initAdapter and told about every change to ordersList, so it stays null until
     * onViewCreated has run.
     */
    var adapter: PagedOrderHistoryAdapter? = null
    private lateinit var binding: FragmentAllOrdersBinding

    private var rvOrderHistory: RecyclerView? = null
    private lateinit var lavNoData: LottieAnimationView
    private lateinit var tvNoData: TextView

    /**
     * Only "chat" and "call" are matched, and any other value, null included, is handled as video
     * orders.
     */
    private var orderType: String? = null

    private var mContext: Context? = null
    /**
     * The position last passed to stopRefresh by the scroll listener, which is forwarded to the
     * host activity.
     */
    private var topScrollPos: Int = 0

    /**
     * The first page number. Pages count up from here, and the last-page check compares against
     * pageCount minus one.
     */
    var pageStart: Int = 0
    private var pageLimit: Int = 20
    /**
     * Size of the last page received. The scroll listener asks for more only when it is at least
     * 20, the same as pageLimit, so a shorter page ends paging.
     */
    private var lastFetchSize: Int = 0
    private var previousSize: Int = 0
    private var currentPage: Int = pageStart
    /**
     * The page count reported by the first-page response; next-page responses never update it.
     */
    private var totalPages: Int = 0
    /**
     * Set before a next-page request so the listener does not ask again, and cleared on a
     * successful page, on a server error, or when orderList cancels the pending next-page call.
     */
    private var mIsLoading = false
    private var mIsLastPage = false

    private var linearMgr: LinearLayoutManager? = null

    /**
     * Kept so onStop and a new orderList can cancel calls still in flight.
     */
    private var orderListCall: Call<OrderHistoryModel>? = null
    private var nextPageListCall: Call<OrderHistoryModel>? = null

    /**
     * The adapter is built over this list, so it is only cleared and appended in place, and each
     * change is followed by a notify call.
     */
    var ordersList: ArrayList<OrderHistoryData> = ArrayList()
    /**
     * Reads the boolean "review" extra only when the result carries data and is RESULT_OK. When
     * the extra is true, it marks the row at reviewPosition as rated and redraws it.
     */
    private val reviewResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                val rating = result.data?.getBooleanExtra("review", false)
                if (rating!!){
                    ordersList[reviewPosition].rated = true
                    adapter?.notifyItemChanged(reviewPosition)
                }
            }
        }
    }
    /**
     * Set by positionClicked from the adapter's position callback, and used as the row to update
     * after a review.
     */
    internal var reviewPosition = 0

    companion object {
        @JvmStatic
        fun newInstance (param1: String) =
            AllOrdersFragment().apply {
                // The type is stored under "orderType", the key onCreate reads back.
                arguments = Bundle().apply {
                    putString("orderType", param1)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so the code can cast it to BaseActivity or OrderHistoryActivity and call into the
        // host.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderType = it.getString("orderType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllOrdersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvOrderHistory = binding.rvOrdersHistory
        lavNoData = binding.lavNoOrders
        tvNoData = binding.tvNoOrders

        // Must run before the listener is added, because it creates the linearMgr that the
        // listener uses.
        initAdapter()

        rvOrderHistory?.addOnScrollListener(object : PaginationLinearScrollListener(linearMgr!!) {

            override fun loadMoreItems() {
                if (lastFetchSize >= 20) {
                    // The flag is set before the page number goes up, so that scrolling does not
                    // start a second request while this one is pending.
                    mIsLoading = true
                    currentPage++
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

            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                (mContext as OrderHistoryActivity).setRefreshEnabled(topScrollPos)
                return topScrollPos
            }

        })

        // The first load shows the progress dialog instead of the refresh indicator.
        orderList(false)
    }

    //calling Order listing api
    fun orderList(swipe: Boolean) {
        // With swipe true the call comes from pull-to-refresh, so the activity's refresh indicator
        // is hidden when the call ends instead of a progress dialog.
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            // A reload always starts again from the first page and drops any paging position.
            currentPage = pageStart

            if (!swipe) {
                startProgressDialog()
            }
            if (orderListCall != null) {
                orderListCall!!.cancel()
            }
            // Cancelling a pending next page clears the loading flag, so scrolling can page again
            // after the reload. Cancelled calls reach onFailure, where isCanceled keeps them from
            // showing a message.
            if (nextPageListCall != null) {
                nextPageListCall!!.cancel()
                mIsLoading = false
            }

            // The call endpoint takes the user id before the "all" filter, while the chat and
            // video endpoints take it after.
            if (orderType == "chat") {
                orderListCall = RetrofitClient.getClient.chatOrdersNew(
                    sharedPreferenceUtil.getString(
                        "token",
                        ""
                    ).toString(),
                    sharedPreferenceUtil.getString(
                        "user_uuid_api",
                        ""
                    ).toString(),
                    "all",
                        sharedPreferenceUtil.getString("user_id","")
                        .toString(),  currentPage, pageLimit
                )
            } else if (orderType == "call") {
                orderListCall = RetrofitClient.getClient.callOrdersNew(
                    sharedPreferenceUtil.getString(
                        "token",
                        ""
                    ).toString(),
                    sharedPreferenceUtil.getString(
                        "user_uuid_api",
                        ""
                    ).toString(),
                    sharedPreferenceUtil.getString(
                        "user_id",
                        ""
                    ).toString(), "all", currentPage, pageLimit
                )
            } else {
                orderListCall = RetrofitClient.getClient.videoOrderNew(
                    sharedPreferenceUtil.getString(
                        "token",
                        ""
                    ).toString(),
                    sharedPreferenceUtil.getString(
                        "user_uuid_api",
                        ""
                    ).toString(),
                    "all",sharedPreferenceUtil.
                    getString("user_id","").toString(),
                    currentPage, pageLimit
                )
            }
            orderListCall!!.enqueue(object : Callback<OrderHistoryModel> {
                override fun onResponse(
                    call: Call<OrderHistoryModel>,
                    response: Response<OrderHistoryModel>
                ) {
                    // After the token refresh the same load runs again with the same swipe mode.
                    // The dialog or indicator is still closed below, and the retry opens its own.
                    if (response.code() == 401) {
                        if (isAdded) {
                            (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing") {
                                orderList(swipe)
                            }
                        }
                    } else if (response.code() == 200) {
                        if (isAdded && response.body() != null && response.body()!!.success) {
                            // pageCount counts pages from zero. For example, with pageCount 3 the
                            // pages are 0, 1 and 2, so the last page is reached when currentPage
                            // is 2.
                            totalPages = response.body()?.pageCount!!
                            val size = response.body()?.data?.size ?: 0
                            // Cleared before the size check, so an empty response leaves an empty
                            // list behind the empty-state view.
                            ordersList.clear()
                            if (size > 0) {
                                ordersList.addAll(response.body()!!.data)
                                lastFetchSize = response.body()?.data?.size ?: 0
                                adapter?.notifyDataSetChanged()
                                // Reset on each reload, because an earlier load may have reached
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
                    } else {
                        setDataVisibility(false)
                        val errorBody = "" + response.errorBody()?.string()
                        val ero =
                            ErrorUtils.apiError(
                                errorBody, response.raw()
                                    .request
                                    .url
                                    .toString(), response.code(), response.message()
                            )
                        (mContext as BaseActivity).showMessage(ero.message)
                    }
                    if (!swipe) {
                        stopProgressDialog()
                    } else {
                        (mContext as OrderHistoryActivity).hideRefreshing()
                    }
                }

                // Any failure closes both the progress dialog and the activity's refresh indicator.
                // A socket timeout then shows the timeout dialog; other failures that were not
                // cancelled show an error message.
                override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                    if (isAdded) {
                        stopProgressDialog()
                        (mContext as OrderHistoryActivity).hideRefreshing()
                        if (t is SocketTimeoutException) {
                            //Show custom timeout exception dialog
                            DialogUtil.timeoutException(mContext!!)
                        } else if (!call.isCanceled) {
                            (mContext as BaseActivity).showMessage(fetchErrorMessage(t))
                        }
                    }
                }
            })
        } else {
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * Switches between the list and the empty-state animation with its text. Both are chosen by
     * order type in the same way as the endpoints.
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
            when (orderType) {
                "chat" -> {
                    tvNoData.text = getString(R.string.no_chat_order)
                    lavNoData.setAnimation(R.raw.lottie_no_chat_order)
                }
                "call" -> {
                    tvNoData.text = getString(R.string.no_call_order)
                    lavNoData.setAnimation(R.raw.lottie_no_call_order)
                }
                else -> {
                    tvNoData.text = getString(R.string.no_video_orders)
                    lavNoData.setAnimation(R.raw.lottie_no_live)
                }
            }
        }
    }

    //calling Order listing api for next page
    internal fun loadNextPage() {
        // Only one next-page request is kept, and any earlier one is cancelled.
        nextPageListCall?.cancel()
        // The footer shows while the page loads and is removed when a successful page or a
        // server error arrives.
        adapter?.addLoadingFooter()
        if (orderType == "chat") {
            nextPageListCall = RetrofitClient.getClient.chatOrdersNew(
                sharedPreferenceUtil.getString(
                    "token",
                    ""
                ).toString(),
                sharedPreferenceUtil.getString(
                    "user_uuid_api",
                    ""
                ).toString(),
                "all",
                sharedPreferenceUtil.getString("user_id", "")
                    .toString(), currentPage,pageLimit
            )
        } else if (orderType == "call") {
            nextPageListCall = RetrofitClient.getClient.callOrdersNew(
                sharedPreferenceUtil.getString(
                    "token",
                    ""
                ).toString(),
                sharedPreferenceUtil.getString(
                    "user_uuid_api",
                    ""
                ).toString(),
                sharedPreferenceUtil.getString("user_id","")
                    .toString(),
                "all",
                currentPage,pageLimit
            )
        } else {
            nextPageListCall = RetrofitClient.getClient.videoOrderNew(
                sharedPreferenceUtil.getString(
                    "token",
                    ""
                ).toString(),
                sharedPreferenceUtil.getString(
                    "user_uuid_api",
                    ""
                ).toString(),
                "all",
                sharedPreferenceUtil.getString("user_id","")
                    .toString(),
                currentPage,pageLimit
            )
        }

        nextPageListCall!!.enqueue(object : Callback<OrderHistoryModel> {
            override fun onResponse(
                call: Call<OrderHistoryModel>,
                response: Response<OrderHistoryModel>
            ) {
                if (response.code() == 401) {
                    (mContext as BaseActivity).refreshAccessToken("chat_all_orders_listing_next_page") {
                        loadNextPage()
                    }
                } else if (response.code() == 200) {
                    if (isAdded) {
                        if (response.body() != null && response.body()!!.success) {
                            adapter!!.removeLoadingFooter()
                            // The old size marks where the new rows start. For example, with 20
                            // rows and a page of 20 more, rows 20 to 39 are inserted.
                            previousSize = ordersList.size
                            // The loading flag clears on a successful page or a server error.
                            // Until then, the scroll listener asks for no further pages.
                            mIsLoading = false
                            ordersList.addAll(response.body()!!.data)
                            lastFetchSize = response.body()!!.data.size
                            adapter?.notifyItemRangeInserted(
                                previousSize,
                                ordersList.size - previousSize
                            )
                            // Uses the totalPages stored by the first-page load.
                            if (currentPage == totalPages - 1) {
                                mIsLastPage = true
                            }
                        }
                    }
                } else {
                    adapter?.removeLoadingFooter()
                    mIsLoading = false
                    // The page number rolls back, so the next scroll asks for the same page again.
                    // For example, if page 2 fails, currentPage returns to 1 and the next
                    // loadMoreItems increments it to 2 again.
                    currentPage--
                    val errorBody = "" + response.errorBody()?.string()
                    val ero = ErrorUtils.apiError(
                        errorBody,
                        response.raw().request.url.toString(),
                        response.code(), response.message()
                    )
                    (mContext as BaseActivity).showMessage(ero.message)
                }
            }

            override fun onFailure(call: Call<OrderHistoryModel>, t: Throwable) {
                // A call cancelled in onStop is loaded again in onStart.
                if (isAdded && !call.isCanceled) {
                    // The adapter shows the message with a retry option. The footer, the loading
                    // flag and currentPage are left unchanged here.
                    adapter!!.showError(
                        fetchErrorMessage(t),
                        true
                    )
                }
            }

        })
    }

    /**
     * No connection is checked before the exception type, so a timeout while offline reports the
     * offline message. Any other error falls back to the generic message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    // callback from adapter retry click
    override fun onLoadRequested() {
        sharedPreferenceUtil.getString(
            "user_id",
            ""
        ).toString()
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // Resumes only a next page that was both pending and cancelled. The old footer is removed
        // first because loadNextPage adds a new one.
        if (mIsLoading && nextPageListCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    /**
     * Cancelled calls still reach onFailure. There isCanceled suppresses the error message, but
     * the progress dialog and refresh indicator are still closed.
     */
    override fun onStop() {
        if (orderListCall != null) {
            orderListCall!!.cancel()
        }
        if (nextPageListCall != null) {
            nextPageListCall!!.cancel()
        }
        super.onStop()
    }

    //function to open review bottom sheet
    private fun reviewClick(item: OrderHistoryData) {
        DialogUtil.showChatReviewBottomSheet(
            mContext!!,
            orderType!!,
            (context as BaseActivity).getGiftList(),
            item.astrologerName,
            item.astrologerImage,
                item.orderId,
            item.astrologerId.toString(), false
        ) {
            item.rated = true
            adapter?.notifyItemChanged(reviewPosition)
        }
    }

    private fun initAdapter() {
        // The payment symbol comes from the context and is passed to the adapter for display.
        val symbol = Utils.fetchPaymentSymbol(mContext!!)
        linearMgr = LinearLayoutManager(mContext)
        rvOrderHistory?.layoutManager = linearMgr
        // The adapter gets this fragment as its LoadListener, a review callback that leads to
        // reviewClick, and a position callback that leads to positionClicked.
        adapter = PagedOrderHistoryAdapter(
            mContext!!, this,
            ordersList, orderType!!, { reviewItem -> reviewClick(reviewItem) }, symbol
        ) { position -> positionClicked(position) }
        rvOrderHistory?.adapter = adapter
        // With nested scrolling turned off, scroll events go to this list's own listener, which
        // drives the paging.
        rvOrderHistory?.isNestedScrollingEnabled = false
    }

    private fun positionClicked(position: Int) {
        reviewPosition = position
    }

}
