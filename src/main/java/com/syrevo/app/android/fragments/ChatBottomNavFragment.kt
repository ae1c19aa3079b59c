/*
 * Shows a two-column, paged grid of astrologers for chat, with an online switch, sort, language
 * and expertise filters, a text search and swipe-to-refresh. Every filter change writes the shared
 * fields (search, skill, sort, order, isOnline and the two selected id lists) and then calls
 * astrologerList, which cancels pending requests and reloads page 0 from those fields. The scroll
 * listener appends later pages through loadNextPage with the same fields, coordinating through
 * currentPage, mIsLoading, mIsLastPage and lastFetchSize. onStop cancels both requests, and
 * onStart re-sends only a cancelled next page.
 */
package com.syrevo.app.android.fragments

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
import androidx.recyclerview.widget.LinearLayoutManager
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
import java.util.concurrent.TimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.interfaces.PositionListener

class ChatBottomNavFragment : BaseFragment(), PaginationAdapterCallback, ListOnItemClickListener {

    /**
     * Set in onAttach and later cast to BaseActivity or MainActivity for dialogs, the keyboard,
     * login and wallet calls.
     */
    private var mContext: Context? = null
    private var chat_list_swipe_main:SwipeRefreshLayout?=null
    private var chat_layout_group: Group? = null
    private var cross_ivv: ImageView? = null
    private var noastrologer_tv: TextView? = null
    private var chat_online_rv: RecyclerView? = null
    private var lang_filter_frag:TextView?=null
    private var skill_filter_frag:TextView?=null
    private var sort_filter_frag:TextView?=null
    private var cb_online:CheckBox?=null
    lateinit var search_ett:EditText
    private var gridManager: GridLayoutManager? = null
    /**
     * Page numbers start at 0, and astrologerList resets both PAGE_START and currentPage to 0 on
     * every reload.
     */
    private var PAGE_START = 0
    private var isOnline=false

    private var mIsLoading = false
    private var mIsLastPage = false
    /**
     * Page size sent with every request; a first page shorter than this marks the list as
     * complete.
     */
    private var PAGE_LIMIT = 20
    /**
     * Placeholder until the first successful response replaces it with pageCount; a page equal to
     * TOTAL_PAGES - 1 is treated as the last.
     */
    private var TOTAL_PAGES = 5
    private var currentPage = PAGE_START
    private var baseActivity: MainActivity? = null
    private var adapter: AstrologersAdapter? = null

    /**
     * Becomes true once the search box holds text, so that emptying it again clears isSearch only
     * after some typing.
     */
    private var isStartType:Boolean=false
    private var isSearch:Boolean=false
    /**
     * Lets the first-recharge sheet in loadNextPage show at most once per fragment instance.
     */
    private var consultantSheet = true
    private var search = ""
    private var skill = ""
    var order=""
    var sort=""
    private var previousSize: Int = 0
    /**
     * Item count of the most recent page; the scroll listener asks for another page only while it
     * is at least 20.
     */
    private var lastFetchSize: Int = 0
    var selectedLangList=ArrayList<Int>()
    var selectedExpertList=ArrayList<Int>()

