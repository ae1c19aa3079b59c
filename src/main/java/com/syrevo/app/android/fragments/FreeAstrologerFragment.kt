/*
 * Shows a two-column, paged grid of astrologers offering free sessions and starts a details screen
 * or a free consultation from it. Shared-preference flags and the currency symbol decide which
 * tabs appear and which session type is selected. That type then picks the list request, sets the
 * duration note and is handed to the adapter. onViewCreated builds the tabs and the adapter, then
 * calls fetchAstrologers for page 0, whose result goes to FreeAstrologerListCallback. Later pages
 * come through onLoadRequested and loadNextPage into AstrologerListCallback4, which updates the
 * shared paging fields that the public getters and setters expose to helper objects built with
 * this fragment.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.library.extensions.gone
import com.library.extensions.invisible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.adapter.AstrologerAdapter
import com.syrevo.app.android.databinding.FreeAstrologerBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call
import retrofit2.Callback
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Acts as the LoadListener that asks for the next page and as the PositionListener that
 * BaseActivity calls back after a list item is clicked.
 */
class FreeAstrologerFragment : BaseFragment(), LoadListener, PositionListener {

    private var _binding: FreeAstrologerBinding? = null
    /**
     * The custom getter would also compile to getBinding(), which would clash with the public
     * getBinding() below, so its JVM name is changed.
     */
    @get:JvmName("requireBinding")
    private val binding get() = _binding!!

    private var pageStart = 0
    /**
     * Number of items asked for per request, for the first page and for each later page.
     */
    private var pageLimit = 20
    private var currentPage = pageStart
    private var consultantSheet = true
    private var adapter: AstrologerAdapter? = null
    private var astrologersList: ArrayList<AstrologerData> = arrayListOf()
    /**
     * Adapter index of the last item handed to setMyClickPosition; -1 means no item has been
     * recorded yet.
     */
    private var clickedPosition = -1
    /**
     * Selects the request, the duration note, the consultation route and the adapter mode; one of
     * "chat", "call" or "video" is expected, and freeTabLayout may replace the default.
     */
    private var type: String? = "chat"
    private var paymentSymbol: String? = ""
    private lateinit var mContext: Context
    private var astrologerListCall: Call<AstrologerListModel>? = null
    private var nextPageCall: Call<AstrologerListModel>? = null
    private var onlineOfflineStatus = false
    private var freeChatOrderMinutes: Int? = null
    private var freeCallOrderMinutes: Int? = null
    /**
     * Set on the first fetch and never cleared here, so the progress dialog is shown only for the
     * first load of this fragment instance.
     */
    private var isApiCalled = false
    private var gridManager: GridLayoutManager? = null

    //Variables for paging module.
    private var mIsLastPage = false
    private var mIsLoading = false
    private var lastFetchSize = 0
    private var previousSize = 0
    private var topScrollPos = 0
    private var totalPages = 0
    private var tabShow = 0
    private var freeChatService: Boolean? = false
    private var freeCallService: Boolean? = false
    private var freeVideoService: Boolean? = false
    private var freeInternationalChatService: Boolean? = false
    private var freeInternationalCallService: Boolean? = false
    private var freeInternationalVideoService: Boolean? = false

