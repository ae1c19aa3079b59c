/*
 * Shows a paged two-column grid of astrologers for one consultation mode ("chat", "call" or
 * "videocall"), with a search box, a filter bottom sheet and pull-to-refresh. Every change of
 * mode, filter, search text or refresh ends in loadAstrologers, which blanks the adapter and
 * collects a fresh PagingData flow from ConsultViewModel built from the current filter fields.
 * Filters live in two layers: the selected* lists are what a load sends, and the applied* lists
 * are what the sheet re-checks when it reopens. Checkbox state itself sits on the shared app
 * language, expertise and skill lists. Row taps write the astrologer's details to shared
 * preferences before handing off to the host activity, and LoadStateListener drives the spinner,
 * empty state and scroll reset.
 */
package com.syrevo.app.android.ui.fragment.consult

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.extensions.gone
import com.library.extensions.visible
import com.singular.sdk.Singular
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.adapter.LanguageAdapter
import com.syrevo.app.android.adapter.LoadMoreAdapter
import com.syrevo.app.android.databinding.AstrologerListBinding
import com.syrevo.app.android.databinding.FilterBottomSheetBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.reposistory.AstrologerRepository
import com.syrevo.app.android.ui.adapter.ConsultAdapter
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONObject

class ConsultFragment : BaseFragment(), LoadListener, PositionListener {

    private lateinit var swipeAstro: SwipeRefreshLayout
    private lateinit var etSearch: EditText

    private lateinit var ivClear: ImageView
    private lateinit var rvAstrologers: RecyclerView
    private var lavNoAstrologer: LottieAnimationView? = null
    private var tvNoAstrologers: TextView? = null
    private var gridManager: GridLayoutManager? = null

    /**
     * Id of the radio button last handled by onListTypeChecked; 0 means none, and onDestroyView
     * resets it so the first check after the view is rebuilt is not skipped.
     */
    private var aCheckedId: Int = 0

    lateinit var consultFragmentViewModel: ConsultViewModel

    private var pagingAdapter: ConsultAdapter? = null
    private var loadAdapter: LoadMoreAdapter? = null
    /**
     * One shared instance, so the remove-then-add in loadAstrologers never leaves two
     * registrations on the adapter.
     */
    private val loadStateListener = LoadStateListener()

    private var callTime = false
    private var recyclerViewState: Parcelable? = null

    lateinit var expertiseAdapter: LanguageAdapter
    lateinit var languageAdapter: LanguageAdapter
    lateinit var skillAdapter: LanguageAdapter
    /**
     * Set once the search text becomes non-empty, so that clearing it afterwards is what resets
     * isSearch.
     */
    private var isStartType = false
    /**
     * Per-unit price of the last tapped astrologer in the current mode; handleAstrologerClick
     * overwrites it on every tap before passing it to the wallet check.
     */
    private var price = 0
    /**
     * Always one of "chat", "call" or "videocall"; it picks the price and status fields in
     * handleAstrologerClick, the flag cleared in onPositionSelected, and the radio button checked
     * in onResume.
     */
    private var listType = "chat"
    private var paymentSymbol = ""

    private var consultShuffle = false

    /**
     * Sort and order are set as a pair: "price"/"0" is low to high, "price"/"1" high to low,
     * "rating"/"1" high to low, and both are empty for no sorting.
     */
    private var sort = ""
    private var order = ""
    /**
     * Id of the single chosen skill as a string, or "" for none; selectSkill sets it the moment a
     * skill is tapped, not only on Apply.
     */
    private var skill = ""
    private var skillName = ""
    private var isOnline = false
    /**
     * Holds the sheet's online checkbox while the sheet is open; it is copied into isOnline only
     * when Apply is pressed.
     */
    private var appliedIsOnline = false
    private val astrologersList = ArrayList<AstrologerData>()
    /**
     * Ids sent with the next load. The applied lists below are copies taken on Apply and are used
     * only to pre-check boxes when the sheet reopens.
     */
    private val selectedLangList = ArrayList<Int>()
    private val selectedExpertList = ArrayList<Int>()
    private val appliedLangList = ArrayList<Int>()
    private val appliedExpertList = ArrayList<Int>()
    /**
     * Display names that parallel the selected id lists; they are used only in the analytics
     * payloads on Apply.
     */
    private val selectedLangNames = ArrayList<String>()
    private val selectedExpertNames = ArrayList<String>()
    private var isSearch = false
    /**
     * Query sent to the view model; it is copied from etSearch in resetFilters and blanked in
     * onSwipeRefresh.
     */
    private var search = ""
    private var _binding: AstrologerListBinding? = null