    private var astrologersList = ArrayList<AstrologerData>()
    private var astrologerListCall: Call<AstrologerListModel>? = null
    private var nextPageCall: Call<AstrologerListModel>? = null
    /**
     * Row index of the last positionClicked call, updated later by onItemClick; -1 until a row
     * reports one.
     */
    private var chatFragment_position = -1
     var languagesList=ArrayList<CheckBoxModel>()
    var expertiseList=ArrayList<CheckBoxModel>()
    lateinit var languagesAdapter:SkillsLanguagesAdapter
    lateinit var expertiseAdapter:SkillsLanguagesAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_bottom_nav_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the host is not MainActivity, and then no "chatNav" value is written.
        baseActivity = activity as? MainActivity
        baseActivity?.typee = "chatNav"
        chat_list_swipe_main = view.findViewById(R.id.swipe_astro)
        search_ett=view.findViewById(R.id.et_search)!!
        chat_layout_group = view.findViewById(R.id.group_astrologer_layout)
        cross_ivv = view.findViewById(R.id.iv_clear)
        noastrologer_tv = view.findViewById(R.id.tv_no_astrologers)
        chat_online_rv = view.findViewById(R.id.rv_astrologers)
         lang_filter_frag=view.findViewById(R.id.tv_language_filter)
         skill_filter_frag=view.findViewById(R.id.tv_expertise_filter)
         sort_filter_frag=view.findViewById(R.id.tv_sort_filter)
         cb_online=view.findViewById(R.id.cb_online)
        // Both calls are built here without being enqueued; astrologerList and loadNextPage
        // replace them with fresh calls before sending.
        nextPageCall =RetrofitClient.getClient.newAstrologerChatList(currentPage, PAGE_LIMIT, search, skill,sort,order,isOnline.toString(),selectedLangList,selectedExpertList)
        astrologerListCall =RetrofitClient.getClient.newAstrologerChatList(currentPage, PAGE_LIMIT, search, skill,sort,order,isOnline.toString(),selectedLangList,selectedExpertList)
        // The language and expertise lists for the filter sheets load in parallel with the first
        // page.
        getSkillsLanguages()
        cb_online?.setOnCheckedChangeListener { compoundButton, b ->
            isOnline=b
           astrologerList(false)
        }
        sort_filter_frag?.setOnClickListener {
            DialogUtil.bottomSheetSortOptions(mContext!!,sort,order){
                // Maps the chosen sort option to the API's sort field and order
                when(it){
                    0->{sort= "price"
                        order="0"}
                    1->{sort= "price"
                        order="1"}
                    2->{sort="rating"
                    order="0"}
                    3->{sort="rating"
                        order="1"}
                        }
               astrologerList(false)
            }
        }
        skill_filter_frag?.setOnClickListener {
            // The callback only clears focus and reloads, so the request uses whatever
            // selectedExpertList holds at that moment.
            DialogUtil.bottomSheetExpertiseOptions(requireContext(),expertiseList,selectedExpertList){
               search_ett.clearFocus()
                astrologerList(false)
            }

        }
        lang_filter_frag?.setOnClickListener {
            DialogUtil.bottomSheetLanguageOptions(requireContext(),languagesList,selectedLangList){
                search_ett.clearFocus()
                astrologerList(false)
            }
             }
        cross_ivv?.setOnClickListener {
            // Clearing the text fires afterTextChanged, which runs searchAstrologer and reloads
            // without a search term.
            search_ett.setText("")
        }
        // The search itself runs on every text change, so the search key only hides the keyboard,
        // or shows a toast when the box is blank. Returning false leaves the event unconsumed.
        search_ett.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (search_ett.text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        mContext as BaseActivity,
                        getString(R.string.please_type),
                        Toast.LENGTH_SHORT
                    ).show()
                    (requireActivity() as BaseActivity).hideKeyboard(requireActivity())
                    isSearch=false
                } else {
                    (requireActivity() as BaseActivity).hideKeyboard(requireActivity())
                }
            }
            false
        }
        search_ett.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs on each edit, including setText calls from code, so every keystroke cancels
            // both pending requests and starts a new first-page load.
            override fun afterTextChanged(editable: Editable) {
                astrologerListCall?.cancel()
                nextPageCall?.cancel()
                if (search_ett.text.toString().length > 0) {
                    isStartType = true
                    isSearch=true
                } else if (search_ett.text.toString().length == 0 && isStartType) {
                    isStartType = false
                    isSearch=false
                }
                searchAstrologer()
            }

        })

            // Two columns, with the loading footer spanning both through the span lookup below.
            gridManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
            adapter = AstrologersAdapter(
                requireActivity(),
                "chat",
                this,
                ::itemClick,
                ::orderClick,
                ::positionClicked,
                astrologersList
            )
            gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer row takes both spans, so it sits on a line of its own below the
                    // last pair.
                    return if (adapter?.getItemViewType(position) == adapter?.LOADING) 2 else 1
                }
            }
            chat_online_rv!!.layoutManager = gridManager
            chat_online_rv!!.adapter = adapter
            chat_online_rv?.addOnScrollListener(object : PaginationScrollListener(gridManager!!) {
                override fun loadMoreItems() {
                    // Example: a first page of 20 allows currentPage to move from 0 to 1, while a
                    // page of 13 stops further requests. currentPage is incremented before
                    // loadNextPage reads it.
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

        // Resets every filter except the online switch and reloads with swipe=true, so the
        // response also ends the refresh spinner.
        chat_list_swipe_main?.setOnRefreshListener {
            if (ConnectivityUtil.checkInternetConnection(mContext!!)) {
                if (search_ett.text.toString() != "") {
                        // This setText fires afterTextChanged and starts a reload of its own; the
                        // astrologerList(true) below cancels it and becomes the request that
                        // counts.
                        search_ett.setText("")
                    }
                    search=""
                    skill=""
                sort=""
                order=""
                selectedLangList.clear()
                selectedExpertList.clear()
                nextPageCall?.cancel()
                    astrologerListCall?.cancel()
                    astrologerList(true)
                    search_ett.clearFocus()

            } else {
               chat_list_swipe_main!!.isRefreshing = false
               // Offline, the spinner is stopped here, because no response will arrive to stop it.
               DialogBoxError.noInternetDialogShow(mContext!!)
                }

        }
        // First load on view creation, sent as a swipe, so a stored user_id also triggers a wallet
        // balance refresh.
        astrologerList(true)


    }
    private fun searchAstrologer() {
        // A text search drops skill, sort and both selected lists, so results depend only on the
        // text and the online flag.
        skill = ""
        order=""
        sort=""
        selectedLangList.clear()
        selectedExpertList.clear()
        // The raw text is sent without trimming; an empty box sends an empty search.
        search=search_ett.text.toString()
        astrologerList(false)
    }
    fun onClickSkill(position: Int) {
            // Clearing the box first runs searchAstrologer, which wipes skill; skill is therefore
            // assigned after that and survives into the reload below.
            if (search_ett.text.toString() != "") {
                search_ett.setText("")
            }
            search = ""
            order=""
            sort=""
            selectedLangList.clear()
            selectedExpertList.clear()
            isSearch=false
            // The position itself is sent as the skill value.
            skill=position.toString()
            nextPageCall?.cancel()
            astrologerListCall?.cancel()
            astrologerList(false)
        }
    /**
     * Always restarts from page 0, cancelling any earlier first-page or next-page request that is
     * still pending.
     */
    internal fun astrologerList(swipe: Boolean) {
        PAGE_START = 0
        currentPage = 0
        if (isAdded) {
            astrologerListCall?.cancel()
            // A next page still loading or failed belongs to the list being replaced.
            nextPageCall?.cancel()
            // The next-page call was cancelled above, so its footer is removed here and scrolling
            // can request pages again.
            if (mIsLoading) {
                adapter?.removeLoadingFooter()
                mIsLoading = false
            }
            // Built from the shared filter fields at this moment, so a later filter change needs a
            // new call, which the next astrologerList builds.
            astrologerListCall = RetrofitClient.getClient.newAstrologerChatList(currentPage, PAGE_LIMIT, search, skill,sort,order,isOnline.toString(),selectedLangList,selectedExpertList)
            astrologerListCall?.enqueue(object : Callback<AstrologerListModel> {
                override fun onResponse(
                    call: Call<AstrologerListModel>,
                    response: Response<AstrologerListModel>
                ) {
                    if (response.code() == 401) {
                        if (isAdded)
                            DialogBoxError.AuthFailedDialog(
                                mContext as BaseActivity,
                                true,
                                getString(R.string.unauthorized)
                            )
                    } else if (response.code() == 200) {
                        if (response.body()?.success == true) {
                            // A missing data list counts as 0 and takes the empty-result branch.
                            val count = response.body()?.data?.size ?: 0
                            // The clear icon is visible only while the search term is not empty.
                            cross_ivv?.invisible()
                            if (search.isNotEmpty())
                                cross_ivv?.visible()
                            // Stored for loadNextPage and the last-page checks.
                            TOTAL_PAGES = response.body()?.pageCount!!
                            // Pull-to-refresh is disabled while a text search is active, and
                            // re-enabled once isSearch is false again.
                            chat_list_swipe_main?.isEnabled=!isSearch
                            if (count > 0) {
                                // The previous items are dropped only when the new page has items,
                                // so a result with items replaces the grid outright.
                                astrologersList.clear()
                                noastrologer_tv?.gone()
                                chat_layout_group?.visible()
                                astrologersList.addAll(response.body()!!.data!!)
                                adapter?.notifyDataSetChanged()
                                previousSize = astrologersList.size
                                lastFetchSize = response.body()!!.data!!.size
                                mIsLastPage = false
                                // Example: 13 items is less than 20, so it is the last page. With
                                // exactly 20 items and pageCount 1, currentPage 0 equals
                                // TOTAL_PAGES - 1 and also ends paging.
                                if (count < PAGE_LIMIT) {
                                    mIsLastPage = true
                                } else {
                                    if (currentPage == TOTAL_PAGES - 1) {
                                        mIsLastPage = true
                                    }
                                }
                                chat_online_rv?.visible()
                                noastrologer_tv?.gone()
                            } else {
                                // With no search term, the whole group is hidden and
                                // astrologersList keeps its old items. With a term, the list is
                                // emptied and the no-astrologers text is shown.
                                if (search.isEmpty()) {
                                    chat_layout_group?.gone()
                                } else {
                                    astrologersList.clear()
                                    adapter?.notifyDataSetChanged()
                                    noastrologer_tv?.visible()
                                }
                            }
                        } else {
                            astrologersList.clear()
                            chat_layout_group?.gone()
                            noastrologer_tv?.visible()
                            showFailureDialog("")
                        }
                    } else {
                        if (isAdded) {
                            astrologersList.clear()
                            chat_layout_group?.gone()
                            noastrologer_tv?.visible()
                            // Any status other than 200 or 401 clears the list and shows the
                            // message parsed from the error body.
                            showApiErrorDialog(ErrorUtils.apiError(response.errorBody()?.string().toString()).message)
                        }
                    }

                    // Only swipe loads refresh the wallet (when a user_id is stored) and stop the
                    // spinner; filter reloads leave both untouched.
                    if (swipe && mContext != null) {
                        if ((mContext as BaseActivity).sharedPreferenceUtil.getString("user_id", "") !="")
                        (mContext as MainActivity).walletBalance()
                        chat_list_swipe_main?.isRefreshing = false
                    }
                }

                override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                    if (isAdded && mContext!=null ) {
                        chat_list_swipe_main?.isRefreshing = false
                        // Cancellation comes from a newer reload or from onStop, so the list on
                        // screen is kept in that case.
                        if (!call.isCanceled) {
                            astrologersList.clear()
                            chat_layout_group?.gone()
                            noastrologer_tv?.visible()
                        }
                        // Timeouts show the dialog whether the list was cleared or not; other
                        // failures stay silent apart from the cleared list.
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

    private fun loadNextPage() {
        // The footer is added before sending; status 200 and error statuses remove it below, and a
        // failure keeps it to show the retry state.
        adapter!!.addLoadingFooter()
        nextPageCall =RetrofitClient.getClient.newAstrologerChatList(currentPage, PAGE_LIMIT, search, skill,sort,order,isOnline.toString(),selectedLangList,selectedExpertList)
        // currentPage reaches 2 on the second scroll-triggered load, that is, the third page
        // overall. The flag keeps retries and later reaches of page 2 from showing the sheet
        // again.
        if(currentPage==2&&consultantSheet){
            consultantSheet=false
            DialogUtil.showFirstRechargeBottomSheet(mContext!!)
        }
        nextPageCall?.enqueue(object : Callback<AstrologerListModel> {
            override fun onResponse(
                call: Call<AstrologerListModel>,
                response: Response<AstrologerListModel>
            ) {
                if (response.code() == 401) {
                    DialogBoxError.AuthFailedDialog(
                        mContext as BaseActivity,
                        true,
                        getString(R.string.unauthorized)
                    )
                } else if (response.code() == 200) {
                    adapter!!.removeLoadingFooter()
                    if (response.body()?.success == true) {
                        mIsLoading = false
                        // Example: with 20 items shown and 20 received, 20 rows are inserted
                        // starting at position 20.
                        previousSize = astrologersList.size
                        lastFetchSize = response.body()!!.data!!.size
                        astrologersList.addAll(response.body()!!.data!!)
                        adapter?.notifyItemRangeInserted(previousSize, astrologersList.size - previousSize)
                        // Example: pageCount 5 makes page 4 the last; a page shorter than 20 also
                        // stops loading, through lastFetchSize.
                        if (currentPage == TOTAL_PAGES - 1) mIsLastPage = true
                    } else {
                        // The page steps back, so scrolling asks for it again.
                        mIsLoading = false
                        currentPage -= 1
                        showFailureDialog("")
                    }

                } else {
                    if (isAdded) {
                        showApiErrorDialog(ErrorUtils.apiError(response.errorBody()?.string().toString()).message)
                        adapter!!.removeLoadingFooter()
                        mIsLoading = false
                        // Stepping back makes the next scroll-triggered load ask for the same page
                        // again.
                        currentPage -= 1
                    }
                }

            }

            override fun onFailure(call: Call<AstrologerListModel>, t: Throwable) {
                if (isAdded) {
                    // On a real failure, the footer and mIsLoading stay set, so scrolling does not
                    // load more; retryPageLoad sends the same currentPage again. A cancelled call
                    // is left for onStart.
                    if (!call.isCanceled)
                        adapter!!.showRetry(true, fetchErrorMessage(t))
                }
            }
        })
    }

    /**
     * Checks in order: no connection first, then a timeout of either kind, otherwise the generic
     * message.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        var errorMsg =
            resources.getString(R.string.error_msg_unknown)
        if (!ConnectivityUtil.checkInternetConnection(requireActivity())) {
            errorMsg = resources.getString(R.string.no_internet_connection)
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            errorMsg = getString(R.string.time_out_exception_occurred)
        }
        return errorMsg
    }

    /**
     * Re-sends the page that failed, since onFailure does not change currentPage.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }

    /**
     * The details activity is started without extras; the selected astrologer is passed only
     * through these preference keys.
     */
    private fun itemClick(item: AstrologerData) {
        sharedPreferenceUtil.setString("astrologer_id",item.id.toString())
        sharedPreferenceUtil.setString("astrologer_name", (item.firstName?:"").capitalize())
        sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(item.price!!))
        sharedPreferenceUtil.setInt("astrologer_price_int", item.price!!.toInt())
        if (item.imageUrl != null)
            sharedPreferenceUtil.setString("astrologer_image", item.imageUrl!!)
        else
            sharedPreferenceUtil.setString("astrologer_image", "")
        sharedPreferenceUtil.save()

        val intent = Intent(mContext, AstrologerDetailsActivity::class.java)
        startActivity(intent)
    }
    /**
     * Busy astrologers get a popup. Available ones have their data stored, and then either start
     * the wallet check for chat at their price, require login first, or, when chat is off, get a
     * notify-me request.
     */
    private fun orderClick(orderItem: AstrologerData) {
        val isAvailable = orderItem.currentStatus

        if (isAvailable!!) {
            sharedPreferenceUtil.setString("astrologer_id", orderItem.id.toString())
            sharedPreferenceUtil.setString("astrologer_name", (orderItem.firstName?:"").capitalize())
            sharedPreferenceUtil.setString("astrologer_price_string", Utils.priceInCoin(orderItem.price!!))
            sharedPreferenceUtil.setInt("astrologer_price_int", orderItem.price!!.toInt())
            if (orderItem.imageUrl != null)
                sharedPreferenceUtil.setString("astrologer_image", orderItem.imageUrl!!)
            else
                sharedPreferenceUtil.setString("astrologer_image", "")
            sharedPreferenceUtil.setInt("astrologer_price_int", orderItem.price!!.toInt())
            sharedPreferenceUtil.save()
            if (orderItem.chat!!) {
                // For chat, the name is stored again from firstName without capitalisation,
                // replacing the value written above.
                sharedPreferenceUtil.setString("astrologer_name", orderItem.firstName!!)
                sharedPreferenceUtil.save()
                // An empty user_id means no logged-in user, so login is launched instead of the
                // wallet check.
                if ((sharedPreferenceUtil.getString("user_id", "")) != "") {

                    (mContext as BaseActivity).checkWalletBalance(orderItem.price?.toInt()!!, 0, true, false, "chat")

                } else {
                    (mContext as BaseActivity).launchLogin()
                }
            } else {
                (mContext as BaseActivity).requestNotifyMe(orderItem.id.toString())
            }
        } else {
            DialogBoxError.BusyPopup(mContext as BaseActivity, "chat", "")
        }
    }
    /**
     * Saves the row and registers a listener on the activity, so a status reported later updates
     * that same row through onItemClick.
     */
    private fun positionClicked(position: Int) {
        chatFragment_position=position
        (context as BaseActivity).setOnItemClickListener(PositionListener { onItemClick(it) })
    }
    override fun onItemClick(status: Int) {
        adapter?.update(chatFragment_position,status,"chat")
    }

    /**
     * A next page that onStop cancelled is loaded again in place of its footer.
     */
    override fun onStart() {
        super.onStart()
        // onStop cancels the request, and a cancelled onFailure leaves mIsLoading true with its
        // footer. Here the old footer is swapped for a new one and the same page is re-sent. A
        // cancelled first-page load is not re-sent.
        if (mIsLoading && nextPageCall?.isCanceled == true) {
            adapter?.removeLoadingFooter()
            loadNextPage()
        }
    }

    override fun onStop() {
        // Both requests are dropped while stopped, so no callback touches the views until onStart.
        astrologerListCall?.cancel()
        nextPageCall?.cancel()

        super.onStop()
    }
    fun getSkillsLanguages(){
        // Runs only when online and is never retried, so the filter sheets keep the empty initial
        // lists until a call succeeds.
        if(ConnectivityUtil.checkInternetConnection(mContext)){
            val call = RetrofitClient.getClient.getSkillsAndLanguages()
            call.enqueue(object : Callback<SkillsLangaugesModel>{
                override fun onResponse(call: Call<SkillsLangaugesModel>, response: Response<SkillsLangaugesModel>) {
                    if(response.code()==200){
                       val response=response.body()
                        if(isAdded&&response!=null){
                            // The lists are replaced by reference, and only while the fragment is
                            // still attached; a dialog already open keeps the list it was given.
                            expertiseList=response.specialities
                            languagesList=response.languages
                        }
                    }
                }

                override fun onFailure(call: Call<SkillsLangaugesModel>, t: Throwable) {
                }

            })
        }
    }


}
