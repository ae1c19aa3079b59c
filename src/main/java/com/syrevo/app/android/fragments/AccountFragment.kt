/*
 * Shows the account screen: a sign-in prompt when no user id is stored, otherwise a profile header
 * with a completion percentage and entries that open other screens. onCreateView looks up every
 * view by id into an AccountBinding, onViewCreated wires the listeners, and onResume chooses
 * between the logged-out layout and updateLoginState, which starts fetchUserProfile. The profile
 * and premium-plan requests are Retrofit calls held in fields, enqueued with callbacks that are
 * given this fragment, and cancelled in onStop. bindUserData turns a UserData into the header,
 * writes some fields to shared preferences and logs a completion event while the profile is
 * incomplete.
 */
package com.syrevo.app.android.fragments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.BlockedAstrologerActivity
import com.syrevo.app.android.activities.ClaimCashbackActivity
import com.syrevo.app.android.activities.EditProfileActivity
import com.syrevo.app.android.activities.FollowingActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.MyChatsActivity
import com.syrevo.app.android.activities.MyOrdersActivity
import com.syrevo.app.android.activities.MyWalletActivity
import com.syrevo.app.android.activities.RechargeHistoryActivity
import com.syrevo.app.android.activities.ReferAndEarnActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.AccountBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.ActivePremiumPlanModel
import com.syrevo.app.android.model.UserData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils

import java.util.Locale

import retrofit2.Call

/**
 * The host must be both a MainActivity and a BaseActivity: bindUserData and onMenuClick cast the
 * context to these types, and the cast throws ClassCastException for any other host.
 */
class AccountFragment : BaseFragment() {