    private var mContext: Context? = null
    private var baseActivity: MainActivity? = null
    /**
     * Adapter position last reported through setChatFragmentPosition; -1 means none, and
     * onPositionSelected ignores it unless it falls inside the item count.
     */
    private var chatFragment_position: Int = -1
    private var onlineOfflineStatus: Boolean = false

    /**
     * Becomes true on the first loadAstrologers call; while it is false, onResume checks the
     * mode's radio button to trigger the first load. onCreate and onDestroyView reset it.
     */
    private var isApiCalled: Boolean = false
    /**
     * Marks a load started by pull-to-refresh, so that LoadStateListener scrolls back to the top
     * once that load finishes with items.
     */
    private var swipe: Boolean = false

    /**
     * Stores name, price and image for the details screen, then opens it with the id as a string
     * extra. The price comes from data.price whatever listType is, and a null price becomes 0.
     */
    private fun openAstrologerDetails(data: AstrologerData) {
        sharedPreferenceUtil!!.putString("astrologer_name", data.firstName ?: "")
        sharedPreferenceUtil!!.putInt("astrologer_price_int", data.price?.toInt() ?: 0)
        if (data.imageUrl != null)
            sharedPreferenceUtil!!.putString("astrologer_image", data.imageUrl)
        else
            sharedPreferenceUtil!!.putString("astrologer_image", "")
        sharedPreferenceUtil!!.save()
        val intent =
            Intent(mContext, AstrologerDetailsActivity::class.java).apply {
                putExtra("astrologerId", data.id.toString())
            }
        startActivity(intent)
    }

