/*
 * Drives a phone-number sign-in screen. onCreate inflates the layout, decides install-referrer and
 * messaging-token work from stored flags, requests a phone number hint, makes the terms phrase
 * clickable and sets the country from the network. User input reaches companion helpers that take
 * the activity as an argument: country changes update countryCode and countryName, and the
 * checkbox sets isAgreed. onSubmitClicked validates the number and the agreement, then posts
 * number and device details through Retrofit, with SignUpCallback receiving the reply. Hint
 * results are trimmed to the local number and written into etMobile.
 */
package com.syrevo.app.android.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.messaging.FirebaseMessaging
import com.hbb20.CountryCodePicker
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivitySignupNumberBinding
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.ui.customView.LinkClickableSpan
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginSignUpActivity : BaseActivity() {

    /**
     * Set in onCreate, and every access uses !!, so the helpers below must only run after
     * onCreate.
     */
    private var binding: ActivitySignupNumberBinding? = null
    private lateinit var cpp: CountryCodePicker
    /**
     * Fallback values only; onCreate overwrites both from the network country or the picker
     * default before any submit can happen.
     */
    private var countryCode: String = "91"

    private var countryName: String = "India"

    private var fromWelcome = false
    private var intentSenderRequest: IntentSenderRequest? = null
    private var isAgreed = false
    /**
     * Time of the last accepted submit tap, which onSubmitClicked uses to ignore repeat taps
     * within two seconds.
     */
    private var mLastClicked: Long = 0
    private var mobile: String = ""

    private var userName = ""

    /**
     * The launchers are created in field initializers because registerForActivityResult must run
     * before the activity reaches STARTED, and registering later throws. This one receives the
     * Phone Number Hint picker result.
     */
    val phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            handlePhoneNumberHint(this, result)
        }
    /**
     * Launched from launchHintDialog only when intentSenderRequest is non-null, and its result
     * goes to handleCredentialResult.
     */
    private val hintDialog =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            handleCredentialResult(
                this,
                result
            )
        }

    /**
     * Starts an activity for result and hands that result to LoginSignUpCallbacks.
     */
    private var otpResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginSignUpCallbacks(this, 3)
        )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding =
            ActivitySignupNumberBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        // This flag decides the referrer check, the token request and whether the skip link is
        // shown.
        fromWelcome = sharedPreferenceUtil?.getBoolean("from_welcome", false)!!
        // The install referrer is checked only when none of the from_welcome, dynamic_link and
        // utm_install_new flags is set.
        if (!fromWelcome && !sharedPreferenceUtil?.getBoolean(
                "dynamic_link",
                false
            )!! && !sharedPreferenceUtil?.getBoolean("utm_install_new", false)!!
        ) {
            checkInstallReferrer()
        }

        if (!fromWelcome) {
            // Users who did not arrive from the welcome flow get a token fetch and a visible skip
            // link.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(LoginSignUpCallbacks(this, 4))
            binding!!.tvSkipSignup.visible()
        } else {
            binding!!.tvSkipSignup.invisible()
        }
        // Requests the phone number hint picker off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val request = GetPhoneNumberHintIntentRequest.builder().build()
            // Play services Task listeners run on the main thread by default, so the launcher is
            // started on the UI thread. Only a success listener is added, so a failed request
            // shows nothing.
            Identity.getSignInClient(this@LoginSignUpActivity)
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener { pendingIntent ->
                    phoneNumberHintIntentResultLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent).build()
                    )
                }
        }
        val termsMessage: String = resources.getString(R.string.terms_conds_msg)

        // indexOf locates the span, so the phrase must appear exactly inside terms_conds_msg. "hi"
        // and "mr" get their own phrase, and any other id, including the default "en", gets the
        // English one.
        val termsPhrase: String = when (sharedPreferenceUtil?.getString("language_id", "en")) {
            "hi" -> {
                "नियमों और शर्तों"
            }

            "mr" -> {
                "अटी आणि शर्तींशी"
            }

            else -> {
                "Terms and Conditions"
            }

        }
        binding!!.tvTermsCondition.text = termsMessage
        val tvTermsCondition: TextView = binding!!.tvTermsCondition
        val links = arrayOf(Pair(termsPhrase, LoginSignUpTermsClickListener(this)))
        val spannableString = SpannableString(tvTermsCondition.text)
        val link = links[0]
        val clickableSpan = LinkClickableSpan(link)
        // Make the terms phrase inside the message clickable
        val startIndex = tvTermsCondition.text.toString().indexOf(link.first)
        // If the phrase is not found in the message, the text is shown without a link.
        if (startIndex != -1) {
            try {
                // The end index is exclusive, so "Terms and Conditions" (20 chars) found at index
                // 10 spans 10 to 30.
                spannableString.setSpan(clickableSpan, startIndex, link.first.length + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                LogHolder.Companion.logException("CustomViews ->>>> Line: 43 " + e.message)
            }
        }
        // LinkMovementMethod is needed for the span to receive clicks, and setting the text as
        // SPANNABLE keeps the span attached.
        tvTermsCondition.movementMethod = LinkMovementMethod.getInstance()
        tvTermsCondition.setText(spannableString, TextView.BufferType.SPANNABLE)
        cpp = binding!!.ccpCode
        // Ties the number field to the picker so the picker can check and format the number for
        // the selected country.
        cpp.registerCarrierNumberEditText(binding!!.etMobile)

        // networkCountryIso is a two-letter code from the current network, such as "in". It can be
        // empty, for example with no network, and then the picker's default country is used.
        val networkCountryIso: String = (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
            .networkCountryIso
        if (networkCountryIso.isNotEmpty()) {
            cpp.setCountryForNameCode(networkCountryIso)

            countryCode = cpp.selectedCountryCode
            countryName  = cpp.selectedCountryName
        } else {
            countryCode = cpp.defaultCountryCode
            countryName  = cpp.defaultCountryName
        }
        // Country picks are handled by LoginSignUpCallbacks, and updateCountryInfo below re-reads
        // the picker into the two fields.
        cpp.setOnCountryChangeListener(LoginSignUpCallbacks(this, 0))
        binding!!.tvSkipSignup.setOnClickListener { onSkipSignup(this) }
        binding!!.cbTermsCondition.setOnCheckedChangeListener { _, isChecked -> setAgreed(this, isChecked) }
        binding!!.btnSignup.setOnClickListener{ onSubmitClicked(this) }
        binding!!.etMobile.setOnFocusChangeListener{ _, hasFocus -> launchHintDialog(this, hasFocus) }
        // Back presses are routed to LoginExitAction.
        ViewUtils.registerBackHandler(this, LoginExitAction(this), false)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        @JvmStatic
        @Suppress("DEPRECATION")
        fun handleCredentialResult(activity: LoginSignUpActivity, result: ActivityResult) {
            // The credential id is read in international form. "+91" followed by ten digits is 13
            // characters, and substring(3) keeps the last ten. A 14-character id drops its first
            // four characters. Other lengths, or ids without a plus, leave the field unchanged.
            var credential: Credential? = null
            // A cancelled picker changes nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                credential = intent?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                if (credential!!.id.startsWith("+")) {
                    if (credential.id.length == 13) {
                        activity.binding!!.etMobile
                            .setText(credential.id.substring(3))
                    } else if (credential.id.length == 14) {
                        activity.binding!!.etMobile
                            .setText(credential.id.substring(4))
                    }
                }
            }
        }

        @JvmStatic
        fun onSkipSignup(activity: LoginSignUpActivity) {
            // Disabling the link before navigating stops a second tap from starting navigation
            // again.
            activity.binding!!.tvSkipSignup.isEnabled = false
            activity.navigateToMain()
        }

        @JvmStatic
        fun updateCountryInfo(activity: LoginSignUpActivity) {
            // Copies the picker's current selection, for example "91" and "India", into the fields
            // that are sent on submit.
            activity.countryCode = activity.cpp.selectedCountryCode
            activity.countryName  = activity.cpp.selectedCountryName
        }

        @JvmStatic
        fun handlePhoneNumberHint(activity: LoginSignUpActivity, result: ActivityResult) {
            try {
                // The prefix is stripped by the length of the selected countryCode. With
                // countryCode "91", "+919876543210" drops 3 characters to give "9876543210", and
                // "919876543210" drops 2. Any exception is caught and only logged, including one
                // from a cancelled picker.
                val phoneNumber: String = Identity.getSignInClient(activity)
                    .getPhoneNumberFromIntent(result.data)
                if (phoneNumber.startsWith("+")) {
                    activity.binding!!.etMobile
                        .setText(phoneNumber.substring(activity.countryCode.length + 1))
                } else {
                    activity.binding!!.etMobile
                        .setText(phoneNumber.substring(activity.countryCode.length))
                }
            } catch (e: Exception) {
                Log.e("TAG", "Phone Number Hint failed")
            }
        }

        @JvmStatic
        fun setAgreed(activity: LoginSignUpActivity, isAgreed: Boolean) {
            activity.isAgreed = isAgreed
        }

        @JvmStatic
        fun launchHintDialog(activity: LoginSignUpActivity, hasFocus: Boolean) {
            // Launches only when the field gains focus and a request has been stored.
            if (hasFocus) {
                val request = activity.intentSenderRequest
                if (request != null) {
                    activity.hintDialog.launch(request)
                }
            }
        }

        @JvmStatic
        fun onSubmitClicked(activity: LoginSignUpActivity) {
            // Taps within 2000 ms of the last accepted tap are ignored: if the last accepted tap
            // was at 1000 ms, a tap at 2500 ms is dropped. Ignored taps do not update
            // mLastClicked, so the window always counts from the last accepted tap.
            if (System.currentTimeMillis() - activity.mLastClicked < 2000) {
                return
            }
            activity.mLastClicked = System.currentTimeMillis()
            // The checks run in order: length, then agreement, then network. Each failure shows
            // one dialog and stops. A trimmed value under four characters, including an empty one,
            // is rejected.
            activity.mobile = activity.binding!!.etMobile.text.toString().trim()
            if (activity.mobile.length < 4) {
                AppDialogs.showSimpleMessageDialog(activity, activity.getString(R.string.valid_num))
                return
            }
            if (!activity.isAgreed) {
                AppDialogs.showSimpleMessageDialog(
                    activity,
                    activity.getString(R.string.please_agree_to_terms_condition)
                )
                return
            }
            if (NetworkState.isNetworkAvailable(activity)) {
                activity.showProgressDialog()

                val hashMap = WeakHashMap<String, Any>()
                hashMap["mobile"] = activity.mobile
                hashMap["mobileCountryCode"] = activity.countryCode
                hashMap["country"] = activity.countryName
                // The UTC calendar only supplies the current instant. The formatter uses the
                // device's default zone, so "timezone" holds that zone's short name.
                val time: Date = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
                    .time
                hashMap["timezone"] = SimpleDateFormat("z", Locale.getDefault()).format(time)
                hashMap["networkprovider"] = activity.networkProvider
                hashMap["language"] = 2
                hashMap["platformId"] = "1"
                hashMap["deviceBrand"] = activity.getDeviceName()
                hashMap["deviceModel"] = Build.MODEL
                hashMap["deviceId"] = activity.androidId
                // The call is asynchronous, and SignUpCallback receives either the response or the
                // failure.
                RetrofitClient.createApi().loginSignUpByNumber(hashMap).enqueue(SignUpCallback(activity))
                return
            }
            // Reached only when no network is available.
            AppDialogs.showNoInternetDialog(activity)
        }

        /**
         * Read-only accessors that let code outside the activity read its private state.
         */
        @JvmStatic
        fun getCountryCode(activity: LoginSignUpActivity): String {
            return activity.countryCode
        }

        @JvmStatic
        fun isFromWelcome(activity: LoginSignUpActivity): Boolean {
            return activity.fromWelcome
        }

        @JvmStatic
        fun getMobile(activity: LoginSignUpActivity): String {
            return activity.mobile
        }

        @JvmStatic
        fun getOtpResultLauncher(activity: LoginSignUpActivity): ActivityResultLauncher<Intent> {
            return activity.otpResultLauncher
        }
    }
}
