/*
 * Shows a paged two-column grid of astrologers for calling, fetched from the server and narrowed
 * by search text, online status, sort, language and expertise filters. Every filter change goes
 * through astrologerList, which cancels any request in flight, goes back to page 0 and replaces
 * the whole list. Scrolling calls loadNextPage, which appends the next page behind a loading
 * footer. Both paths read and write the same state: the two Call fields, currentPage, mIsLoading,
 * mIsLastPage and lastFetchSize. onStop cancels a pending next page and onStart resumes it.
 * Tapping a card stores that astrologer's details in shared preferences before the details screen,
 * a call or a notify request starts.
 */
package com.syrevo.app.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.AstrologersAdapter
import com.syrevo.app.android.adapter.SkillsLanguagesAdapter
import com.syrevo.app.android.interfaces.ListOnItemClickListener
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.model.SkillsLangaugesModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.PaginationScrollListener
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
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.interfaces.PositionListener

/**
 * Acts as the adapter's pagination callback, so retryPageLoad is what the adapter's retry footer
 * triggers, and as the item click listener whose onItemClick updates the card at
 * callFragment_position.
 */
class CallBottomNavFragment : BaseFragment(), PaginationAdapterCallback,ListOnItemClickListener {

    private var adapter: AstrologersAdapter? = null

    private var chat_list_swipe_main: SwipeRefreshLayout ?= null
    private var gridManager: GridLayoutManager ?= null
    /**
     * Holds the request for page 0; it is replaced on each astrologerList call and cancelled
     * before any new one is sent, so only the latest filter set can fill the list.
     */
    private var astrologerListCall: Call<AstrologerListModel> ?= null
    /**
     * Holds the request for pages after the first; onStart reads its isCanceled flag to decide
     * whether an interrupted page must be fetched again.
     */
    private var nextPageCall: Call<AstrologerListModel> ?= null
    private var chat_online_rv: RecyclerView ?= null
    /**
     * Reset to 0 on every astrologerList call, so the first page index is always 0.
     */
    private var PAGE_START = 0
    private  var sort_filter_frag:TextView?= null
    private  var lang_filter_frag:TextView?= null
    private  var skill_filter_frag:TextView?= null
    private  var noastrologer_tv:TextView?= null
    private var mContext: Context ?= null
    private var PAGE_LIMIT = 20
    /**
     * Overwritten with the server's pageCount on each successful first-page load; page indices run
     * from 0 to TOTAL_PAGES - 1.
     */
    private var TOTAL_PAGES = 5
    private var currentPage = PAGE_START
    private var search_ett: EditText?= null
    private lateinit var cross_ivv:ImageView
    /**
     * While true, a successful first-page load disables pull-to-refresh.
     */
    private var isSearch: Boolean = false
    /**
     * Starts true and is only ever set to false, so the first-recharge sheet in loadNextPage
     * appears at most once per fragment instance.
     */
    private var consultantSheet: Boolean = true
    /**
     * Records that the search box held text, so that emptying it later can clear isSearch;
     * emptying a box that was never typed into leaves isSearch alone.
     */
    internal var isStartType: Boolean = false
    /**
     * Empty order and sort strings send the request without a chosen sort; the sort sheet sets
     * them to "price" or "rating" with "0" or "1".
     */
    internal var order = ""
    internal var sort = ""
    private var search = ""
    /**
     * Filled only by onClickSkill with the tapped position as text, and cleared by search, refresh
     * and the other filter resets.
     */
    private var skill = ""
    private lateinit var chat_layout_group: Group
    var languagesList = ArrayList<CheckBoxModel>()
    var expertiseList = ArrayList<CheckBoxModel>()
    private var baseActivity: MainActivity? = null
    /**
     * The id lists chosen in the language and expertise sheets; the sheets get these same list
     * objects and change them in place before the reload callback runs.
     */
    var selectedLangList: ArrayList<Int> = ArrayList()
    var selectedExpertList: ArrayList<Int> = ArrayList()
    private var isOnline = false
    private lateinit var cb_online: CheckBox
    lateinit var languagesAdapter: SkillsLanguagesAdapter
    lateinit var expertiseAdapter: SkillsLanguagesAdapter


    private var astrologersList: ArrayList<AstrologerData> = ArrayList()