    /**
     * Set in onAttach; most methods dereference it with !!, so they must run only while the
     * fragment is attached.
     */
    internal var mContext: Context? = null
    /**
     * Internal, like fetchPremiumPlanStatus, fetchUserProfile and bindUserData, so other code in
     * the module, such as the callbacks handed this fragment, can reach it.
     */
    internal lateinit var _binding: AccountBinding
    internal var subscriptionStatus = false
    /**
     * Only the most recent profile request is held, because each fetchUserProfile overwrites this
     * field; onStop cancels only that one.
     */
    private var userProfileCall: Call<UserProfileModel>? = null
    private var premiumPlanStatusCall: Call<ActivePremiumPlanModel>? = null
    /**
     * Makes the complete_profile analytics event fire at most once per fragment instance, however
     * many times the profile is rebound.
     */
    private var completeProfileEvent = false
    private var paymentSymbol = ""
    private var userId = ""
    private var mLastClicked: Long = 0
    /**
     * Starts true, so bindUserData asks MainActivity to hide the completion indicator only after
     * this instance has seen an incomplete profile.
     */
    private var isProfileCompleted = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_my_account, container, false)
        // The layout's root must be a SwipeRefreshLayout, or this cast throws ClassCastException;
        // the same view is passed as both the binding root and swipeRefreshAccount.
        val swipeRefreshAccount = root as SwipeRefreshLayout

        // Arguments are positional, so their order must match the AccountBinding constructor; each
        // view type is inferred from the matching parameter through req.
        _binding = AccountBinding(
            swipeRefreshAccount,
            root.req(R.id.blocked_container),
            root.req(R.id.btn_signin),
            root.req(R.id.btn_signup),
            root.req(R.id.cashBack_container),
            root.req(R.id.chat_order_cl),
            root.req(R.id.complete_now_tv),
            root.req(R.id.complete_profile_iv),
            root.req(R.id.field_ll),
            root.req(R.id.following_container),
            root.req(R.id.icon_claimCashback),
            root.req(R.id.icon_myWallet),
            root.req(R.id.icon_recharge),
            root.req(R.id.iv_blocked),
            root.req(R.id.iv_earn),
            root.req(R.id.iv_following),
            root.req(R.id.iv_login_signup),
            root.req(R.id.iv_myChats),
            root.req(R.id.iv_MyOrder),
            root.req(R.id.iv_myOrder_end),
            root.req(R.id.iv_rechargeOrder),
            root.req(R.id.login_cl),
            root.req(R.id.myChats_container),
            root.req(R.id.pbProgress),
            root.req(R.id.profile_container_cl),
            root.req(R.id.profile_percentage_tv),
            root.req(R.id.profile_subscription_detail),
            root.req(R.id.profile_subscription_expiry),
            root.req(R.id.profile_subscription_expiry_title),
            root.req(R.id.profile_subscription_info_tv),
            root.req(R.id.profile_subscription_name),
            root.req(R.id.profile_update_section),
            root.req(R.id.progress_bar),
            root.req(R.id.recharge_container),
            root.req(R.id.recharge_order_cl),
            root.req(R.id.referal_earn_cl),
            swipeRefreshAccount,
            root.req(R.id.tv_blocked),
            root.req(R.id.tv_claim_cashback),
            root.req(R.id.tv_earn),
            root.req(R.id.tv_following),
            root.req(R.id.tv_login_signup),
            root.req(R.id.tv_myChats),
            root.req(R.id.tv_myOrder),
            root.req(R.id.tv_myWallet),
            root.req(R.id.tv_recharge),
            root.req(R.id.tv_rechargeOrder),
            root.req(R.id.upgrade_account),
            root.req(R.id.user_name),
            root.req(R.id.view_hr_blocked),
            root.req(R.id.view_hr_cashBack),
            root.req(R.id.view_hr_earn),
            root.req(R.id.view_hr_first),
            root.req(R.id.view_hr_following),
            root.req(R.id.view_hr_myChats),
            root.req(R.id.view_hr_myOrder),
            root.req(R.id.view_hr_myWallet),
            root.req(R.id.view_hr_recharge),
            root.req(R.id.view_hr_rechargeOrder),
            root.req(R.id.wallet_trans),
        )

        return _binding.root
    }

    /**
     * Looks up a view that must exist and fails at once with the resource name instead of letting
     * a null reach the binding.
     */
    private fun <T : View> View.req(id: Int): T {
        return findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()

        // If sharedPreferenceUtil is null, the safe call gives null and toString turns it into the
        // text "null".
        userId = sharedPreferenceUtil?.getString(
            "user_id",
            ""
        ).toString()

        if (userId.isNotEmpty()) {
            // The flag is cleared and saved before the fetch, so each time it is set the plan
            // status is requested once, on the next resume.
            if (sharedPreferenceUtil!!.getBoolean("premium_plan_status_updated", false) == true) {
                sharedPreferenceUtil?.putBoolean("premium_plan_status_updated", false)
                sharedPreferenceUtil?.save()
                fetchPremiumPlanStatus()
            }
            // Both checks can be true on the same resume, and then updateLoginState runs twice and
            // starts two profile requests.
            if (!AppConstants.isApiCalled()) {
                updateLoginState()
            }
            if (AppConstants.isAccountFragment()) {
                updateLoginState()
            }
        } else {
            // Clearing the shared flag makes the next fetchUserProfile show the progress spinner
            // again after a login.
            AppConstants.setApiCalled(false)
            _binding.profileContainerCl.gone()
            _binding.fieldLl.gone()
            _binding.loginCl.visible()
        }
    }

    override fun onStop() {
        // Stops pending requests when the fragment leaves the screen; onResume starts new ones.
        userProfileCall?.cancel()
        premiumPlanStatusCall?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentSymbol = AppUtils.getCurrencySymbol(mContext!!)

        // When the stored currency symbol differs from the default value, the upgrade and cashback
        // entries are hidden; a missing key counts as the default, so they stay visible.
        if (sharedPreferenceUtil?.getString("symbol", "\u20b9").toString() != "\u20b9") {
            _binding.upgradeAccount.gone()
            _binding.cashBackContainer.gone()
        } else {
            _binding.upgradeAccount.visible()
            _binding.cashBackContainer.visible()
        }
        // Reset on every view creation, so the first profile fetch for this view shows the
        // progress spinner.
        AppConstants.setApiCalled(false)

        userId = sharedPreferenceUtil?.getString(
            "user_id",
            ""
        ).toString()
        _binding.swipeRefreshAccount.setOnRefreshListener { onRefreshListener() }
        _binding.completeNowTv.setOnClickListener { onCompleteProfileClick() }
        _binding.chatOrderCl.setOnClickListener { onMyOrdersClick() }
        _binding.referalEarnCl.setOnClickListener{ onReferClick() }
        _binding.rechargeOrderCl.setOnClickListener{onRechargeHistoryClick()}

        _binding.upgradeAccount.setOnClickListener { onUpgradeAccountClick() }
        _binding.followingContainer.setOnClickListener { onFollowingClick() }
        _binding.blockedContainer.setOnClickListener { onBlockedClick() }
        _binding.myChatsContainer.setOnClickListener { onChatsClick() }
        _binding.cashBackContainer.setOnClickListener { onCashbackClick() }
        _binding.rechargeContainer.setOnClickListener { onShareClick() }
        _binding.btnSignup.setOnClickListener { onMenuClick() }
        _binding.walletTrans.setOnClickListener { onWalletClick() }
    }

    fun onMenuClick() {
        // ignore taps within two seconds of the previous one
        if (System.currentTimeMillis() - mLastClicked < 2000L) return
        // The time is recorded only for accepted taps. With the first tap at t, a tap at t+1500 ms
        // is ignored and one at t+2100 ms opens login again. The first tap always passes because
        // mLastClicked starts at 0.
        mLastClicked = System.currentTimeMillis()
        (mContext as BaseActivity).openLoginSignUp()
    }

    fun onRefreshListener() {
        // In the fetch path the refresh indicator is left running, because this method stops it
        // only on the no-user and no-network paths.
        if (NetworkState.isNetworkAvailable(mContext!!)) {
            if (userId != "") {
                fetchUserProfile(true)
            } else {
                _binding.swipeRefreshAccount.isRefreshing = false
            }
        } else {
            _binding.swipeRefreshAccount.isRefreshing = false
            AppDialogs.showNoInternetDialog(mContext!!)
        }
    }

    fun onBlockedClick() {
        if (userId != "") {
            startActivity(Intent(activity, BlockedAstrologerActivity::class.java))
        } else {
            // Same login fallback as the other entries: the update state is reset first, then
            // login is launched. A null activity skips it, and a non-MainActivity activity makes
            // the cast throw.
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onFollowingClick() {
        if (userId != "") {
            startActivity(Intent(activity, FollowingActivity::class.java))

        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onReferClick() {
        // isNotEmpty is the same test as the != "" checks used by the other entries.
        if (userId.isNotEmpty()) {
            startActivity(Intent(activity, ReferAndEarnActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onCashbackClick() {
        if (userId.isNotEmpty()) {
            startActivity(Intent(activity, ClaimCashbackActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    internal fun fetchPremiumPlanStatus() {
        if (NetworkState.isNetworkAvailable(mContext!!)) {
            val retrofitInterface = RetrofitClient.createApi()
            // The token defaults to an empty string when it is missing; the returned call may be
            // null, so it is enqueued only through a safe call.
            val call = retrofitInterface.getActivePremiumPLan(
                sharedPreferenceUtil?.getString(
                    "token",
                    ""
                ).toString(), userId
            )
            // Stored before enqueueing so onStop can cancel it while it is still in flight.
            premiumPlanStatusCall = call
            call?.enqueue(ActivePlanResponseCallback(this))
        } else {
            AppDialogs.showNoInternetDialog(mContext!!)
        }
    }

    fun updateLoginState() {
        if (userId != "") {
            _binding.fieldLl.visible()
            _binding.loginCl.gone()
            // Guards the mContext!! dereference at the start of fetchUserProfile.
            if (mContext != null) {
                fetchUserProfile(false)
            }
        } else {
            _binding.fieldLl.gone()
            _binding.loginCl.visible()
        }
    }

    fun onRechargeHistoryClick() {
        if (userId != "") {
            startActivity(Intent(activity, RechargeHistoryActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onMyOrdersClick() {
        if (userId != "") {
            startActivity(Intent(activity, MyOrdersActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onChatsClick() {
        if (userId != "") {
            startActivity(Intent(activity, MyChatsActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    fun onWalletClick() {
        if (userId != "") {
            startActivity(Intent(activity, MyWalletActivity::class.java))
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    /**
     * The only navigation entry that opens its screen without checking for a logged-in user.
     */
    private fun onUpgradeAccountClick() {
        startActivity(Intent(activity, SubscriptionActivity::class.java))
    }

    /**
     * refresh is passed unchanged to UserProfileCallback. The auth token, the API uuid and the
     * user id go into the request, with empty strings for missing preferences.
     */
    internal fun fetchUserProfile(refresh: Boolean) {
        if (NetworkState.isNetworkAvailable(mContext!!)) {
            val retrofitInterface = RetrofitClient.createApi()
            val auth = sharedPreferenceUtil?.getString(
                "token",
                ""
            ).toString()
            userProfileCall = retrofitInterface.userProfile(
                auth,
                sharedPreferenceUtil?.getString(
                    "user_uuid_api",
                    ""
                ).toString(),
                userId
            )
            // The spinner is shown only while the shared flag is false, and the flag is then set.
            // Later fetches, including swipe refreshes, run without it until the flag is cleared
            // again.
            if (!AppConstants.isApiCalled()) {
                AppConstants.setApiCalled(true)
                // Touches the binding only while the fragment is added to its activity.
                if (isAdded)
                    _binding.pbProgress.visibility = View.VISIBLE

            }

            userProfileCall?.enqueue(
                UserProfileCallback(this, refresh)
            )
        } else {
            AppDialogs.showNoInternetDialog(mContext!!)
        }
    }

    internal fun bindUserData(profileData: UserData) {
        var name = profileData.name
        if (name.isNotEmpty()) {
            // Only the first character is title-cased and the rest is kept, so "abc" becomes "Abc"
            // and "aBC" becomes "ABC".
            val firstLetter = name[0]
            name = "${
                if (firstLetter.isLowerCase()) firstLetter.titlecase(Locale.getDefault()) else firstLetter.toString()
            }${name.substring(1)}"
        }
        sharedPreferenceUtil?.putString("user_name", name)

        // The image is loaded and its URL stored only when it is present; profileUrl stays empty
        // otherwise and then earns no completion point.
        val profileUrl = if (!profileData.profilePictureUrl.isNullOrEmpty()) {
            val url = profileData.profilePictureUrl.orEmpty()
            ViewUtils.loadProfileImage(_binding.completeProfileIv, url, mContext!!.applicationContext)
            sharedPreferenceUtil?.putString("user_image", url)
            url
        } else {
            ""
        }

        if (!profileData.mobileNumber.isNullOrEmpty()) {
            val number = profileData.mobileNumber.orEmpty()
            sharedPreferenceUtil?.putString("mobileNumber", number)
        }

        (mContext as MainActivity).refreshUserInfo()

        // A birth location counts only when both coordinates are non-zero, so a name with lat 0.0
        // is treated as missing.
        val location = if (!profileData.birthLocation.isNullOrEmpty() && profileData.lat != 0.0 && profileData.lon != 0.0) {
            profileData.birthLocation.orEmpty()
        } else {
            ""
        }

        val birthDate = if (!profileData.dateOfBirth.isNullOrEmpty()) {
            sharedPreferenceUtil?.putString("user_dob", profileData.dateOfBirth.orEmpty())
            profileData.dateOfBirth.orEmpty()
        } else {
            ""
        }

        val birthTime = if (!profileData.birthTime.isNullOrEmpty()) profileData.birthTime.orEmpty() else ""
        val gender = if (!profileData.gender.isNullOrEmpty()) profileData.gender.orEmpty() else ""
        val email = if (!profileData.email.isNullOrEmpty()) profileData.email.orEmpty() else ""

        // A single save commits the user_name, user_image, mobileNumber and user_dob writes above;
        // refreshUserInfo runs before this save.
        sharedPreferenceUtil?.save()

        val total = 8
        // The count starts at two of eight, so an empty profile shows 25%. Each of the six
        // optional fields adds 12.5%: with three filled, 5/8 gives 62.5, which toInt truncates to
        // 62.
        var completed = 2
        if (profileUrl != "") completed++
        if (gender != "") completed++
        if (birthDate != "") completed++
        if (birthTime != "") completed++
        if (location != "") completed++
        if (email != "") completed++

        val completePercentage = completed.toDouble() / total * 100
        val percentageInt = completePercentage.toInt()

        ValueAnimator.ofInt(0, percentageInt).apply {
            duration = 1000
            addUpdateListener {}
            start()
        }

        ObjectAnimator.ofInt(_binding.progressBar, "progress", percentageInt).apply {
            duration = 1000
            start()
        }

        // The percentage text is formatted into the localized template, then part of it is made
        // bold below.
        val percentageText = String.format(mContext!!.getString(R.string.profile_completion_text), "${percentageInt}%")
        val spannable = SpannableString(percentageText)

        val lang = sharedPreferenceUtil?.getString("language_id", "en").toString()
        // bold range of the percentage within the localized completion text
        var start = 23
        // The offsets are fixed per language: Hindi 23 to 28, Marathi 23 to 27, and any other
        // language 30 to the end. The formatted text must be at least as long as these offsets, or
        // setSpan throws.
        val end = if (lang == "hi") 28 else if (lang == "mr") 27 else {
            start = 30
            percentageText.length
        }
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        _binding.userName.text = name
        _binding.progressBar.progress = percentageInt
        _binding.profilePercentageTv.text = spannable

        // Exactly 100.0 only when all eight points are counted, since 8/8 is the only ratio that
        // reaches it.
        if (completePercentage == 100.0) {
            _binding.completeNowTv.text = getString(R.string.edit_profile)
            if (!isProfileCompleted) {
                (context as MainActivity).showCompleteProfileIndicator(false)
                isProfileCompleted = true
            }
        } else {
            // The reward amount defaults to 10 and is shown with the currency symbol read in
            // onViewCreated.
            val amount = sharedPreferenceUtil!!.getInt("complete_profile_price", 10)
            val updateText = String.format(getString(R.string.complete_your_profile_text2), amount, paymentSymbol)
            _binding.completeNowTv.text = updateText

            if (!completeProfileEvent) {
                // The event is logged only while the fragment is added, but the flag is set either
                // way, so an event skipped while detached is not retried.
                if (isAdded) {
                    val application = activity?.application as ApplicationClass
                    val params = Bundle()
                    params.putString("user_id", userId)
                    application.logAnalyticsEvent(params, "complete_profile")
                    application.logAppEvent(params, "complete_profile")
                    ApplicationClass.logUserEvent("complete_profile", "user_id", userId)
                }
                completeProfileEvent = true
            }
            // Remembers the incomplete state so that reaching 100% later hides MainActivity's
            // completion indicator once.
            isProfileCompleted = false
        }

        _binding.profileContainerCl.visible()
    }

    /**
     * Registered in a property initializer, so the registration happens when the fragment is
     * constructed, before it is created, as registerForActivityResult requires. Only a RESULT_OK
     * return from the edit screen refetches the profile, with refresh set to true.
     */
    private val profileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            if (NetworkState.isNetworkAvailable(mContext!!)) {
                if (userId != "") {
                    fetchUserProfile(true)
                } else {
                    _binding.swipeRefreshAccount.isRefreshing = false
                }
            } else {
                _binding.swipeRefreshAccount.isRefreshing = false
                AppDialogs.showNoInternetDialog(mContext!!)
            }
        }
    }


    fun onCompleteProfileClick() {
        if (userId != "") {
            val intent = Intent(activity, EditProfileActivity::class.java)
            // Launched through profileResultLauncher rather than startActivity so the profile is
            // reloaded when editing succeeds.
            profileResultLauncher.launch(intent)
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }

    /**
     * Wired to the recharge container in onViewCreated; it passes an empty Intent to
     * AppUtils.openRechargeScreen.
     */
    fun onShareClick() {
        if (userId != "") {
            val intent = Intent()
            AppUtils.openRechargeScreen(mContext!!, intent)
        } else {
            BaseActivity.resetUpdate()
            (activity as MainActivity?)?.launchLogin()
        }
    }
}
