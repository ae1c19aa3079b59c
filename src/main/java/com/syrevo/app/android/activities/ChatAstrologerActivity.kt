/*
 * Shows a paged two-column grid of astrologers available for chat, with free-text search, skill
 * chips, sort, expertise and language filters, swipe-to-refresh and a chat request button. Every
 * list request is built from one shared set of filter fields. First-page loads go through
 * astrologerList, which replaces the list. Scrolling near the end runs loadNextPage, which appends
 * the next page. Startup runs in a fixed order: getSkillsLanguages fills the filter sheets, and
 * skilllistings loads the skill chips and then calls astrologerList for the first page. Any filter
 * change resets the page to 0 and cancels both in-flight calls before reloading.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.AstrologersAdapter
import com.syrevo.app.android.adapter.SkillListingAdapter
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstroSkillModel
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationScrollListener
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadIm
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible

import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.model.SkillsLangaugesModel

/**
 * The activity serves as the pagination retry callback and as the item-click listener that
 * receives status updates for the row last touched in the adapter.
 */
class ChatAstrologerActivity : BaseActivity(), PaginationAdapterCallback, ListOnItemClickListener {

    // The filters and the skills-and-languages lists of this screen; the older base activity kept
    // them for it.
    private var sort = ""
    private var order = ""
    private var selectedLangList = ArrayList<Int>()
    private var selectedExpertList = ArrayList<Int>()
    private var languagesList = ArrayList<CheckBoxModel>()
    private var expertiseList = ArrayList<CheckBoxModel>()