    private fun handleAstrologerClick(data: AstrologerData) {

        // These keys are written before the login check, so the stored astrologer is updated even
        // when the user is sent to login.
        sharedPreferenceUtil!!.putString("astrologer_id", data.id.toString())
        sharedPreferenceUtil!!.putString("astrologer_name", data.firstName ?: "")

        val qualified = data.activeForUserFirstOrder
        if (qualified == true) {
            sharedPreferenceUtil!!.putBoolean("first_order_active", true)
            sharedPreferenceUtil!!.save()
        }else{
            sharedPreferenceUtil!!.putBoolean("first_order_active", false)
            sharedPreferenceUtil!!.save()
        }

        // Worked example: in "call" mode with call=false, emergencyCall=true and
        // emergencyCallRate=25.0, price becomes 25 and onlineOfflineStatus false. Any listType
        // other than call or chat uses the video fields.
        if (listType == "call") {
            if (data.call == false && data.emergencyCall == true) {
                price = data.emergencyCallRate?.toInt() ?: 0
            } else {
                price = data.callPrice?.toInt() ?: 0
            }
            onlineOfflineStatus = data.call ?: false
        } else if (listType == "chat") {

            price = data.price?.toInt() ?: 0
            onlineOfflineStatus = data.chat ?: false
        } else {
            price = data.videoCallPrice?.toInt() ?: 0
            onlineOfflineStatus = data.videoCall ?: false
        }

        sharedPreferenceUtil!!.putInt("astrologer_price_int", price)

        if (data.imageUrl != null) {
            sharedPreferenceUtil!!.putString("astrologer_image", data.imageUrl)
        } else {
            sharedPreferenceUtil!!.putString("astrologer_image", "")
        }
        sharedPreferenceUtil!!.save()

        sharedPreferenceUtil!!.putString(
            "astrologer_name", data.firstName
        )
        sharedPreferenceUtil!!.putString("astro_uuid_api", data.astrologerUuid.toString())
        sharedPreferenceUtil!!.save()

        // Only users with a non-empty stored user_id go on to start a consultation; everyone else
        // gets launchLogin.
        if (sharedPreferenceUtil!!.getString("user_id", "") != "") {
            sharedPreferenceUtil!!.putString(
                "astrologer_tag", data.astrologerTag ?: ""
            )
            sharedPreferenceUtil!!.putString("astrologer_screen", "AstrologerChatList")
            sharedPreferenceUtil!!.save()

            // busyTime is trimmed and later divided by 60 with integer division, so "130" gives 2
            // and a null or empty value gives 0.
            val timerValue =
                if (!data.busyTime.isNullOrEmpty()) data.busyTime?.trim().toString() else "0"

            when (listType) {
                "chat" -> {
                    // If the pair's first value is false and its second equals this astrologer's
                    // id, a toast is shown instead of the wallet check.
                    val chatState = (mContext as BaseActivity).getChatEligibility()
                    if (!chatState.first && chatState.second == data.id.toString()) {
                        showToast(getString(R.string.you_are_already_in_queue_please_wait_for_the_astrologer_s_response))
                    }else{
                        (mContext as BaseActivity).checkWalletBalance(
                            price,
                            timerValue.toInt() / 60,
                            onlineOfflineStatus && (data.currentStatus ?: false),
                            false,
                            listType
                        )
                    }
                }

                "call" -> {
                    var callModeType = listType
                    // The emergency call mode is used only when emergencyCall is true while both
                    // call and broadcast are false; a null in any of them keeps "call".
                    if (data.emergencyCall == true && data.call == false && data.broadcast == false) {
                        callModeType = "emergencyCall"
                    }
                    (mContext as BaseActivity).checkWalletBalance(
                        price,
                        timerValue.toInt() / 60,
                        onlineOfflineStatus && (data.currentStatus ?: false),
                        false,
                        callModeType
                    )
                }

                "videocall" -> {
                    // currentStatus not true shows the busy dialog. Otherwise, the video flag
                    // decides between starting the call and asking to be notified.
                    if (data.currentStatus == true) {
                        if (onlineOfflineStatus)
                            (mContext as BaseActivity).startVideoCall(listType, false)
                        else (mContext as BaseActivity).requestNotifyMe(data.id.toString())
                    } else {
                        AppDialogs.showBusyDialog(
                            mContext, listType, ""
                        )
                    }
                }
            }
        } else {
            (mContext as BaseActivity).launchLogin()
        }
    }

    /**
     * Records the row and registers this fragment with the activity, so a later onPositionSelected
     * callback patches that row.
     */
    private fun setChatFragmentPosition(position: Int) {
        chatFragment_position = position
        (context as BaseActivity).setOnItemClickListener(this)
    }

    /**
     * Clears the skill, sort, online flag and the selected lists, then reloads with the current
     * search text. The applied lists are left as they are, so the sheet reopens with those boxes
     * still checked.
     */
    fun resetFilters() {
        skill = ""
        skillName = ""
        sort = ""
        order = ""
        isOnline = false
        selectedLangList.clear()
        selectedExpertList.clear()
        selectedLangNames.clear()
        selectedExpertNames.clear()
        search = etSearch.text.toString()
        loadAstrologers(false)
    }

    /**
     * Unchecking removes the id and name from the selected lists at once, while checking adds
     * nothing until Apply. A null list or a negative index does nothing.
     */
    private fun toggleExpertise(
        list: ArrayList<CheckBoxModel>?, list1: ArrayList<Int>?, index: Int
    ) {
        if (list != null) {
            if (list1 != null) {
                if (index >= 0) {
                    list[index].isChecked = !list[index].isChecked
                    expertiseAdapter.notifyItemChanged(index)
                    if (!list[index].isChecked) {
                        list1.remove(list[index].id)
                        selectedExpertNames.remove(list[index].name)
                    }
                }
            }
        }
    }

