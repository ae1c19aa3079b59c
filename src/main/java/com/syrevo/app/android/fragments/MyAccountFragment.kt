/*
 * Shows the account screen: the user's name and picture, a profile-completion score with an
 * animated bar, the active premium plan, and entry points to orders, wallet, chats and other
 * sub-screens. onViewCreated binds the views and click handlers. onResume re-reads user_id and
 * calls refreshAccountFrag, which runs userProfile when a user id is stored. A successful profile
 * response goes to setDataInView and, when the plan is active, to getSubscriptionStatus. The
 * global Constants.isApiCalled flag and the stored premium_plan_status flag carry state between
 * these calls and screen visits, and onStop cancels both network calls.
 */
package com.syrevo.app.android.fragments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.FragmentMyAccountBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.ActivePremiumPlanModel
import com.syrevo.app.android.model.UserData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.Constants
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImgProfile
import com.syrevo.app.android.utilities.visible

import java.net.SocketTimeoutException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All view fields are lateinit and assigned in onViewCreated, so refreshAccountFrag, the network
 * callbacks and onResume depend on the view having been created first.
 */
class MyAccountFragment : BaseFragment() {
    /**
     * Set in onAttach; many methods use mContext!! and would throw if they ran before attach.
     */
    private var mContext: Context? = null

    /**
     * Time of the last accepted sign-up tap. Taps within 2000 ms of it are ignored.
     */
    var mLastClicked: Long = 0

    private lateinit var profileContainerCl: ConstraintLayout
    private lateinit var fieldll: LinearLayout
    private lateinit var loginCl: ConstraintLayout
    private lateinit var rechargeOrderCl: ConstraintLayout
    private lateinit var profileImage: ImageView
    private lateinit var userNameTv: TextView
    private lateinit var profilePercentageTv: TextView
    private lateinit var completeProfileTv: TextView
    private lateinit var progressBar : ProgressBar
    private lateinit var btnSignin: AppCompatButton
    private lateinit var btnSignup: AppCompatButton
    private lateinit var followingContainer : ConstraintLayout
    private lateinit var blockedContainer : ConstraintLayout
    private lateinit var myChatsContainer : ConstraintLayout
    private lateinit var claimCashbackContainer : ConstraintLayout
    private lateinit var rechargeContainer : ConstraintLayout
    private lateinit var myOrderCl: ConstraintLayout
    private lateinit var subscription_detail_cl : ConstraintLayout
    private lateinit var walletTransaction : ConstraintLayout
    private lateinit var swipeRefreshAccount : SwipeRefreshLayout
    /**
     * Filled in onViewCreated and later inserted into the complete-profile prompt next to the
     * reward price.
     */
    private var paymentSymbol:String = ""

    private lateinit var subscription_name : TextView
    private lateinit var subscription_info : TextView
    private lateinit var subscription_expiry : TextView
    private lateinit var upgradeAccount : TextView

    lateinit var binding: FragmentMyAccountBinding

    /**
     * Ensures the incomplete-profile analytics event is sent at most once for this fragment
     * instance.
     */
    private var completeProfileEvent = false

    /**
     * Set to true and written to the premium_plan_status preference when a plan lookup succeeds.
     */
    private var subscriptionStatus = false
    /**
     * Held so onStop can cancel an in-flight plan lookup.
     */
    private var premiumPlanStatusCall : Call<ActivePremiumPlanModel>? = null

