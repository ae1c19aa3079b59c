/*
 * Shows a two-column grid of astrologers offering free sessions, with chat, call and video tabs
 * built from service flags stored in shared preferences. onCreate reads those flags, builds the
 * tabs, picks the starting list type and wires the adapter, scroll listener and swipe-to-refresh
 * before the first fetchAstrologers. fetchAstrologers resets paging and loads the first page
 * through astrologerListCall; loadNextPage adds later pages through nextPageCall, and each page
 * has its own callback class. The companion helpers store the chosen astrologer in shared
 * preferences, then open its details, request a session or launch login. Both calls are cancelled
 * in onStop and onDestroy, and onStart repeats a first load that was cancelled before any item
 * arrived.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.library.extensions.gone
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.AstrologerAdapter
import com.syrevo.app.android.databinding.FreeAstrologerBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call

class FreeAstrologerActivity : BaseActivity(), LoadListener, PositionListener {

    lateinit var binding: FreeAstrologerBinding
    /**
     * Page loads and first-page loads keep separate handles, so a refresh can cancel both and a
     * new page request only replaces the previous page request.
     */
    private var nextPageCall: Call<AstrologerListModel>? = null
    private var astrologerListCall: Call<AstrologerListModel>? = null
    /**
     * Counts every enabled service, including call when its tab is not added because the currency
     * is not "₹"; the hide rules in onCreate depend on this.
     */
    private var tabShow = 0
    var totalPages = 0
    /**
     * This file only resets currentPage to 0 and never advances it; loadNextPage sends whatever
     * value it holds.
     */
    var currentPage = DEFAULT_POSITION
    private var pageStart: Int = DEFAULT_POSITION
    private var pageLimit: Int = 20
    var clickedPosition = -1
    private var gridManager: GridLayoutManager? = null
    private val title = ArrayList<String>()
    private var consultantSheet = true
    /**
     * The progress dialog is shown only on the first fetch, because nothing here resets this flag
     * to false.
     */
    private var isApiCalled = false
    var mIsLoading = false
    var mIsLastPage = false
    var freeCallService: Boolean? = false
    var freeChatService: Boolean? = false
    var freeVideoService: Boolean? = false
    var lastFetchSize = 0
    private var freeInternationalChatService: Boolean? = false
    private var freeCallOrderMinutes: Int? = 0
    private var freeChatOrderMinutes: Int? = 0
    private var freeInternationalCallService: Boolean? = false
    private var freeInternationalVideoService: Boolean? = false
    var previousSize: Int = 0
    var adapter: AstrologerAdapter? = null
        private set
    var type = ""
    var paymentSymbol: String = ""
        private set
    val astrologersList: ArrayList<AstrologerData> =
        ArrayList<AstrologerData>()
    var onlineOfflineStatus = false
    var topScrollPos = 0

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * The list is cleared and the adapter notified before the old requests are cancelled, so
         * the grid is empty while the fresh first page loads. When offline, the swipe spinner is
         * stopped here, because no callback will run to stop it.
         */
        fun refreshAstrologers(act: FreeAstrologerActivity) {
            if (NetworkState.isNetworkAvailable(act)) {
                act.astrologersList.clear()
                act.adapter?.notifyDataSetChanged()
                act.nextPageCall?.cancel()
                act.astrologerListCall?.cancel()
                act.fetchAstrologers(true)
            } else {
                act.binding.freeSwipePull.isRefreshing = false
                AppDialogs.showNoInternetDialog(act)
            }
        }

        fun openAstrologerDetails(
            act: FreeAstrologerActivity,
            data: AstrologerData
        ) {
            act.sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")
            // Price must be non-null here, because !! throws on null; the value is stored as a
            // whole number.
            act.sharedPreferenceUtil.putInt("astrologer_price_int", data.price!!.toInt())
            if (data.imageUrl != null) {
                act.sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
            } else {
                act.sharedPreferenceUtil.putString("astrologer_image", "")
            }
            act.sharedPreferenceUtil.commit()
            val intent = Intent(act, AstrologerDetailsActivity::class.java)
            intent.putExtra("astrologerId", data.id.toString())
            intent.putExtra("orderDeductType", "free")
            intent.putExtra("listType", act.type)
            act.startActivity(intent)
        }

        fun handleAstrologerSelection(
            act: FreeAstrologerActivity,
            data: AstrologerData,
        ) {
            // astrologer_name is written twice, the second time as firstName without the
            // empty-string fallback.
            act.sharedPreferenceUtil.putString("astrologer_id", data.id.toString())
            act.sharedPreferenceUtil.putString("astrologer_name", data.firstName ?: "")

            // Availability comes from the service flag that matches the current type; "video" or
            // any other type falls through to videoCall.
            act.onlineOfflineStatus = if (act.type == "call") {
                data.call ?: false
            } else if (act.type == "chat") {
                data.chat ?: false
            } else {
                data.videoCall ?: false
            }

            if (data.imageUrl != null) {
                act.sharedPreferenceUtil.putString("astrologer_image", data.imageUrl ?: "")
            } else {
                act.sharedPreferenceUtil.putString("astrologer_image", "")
            }
            act.sharedPreferenceUtil.putString("astrologer_name", data.firstName)
            act.sharedPreferenceUtil.putString("astro_uuid_api", data.astrologerUuid ?: "")
            act.sharedPreferenceUtil.commit()
            // busyTime is treated as seconds and turned into whole minutes by integer division:
            // "150" gives 2, and a missing value gives 0. A non-numeric string makes parseInt
            // throw.
            val busyTime = data.busyTime ?: "0"
            // A user counts as logged in only when user_id is not empty.
            val isLogged = act.sharedPreferenceUtil.getString("user_id", "") != ""
            if (isLogged) {
                val astrologerTag: String = data.astrologerTag ?: ""
                act.sharedPreferenceUtil.putString("astrologer_tag", astrologerTag)
                act.sharedPreferenceUtil.putString(
                    "astrologer_screen",
                    "AstrologerChatList"
                )
                act.sharedPreferenceUtil.commit()
                if (act.type != "videocall" && act.type != "video") {
                    // The dialog is told the astrologer is available only if currentStatus and the
                    // service flag for this type are both true.
                    act.showCallRequestDialog(
                        act,
                        act.type,
                        Integer.parseInt(busyTime) / 60,
                        (data.currentStatus ?: false) && act.onlineOfflineStatus
                    )
                } else {
                    act.startVideoCall("videocall", false)
                }
            } else {
                act.launchFreeLogin()
            }
        }

        // Remembers the clicked item so onPositionSelected can update it later.
        fun handlePositionClick(act: FreeAstrologerActivity, position: Int) {
            act.clickedPosition = position
            act.setOnItemClickListener(act)
        }
    }

    /**
     * Passes the stored clicked position and the newly selected one, so the adapter can clear the
     * status of the earlier item.
     */
    override fun onPositionSelected(position: Int) {
        adapter?.clearItemStatus(clickedPosition, position)
    }

    fun fetchAstrologers(isRefresh: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Paging counters go back to 0 so the request asks for the first page and the callback
            // starts from an empty size baseline.
            pageStart = 0
            previousSize = 0
            currentPage = 0
            astrologerListCall?.cancel()
            nextPageCall?.cancel()
            if (!isApiCalled) {
                showProgressDialog()
                isApiCalled = true
            }
            // The duration note is set only for chat and call, using the minutes read in onCreate.
            // Any other type, including video, requests the call-list endpoint with its own type
            // string.
            astrologerListCall = if (type == "chat") {
                binding.tvMaxDurationNote.text = String.format(
                    getString(R.string.max_5_minutes_of_free_session_text),
                    freeChatOrderMinutes
                )
                RetrofitClient.createApi()
                    .freeAstrologerChatList(type, currentPage, pageLimit)
            } else if (type == "call") {
                binding.tvMaxDurationNote.text = String.format(
                    getString(R.string.max_5_minutes_of_free_session_text),
                    freeCallOrderMinutes
                )
                RetrofitClient.createApi()
                    .freeAstrologerCallList(type, currentPage, pageLimit)
            } else {
                RetrofitClient.createApi()
                    .freeAstrologerCallList(type, currentPage, pageLimit)
            }
            // isRefresh goes to the callback so it can tell a swipe refresh from a plain load.
            astrologerListCall?.enqueue(SwipeAstrologerListCallback(this, isRefresh))

        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    override fun onLoadRequested() {
        loadNextPage()
    }

    fun loadNextPage() {
        nextPageCall?.cancel()
        // The loading footer is added before the request starts; adapter is set in onCreate, so
        // this must not run earlier.
        adapter!!.addLoadingFooter()
        nextPageCall = if (type == "chat") {
            RetrofitClient.createApi()
                .freeAstrologerChatList(type, currentPage, pageLimit)
        } else if (type == "call") {
            RetrofitClient.createApi()
                .freeAstrologerCallList(type, currentPage, pageLimit)
        } else {
            RetrofitClient.createApi()
                .freeAstrologerCallList(type, currentPage, pageLimit)
        }
        nextPageCall?.enqueue(AstrologerListCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FreeAstrologerBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        setupToolbar(getString(R.string.free_order), binding.appbar)
        paymentSymbol = AppUtils.getCurrencySymbol(this)

        AppDialogs.setOrderRequestFreeView(binding.lavOrderRequest)
        binding.lavOrderRequest.setOnClickListener {
            startActivity(Intent(this, MyOrdersActivity::class.java))
        }

        // The stored flags must be read before any tab or type logic below, all of which depends
        // on them.
        freeCallOrderMinutes = sharedPreferenceUtil.getInt("free_call_order_minutes", 0)
        freeChatOrderMinutes = sharedPreferenceUtil.getInt("free_chat_order_minutes", 0)
        freeChatService = sharedPreferenceUtil.getBoolean("free_chat_service", false)
        freeCallService = sharedPreferenceUtil.getBoolean("free_call_service", false)
        freeVideoService = sharedPreferenceUtil.getBoolean("free_video_service", false)
        freeInternationalChatService =
            sharedPreferenceUtil.getBoolean("free_international_chat_service", false)
        freeInternationalCallService =
            sharedPreferenceUtil.getBoolean("free_international_call_service", false)
        freeInternationalVideoService =
            sharedPreferenceUtil.getBoolean("free_international_video_service", false)

        val freeTabLayout = binding.freeTabLayout
        if (freeChatService == true) {
            tabShow++
            freeTabLayout.newTab().let {
                it.setText(getString(R.string.chat))
                freeTabLayout.addTab(it)
            }
        }
        if (freeCallService == true) {
            tabShow++
            if (paymentSymbol == "₹") {
                freeTabLayout.newTab().let {
                    it.setText(getString(R.string.call))
                    freeTabLayout.addTab(it)
                }
            }
        }
        if (freeVideoService == true) {
            tabShow++
            freeTabLayout.newTab().let {
                it.setText(getString(R.string.video))
                freeTabLayout.addTab(it)
            }
        }
        // If video is the only service, or chat is the only one, the tab bar is hidden.
        if (freeVideoService!! && freeCallService == false && freeChatService == false) {
            freeTabLayout.gone()
        }

        if (freeVideoService == false && freeCallService == false && freeChatService!!) {
            freeTabLayout.gone()
        }

        // With "₹", the bar is hidden when at most one service is on. Otherwise call adds no tab,
        // so with call and one other service (tabShow 2) only one tab exists and the bar is hidden
        // too.
        if (paymentSymbol == "₹") {
            if (tabShow <= 1) {
                freeTabLayout.gone()
            }
        } else {
            if (freeCallService == true && tabShow == 2) {
                freeTabLayout.gone()
            }
        }

        // Later checks overwrite earlier ones, so chat wins over call, and call over video. For
        // example, video plus chat gives "chat". If no service is on, type stays "".
        if (freeVideoService!!) {
            type = "video"
        }
        if (freeCallService!!) {
            if (paymentSymbol == "₹")
                type = "call"
        }
        if (freeChatService!!) {
            type = "chat"
        }
        freeTabLayout.addOnTabSelectedListener(FreeAstrologerTabListener(this))

        // Both handles get a value before the first fetch, which cancels them and assigns a new
        // astrologerListCall.
        nextPageCall = RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit)
        astrologerListCall = RetrofitClient.createApi()
            .freeAstrologerCallList(type, currentPage, pageLimit)
        val currencySymbol = AppUtils.getCurrencySymbol(this)
        gridManager = GridLayoutManager(this, 2)
        // The adapter gets the type chosen above, so type must be settled before this point.
        adapter = AstrologerAdapter(this, type, this,
            FreeAstrologerDataAction(this),
            FreeAstrologerDataHandler(this),
            FreeAstrologerIntHandler(this),
            astrologersList,
            currencySymbol)
        gridManager?.spanSizeLookup = GridSpanSizeLookup(this)
        binding.freeAstroRv.layoutManager = gridManager
        binding.freeAstroRv.adapter = adapter
        binding.freeAstroRv.addOnScrollListener(FreeAstrologerScrollListener(this, gridManager))

        binding.freeSwipePull.setOnRefreshListener {
            refreshAstrologers(this)
        }
        // The first load runs last, after type, adapter and the grid are in place.
        fetchAstrologers(false)
    }

    override fun onDestroy() {
        // Pending requests are cancelled before super so no callback reaches a destroyed screen.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is read on every resume, so the order-request view matches the timer state when
        // the user comes back from another screen.
        binding.lavOrderRequest.visibility =
            if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)!!) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // A first list request cancelled by onStop is started again when the screen returns.
        if (astrologerListCall?.isCanceled == true && astrologersList.isEmpty()) {
            fetchAstrologers(false)
        }
    }

    override fun onStop() {
        // Only the first-page request is retried in onStart; a page request cancelled here is not
        // restarted by this class.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

}
