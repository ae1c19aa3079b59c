/*
 * Shows a paged, filterable grid of astrologers for one of three consultation modes (chat, call,
 * video call), and sends a tapped card either to a details screen or to a wallet check that starts
 * a consultation. Every full refresh goes through astrologerList, which cancels outstanding
 * requests, resets paging to page 0 and replaces the list; mode switches, typing in the search
 * box, pull-to-refresh and filter Apply or Clear all trigger it. Scrolling near the end calls
 * loadNextPage, which appends the next page behind a loading footer. Filter state has three
 * layers: check marks on the shared checkbox lists, the selected id lists built on Apply and sent
 * with requests, and applied copies used to restore check marks when the sheet reopens. Requests
 * are cancelled in onStop, and a cancelled next-page load is restarted in onStart.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.AstrologerAdapter
import com.syrevo.app.android.adapter.SkillsLanguagesAdapter
import com.syrevo.app.android.databinding.BottomSheetFilterBinding
import com.syrevo.app.android.databinding.FragmentConsultBinding
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.Constants
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationScrollListener
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlin.math.sqrt

/**
 * Implements the adapter's pagination, item-click and load callbacks, so footer retries and status
 * changes from the adapter come back to this fragment.
 */
class ConsultFragment : BaseFragment(), PaginationAdapterCallback, ListOnItemClickListener, LoadListener {
    /**
     * Holds the last radio id the mode listener acted on, so a repeated event for the same id does
     * not reload the list.
     */
    var aCheckedId: Int = 0
    private lateinit var mContext: Context
    private var paymentSymbol  = ""
    lateinit var binding: FragmentConsultBinding
    private lateinit var swipeAstro: SwipeRefreshLayout
    private lateinit var etSearch: EditText
    private lateinit var ivClear: ImageView
    private var adapter: AstrologerAdapter? = null
    /**
     * Page size sent with every request. It is also the threshold for paging: a first result
     * shorter than 16 marks the last page, and another page is requested only when the last fetch
     * returned at least 16 items.
     */
    private var pageLimit = 16
    private var pageStart = 0
    private var previousSize = 0
    /**
     * Zero-based page index sent to the server. astrologerList resets it to 0, loadMoreItems
     * increments it before loadNextPage, and a failed next-page response steps it back so the same
     * page is asked for again.
     */
    private var currentPage = pageStart         // current page
    /**
     * Size of the most recent fetch. After a first page it is the whole list size; after a next
     * page it is only that page's count.
     */
    private var lastFetchSize = 0
    /**
     * Page count taken from the first-page response; the index totalPages - 1 is treated as the
     * last page.
     */
    private var totalPages = 0
    /**
     * True while a next page is outstanding. The scroll listener starts no new load while it is
     * set, and onStart combines it with a cancelled call to restart the load.
     */
    private var mIsLoading = false
    private var baseActivity: MainActivity? = null
    private var isOnline = false
    private var search = ""
    /**
     * Applied skill id as a string, empty for none; skillName is its display name and is used only
     * for analytics.
     */
    private var skill = ""
    private var skillName = ""
    /**
     * Skill tapped in the open filter sheet. It is copied into skill only on Apply, so dismissing
     * the sheet discards it.
     */
    private var pendingSkill = ""
    private var pendingSkillName = ""
    /**
     * sort is "price", "rating" or empty. The Apply handler pairs order "0" with low-to-high price
     * and "1" with the high-to-low options.
     */
    private var order = ""
    private var sort = ""
    /**
     * The selected id lists are sent with every request. The applied lists mirror them after Apply
     * and restore check marks when the sheet reopens. The name lists feed the analytics events.
     */
    private val selectedLangList = ArrayList<Int>()
    private val selectedExpertList = ArrayList<Int>()
    private val appliedLangList = ArrayList<Int>()
    private val appliedExpertList = ArrayList<Int>()
    private val selectedLangNames = ArrayList<String>()
    private val selectedExpertNames = ArrayList<String>()
    /**
     * The first-page and next-page calls are kept so any new request can cancel both of them
     * first.
     */
    private var astrologerListCall: Call<AstrologerListModel>? = null
    private var nextPageCall: Call<AstrologerListModel>? = null
    private var isSearch = false
    private var isStartType = false
    /**
     * Set by the first astrologerList run. Until then astrologerList shows the progress dialog,
     * and onResume checks a radio button so the mode listener performs the first load.
     */
    private var isApiCalled = false
    private var price: Int = 0
    /**
     * Makes the recharge sheet and low-balance dialog show once per fragment instance.
     */
    private var consultantSheet = true
    private lateinit var rvAstrologers: RecyclerView
    private var listType = "chat"
    /**
     * Whether the tapped astrologer offers the current mode, taken from the call, chat or
     * videoCall flag.
     */
    private var onlineOfflineStatus = false

