/*
 * Shows a two-column, paged grid of astrologers for one consult type, loaded with Retrofit, and
 * acts on taps on a card or its action button. The first page comes from astrologerList, on view
 * creation and on swipe-to-refresh; later pages come from loadNextPage, which the grid scroll
 * listener calls. The fields currentPage, mIsLoading, mIsLastPage, totalPages and lastFetchSize
 * are shared by both loaders and the listener, and they must stay in step. onStop cancels both
 * calls, and onStart restarts a next page that was cancelled mid-load. Taps write the chosen
 * astrologer to shared preferences before opening a screen or dialog.
 */
package com.syrevo.app.android.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.FreeAstrologerAdapter
import com.syrevo.app.android.databinding.FragmentFreeAstrologersChatBinding
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationGridScrollListener
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syrevo.app.android.interfaces.PositionListener

class FreeAstrologerChatFragment : BaseFragment(), PaginationAdapterCallback,
    ListOnItemClickListener {
    // variables
    private var mContext: Context? = null
    /**
     * Set by the first astrologerList call, so the progress dialog is started only once per
     * fragment instance.
     */
    private var isApiCalled = false
    /**
     * Zero-based page index; astrologerList resets it and currentPage to 0.
     */
    var pageStart = 0
    private var previousSize = 0
    /**
     * Page index sent to the API; it rises before each next-page request and falls back by one
     * when that request fails with an error response.
     */
    private var currentPage = pageStart
    private var pageLimit = 20
    private var gridManager: GridLayoutManager? = null
    var adapter: FreeAstrologerAdapter? = null
    /**
     * Taken from the first-page response's pageCount and compared with currentPage to detect the
     * end of the list.
     */
    private var totalPages = 0
    /**
     * True from the moment the scroll listener asks for a page until that page's response arrives;
     * the listener reads it to avoid overlapping requests.
     */
    private var mIsLoading = false
    private var mIsLastPage = false

    private var astrologerListCall: Call<AstrologerListModel>? = null

    lateinit var binding: FragmentFreeAstrologersChatBinding
    private lateinit var rvAstrologers: RecyclerView

    private lateinit var swipeFreeAstro: SwipeRefreshLayout

    private var baseActivity: MainActivity? = null

    /**
     * Holds the size of the first page only; next pages do not change it.
     */
    private var lastFetchSize = 0
    /**
     * Sent to the API and passed to the adapter; replaced by the "type" argument in onCreate.
     */
    private var type = "call"
    private var topScrollPos = 0
    private var nextPageCall: Call<AstrologerListModel>? = null

    /**
     * Guards the two dialogs in loadNextPage so they appear at most once per fragment instance.
     */
    private var consultantSheet = true

    //rvAstrologersList
    private var astrologersList: ArrayList<AstrologerData> = arrayListOf()

    /**
     * Stays -1 until a position is reported through positionClicked.
     */
    private var chatFragmentPosition = -1

    private lateinit var tvNoAstrologer: TextView
    private lateinit var lavNoAstrologer: LottieAnimationView

    /**
     * The context kept here is later unwrapped with !! and cast to BaseActivity by the click
     * handlers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String) = FreeAstrologerChatFragment().apply {
            arguments = Bundle().apply {
                putString("type", param1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getString gives null for a missing key, and toString on that null gives the
            // text "null".
            type = it.getString("type").toString()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeAstrologersChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Is null when the host activity is not a MainActivity.
        baseActivity = activity as? MainActivity

        swipeFreeAstro = binding.swipeFreeAstro
        rvAstrologers = binding.rvAstrologers
        tvNoAstrologer = binding.tvNoAstrologers
        lavNoAstrologer = binding.lavNoAstrologer

        nextPageCall = RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)

        astrologerListCall = RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)
            val symbol = Utils.fetchPaymentSymbol(mContext!!)
        gridManager = GridLayoutManager(mContext!!, 2, GridLayoutManager.VERTICAL, false)
        // The adapter holds astrologersList itself, so the loaders change that list in place and
        // then notify the adapter.
        adapter = FreeAstrologerAdapter(mContext!!, type, this, { item ->
            itemClick(item)
        }, { orderItem -> orderClick(orderItem) }, { position -> positionClicked(position)
        }, astrologersList, symbol)

        gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A loading-footer row fills both columns; every other row fills one of the two.
                return when (adapter?.getItemViewType(position) == adapter?.LOADING) {
                    true -> 2
                    else -> 1
                }
            }
        }

        rvAstrologers.layoutManager = gridManager
        rvAstrologers.adapter = adapter

        rvAstrologers.addOnScrollListener(object : PaginationGridScrollListener(gridManager!!) {
            override fun loadMoreItems() {
                // Paging goes on only if the first page brought at least 20 items; for example, 20
                // items move currentPage from 0 to 1 before loadNextPage runs.
                if (lastFetchSize >= 20) {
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

            // Only records the reported position in topScrollPos and returns it.
            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                return topScrollPos
            }

        })

        // A refresh cancels both calls in flight so that a stale page cannot land after the list
        // is reloaded; with no connection the spinner stops and a dialog is shown.
        swipeFreeAstro.setOnRefreshListener {
            if (ConnectivityUtil.checkInternetConnection(mContext)) {
                nextPageCall?.cancel()
                astrologerListCall?.cancel()
                astrologerList(true)
            } else {
                swipeFreeAstro.isRefreshing = false
                DialogUtil.showNoInternetDialog(mContext)
            }
        }

        // The initial load shows the progress dialog rather than the swipe spinner.
        astrologerList(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun astrologerList(swipe: Boolean) {
        // Restarts paging from page 0, whether the load comes from a refresh or from view
        // creation.
        pageStart = 0
        previousSize = 0
        currentPage = 0

        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        // If a next page was loading, its footer is removed and the loading flag is cleared so the
        // scroll listener can request pages again.
        if (mIsLoading) {
            adapter?.removeLoadingFooter()
            mIsLoading = false
        }

        if (!isApiCalled) {
            startProgressDialog()
            isApiCalled = true
        }

        astrologerListCall = RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)
        astrologerListCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
                if (response.code() == 200) {
                    if (response.body()?.success == true) {
                        // totalPages must be known before the last-page check below.
                        totalPages = response.body()!!.pageCount!!
                        val itemCount = response.body()?.itemCount ?: 0
                        if (itemCount > 0) {
                            // The list is cleared here, not before the request, so the old rows
                            // stay visible until new data arrives.
                            astrologersList.clear()
                            astrologersList.addAll(response.body()?.data!!)
                            adapter?.notifyDataSetChanged()
                            previousSize = astrologersList.size
                            lastFetchSize = astrologersList.size

                            mIsLastPage = false
                            // A short page ends the list; otherwise the end is reached at index
                            // totalPages - 1, for example page 0 when pageCount is 1.
                            if (itemCount < 20) {
                                mIsLastPage = true
                            } else if (currentPage == totalPages - 1) {
                                mIsLastPage = true
                            }

                            rvAstrologers.visible()
                            tvNoAstrologer.gone()
                            lavNoAstrologer.gone()
                        } else {
                            astrologersList.clear()
                            adapter?.notifyDataSetChanged()

                            tvNoAstrologer.visible()
                            lavNoAstrologer.visible()
                        }
                    } else {
                        astrologersList.clear()
                        adapter?.notifyDataSetChanged()

                        tvNoAstrologer.visible()
                        lavNoAstrologer.visible()

                        showFailureDialog("")
                    }
                } else if (isAdded) {
                    astrologersList.clear()
                    adapter?.notifyDataSetChanged()

                    tvNoAstrologer.visible()
                    lavNoAstrologer.visible()

                    // The error body, request URL, status code and message are combined into one
                    // error whose message is shown.
                    val errorString = response.errorBody()?.string().toString()
                    val requestedUrl = response.raw().request.url.toString()
                    val code = response.code()
                    val message = response.message()
                    val errorBody = ErrorUtils.apiError(errorString, requestedUrl, code, message)
                    showApiErrorDialog(errorBody.message)
                }

                // The swipe flag decides which indicator to stop: the progress dialog for the
                // initial load, or the refresh spinner.
                if (!swipe) {
                    stopProgressDialog()
                } else {
                    swipeFreeAstro.isRefreshing = false
                }
            }

            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (isAdded) {
                    stopProgressDialog()
                    swipeFreeAstro.isRefreshing = false
                    // A cancelled call (from a refresh, onStop or onDestroy) leaves the current
                    // rows in place; only a real failure empties the list.
                    if (!call.isCanceled) {
                        astrologersList.clear()
                        adapter?.notifyDataSetChanged()

                        tvNoAstrologer.visible()
                        lavNoAstrologer.visible()
                    }

                    if (t is SocketTimeoutException) {
                        DialogUtil.timeoutException(mContext!!)
                    }
                }
            }
        })
    }

    /**
     * Each call cancels any earlier next-page request, shows the footer and asks for currentPage,
     * which the caller has already advanced.
     */
    private fun loadNextPage() {
        nextPageCall?.cancel()
        adapter!!.addLoadingFooter()
        nextPageCall = RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)

        // On the request for page index 2, these two dialogs are shown once.
        if(currentPage == 2 && consultantSheet == true){
            consultantSheet = false
            //show bottom sheet
            DialogUtil.showFirstRechargeBottomSheet(mContext!!)

            DialogUtil.lowBalanceDialog(mContext!!)
        }

        nextPageCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(
                call: Call<AstrologerListModel>,
                response: Response<AstrologerListModel>
            ) {
                if (response.code() == 200) {
                    // The footer goes before the body is checked, so it is also removed when
                    // success is false.
                    adapter!!.removeLoadingFooter()
                    if (response.body()?.success == true) {
                        mIsLoading = false
                        previousSize = astrologersList.size
                        astrologersList.addAll(response.body()!!.data!!)

                        // New rows are announced as a range; for example, 20 rows plus 20 fetched
                        // gives an insert at 20 of count 20.
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)

                        // Reaching index totalPages - 1 stops the scroll listener from asking
                        // again.
                        if (currentPage == totalPages - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        mIsLoading = false
                        currentPage -= 1
                        showFailureDialog("")
                    }
                } else if (isAdded) {
                    adapter!!.removeLoadingFooter()
                    mIsLoading = false
                    // Stepping back keeps the failed page as the next one requested, as in the
                    // success=false branch.
                    currentPage -= 1
                    val errorString = response.errorBody()?.string().toString()
                    val requestedUrl = response.raw().request.url.toString()
                    val code = response.code()
                    val message = response.message()
                    val errorBody = ErrorUtils.apiError(errorString, requestedUrl, code, message)
                    showApiErrorDialog(errorBody.message)
                }
            }

            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                // On a network failure mIsLoading stays true, so scrolling asks for nothing more
                // until the retry row calls retryPageLoad; cancelled calls are left for onStart to
                // reload.
                if (isAdded && !call.isCanceled) {
                    adapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * A missing connection takes priority over a timeout; any other failure gives the generic
     * message.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)

        if (!ConnectivityUtil.checkInternetConnection(requireActivity())) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    /**
     * Asks for the same currentPage again, since it was not stepped back on network failure.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }


    /**
     * Saves the astrologer's name with its first letter in title case (for example "abc" becomes
     * "Abc"), price and image (blank if none), then opens the details screen with deduct type
     * "free".
     */
    private fun itemClick(item: AstrologerData) {
        sharedPreferenceUtil.setString(
            "astrologer_name",
            (item.firstName ?: "").replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            })
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())
        if (item.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", item.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        val intent = Intent(mContext, AstrologerDetailsActivity::class.java)
        intent.putExtra("astrologerId", item.id.toString())
        intent.putExtra("orderDeductType", "free")
        startActivity(intent)
    }

    private fun orderClick(orderItem: AstrologerData) {
        // When currentStatus is false, only the busy popup is shown and nothing is saved.
        if (orderItem.currentStatus!!) {
            sharedPreferenceUtil.setString("astrologer_id", orderItem.id.toString())
            sharedPreferenceUtil.setString(
                "astrologer_name",
                (orderItem.firstName ?: "").replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                })
            sharedPreferenceUtil.setInt("astrologer_price_int", orderItem.price!!.toInt())
            if (orderItem.imageUrl != null) {
                sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl!!)
            } else {
                sharedPreferenceUtil.setString("astrologer_image", "")
            }
            sharedPreferenceUtil.save()
            // Chat-enabled astrologers get a chat request for signed-in users. Otherwise signed-in
            // users get a notify request. A blank user_id opens the login flow in both cases.
            if (orderItem.chat!!) {
                // Overwrites the title-cased name saved above with firstName as given.
                sharedPreferenceUtil.setString("astrologer_name", orderItem.firstName!!)
                sharedPreferenceUtil.save()
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    // The tag and screen name are saved before the request dialog opens.
                    saveAstroTag(orderItem.astrologerTag ?: "")
                    (mContext as BaseActivity).showCallRequestDialog(mContext!!, "chat", 0, false)
                } else {
                    (mContext as BaseActivity).launchFreeLogin()
                }

            } else {
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    (mContext as BaseActivity).requestNotifyMe(orderItem.id.toString())
                } else {
                    (mContext as BaseActivity).launchFreeLogin()
                }
            }
        } else {
            DialogUtil.busyPopup(mContext!!, "chat", "")
        }
    }

    //screen name saving in prefs
    private fun saveAstroTag(astroTag: String) {
        sharedPreferenceUtil.setString("astrologer_tag", astroTag)
        sharedPreferenceUtil.setString("astrologer_screen", "AstrologerChatList")
        sharedPreferenceUtil.save()
    }

    /**
     * Records which card was tapped and registers a listener on the host activity; the status that
     * listener later reports is applied to that card in onItemClick.
     */
    private fun positionClicked(position: Int) {
        chatFragmentPosition = position
        (context as BaseActivity).setOnItemClickListener(PositionListener { onItemClick(it) })
    }

    override fun onItemClick(status: Int) {
        // Applies the reported status to the card at chatFragmentPosition, with the "chat" type.
        adapter?.update(chatFragmentPosition, status, "chat")
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // Only a next page that was in flight and is now cancelled is reloaded; its stale footer
        // is removed first because loadNextPage adds a new one.
        if (mIsLoading && nextPageCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Cancelling here lets the failure callbacks skip clearing the list and showing the retry
        // row.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels again in case the fragment is destroyed without stopping first.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
