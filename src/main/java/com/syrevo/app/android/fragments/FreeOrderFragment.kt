/*
 * Shows a paged two-column grid of astrologers offering free sessions, with chat, call and video
 * tabs built from service flags in shared preferences; the ₹ payment symbol picks the domestic
 * flags, any other symbol the international ones. Choosing a tab sets type, clears the list and
 * calls astrologerList, which resets paging and fetches page 0. The scroll listener then calls
 * loadNextPage to append later pages. Both callbacks write astrologersList, which the adapter
 * renders. The order button stores the astrologer in shared preferences and opens a request
 * dialog, a video call or login. onStop cancels requests, and onStart reloads a cancelled next
 * page.
 */
package com.syrevo.app.android.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.singular.sdk.Singular
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.FreeAstrologerAdapter
import com.syrevo.app.android.databinding.ActivityFreeAstrologerBinding
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationGridScrollListener
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syrevo.app.android.interfaces.PositionListener

class FreeOrderFragment : BaseFragment(), PaginationAdapterCallback,
    ListOnItemClickListener {
    /**
     * Page size sent with every list request; the checks against 20 elsewhere assume this same
     * value.
     */
    private var pageLimit = 20
    var pageStart = 0
    /**
     * Zero-based page index; astrologerList resets it to 0, a next-page load adds 1 before the
     * request and takes 1 back when the request fails.
     */
    private var currentPage = pageStart
    private var gridManager: GridLayoutManager? = null
    /**
     * True from the moment a next page is requested until its response is handled; the scroll
     * listener reads it to avoid starting a second page load.
     */
    private var mIsLoading = false
    /**
     * Set from the first-page item count or when currentPage reaches totalPages - 1; the scroll
     * listener reads it to stop asking for more.
     */
    private var mIsLastPage = false
    private var topScrollPos = 0
    /**
     * Page count from the first-page response, so the last page index is totalPages - 1.
     */
    private var totalPages = 0
    /**
     * Never cleared in this class, so only the first astrologerList call starts the progress
     * dialog.
     */
    private var isApiCalled = false
    /**
     * List size before an append; loadNextPage uses it as the start of the inserted range.
     */
    private var previousSize = 0
    /**
     * Set only by the first-page response to the list size, so loadMoreItems goes on only when
     * page 0 filled at least 20 items.
     */
    private var lastFetchSize = 0
    private var mContext: Context? = null
    var title = ArrayList<String>()
    private var consultantSheet = true
    private var onlineOfflineStatus = false
    private var freeChatService: Boolean = false
    private var freeCallService: Boolean = false
    private var freeVideoService: Boolean = false
    private var freeInternationalChatService: Boolean = false
    private var freeInternationalCallService: Boolean = false
    private var freeInternationalVideoService: Boolean = false
    /**
     * Number of tabs added; at one or none the tab bar is hidden.
     */
    var tabShow = 0
    private var freeCallOrderMinutes: Int? = null
    private var freeChatOrderMinutes: Int? = null
    private var astrologersList = ArrayList<AstrologerData>()
    /**
     * Adapter position of the last card whose position callback fired, used when the activity
     * reports a status; it starts at -1.
     */
    private var clickedPosition = -1
    /**
     * Both calls are kept so that reloads, onStop and onDestroy can cancel them, and so that
     * onStart can see a cancelled next page.
     */
    private var nextPageCall: Call<AstrologerListModel>? = null
    private var astrologerListCall: Call<AstrologerListModel>? = null
    private lateinit var binding: ActivityFreeAstrologerBinding
    /**
     * Service type sent to the API and adapter: "chat", "call" or "video".
     */
    private var type = "chat"
    /**
     * Currency symbol; "₹" picks the domestic service flags in onViewCreated.
     */
    var paymentSymbol = ""
    var adapter: FreeAstrologerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept because later code casts this context to MainActivity or BaseActivity to open
        // dialogs, calls and login.
        this.mContext = context
    }

    /**
     * this method is used to inflate the view
     * @param inflater : layout inflater
     * @param container : container view
     * @param savedInstanceState : savedInstanceState
     * @return returning view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ActivityFreeAstrologerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * this method is used for binding and initialize views
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The symbol decides which set of service flags builds the tabs below.
        paymentSymbol = Utils.fetchPaymentSymbol(mContext!!)
        binding.appbar.root.visibility = View.GONE
        // Reset because onViewCreated runs again when the view is rebuilt while fields keep their
        // old values, and the count must start from zero.
        tabShow = 0
        // A stored value of 0 hides the maximum-duration note for that service in astrologerList.
        freeCallOrderMinutes = sharedPreferenceUtil.getInt("free_call_order_minutes",0)
        freeChatOrderMinutes = sharedPreferenceUtil.getInt("free_chat_order_minutes",0)
        freeChatService =
            sharedPreferenceUtil.getBoolean("free_chat_service",false) == true
        freeCallService =
            sharedPreferenceUtil.getBoolean("free_call_service",false) == true
        freeVideoService =
            sharedPreferenceUtil.getBoolean("free_video_service",false) == true
        freeInternationalChatService =
            sharedPreferenceUtil.getBoolean("free_international_chat_service",false) == true
        freeInternationalCallService =
            sharedPreferenceUtil.getBoolean("free_international_call_service",false) == true
        freeInternationalVideoService =
            sharedPreferenceUtil.getBoolean("free_international_video_service",false) == true

        (context as MainActivity).updateSyrevoPlus()

        binding.freeTabLayout.apply {
            // The domestic branch reads the free_* flags; the else branch mirrors it with the
            // free_international_* flags.
            if (paymentSymbol == "₹") {
                if (freeChatService) {
                    // Tabs are added in chat, call, video order, skipping disabled ones, so a
                    // tab's position depends on which flags are on.
                    tabShow++
                    addTab(newTab().setText(getString(R.string.chat)))
                }
                if (freeCallService) {
                    tabShow++
                    addTab(newTab().setText(getString(R.string.call)))
                }
                if (freeVideoService) {
                    tabShow++
                    addTab(newTab().setText(getString(R.string.video)))
                }
                // With a single tab there is nothing to switch, so the bar is hidden and the one
                // type stays fixed.
                if (tabShow <= 1){
                    gone()
                }
                // Assigned from video up to chat so the first enabled service wins, matching tab
                // 0; with call and video on and chat off, type ends as "call".
                if (freeVideoService) {
                    type = "video"
                }
                if (freeCallService) {
                    type = "call"
                }
                if (freeChatService) {
                    type = "chat"
                }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Maps position back to service given the skipped tabs; with chat off and
                        // call and video on, tab 0 is "call", and tab 1 gives "video" because chat
                        // and call are not both on.
                        when (tab.position) {
                            0 -> {
                                type =
                                    if (freeChatService) "chat" else if (!freeCallService) "video" else "call"
                            }

                            1 -> {
                                type = if (freeChatService && freeCallService) "call" else "video"
                            }

                            2 -> {
                                type = "video"
                            }
                        }
                        // The list is cleared and notified before the reload so the grid never
                        // shows items of the previous type.
                        astrologersList.clear()
                        adapter?.listType(type)
                        adapter?.notifyDataSetChanged()
                        astrologerList(false)

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
            } else {
                // Same tab building as the domestic branch, driven by the international flags.
                if (freeInternationalChatService) {
                    tabShow++
                    addTab(newTab().setText(getString(R.string.chat)))
                }
                if (freeInternationalCallService) {
                    tabShow++
                    addTab(newTab().setText(getString(R.string.call)))
                }
                if (freeInternationalVideoService) {
                    tabShow++
                    addTab(newTab().setText(getString(R.string.video)))
                }
                if (tabShow <= 1){
                    gone()
                }
                // Last assignment wins, so the first enabled service in chat, call, video order
                // becomes the starting type.
                if (freeInternationalVideoService) {
                    type = "video"
                }
                if (freeInternationalCallService) {
                    type = "call"
                }
                if (freeInternationalChatService) {
                    type = "chat"
                }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Same position-to-type mapping as the domestic listener, using the
                        // international flags.
                        when (tab.position) {
                            0 -> {
                                type =
                                    if (freeInternationalChatService) "chat" else if (!freeInternationalCallService) "video" else "call"
                            }

                            1 -> {
                                type = if (freeInternationalChatService && freeInternationalCallService) "call" else "video"
                            }

                            2 -> {
                                type = "video"
                            }
                        }
                        astrologersList.clear()
                        adapter?.listType(type)
                        adapter?.notifyDataSetChanged()
                        astrologerList(false)

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
            }
        }


        nextPageCall = RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)
        astrologerListCall =
            RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)

        // Same lookup as paymentSymbol, passed to the adapter.
        val paymentFetching = Utils.fetchPaymentSymbol(mContext!!)
        gridManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        // The adapter gets the fragment's own astrologersList; later code changes that list in
        // place and then calls the adapter's notify methods.
        adapter = FreeAstrologerAdapter(
            mContext!!,
            type,
            this,
            { item -> itemClick(item) },
            { item -> orderClick(item) },
            { position -> positionClicked(position) },
            astrologersList,
            paymentFetching
        )
        // The loading footer spans both grid columns, while an astrologer card takes one.
        gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    adapter?.LOADING -> 2
                    else -> 1
                }
            }
        }

        binding.freeAstroRv.apply {
            layoutManager = gridManager
            adapter = this@FreeOrderFragment.adapter
        }

        binding.freeAstroRv.addOnScrollListener(object :
            PaginationGridScrollListener(gridManager!!) {
            override fun loadMoreItems() {
                // lastFetchSize only holds the page 0 size, so with 12 first-page items no further
                // page is requested.
                if (lastFetchSize >= 20) {
                    mIsLoading = true
                    // The page index goes up before the request; loadNextPage's failure paths take
                    // it back down.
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

            // Records the position the listener reports and hands it back.
            override fun stopRefresh(position: Int): Int {
                topScrollPos = position
                return topScrollPos
            }
        })

        binding.freeSwipePull.setOnRefreshListener {
            // Offline, the spinner is stopped at once and the current list stays.
            if (ConnectivityUtil.checkInternetConnection(mContext)) {
                astrologersList.clear()
                adapter?.notifyDataSetChanged()
                nextPageCall?.cancel()
                astrologerListCall?.cancel()
                // swipe = true makes the response stop the pull-to-refresh spinner rather than the
                // progress dialog.
                astrologerList(true)
            } else {
                binding.freeSwipePull.isRefreshing = false
                DialogUtil.showNoInternetDialog(mContext)
            }
        }

        // Initial load for the type picked from the flags above.
        astrologerList(false)
    }


    /**
     *this method is used to call the astrologers list to free astrologers api
     */
    @SuppressLint("SetTextI18n")
    private fun astrologerList(swipe: Boolean) {
        // Restarts paging from page 0: in-flight requests are cancelled, and a pending loading
        // footer is removed so it cannot stay at the end of the new list.
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            pageStart = 0
            previousSize = 0
            currentPage = 0
            astrologerListCall?.cancel()
            nextPageCall?.cancel()
            if (mIsLoading) {
                adapter?.removeLoadingFooter()
                mIsLoading = false
            }
            if (!isApiCalled) {
                startProgressDialog()
                isApiCalled = true
            }
            // Chat uses the chat-list endpoint; call and video both use the call-list endpoint,
            // with type telling them apart.
            astrologerListCall = if (type == "chat") {
                // The note shows the configured free minutes for chat or call; for video this
                // block is skipped and the note keeps its last state.
                if (freeChatOrderMinutes != 0) {
                    binding.tvMaxDurationNote.visible()
                    binding.tvMaxDurationNote.text =
                        String.format(
                            getString(R.string.max_5_minutes_of_free_session_text),
                            freeChatOrderMinutes
                        )
                } else {
                    binding.tvMaxDurationNote.invisible()
                }
                RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)
            } else if (type == "call") {
                if (freeCallOrderMinutes != 0) {
                    binding.tvMaxDurationNote.visible()
                    binding.tvMaxDurationNote.text =
                        String.format(
                            getString(R.string.max_5_minutes_of_free_session_text),
                            freeCallOrderMinutes
                        )
                } else {
                    binding.tvMaxDurationNote.invisible()
                }
                RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)
            } else {
                RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)
            }
            astrologerListCall?.enqueue(object : Callback<AstrologerListModel?> {
                override fun onResponse(
                    call: Call<AstrologerListModel?>,
                    response: Response<AstrologerListModel?>
                ) {
                        if (response.code() == 200) {
                            // A 200 whose body is missing or whose success flag is not true
                            // empties the grid and shows a failure dialog.
                            if (response.body() != null && response.body()!!.success == true) {
                                totalPages = response.body()!!.pageCount!!
                                // itemCount from the body, not the size of data, decides whether
                                // the page counts as empty or last.
                                val fetchSize = response.body()?.itemCount ?: 0
                                if (fetchSize > 0) {
                                    // The list is replaced rather than appended, because this call
                                    // always loads page 0.
                                    astrologersList.clear()
                                    astrologersList.addAll(response.body()!!.data!!)
                                    adapter?.notifyDataSetChanged()
                                    previousSize = astrologersList.size
                                    lastFetchSize = astrologersList.size
                                    mIsLastPage = false
                                    // Fewer than 20 items means no more pages; with a full page,
                                    // currentPage is 0 here, so the page is last only when
                                    // totalPages is 1, and itemCount 35 with pageCount 2 leaves
                                    // paging open.
                                    if (fetchSize < 20) {
                                        mIsLastPage = true
                                    } else {
                                        if (currentPage == totalPages - 1) {
                                            mIsLastPage = true
                                        }
                                    }
                                    binding.freeAstroRv.visible()
                                    binding.tvNoAstrologers.gone()
                                    binding.lavNoAstrologer.gone()
                                } else {
                                    astrologersList.clear()
                                    adapter?.notifyDataSetChanged()
                                    binding.tvNoAstrologers.visible()
                                    binding.lavNoAstrologer.visible()
                                }
                            } else {
                                astrologersList.clear()
                                adapter?.notifyDataSetChanged()
                                binding.tvNoAstrologers.visible()
                                binding.lavNoAstrologer.visible()
                                showFailureDialog("")
                            }
                        } else {
                            // The error path touches views and dialogs only while the fragment is
                            // attached.
                            if (isAdded){
                                astrologersList.clear()
                                adapter?.notifyDataSetChanged()
                                binding.tvNoAstrologers.visible()
                                binding.lavNoAstrologer.visible()
                                // The raw error body, URL, status code and message are passed to
                                // ErrorUtils.apiError to build the message for the dialog.
                                val error = response.errorBody()?.string().toString()
                                val endPoint = response.raw().request.url.toString()
                                val errorCode = response.code()
                                val errorMessage =
                                    response.message()
                                val errorResponse: Ero = ErrorUtils.apiError(
                                    error, endPoint, errorCode, errorMessage
                                )
                                showApiErrorDialog(errorResponse.message)
                            }
                        }
                    // The spinner that matches how the load started is stopped: the progress
                    // dialog for a normal load, the pull indicator for a swipe.
                    if (!swipe) {
                        stopProgressDialog()
                    } else {
                        binding.freeSwipePull.isRefreshing = false
                    }
                }

                override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                    if (isAdded){
                        stopProgressDialog()
                        binding.freeSwipePull.isRefreshing = false
                        // A cancelled call leaves the list alone; only real failures empty the
                        // grid.
                        if (!call.isCanceled) {
                            astrologersList.clear()
                            adapter?.notifyDataSetChanged()
                            binding.tvNoAstrologers.visible()
                            binding.lavNoAstrologer.visible()
                        }
                        if (t is SocketTimeoutException) {
                            DialogUtil.timeoutException(context!!)
                        }
                    }

                }
            })
        } else {
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * this method is used to call next set of astrologer list from free astrologers api
     */
    private fun loadNextPage() {
        // Only one next-page request runs at a time; the footer is added before the call is made
        // so the grid shows loading at once.
        nextPageCall?.cancel()
        adapter!!.addLoadingFooter()
        // Endpoint choice matches astrologerList for the current type.
        nextPageCall = if (type == "chat") {
            RetrofitClient.getClient.freeAstrologerChatList(type, currentPage, pageLimit)
        } else if (type == "call") {
            RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)
        } else {
            RetrofitClient.getClient.freeAstrologerCallList(type, currentPage, pageLimit)
        }
        nextPageCall?.enqueue(object : Callback<AstrologerListModel?> {
            override fun onResponse(
                call: Call<AstrologerListModel?>,
                response: Response<AstrologerListModel?>
            ) {
                if (response.code() == 200) {
                    // The footer goes away on any 200, whether or not the body reports success.
                    adapter!!.removeLoadingFooter()
                    if (response.body() != null && response.body()!!.success == true) {
                        mIsLoading = false
                        previousSize = astrologersList.size
                        // Items are appended after the existing ones; with 20 shown and 20
                        // received, previousSize is 20 and 20 items are inserted from position 20.
                        astrologersList.addAll(response.body()!!.data!!)
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)
                        // There is no item-count check here, so only the page index against
                        // totalPages ends paging after page 0.
                        if (currentPage == totalPages - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        mIsLoading = false
                        currentPage -= 1
                        showFailureDialog("")
                    }
                } else {
                    adapter!!.removeLoadingFooter()
                    mIsLoading = false
                    // The page index steps back so the next scroll asks for the same page again.
                    currentPage -= 1
                    if (isAdded){
                        val error = response.errorBody()?.string().toString()
                        val endPoint = response.raw().request.url.toString()
                        val errorCode = response.code()
                        val errorMessage =
                            response.message()
                        val errorResponse: Ero = ErrorUtils.apiError(
                            error, endPoint, errorCode, errorMessage
                        )
                        showApiErrorDialog(errorResponse.message)
                    }

                }
            }

            override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                // A real failure keeps mIsLoading true and currentPage unchanged, so the adapter's
                // retry calls loadNextPage for the same page; a cancelled call is left to onStart.
                if (isAdded && !call.isCanceled) {
                    adapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * this method is used to build the error message when error occurred
     * @param throwable : throwable
     * @return error message
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        // Lost connectivity wins over the exception type, and any other failure gets the generic
        // unknown-error text.
        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    override fun retryPageLoad() {
        loadNextPage()
    }

    /**
     * this method is used to perform the click action of every astrologer item
     * @param item : model for astrologers data
     */
    private fun itemClick(item: AstrologerData) {
        // Capitalizes only the first character, so "abc" becomes "Abc"; a null name gives an empty
        // string.
        val astrologerName = (item.firstName ?: "").replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        // Name, price and image are saved to shared preferences before the details screen opens.
        sharedPreferenceUtil.setString("astrologer_name", astrologerName)
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())
        if (item.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", item.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        val intent = Intent(mContext, AstrologerDetailsActivity::class.java)
        // The extras mark the order as free and pass the current list type to the details screen.
        intent.putExtra("astrologerId", item.id.toString())
        intent.putExtra("orderDeductType", "free")
        intent.putExtra("listType", type)
        startActivity(intent)
    }

    /*When user click on Order button*/
    private fun orderClick(orderItem: AstrologerData) {
        sharedPreferenceUtil.setString("astrologer_id", orderItem.id.toString())
        val astrologerName = (orderItem.firstName ?: "").replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        sharedPreferenceUtil.setString("astrologer_name", astrologerName)
        // Online status is read from the availability flag that matches the current type; a null
        // flag counts as offline.
        onlineOfflineStatus = if (type == "call") {
            orderItem.call?: false
        } else if (type == "chat") {
            orderItem.chat?: false
        }else {
            orderItem.videoCall?: false
        }
        if (orderItem.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        sharedPreferenceUtil.setString("astrologer_name", astrologerName)
        sharedPreferenceUtil.setString(
            "astro_uuid_api",
            orderItem.astrologerUuid ?: ""
        )
        sharedPreferenceUtil.save()
        // busyTime falls back to "0"; the dialog gets it divided by 60 with integer division, so
        // "150" becomes 2.
        val busyTimeFetch = orderItem.busyTime ?: "0"
        // An empty user_id means no one is logged in, so login opens instead of an order.
        if (sharedPreferenceUtil.getString("user_id", "") != "") {
            saveAstroTag(orderItem.astrologerTag ?: "")
            // Types other than video and videocall get the request dialog, which receives true
            // only when currentStatus and the type's flag are both true; video starts a video
            // call.
            if (type != "videocall" && type != "video") {
                (mContext as BaseActivity).showCallRequestDialog(
                    mContext!!,
                    type,
                    busyTimeFetch.toInt() / 60,
                    orderItem.currentStatus?: false && onlineOfflineStatus
                )
            } else {
                (mContext as BaseActivity).startVideoCall(
                    "videocall", false
                )
            }
        } else {
            (mContext as BaseActivity).launchLogin()
        }
        // Read again after the order step: logged-in users trigger the analytics event, while
        // visitors are tagged with the Singular SDK as "Visitor".
        val userIdFetch =
            sharedPreferenceUtil.getString("user_id", "").toString()
        if (userIdFetch != "") {
            addFreeChatEvent(userIdFetch)
        } else {
            Singular.setCustomUserId("Visitor")
        }
    }

    /**
     * this method is used to save the astrologer tag
     * @param astroTag : tag of astrologer
     */
    private fun saveAstroTag(astroTag: String) {
        // Stores the tag together with the fixed screen name "AstrologerChatList", then saves.
        sharedPreferenceUtil.setString("astrologer_tag", astroTag)
        sharedPreferenceUtil.setString("astrologer_screen", "AstrologerChatList")
        sharedPreferenceUtil.save()
    }

    /**
     * this method is used to store the position of selected item to change the text view
     * @param position: position on click
     */
    private fun positionClicked(position: Int) {
        // The position is remembered here because the activity's PositionListener later calls
        // onItemClick with only a status.
        clickedPosition = position
        (mContext as BaseActivity).setOnItemClickListener(PositionListener { onItemClick(it) })
    }

    override fun onItemClick(status: Int) {
        // Updates the card at the stored position with the status the activity reported.
        adapter?.update(clickedPosition, status, "chat")
    }

    private fun addFreeChatEvent(userId: String) {
        // The same event name and user_id go to the Facebook, Firebase and Singular trackers
        // through app.
        val mBundle = Bundle()
        mBundle.putString("user_id", userId)
        app.trackFacebookEvents(
            "free_chat_bottomNav_list",
            mBundle
        )
        app.trackFirebaseEvents(
            "free_chat_bottomNav_list",
            mBundle
        )
        app.trackSingularEvents(
            "free_chat_bottomNav_list", "user_id", userId
        )
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // This holds only when onStop cancelled a page that was still loading, since a cancelled
        // call's onFailure leaves mIsLoading true and the footer in place.
        if (mIsLoading && nextPageCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Cancelling here stops callbacks from touching views while the fragment is stopped;
        // onStart reloads only the next page.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // Both calls are cancelled again in case they were started after onStop.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onDestroy()
    }
}
