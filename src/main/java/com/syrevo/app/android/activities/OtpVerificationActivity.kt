/*
 * Runs the OTP entry screen. It reads the country code, mobile number, request id and an optional
 * code from the launching intent, shows the masked number and starts a 100-second countdown. The
 * code field is filled in one of three ways: by typing, from the intent for non-91 numbers (which
 * calls verifyOtp at once), or from an SMS caught by an SMSReceiver that onResume registers and
 * that onPause or the first received message removes. verifyOtp and resendOtp post to the API and
 * pass the replies to OtpVerificationCallback and ResendApiCallback. updatePlayerId sends the
 * device ids with the request id as a bearer token, and trackAuthEvents reports either a login or
 * a sign-up, depending on isSignUp.
 */
package com.syrevo.app.android.activities

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityOtpVerificationBinding
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.smsretreiver.OtpListener
import com.syrevo.app.android.smsretreiver.SMSReceiver
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import java.util.WeakHashMap
import java.util.regex.Pattern
import org.json.JSONObject

class OtpVerificationActivity : BaseActivity(), OtpListener {
    lateinit var binding: ActivityOtpVerificationBinding
    var countryCode: String = ""
    private var mobileNo: String = ""
    var requestUuid: String = ""
    /**
     * Optional code taken from the intent. It is used only in onCreate, where it is verified at
     * once when the country code is not 91 and the code has exactly six characters.
     */
    private var OTP: String = ""
    /**
     * Started in onCreate. It is cancelled on back, in onDestroy and in cancelTimerAndFinish, so
     * its callbacks stop writing to the views once the screen closes.
     */
    var otpCountDownTimer: CountDownTimer? = null
    var isSignUp: Boolean = false
    /**
     * otpReceived sets this to null after unregistering the receiver, so onPause does not
     * unregister a receiver that is already gone. Unregistering twice makes Android throw
     * IllegalArgumentException.
     */
    private var smsReceiver: SMSReceiver? = null

    /**
     * Sends the mobile number as "id" together with the device player id, the sign-up flag and the
     * stored FCM token. The uuid goes in the Bearer header. OtpVerifyCallback receives the
     * context, this activity, the uuid, the number and the otp to handle the reply.
     */
    fun updatePlayerId(context: Context, mobileNo: String, uuid: String, otp: String) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val playerId = androidId
        val signUp = isSignUp
        val map = WeakHashMap<String, Any?>()
        map["id"] = mobileNo
        map["devicePlayerId"] = playerId
        map["isSignUp"] = signUp
        map["fcmToken"] = sharedPreferenceUtil.getString("FCM_TOKEN", "")
        RetrofitClient.createApi().playerIdUpdateRemove("Bearer $uuid", map)
            .enqueue(OtpVerifyCallback(context, this, uuid, mobileNo, otp))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra turns into the text "null" through Kotlin's nullable toString, not into
        // an empty string.
        countryCode = intent.getStringExtra("countryCode").toString()
        mobileNo = intent.getStringExtra("mobileNo").toString()
        requestUuid = intent.getStringExtra("requestUuid").toString()
        if (intent.hasExtra("OTP"))
            OTP = intent.getStringExtra("OTP").orEmpty()
        isSignUp = intent.getBooleanExtra("isSignUp", false)
        // Keeps only the last four digits. For example, 9876543210 becomes XXXXXX3210, and any
        // number shorter than four characters shows ten X's.
        val maskedMobile =
            if (mobileNo.length >= 4) "XXXXXX${mobileNo.takeLast(4)}" else "XXXXXXXXXX"

        binding.tvMobileNo.text = "+" + countryCode + "-" + maskedMobile
        binding.otpView.requestFocus()

        binding.ivBack.setOnClickListener {
            otpCountDownTimer?.cancel()
            finish()
        }

        binding.tvResend.setOnClickListener {
            if (binding.tvResend.text.equals("Resend OTP") || binding.tvResend.text.equals("ओटीपी बस")) {
                resendOtp()
            } else {
                binding.tvOtpTimer.visibility = View.GONE
            }
        }