    /**
     * Held so onStop can cancel an in-flight profile request.
     */
    private var userProfileCall: Call<UserProfileModel>? = null
    private var userId = ""
    /**
     * Starts true, so walletBalance runs only after this instance has first seen the profile as
     * incomplete. For example, a load at 75% sets it false, and a later load at 100% calls
     * walletBalance once and sets it back to true.
     */
    private var isProfileCompleted = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated each time the view is created; the lateinit fields are then
        // re-pointed at its views in onViewCreated.
        binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileContainerCl = binding.profileContainerCl
        fieldll = binding.fieldLl
        loginCl = binding.loginCl
        myOrderCl = binding.chatOrderCl
        rechargeOrderCl = binding.rechargeOrderCl
        followingContainer = binding.followingContainer
        blockedContainer = binding.blockedContainer
        myChatsContainer = binding.myChatsContainer
        claimCashbackContainer = binding.cashBackContainer
        rechargeContainer = binding.rechargeContainer
        btnSignin = binding.btnSignin
        btnSignup = binding.btnSignup
        userNameTv = binding.userName
        walletTransaction = binding.walletTrans
        swipeRefreshAccount = binding.swipeRefreshAccount
        profilePercentageTv = binding.profilePercentageTv
        completeProfileTv = binding.completeNowTv
        progressBar = binding.progressBar
        profileImage = binding.completeProfileIv
        subscription_name = binding.profileSubscriptionName
        subscription_info = binding.profileSubscriptionInfoTv
        subscription_expiry = binding.profileSubscriptionExpiry
        subscription_detail_cl = binding.profileSubscriptionDetail
        upgradeAccount = binding.upgradeAccount
        // Read once per view creation; a change to the stored symbol shows up only after the view
        // is recreated.
        paymentSymbol = Utils.fetchPaymentSymbol(mContext!!)

        // A missing "symbol" preference defaults to ₹, so the upgrade button and cashback entry
        // are hidden only when another symbol is actually stored.
        if(sharedPreferenceUtil.getString("symbol", "₹").toString() != "₹") {
            upgradeAccount.gone()
            claimCashbackContainer.gone()
        } else {
            upgradeAccount.visible()
            claimCashbackContainer.visible()
        }

        // Clearing the flag lets the first userProfile call after this point show the progress
        // dialog. It also makes onResume, which runs next, call refreshAccountFrag.
        Constants.isApiCalled = false

        // Also re-read in onResume, so the click handlers below see a login that happened on
        // another screen.
        userId = sharedPreferenceUtil.getString("user_id", "").toString()

        // Pull-to-refresh fetches the profile only when a user id is stored. With no id the
        // spinner is stopped at once; with no network a dialog is shown as well.
        swipeRefreshAccount.setOnRefreshListener {
            if (ConnectivityUtil.checkInternetConnection(mContext)) {
                if(userId != "")
                    userProfile(true)
                else
                    swipeRefreshAccount.isRefreshing = false
            } else {
                swipeRefreshAccount.isRefreshing = false
                DialogUtil.showNoInternetDialog(mContext)
            }
        }