    /**
     * Empties the shared list and cancels both in-flight requests before refetching, so a late
     * page cannot be added on top of the new first page.
     */
    fun refreshList() {
        if (NetworkState.isNetworkAvailable(mContext)) {
            astrologersList.clear()
            adapter?.notifyDataSetChanged()
            nextPageCall?.cancel()
            astrologerListCall?.cancel()
            fetchAstrologers(true)
        } else {
            // The swipe spinner is stopped by hand here, because offline no callback will run to
            // stop it.
            binding.freeSwipePull.isRefreshing = false
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    private val title: ArrayList<String> = ArrayList()

    fun setPreviousSize(size: Int) {
        previousSize = size
    }

    fun setTypeValue(value: String?) {
        type = value
    }

    fun getType(): String? {
        return type
    }

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException; registering here
     * makes the activity call onPositionSelected for this row later.
     */
    fun setMyClickPosition(position: Int) {
        clickedPosition = position
        (mContext as BaseActivity).setOnItemClickListener(this)
    }

    /**
     * Stores name, integer price and image in shared preferences before starting the details
     * screen, which gets the id, the fixed "free" deduct type and the current list type as extras.
     */
    fun openAstrologerDetails(data: AstrologerData) {
        sharedPreferenceUtil?.putString("astrologer_name", data.firstName ?: "")
        sharedPreferenceUtil?.putInt("astrologer_price_int", data.price?.toInt()!!)

        // A missing image URL is stored as an empty string, so the stored value is never left from
        // an earlier astrologer.
        if (data.imageUrl != null) {
            sharedPreferenceUtil?.putString("astrologer_image", data.imageUrl)
        } else {
            sharedPreferenceUtil?.putString("astrologer_image", "")
        }
        sharedPreferenceUtil?.save()
        val intent = Intent(mContext, AstrologerDetailsActivity::class.java)
        intent.putExtra("astrologerId", data.id.toString())
        intent.putExtra("orderDeductType", "free")
        intent.putExtra("listType", type)
        startActivity(intent)
    }

    /**
     * Read only for its side effects: adds one tab for each enabled free service, counts them in
     * tabShow, picks the starting type and attaches a tab listener.
     */
    private val freeTabLayout: Unit
        get() {
            // The rupee symbol selects the domestic service flags; any other symbol, including
            // null, selects the international ones.
            if (paymentSymbol == "₹") {
                if (freeChatService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.chat))
                    binding.freeTabLayout.addTab(tab)
                }

                if (freeCallService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.call))
                    binding.freeTabLayout.addTab(tab)
                }

