/*
 * Shows the banks, offers or SKU details for one payment type, with search, an optional top-bank
 * grid, and a header that opens the UPI flow or shows a currency hint. onCreate reads the
 * arguments. onViewCreated then gets the activity-scoped ActivityViewModel and builds a
 * fragment-scoped BankViewModel from a map that holds either the offers or the bank list. Next,
 * findViews binds the views and listeners, and observeViewModel attaches one NetBankingObserver
 * per LiveData. Each observer's kind routes a value to a static handler that changes the
 * fragment's views. Adapters call back through the listener methods at the end, and offer state is
 * shared through the global InternalConfig.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.BankAdapter
import com.payu.ui.model.adapters.OfferDetailsAdapter
import com.payu.ui.model.adapters.SkuDetailsAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.BankViewModel
import com.payu.ui.viewmodel.BankViewModelFactory
import com.payu.ui.viewmodel.Event

/**
 * Acts as the listener for its bank and offer adapters and for its own clicks. All view references
 * are nullable, stay null until findViews runs, and are reached by the static observer handlers
 * through the fragment instance.
 */
class NetBankingFragment : Fragment(), BankAdapter.OnBankAdapterListener, View.OnClickListener,
    OfferDetailsAdapter.OnOfferDetailsListener, OfferApplyListener {

    /**
     * Filled from the "allBanksList" argument. It reaches the view model only when there are no
     * offers. onClick also searches it for a UPI collect option.
     */
    private var paymentOptions: ArrayList<PaymentOption>? = null
    /**
     * A non-empty list switches the screen to offer mode: the view model gets only the offers, and
     * updateOfferInfo keeps the change-offer strip hidden.
     */
    private var offers: ArrayList<OfferInfo>? = null
    /**
     * Chooses the NB top-bank split in showBanks, the EMI refetch rule in onPaymentTypeChanged,
     * and the screen name set in onViewCreated.
     */
    private var paymentType: PaymentType? = null
    private var allBanksRecycler: RecyclerView? = null
    /**
     * Kept across bankList emissions and rebuilt only when the list size changes or it has been
     * set to null, as onPaymentTypeChanged does. filterBanks falls back to offerDetailsAdapter
     * while this is null.
     */
    private var bankAdapter: BankAdapter ? = null
    private var offerDetailsAdapter: OfferDetailsAdapter? = null
    private var activityViewModel: ActivityViewModel? = null
    private var allBanksTitle: TextView? = null
    private var searchErrorLayout: LinearLayout? = null
    private var searchErrorText: TextView? = null
    private var searchResultIcon: ImageView? = null
    private var fragmentViewModel: BankViewModel? = null

    private var searchView: SearchView? = null
    private var searchEditText: EditText? = null
    private var searchButton: ImageView? = null
    private var searchCloseButton: ImageView? = null
    private var otherOptionsLayout: LinearLayout? = null
    private var addNewCardHeader: RelativeLayout? = null
    private var savedOptionTitle: TextView? = null
    private var offerText: TextView? = null
    private var addIcon: ImageView? = null

    private var rightArrow: ImageView? = null
    private var savedOptionDetails: TextView? = null
    /**
     * Given to both bank adapters and used as the flow state when an EMI bank option is chosen.
     */
    private var paymentState: PaymentState? = null
    private var siSummaryTitle: TextView? = null
    private var siSummaryLayout: RelativeLayout? = null
    private var searchViewLayout: RelativeLayout? = null
    private var removeOfferButton : TextView? = null
    private var offerTitle : TextView? = null
    private var offerDetails : TextView? = null
    private var offerDiscount : TextView? = null
    private var changeOfferLayout : ConstraintLayout? = null
    /**
     * Added to the order amount in showCurrencyHint. Bundle.getDouble gives 0.0 when the argument
     * is missing, so the amount is then unchanged.
     */
    private var additionalCharge : Double = 0.0
    // top bank implementation
    private var topBanksRecycler: RecyclerView? = null
    /**
     * Holds the header and the grid of top banks; showBanks and kind 21 show or hide both
     * together.
     */
    private var topBankLayout: RelativeLayout? = null
    private var topBankAdapter: TopBankAdapter? = null

    /**
     * Bundle.getBoolean gives false when absent. The value reaches the view model only when offers
     * are present.
     */
    private var isSkuOffer = false
    private var skuDetailsAdapter: SkuDetailsAdapter? = null

    /**
     * Set in validateOffer and called with true in onOfferValidated. It stays null until an
     * adapter asks for validation.
     */
    private var validateOfferListener: ValidateOfferResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Does nothing when there are no arguments, so every field keeps its default.
        arguments?.run {
            getParcelableArrayList<PaymentOption>("savedBanksList")
            paymentOptions = getParcelableArrayList<PaymentOption>("allBanksList")
            offers = getParcelableArrayList<OfferInfo>("offersList")
            // The safe casts give null when the key is missing or holds another type, so neither
            // value is required.
            paymentType = get("paymentType") as? PaymentType
            paymentState = get("paymentState") as? PaymentState
            additionalCharge = getDouble("additionalCharge")
            isSkuOffer = getBoolean("isSkuOffer")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    /**
     * The view model must exist before findViews, which calls resetSearchView on it. The views
     * must be bound before observeViewModel, because every handler writes to those view fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives this fragment the same ActivityViewModel as its host.
        // Without an activity the fragment throws at once.
        activity?.let {
            activityViewModel = ViewModelProvider(it).get(ActivityViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        val bankListMap = HashMap<String, Any?>()

        // The branches are exclusive. With offers present, paymentState, paymentType and the bank
        // list are not passed at all.
        if (offers.isNullOrEmpty().not()) {
            bankListMap["offersList"] = offers
            bankListMap["isSkuOffer"] = isSkuOffer
        } else {
            paymentState?.let {
                bankListMap["paymentState"] = it
            }

            paymentType?.let {
                bankListMap["paymentType"] = it
            }

            paymentOptions?.let {
                bankListMap["allBanksList"] = it
            }
        }

        // ViewModelProvider uses the factory only when no BankViewModel exists yet for this
        // fragment. After a recreation, the map built above is not read again.
        fragmentViewModel = ViewModelProvider(
            this, BankViewModelFactory(requireActivity().application, bankListMap)
        ).get(BankViewModel::class.java)

        // The screen name is the type name joined directly to the suffix: PaymentType.NB on an L2
        // screen gives "NBL2 ". A null paymentType gives "nullL2 ".
        if (fragmentViewModel?.isL3Screen == true)
            activityViewModel?.setCurrentScreen(paymentType?.name + "L3 ")
        else
            activityViewModel?.setCurrentScreen(paymentType?.name + "L2 ")

        findViews(view)
        adjustSearchMargin()
        observeViewModel()
    }

    /**
     * Called at start and again on kind 24. The cast needs the search button's parent to be a
     * LinearLayout, or it throws. The negative dimension resource pulls the button toward the end
     * edge. The method returns quietly when the button was not found.
     */
    private fun adjustSearchMargin() {
        val searchButton = searchButton ?: return
        val layoutParams = (searchButton.layoutParams as LinearLayout.LayoutParams)
        layoutParams.marginEnd = searchButton.resources.getDimension(R.dimen.payu_dimen_minus_12dp).toInt()
        searchButton.layoutParams = layoutParams
    }

    /**
     * Moves focus off the search text only if the text holds focus and the surrounding layout can
     * take focus. Losing focus fires the focus listener set in findViews, which either hides the
     * keyboard or resets the search.
     */
    private fun restoreFocus() {
        if (searchEditText?.hasFocus() == true) {
            searchViewLayout?.run {
                if (isFocusable)
                    searchViewLayout?.requestFocus()
            }
        }
    }

    /**
     * Binds every view and wires every listener. It ends by resetting the search and dropping
     * focus, so each new view starts with an empty, collapsed search.
     */
    private fun findViews(view: View) {
        allBanksRecycler =  view.findViewById(R.id.rvAllBanks)
        addNewCardHeader = view.findViewById(R.id.rlHeaderAddNewCard)
        searchViewLayout = view.findViewById(R.id.rlSearchView)
        val quickOptions = view.findViewById<RecyclerView>(R.id.rv_quick_options)
        val quickOptionsLayout = view.findViewById<LinearLayout>(R.id.ll_quick_options)
        val globalVaultTitle = view.findViewById<TextView>(R.id.tvGlobalVaultTitle)
        otherOptionsLayout = view.findViewById(R.id.llOtherOptions)
        allBanksTitle = view.findViewById(R.id.tvAllBanks)
        searchErrorLayout = view.findViewById(R.id.llSearchError)
        searchErrorText = view.findViewById(R.id.tvSearchErrorText)
        searchResultIcon = view.findViewById(R.id.ivSearchResult)
        savedOptionTitle = view.findViewById(R.id.tvAccessSavedOption)
        addIcon = view.findViewById(R.id.ivAddIcon)
        rightArrow = view.findViewById(R.id.ivRightArrow)
        savedOptionDetails = view.findViewById(R.id.tvAccessSavedOptionDetails)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        offerDiscount = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        offerText = view.findViewById(R.id.tvOfferText)

        removeOfferButton?.setOnClickListener(this)
        offerDetails?.setOnClickListener(this)
        // All banks show as one vertical list; the same recycler later receives the offer or SKU
        // adapters.
        allBanksRecycler?.layoutManager = LinearLayoutManager(context)

        topBanksRecycler = view.findViewById(R.id.rvTopBanks)
        // Top banks are laid out three per row.
        topBanksRecycler?.layoutManager = GridLayoutManager(context, 3)
        topBankLayout = view.findViewById(R.id.rlTopBankView)

        searchView = view.findViewById(R.id.searchView)
        // These ids belong to appcompat SearchView's own layout, so the lookups reach its internal
        // text field and buttons.
        searchEditText = searchView?.findViewById(R.id.search_src_text)
        searchButton = searchView?.findViewById(R.id.search_button)
        searchCloseButton = searchView?.findViewById(R.id.search_close_btn)
        // Clearing goes through the view model. Kind 23 writes the empty text back into the field,
        // kind 25 clears the adapter selection, and kind 19 hides this button.
        searchCloseButton?.setOnClickListener {
            fragmentViewModel?.searchText?.value = ""
            fragmentViewModel?.resetSelection?.value = true
            fragmentViewModel?.showCloseButton?.value = false
        }
        // On blur, leftover text only hides the keyboard through kind 15. An empty field makes the
        // view model reset the whole search view.
        searchEditText?.setOnFocusChangeListener  { _, hasFocus ->
            if(hasFocus.not()) {
                fragmentViewModel?.run {
                    if(searchEditText?.text.toString().isNotEmpty())
                        shouldHideKeyboard.value = true
                    else
                        resetSearchView()
                }
            }
        }

        // Opening the search hides the all-banks title and the close button and shows the hint
        // icon. It also writes -1 into the search view's width through kind 17 and moves focus to
        // the text through kind 16.
        searchView?.setOnSearchClickListener {
            fragmentViewModel?.run {
                showAllBanksTitle.value = false
                showCloseButton.value = false
                showSearchHintIcon.value = true
                searchViewWidth.value = -1
                focusSearch.value = true
            }
        }

        //Listener of Search Text Status
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and every keystroke both send the text to onSearchQuery. Returning false
            // leaves SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                fragmentViewModel?.onSearchQuery(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                fragmentViewModel?.onSearchQuery(newText)
                return false
            }
        })

        // Clears any old query without submitting it before setting the hint.
        searchView?.run {
            setQuery("", false)
            queryHint = getString(R.string.payu_search)
        }

        fragmentViewModel?.resetSearchView()
        restoreFocus()

        // Each of these views is handled by id in onClick.
        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)
    }

    /**
     * Each kind number picks one branch in NetBankingObserver.onChanged. A new LiveData needs an
     * unused number and a matching branch, or onChanged throws AssertionError. All observers use
     * viewLifecycleOwner.
     */
    private fun observeViewModel() {
        fragmentViewModel?.run {
            // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
            // recreated view gets a fresh set. A newly attached observer also receives the current
            // value, which is why one-shot values arrive wrapped in Event.
            searchText.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 23))
            hideSearchView.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment,4))
            shouldHideKeyboard.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment,15))
            focusSearch.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 16))
            searchViewWidth.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 17))
            showSearchHintIcon.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 18))
            showCloseButton.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 19))
            showAllBanksTitle.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 20))
            showTopBanks.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 21))
            hideSearchLayout.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment,22))
            updateSearchMargin.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 24))
            resetSelection.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 25))
            skuDetailsList.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 26))
            offerDetailsList.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 27))
            siSummaryText.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 28))
            searchIconified.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 29))

            bankList.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 0))
            showUpiOption.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 1))
            changeOfferEvent.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 2))
            showCurrencyOption.observe(viewLifecycleOwner,NetBankingObserver(this@NetBankingFragment, 3))
            showOptionDetails.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 5))
            offerFailure.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 6))
        }

        // These two come from the activity-scoped model, so other screens of the same activity can
        // set them.
        activityViewModel?.run {
            offerAppliedEvent.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 7))
            reloadPaymentOptions.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 8))
        }

        fragmentViewModel?.run {
            showAppliedOffer.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 9))
            showLoader.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 10))
            allBanksTitleText.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 11))
            filterQuery.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 12))
            showOfferText.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 13))
            validateOfferProgress.observe(viewLifecycleOwner, NetBankingObserver(this@NetBankingFragment, 14))
        }
    }

    // Routes each observed LiveData value to the view update selected by kind
    private class NetBankingObserver(private val fragment: NetBankingFragment,
        private val kind: Int
    ) : Observer<Any?> {

        /**
         * Each handler casts value to the type it expects. A wrong type throws ClassCastException,
         * and the non-null casts such as `as Boolean` also throw on null.
         */
        override fun onChanged(value: Any?) {
            when (kind) {
                0 -> showBanks(fragment, value)
                1 -> showUpiHint(fragment, value)
                2 -> onOfferChangeEvent(fragment, value)
                3 -> showCurrencyHint(fragment, value)
                4 -> toggleSearchView(fragment, value)
                5 -> showSavedOptionDetails(fragment, value)
                6 -> showOfferFailure(fragment, value)
                7 -> onOfferValidated(fragment, value)
                8 -> onPaymentTypeChanged(fragment, value)
                9 -> updateOfferInfo(fragment, value)
                10 -> showProgress(fragment, value)
                11 -> setAllBanksTitle(fragment, value)
                12 -> filterBanks(fragment, value)
                13 -> toggleOfferText(fragment, value)
                14 -> onProgressEvent(fragment, value)
                15 -> hideKeyboard(fragment, value)
                16 -> requestSearchFocus(fragment, value)
                17 -> setSearchWidth(fragment, value)
                18 -> setSearchHintIcon(fragment, value)
                19 -> toggleSearchClose(fragment, value)
                20 -> toggleAllBanksTitle(fragment, value)
                21 -> toggleTopBanks(fragment, value)
                22 -> toggleSearchLayout(fragment, value)
                23 -> setSearchText(fragment, value)
                24 -> onMarginChanged(fragment, value)
                25 -> resetBankSelection(fragment, value)
                26 -> showSkuDetails(fragment, value)
                27 -> showOfferDetails(fragment, value)
                28 -> showSiSummary(fragment, value)
                29 -> setSearchIconified(fragment, value)
                else -> throw AssertionError()
            }
        }

        /**
         * The handlers are static and take the fragment explicitly. As members of a nested class,
         * they can still read and write the fragment's private fields.
         */
        companion object {
            /**
             * Shows the progress dialog only when the event's contentIfNotHandled is exactly true.
             * Any other result, including null, hides it.
             */
            private fun onProgressEvent(fragment: NetBankingFragment, value: Any?) {
                if ((value as Event<*>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            /**
             * Needs a true, unread event and a selected payment option. It first reports success
             * to the stored adapter listener, which may be null, and then opens the dialog with
             * the fragment as its OfferApplyListener.
             */
            private fun onOfferValidated(fragment: NetBankingFragment, value: Any?) {
                if ((value as Event<*>).contentIfNotHandled == true && InternalConfig.isPaymentOptionSelected) {
                    fragment.validateOfferListener?.onValidateOfferResponse(true)
                    OfferAppliedDialog(fragment.requireContext(), fragment).show()
                }
            }

            /**
             * The value is a pair of event and fallback message. When an offer is selected, its
             * failureReason wins and the generic "not applicable" string stands in when that
             * reason is null. With no selected offer, errorMsg is shown only if it is non-null.
             * Example: no selected offer and errorMsg null shows nothing.
             */
            private fun showOfferFailure(fragment: NetBankingFragment, value: Any?) {
                val (event, errorMsg) = value as Pair<Event<*>, String?>
                if (event.contentIfNotHandled == true) {
                    if (InternalConfig.selectedOfferInfo != null) {
                        InternalConfig.selectedOfferInfo?.failureReason?.apply {
                                ViewUtils.showSnackBar(
                                    this, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9
                                )
                            } ?: fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this).apply {
                            ViewUtils.showSnackBar(
                                this, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9
                            )
                        }
                    } else {
                        errorMsg?.let {
                            ViewUtils.showSnackBar(
                                it, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9
                            )
                        }
                    }
                }
            }

            /**
             * Returns at once when the event yields null. A false value with a user-chosen offer
             * present re-applies that offer and shows the change-offer view. Otherwise the value
             * is passed on unchanged, so true shows the view and false hides it.
             */
            private fun onOfferChangeEvent(fragment: NetBankingFragment, value: Any?) {
                val showView = (value as Event<*>).contentIfNotHandled as Boolean? ?: return
                if (!showView && InternalConfig.userSelectedOfferInfo != null) {
                    fragment.activityViewModel?.applyUserSelectedOffer()
                    fragment.activityViewModel?.showChangeOfferView(true)
                } else {
                    fragment.activityViewModel?.showChangeOfferView(showView)
                }
            }

            /**
             * For NB, the incoming list only has to be non-empty; the rows come from
             * Utils.topBankList and Utils.otherBanksList, which are cast to ArrayList. Other types
             * put every option into bankAdapter. When no bank is left, the offer is reset and
             * removed. Example: NB with four top banks and no others shows the grid, builds an
             * empty bank adapter, and hides the title and search.
             */
            private fun showBanks(fragment: NetBankingFragment, value: Any?) {
                val optionsList = value as java.util.ArrayList<PaymentOption>?
                if (!optionsList.isNullOrEmpty()) {
                    var topBanks = java.util.ArrayList<PaymentOption?>()
                    val bankList: ArrayList<PaymentOption>
                    if (fragment.paymentType === PaymentType.NB) {
                        topBanks = Utils.topBankList as java.util.ArrayList<PaymentOption?>
                        bankList = Utils.otherBanksList as java.util.ArrayList<PaymentOption>
                        if (topBanks.isNotEmpty()) {
                            fragment.topBankAdapter = TopBankAdapter(
                            fragment.requireActivity(), fragment, fragment.paymentType, Utils.topBankList,
                            fragment.paymentState, fragment.childFragmentManager, fragment)
                            fragment.topBanksRecycler?.adapter = fragment.topBankAdapter
                            fragment.topBanksRecycler?.visibility = View.VISIBLE
                            fragment.topBankLayout?.visibility = View.VISIBLE
                        } else {
                            fragment.topBanksRecycler?.visibility = View.GONE
                            fragment.topBankLayout?.visibility = View.GONE
                        }
                    } else {
                        bankList = optionsList
                    }
                    if (topBanks.isEmpty() && bankList.isEmpty()) {
                        fragment.fragmentViewModel?.resetOfferState()
                        fragment.fragmentViewModel?.removeOffer(true)
                    } else {
                        // recreate the adapter when the bank list size has changed
                        if (fragment.bankAdapter == null || fragment.bankAdapter?.banksList == null || fragment.bankAdapter?.banksList?.size != bankList.size) {
                            fragment.bankAdapter = BankAdapter(
                                fragment.requireActivity(), fragment, fragment.paymentType, bankList, fragment.paymentState
                            )
                        }
                        fragment.allBanksRecycler?.adapter = fragment.bankAdapter
                        // A new adapter starts unfiltered, so a query still in the search field is
                        // sent again to filter it.
                        if (fragment.searchEditText?.text?.toString()?.isNotEmpty() == true) {
                            fragment.fragmentViewModel?.onSearchQuery(fragment.searchEditText?.text?.toString())
                        } else
                            fragment.allBanksRecycler?.visibility = View.VISIBLE
                        // The remaining list is empty only in the NB split, when every bank is a
                        // top bank. Search is then hidden because there is nothing to search.
                        if (bankList.isEmpty()) {
                            fragment.allBanksTitle?.visibility = View.GONE
                            fragment.searchResultIcon?.visibility = View.GONE
                            fragment.searchViewLayout?.visibility = View.GONE
                            fragment.searchErrorText?.visibility = View.GONE
                        } else {
                            fragment.allBanksTitle?.visibility = View.VISIBLE
                            fragment.searchViewLayout?.visibility = View.VISIBLE
                            fragment.searchResultIcon?.visibility = View.VISIBLE
                            fragment.searchErrorText?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    fragment.fragmentViewModel?.resetOfferState()
                    fragment.fragmentViewModel?.removeOffer(true)
                }
            }

            private fun toggleAllBanksTitle(fragment: NetBankingFragment, value: Any?) {
                val visible = value as Boolean
                fragment.allBanksTitle?.visibility = if (visible) View.VISIBLE else View.GONE
            }

            /**
             * Ignores the value and reapplies the negative end margin to the search button.
             */
            private fun onMarginChanged(fragment: NetBankingFragment, value: Any?) {
                fragment.adjustSearchMargin()
            }

            /**
             * Only true acts. False leaves focus where it is.
             */
            private fun requestSearchFocus(fragment: NetBankingFragment, value: Any?) {
                val v = value as Boolean
                if(v) {
                    fragment.searchEditText?.requestFocus()
                }
            }

            /**
             * Turns the add-new-card header into a UPI entry. The details text is filled but
             * hidden until kind 5 or a click in onClick shows it.
             */
            private fun showUpiHint(fragment: NetBankingFragment, value: Any?) {
                val hasUpi = value as Boolean

                if (hasUpi) {
                    fragment.addNewCardHeader?.visibility = View.VISIBLE
                    fragment.savedOptionTitle?.text = fragment.context?.getString(R.string.payu_pay_by_upi_id)
                    fragment.savedOptionDetails?.text =
                        fragment.context?.getString(R.string.payu_or_phone_number)
                    fragment.savedOptionDetails?.visibility = View.GONE
                } else {
                    fragment.addNewCardHeader?.visibility = View.GONE
                }
            }

            /**
             * Can only show the details text; false leaves it as it is.
             */
            private fun showSavedOptionDetails(fragment: NetBankingFragment, value: Any?) {
                val updated = value as Boolean
                if (updated) {
                    fragment.savedOptionDetails?.visibility = View.VISIBLE
                }
            }

            private fun toggleOfferText(fragment: NetBankingFragment, value: Any?) {
                if(value as Boolean) {
                    fragment.offerText?.visibility = View.VISIBLE
                } else {
                    fragment.offerText?.visibility = View.GONE
                }
            }

            /**
             * Shows the amount plus additionalCharge in the header. Example: amount "100.50" with
             * a charge of 2.0 gives 102.5, which is passed as "102.5" to Utils.formatAmount. A
             * missing or unparseable amount makes totalAmount null, and null is then passed on.
             * The header's icon is replaced and its arrow hidden.
             */
            private fun showCurrencyHint(fragment: NetBankingFragment, value: Any?) {
                val hasCurrencySelection = value as Boolean
                if (hasCurrencySelection) {

                    val payUPaymentParams: PayUPaymentParams? = SdkUiInitializer.apiLayer?.payUPaymentParams
                    val amount: String? = payUPaymentParams?.amount
                    var totalAmount: Double? = amount?.toDoubleOrNull()
                    totalAmount = totalAmount?.plus(fragment.additionalCharge)

                    fragment.addNewCardHeader?.visibility = View.VISIBLE
                    fragment.savedOptionTitle?.text = fragment.context?.getString(R.string.payu_choose_currency_to_pay)
                    fragment.savedOptionDetails?.let {
                        it.text = fragment.context?.getString(R.string.payu_equivalent_to_amount, Utils.formatAmount(totalAmount?.toString()))
                    }
                    fragment.savedOptionDetails?.visibility = View.VISIBLE
                    fragment.addIcon?.setImageResource(R.drawable.payu_all_currencies)
                    fragment.rightArrow?.visibility = View.GONE
                } else {
                    fragment.addNewCardHeader?.visibility = View.GONE
                }
            }

            private fun setSearchIconified(fragment: NetBankingFragment, value: Any?) {
                val iconified = value as Boolean
                fragment.searchView?.setIconified(iconified)
            }

            /**
             * Inverted on purpose by the code: true hides the search view and false shows it.
             */
            private fun toggleSearchView(fragment: NetBankingFragment, value: Any?) {
                val visible = value as Boolean
                fragment.searchView?.visibility = if (visible) View.GONE else View.VISIBLE
            }

            /**
             * Same inversion for the surrounding layout: true means GONE.
             */
            private fun toggleSearchLayout(fragment: NetBankingFragment, value: Any?) {
                val visible = value as Boolean
                fragment.searchViewLayout?.visibility = if (visible) View.GONE else View.VISIBLE
            }

            /**
             * Shows the change-offer strip only when value is exactly true and the fragment has no
             * offers of its own. It counts the distinct non-null offerKey values in the selected
             * offer's map. More than one shows a count title, exactly one shows that entry's title
             * and description, and none hides the strip. Example: three entries keyed A, A and B
             * count as 2.
             */
            private fun updateOfferInfo(fragment: NetBankingFragment, value: Any?) {
                fragment.apply {
                    val empty = value as Boolean?
                    if (empty != true || fragment.offers.isNullOrEmpty().not()) {
                        changeOfferLayout?.visibility = View.GONE
                    } else {
                        changeOfferLayout?.visibility = View.VISIBLE
                        val offerList: MutableSet<String> = HashSet()
                        InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { info ->
                            info.offerKey?.let { offerList.add(it) }
                        }

                        if (offerList.size > 1) {
                            offerTitle?.text = requireContext().getString(R.string.payu_offer_applied_text, offerList.size.toString())
                            offerDiscount?.visibility = View.GONE
                        } else if(offerList.size == 1) {
                            // With one distinct key, the first map key is enough to read that
                            // offer's title and description.
                            val key = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                            offerTitle?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.title
                            offerDiscount?.visibility = View.VISIBLE
                            offerDiscount?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.description
                        } else {
                            changeOfferLayout?.visibility = View.GONE
                        }
                        // The offer details link appears only for SKU offers; onClick opens those
                        // details.
                        if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                            offerDetails?.visibility = View.VISIBLE
                        } else {
                            offerDetails?.visibility = View.GONE
                        }
                    }
                }
            }

            /**
             * Ignores the value. It skips activities that are finishing or destroyed, and uses the
             * search field's window token to hide the keyboard.
             */
            private fun hideKeyboard(fragment: NetBankingFragment, value: Any?) {
                fragment.activity?.apply {
                    if (isFinishing.not() && isDestroyed.not()) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(fragment.searchEditText?.windowToken, 0)
                    }
                }
            }

            /**
             * EMI always refetches, whatever the value, and never casts it. Other types refetch
             * only on true. When the selected offer is explicitly not auto-apply, the adapter is
             * first dropped so the next showBanks builds a new one even if the list size is
             * unchanged.
             */
            private fun onPaymentTypeChanged(fragment: NetBankingFragment, value: Any?) {
                if(fragment.paymentType == PaymentType.EMI) {
                    fragment.paymentType?.let {
                        fragment.fragmentViewModel?.fetchPaymentOptions(it)
                    }
                } else if (value as Boolean) {
                    fragment.paymentType?.let {
                        if (InternalConfig.selectedOfferInfo?.isAutoApply == false) {
                            fragment.bankAdapter = null
                        }
                        fragment.fragmentViewModel?.fetchPaymentOptions(it)
                    }
                }
            }

            private fun toggleTopBanks(fragment: NetBankingFragment, value: Any?) {
                val updated = value as Boolean
                if (updated) {
                    fragment.topBankLayout?.visibility = View.VISIBLE
                    fragment.topBanksRecycler?.visibility = View.VISIBLE
                } else {
                    fragment.topBankLayout?.visibility = View.GONE
                    fragment.topBanksRecycler?.visibility = View.GONE
                }
            }

            /**
             * Takes a plain Boolean, unlike kind 14, which reads an Event.
             */
            private fun showProgress(fragment: NetBankingFragment, value: Any?) {
                val show = value as Boolean
                if (show) {
                    ViewUtils.showProgressDialog(
                        fragment.context
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            /**
             * A null value throws at `!!`. False does nothing, so the hint icon is never removed
             * here.
             */
            private fun setSearchHintIcon(fragment: NetBankingFragment, value: Any?) {
                val shouldSet = value as Boolean?
                if (shouldSet!!) {
                    fragment.searchEditText?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payu_search_hint, 0, 0, 0)
                        it.compoundDrawablePadding = fragment.requireActivity().resources.getDimension(R.dimen.payu_dimen_8dp).toInt()
                    }
                }
            }

            private fun resetBankSelection(fragment: NetBankingFragment, value: Any?) {
                if (value as Boolean) {
                    fragment.bankAdapter?.resetSelection()
                }
            }

            private fun toggleSearchClose(fragment: NetBankingFragment, value: Any?) {
                fragment.searchCloseButton?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }

            /**
             * Writing into the field also reaches onQueryTextChange through the SearchView, so
             * setting text here refilters the list.
             */
            private fun setSearchText(fragment: NetBankingFragment, value: Any?) {
                fragment.searchEditText?.setText(value as String?)
            }

            /**
             * Changes the existing layout params object in place; nothing here requests a new
             * layout.
             */
            private fun setSearchWidth(fragment: NetBankingFragment, value: Any?) {
                fragment.searchView?.let { it.layoutParams.width = value as Int }
            }

            /**
             * Filters bankAdapter when one exists and the offer list otherwise. With neither
             * adapter, the query is dropped.
             */
            private fun filterBanks(fragment: NetBankingFragment, value: Any?) {
                val bankAdapter = fragment.bankAdapter
                if (bankAdapter != null) {
                    bankAdapter.filter?.filter(value as String?)
                } else {
                    fragment.offerDetailsAdapter?.filter?.filter(value as String?)
                }
            }

            /**
             * A null title hides the whole search layout instead of clearing the text.
             */
            private fun setAllBanksTitle(fragment: NetBankingFragment, value: Any?) {
                if(value != null) {
                    fragment.allBanksTitle?.text = value as String?
                } else {
                    fragment.searchViewLayout?.visibility = View.GONE
                }
            }

            /**
             * Only a non-empty summary shows the layout. Null or empty leaves it as it was.
             */
            private fun showSiSummary(fragment: NetBankingFragment, value: Any?) {
                (value as String?)?.let {
                    if(it.isNotEmpty()) {
                        fragment.siSummaryLayout?.visibility = View.VISIBLE
                        fragment.siSummaryTitle?.text = it
                    }
                }
            }

            /**
             * The adapter is built once from the first list. Later emissions only reattach it, and
             * their lists are not passed in. It replaces whatever adapter the all-banks recycler
             * held.
             */
            private fun showOfferDetails(fragment: NetBankingFragment, value: Any?) {
                (value as java.util.ArrayList<OfferInfo?>?)?.let { offerList ->
                    fragment.apply {
                        if(offerDetailsAdapter == null) {
                            offerDetailsAdapter = OfferDetailsAdapter(
                                requireActivity(), this, offerList, activityViewModel)
                        }
                        allBanksRecycler?.adapter = offerDetailsAdapter
                        changeOfferLayout?.visibility = View.GONE
                    }
                }
            }

            /**
             * Same one-time build as the offer list, but without a listener, so SKU rows report no
             * clicks back to the fragment.
             */
            private fun showSkuDetails(fragment: NetBankingFragment, value: Any?) {
                (value as java.util.ArrayList<OfferInfo?>?)?.let { offerList ->
                    fragment.apply {
                        if(skuDetailsAdapter == null) {
                            skuDetailsAdapter = SkuDetailsAdapter(
                                requireActivity(), offerList
                            )
                        }
                        allBanksRecycler?.adapter = skuDetailsAdapter
                        changeOfferLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Handles only the ids registered in findViews; any other view does nothing.
     */
    override fun onClick(view: View) {
        when(view.id) {
            // Tapping outside the search area drops focus from the search text.
            R.id.llSearchError,
            R.id.llOtherOptions -> restoreFocus()

            // Continues only when paymentOptions contains a UPI collect option that is a
            // UPIOption. If both UPI and TEZOMNI are available, it checks VPA eligibility and
            // shows the details text. UPI alone checks VPA, and anything else checks mobile
            // eligibility. The return skips the snackbar that every other case shows.
            R.id.rlHeaderAddNewCard -> {
                Utils.getUpiCollectPaymentOption(paymentOptions)?.let {
                    if (it is UPIOption) {
                        val paymentState: PaymentFlowState = PaymentFlowState()
                        if (Utils.isPaymentOptionAvailable(paymentOptions, "UPI") && Utils.isPaymentOptionAvailable(paymentOptions, "TEZOMNI")) {
                            paymentState.setPaymentState(PaymentState.VPAEligibility)
                            savedOptionDetails?.visibility = View.VISIBLE
                        } else if (Utils.isPaymentOptionAvailable(paymentOptions, "UPI")) {
                            paymentState.setPaymentState(PaymentState.VPAEligibility)
                        } else {
                            paymentState.setPaymentState(PaymentState.MobileEligibility)
                        }

                        val paymentModel = Utils.getPaymentModel(it, paymentState)
                        val fragment = CardDetailsFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("paymentModel", paymentModel)
                        fragment.arguments = bundle
                        activityViewModel?.loadFragment(fragment, "WalletFragment", PaymentType.UPI)
                        AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
                        return
                    }
                }
                ViewUtils.showSnackBar(
                    context?.getString(R.string.payu_please_try_another_payment),
                    R.drawable.payu_upi, requireActivity())
            }

            // MultipleClickHandler filters rapid repeat taps. Clearing the user's choice first
            // stops onOfferChangeEvent and removeOffer from applying it again.
            R.id.tvRemoveOfferButton -> {
                if(MultipleClickHandler.isSafeOnClickListener()) {
                    InternalConfig.userSelectedOfferInfo = null
                    activityViewModel?.showChangeOfferView(false, false)
                }
            }

            R.id.tvOfferDetails -> activityViewModel?.openOfferDetails(true)
        }
    }

    override fun itemSelected(paymentOption: PaymentOption, updateFocus: Boolean) {
        if (InternalConfig.selectedOfferInfo?.totalDiscountedAmount != null) {
            activityViewModel?.let {
                val totalAmount: Double? = SdkUiInitializer.apiLayer?.payUPaymentParams
                    ?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                it.updateToolbarAmount(
                    totalAmount = totalAmount,
                    additionalCharges = paymentOption.additionalCharge, gst = paymentOption.gst,
                    isEnach = Utils.isEnachPayment(paymentOption.paymentType), changeOfferPrice = true
                )
            }
        }

        val bankCode = Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<String, Any?>)
            .toString()
        if (bankCode == "TWID" || bankCode == "OLAM")
            activityViewModel?.openOfferDetails(updateFocus)
    }

    /**
     * Clears the stored option. The toolbar reset is told whether an instant discount exists.
     */
    override fun itemUnSelected() {
        fragmentViewModel?.selectedPaymentOption = null
        activityViewModel?.resetToolbarAmount(Utils.isEnachPayment(paymentType),
            InternalConfig.selectedOfferInfo?.totalInstantDiscount != null)
    }

    /**
     * Acts only on an EMIOption that has an optionList. A bank option goes straight to the API
     * layer's payment state with a toolbar built for its charge. Any other EMIOption opens its
     * nested options as a new EMI list.
     */
    override fun emiSelected(option: PaymentOption) {
        if (option.optionList != null) {
            //Fetching Emi list for Bank
            (option as? EMIOption)?.apply {
                if (isBankOption) {
                    activity?.let {
                        val apiLayer = SdkUiInitializer.apiLayer
                        apiLayer?.run {
                            val paymentFlowState = PaymentFlowState()
                            paymentFlowState.setPaymentState(this@NetBankingFragment.paymentState)

                            updatePaymentState(
                                Utils.getPaymentModel(option, paymentFlowState),
                                ViewUtils.getToolbar(it.applicationContext, option.additionalCharge)
                            )
                        }

                    }
                }
                else
                    activityViewModel?.showPaymentOptions(option.optionList, PaymentType.EMI)
            }
        }
    }

    /**
     * Swaps the bank list for the "no results" message that includes the query. Clearing the error
     * leaves the old message text in place.
     */
    override fun showError(showError: Boolean, queryText: String?) {
        if(showError) {
            allBanksRecycler?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text =
                resources.getString(R.string.payu_no_results_found_related_to, queryText);
        } else {
            allBanksRecycler?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * Stores the listener so onOfferValidated can answer it, and marks the offer as not validated.
     * Only non-SI, non-EMI options show progress through kind 14 and call validateOfferDetails.
     * Inside apply, `this` is the BankViewModel, which is passed as the result callback.
     */
    override fun validateOffer(paymentOption: PaymentOption, listener: ValidateOfferResultListener) {
        validateOfferListener = listener
        fragmentViewModel?.apply {
            selectedPaymentOption = paymentOption
            offerValidated.value = Event(false)
            if(selectedPaymentOption != null && Utils.isSiTxn.not() && selectedPaymentOption?.paymentType != PaymentType.EMI) {
                validateOfferProgress.value = Event(true)
                val bankCode = Utils.getValueFromPaymentOption("bankCode", selectedPaymentOption?.otherParams as? HashMap<String, Any?>)
                    .toString()
                Utils.getCategoryForOffer(selectedPaymentOption?.paymentType?.name)?.let { category ->
                    SdkUiInitializer.apiLayer?.validateOfferDetails(category, null, bankCode, null, this)
                }
            }
        }
    }

    override fun removeOffer(updateFocus: Boolean) {
        fragmentViewModel?.removeOffer(updateFocus)
    }

    /**
     * Acts only when the selected offer is auto-apply and no payment option has been chosen. A
     * user-chosen offer takes priority and is re-applied. Otherwise the change-offer view is
     * hidden and the current type's options are fetched again.
     */
    override fun removeOffer() {
        InternalConfig.also {
            if (it.selectedOfferInfo?.isAutoApply == true && it.isPaymentOptionSelected.not()) {
                if (it.userSelectedOfferInfo != null) {
                    activityViewModel?.applyUserSelectedOffer()
                    activityViewModel?.showChangeOfferView(true)
                    return
                }
                activityViewModel?.showChangeOfferView(false)
                if (paymentType != null) {
                    fragmentViewModel?.fetchPaymentOptions(paymentType!!)
                }
            }
        }
    }

    companion object
}