        // Each gated entry needs a stored user id. Otherwise it calls BaseActivity.update = true
        // and opens login. userId is read at click time, so a value re-read in onResume applies.
        completeProfileTv.setOnClickListener {
            if (userId!="") {
                val intent = Intent(activity, EditProfileActivity::class.java)
                profileResultLauncher.launch(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        myOrderCl.setOnClickListener {
            if (userId!="") {
                startActivity(Intent(activity, MyOrdersActivity::class.java))
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        rechargeOrderCl.setOnClickListener {
            if (userId!="") {
                startActivity(Intent(activity, RechargeHistoryActivity::class.java))
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        // Unlike the other entries, this one opens the subscription screen without checking for a
        // stored user id.
        upgradeAccount.setOnClickListener {
            startActivity(Intent(activity, SubscriptionActivity::class.java))
        }

        followingContainer.setOnClickListener {
            if (userId != "") {
                val intent = Intent(activity, FollowingActivity::class.java)
                startActivity(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        blockedContainer.setOnClickListener {
            if (userId != "") {
                val intent = Intent(activity, BlockedAstrologerActivity::class.java)
                startActivity(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        myChatsContainer.setOnClickListener {
            if (userId != "") {
                val intent = Intent(activity, MyChatsActivity::class.java)
                startActivity(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        claimCashbackContainer.setOnClickListener {
            if (userId != "") {
                val intent = Intent(activity, ClaimCashbackActivity::class.java)
                startActivity(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        rechargeContainer.setOnClickListener {
            if (userId != "") {
                // Uses a helper with an empty Intent instead of starting a fixed activity class
                // directly.
                Utils.openRechargeActivity(mContext!!, Intent())
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }

        btnSignup.setOnClickListener {
            // The window is measured from the last accepted tap. Taps at 5000 and 6500 ms: the
            // second is ignored (1500 < 2000). A tap at 7100 ms is accepted.
            if (System.currentTimeMillis() - mLastClicked < 2000) {
                return@setOnClickListener
            }
            mLastClicked = System.currentTimeMillis()
            (mContext as BaseActivity).openLoginSignUp()
        }

        walletTransaction.setOnClickListener {
            if (userId != "") {
                val intent = Intent(activity, MyWalletActivity::class.java)
                startActivity(intent)
            } else {
                BaseActivity.update = true
                (activity as MainActivity?)?.openLoginActivity()
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK from the edit-profile screen triggers a refresh; a
     * cancelled edit leaves the screen as it is.
     */
    private val profileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshAccountFrag()
        }
    }

    /**
     * Switches between the account fields and the sign-in panel from the cached userId. The
     * profile is fetched only while the fragment is attached, since mContext is set in onAttach.
     */
    private fun refreshAccountFrag() {
        if (userId != "") {
            fieldll.visible()
            loginCl.gone()
            if(mContext != null)
                userProfile(false)
        } else {
            fieldll.gone()
            loginCl.visible()
        }
    }

    /**
     * Fetches the profile using the stored token, user_uuid_api and userId. The swipeRefresh
     * argument says whether the pull-to-refresh spinner must be stopped when the request ends.
     */
    fun userProfile(swipeRefresh: Boolean) {
        if (ConnectivityUtil.checkInternetConnection(mContext)) {
            userProfileCall = RetrofitClient.getClient.userProfile(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(), userId)

            // The progress dialog appears only while the global flag is false. Once set, later
            // calls in this class (swipe, edit result) run without it, until onViewCreated clears
            // the flag or onResume clears it with no stored user id.
            if (!Constants.isApiCalled) {
                Constants.isApiCalled = true
                if (isAdded)
                    startProgressDialog()
            }
            userProfileCall?.enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    // On 401 the access token is refreshed and the same request is retried with
                    // the same swipeRefresh value. The code below still stops the spinner and
                    // dialog right away, before the retry returns.
                    if (response.code() == 401) {
                        (mContext as BaseActivity).refreshAccessToken("account_get_user_profile") {
                            userProfile(swipeRefresh)
                        }
                    } else if (response.code() == 200) {
                        // The flag is compared as text, so a null body or null Success becomes
                        // "null" and takes the failure-dialog branch, with an empty message when
                        // no message is present.
                        if (response.body()
                                ?.Success.toString() == "true") {
                            val res = response.body()?.data

                            if (isAdded) {
                                // Assumes data is present whenever Success is true; the !! throws
                                // if it is not.
                                setDataInView(res!!)
                                // An active plan triggers a separate plan-detail lookup. Otherwise
                                // the plan section is reset only if it was last stored as active,
                                // which avoids rewriting the preference on every load.
                                if(res.premiumPlanActive) {
                                    getSubscriptionStatus()
                                } else {
                                    if(sharedPreferenceUtil.getBoolean("premium_plan_status", false) == true){
                                        subscription_detail_cl.gone()
                                        upgradeAccount.visible()
                                        sharedPreferenceUtil.setBoolean("premium_plan_status", false)
                                        sharedPreferenceUtil.save()
                                    }
                                }
                            }
                        } else {
                            // Unlike the other error branches, this dialog is shown without an
                            // isAdded check.
                            showFailureDialog(response.body()?.message ?: "")
                        }
                    } else {
                        if (isAdded) {
                            // Builds the error from the raw error body, the request URL, the
                            // status code and the HTTP message; only its message is shown.
                            val erroe = ErrorUtils.apiError(
                                response.errorBody()?.string().toString(),
                                response.raw().request.url.toString(),
                                response.code(),
                                response.message()
                            )
                            showApiErrorDialog(erroe.message)
                        }
                    }
                    // Runs after every response code, including 401 and error codes, so the
                    // spinner and progress dialog always stop.
                    if (swipeRefresh)
                        swipeRefreshAccount.isRefreshing = false
                    stopProgressDialog()
                }

                // Only a timeout shows a dialog; other failures just stop the progress dialog and
                // the refresh spinner. A call cancelled in onStop also ends here.
                override fun onFailure(call: Call<UserProfileModel>, throwable: Throwable) {
                    if (isAdded) {
                        if (swipeRefresh)
                            swipeRefreshAccount.isRefreshing = false
                        stopProgressDialog()
                        if (throwable is SocketTimeoutException) {
                            DialogUtil.timeoutException(mContext!!)
                        }
                    }
                }
            })
        } else {
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDataInView(res: UserData) {
        //user name
        var name = res.name
        if (name.isNotEmpty())
            name = (if (name[0].isLowerCase()) {
                name[0].titlecase(Locale.getDefault())
            } else name[0].toString()) + name.substring(1)

        // Stored before save() at the end of this block, so all profile values are committed
        // together.
        sharedPreferenceUtil.setString("user_name", name)

        //profile image
        var profileImg = ""
        // The image is loaded and user_image is written only for a non-empty URL. An empty URL
        // leaves the previously stored image and the current ImageView unchanged.
        if (!res.profilePictureUrl.isNullOrEmpty() &&
            res.profilePictureUrl!!.isNotEmpty()
        ) {
            val profile_image = res.profilePictureUrl!!
            profileImg = profile_image
            profileImage.loadImgProfile(profile_image, mContext!!.applicationContext)

            sharedPreferenceUtil.setString("user_image", profileImg)
        }

        //mobile number
        if (!res.mobileNumber.isNullOrEmpty() &&
            res.mobileNumber.isNotEmpty()
        ) {
            val mobileNumber = res.mobileNumber

            sharedPreferenceUtil.setString("mobileNumber", mobileNumber)
        }
        // One save after all writes. The drawer update is requested only after the new values are
        // saved.
        sharedPreferenceUtil.save()

        (mContext as MainActivity).updateDrawerData()

        // A birth place counts only when both coordinates are non-zero, so a name with no resolved
        // location scores nothing.
        val birthLocation =
            if (!res.birthLocation.isNullOrEmpty() && res.birthLocation.isNotEmpty() && res.lat != 0.0
                && res.lon != 0.0) {
                res.birthLocation
            } else ""

        val dateOfBirth = if (!res.dateOfBirth.isNullOrEmpty() && res.dateOfBirth.isNotEmpty()) {
            res.dateOfBirth
        } else ""

        val timeOfBirth = if (!res.birthTime.isNullOrEmpty() && res.birthTime.isNotEmpty()) {
            res.birthTime
        } else ""

        val gender = if (!res.gender.isNullOrEmpty() && res.gender.isNotEmpty()) {
            res.gender
        } else ""

        val email = if (!res.email.isNullOrEmpty() && res.email.isNotEmpty()) {
            res.email
        } else ""
        // The score starts at 2 of 8, and each of six optional fields adds one. Example: only
        // picture and email gives 4/8*100 = 50. Three fields give 5/8*100 = 62.5, which toInt
        // shows as 62.
        var percentage = 2
        if (profileImg != "") percentage++
        if (gender != "") percentage++
        if (dateOfBirth != "") percentage++
        if (timeOfBirth != "") percentage++
        if (birthLocation != "") percentage++
        if (email != "") percentage++

        val profileCompletePercentage = (percentage.toDouble() / 8) * 100
        val animatePercentage = profileCompletePercentage.toInt()
        // Animates the bar up to the truncated value; the same value is also assigned to the bar
        // below.
        startAnimation(animatePercentage)

        // The percentage text, e.g. "62%", is substituted into the localized completion string,
        // and part of the result is bolded below.
        val profilePercent = String.format(mContext!!.getString(R.string.profile_completion_text), "$animatePercentage%")
        val spannablePercent: Spannable =  SpannableString(profilePercent)

        // The hi and mr ranges are fixed character offsets into their translated text. Any other
        // language, including the en default, bolds from offset 30 to the end.
        val slanguageId = sharedPreferenceUtil.getString("language_id", "en")
        val start: Int
        val end = if (slanguageId == "hi") {
            start = 23
            28
        } else if (slanguageId == "mr") {
            start = 23
            27
        } else {
            start = 30
            profilePercent.length
        }
        spannablePercent.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userNameTv.text = name
        progressBar.progress = animatePercentage
        profilePercentageTv.text = spannablePercent
        // Exactly 100.0 occurs only when all six optional fields count (8/8). Any lower score
        // takes the prompt branch.
        if (profileCompletePercentage == 100.0) {
            completeProfileTv.text = getString(R.string.edit_profile)

            // Refreshes the wallet balance once when the profile becomes complete during this
            // fragment's life.
            if(!isProfileCompleted) {
                (context as MainActivity).walletBalance(false)
                isProfileCompleted = true
            }

        } else {
            // The reward price defaults to 10 when not stored. It is formatted with the payment
            // symbol into the prompt shown in place of "edit profile".
            val profilePrice = sharedPreferenceUtil.getInt("complete_profile_price", 10)
            val completeText = getString(R.string.complete_your_profile_text2)
            val completeTxt = String.format(completeText, profilePrice, paymentSymbol)
            completeProfileTv.text = completeTxt
            if (!completeProfileEvent) {
                addProfileInCompleteEvent()
                completeProfileEvent = true
            }
            // Marks the profile as incomplete so a later load that reaches 100% triggers the
            // wallet refresh above.
            isProfileCompleted = false
        }
        profileContainerCl.visible()
    }

    /**
     * Sends the same "complete_profile" event with user_id to three trackers. It is skipped when
     * the fragment is detached, and it assumes the application object is an ApplicationClass.
     */
    private fun addProfileInCompleteEvent() {
        if(isAdded) {
            val application = activity?.application as ApplicationClass
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            application.trackFacebookEvents("complete_profile", bundle)
            application.trackFirebaseEvents("complete_profile", bundle)
            application.trackSingularEvents("complete_profile", "user_id", userId)
        }
    }

    /**
     * Looks up the active plan using the token and userId only. A successful result stores the
     * premium flag, shows the plan card and hides the upgrade button. An unsuccessful body hides
     * the card without changing the stored flag, and any code other than 200 shows an error
     * dialog.
     */
    private fun getSubscriptionStatus() {
        if(ConnectivityUtil.checkInternetConnection(mContext)) {
            premiumPlanStatusCall = RetrofitClient.getClient.getActivePremiumPLan(sharedPreferenceUtil.getString("token","").toString(), userId)
            premiumPlanStatusCall?.enqueue(object : Callback<ActivePremiumPlanModel> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<ActivePremiumPlanModel>, response: Response<ActivePremiumPlanModel>) {
                    if(response.code() == 200) {
                        if(response.body()?.success == true) {
                            val res = response.body()
                            subscriptionStatus = true
                            sharedPreferenceUtil.setBoolean("premium_plan_status", subscriptionStatus)
                            sharedPreferenceUtil.save()
                            subscription_detail_cl.visible()
                            upgradeAccount.gone()
                            var planName = res?.planName

                            if (planName?.isNotEmpty() == true)
                                planName = (if (planName[0].isLowerCase()) {
                                    planName[0].titlecase(Locale.getDefault())
                                } else planName[0].toString()) + planName.substring(1)

                            val subscriptionName = planName + mContext!!.getString(R.string.plan_nactivated_text)
                            val spannablePercent: Spannable =  SpannableString(subscriptionName)
                            subscription_name.text = spannablePercent

                            // The expiry date is converted with DateFormatter's format 6 before
                            // display.
                            subscription_expiry.text = DateFormatter.convertDateFormat(6, res?.planExpiryDate.toString())

                            // The cashback percentage is truncated to a whole number, e.g. 12.9
                            // becomes "12%".
                            val cashBackText = "${res?.cashBackPercentage?.toInt()}%"
                            val percentageTxt = String.format(mContext!!.getString(R.string.plan_include_10_off_on_call_chat_text), cashBackText)
                            val spannableCashback = SpannableString(percentageTxt)

                            val language = sharedPreferenceUtil.getString("language_id", "")

                            val start: Int
                            // These offsets give the highlight width for each language. An empty
                            // or unknown language_id falls through to the last branch. The
                            // highlight starts where the percentage appears in the text and is
                            // kept within it.
                            val end = if(language == "hi") {
                                start = 32
                                42
                            } else if(language == "mr") {
                                start = 25
                                32
                            } else {
                                start = 14
                                21
                            }
                            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.orange))
                            // Worked example for the default branch: width 21-14 = 7. With "12%"
                            // found at 14, the end is min(length, max(17, 21)) = 21. If the
                            // percentage is not found, no colour is applied.
                            val valueStart = percentageTxt.indexOf(cashBackText)
                            if (valueStart >= 0)
                                spannableCashback.setSpan(foregroundColorSpan, valueStart, minOf(percentageTxt.length, maxOf(valueStart + cashBackText.length, valueStart + end - start)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            subscription_info.text = spannableCashback
                        }else{
                            subscription_detail_cl.gone()
                            upgradeAccount.visible()
                        }
                    } else {
                        if (isAdded) {
                            val erroe = ErrorUtils.apiError(
                                response.errorBody()?.string().toString(),
                                response.raw().request.url.toString(),
                                response.code(),
                                response.message()
                            )
                            showApiErrorDialog(erroe.message)
                        }
                    }
                }

                // Network failures are ignored here: no dialog is shown and the plan card keeps
                // its current state.
                override fun onFailure(call: Call<ActivePremiumPlanModel>, t: Throwable) {

                }
            })
        } else {
            // Also reached from onResume, so an offline resume with a pending plan update shows
            // the no-internet dialog.
            DialogUtil.showNoInternetDialog(mContext)
        }
    }

    /**
     * The ObjectAnimator moves the bar's progress property to the target over one second. The
     * ValueAnimator has an empty listener and changes nothing on screen.
     */
    private fun startAnimation(profileCompletePercentage: Int) {
        val animator = ValueAnimator.ofInt(0, profileCompletePercentage)
        animator.duration = 1000
        animator.addUpdateListener {
        }
        animator.start()

        ObjectAnimator.ofInt(progressBar, "progress", profileCompletePercentage)
            .setDuration(1000)
            .start()
    }

    /**
     * Re-reads the user id on every resume so a login or logout on another screen applies here.
     */
    override fun onResume() {
        super.onResume()
        userId = sharedPreferenceUtil.getString("user_id", "").toString()
        if (userId.isNotEmpty()) {
            // The update flag is consumed once: it is cleared before the plan is re-fetched, so
            // the next resume does not repeat the lookup.
            if(sharedPreferenceUtil.getBoolean("premium_plan_status_updated", false) == true) {
                sharedPreferenceUtil.setBoolean("premium_plan_status_updated", false)
                sharedPreferenceUtil.save()

                getSubscriptionStatus()
            }

            // When both conditions hold, refreshAccountFrag runs twice and sends two profile
            // requests.
            if (!Constants.isApiCalled)
                refreshAccountFrag()
            if (Constants.isAccountFragment)
                refreshAccountFrag()
        } else {
            // With no stored user id the flag is cleared, so the next signed-in load shows the
            // progress dialog again. The profile and field views are hidden and the sign-in panel
            // is shown.
            Constants.isApiCalled = false
            profileContainerCl.gone()
            fieldll.gone()
            loginCl.visible()
        }
    }

    /**
     * Cancelling sends any in-flight call to its onFailure. The profile handler then stops its
     * spinner and dialog if the fragment is still added.
     */
    override fun onStop() {
        userProfileCall?.cancel()
        premiumPlanStatusCall?.cancel()
        super.onStop()
    }
}