    /**
     * Same as toggleExpertise for languages, without the null and index guards.
     */
    private fun toggleLanguage(
        list: ArrayList<CheckBoxModel>, list1: ArrayList<Int>, index: Int
    ) {
        list[index].isChecked = !list[index].isChecked
        languageAdapter.notifyItemChanged(index)

        if (!list[index].isChecked) {
            list1.remove(list[index].id)
            selectedLangNames.remove(list[index].name)
        }
    }

    /**
     * Single choice: every skill is unchecked and the tapped one checked, so tapping the current
     * skill keeps it selected. Its id and name take effect immediately, even if the sheet is then
     * dismissed without Apply.
     */
    private fun selectSkill(list: ArrayList<CheckBoxModel>, index: Int) {
        skill = list[index].id.toString()
        skillName = list[index].name
        list.forEach { it.isChecked = false }
        list[index].isChecked = true
        skillAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a new dialog and new adapters each time, so the expertiseAdapter, skillAdapter and
     * languageAdapter fields always refer to the latest sheet.
     */
    private fun showFilterSheet() {
        val dialog = BottomSheetDialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        // Caps the sheet at 90% of the screen height, so a 2000-pixel-tall display gives 1800
        // pixels.
        val maxHeight = (mContext!!.resources.displayMetrics.heightPixels * 0.9).toInt()
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)

        val sheet = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_filter, null, false)
        val bindSheet = FilterBottomSheetBinding.bind(sheet)
        dialog.setContentView(bindSheet.root)

        // Checkbox state lives on the shared app lists, so it is rebuilt here from the applied
        // lists and the skill field, not from what was last toggled.
        for (i in app!!.languageList.indices) app!!.languageList[i].isChecked =
            appliedLangList.contains(app!!.languageList[i].id)

        for (i in app!!.expertiseList.indices) app!!.expertiseList[i].isChecked =
            appliedExpertList.contains(app!!.expertiseList[i].id)

        for (i in app!!.skillList.indices) app!!.skillList[i].isChecked =
            app!!.skillList[i].id.toString() == skill

        bindSheet.expertiseRv.layoutManager = GridLayoutManager(context, 3)
        bindSheet.expertiseRv.isNestedScrollingEnabled = false
        expertiseAdapter = LanguageAdapter(mContext, 2, app!!.expertiseList) { index: Int ->
            toggleExpertise(app!!.expertiseList, selectedExpertList, index)
        }
        bindSheet.expertiseRv.adapter = expertiseAdapter


        bindSheet.skillRv.layoutManager = GridLayoutManager(context, 3)
        bindSheet.skillRv.isNestedScrollingEnabled = false
        skillAdapter = LanguageAdapter(mContext, 3, app!!.skillList) { index: Int ->
            selectSkill(app!!.skillList, index)
        }
        bindSheet.skillRv.adapter = skillAdapter

        bindSheet.languageRv.layoutManager = GridLayoutManager(context, 3)
        bindSheet.languageRv.isNestedScrollingEnabled = false
        languageAdapter = LanguageAdapter(mContext, 1, app!!.languageList) { index: Int ->
            toggleLanguage(app!!.languageList, selectedLangList, index)
        }
        bindSheet.languageRv.adapter = languageAdapter


        bindSheet.cbOnline.isChecked = isOnline
        // Seeding from isOnline means Apply without touching the box keeps the current value.
        appliedIsOnline = isOnline

        // Maps the sort and order pair back to its radio button; any other pair, or no sort,
        // passes 0 to check.
        if (sort.isNotEmpty()) {
            if (sort == "price" && order == "0") {
                bindSheet.sortRg.check(R.id.low_to_high_price_rb)
            } else if (sort == "price" && order == "1") {
                bindSheet.sortRg.check(R.id.high_to_low_price_rb)
            } else if (sort == "rating" && order == "1") {
                bindSheet.sortRg.check(R.id.high_to_low_rating_rb)
            } else bindSheet.sortRg.check(0)
        } else bindSheet.sortRg.check(0)