    /**
     * True from the moment loadMoreItems asks for a page until that page's response arrives or it
     * is abandoned; while true, the scroll listener asks for no further pages.
     */
    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Size of the most recent page; pages only continue while it is at least 20, so a short page
     * stops paging even if mIsLastPage was never set.
     */
    private var lastFetchSize = 0
    /**
     * List size before the latest append, used as the start index for notifyItemRangeInserted.
     */
    private var previousSize = 0
    /**
     * Stays -1 until a card reports its position through positionClicked.
     */
    private var callFragment_position = -1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_chat_bottom_nav_new, container, false)

    }

    override fun onViewCreated(chatFragment_view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(chatFragment_view, savedInstanceState)

        baseActivity = activity as? MainActivity
        // Tags the host activity with this screen's value before any view setup; a
        // non-MainActivity host is skipped by the safe cast.
        baseActivity?.typee = "callNav"

            //swipe referesh
            chat_list_swipe_main = chatFragment_view.findViewById<SwipeRefreshLayout>(R.id.swipe_astro)!!

            //search here
            search_ett = chatFragment_view.findViewById<EditText>(R.id.et_search)!!
            chat_layout_group = chatFragment_view.findViewById<Group>(R.id.group_astrologer_layout)!!
            cross_ivv=chatFragment_view.findViewById<ImageView>(R.id.iv_clear)!!
            noastrologer_tv = chatFragment_view.findViewById<TextView>(R.id.tv_no_astrologers)!!
            chat_online_rv = chatFragment_view.findViewById<RecyclerView>(R.id.rv_astrologers)!!
            lang_filter_frag = chatFragment_view.findViewById<TextView>(R.id.tv_language_filter)!!
            skill_filter_frag = chatFragment_view.findViewById<TextView>(R.id.tv_expertise_filter)!!
            sort_filter_frag = chatFragment_view.findViewById<TextView>(R.id.tv_sort_filter)!!
            cb_online = chatFragment_view.findViewById<CheckBox>(R.id.cb_online)!!


            astrologerListCall = RetrofitClient.getClient.newAstrologerCallList(
                currentPage,
                PAGE_LIMIT,
                search,
                skill,
                sort,
                order,
                isOnline.toString(),
                selectedLangList,
                selectedExpertList
            )

            nextPageCall = RetrofitClient.getClient.newAstrologerCallList(
                currentPage,
                PAGE_LIMIT,
                search,
                skill,
                sort,
                order,
                isOnline.toString(),
                selectedLangList,
                selectedExpertList
            )

            // Loads the filter choices in the background; until they arrive, the filter sheets get
            // the initial empty lists.
            getSkillsLanguages()


            // Toggling the online checkbox reloads from page 0 and keeps the text, sort and other
            // filters.
            cb_online.setOnCheckedChangeListener { buttonView, isChecked ->
                isOnline = isChecked
                astrologerList(false)
            }

            sort_filter_frag?.setOnClickListener {
                // The sheet gets the current sort and order so it can mark the active option, and
                // returns an index that maps as follows: 0 means price with order "0", 1 means
                // price with "1", 2 means rating with "0", and 3 means rating with "1".
                DialogUtil.bottomSheetSortOptions(mContext!!, sort, order) { sort_options ->
                    when (sort_options) {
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
                    // Any other returned index leaves sort and order unchanged but still reloads.
                    astrologerList(false)
                }
            }

            skill_filter_frag?.setOnClickListener {
                DialogUtil.bottomSheetExpertiseOptions(requireContext(), expertiseList, selectedExpertList) {
                    // Clearing focus before reloading keeps the search box from holding focus
                    // after a filter is applied.
                    search_ett?.clearFocus()
                    astrologerList(false)
                }

            }
            lang_filter_frag?.setOnClickListener {
                DialogUtil.bottomSheetLanguageOptions(requireContext(), languagesList, selectedLangList) {
                    search_ett?.clearFocus()
                    astrologerList(false)
                }
            }


            cross_ivv.setOnClickListener(View.OnClickListener {
                // Emptying the text fires the watcher below, which resets the filters and reloads,
                // so the clear icon needs no request of its own.
                search_ett?.setText("")
            })

            // The search key only validates and hides the keyboard; the query itself is sent by
            // the text watcher on each change.
            search_ett?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val etSearch: String = search_ett?.text.toString()
                    // The trim removes every character up to and including a space, so text made
                    // only of spaces or control characters counts as empty and gets the toast.
                    if (etSearch.trim { it <= ' ' }.length == 0) {
                        Toast.makeText(
                            mContext as BaseActivity,
                            getString(R.string.please_type),
                            Toast.LENGTH_SHORT
                        ).show()
                        (requireActivity() as BaseActivity).hideKeyboard(requireActivity())
                        isSearch = false
                    } else {
                        (requireActivity() as BaseActivity).hideKeyboard(requireActivity())
                    }
                }

                // Returning false leaves the editor's default handling of the action in place.
                false
            }
            search_ett?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Runs on every edit, so each typed character cancels any pending first-page or
                // next-page request and starts a fresh search. Only the newest query's response
                // can reach the list.
                override fun afterTextChanged(s: Editable) {
                    astrologerListCall?.cancel()
                    nextPageCall?.cancel()
                    val etSearch: Int = search_ett?.text.toString().length
                    if (etSearch > 0) {

                        isStartType = true
                        isSearch = true

                    } else if (search_ett?.text.toString().length == 0 && isStartType) {

                        isStartType = false
                        isSearch = false

                    }
                    searchAstrologer()
                }
            })

            gridManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            // The adapter shares astrologersList with this fragment, so each change to that list
            // must be followed by a notify call on the adapter.
            adapter = AstrologersAdapter(
                mContext!!,
                "call",
                this,
                { oItem -> itemClick(oItem) },
                { orderItem -> orderClick(orderItem) },  { position -> positionClicked(position) },
                astrologersList
            )
            // The loading footer spans both grid columns, and every astrologer card takes one.
            gridManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter!!.getItemViewType(position)) {
                        adapter!!.LOADING -> 2
                        else -> 1
                    }
                }
            }

            chat_online_rv!!.layoutManager = gridManager
            chat_online_rv!!.adapter = adapter
            chat_online_rv?.addOnScrollListener(object : PaginationScrollListener(gridManager!!) {
                override fun loadMoreItems() {

                    // Asks for more only after a full page; the 20 here equals PAGE_LIMIT. With a
                    // 20-item page on page 0, currentPage becomes 1 before loadNextPage builds its
                    // request.
                    if (lastFetchSize >= 20) {
                        mIsLoading = true
                        currentPage += 1
                        loadNextPage()
                    }
                }

                override fun getTotalPageCount(): Int = TOTAL_PAGES

                override fun isLastPage(): Boolean = mIsLastPage

                override fun isLoading(): Boolean = mIsLoading
            })


            //swipe refresh layout work

            chat_list_swipe_main?.setOnRefreshListener {
                // Without a connection the spinner is stopped at once and the no-internet dialog
                // is shown, and the filters stay as they were.
                val internetCheck: Boolean = ConnectivityUtil.checkInternetConnection(mContext)
                if (internetCheck) {
                    if (search_ett?.text.toString() != "") {
                        // This setText fires the watcher, which sends a search request of its own;
                        // the astrologerList(true) below cancels that request, so only the refresh
                        // request updates the list and stops the spinner.
                        search_ett?.setText("")
                    }
                    search = ""
                    skill = ""
                    sort = ""
                    order = ""
                    selectedLangList.clear()
                    selectedExpertList.clear()
                    nextPageCall?.cancel()
                    astrologerListCall?.cancel()
                    astrologerList(true)
                    search_ett?.clearFocus()

                } else {
                    chat_list_swipe_main?.isRefreshing = false
                    DialogBoxError.noInternetDialogShow(mContext!!)
                }
            }

            // The first load passes true so its response stops the refresh spinner and refreshes
            // the wallet balance like a pull-to-refresh would.
            astrologerList(true)

    }

    /**
     * A new search text clears skill, sort, order and both filter lists, so results match the text
     * alone plus the online toggle.
     */
    private fun searchAstrologer() {
        skill = ""
        sort = ""
        order = ""
        selectedLangList.clear()
        selectedExpertList.clear()
        search = search_ett?.text.toString()
        astrologerList(false)
    }

    /**
     * Public entry for picking a skill by position: every other filter and the search text are
     * cleared, and skill becomes the position as text, so position 3 sends skill "3".
     */
    fun onClickSkill(position: Int) {
        if (search_ett?.text.toString() != "") {
            search_ett?.setText("")
        }
        search = ""
        order = ""
        sort = ""
        selectedLangList.clear()
        selectedExpertList.clear()
        // Set before the reload so a successful response leaves pull-to-refresh enabled.
        isSearch = false
            skill = position.toString()
        nextPageCall?.cancel()
        astrologerListCall?.cancel()

        astrologerList(false)
    }


    /**
     * Rebuilds the list from page 0 with the current filters. The swipe argument decides whether
     * the response also stops the refresh spinner and refreshes the wallet. Nothing is sent when
     * the fragment is not added.
     */
    fun astrologerList(swipe: Boolean) {
        PAGE_START = 0
        currentPage = PAGE_START
        if (isAdded) {
            astrologerListCall?.cancel()
            // A next page still loading or failed belongs to the list being replaced.
            nextPageCall?.cancel()
            // Without removing the footer and clearing the flag, a footer left by an abandoned
            // next page would stay in the new list, and the scroll listener would never ask for
            // page 1.
            if (mIsLoading) {
                adapter?.removeLoadingFooter()
                mIsLoading = false
            }
            astrologerListCall = RetrofitClient.getClient.newAstrologerCallList(
                currentPage,
                PAGE_LIMIT,
                search,
                skill,
                sort,
                order,
                isOnline.toString(),
                selectedLangList,
                selectedExpertList
            )
            astrologerListCall?.enqueue(object : Callback<AstrologerListModel?> {
                override fun onResponse(
                    call: Call<AstrologerListModel?>,
                    response: retrofit2.Response<AstrologerListModel?>
                ) {
                    // A 401 shows the auth dialog and leaves the list and views untouched.
                    if (response.code() == 401) {
                        if (isAdded) {
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity,
                                true,
                                getString(R.string.unauthorized)
                            )
                        }
                    } else if (response.code() == 200) {
                        if (response.body() != null && response.body()!!.success == true) {
                            val onlineSize: Int = response.body()?.data?.size ?: 0
                            cross_ivv.invisible()
                            // The clear icon is shown only when the request carried search text.
                            if (search.length > 0) {
                                cross_ivv.visible()
                            }
                            TOTAL_PAGES = response.body()?.pageCount!!
                            chat_list_swipe_main?.isEnabled = !isSearch
                            // A non-empty page replaces the whole list and resets the paging state
                            // for the scroll listener.
                            if (onlineSize > 0) {
                                //have astrologers
                                astrologersList.clear()
                                noastrologer_tv?.gone()
                                chat_layout_group.visible()
                                astrologersList.addAll(response.body()!!.data!!)
                                adapter?.notifyDataSetChanged()
                                previousSize = astrologersList.size
                                lastFetchSize = response.body()!!.data!!.size
                                mIsLastPage = false

                                // A page shorter than 20 is the last. Otherwise page 0 is last
                                // only when pageCount is 1: with pageCount 5, 0 is not equal to 4,
                                // so paging continues.
                                if (onlineSize < 20) {
                                    mIsLastPage = true
                                } else if (currentPage == TOTAL_PAGES - 1) {
                                    mIsLastPage = true
                                }
                                chat_online_rv!!.visible()

                            } else {
                                // An empty result with no search text hides the whole list group.
                                // With search text, the list is emptied and the no-astrologers
                                // text is shown instead.
                                if (search.length == 0) {
                                    //no astrologers
                                    chat_layout_group.gone()
                                } else {
                                    astrologersList.clear()
                                    adapter?.notifyDataSetChanged()
                                    noastrologer_tv?.visible()
                                }
                            }
                        } else {
                            // A 200 with a missing body or success not true empties the list and
                            // shows the failure dialog.
                            astrologersList.clear()
                            chat_layout_group.gone()
                            noastrologer_tv?.visible()
                            showFailureDialog("")
                        }
                    } else {
                        if (isAdded) {
                            astrologersList.clear()
                            chat_layout_group.gone()
                            noastrologer_tv?.visible()
                            // The error body is read as a string and parsed by ErrorUtils for the
                            // message shown to the user.
                            val error =
                                com.syrevo.app.android.utilities.ErrorUtils.apiError(
                                    response.errorBody()?.string().toString()
                                )
                            showApiErrorDialog(error.message)
                        }
                    }
                    // Runs after every response, including 401 and errors, so a pull-to-refresh
                    // spinner always stops once the server answers.
                    if (swipe && mContext != null) {
                        // The wallet balance is refreshed only for a stored non-empty user_id.
                        if (sharedPreferenceUtil.getString("user_id", "") != "") {
                            (mContext as MainActivity).walletBalance()
                        }
                        chat_list_swipe_main?.isRefreshing = false

                    }
                }

                override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                    if (isAdded && mContext != null) {
                        chat_list_swipe_main?.isRefreshing = false
                        // A cancelled call was replaced by a newer request or stopped in onStop,
                        // so it must not empty a list that the newer request may fill. It still
                        // stops the spinner.
                        if (!call.isCanceled) {
                            astrologersList.clear()
                            chat_layout_group.gone()
                            noastrologer_tv?.visible()
                        }
                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity,
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        }
                    }
                }
            })


        }
    }

    /**
     * Fetches currentPage, which loadMoreItems has already increased. The footer is added before
     * the request, so every path that finishes the page has to remove it again.
     */
    private fun loadNextPage() {
        adapter!!.addLoadingFooter()
        nextPageCall = RetrofitClient.getClient.newAstrologerCallList(currentPage,PAGE_LIMIT,search,skill,sort,order,isOnline.toString(),selectedLangList,selectedExpertList)
        // Shown when page index 2, the third page, is requested, and only the first time.
        if(currentPage == 2 && consultantSheet)
        {
            consultantSheet = false
            DialogUtil.showFirstRechargeBottomSheet(mContext!!)
        }
        nextPageCall?.enqueue(object : Callback<AstrologerListModel?> {
            override fun onResponse(call: Call<AstrologerListModel?>, response: retrofit2.Response<AstrologerListModel?>) {
                if(response.code()==401)
                {
                    if(isAdded) {
                        DialogBoxError.AuthFailedDialog(
                            mContext as BaseActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    }
                }
                else if(response.code()==200) {
                    // The footer goes before the body is checked, so both success and the failure
                    // dialog leave the grid without it.
                    adapter!!.removeLoadingFooter()
                    if(response.body() !=null && response.body()?.success == true){
                        mIsLoading = false
                        previousSize = astrologersList.size
                        lastFetchSize = response.body()!!.data!!.size
                        astrologersList.addAll(response.body()!!.data!!)
                        // Only the new range is announced. For example, with 20 items already
                        // shown and 20 more arriving, previousSize is 20 and the range is 20 to
                        // 39.
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)
                        if (currentPage == TOTAL_PAGES - 1) {
                            mIsLastPage = true
                        }
                    } else {
                        mIsLoading = false
                        // Stepping back lets the next scroll ask for the same page again.
                        currentPage -= 1
                        showFailureDialog("")
                    }
                } else
                {
                    if(isAdded) {
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString())
                        showApiErrorDialog(error.message)
                        // The footer goes and the page steps back, so scrolling asks for it again.
                        adapter!!.removeLoadingFooter()
                        mIsLoading = false
                        currentPage -= 1
                    }
                }
            }

            override fun onFailure(call: Call<AstrologerListModel?>, t: Throwable) {
                if(isAdded) {
                    // On a network failure the page is not stepped back and mIsLoading stays true,
                    // so the retry footer and retryPageLoad ask for the same currentPage again. A
                    // cancelled call is left for onStart to handle.
                    if (!call.isCanceled) {
                        adapter!!.showRetry(true, fetchErrorMessage(t))
                    }
                }
            }
        })
    }

    /**
     * Picks the footer message: no connection comes first, then a timeout, and anything else gets
     * the generic unknown-error text.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        val baseActivity = mContext!!
        var errorMsg: String = baseActivity.applicationContext.resources.getString(R.string.error_msg_unknown)


        if (!ConnectivityUtil.checkInternetConnection(mContext)) {
            errorMsg = mContext!!.applicationContext.resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }
    /**
     * Called from the adapter's retry footer; it sends the same page again with the current
     * filters.
     */
    override fun retryPageLoad() {

        loadNextPage()
    }

    /**
     * On clicking item clicking on ITEM
     */
    private fun itemClick(item: AstrologerData) {
        // Stores the tapped astrologer under fixed keys before opening the details screen, which
        // reads no extras from the Intent.
        sharedPreferenceUtil.setString("astrologer_id",item.id.toString())
        // Only the first letter is title-cased, using the device locale, so "abc" is stored as
        // "Abc"; a null first name is stored as an empty string.
        sharedPreferenceUtil.setString("astrologer_name",(item.firstName?:"").replaceFirstChar{ if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() })
        sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(item.price!!))
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())
        // A null image URL is stored as an empty string, so the key always gets a value.
        if(item.imageUrl!=null){
            sharedPreferenceUtil.setString("astrologer_image",item.imageUrl!!)
        } else {
            sharedPreferenceUtil.setString("astrologer_image","")
        }

        sharedPreferenceUtil.save()
        startActivity(Intent(mContext, AstrologerDetailsActivity::class.java))
    }
    /**
     * @param orderItem On clicking item clicking on orger button   Call
     */
    private fun orderClick(orderItem: AstrologerData) {

            // An astrologer whose current status is false gets the busy popup for "call", and
            // nothing is stored.
            if (orderItem.currentStatus!!) {
                sharedPreferenceUtil.setString("astrologer_id",orderItem.id.toString())
                sharedPreferenceUtil.setString("astrologer_name",(orderItem.firstName?:"").capitalize())
                sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(orderItem.price!!))
                sharedPreferenceUtil.setInt("astrologer_price_int", orderItem.price!!.toInt())
                if(orderItem.imageUrl !=null) {
                    sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl!!)
                } else {
                    sharedPreferenceUtil.setString("astrologer_image", "")
                }
                sharedPreferenceUtil.setInt("astrologer_price_int", orderItem.price!!.toInt())
                sharedPreferenceUtil.save()
                // If the call flag is set, a logged-in user goes to the wallet check with the
                // price and the "call" type, and a user with no stored user_id is sent to login.
                // If the flag is not set, a notify-me request is sent for this astrologer.
                if(orderItem.call!!) {
                    if (sharedPreferenceUtil.getString("user_id", "") != "") {
                        (mContext as BaseActivity?)!!.checkWalletBalance(orderItem.price!!.toInt()
                        , 0, true, false, "call")
                    }
                    else {
                        (mContext as BaseActivity?)!!.launchLogin()
                    }
                } else {
                    (mContext as BaseActivity?)!!.requestNotifyMe(orderItem.id.toString())
                }
            } else {
                DialogBoxError.BusyPopup(
                    mContext as BaseActivity,
                    "call",
                    ""
                )
            }
    }

    /**
     * Remembers which card reported a position and registers this fragment with the activity, so a
     * later status from the activity reaches onItemClick and updates that card.
     */
    private fun positionClicked(position:Int) {
        callFragment_position = position
        (context as BaseActivity).setOnItemClickListener(PositionListener { onItemClick(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 130 with RESULT_OK and data is handled; the clear calls act on the old
        // lists, which the returned lists then replace.
        if (requestCode == 130 && resultCode == Activity.RESULT_OK && data != null) {
            selectedLangList.clear()
            selectedExpertList.clear()
            selectedLangList = data.getIntegerArrayListExtra("selectedLangList")!!
            selectedExpertList = data.getIntegerArrayListExtra("selectedExpertList")!!
            sort = data.getStringExtra("sort")!!
            order = data.getStringExtra("order")!!
            // Reloads with swipe set to true, so the response also stops the spinner and refreshes
            // the wallet.
            astrologerList(true)
        }
    }

    override fun onItemClick(status: Int) {
        // Uses the position stored by positionClicked, so a status that arrives before any card is
        // tapped is passed to the adapter with -1.
        adapter?.update(callFragment_position,status,"call")
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        if (mIsLoading && nextPageCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    /**
     * Cancelling marks nextPageCall as canceled, and its onFailure then skips the retry footer.
     * That leaves mIsLoading and the loading footer in place for onStart to pick up.
     */
    override fun onStop() {
        astrologerListCall?.cancel()
        nextPageCall?.cancel()
        super.onStop()
    }

    /**
     * Runs only while connected. A successful response swaps in new list objects, so filter sheets
     * opened after that point get the server's choices. A failure or a non-200 response leaves the
     * lists as they were.
     */
    fun getSkillsLanguages() {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            val call = RetrofitClient.getClient.getSkillsAndLanguages()
            call!!.enqueue(object : Callback<SkillsLangaugesModel?> {
                override fun onResponse(
                    call: Call<SkillsLangaugesModel?>,
                    response: retrofit2.Response<SkillsLangaugesModel?>
                ) {
                    if (response.code() == 200) {

                        val skillsLangaugesModel = response.body()
                        if (isAdded && skillsLangaugesModel != null) {
                            expertiseList = skillsLangaugesModel.specialities
                            languagesList = skillsLangaugesModel.languages
                        }
                    }
                }

                override fun onFailure(call: Call<SkillsLangaugesModel?>, t: Throwable) {
                }
            })
        }
    }

}