                if (freeVideoService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.video))
                    binding.freeTabLayout.addTab(tab)
                }
                // With zero or one tab there is nothing to switch between, so the strip is hidden;
                // e.g. only chat enabled gives tabShow 1.
                if (tabShow <= 1) {
                    binding.freeTabLayout.gone()
                }
                // Later assignments win, so chat beats call and call beats video; e.g. call and
                // video enabled gives "call". With no flag set, type keeps its earlier value.
                if (freeVideoService == true) {
                    type = "video"
                }
                if (freeCallService == true) {
                    type = "call"
                }
                if (freeChatService == true) {
                    type = "chat"
                }
                binding.freeTabLayout.addOnTabSelectedListener(ConsultTabSelectedListener(this))
            } else {
                if (freeInternationalChatService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.chat))
                    binding.freeTabLayout.addTab(tab)
                }

                if (freeInternationalCallService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.call))
                    binding.freeTabLayout.addTab(tab)
                }

                if (freeInternationalVideoService == true) {
                    tabShow++
                    val tab = binding.freeTabLayout.newTab()
                    tab.setText(getString(R.string.video))
                    binding.freeTabLayout.addTab(tab)
                }
                if (tabShow <= 1) {
                    binding.freeTabLayout.gone()
                }
                if (freeInternationalVideoService == true) {
                    type = "video"
                }
                if (freeInternationalCallService == true) {
                    type = "call"
                }
                if (freeInternationalChatService == true) {
                    type = "chat"
                }
                binding.freeTabLayout.addOnTabSelectedListener(ConsultTabSelectedListenerAlt(this))
            }
        }

    /**
     * Saves the astrologer's id, name, image and UUID, then routes a logged-in user to a video
     * call or a request dialog, and sends a visitor to login.
     */
    fun startConsultation(data: AstrologerData) {
        sharedPreferenceUtil?.putString("astrologer_id", data.id.toString())
        sharedPreferenceUtil?.putString("astrologer_name", data.firstName ?: "")
        // Availability is read from the flag matching the current type; any type other than "call"
        // or "chat" uses videoCall, and a null flag counts as offline.
        onlineOfflineStatus = if (type == "call") {
            data.call ?: false
        } else if (type == "chat") {
            data.chat ?: false
        } else {
            data.videoCall ?: false
        }

        if (data.imageUrl != null) {
            sharedPreferenceUtil?.putString("astrologer_image", data.imageUrl)
        } else {
            sharedPreferenceUtil?.putString("astrologer_image", "")
        }
        sharedPreferenceUtil?.save()

        sharedPreferenceUtil?.putString("astrologer_name", data.firstName)

        sharedPreferenceUtil?.putString("astro_uuid_api", data.astrologerUuid ?: "")
        sharedPreferenceUtil?.save()

        var busyTimeString = data.busyTime

        // A missing busy time counts as zero minutes.
        if (busyTimeString == null) {
            busyTimeString = "0"
        }

        // A non-empty stored user_id is treated as being logged in.
        if (sharedPreferenceUtil?.getString("user_id", "") != "") {
            sharedPreferenceUtil?.putString(
                "astrologer_tag", data.astrologerTag ?: ""
            )
            sharedPreferenceUtil?.putString("astrologer_screen", "AstrologerChatList")

            sharedPreferenceUtil?.save()
            // The tab logic assigns "video"; "videocall" is matched too.
            if (type == "video" || type == "videocall") {
                (mContext as BaseActivity).startVideoCall("videocall", false)
            } else {
                // Integer division turns seconds into whole minutes, e.g. "150" gives 2.
                val listMin = busyTimeString.toInt() / 60
                (mContext as BaseActivity).showCallRequestDialog(
                    mContext,
                    type!!,
                    listMin,
                    data.currentStatus == true && onlineOfflineStatus
                )
            }
        } else {
            (mContext as BaseActivity).launchLogin()
        }

        // Analytics run after either branch, including the login redirect, with the user id when
        // one is stored.
        val bun = Bundle()
        val user = sharedPreferenceUtil?.getString("user_id", "").toString()
        if (user != "") {
            bun.putString("user_id", user)
            app?.logBundleEvent(bun, "free_chat_bottomNav_list")
            app?.logBundleEventSecondary(bun, "free_chat_bottomNav_list")
            ApplicationClass.logEventWithParam(
                "free_chat_bottomNav_list",
                "user_id",
                user
            )
        } else {
            // Without a user id, only the Singular SDK custom user id is set, to "Visitor".
            com.singular.sdk.Singular.setCustomUserId("Visitor")
        }
    }

    /**
     * Always starts again from page 0: resets the paging counters and cancels both requests, so
     * only the new first-page callback can fill the list.
     */
    fun fetchAstrologers(isRefreshed: Boolean) {
        if (NetworkState.isNetworkAvailable(mContext)) {
            pageStart = 0
            setPreviousSize(0)
            currentPage = 0
            astrologerListCall?.cancel()
            nextPageCall?.cancel()
            if (!isApiCalled) {
                startProgressDialog()
                isApiCalled = true
            }
            astrologerListCall = if (type == "chat") {
                // A limit of exactly 0 hides the note and keeps its space (invisible, not gone);
                // any other value is put into the text, e.g. 5 fills in 5.
                if (freeChatOrderMinutes != null && freeChatOrderMinutes == 0) {
                    binding.tvMaxDurationNote.invisible()
                } else {
                    binding.tvMaxDurationNote.visibility = View.VISIBLE
                    binding.tvMaxDurationNote.text = String.format(
                        getString(R.string.max_5_minutes_of_free_session_text),
                        freeChatOrderMinutes
                    )
                }
                RetrofitClient.createApi().freeAstrologerChatList(
                    type,
                    currentPage,
                    pageLimit
                )
            } else if (type == "call") {
                if (freeCallOrderMinutes != null && freeCallOrderMinutes == 0) {
                    binding.tvMaxDurationNote.invisible()
                } else {
                    binding.tvMaxDurationNote.visibility = View.VISIBLE
                    binding.tvMaxDurationNote.text = String.format(
                        getString(R.string.max_5_minutes_of_free_session_text),
                        freeCallOrderMinutes
                    )
                }
                RetrofitClient.createApi().freeAstrologerCallList(type, currentPage, pageLimit)
            } else {
                RetrofitClient.createApi().freeAstrologerCallList(type, currentPage, pageLimit)
            }
            // The isRefreshed flag goes to the callback, so it can tell a swipe refresh from the
            // first load.
            astrologerListCall?.enqueue(FreeAstrologerListCallback(this, isRefreshed))
        } else {
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    /**
     * The network check comes first, so a timeout while offline is reported as no internet; other
     * errors fall back to the unknown-error text.
     */
    private fun getErrorMessage(e: Throwable): String? {
        var message = resources.getString(R.string.error_msg_unknown)
        if (!NetworkState.isNetworkAvailable(mContext)) {
            message = resources.getString(R.string.no_internet_connection)
        } else if (e is TimeoutException || e is SocketTimeoutException) {
            message = getString(R.string.time_out_exception_occurred)
        }
        return message
    }

    fun getAdapter(): AstrologerAdapter? {
        return adapter
    }

    /**
     * Returns the nullable field rather than the binding getter, so callers can test for null
     * after onDestroyView instead of throwing.
     */
    fun getBinding(): FreeAstrologerBinding? {
        return _binding
    }

    fun getAstrologersList(): ArrayList<AstrologerData> {
        return astrologersList
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun getFreeChatService(): Boolean? {
        return freeChatService
    }

    fun getFreeCallService(): Boolean? {
        return freeCallService
    }

    fun getFreeInternationalChatService(): Boolean? {
        return freeInternationalChatService
    }

    fun getFreeInternationalCallService(): Boolean? {
        return freeInternationalCallService
    }

    /**
     * The paging accessors below are only read and written by code outside this class, except
     * setLastPage and setLastFetchSize, which AstrologerListCallback4 calls.
     */
    fun isLastPage(): Boolean {
        return mIsLastPage
    }

    //returns whether the current page is loading or not.
    fun isLoading(): Boolean {
        return mIsLoading
    }

    //Returns the size of the previous fetched list.
    fun getPreviousSize(): Int {
        return previousSize
    }

    fun setTopScrollPosition(scrollPosition: Int) {
        topScrollPos = scrollPosition
    }

    //this function is used to access topScrollPosition variable.
    fun getTopScrollPosition(): Int {
        return topScrollPos
    }

    //marks whether the current loaded page is the last page or not.
    fun setLastPage(lastPage: Boolean) {
        mIsLastPage = lastPage
    }

    //marks whether a page is currently being loaded.
    fun setIsLoading(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    fun setLastFetchSize(size: Int) {
        lastFetchSize = size
    }

    fun getLastFetchSize(): Int {
        return lastFetchSize
    }

    fun setTotalPages(pages: Int) {
        totalPages = pages
    }

    fun getTotalPages(): Int {
        return totalPages
    }

    /**
     * Asks for the page at currentPage; currentPage is not advanced here, so something must call
     * setCurrentPage first, or the same page is fetched again.
     */
    fun loadNextPage() {
        nextPageCall?.cancel()
        // Needs the adapter from onViewCreated; the footer row shows while the request runs and is
        // removed in both callback methods.
        adapter!!.addLoadingFooter()
        nextPageCall = if (type == "chat") {
            RetrofitClient.createApi().freeAstrologerChatList(
                type, currentPage, pageLimit
            )
        } else if (type == "call") {
            RetrofitClient.createApi().freeAstrologerCallList(type, currentPage, pageLimit)
        } else {
            RetrofitClient.createApi().freeAstrologerCallList(type, currentPage, pageLimit)
        }
        // Only one next-page request is kept, since the previous one was cancelled at the start of
        // this method.
        nextPageCall?.enqueue(AstrologerListCallback4())
    }

    /**
     * Called back by BaseActivity after setMyClickPosition; clears the status of the recorded row
     * using the time value passed in.
     */
    override fun onPositionSelected(oningOrOfflineTime: Int) {
        adapter?.clearItemStatus(clickedPosition, oningOrOfflineTime)
    }

    override fun onLoadRequested() {
        loadNextPage()
    }

    /**
     * mContext is lateinit, so any method that uses it before attach throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FreeAstrologerBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Cancelling here and in onStop stops the callbacks from touching the adapter or resources
     * once the screen has gone.
     */
    override fun onDestroy() {
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onDestroy()
    }

    /**
     * After this, the binding getter throws, while getBinding() returns null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Requests are cancelled each time the fragment stops, so a page missed here is only loaded
     * again by a later fetch or scroll.
     */
    override fun onStop() {
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }


    /**
     * Handles next-page responses: takes the footer away, then either adds the page or shows a
     * retry row.
     */
    private inner class AstrologerListCallback4() : Callback<AstrologerListModel> {
        override fun onResponse(
            call: Call<AstrologerListModel>, response: retrofit2.Response<AstrologerListModel>
        ) {
            adapter?.removeLoadingFooter()
            // Saved before the null check, so a missing body records a fetch size of 0.
            setLastFetchSize(response.body()?.data?.size ?: 0)
            // An unsuccessful response has a null body, and the retry row is then shown instead
            // of appending.
            val astrologerList = response.body()?.data
            if (astrologerList == null) {
                adapter?.showRetry(resources.getString(R.string.error_msg_unknown), true)
                return
            }
            adapter!!.addAll(astrologerList)
            // The footer comes back while currentPage is at most totalPages; e.g. page 3 of 3
            // keeps it, and page 4 of 3 marks the last page.
            if (currentPage <= totalPages) {
                adapter?.addLoadingFooter()
            } else {
                setLastPage(true)
            }
        }

        /**
         * The retry row's text follows the same rules as getErrorMessage: offline first, then
         * timeout, else the unknown-error text.
         */
        override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
            adapter?.removeLoadingFooter()
            val m = getErrorMessage(t)
            if (m == resources.getString(R.string.error_msg_unknown)) {
                var msg = resources.getString(R.string.error_msg_unknown)
                if (!NetworkState.isNetworkAvailable(mContext)) {
                    msg = resources.getString(R.string.no_internet_connection)
                } else if (t is TimeoutException || t is SocketTimeoutException) {
                    msg = resources.getString(R.string.time_out_exception_occurred)
                }
                adapter?.showRetry(msg, true)
            } else {
                adapter?.showRetry(m ?: "", true)
            }
        }
    }

    /**
     * Order matters: the preference flags must be read before freeTabLayout, and freeTabLayout
     * must fix type before the adapter and fetchAstrologers use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentSymbol = AppUtils.getCurrencySymbol(mContext)
        binding.appbar.root.visibility = View.GONE
        tabShow = 0
        // Missing preferences default to 0 minutes and to false for each service, so with no
        // stored flags no tab is added.
        freeCallOrderMinutes = sharedPreferenceUtil?.getInt("free_call_order_minutes", 0)
        freeChatOrderMinutes = sharedPreferenceUtil?.getInt("free_chat_order_minutes", 0)
        freeChatService = sharedPreferenceUtil?.getBoolean("free_chat_service", false)
        freeCallService = sharedPreferenceUtil?.getBoolean("free_call_service", false)
        freeVideoService =
            sharedPreferenceUtil?.getBoolean("free_video_service", false)
        freeInternationalChatService =
            sharedPreferenceUtil?.getBoolean("free_international_chat_service", false)
        freeInternationalCallService =
            sharedPreferenceUtil?.getBoolean("free_international_call_service", false)
        freeInternationalVideoService =
            sharedPreferenceUtil?.getBoolean("free_international_video_service", false)
        // Evaluating the property runs its getter, which builds the tabs and may change type.
        freeTabLayout

        nextPageCall = if (type == "chat") RetrofitClient.createApi()
            .freeAstrologerCallList(
                type, currentPage, pageLimit
            ) else if (type == "call") RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit) else RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit)
        astrologerListCall = if (type == "chat") RetrofitClient.createApi().freeAstrologerCallList(
            type, currentPage, pageLimit
        ) else if (type == "call") RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit) else RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit)

        val currencySymbol = AppUtils.getCurrencySymbol(mContext)
        // Two columns; HomeSpanSizeLookup gets this fragment so it can size each cell.
        gridManager = GridLayoutManager(mContext, 2)
        adapter = AstrologerAdapter(
            mContext,
            type!!,
            this,
            FreeAstrologerItemClickAction(this),
            FreeAstrologerOrderClickAction(this),
            AstrologerIntCallback(this),
            astrologersList,
            currencySymbol
        )
        // Set before the layout manager is attached, so the first layout already uses it.
        gridManager?.spanSizeLookup = HomeSpanSizeLookup(this)
        binding.freeAstroRv.layoutManager = gridManager
        binding.freeAstroRv.adapter = adapter
        binding.freeAstroRv.addOnScrollListener(
            GridEndlessScrollListener(this, gridManager!!)
        )
        binding.freeSwipePull.setOnRefreshListener { refreshList() }
        // Loads the first page without the refresh flag; this also cancels both calls created a
        // few lines above.
        fetchAstrologers(false)
    }

}