        // Both text watchers are added after this block, so this setText does not trigger them.
        // That is why verifyOtp is called directly here.
        if (countryCode != "91") {
            if (OTP.isNotEmpty() && OTP.length == 6) {
                binding.otpView.setText(OTP)
                verifyOtp()
            }
        }
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including partial input. OtpTextWatcher below sends the
                // match request once the code is complete, for every country code.
                disableTimer(this@OtpVerificationActivity)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        )
        // The six-digit check that starts verification for every country code.
        binding.otpView.addTextChangedListener(OtpTextWatcher(this))

        // Starts the countdown as soon as the screen opens. The two callbacks update the timer
        // label on each tick and switch to the resend prompt when it ends.
        otpCountDownTimer = otpTimerCounterCallback(object : Timer {
            override fun countDownTimer(timer: String) {
                binding.tvOtpTimer.text = timer
            }

            override fun countDownTimerFinish() {
                binding.tvResend.text = "Resend OTP"
                binding.tvResend.visibility = View.VISIBLE
                binding.tvTitle.text = "Didn’t Receive an OTP?"
            }
        })
    }

    /**
     * Posts the entered code with the request id, the number and the device details to matchOtp.
     * The progress dialog is shown before the call. The verification result is handled by
     * OtpVerificationCallback.
     */
    fun verifyOtp() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val activity = this
        showProgressDialog()
        val deviceId = androidId
        val map = WeakHashMap<String, Any>()
        map["requestUuid"] = requestUuid
        map["verificationToken"] = binding.otpView.text.toString()
        map["mobileCountryCode"] = countryCode
        map["mobileNumber"] = mobileNo
        map["platformId"] = "1"
        map["deviceBrand"] = getDeviceName()
        map["deviceModel"] = Build.MODEL
        map["deviceId"] = deviceId
        RetrofitClient.createApi().matchOtp(map).enqueue(OtpVerificationCallback(activity))
    }

    fun trackAuthEvents() {
        val userId = sharedPreferenceUtil.getString("user_id", "").toString()
        // Singular receives the stored user id, or "Visitor" when no user id is stored.
        if (userId != "") {
            com.singular.sdk.Singular.setCustomUserId(userId)
        } else {
            com.singular.sdk.Singular.setCustomUserId("Visitor")
        }
        if (!isSignUp) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.METHOD, "login")
            bundle.putString("user_id", userId)
            app.logAnalyticsEvent(bundle, "login")

            // The same bundle goes to Facebook under Firebase's login event name.
            app.logFacebookEvent(bundle, FirebaseAnalytics.Event.LOGIN)

            // passing user id for singular and sng_login
            var loginAttributes = JSONObject()
            loginAttributes.put("sng_attr_success", "login")
            loginAttributes.put("user_id", userId)
            com.singular.sdk.Singular.eventJSON("sng_login", loginAttributes)

        } else {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.METHOD, "sign_up")
            bundle.putString("user_id", userId)
            app.logAnalyticsEvent(bundle, FirebaseAnalytics.Event.SIGN_UP)

            // sign up bundle user id for facebook
            val bundle1 = Bundle()
            bundle1.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "sign_up")
            bundle1.putString("user_id", userId)
            bundle1.putString("currency", "INR")
            bundle1.putDouble("value", 0.0)
            app.logFacebookEvent(bundle1, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)

            // sign up attr user id for singular.
            var registrationAttributes = JSONObject()
            registrationAttributes.put("sng_attr_registration_method", "sign_up")
            registrationAttributes.put("user_id", userId)
            registrationAttributes.put("currency", "INR")
            registrationAttributes.put("value", 0.0)
            com.singular.sdk.Singular.eventJSON("sng_complete_registration", registrationAttributes)
        }
    }


    /**
     * A new receiver is registered on every resume and removed in onPause, so SMS codes are caught
     * only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        try {
            smsReceiver = SMSReceiver()
            smsReceiver?.setOtpListener(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // From Android 13 on, registerReceiver needs an explicit export flag. The send
            // permission limits which apps can deliver this broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    smsReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }

            val client: SmsRetrieverClient = SmsRetriever.getClient(this@OtpVerificationActivity)
            // Starts SMS Retriever listening for the code message. Success and failure are
            // ignored, and any exception in this block is only printed.
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener { }
            task.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a new code for the same number, with isRetryAttempt set. The resend link is hidden
     * and the timer label shown again before the call, and ResendApiCallback handles the reply.
     */
    fun resendOtp() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        binding.tvResend.visibility = View.GONE
        binding.tvOtpTimer.visibility = View.VISIBLE
        showProgressDialog()
        val countryCode = countryCode
        val mobileNo = mobileNo
        val map = mutableMapOf<String, Any>(
            Pair("mobileCountryCode", countryCode),
            Pair("mobileNumber", mobileNo),
            Pair("isRetryAttempt", true)
        )
        RetrofitClient.createApi().askForOtp(map).enqueue(ResendApiCallback(this))
    }


    override fun onPause() {
        // Unregisters the receiver but keeps the field set, and onResume replaces it on the next
        // resume.
        super.onPause()
        smsReceiver?.let {
            unregisterReceiver(it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        otpCountDownTimer?.cancel()
    }

    override fun otpReceived(otp: String?) {
        // Takes the first run of six digits in the message; the empty alternative only lets the
        // match start anywhere. For example, "Code 482913 for login" gives 482913, and "12345678"
        // gives 123456.
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(otp!!)
        val otpCode = if (matcher.find()) matcher.group(0) else ""
        // This checks the message, not the match. So a non-empty message with no six digits clears
        // the field and still removes the receiver.
        if (otp.isNotEmpty()) {
            binding.otpView.setText(otpCode)
            smsReceiver?.let {
                unregisterReceiver(it)
                smsReceiver = null
            }
        }
    }

    /**
     * Counts the OTP wait down from 100 s in one-second steps (as OtpCountDownTimer does) and
     * hands each step, as two digits or more, and the end to the given Timer.
     */
    fun otpTimerCounterCallback(timer: Timer): CountDownTimer {
        return object : CountDownTimer(100000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 9400 ms left gives 9 and the text "09", and 45 000 ms gives "45".
                val seconds = (millisUntilFinished / 1000).toInt()
                timer.countDownTimer(if (seconds >= 10) seconds.toString() else "0$seconds")
            }

            override fun onFinish() {
                timer.countDownTimerFinish()
            }
        }.start()
    }

    /**
     * Receives the countdown text on each tick and a single call when the countdown ends.
     */
    interface Timer {
        fun countDownTimer(timer: String)
        fun countDownTimerFinish()
    }

    companion object {
        /**
         * Hides the countdown's label once a code is being entered. The countdown runs on, so the
         * resend link still comes when it ends.
         */
        @JvmStatic
        fun disableTimer(activity: OtpVerificationActivity) {
            activity.binding.tvOtpTimer.visibility = View.GONE
        }

        @JvmStatic
        fun cancelTimerAndFinish(activity: OtpVerificationActivity) {
            // Cancels the countdown before finishing, so no tick or finish callback runs on a
            // closed screen.
            activity.otpCountDownTimer?.cancel()
            activity.finish()
        }
    }
}
