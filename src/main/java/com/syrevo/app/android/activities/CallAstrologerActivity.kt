/*
 * Shows astrologers who can take calls in a two-column grid, fetched page by page with the current
 * search text, skill, sort and language and expertise filters. At startup the skill chips load
 * first, and their response, whether it succeeds or not, starts the first list fetch; the filter
 * options load on their own. Every filter change, search edit, skill tap, reset card tap or swipe
 * changes the shared filter fields and calls astrologerList, which replaces the list with page
 * PAGE_START. Scrolling calls loadNextPage, which appends later pages to the same astrologersList
 * the adapter holds. The two Call fields are cancelled on the reset paths and in onStop, so late
 * responses from older filters don't land.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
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

import com.google.android.material.card.MaterialCardView
import com.invitereferrals.invitereferrals.InviteReferralsApi
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.AstrologersAdapter
import com.syrevo.app.android.adapter.SkillListingAdapter
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstroSkillModel
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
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

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.model.SkillsLangaugesModel
import com.airbnb.lottie.LottieAnimationView

/**
 * As a PaginationAdapterCallback it reloads a failed page through retryPageLoad, and as a
 * ListOnItemClickListener it applies status updates to the last clicked row.
 */
class CallAstrologerActivity : BaseActivity(), PaginationAdapterCallback, ListOnItemClickListener {

    // The filters and the skills-and-languages lists of this screen; the older base activity kept
    // them for it.
    private var sort = ""
    /**
     * Empty until the sort sheet picks a field ("price" or "rating") and a direction ("0" or "1");
     * each reset path sets both back to empty, and both are sent with every list request.
     */
    private var order = ""
    /**
     * Passed to the language sheet and sent with every list request; each reset path clears it.
     */
    private var selectedLangList = ArrayList<Int>()
    private var selectedExpertList = ArrayList<Int>()
    /**
     * Replaced as a whole by getSkillsLanguages, so a filter sheet receives whichever list object
     * is current when it opens.
     */
    private var languagesList = ArrayList<CheckBoxModel>()
    private var expertiseList = ArrayList<CheckBoxModel>()
    private var gridManager: GridLayoutManager? = null
    private var adapter: AstrologersAdapter? = null
    /**
     * The page astrologerList restarts from; it is only ever set to 0, so each fresh list starts
     * at page 0.
     */
    private var PAGE_START = 0
    /**
     * True while a next page is being fetched; handed to the scroll listener through isLoading().
     */
    private var mIsLoading = false
    /**
     * Set when a response shows there are no more pages; handed to the scroll listener through
     * isLastPage().
     */
    private var mIsLastPage = false
    /**
     * Items asked for per request; a first page shorter than this marks the list as finished.
     */
    private var PAGE_LIMIT = 20
    /**
     * Starts at 5 and is replaced by the server's pageCount on each successful first-page
     * response.
     */
    private var TOTAL_PAGES = 5
    private var currentPage = PAGE_START
    /**
     * List size before an append, used as the start index for notifyItemRangeInserted.
     */
    private var previousSize = 0
    /**
     * Size of the most recent page; loadMoreItems only asks for more when it is at least 20.
     */
    private var lastFetchSize = 0

    /**
     * Makes the recharge sheet show at most once for each instance of this activity.
     */
    private var consultantSheet = true

    var astrologerListCall: Call<AstrologerListModel?>? = null
    var nextPageCall: Call<AstrologerListModel?>? = null
    /**
     * Records that the user has typed, so emptying the field turns isSearch off only after some
     * earlier typing.
     */
    var isStartType: Boolean = false
    /**
     * While true, successful list responses disable swipe-to-refresh.
     */
    var isSearch: Boolean = false