    private lateinit var lavNoAstrologer: LottieAnimationView
    private lateinit var tvNoAstrologers: TextView
    private var mIsLastPage = false
    private val astrologersList = arrayListOf<AstrologerData>()

    /**
     * Value of the online checkbox while the sheet is open; it becomes isOnline only on Apply.
     */
    private var appliedIsOnline: Boolean = false
    lateinit var expertiseAdapter: SkillsLanguagesAdapter
    lateinit var skillAdapter: SkillsLanguagesAdapter
    lateinit var languageAdapter: SkillsLanguagesAdapter
    /**
     * Adapter position of the last card that asked for a status callback; it is -1 until a card
     * does.
     */
    private var chatFragment_position = -1
    private lateinit var gridManager: GridLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= FragmentConsultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity = activity as? MainActivity
        swipeAstro = binding.swipeAstro
        etSearch = binding.etSearch
        ivClear = binding.ivClear
        rvAstrologers = binding.rvAstrologers
        lavNoAstrologer = binding.lavNoAstrologer
        tvNoAstrologers = binding.tvNoAstrologers
        paymentSymbol = Utils.fetchPaymentSymbol(mContext)

        // Each mode switch sets listType, tells the adapter, clears search text and filters, and
        // reloads page 0. Clearing the text fires the attached text watcher, which starts its own
        // load; the astrologerList call that follows cancels that request and replaces it.
        binding.rgChatCall.setOnCheckedChangeListener { group, id ->
            if (aCheckedId != id) {
                aCheckedId = id
                if (id == binding.rbCall.id) {
                    startProgressDialog()
                    listType = "call"
                    adapter?.setType(listType)
                    if (etSearch.text.isNotEmpty()) {
                        etSearch.setText("")
                    }
                    clearFilters()
                    astrologerList(false, false)
                } else if(id == binding.rbChat.id) {
                    startProgressDialog()
                    listType = "chat"
                    adapter?.setType(listType)
                    if (etSearch.text.isNotEmpty()) {
                        etSearch.setText("")
                    }
                    clearFilters()
                    astrologerList(false, false)
                } else if(id == binding.rbVideo.id) {
                    startProgressDialog()
                    listType = "videocall"
                    adapter?.setType(listType)
                    if (etSearch.text.isNotEmpty()) {
                        etSearch.setText("")
                    }
                    clearFilters()
                    astrologerList(false, false)
                }
            }
        }

        // The call option is offered only when the stored payment symbol is the rupee sign. The
        // same test chooses between the Indian and international list endpoints everywhere in this
        // class.
        if(paymentSymbol != "₹"){
            binding.rbCall.gone()
            astrologerListCall = RetrofitClient.getClient.internationalAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        } else {
            binding.rbCall.visible()
            astrologerListCall = RetrofitClient.getClient.indianAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        }

        binding.ivFilter.setOnClickListener {
            bottomSheetFilters()
        }

        ivClear.setOnClickListener {
            etSearch.setText("")
        }