        bindSheet.cbOnline.setOnCheckedChangeListener { _, b: Boolean ->
            appliedIsOnline = b
        }
        // Clear resets the filters and reloads, keeping the current search text.
        bindSheet.titleClearTv.setOnClickListener {
            resetFilters()
            dialog.dismiss()
        }
        // Copies every checked language and expertise into the selected lists, skipping ids
        // already present, then makes the applied lists exact copies of them.
        bindSheet.titleApplyTv.setOnClickListener {
            isOnline = appliedIsOnline
            for (i in app!!.languageList.indices) {
                if (app!!.languageList[i].isChecked) {
                    if (!selectedLangList.contains(app!!.languageList[i].id)) {
                        selectedLangList.add(app!!.languageList[i].id)
                        selectedLangNames.add(app!!.languageList[i].name)
                    }
                }
            }

            for (i in app!!.expertiseList.indices) {
                if (app!!.expertiseList[i].isChecked) {
                    if (!selectedExpertList.contains(app!!.expertiseList[i].id)) {
                        selectedExpertList.add(app!!.expertiseList[i].id)
                        selectedExpertNames.add(app!!.expertiseList[i].name)
                    }
                }
            }

            appliedExpertList.clear()
            appliedExpertList.addAll(selectedExpertList)

            appliedLangList.clear()
            appliedLangList.addAll(selectedLangList)

            // Reads the checked radio button back into the sort and order pair; no selection
            // clears both.
            when (bindSheet.sortRg.checkedRadioButtonId) {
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

            // Analytics are sent only while the fragment is attached, with user_id defaulting to
            // "Visitor". Lists are sent in their toString form, such as "[Hindi, English]", and
            // the language key is added only when selectedLangList is non-empty.
            if (isAdded) {
                val userId: String =
                    sharedPreferenceUtil!!.getString("user_id", "Visitor").toString()
                val instance: ApplicationClass? = activity?.application as ApplicationClass
                val params = Bundle()
                params.putString("user_id", userId)

                if (selectedExpertNames.isNotEmpty()) {
                    params.putString("expertise", selectedExpertNames.toString())
                }
                if (selectedLangList.isNotEmpty()) {
                    params.putString("language", selectedLangNames.toString())
                }
                if (skillName.isNotEmpty()) {
                    params.putString("skill", skillName)
                }

                instance?.logEvent(params, "astrologer_filter")
                instance?.trackEvent(params, "astrologer_filter")


                val jsonObject = JSONObject()
                jsonObject.put("user_id", userId)

                if (selectedExpertNames.isNotEmpty()) {
                    jsonObject.put("expertise", selectedExpertNames.toString())
                }
                if (selectedLangList.isNotEmpty()) {
                    jsonObject.put("language", selectedLangNames.toString())
                }
                if (skillName.isNotEmpty()) {
                    jsonObject.put("skill", skillName)
                }
                Singular.eventJSON("astrologer_filter", jsonObject)
            }
            if (etSearch.text.isNotEmpty()) etSearch.clearFocus()
            // true here is passed as clearQueue; every other load passes false.
            loadAstrologers(true)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * When online, it wipes the search text and both filter layers, and sets swipe so the finished
     * load scrolls to the top. When offline, it stops the spinner and shows the no-internet
     * dialog.
     */
    fun onSwipeRefresh() {
        val isConnected = NetworkState.isNetworkAvailable(mContext)
        if (isConnected) {
            // While the text watcher is attached, clearing the text also runs resetFilters and so
            // a load, before the explicit loadAstrologers below.
            if (etSearch.text.toString() != "") etSearch.setText("")

            search = ""
            skill = ""
            skillName = ""
            sort = ""
            order = ""
            isOnline = false
            swipe = true
            selectedLangList.clear()
            selectedLangNames.clear()
            selectedExpertList.clear()
            selectedExpertNames.clear()
            appliedExpertList.clear()
            appliedLangList.clear()
            astrologersList.clear()
            loadAstrologers(false)
            if (etSearch.text.isNotEmpty()) etSearch.clearFocus()
        } else {
            swipe = false

            swipeAstro.isRefreshing = false
            AppDialogs.showNoInternetDialog(mContext)
        }
    }

    /**
     * Reacts only to the keyboard's search action. A blank query shows a toast and clears
     * isSearch, and the keyboard is hidden in either case.
     */
    internal fun onEditorAction(actionId: Int) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (etSearch.text.toString().trim().isEmpty()) {
                Toast.makeText(
                    mContext as BaseActivity,
                    getString(R.string.please_type),
                    Toast.LENGTH_SHORT
                ).show()
                isSearch = false
            }

            view?.let {
                activity?.let { act ->
                    val imManager =
                        act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces onResume to trigger the first load for a new instance.
        isApiCalled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = AstrologerListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * onResume relies on these resets after the view is rebuilt: aCheckedId at 0 lets the radio
     * check run again, and isApiCalled false lets onResume issue that check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        aCheckedId = 0
        isApiCalled = false
    }


    /**
     * Ignores a repeat of the same id. Each mode switch updates the adapter's type, blanks the
     * search, drops filter selections and reloads.
     */
    private fun onListTypeChecked(checkedId: Int) {
        if (aCheckedId == checkedId) return
        aCheckedId = checkedId

        when (checkedId) {
            _binding!!.rbCall.id -> {
                listType = "call"
                pagingAdapter?.setType("call")
                if (etSearch.text.isNotEmpty()) etSearch.setText("")
                clearSelections()
                loadAstrologers(false)
            }

            _binding!!.rbChat.id -> {
                listType = "chat"
                pagingAdapter?.setType("chat")
                if (etSearch.text.isNotEmpty()) etSearch.setText("")
                clearSelections()
                loadAstrologers(false)
            }

            _binding!!.rbVideo.id -> {
                listType = "videocall"
                pagingAdapter?.setType("videocall")
                if (etSearch.text.isNotEmpty()) etSearch.setText("")
                clearSelections()
                loadAstrologers(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only between onResume and onPause, so text changes made while
        // paused do not reload the list.
        _binding!!.etSearch.addTextChangedListener(textWatcher)

        // Checking the radio button fires onListTypeChecked, which performs the first load for the
        // current listType.
        if (!isApiCalled) {
            when (listType) {
                "chat" -> _binding!!.rgChatCall.check(_binding!!.rbChat.id)
                "call" -> _binding!!.rgChatCall.check(_binding!!.rbCall.id)
                "videocall" -> _binding!!.rgChatCall.check(_binding!!.rbVideo.id)
            }
        }

        // After a login or logout, the flag is consumed once and the search is cleared, which
        // reloads through the text watcher.
        if (AppConstants.isLoginLogoutStatusUpdated()) {
            AppConstants.setLoginLogoutStatusUpdated(false)
            if (etSearch.text.isNotEmpty()) etSearch.setText("")
        }
    }

    override fun onPause() {
        super.onPause()
        etSearch.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // View references are cached from the binding first, because the listeners and adapters
        // set up below use these fields.
        baseActivity = activity as? MainActivity

        swipeAstro = _binding!!.swipeAstro
        etSearch = _binding!!.etSearch
        ivClear = _binding!!.ivClear
        rvAstrologers = _binding!!.rvAstrologers
        lavNoAstrologer = _binding!!.lavNoAstrologer
        tvNoAstrologers = _binding!!.tvNoAstrologers

        paymentSymbol = AppUtils.getCurrencySymbol(mContext!!)

        val apiInterface = RetrofitClient.createApi()

        val repo = AstrologerRepository(apiInterface)
        val factory = ConsultViewModelFactory(repo)
        // The view model is scoped to this fragment, so it survives view recreation as long as the
        // fragment does.
        consultFragmentViewModel = ViewModelProvider(this, factory)[ConsultViewModel::class.java]

        consultShuffle = sharedPreferenceUtil!!.getBoolean("consult_listing_shuffle", false) == true

        // Every queue status emission turns off the current mode's flag on the row recorded by
        // setChatFragmentPosition.
        app!!.queueStatusLiveData.observe(viewLifecycleOwner) {
            onPositionSelected(1)
        }

        _binding!!.rgChatCall.setOnCheckedChangeListener { _, checkedId ->
            onListTypeChecked(checkedId)
        }

        _binding!!.filterMcv.setOnClickListener {
            showFilterSheet()
        }

        ivClear.setOnClickListener {
            clearSearchText()
        }

        etSearch.setOnClickListener {
            toggleSearchVisibility()
        }

        etSearch.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
            // Returning false lets the EditText's default editor action handling continue.
            false
        }

        // Two columns: each astrologer takes one cell of the grid.
        gridManager = GridLayoutManager(context, 2)

        pagingAdapter = ConsultAdapter(
            mContext,
            listType,
            paymentSymbol,
            { data -> openAstrologerDetails(data) },
            { data -> handleAstrologerClick(data) },
            { position -> setChatFragmentPosition(position) }
        )

        rvAstrologers.layoutManager = gridManager
        // This plain adapter is replaced at the end of onViewCreated by the adapter with the
        // load-state footer.
        rvAstrologers.adapter = pagingAdapter
        // Scroll position restoration waits until the adapter has items, so a restored position is
        // not lost on an empty first page.
        pagingAdapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        swipeAstro.setOnRefreshListener { onSwipeRefresh() }
        // The footer's retry button re-requests the failed page only when the network is
        // available.
        loadAdapter = LoadMoreAdapter {
            if (!NetworkState.isNetworkAvailable(mContext)) {
                AppDialogs.showNoInternetDialog(mContext)
            } else {
                pagingAdapter?.retry()
            }
        }

        // Paging adapter with a load-state footer below the list
        _binding!!.rvAstrologers.adapter = pagingAdapter?.withLoadStateFooter(loadAdapter!!)
    }

    /**
     * Looks only at the refresh state; append loading and errors are shown by the LoadMoreAdapter
     * footer. A call after onDestroyView returns at once because the binding is null.
     */
    private inner class LoadStateListener : (CombinedLoadStates) -> Unit {
        override fun invoke(combinedLoadStates: CombinedLoadStates) {
            val binding = _binding ?: return
            when (combinedLoadStates.refresh) {
                is LoadState.Loading -> {
                    binding.pbProgress.visible()

                    tvNoAstrologers?.gone()
                    lavNoAstrologer?.gone()
                }

                is LoadState.NotLoading -> {
                    // An empty result after a refresh shows the empty-state animation and text in
                    // place of the list.
                    if (pagingAdapter?.itemCount == 0) {
                        tvNoAstrologers?.visible()
                        lavNoAstrologer?.visible()
                    } else if (swipe) {
                        // Posting waits for the new items to be laid out before scrolling.
                        rvAstrologers.post { scrollToTop() }
                    }
                    binding.swipeAstro.isRefreshing = false
                    binding.pbProgress.gone()
                    swipe = false
                }

                is LoadState.Error -> {
                    binding.pbProgress.gone()
                    binding.swipeAstro.isRefreshing = false
                    swipe = false
                }
            }
        }
    }

    /**
     * Shows the clear icon whenever the text is non-empty, and reloads on every change.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.toString()?.isNotEmpty() == true) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Non-empty text starts a search; going back to empty clears isSearch only if typing
            // had started.
            if (etSearch.text.toString().length > 0) {
                isStartType = true
                isSearch = true
            } else if (etSearch.text.toString().length == 0) {
                if (isStartType) {
                    isStartType = false
                    isSearch = false
                }
            }

            // Each keystroke resets filters and starts a new load with the full current text.
            resetFilters()
        }
    }

    /**
     * Blanks the list, then launches a coroutine on the fragment's lifecycle scope to collect the
     * view model's paging flow. collectLatest drops a page set that is still being submitted when
     * a newer one arrives.
     */
    fun loadAstrologers(clearQueue: Boolean) {

        if (!isApiCalled) isApiCalled = true
        // Removing before adding keeps exactly one registration however many times this runs.
        pagingAdapter?.removeLoadStateListener(loadStateListener)
        pagingAdapter?.addLoadStateListener(loadStateListener)
        // Clear the current list before the new results arrive
        pagingAdapter?.submitData(lifecycle, PagingData.empty())
        lifecycle.coroutineScope.launch {
            consultFragmentViewModel.fetchConsultAstrologerData(
                listType,
                search,
                skill,
                sort,
                order,
                isOnline.toString(),
                selectedLangList,
                selectedExpertList,
                requireContext(),
                paymentSymbol,
                clearQueue,
                consultShuffle
            ).collectLatest { pagingData ->
                pagingAdapter?.submitData(pagingData)
            }
        }
    }

    /**
     * Removes only ids whose checkbox on the app lists is still checked, and takes them out of
     * both the selected and applied lists. Skill, sort and online are always cleared.
     */
    fun clearSelections() {
        if (selectedLangList.size > 0) {
            for (i in app!!.languageList.indices) {
                if (app!!.languageList[i].isChecked) {
                    if (selectedLangList.contains(app!!.languageList[i].id)) {
                        selectedLangList.remove(app!!.languageList[i].id)
                        appliedLangList.remove(app!!.languageList[i].id)
                        selectedLangNames.remove((app!!.languageList[i].name))
                    }
                }
            }
        }

        if (selectedExpertList.size > 0) {
            for (i in app!!.expertiseList.indices) {
                if (app!!.expertiseList[i].isChecked) {
                    if (selectedExpertList.contains(app!!.expertiseList[i].id)) {
                        selectedExpertList.remove(app!!.expertiseList[i].id)
                        appliedExpertList.remove(app!!.expertiseList[i].id)
                        selectedExpertNames.remove(app!!.expertiseList[i].name)
                    }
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
     * Hiding the field also clears its text, which reloads through the watcher, and dismisses the
     * keyboard. Showing it just makes it visible.
     */
    fun toggleSearchVisibility() {

        if (etSearch.visibility == View.VISIBLE) {
            if (etSearch.text.isNotEmpty()) etSearch.setText("")
            etSearch.gone()
            view?.let {
                activity?.let { act ->
                    val imManager =
                        act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        } else {
            etSearch.visible()
        }

    }

    private fun clearSearchText() {
        etSearch.setText("")
    }

    private fun scrollToTop() {
        rvAstrologers.scrollToPosition(0)
    }

    // Status 0 marks the selected astrologer as busy, 1 turns off the current consultation type
    override fun onPositionSelected(position: Int) {
        pagingAdapter?.let { adapter ->
            val pos = chatFragment_position
            // peek can return null, in which case nothing changes. Position 0 clears
            // currentStatus, 1 turns off the flag for listType, and any other value only redraws
            // the row.
            if (pos >= 0 && pos < adapter.itemCount) {
                // peek reads the cached item without making the pager load more, and the item is
                // changed in place.
                val data = adapter.peek(pos)
                data?.let {
                    when (position) {
                        0 -> {
                            it.currentStatus = false
                        }

                        1 -> {
                            when (listType) {
                                "call" -> it.call = false
                                "chat" -> it.chat = false
                                "videocall" -> it.videoCall = false
                            }
                        }

                    }
                    // Rebinds only that row, so the changed flag shows without reloading the list.
                    adapter.notifyItemChanged(pos)
                }
            }
        }
    }

    override fun onLoadRequested() {
        TODO("Not yet implemented")
    }
}