    private var search: String = ""
    private var skill: String = ""
    /**
     * The same instance is given to the adapter, so changes here followed by notify calls are what
     * update the grid.
     */
    private val astrologersList: ArrayList<AstrologerData> = ArrayList()
    /**
     * Stays -1 until the adapter reports a clicked position; onItemClick passes it to
     * adapter.update.
     */
    var call_chat_position: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_astrologer)

        typee = "call"
        // Routes status callbacks to onItemClick, which updates the row stored in
        // call_chat_position.
        setOnItemClickListener(PositionListener { onItemClick(it) })
        val lang = getString(R.string.available_for_call)
        setTitle(lang)
        ContextUtils.bonusPopup(this)
        // The referral tracking callback only logs the response.
        InviteReferralsApi.getInstance(this).ir_TrackingCallbackListener { response: JSONObject? ->
            Log.e(
                "Tracking",
                "Response = $response"
            )
        }
        // Sets the shared locale from the stored language_id, falling back to "en".
        BaseActivity.dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        // These two calls are built but not enqueued here. astrologerList and loadNextPage replace
        // them before any request runs; until then, cancel() on the reset paths and in onStop acts
        // on these unsent calls.
        nextPageCall = RetrofitClient.getGetClient().newAstrologerCallList(
            currentPage,
            PAGE_LIMIT,
            search, skill, sort, order, "false", selectedLangList, selectedExpertList
        )

         astrologerListCall = RetrofitClient.getGetClient().newAstrologerCallList(
            currentPage,
            PAGE_LIMIT,
            search, skill, sort, order, "false", selectedLangList, selectedExpertList
        )

        // Filter options load separately from the list and from the skill chips.
        getSkillsLanguages()


        findViewById<ImageView>(R.id.skill_img)!!.loadImg(R.drawable.ic_category, applicationContext)


        /*Clicks*/
        findViewById<View>(R.id.search_iv)!!.setOnClickListener {
            findViewById<EditText>(R.id.search_et)!!.requestFocus()
        }

        findViewById<View>(R.id.cross_iv)!!.setOnClickListener {
            findViewById<EditText>(R.id.search_et)!!.setText("")
        }

        // The reset card starts highlighted; removeAll switches it to the unselected background.
        findViewById<LinearLayout>(R.id.mcav_ll)!!.background = ContextCompat.getDrawable(this, R.drawable.skill_selected_bg)


        findViewById<TextView>(R.id.sort_filter)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Maps the option index to a field and direction: 0 gives price/"0", 1 price/"1",
                // 2 rating/"0", 3 rating/"1". Any other id keeps the previous values but still
                // refetches. Search, skill and the other filters are kept, unlike on the reset
                // paths.
                DialogUtil.bottomSheetSortOptions(this@CallAstrologerActivity, sort, order) { orderId: Int ->
                    when (orderId) {
                        0 -> {
                            sort = "price"
                            order = "0"
                        }

                        1 -> {
                            sort = "price"
                            order = "1"
                        }

                        2 -> {
                            sort = "rating"
                            order = "0"
                        }

                        3 -> {
                            sort = "rating"
                            order = "1"
                        }
                    }
                    astrologerList(false)
                }
            }
        })


        findViewById<TextView>(R.id.skill_filter)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When the sheet calls back, the search field loses focus and the list reloads
                // from the first page with the other filters kept.
                DialogUtil.bottomSheetExpertiseOptions(this@CallAstrologerActivity, expertiseList, selectedExpertList) {
                    findViewById<EditText>(R.id.search_et)!!.clearFocus()
                    astrologerList(false)
                }
            }
        })


        findViewById<TextView>(R.id.lang_filter)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                DialogUtil.bottomSheetLanguageOptions(this@CallAstrologerActivity, languagesList, selectedLangList) {
                    findViewById<EditText>(R.id.search_et)!!.clearFocus()
                    astrologerList(false)
                }
            }
        })



        findViewById<MaterialCardView>(R.id.mcav)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When offline a tap does nothing, with no dialog, unlike swipe-to-refresh.
                if (ConnectivityUtil.checkInternetConnection(this@CallAstrologerActivity)) {
                    // Unlike swipe-to-refresh, this also clears the skill chip selection and
                    // restores the card highlight before reloading.
                    skillAdapter?.selectedItem(-1)
                    search = ""
                    skill = ""
                    sort = ""
                    order = ""
                    selectedLangList.clear()
                    selectedExpertList.clear()
                    PAGE_START = 0
                    nextPageCall?.cancel()
                    astrologerListCall?.cancel()
                    findViewById<LinearLayout>(R.id.mcav_ll)!!.setBackground(
                        ContextCompat.getDrawable(
                            this@CallAstrologerActivity, R.drawable.skill_selected_bg
                        )
                    )
                    astrologerList(false)
                    findViewById<EditText>(R.id.search_et)!!.clearFocus()
                }
            }
        })

        /*Clicks*/


        findViewById<EditText>(R.id.search_et)!!.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key never runs a query itself; queries come from the text watcher on
                // every edit. This handler only hides the keyboard, or warns when the text is
                // blank.
                val searchText = findViewById<EditText>(R.id.search_et)!!.text.toString()
                // Whitespace-only text counts as blank, for example "  " shows the toast and
                // clears isSearch.
                if (searchText.trim().isEmpty()) {
                    Toast.makeText(
                        this@CallAstrologerActivity,
                        getString(R.string.please_type),
                        Toast.LENGTH_SHORT
                    ).show()
                    hideKeyboard(this)
                    isSearch = false
                } else {
                    hideKeyboard(this)
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }


        findViewById<EditText>(R.id.search_et)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit, including setText("") from the cross icon or a skill tap, cancels
            // pending calls and reruns the search. Typing "ab" therefore sends two requests, and
            // the first is cancelled by the second edit.
            override fun afterTextChanged(editable: Editable) {
                astrologerListCall?.cancel()
                nextPageCall?.cancel()
                val len = findViewById<EditText>(R.id.search_et)!!.text.toString().length
                if (len > 0) {
                    isStartType = true
                    isSearch = true
                } else if (findViewById<EditText>(R.id.search_et)!!.text.toString().isEmpty() && isStartType) {

                    isStartType = false
                    isSearch = false
                }

                searchAstrologer()
            }
        })

        // Two columns; the span lookup below lets the loading footer fill a whole row.
        gridManager = GridLayoutManager(this@CallAstrologerActivity, 2, GridLayoutManager.VERTICAL, false)
        adapter = AstrologersAdapter(
            this@CallAstrologerActivity,
            "call",
            this@CallAstrologerActivity,
            { item ->
                itemClick(item)
            },
            { orderItem ->
                orderClick(orderItem)
            },
            { position ->
                positionClicked(position)
            },
            astrologersList,
        )

        findViewById<RecyclerView>(R.id.skill_rvv)!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The loading row takes both spans and every other row takes one.
                return when (adapter?.getItemViewType(position)) {
                    adapter?.LOADING -> 2
                    else -> 1
                }
            }
        }
        findViewById<RecyclerView>(R.id.call_online_rv)!!.layoutManager = gridManager
        findViewById<RecyclerView>(R.id.call_online_rv)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.call_online_rv)!!.addOnScrollListener(object : PaginationScrollListener(gridManager!!) {
            override fun loadMoreItems() {
                // Only a full previous page allows another fetch. For example, a first page of 13
                // items leaves lastFetchSize at 13, so scrolling loads nothing more. currentPage
                // is increased first so that loadNextPage asks for the following page.
                if (lastFetchSize >= 20) {
                    mIsLoading = true
                    currentPage += 1
                    loadNextPage()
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
        })

        // Same reset as the card, but the skill chip selection and highlight are kept. Passing
        // true skips the progress dialog, because the spinner already shows.
        findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.setOnRefreshListener {
            if (ConnectivityUtil.checkInternetConnection(this@CallAstrologerActivity)) {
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
                // When offline the spinner is stopped, since no response will stop it.
                findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                DialogBoxError.noInternetDialogShow(this@CallAstrologerActivity)
            }
        }

        // Passing true skips a progress dialog here; the first list fetch starts from this call's
        // response.
        skillListings(true)
    }


    /**
     * A search replaces all other filters. The raw field text is sent untrimmed, so " ab" is sent
     * with its leading space.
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


    /**
     * The text is cleared first because setText("") fires the watcher, which runs searchAstrologer
     * and clears skill. Setting skill afterwards and cancelling that call keeps the chip choice.
     * The skill is sent as the position number, for example 3 becomes "3".
     */
    fun onClickSkill(position: Int) {
        findViewById<EditText>(R.id.search_et)!!.setText("")
        PAGE_START = 0
        search = ""
        sort = ""
        order = ""
        selectedLangList.clear()
        selectedExpertList.clear()
        isSearch = false
        skill = position.toString()
        nextPageCall?.cancel()
        astrologerListCall?.cancel()
        astrologerList(false)
    }


    /**
     * Only the first non-swipe load shows the progress dialog. The flag turns false after the
     * first response but not after a failure, so a later load can still show the dialog.
     */
    var firstApihit = true
    /**
     * Replaces the whole list with page PAGE_START using the current filters. Paging state is
     * reset here, and mIsLastPage is recomputed only when the response has items.
     */
    fun astrologerList(isSwipe: Boolean) {
        if (ConnectivityUtil.checkInternetConnection(this@CallAstrologerActivity)) {
            currentPage = PAGE_START
            mIsLoading = false
            if (!isSwipe && firstApihit) if (!isFinishing) showProgressDialog()
            astrologerListCall = RetrofitClient.getGetClient()
                .newAstrologerCallList(
                    currentPage,
                    PAGE_LIMIT,
                    search,
                    skill,
                    sort,
                    order,
                    "false",
                    selectedLangList,
                    selectedExpertList
                )
            astrologerListCall?.enqueue(object : Callback<AstrologerListModel?> {
                override fun onResponse(
                    call: Call<AstrologerListModel?>,
                    response: Response<AstrologerListModel?>
                ) {
                    // On 401 the auth dialog shows and the list is left as it was.
                    if (response.code() == 401) {
                        if (!isFinishing) DialogBoxError.AuthFailedDialog(
                            this@CallAstrologerActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {

                        if (response.body() != null && response.body()!!.success == true) {
                            val size = response.body()?.data?.size ?: 0

                            // The cross icon shows only while search text is present, and the
                            // filter icon is hidden then.
                            findViewById<ImageView>(R.id.cross_iv)!!.invisible()
                            if (search.isNotEmpty()) {
                                findViewById<ImageView>(R.id.cross_iv)!!.visible()
                                findViewById<ImageView>(R.id.filter_iv)!!.invisible()
                            }

                            TOTAL_PAGES =
                                response.body()!!.pageCount!!
                            // Swipe-to-refresh is turned off while a search is active and back on
                            // otherwise.
                            findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isEnabled = !isSearch
                            if (size > 0) {
                                findViewById<TextView>(R.id.noastrologer_tv)!!.gone()
                                // The list is replaced, not appended to, so rows from earlier
                                // filters don't remain.
                                astrologersList.clear()
                                astrologersList.addAll(response.body()!!.data!!)
                                adapter?.notifyDataSetChanged()


                                previousSize = astrologersList.size
                                lastFetchSize = response.body()!!.data!!.size
                                mIsLastPage = false


                                // For example, with PAGE_LIMIT 20, a page of 13 is the last. A
                                // full page of 20 with pageCount 1 is also the last, because
                                // currentPage 0 equals 1 - 1.
                                if (size < PAGE_LIMIT) {
                                    mIsLastPage = true
                                } else if (currentPage == TOTAL_PAGES - 1) {
                                    mIsLastPage = true
                                }


                               findViewById<RecyclerView>(R.id.call_online_rv)!!.visible()
                                findViewById<TextView>(R.id.noastrologer_tv)!!.visibility = View.GONE

                            } else {
                                // With no items, the grid is hidden and the empty-state text is
                                // shown instead.
                                astrologersList.clear()
                                findViewById<RecyclerView>(R.id.call_online_rv)!!.gone()
                                findViewById<TextView>(R.id.noastrologer_tv)!!.visible()
                            }
                        } else {
                            astrologersList.clear()
                            findViewById<RecyclerView>(R.id.call_online_rv)!!.gone()
                            findViewById<TextView>(R.id.noastrologer_tv)!!.visible()
                            showMessage("")
                        }
                    } else {
                        if (!isFinishing) {
                            // The error body text is parsed by ErrorUtils into the message shown
                            // in the alert.
                            val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                            showAlert(error.message)
                        }
                    }
                    // Dismissed under the same condition the dialog was shown, and only when a
                    // response arrived.
                    if (!isSwipe) if (firstApihit) if (!isFinishing) dismissProgressDialog()
                    findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                    firstApihit = false
                }

                // Only timeouts get a dialog. Other failures, including cancellation by a newer
                // search, only stop the spinners.
                override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                    if (!isSwipe && firstApihit) {
                        dismissProgressDialog()
                    }
                    findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                    if (!isFinishing && t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(
                            this@CallAstrologerActivity,
                            false,
                            getString(R.string.time_out_exception_occurred)
                        )
                    }
                }
            })
        } else {
            DialogBoxError.noInternetDialogShow(this@CallAstrologerActivity)
        }
    }

    /**
     * Appends page currentPage to the list. loadMoreItems has already increased the page, while
     * retryPageLoad asks for the same page again. The loading footer is added before the request
     * and removed on any 200 response.
     */
    private fun loadNextPage() {
        adapter!!.addLoadingFooter()

        nextPageCall = RetrofitClient.getGetClient()
            .newAstrologerCallList(
                currentPage, PAGE_LIMIT,
                search, skill, sort, order, "false", selectedLangList, selectedExpertList
            )
        // The second next-page request, page 2, opens the recharge sheet once.
        if (currentPage == 2 && consultantSheet) {
            consultantSheet = false
            DialogUtil.showFirstRechargeBottomSheet(this@CallAstrologerActivity)
        }
        nextPageCall?.enqueue(object : Callback<AstrologerListModel?> {
            override fun onResponse(
                call: Call<AstrologerListModel?>,
                response: Response<AstrologerListModel?>
            ) {
                if (response.code() == 401) {
                    if (!isFinishing) DialogBoxError.AuthFailedDialog(
                        this@CallAstrologerActivity,
                        true,
                        getString(R.string.unauthorized)
                    )
                } else if (response.code() == 200) {

                    adapter?.removeLoadingFooter()
                    if (response.body() != null && response.body()!!.success == true) {
                        mIsLoading = false
                        // For example, with 20 rows shown and 20 arriving, previousSize is 20 and
                        // rows 20 to 39 are inserted.
                        previousSize = astrologersList.size
                        lastFetchSize = response.body()!!.data!!.size
                        astrologersList.addAll(response.body()!!.data!!)
                        adapter?.notifyItemRangeInserted(previousSize, lastFetchSize)
                        // For example, pageCount 3 makes page 2 the last one.
                        if (currentPage == TOTAL_PAGES - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        mIsLoading = false
                        // The page number is rolled back so the next scroll asks for the same page
                        // again.
                        currentPage -= 1
                        showMessage("")
                    }
                } else {
                    // mIsLoading is not reset here; the retry row leads to retryPageLoad, which
                    // reloads the same currentPage.
                    if (!isFinishing) {
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showAlert(error.message)
                        adapter!!.showRetry(true, resources.getString(R.string.error_msg_unknown))
                    }
                }
            }

            override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                // Cancelled calls, from a new search or from onStop, don't show the retry row.
                if (!isFinishing && !call.isCanceled) {
                    adapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * The offline check comes first, so a timeout while offline reports no internet. Any other
     * error gives the unknown-error text.
     */
    private fun fetchErrorMessage(throwable: Throwable): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(this@CallAstrologerActivity)) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    /**
     * Retries the current page without changing currentPage.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }



    /**
     * Only changes the reset card's background; no filter changes here.
     */
    fun removeAll() {
        findViewById<LinearLayout>(R.id.mcav_ll)!!
            .background = ContextCompat.getDrawable(this, R.drawable.skill_unselected_bg)
    }
    /**
     * Null until a skill load succeeds, so the reset card's selectedItem(-1) does nothing before
     * then.
     */
    private var skillAdapter: SkillListingAdapter? = null
    /**
     * Loads the skill chips and then starts the first list fetch from the response, whatever its
     * code. On failure no list fetch starts here.
     */
    private fun skillListings(isSwipe: Boolean) {
       if (ConnectivityUtil.checkInternetConnection(this@CallAstrologerActivity)) {
            if (!isSwipe && !isFinishing) showProgressDialog()
            RetrofitClient.getGetClient().getastroskills().enqueue(object : Callback<AstroSkillModel?> {

                override fun onResponse(call: Call<AstroSkillModel?>, response: Response<AstroSkillModel?>) {
                    if (response.code() == 401) {
                        if (!isFinishing) DialogBoxError.AuthFailedDialog(
                            this@CallAstrologerActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {
                        if (response.body() != null && response.body()?.success == true) {
                           findViewById<RecyclerView>(R.id.skill_rvv)!!.visible()
                            // The if covers only the assignment, so while finishing the next line
                            // sets whatever adapter was already stored.
                            if (!isFinishing)
                                skillAdapter = SkillListingAdapter(
                                    this@CallAstrologerActivity, response.body()!!.data
                                )
                            findViewById<RecyclerView>(R.id.skill_rvv)!!.adapter = skillAdapter

                        } else {
                            findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                            showMessage("")
                        }
                    } else {
                        if (!isFinishing) {
                            findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                            val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                            showAlert(error.message)
                        }
                    }

                    // Chained after the skill response so the list request follows the chip load.
                    astrologerList(false)

                    if (!isSwipe) dismissProgressDialog()
                    findViewById<SwipeRefreshLayout>(R.id.swip_main)!!.isRefreshing = false
                }

                override fun onFailure(call: Call<AstroSkillModel?>, t: Throwable) {
                    if (!isFinishing) {

                        if (!isSwipe) {
                            findViewById<RecyclerView>(R.id.skill_rvv)!!.gone()
                            dismissProgressDialog()
                        }

                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                this@CallAstrologerActivity,
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        }
                    }

                }
            })

        } else {
            DialogBoxError.noInternetDialogShow(this@CallAstrologerActivity)
        }
    }

    /**
     * Stores the tapped astrologer's id, name, price and image in shared preferences, then opens
     * the details screen. A missing image is stored as an empty string.
     */
    private fun itemClick(item: AstrologerData) {
        sharedPreferenceUtil.setString("astrologer_id", item.id.toString())
        sharedPreferenceUtil.setString("astrologer_name", item.firstName ?: "")
        sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(item.price!!))
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())

        if (item.imageUrl != null) {
            sharedPreferenceUtil.setString("astrologer_image", item.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image", "")
        }

        sharedPreferenceUtil.save()

        startActivity(Intent(this@CallAstrologerActivity, AstrologerDetailsActivity::class.java))
    }


    /**
     * Works only when currentStatus is true; otherwise the busy popup shows. It stores the
     * astrologer, then starts the wallet check when call is true, or sends a notify-me request
     * when it is false.
     */
    private fun orderClick(orderItem: AstrologerData) {
        if (orderItem.currentStatus!!) {
            sharedPreferenceUtil.setString("astrologer_id", orderItem.id.toString())
            sharedPreferenceUtil.setString("astrologer_name", orderItem.firstName ?: "")
            sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(orderItem.price ?: 0.0))
            sharedPreferenceUtil.setInt("astrologer_price_int", (orderItem.price ?: 0.0).toInt())
            if (orderItem.imageUrl != null) {
                sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl ?: "")
            } else {
                sharedPreferenceUtil.setString("astrologer_image", "")
            }
            sharedPreferenceUtil.setInt("astrologer_price_int", (orderItem.price ?: 0.0).toInt())
            sharedPreferenceUtil.save()

            if (orderItem.call!!) {
                // An empty user_id sends the user to login instead of the wallet check.
                if (sharedPreferenceUtil.getString("user_id", "") != "") {

                    // The price is truncated to a whole number, for example 12.9 becomes 12.
                    checkWalletBalance(orderItem.price!!.toInt()
                    , 0, true, false, "call")
                } else {
                    launchLogin()
                }
            } else {

                requestNotifyMe(orderItem.id.toString())
            }
        } else {

            DialogBoxError.BusyPopup(this@CallAstrologerActivity, "call", "")
        }
    }


    private fun positionClicked(position: Int) {
        call_chat_position = position
    }


    /**
     * Applies the status to the last clicked row; if no row was clicked yet, position -1 is
     * passed.
     */
    override fun onItemClick(status: Int) {
        adapter?.update(call_chat_position, status, "call")
    }



    override fun onStop() {

        // Both calls are cancelled before super.onStop, so their callbacks see a cancelled call
        // and skip the retry row.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()

        super.onStop()
    }

    /**
     * Loads the expertise and language options of the filter sheets. Failures are ignored, so the
     * sheets keep their current lists until a load succeeds.
     */
    fun getSkillsLanguages() {
        // When offline nothing is requested and no dialog shows, unlike the other loads.
        if (ConnectivityUtil.checkInternetConnection(this)) {
            RetrofitClient.getClient.getSkillsAndLanguages().enqueue(object : Callback<SkillsLangaugesModel> {
                override fun onResponse(call: Call<SkillsLangaugesModel>, response: Response<SkillsLangaugesModel>) {
                    val body = response.body()
                    // Non-200 responses and empty bodies are also ignored, as are responses that
                    // arrive while finishing.
                    if (response.code() == 200 && body != null && !isFinishing) {
                        // Both lists are replaced as whole objects rather than merged.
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