        // Searching already happens through the text watcher, so the IME search action only warns
        // about an empty query and hides the keyboard. Returning false leaves the event
        // unconsumed.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (etSearch.text.toString().trim().isEmpty()) {
                    Toast.makeText(mContext as BaseActivity, getString(R.string.please_type), Toast.LENGTH_SHORT).show()
                    isSearch = false
                }
                hideKeyboard()
            }
            false
        }

        // Screen diagonal in inches is pixel size divided by density on each axis. For example,
        // 1080 x 2340 px at 440 dpi gives about 2.45 x 5.32 inches, a diagonal of about 5.86, so
        // two columns are used; 7 inches or more gives three.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val yInches = metrics.heightPixels / metrics.ydpi
        val xInches = metrics.widthPixels / metrics.xdpi
        val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble())
        gridManager = if (diagonalInches >= 7) {
            GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
            // Tablet
        } else {
            // Mobile
            GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        }
        // The loading footer spans the whole row
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every ordinary card takes one column; only the adapter's loading view type takes
                // all of them, for example 3 on a tablet.
                return if (adapter?.getItemViewType(position) == adapter?.loadingViewType) gridManager.spanCount else 1
            }
        }
        // astrologersList is handed over here, and afterwards the fragment changes it only in
        // place, followed by notify calls.
        adapter = AstrologerAdapter(
            mContext,
            listType,
            this,
            { astrologerData: AstrologerData -> itemClick(astrologerData) },
            { astrologerData: AstrologerData -> orderClick(astrologerData) },
            { position -> positionClicked(position) },
            astrologersList, paymentSymbol
        )
        rvAstrologers.layoutManager = gridManager
        rvAstrologers.adapter = adapter
        rvAstrologers.addOnScrollListener(object : PaginationScrollListener(gridManager) {
            override fun loadMoreItems() {
                // More pages are fetched only after a full page. With a last fetch of 16 the page
                // index advances and the next page loads; with 9, nothing is requested. mIsLoading
                // is set first so the listener does not fire again while the request runs.
                if (lastFetchSize >= pageLimit) {
                    mIsLoading = true
                    currentPage += 1
                    loadNextPage()
                }
            }

            override fun lastItemVisible() {
                // Gives the last row 100 px of bottom padding while it is on screen, and restores
                // 5 px when it scrolls away.
                rvAstrologers.setPadding(5, 5, 5, 100)
            }

            override fun lastItemGone() {
                rvAstrologers.setPadding(5, 5, 5, 5)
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

        })

        //REFRESH
        swipeAstro.setOnRefreshListener {
            // When online, all search, sort, skill, online and filter state is reset, both
            // requests are cancelled and the list is emptied before reloading. swipe = true makes
            // the response stop the refresh spinner instead of the progress dialog. When offline,
            // the spinner stops at once and a dialog is shown.
            val isConnected: Boolean = ConnectivityUtil.checkInternetConnection(mContext)
            if (isConnected) {
                //STOP ALL API CALLS and CLEAR ADAPTER
                if (etSearch.text.toString() != "") {
                    etSearch.setText("")
                }
                search = ""
                skill = ""
                skillName = ""
                sort = ""
                order = ""
                isOnline = false
                selectedLangList.clear()
                selectedLangNames.clear()
                selectedExpertList.clear()
                selectedExpertNames.clear()
                appliedExpertList.clear()
                appliedLangList.clear()
                nextPageCall?.cancel()
                astrologerListCall?.cancel()
                astrologersList.clear()
                adapter?.notifyDataSetChanged()
                astrologerList(true, false)
                if (etSearch.text.isNotEmpty()){
                    etSearch.clearFocus()
                }
            } else {
                swipeAstro.isRefreshing = false
                DialogUtil.showNoInternetDialog(mContext)
            }
        }
    }

    /**
     * Every text change cancels both requests and reloads through searchAstrologer, so each
     * keystroke replaces the previous query's request. isStartType records that typing has begun,
     * so emptying the box afterwards ends search mode. isSearch disables pull-to-refresh when the
     * response arrives.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {
            astrologerListCall?.cancel()
            nextPageCall?.cancel()

            if (etSearch.text.toString().isNotEmpty()) {
                isStartType = true
                isSearch = true
            } else if (etSearch.text.toString()
                    .isEmpty() && isStartType
            ) {
                isStartType = false
                isSearch = false
            }
            searchAstrologer()
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * A text query resets every filter, sort, skill and the online flag, so it is never combined
     * with earlier filters. The text is sent as typed, untrimmed; empty text sends an empty
     * search.
     */
    private fun searchAstrologer() {
        skill = ""
        skillName = ""
        sort = ""
        order = ""
        isOnline = false
        selectedLangList.clear()
        selectedExpertList.clear()
        appliedLangList.clear()
        appliedExpertList.clear()
        selectedLangNames.clear()
        selectedExpertNames.clear()
        search = etSearch.text.toString()
        astrologerList(false, false)
    }

    /**
     * swipe selects which indicator the response stops, and filtersApplied turns off shuffling.
     * Paging restarts at page 0 and the last-page flag clears. A pending footer is removed,
     * because the running next-page call is cancelled here.
     */
    private fun astrologerList(swipe: Boolean, filtersApplied: Boolean) {
        mIsLastPage = false
        pageStart = 0
        previousSize = 0
        currentPage = pageStart
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        if (mIsLoading) {
            adapter?.removeLoadingFooter()
            mIsLoading = false
        }
        // The progress dialog is started here only on the first load; the mode listener starts its
        // own.
        if (!isApiCalled) {
            startProgressDialog()
            isApiCalled = true
        }
        astrologerListCall = if(paymentSymbol != "₹"){
            RetrofitClient.getClient.internationalAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        } else{
            RetrofitClient.getClient.indianAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        }
        astrologerListCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
                // Only HTTP 200 is parsed as a list. Other codes go through ErrorUtils, and the
                // resulting message is shown when the fragment is still added.
                if (response.code() == 200) {
                    val model: AstrologerListModel? = response.body()
                    if (model != null && model.success == true) {
                        // A missing itemCount counts as 0 and leads to the empty state.
                        val totalElements: Int = model.itemCount ?: 0
                        if (search.isNotEmpty()) {
                            ivClear.visible()
                        } else {
                            ivClear.invisible()
                        }
                        totalPages = model.pageCount!!
                        // Pull-to-refresh stays disabled while a search is active.
                        swipeAstro.isEnabled = !isSearch
                        if (totalElements > 0) {
                            astrologersList.clear()
                            tvNoAstrologers.gone()
                            lavNoAstrologer.gone()
                            rvAstrologers.visible()
                            astrologersList.addAll(model.data!!)
                            // Results from Apply keep the server's order, and so do international
                            // results; other rupee-symbol results are shuffled before display.
                            if(!filtersApplied && paymentSymbol == "₹") {
                                astrologersList.shuffle()
                            }
                            adapter?.notifyDataSetChanged()
                            // Last-page test on the first page, where currentPage is 0. For
                            // example, itemCount 12 is below 16, so it is last. itemCount 20 with
                            // pageCount 1 gives 0 == 0, so it is last. itemCount 40 with pageCount
                            // 3 leaves more pages to load.
                            previousSize = astrologersList.size
                            lastFetchSize = astrologersList.size
                            mIsLastPage = false
                            if (totalElements < pageLimit) {
                                mIsLastPage = true
                            } else if (currentPage == totalPages - 1) {
                                mIsLastPage = true
                            }
                            rvAstrologers.visible()
                            tvNoAstrologers.gone()
                            lavNoAstrologer.gone()
                        } else {
                            astrologersList.clear()
                            adapter?.notifyDataSetChanged()
                            rvAstrologers.gone()
                            tvNoAstrologers.visible()
                            lavNoAstrologer.visible()
                        }
                    } else {
                        // A 200 without success shows the empty state and a generic failure
                        // dialog.
                        astrologersList.clear()
                        rvAstrologers.gone()
                        tvNoAstrologers.visible()
                        lavNoAstrologer.visible()
                        showFailureDialog("")
                    }
                } else {
                    // The response can arrive after the fragment is detached, and dialogs and
                    // resources need it attached.
                    if (isAdded) {
                        astrologersList.clear()
                        rvAstrologers.gone()
                        tvNoAstrologers.visible()
                        lavNoAstrologer.visible()
                        val errorRes: Ero = ErrorUtils.apiError(
                            (response.errorBody()?.string()
                                .toString()),
                            (response.raw().request.url.toString()),
                            response.code(),
                            response.message()
                        )
                        showApiErrorDialog(errorRes.message)
                    }
                }
                // A swipe refresh stops only its spinner; every other caller stops the progress
                // dialog.
                if (swipe) {
                    swipeAstro.isRefreshing = false
                } else {
                    stopProgressDialog()
                }
            }

            // Cancelled calls keep the list on screen, because cancellation happens when a newer
            // request replaces this one or in onStop. Other failures show the empty state; only
            // socket timeouts also get a dialog.
            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (isAdded) {
                    swipeAstro.isRefreshing = false
                    stopProgressDialog()
                    if (!call.isCanceled) {
                        astrologersList.clear()
                        rvAstrologers.gone()
                        tvNoAstrologers.visible()
                        lavNoAstrologer.visible()
                    }
                    when (t) {
                        is SocketTimeoutException -> {
                            DialogUtil.timeoutException(mContext)
                        }
                    }
                }
            }
        })
    }

    //LOAD NEXT PAGE
    private fun loadNextPage() {
        // Requests currentPage with the same search, filters and sort as the first page. It is
        // called from the scroll listener, from footer retry and from onStart, and the footer is
        // added before the request.
        nextPageCall?.cancel()
        adapter!!.addLoadingFooter()
        nextPageCall = if(paymentSymbol != "₹"){
            RetrofitClient.getClient.internationalAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        } else{
            RetrofitClient.getClient.indianAstrologerList(listType, currentPage, pageLimit, search, skill, sort, order, isOnline.toString(), selectedLangList, selectedExpertList)
        }
        // The first time page index 2 is requested, the recharge sheet and low-balance dialog are
        // shown; consultantSheet keeps them from showing again.
        if(currentPage == 2 && consultantSheet){
            consultantSheet = false
            DialogUtil.showFirstRechargeBottomSheet(mContext)
            DialogUtil.lowBalanceDialog(mContext)
        }
        nextPageCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse( call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
                if (response.code() == 200) {
                    // The footer is removed before parsing, so after a 200 it never stays.
                    adapter!!.removeLoadingFooter()
                    val model: AstrologerListModel? = response.body()
                    if (model != null && model.success == true) {
                        mIsLoading = false
                        // Worked append: with 16 items listed and a 16-item page, previousSize is
                        // 16 and items 16 to 31 are announced as inserted, a count of 16. A short
                        // page also sets lastFetchSize below 16, which stops further loads.
                        previousSize = astrologersList.size
                        val results: List<AstrologerData> = model.data!!
                        lastFetchSize = results.size
                        astrologersList.addAll(results)
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)
                        // With pageCount 3, reaching page index 2 marks the end.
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
                    // On a non-200 response the footer goes, loading clears and the page index
                    // steps back, so the next scroll asks for the same page.
                    adapter!!.removeLoadingFooter()
                    mIsLoading = false
                    currentPage -= 1
                    if (isAdded) {
                        val errorRes: Ero = ErrorUtils.apiError(
                            (response.errorBody()?.string()
                                .toString()),
                            (response.raw().request.url.toString()),
                            response.code(),
                            response.message()
                        )
                        showApiErrorDialog(errorRes.message)
                    }
                }
            }

            // On failure the footer stays and switches to retry with a message. mIsLoading stays
            // true, so scrolling does not start another load, and currentPage is kept, so retry
            // asks for the same page. Cancelled calls skip this and are restarted by onStart.
            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (isAdded) {
                    if (!call.isCanceled) {
                        adapter!!.showRetry(fetchErrorMessage(t), true)
                    }
                }
            }
        })
    }

    /**
     * The connectivity check comes first, so being offline wins even when the error is a timeout.
     * Timeouts come next, and anything else gets the generic message.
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
     * Retries with the current page index, which the failure path left unchanged.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }

    // The adapter's footer retry reaches the fragment through LoadListener.
    override fun onLoadRequested() {
        retryPageLoad()
    }

    /**
     * Stores the first name with its first letter title-cased in the default locale ("sun" becomes
     * "Sun"), the chat price and the image URL, or an empty string when there is none. It then
     * opens the details screen with the id as a string.
     */
    private fun itemClick(item: AstrologerData){
        sharedPreferenceUtil.setString("astrologer_name", (item.firstName ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())
        if (item.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", item.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        val intent = Intent(mContext, AstrologerDetailsActivity::class.java)
        intent.putExtra("astrologerId", item.id.toString())
        startActivity(intent)
    }

    /**
     * Picks the rate for the current mode and stores it with the astrologer's id, name,
     * first-order flag, image and uuid. A logged-in user, meaning a non-empty user_id, then starts
     * the matching flow; anyone else is sent to login.
     */
    private fun orderClick(orderItem: AstrologerData){
        sharedPreferenceUtil.setString("astrologer_id", orderItem.id.toString())
        sharedPreferenceUtil.setString("astrologer_name", (orderItem.firstName ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        if(orderItem.activeForUserFirstOrder == true){
            sharedPreferenceUtil.setBoolean("first_order_active", true)
            sharedPreferenceUtil.save()
        } else {
            sharedPreferenceUtil.setBoolean("first_order_active", false)
            sharedPreferenceUtil.save()
        }
        if (listType == "call") {
            // In call mode, the emergency rate is used when regular calls are off and emergency
            // calls are on; otherwise the call price is used.
            price = if(orderItem.call == false && orderItem.emergencyCall == true){
                (orderItem.emergencyCallRate!!).toInt()
            } else{
                (orderItem.callPrice!!).toInt()
            }
            onlineOfflineStatus = orderItem.call  ?: false
        } else if (listType == "chat") {
            price = (orderItem.price!!).toInt()
            onlineOfflineStatus = orderItem.chat  ?: false
        } else {
            price = (orderItem.videoCallPrice!!).toInt()
            onlineOfflineStatus = orderItem.videoCall  ?: false
        }
        sharedPreferenceUtil.setInt("astrologer_price_int", price)
        if (orderItem.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        // The stored name ends as firstName as given, replacing the title-cased value written
        // above.
        sharedPreferenceUtil.setString("astrologer_name", orderItem.firstName!!)
        sharedPreferenceUtil.setString("astro_uuid_api", orderItem.astrologerUuid.toString())
        sharedPreferenceUtil.save()
        val userId = sharedPreferenceUtil.getString("user_id", "")
        if (userId != "") {
            saveAstroTag(orderItem.astrologerTag ?: "")
            when (listType) {
                "videocall" -> {
                    // Video needs currentStatus first. Then an astrologer offering video is
                    // called; otherwise a notify-me request is made with the astrologer id.
                    // Without currentStatus, the busy popup is shown.
                    if (orderItem.currentStatus == true) {
                        if(onlineOfflineStatus) {
                            (mContext as BaseActivity).startVideoCall("videocall", false)
                        } else {
                            (mContext as BaseActivity).requestNotifyMe(orderItem.id.toString())
                        }
                    } else {
                        DialogUtil.busyPopup(mContext, listType, "")
                    }
                }
                "chat" -> {
                    (mContext as BaseActivity).checkWalletBalance(price, orderItem.busyTime?.toInt()?.div(60)?: 0, (onlineOfflineStatus && orderItem.currentStatus ?: false), false, listType)
                }
                "call" -> {
                    // The emergency call type is used only when emergency calls are on while both
                    // regular calls and broadcast are off. Busy time is converted to whole
                    // minutes, so 150 becomes 2, and it is 0 when missing. Availability is the
                    // mode flag and currentStatus, each null counting as false.
                    val tempListType = if (orderItem.emergencyCall == true && orderItem.call == false && orderItem.broadcast == false) "emergencyCall" else listType
                    (mContext as BaseActivity).checkWalletBalance(price, orderItem.busyTime?.toInt()?.div(60)?: 0, (onlineOfflineStatus && orderItem.currentStatus ?: false), false, tempListType)
                }
            }
        } else {
            (mContext as BaseActivity).launchLogin()
        }
    }

    /**
     * Records the astrologer tag and the source screen before a consultation flow starts.
     */
    private fun saveAstroTag(astroTag: String) {
        sharedPreferenceUtil.setString("astrologer_tag", astroTag)
        sharedPreferenceUtil.setString("astrologer_screen", "AstrologerChatList")
        sharedPreferenceUtil.save()
    }

    /**
     * Remembers the card position and registers a listener with the activity. Each click replaces
     * that listener, and later reports clear the status at the remembered position.
     */
    private fun positionClicked(position: Int){
        chatFragment_position = position
        (context as BaseActivity).setOnItemClickListener(PositionListener { onItemClick(it) })
    }

    override fun onItemClick(status: Int){
        adapter?.clearItemStatus(chatFragment_position, status)
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        if (mIsLoading && nextPageCall?.isCanceled == true) {
            // The old footer is removed first because loadNextPage adds a new one, so only one
            // footer is shown.
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Both requests are cancelled here. A cancelled first-page call leaves the list untouched,
        // and a cancelled next-page call is resumed by onStart.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The watcher is removed while paused and added back in onResume, so setText calls made
        // while paused start no search load.
        etSearch.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etSearch.addTextChangedListener(textWatcher)
        // Until the first load, checking the button for the current listType lets the mode
        // listener run the first load.
        if (!isApiCalled) {
            when (listType) {
                "videocall" -> {
                    binding.rgChatCall.check(binding.rbVideo.id)
                }
                "chat" -> {
                    binding.rgChatCall.check(binding.rbChat.id)
                }
                "call" -> {
                    binding.rgChatCall.check(binding.rbCall.id)
                }
            }
        }

        // After a login or logout the search text is cleared, which reloads through the watcher.
        // The flag is reset, so this runs once per change.
        if (Constants.login_logout_status_updated) {
            Constants.login_logout_status_updated = false
            if (etSearch.text.isNotEmpty()) {
                etSearch.setText("")
            }
        }
    }

    /**
     * Toggles the search box. Hiding it clears the text, which reloads the unsearched list through
     * the watcher, and closes the keyboard.
     */
    fun showSearchOption() {
        if (etSearch.visibility == View.VISIBLE) {
            if (etSearch.text.isNotEmpty()) {
                etSearch.setText("")
            }
            etSearch.gone()
            hideKeyboard()
        } else {
            etSearch.visible()
        }
    }

    /**
     * The sheet is sized to 90% of the screen height; 2340 px gives 2106. Check marks are rebuilt
     * from the applied lists and the current skill, and the pending skill is reset, so taps from a
     * dismissed sheet are not shown as chosen.
     */
    private fun bottomSheetFilters() {
        val dialog = BottomSheetDialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (mContext.resources.displayMetrics.heightPixels*0.9).toInt())
        val dialogBinding = BottomSheetFilterBinding.inflate(
            LayoutInflater.from(mContext)
        )
        dialog.setContentView(dialogBinding.root)
        for (i in 0 until app.languagesList.size) {
            app.languagesList[i].isChecked = appliedLangList.contains(app.languagesList[i].id)
        }
        for (i in 0 until app.expertiseList.size) {
            app.expertiseList[i].isChecked = appliedExpertList.contains(app.expertiseList[i].id)
        }
        for (i in 0 until app.skillsList.size) {
            app.skillsList[i].isChecked = (app.skillsList[i].id.toString() == skill)
        }
        pendingSkill = skill
        pendingSkillName = skillName
        dialogBinding.expertiseRv.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        dialogBinding.expertiseRv.isNestedScrollingEnabled = false
        expertiseAdapter = SkillsLanguagesAdapter(
            mContext, 2, app.expertiseList,
        ) { position -> updateExpertData(app.expertiseList, selectedExpertList, position)
        }
        dialogBinding.expertiseRv.adapter = expertiseAdapter

        dialogBinding.skillRv.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        dialogBinding.skillRv.isNestedScrollingEnabled = false
        skillAdapter = SkillsLanguagesAdapter(
            mContext, 3, app.skillsList,
        ) { position -> updateSkillData(app.skillsList, position)
        }
        dialogBinding.skillRv.adapter = skillAdapter

        dialogBinding.languageRv.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        dialogBinding.languageRv.isNestedScrollingEnabled = false
        languageAdapter = SkillsLanguagesAdapter(
            mContext, 1, app.languagesList,
        ) { position -> updateLanguageData(app.languagesList, selectedLangList, position)
        }
        dialogBinding.languageRv.adapter = languageAdapter

        dialogBinding.cbOnline.isChecked = isOnline
        appliedIsOnline = isOnline

        // Only the three sort and order pairs that Apply writes map back to a radio button.
        if (sort.isNotEmpty()) {
            if (sort == "price" && order=="0") {
                dialogBinding.sortRg.check(R.id.low_to_high_price_rb)
            } else if (sort == "price" && order=="1") {
                dialogBinding.sortRg.check(R.id.high_to_low_price_rb)
            } else if (sort == "rating" && order=="1") {
                dialogBinding.sortRg.check(R.id.high_to_low_rating_rb)
            } else {
                dialogBinding.sortRg.check(0)
            }
        } else {
            dialogBinding.sortRg.check(0)
        }
        dialogBinding.cbOnline.setOnCheckedChangeListener { _, isChecked ->
            appliedIsOnline = isChecked
        }

        // Clear resets the filters and reloads at once, without Apply.
        dialogBinding.titleClearTv.setOnClickListener {
            clearFilters()
            astrologerList(false, false)
            dialog.dismiss()
        }

        // Apply copies the pending online flag and skill, then adds each newly checked language
        // and expertise id with its name, skipping ids already present. It mirrors the result into
        // the applied lists, maps the sort button to sort and order, logs analytics, and reloads
        // with filtersApplied set.
        dialogBinding.titleApplyTv.setOnClickListener {
            isOnline = appliedIsOnline
            skill = pendingSkill
            skillName = pendingSkillName
            for (i in 0 until app.languagesList.size) {
                if (app.languagesList[i].isChecked && !selectedLangList.contains(app.languagesList[i].id)) {
                    selectedLangList.add(app.languagesList[i].id)
                    selectedLangNames.add(app.languagesList[i].name)
                }
            }
            for (i in 0 until app.expertiseList.size) {
                if (app.expertiseList[i].isChecked && !selectedExpertList.contains(app.expertiseList[i].id)) {
                    selectedExpertList.add(app.expertiseList[i].id)
                    selectedExpertNames.add(app.expertiseList[i].name)
                }
            }
            appliedExpertList.clear()
            appliedExpertList.addAll(selectedExpertList)
            appliedLangList.clear()
            appliedLangList.addAll(selectedLangList)

            when (dialogBinding.sortRg.checkedRadioButtonId) {
                R.id.high_to_low_price_rb -> {
                    sort = "price"
                    order = "1"
                }
                R.id.high_to_low_rating_rb -> {
                    sort = "rating"
                    order = "1"
                }
                R.id.low_to_high_price_rb -> {
                    sort = "price"
                    order = "0"
                }
                else -> {
                    sort = ""
                    order = ""
                }
            }
            // Analytics runs before the reload, so it records exactly the values just applied.
            astrologerFilterEvent()
            if (etSearch.text.isNotEmpty()) {
                etSearch.clearFocus()
            }
            astrologerList(false, true)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Toggles one expertise check mark. Unchecking removes the id and name from the selected lists
     * at once; checked ones are added only on Apply. A negative position or null list is ignored.
     */
    private fun updateExpertData(
        expertiseList: ArrayList<CheckBoxModel>?,
        selectedExpertList: ArrayList<Int>?,
        position: Int,
    ) {
        if (expertiseList != null && selectedExpertList != null && position >= 0) {
            expertiseList[position].isChecked = !expertiseList[position].isChecked
            expertiseAdapter.notifyItemChanged(position)
            if (!expertiseList[position].isChecked) {
                selectedExpertList.remove(expertiseList[position].id)
                selectedExpertNames.remove(expertiseList[position].name)
            }
        }
    }

    /**
     * Language counterpart of updateExpertData, without the null and position guard.
     */
    private fun updateLanguageData(
        languagesList: ArrayList<CheckBoxModel>,
        selectedLangList: ArrayList<Int>,
        position: Int,
    ) {
        languagesList[position].isChecked = !languagesList[position].isChecked
        languageAdapter.notifyItemChanged(position)
        if (!languagesList[position].isChecked) {
            selectedLangList.remove(languagesList[position].id)
            selectedLangNames.remove(languagesList[position].name)
        }
    }

    private fun updateSkillData(skillList: ArrayList<CheckBoxModel>, position: Int) {
        // Skill is single-choice; the tapped one is held as pending until Apply is pressed.
        pendingSkill = skillList[position].id.toString()
        pendingSkillName = skillList[position].name
        // All marks are cleared before the tapped one is set, so exactly one skill stays checked.
        // Tapping it again keeps it, so only Clear or a pull-to-refresh removes the skill.
        for (i in 0 until skillList.size) {
            skillList[i].isChecked = false
        }
        skillList[position].isChecked = true
        skillAdapter.notifyDataSetChanged()
    }

    /**
     * Removes each language and expertise id that is both checked in the shared lists and
     * selected, from the selected, applied and name lists. It then resets sort, order, skill and
     * the online flag. Check marks are left as they are; the sheet rebuilds them from the applied
     * lists when it opens.
     */
    private fun clearFilters() {
        if (selectedLangList.size > 0) {
            for (i in 0 until app.languagesList.size) {
                if (app.languagesList[i].isChecked && selectedLangList.contains(
                        app.languagesList[i].id
                    )
                ) {
                    selectedLangList.remove(app.languagesList[i].id)
                    appliedLangList.remove(app.languagesList[i].id)
                    selectedLangNames.remove(app.languagesList[i].name)
                }
            }
        }
        if (selectedExpertList.size > 0) {
            for (i in 0 until app.expertiseList.size) {
                if (app.expertiseList[i].isChecked && selectedExpertList.contains(app.expertiseList[i].id)
                ) {
                    selectedExpertList.remove(app.expertiseList[i].id)
                    appliedExpertList.remove(app.expertiseList[i].id)
                    selectedExpertNames.remove(app.expertiseList[i].name)
                }
            }
        }
        if (sort != "") {
            sort = ""
            order = ""
        }
        skill = ""
        skillName = ""
        isOnline = false
    }

    /**
     * Sends one filter event with the same fields to three trackers. user_id falls back to
     * "Visitor". Expertise and language are sent in list text form, such as "[A, B]", and skill as
     * its name; each is included only when non-empty.
     */
    private fun astrologerFilterEvent() {
        if (isAdded) {
            val userId = sharedPreferenceUtil.getString("user_id", "Visitor").toString()
            val application = activity?.application as ApplicationClass
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            if (selectedExpertNames.isNotEmpty()) {
                bundle.putString("expertise", selectedExpertNames.toString())
            }
            if (selectedLangList.isNotEmpty()) {
                bundle.putString("language", selectedLangNames.toString())
            }
            if (skillName.isNotEmpty()) {
                bundle.putString("skill", skillName)
            }
            application.trackFacebookEvents("astrologer_filter", bundle)
            application.trackFirebaseEvents("astrologer_filter", bundle)

            val requestBodyObj = JSONObject()
            requestBodyObj.put("user_id", userId)
            if (selectedExpertNames.isNotEmpty()) {
                requestBodyObj.put("expertise", selectedExpertNames.toString())
            }
            if (selectedLangList.isNotEmpty()) {
                requestBodyObj.put("language", selectedLangNames.toString())
            }
            if (skillName.isNotEmpty()) {
                requestBodyObj.put("skill", skillName)
            }
            application.tracksSingularJSONEvents("astrologer_filter", requestBodyObj)
        }
    }
}