    /**
     * Page index that every first-page load starts from; each filter reset sets it back to 0, and
     * astrologerList copies it into currentPage.
     */
    private var PAGE_START = 0
    /**
     * Items asked for per request. The scroll listener and the last-page check compare batch sizes
     * against a literal 20 that matches this value.
     */
    private var PAGE_LIMIT = 20
    /**
     * Overwritten by the pageCount of each successful first-page response; the last page index is
     * TOTAL_PAGES - 1.
     */
    private var TOTAL_PAGES = 5
    private var currentPage = PAGE_START
    /**
     * Lets the first-recharge sheet open only once per activity instance, on the first time paging
     * reaches page 2.
     */
    private var consultantSheet = true
    private var search = ""
    private var skill = ""
    private var gridManager: GridLayoutManager? = null
    private var skillAdapter: SkillListingAdapter? = null
    private val astrologersList = ArrayList<AstrologerData>()
    private var adapter: AstrologersAdapter? = null
    /**
     * Read by the scroll listener to block a second page request while one is pending; set in
     * loadMoreItems and cleared when a page arrives or a first-page load starts.
     */
    private var mIsLoading = false
    /**
     * Once true, the scroll listener stops asking for more pages until a first-page load computes
     * it again.
     */
    private var mIsLastPage = false
    /**
     * True while the search box holds typed text; a successful first-page load disables
     * swipe-to-refresh while it is set.
     */
    var isSearchh = false
    /**
     * Size of the most recent batch; more pages are requested only when it is at least 20, so a
     * short batch ends paging.
     */
    private var lastFetchSize = 0
    /**
     * Adapter row last reported through positionClicked; stays -1 until a row reports one, and
     * onItemClick updates that row.
     */
    var call_chat_position = -1
    private var previousSize = 0
    /**
     * True until the first list response arrives, so only the first load shows and dismisses the
     * blocking progress dialog.
     */
    var firstApihit = true
    /**
     * Kept in fields so that filter changes, typing and onStop can cancel whichever page and list
     * requests are still in flight.
     */
    var nextPageCall: Call<AstrologerListModel>? = null
    var astrologerListCall: Call<AstrologerListModel>? = null
    /**
     * Records that the user has typed, so that clearing the box afterwards (and only then) resets
     * isSearchh.
     */
    var isStartType = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_astrologer)
        typee = "chat"
        // Routes status values from the base activity's listener into onItemClick, which updates
        // the row at call_chat_position.
        setOnItemClickListener(PositionListener { onItemClick(it) })
        setTitle(getString(R.string.available_for_chat))
        DialogUtil.initOrderRequestButton(findViewById<LottieAnimationView>(R.id.chat_request_activity)!!)

        ContextUtils.bonusPopup(this)
        // Locale comes from the saved language_id preference, defaulting to "en" when none is
        // stored.
        BaseActivity.dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())

        // Initialize Retrofit call
        nextPageCall = RetrofitClient.getClient.newAstrologerChatList(
            currentPage, PAGE_LIMIT, search, skill, sort, order,
            "false", selectedLangList, selectedExpertList
        )
        // Both calls are created up front so the cancel calls in the watcher and click handlers
        // have a call object from the start; each load replaces them before enqueuing.
        astrologerListCall = RetrofitClient.getClient.newAstrologerChatList(
            currentPage, PAGE_LIMIT, search, skill, sort, order,
            "false", selectedLangList, selectedExpertList
        )

        // Load skills and languages
        getSkillsLanguages()

        // The left-most "all skills" card starts highlighted through its background; removeAll
        // switches it to the unselected background.
        findViewById<ImageView>(R.id.skill_img)!!.loadImg(R.drawable.ic_category, applicationContext)

        // Setup search icons
        findViewById<ImageView>(R.id.search_iv)!!.setOnClickListener {
            findViewById<EditText>(R.id.search_et)!!.requestFocus()
        }
        findViewById<ImageView>(R.id.cross_iv)!!.setOnClickListener {
            findViewById<EditText>(R.id.search_et)!!.setText("")
        }

        // Setup MaterialCardView
        findViewById<LinearLayout>(R.id.mcav_ll)!!.background = ContextCompat.getDrawable(this, R.drawable.skill_selected_bg)

        // Setup sort filter
        findViewById<TextView>(R.id.sort_filter)!!.setOnClickListener {
            // Sheet index picks the sort key and direction. For example, choosing 3 gives sort =
            // "rating" and order = "1". Any other index leaves both unchanged but still reloads.
            DialogUtil.bottomSheetSortOptions(this, sort, order) { which ->
                when (which) {
                    0 -> { sort = "price"; order = "0" }
                    1 -> { sort = "price"; order = "1" }
                    2 -> { sort = "rating"; order = "0" }
                    3 -> { sort = "rating"; order = "1" }
                }
                // Reloads from PAGE_START with the new sort while keeping the current search,
                // skill and list filters.
                astrologerList( isSwipe = false)
            }
        }

        // Setup skill filter
        findViewById<TextView>(R.id.skill_filter)!!.setOnClickListener {
            // The sheet receives the same list objects that requests read, so the reload in the
            // callback uses whatever selection is left in selectedExpertList.
            DialogUtil.bottomSheetExpertiseOptions(this, expertiseList, selectedExpertList) {
                findViewById<EditText>(R.id.search_et)!!.clearFocus()
                astrologerList(false)
            }
        }

        // Setup lang filter
        findViewById<TextView>(R.id.lang_filter)!!.setOnClickListener {
            // Same pattern as the expertise sheet, working on selectedLangList.
            DialogUtil.bottomSheetLanguageOptions(this, languagesList, selectedLangList) {
                findViewById<EditText>(R.id.search_et)!!.clearFocus()
                astrologerList(false)
            }
        }

        // Setup MCAV click
        findViewById<MaterialCardView>(R.id.mcav)!!.setOnClickListener {
            // Resets every filter, highlights the "all" card again and reloads page 0. Offline,
            // the tap does nothing.
            if (ConnectivityUtil.checkInternetConnection(this)) {
                skillAdapter?.selectedItem(-1)
                search = ""
                sort = ""
                skill = ""
                order = ""
                selectedLangList.clear()
                selectedExpertList.clear()
                PAGE_START = 0
                nextPageCall?.cancel()
                astrologerListCall?.cancel()
                findViewById<LinearLayout>(R.id.mcav_ll)!!.background = ContextCompat.getDrawable(this, R.drawable.skill_selected_bg)
                astrologerList(false)
                findViewById<EditText>(R.id.search_et)!!.clearFocus()
            }
        }

        // Setup search action
        findViewById<EditText>(R.id.search_et)!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty or blank query only shows a toast and clears the search flag; the text
                // watcher has already handled loading.
                if (findViewById<EditText>(R.id.search_et)!!.text.toString().trim().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_type), Toast.LENGTH_SHORT).show()
                    hideKeyboard(this)
                    isSearchh = false
                } else {
                    hideKeyboard(this)
                }
            }
            // Returning false leaves the keyboard action to the editor's default handling.
            false
        }

        // Setup search text watcher
        findViewById<EditText>(R.id.search_et)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including programmatic setText calls, so each keystroke cancels
            // pending requests and starts a new first-page search.
            override fun afterTextChanged(s: Editable?) {
                astrologerListCall?.cancel()
                nextPageCall?.cancel()
                val searchLength = findViewById<EditText>(R.id.search_et)!!.text.toString().length
                if (searchLength > 0) {
                    isStartType = true
                    isSearchh = true
                } else if (searchLength == 0 && isStartType) {
                    isStartType = false
                    isSearchh = false
                }
                searchAstrologer()
            }
        })

        // Setup adapter
        gridManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        adapter = AstrologersAdapter(
            this,
            "chat",
            this,
            { test -> itemClick(test) },
            { test -> orderClick(test) },
            { position -> positionClicked(position) },
            astrologersList
        )

        // Setup skill list RecyclerView
        findViewById<RecyclerView>(R.id.skill_rvv)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Setup astrologer RecyclerView
        gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The loading footer spans both grid columns; astrologer cards take one column
                // each.
                return if (adapter?.getItemViewType(position) == adapter?.LOADING) 2 else 1
            }
        }
        findViewById<RecyclerView>(R.id.call_online_rv)!!.layoutManager = gridManager
        findViewById<RecyclerView>(R.id.call_online_rv)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.call_online_rv)!!.addOnScrollListener(object : PaginationScrollListener(gridManager!!) {
            override fun loadMoreItems() {
                // A batch shorter than 20 means the server has nothing more, so no request is
                // made. currentPage is raised before loadNextPage because that call builds its
                // request from it.
                if (lastFetchSize >= 20) {
                    mIsLoading = true
                    currentPage++
                    loadNextPage()
                }
            }
            override fun getTotalPageCount(): Int = TOTAL_PAGES
            override fun isLastPage(): Boolean = mIsLastPage
            override fun isLoading(): Boolean = mIsLoading
        })

        // Setup SwipeRefreshLayout
        findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.setOnRefreshListener {
            if (ConnectivityUtil.checkInternetConnection(this)) {
                // setText("") fires the text watcher, which starts its own search. The cancel of
                // astrologerListCall below drops that request, so only the swipe load with isSwipe
                // = true survives.
                findViewById<EditText>(R.id.search_et)!!.setText("")
                search = ""
                skill = ""
                sort = ""
                order = ""
                selectedLangList.clear()
                selectedExpertList.clear()
                PAGE_START = 0
                nextPageCall?.cancel()
                astrologerListCall?.cancel()
                astrologerList(true)
                findViewById<EditText>(R.id.search_et)!!.clearFocus()
            } else {
                // Offline, the spinner is stopped by hand because no request will end it.
                findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                DialogBoxError.noInternetDialogShow(this)
            }
        }

        // Load initial skills
        skilllistings(true)

        // Setup chat request button
        findViewById<LottieAnimationView>(R.id.chat_request_activity)!!.setOnClickListener {
            // The older sheet took no action when its wait ran out.
            DialogUtil.showOrderRequestBottomSheet(this) {}
        }
    }

    /**
     * Keeps only the typed query and clears the other filters, so a search always runs against the
     * whole unfiltered list from page 0.
     */
    fun searchAstrologer() {
        skill = ""
        sort = ""
        order = ""
        selectedLangList.clear()
        selectedExpertList.clear()
        PAGE_START = 0
        search = findViewById<EditText>(R.id.search_et)!!.text.toString()
        astrologerList(false)
    }

    fun onClickSkill(position: Int) {
        // The box must be cleared first: setText fires the watcher, whose searchAstrologer wipes
        // skill, so setting skill before this line would lose it.
        findViewById<EditText>(R.id.search_et)!!.setText("")
        PAGE_START = 0
        search = ""
        sort = ""
        order = ""
        selectedLangList.clear()
        selectedExpertList.clear()
        isSearchh = false
        // The position from the skill chip list is sent as the skill filter value as it stands.
        skill = position.toString()
        nextPageCall?.cancel()
        astrologerListCall?.cancel()
        astrologerList(false)
    }

     /**
      * Loads page PAGE_START with the current filters and replaces the shown list. loadNextPage
      * appends to the result later.
      */
     fun astrologerList(isSwipe: Boolean) {
        if (!ConnectivityUtil.checkInternetConnection(this)) {
            DialogBoxError.noInternetDialogShow(this)
            return
        }

        currentPage = PAGE_START
        mIsLoading = false
        // The dialog is shown only for the first load, and never for a swipe, which has its own
        // spinner.
        if (!isSwipe && firstApihit && !isFinishing) {
            showProgressDialog()
        }

        astrologerListCall = RetrofitClient.getClient.newAstrologerChatList(
            currentPage, PAGE_LIMIT, search, skill, sort, order,
            "false", selectedLangList, selectedExpertList
        )

        astrologerListCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
                if (response.code() == 401) {
                    if (!isFinishing) {
                        DialogBoxError.AuthFailedDialog(this@ChatAstrologerActivity, true, getString(R.string.unauthorized))
                    }
                } else if (response.code() == 200) {
                    // A 200 without a successful body counts as "no astrologers": the grid is
                    // hidden and the empty-state text is shown.
                    if (response.body() == null || response.body()!!.success != true) {
                        astrologersList.clear()
                        findViewById<RecyclerView>(R.id.call_online_rv)!!.gone()
                        findViewById<TextView>(R.id.noastrologer_tv)!!.visible()
                        showMessage("")
                    } else {
                        val total = response.body()!!.data?.size ?: 0
                        // The clear icon appears only while a query is active, and the filter icon
                        // is then hidden.
                        findViewById<ImageView>(R.id.cross_iv)!!.invisible()
                        if (search.length > 0) {
                            findViewById<ImageView>(R.id.cross_iv)!!.visible()
                            findViewById<ImageView>(R.id.filter_iv)!!.invisible()
                        }
                        TOTAL_PAGES = response.body()!!.pageCount!!
                        findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isEnabled = !isSearchh
                        if (total > 0) {
                            findViewById<TextView>(R.id.noastrologer_tv)!!.gone()
                            astrologersList.clear()
                            astrologersList.addAll(response.body()!!.data!!)
                            adapter?.notifyDataSetChanged()
                            previousSize = astrologersList.size
                            lastFetchSize = response.body()!!.data!!.size
                            // Example: total 20, currentPage 0 and TOTAL_PAGES 3 leaves paging on.
                            // Total 12 or TOTAL_PAGES 1 marks the last page at once.
                            mIsLastPage = total < 20 || currentPage == TOTAL_PAGES - 1
                            findViewById<RecyclerView>(R.id.call_online_rv)!!.visible()
                            findViewById<TextView>(R.id.noastrologer_tv)!!.gone()
                        } else {
                            astrologersList.clear()
                            findViewById<RecyclerView>(R.id.call_online_rv)!!.gone()
                            findViewById<TextView>(R.id.noastrologer_tv)!!.visible()
                        }
                    }
                } else {
                    // Codes other than 200 and 401 show the message parsed from the error body.
                    if (!isFinishing) {
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showAlert(error.message)
                    }
                }

                // Mirrors the condition that showed the dialog, so the dialog is dismissed only
                // when this load opened it.
                if (!isSwipe && firstApihit && !isFinishing) {
                    dismissProgressDialog()
                }
                findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                // Cleared after any response, so later reloads and filter changes run without the
                // blocking dialog.
                firstApihit = false
            }

            // Cancelled calls also arrive here. Only a socket timeout shows a dialog, so cancels
            // from typing or filter changes pass silently.
            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (!isSwipe && firstApihit) {
                    dismissProgressDialog()
                }
                findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                if (!isFinishing && t is SocketTimeoutException) {
                    DialogBoxError.AuthFailedDialog(this@ChatAstrologerActivity, false, getString(R.string.time_out_exception_occurred))
                }
            }
        })
    }

    /**
     * Appends page currentPage to the list. The footer is added first so the spinner shows while
     * the request runs.
     */
    private fun loadNextPage() {
        adapter!!.addLoadingFooter()
        nextPageCall = RetrofitClient.getClient.newAstrologerChatList(
            currentPage, PAGE_LIMIT, search, skill, sort, order,
            "false", selectedLangList, selectedExpertList
        )

        // Reaching the third page, index 2, opens the first-recharge sheet once, guarded by
        // consultantSheet.
        if (currentPage == 2 && consultantSheet) {
            consultantSheet = false
            DialogUtil.showFirstRechargeBottomSheet(this)
        }

        nextPageCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(call: Call<AstrologerListModel>, response: Response<AstrologerListModel>) {
                if (response.code() == 401) {
                    if (!isFinishing) {
                        DialogBoxError.AuthFailedDialog(this@ChatAstrologerActivity, true, getString(R.string.unauthorized))
                    }
                } else if (response.code() == 200) {
                    // The footer is removed only on a 200 response. Other codes leave it in place
                    // and mIsLoading stays true.
                    adapter!!.removeLoadingFooter()
                    if (response.body() == null || response.body()!!.success != true) {
                        showMessage("")
                    } else {
                        mIsLoading = false
                        // The old size marks where the inserted range starts. For example, 20
                        // items plus a batch of 20 notifies an insert at 20 with count 20.
                        previousSize = astrologersList.size
                        lastFetchSize = response.body()!!.data!!.size
                        astrologersList.addAll(response.body()!!.data!!)
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)
                        // Here the last page is detected only by index. A short batch ends paging
                        // through the lastFetchSize check in the scroll listener.
                        if (currentPage == TOTAL_PAGES - 1) {
                            mIsLastPage = true
                        }
                    }
                } else {
                    if (!isFinishing) {
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showAlert(error.message)
                    }
                }
            }

            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                // A cancelled call shows no retry row, because a new load has replaced it.
                if (!isFinishing && !call.isCanceled) {
                    adapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * Checks in a fixed priority: offline first, then either timeout type, and otherwise the
     * generic unknown-error text.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var msg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(this)) {
            msg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            msg = getString(R.string.time_out_exception_occurred)
        }
        return msg
    }

    /**
     * currentPage was already advanced before the failed attempt, so the retry asks for the same
     * page again.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }

    /**
     * Switches the "all" card to its unselected background; the mcav click and onCreate set it
     * back to the selected one.
     */
    fun removeAll() {
        findViewById<LinearLayout>(R.id.mcav_ll)!!.background = ContextCompat.getDrawable(this, R.drawable.skill_unselected_bg)
    }

    /**
     * Loads the skill chips. Every received response, including 401 and error codes, then starts
     * the first astrologer load. A failure does not start it.
     */
    private fun skilllistings(isSwipe: Boolean) {
        if (!ConnectivityUtil.checkInternetConnection(this)) {
            DialogBoxError.noInternetDialogShow(this)
            return
        }

        if (!isSwipe && !isFinishing) {
            showProgressDialog()
        }

        val call = RetrofitClient.getClient.getastroskills()
        call.enqueue(object : Callback<AstroSkillModel> {
            override fun onResponse(call: Call<AstroSkillModel>, response: Response<AstroSkillModel>) {
                if (response.code() == 401) {
                    if (!isFinishing) {
                        DialogBoxError.AuthFailedDialog(this@ChatAstrologerActivity, true, getString(R.string.unauthorized))
                    }
                } else if (response.code() == 200) {
                    if (response.body() == null || response.body()!!.success != true) {
                        findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                        showMessage("")
                    } else {
                        findViewById<RecyclerView>(R.id.skill_rvv)!!.visible()
                        if (!isFinishing) {
                            // The adapter is built only while the activity is alive; otherwise the
                            // list gets whatever skillAdapter already held.
                            skillAdapter = SkillListingAdapter(this@ChatAstrologerActivity, response.body()!!.data)
                        }
                        findViewById<RecyclerView>(R.id.skill_rvv)!!.adapter = skillAdapter
                    }
                } else {
                    if (!isFinishing) {
                        findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showAlert(error.message)
                    }
                }

                // Chains the first astrologer page after the skills, so the two lists appear one
                // after the other on startup.
                astrologerList(false)
                if (!isSwipe) {
                    dismissProgressDialog()
                }
                findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
            }

            // On failure the astrologer list is not loaded here; a swipe, a filter change or
            // typing loads it later.
            override fun onFailure(call: Call<AstroSkillModel>, t: Throwable) {
                if (!isFinishing) {
                    if (!isSwipe) {
                        findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                        dismissProgressDialog()
                    }
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(this@ChatAstrologerActivity, false, getString(R.string.time_out_exception_occurred))
                    }
                }
            }
        })
    }

    /**
     * Saves the tapped astrologer's id, name, price and image to shared preferences, then opens
     * the details screen. A null price throws at the !!.
     */
    private fun itemClick(test: AstrologerData) {
        sharedPreferenceUtil.setString("astrologer_id", test.id.toString())
        // Capitalizes the first letter only, for example "abc" becomes "Abc". A null firstName is
        // stored as an empty string.
        sharedPreferenceUtil.setString("astrologer_name", (test.firstName ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(test.price!!))
        sharedPreferenceUtil.setInt("astrologer_price_int", test.price!!.toInt())
        if (test.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", test.imageUrl.toString())
        } else {
            // A missing image is stored as an empty string so that a previous astrologer's image
            // is not kept.
            sharedPreferenceUtil.setString("astrologer_image", "")
        }
        sharedPreferenceUtil.save()
        val intent = Intent(this, AstrologerDetailsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Offline astrologers (currentStatus false) get the busy popup. Online ones have their details
     * saved. Then chat-enabled astrologers lead to a wallet check, or to login when no user_id is
     * stored, and the rest lead to a notify-me request.
     */
    private fun orderClick(test: AstrologerData) {
        if (test.currentStatus!!) {
            sharedPreferenceUtil.setString("astrologer_id", test.id.toString())
            sharedPreferenceUtil.setString("astrologer_name", (test.firstName ?: "").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(test.price!!))
            sharedPreferenceUtil.setInt("astrologer_price_int", test.price!!.toInt())
            if (test.imageUrl != null) {
                sharedPreferenceUtil.setString("astrologer_image", test.imageUrl.toString())
            } else {
                sharedPreferenceUtil.setString("astrologer_image", "")
            }
            sharedPreferenceUtil.setInt("astrologer_price_int", test.price?.toInt()!!)
            sharedPreferenceUtil.save()

            if (test.chat!!) {
                // Replaces the capitalized name saved above with the raw firstName, and throws if
                // it is null.
                sharedPreferenceUtil.setString("astrologer_name", test.firstName!!)
                sharedPreferenceUtil.save()
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    // Only a non-empty stored user_id counts as logged in; the astrologer's price
                    // is passed as the first argument.
                    checkWalletBalance(test.price?.toInt()!!, 0, true, false, "chat")
                } else {
                    launchLogin()
                }
            } else {
                requestNotifyMe(test.id.toString())
            }
        } else {
            DialogBoxError.BusyPopup(this, "chat", "")
        }
    }

    private fun positionClicked(position: Int) {
        call_chat_position = position
    }

    override fun onResume() {
        super.onResume()
        // The request button is shown only while the saved IS_TIMER_RUNNING flag is true, and is
        // checked on every resume.
        val isTimer = sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)!!
        findViewById<LottieAnimationView>(R.id.chat_request_activity)!!.visibility = if (isTimer) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 130 with RESULT_OK and data applies the returned filters; anything
        // else is ignored.
        if (requestCode == 130 && resultCode == RESULT_OK && data != null) {
            selectedLangList.clear()
            selectedExpertList.clear()
            // The lists are replaced by new objects, so later filter sheets and requests work on
            // the returned lists. The extras must be present, or the !! throws.
            selectedLangList = data.getIntegerArrayListExtra("selectedLangList")!!
            selectedExpertList = data.getIntegerArrayListExtra("selectedExpertList")!!
            sort = data.getStringExtra("sort")!!
            order = data.getStringExtra("order")!!
            PAGE_START = 0
            astrologerList(false)
        }
    }

    /**
     * Applies a status pushed through the listener to the row last reported by positionClicked.
     */
    override fun onItemClick(status: Int) {
        adapter?.update(call_chat_position, status, "chat")
    }

    override fun onStop() {
        // Cancelling both calls makes their callbacks end in onFailure, where cancelled
        // non-timeout calls touch no dialogs.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    /**
     * Loads the expertise and language options of the filter sheets. Failures are ignored, so the
     * sheets keep their current lists until a load succeeds.
     */
    fun getSkillsLanguages() {
        // Offline, nothing is requested and the sheets keep their current lists.
        if (ConnectivityUtil.checkInternetConnection(this)) {
            RetrofitClient.getClient.getSkillsAndLanguages().enqueue(object : Callback<SkillsLangaugesModel> {
                override fun onResponse(call: Call<SkillsLangaugesModel>, response: Response<SkillsLangaugesModel>) {
                    val body = response.body()
                    if (response.code() == 200 && body != null && !isFinishing) {
                        // The response lists replace the references, so sheets opened after this
                        // point get the loaded options.
                        expertiseList = body.specialities
                        languagesList = body.languages
                    }
                }

                override fun onFailure(call: Call<SkillsLangaugesModel>, t: Throwable) {
                }
            })
        }
    }
}
