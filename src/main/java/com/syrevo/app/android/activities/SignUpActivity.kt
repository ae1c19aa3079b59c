/*
 * Runs phone-number sign-up: a tap on the sign-up button checks the name and number, posts them
 * with device details, and a success opens an OTP dialog whose verification goes through matchOtp
 * and then callSignUpExternalPlayerId before the session is stored and profile setup opens. The
 * countryCode field is set from the SIM or network through the picker, follows later picker
 * changes, and is shared by both requests and the saved session. A hint picker started in onCreate
 * can prefill the number. An SMS retriever receiver is registered on each resume and removed on
 * pause or after an OTP arrives, and it hands over a six-digit code. The from_welcome extra
 * changes how skip, back and login behave.
 */
package com.syrevo.app.android.activities

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.hbb20.CountryCodePicker
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.model.MatchOtpModel
import com.syrevo.app.android.model.MatchOtpModelData
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.model.SignUpModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.smsretreiver.SMSReceiver
import com.syrevo.app.android.utilities.Constants
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.net.SocketTimeoutException
import java.util.WeakHashMap
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpActivity : BaseActivity(), SMSReceiver.OTPReceiveListener {

    /**
     * Only passed to updatePos, which draws the same phone tab whatever value it gets.
     */
    private var pos: Int = 0
    /**
     * Read from the KEY_POS extra; Login now opens LoginActivity with it only when it is 1, and
     * otherwise finishes this screen.
     */
    private var keyPos: Int = 0
    /**
     * True only when the from_welcome extra says so; it shows the skip link, sends Back to
     * MainActivity and opens login with position 0.
     */
    private var fromWelcome: Boolean = false
    private lateinit var cpp: CountryCodePicker
    /**
     * Replaced on each resume; set back to null after an OTP arrives so that onPause does not
     * unregister it a second time.
     */
    private var smsReceiver: SMSReceiver? = null
    private var email: String = ""
    private var password: String = ""
    private var confirmPassword: String = ""
    private var phone: String = ""
    /**
     * Digits without a plus sign; onCreate overwrites this default with the detected or picker
     * default code before any request can read it.
     */
    private var countryCode: String = "91"
    private var name: String = ""
    private var userName: String = ""
    /**
     * Request code that lets onActivityResult tell the phone-number hint picker's result apart
     * from other results.
     */
    private val RC_HINT = 1001

    // Views of activity_signup_number, looked up after setContentView.
    private val tvSkipSignUp by lazy { requireViewById<TextView>(R.id.tvSkipSignUp) }
    private val tvSignUp by lazy { requireViewById<TextView>(R.id.tvSignUp) }
    private val tvLoginNow by lazy { requireViewById<TextView>(R.id.tvLoginNow) }
    private val tvEmailSignUp by lazy { requireViewById<TextView>(R.id.tvEmailSignUp) }
    private val tvPhoneSignUp by lazy { requireViewById<TextView>(R.id.tvPhoneSignUp) }
    private val vEmail by lazy { requireViewById<View>(R.id.vEmail) }
    private val vPhone by lazy { requireViewById<View>(R.id.vPhone) }
    private val llSignUpPhone by lazy { requireViewById<LinearLayout>(R.id.llSignUpPhone) }
    private val etNameSignUp by lazy { requireViewById<EditText>(R.id.etNameSignUp) }
    private val etEmailAddressSignUp by lazy { requireViewById<EditText>(R.id.etEmailAddressSignUp) }
    private val etPasswordSignUp by lazy { requireViewById<EditText>(R.id.etPasswordSignUp) }
    private val etConfirmPwdSignUp by lazy { requireViewById<EditText>(R.id.etConfirmPwdSignUp) }
    private val etNamePhoneSignUp by lazy { requireViewById<EditText>(R.id.etNamePhoneSignUp) }
    private val etPhoneSignUp by lazy { requireViewById<EditText>(R.id.etPhoneSignUp) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_number)
        // Runs before the extras are read because the tab styling does not depend on them.
        updatePos(pos)
        // Without extras, keyPos stays 0 and fromWelcome stays false, so Login now just finishes
        // this screen.
        if (intent?.extras != null) {
            keyPos = intent.extras!!.getInt(Constants.KEY_POS)
            fromWelcome = intent.extras!!.getBoolean("from_welcome", false)
        }
        if (fromWelcome) {
            tvSkipSignUp.visible()
        } else {
            tvSkipSignUp.invisible()
        }
        loadNetworkProvider()

        //Setup country code picker(Library)
        cpp = requireViewById(R.id.ccp_code)
        // Ties the phone field to the picker so the number is read together with the selected
        // country.
        cpp.registerCarrierNumberEditText(etPhoneSignUp)
        // A region name code is expected here; when it is empty the picker keeps its default
        // country and countryCode takes that default.
        val getCountryOffNetworkOrSim = Utils.getCountryCode(this)!!
        //set country code automatically
        if (getCountryOffNetworkOrSim.isNotEmpty()) {
            cpp.setCountryForNameCode(getCountryOffNetworkOrSim)
            countryCode = cpp.selectedCountryCode
        } else {
            countryCode = cpp.defaultCountryCode
        }

        // Keeps the shared countryCode in step with the user's choice, so later requests and the
        // saved session use it.
        cpp.setOnCountryChangeListener {
            countryCode = cpp.selectedCountryCode
        }
        //Skip button on sign up
        tvSkipSignUp.setOnClickListener {
            navigateToMain()
        }
        //Sign up button click
        tvSignUp.setOnClickListener {
            // Validation also stores the trimmed name and number in userName and phone, which the
            // request then sends.
            if (checkPhoneValidations()) {
                signUpByMobile(countryCode, phone, userName, this)
            }
        }
        //Login now
        tvLoginNow.setOnClickListener {
            if (!fromWelcome) {
                // keyPos 1 means login was not the previous screen, so it is opened; any other
                // value returns to it by finishing, after clearing the login flag.
                if (keyPos == 1) {
                    openLoginActivity(keyPos)
                } else {
                    Constants.IS_SUCCESSFULLY_LOGIN = false
                    finish()
                }
            } else {
                // This screen stays on the back stack here, so Back from login comes back to
                // sign-up.
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_POS, 0)
                startActivity(intent)
            }
        }
        // Asks for the hint on every create; the chosen number arrives in onActivityResult under
        // RC_HINT.
        showPhoneNumberHint()
    }

    /**
     * The SMS listener is registered here and unregistered in onPause, so it only listens while
     * the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        //StartSms listener
        startSMSListener()
    }

    override fun onBackPressed() {
        if (fromWelcome) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Clears every activity in this task below MainActivity, so Back cannot return to the
            // welcome flow.
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Resets both tabs to the stroke and grey colours, then highlights only the phone tab and
     * shows the phone form, so the email tab always ends up inactive.
     */
    private fun updatePos(pos: Int) {
        val strokeColor: Int = ContextCompat.getColor(this, R.color.stroke_color)
        val greyNew: Int = ContextCompat.getColor(this, R.color.grey_new)

        vEmail.setBackgroundColor(strokeColor)
        vPhone.setBackgroundColor(strokeColor)

        tvEmailSignUp.setTextColor(greyNew)
        tvPhoneSignUp.setTextColor(greyNew)

        llSignUpPhone.visibility = View.GONE

        val colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)
        vPhone.setBackgroundColor(colorPrimary)
        tvPhoneSignUp.setTextColor(colorPrimary)
        llSignUpPhone.visibility = View.VISIBLE
    }

    override fun onOTPReceived(otp: String?) {
        // Only the first six-digit run of the message is passed on; a message with no such run
        // yields an empty string.
        DialogBoxError.showOtp(getOtpFromMessage(otp!!))
        if (smsReceiver != null) {
            // Unregistering after the first code stops later SMS from reaching this screen, and
            // the null check in onPause skips a second unregister.
            unregisterReceiver(smsReceiver)
            smsReceiver = null
        }
    }

    override fun onOTPReceivedError(error: String?) {
        showToast(error!!)
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: name, email present,
     * email format, password present, at least 6 characters, confirmation present, then match; for
     * example "abc12" fails on length even when the confirmation matches.
     */
    private fun checkValidations(): Boolean {

        name = etNameSignUp?.text.toString().trim()
        email = etEmailAddressSignUp?.text.toString().trim()
        password = etPasswordSignUp?.text.toString().trim()
        confirmPassword = etConfirmPwdSignUp?.text.toString().trim()

        if (name.isEmpty()) {
            showToast(getString(R.string.nmae_msg_valid))
            return false
        }
        if (email.isEmpty()) {
            showToast(getString(R.string.email_valid_msg))
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast(getString(R.string.email_valid_failed))
            return false
        }
        if (password.isEmpty()) {
            showToast(getString(R.string.password_valid_msg))
            return false
        }
        if (password.length < 6) {
            showToast(getString(R.string.pasword_limit))
            return false
        }
        if (confirmPassword.isEmpty()) {
            showToast(getString(R.string.empty_confirm_msg_valid))
            return false
        }
        if (password != confirmPassword) {
            showToast(getString(R.string.not_matched_valid_msg))
            return false
        }
        return true
    }

    /**
     * Fields are trimmed before checking, so "  12345 " becomes "12345", whose 5 characters fail
     * the 6-character minimum with the same toast as an empty number.
     */
    private fun checkPhoneValidations(): Boolean {
        userName = etNamePhoneSignUp?.text.toString().trim()
        phone = etPhoneSignUp?.text.toString().trim()
        when {
            userName.isEmpty() -> {
                showToast(getString(R.string.nmae_msg_valid))
                return false
            }
            phone.isEmpty() -> {
                showToast(getString(R.string.valid_num))
                return false
            }
            phone.length < 6 -> {
                showToast(getString(R.string.valid_num))
                return false
            }
            else -> return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // The login flag is checked for any result carrying data, before the request code is
            // looked at, so a finished sign-up moves on to profile setup.
            if (Constants.IS_SUCCESSFULLY_LOGIN) {
                val intent = Intent(this, AddProfileActivity::class.java)
                startActivity(intent)
                finish()
            }
            if (requestCode == RC_HINT) {
                if (resultCode == RESULT_OK) {
                    val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    if (credential != null) {
                        // Only ids with a plus sign are used; for example a "+91" id with ten
                        // digits has 13 characters, and substring(3) leaves the ten digits, while
                        // a 14-character id loses a four-character prefix, and any other length
                        // leaves the field as it is.
                        if (credential.id.startsWith("+")) {
                            if (credential.id.length == 13) {
                                etPhoneSignUp.setText(credential.id.substring(3))
                            } else if (credential.id.length == 14) {
                                etPhoneSignUp.setText(credential.id.substring(4))
                            }
                        }
                    }
                }
            }
        }

    }

    private fun showPhoneNumberHint() {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build())
            .setPhoneNumberIdentifierSupported(true)
            .setEmailAddressIdentifierSupported(false)
            .build()

        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        val credentialsClient = Credentials.getClient(this, options)

        val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
        // If the picker cannot be started, the user sees the error message and can still type the
        // number.
        try {
            startIntentSenderForResult(
                intent.intentSender,
                RC_HINT,
                null,
                0,
                0,
                0)
        } catch (e: IntentSender.SendIntentException) {
            showToast(e.localizedMessage)
        }
    }

    private fun startSMSListener() {
        // A new receiver replaces the field on each call; any exception is only printed, so
        // sign-up still works without automatic OTP reading.
        try {
            smsReceiver = SMSReceiver()
            smsReceiver!!.setOTPListener(this)

            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsReceiver, intentFilter)

            val client = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener {  }
            task.addOnFailureListener {  }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Function to extract otp from message
     */
    private fun getOtpFromMessage(message: String): String {
        // The empty alternative lets a match start anywhere, so find returns the first six
        // consecutive digits; "code 1234567" gives "123456".
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(0)
        } else ""
    }

    /**
     * Api to check user verification status
     */
    fun matchOtp(data: SignUpModel, countryCode: String, number: String, verificationToken: String) {
        // Called from the OTP dialog; requestUuid from the sign-up response links this check to
        // the OTP that was sent, and the platform and device fields are sent as in signUpByMobile.
        if (ConnectivityUtil.checkInternetConnection(this)) {
            showProgressDialog()
            val pullUrl = RetrofitClient.getClient.matchOtp(
                    WeakHashMap<String, Any?>().apply {
                        put("requestUuid", data.data!!.requestUuid)
                        put("verificationToken", verificationToken)
                        put("mobileCountryCode", countryCode)
                        put("mobileNumber", number)
                        put("platformId", "1")
                        put("deviceBrand", getDeviceName())
                        put("deviceModel", Build.MODEL)
                        put("deviceId", androidId)
                    }
            )
            pullUrl.enqueue(object : Callback<MatchOtpModel> {
                override fun onResponse(
                        call: Call<MatchOtpModel>,
                        response: Response<MatchOtpModel>
                ) {
                    if (response.code() == 401) {
                        dismissProgressDialog()
                        DialogBoxError.AuthFailedDialog(this@SignUpActivity, true, getString(
                            R.string.unauthorized))

                    } else {
                        if (response.code() == 200) {
                            // The progress dialog stays open on success because
                            // callSignUpExternalPlayerId dismisses it when its own request ends.
                            if (response.body()!!.data != null && response.body()!!.data!!.success) {
                                //call sign up external ID
                                callSignUpExternalPlayerId(response.body()!!.data!!)
                            } else {
                                dismissProgressDialog()
                                LoginDialog(false, response.body()!!.error.message)
                            }
                        } else {
                            if(!isFinishing) {
                                dismissProgressDialog()
                                // For codes other than 200 and 401 the message is read from the
                                // error body; nothing is shown if the screen is finishing.
                                val ero = ErrorUtils.apiError(response.errorBody()?.string().toString())
                                showMessage(ero.message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<MatchOtpModel>, t: Throwable) {
                    dismissProgressDialog()
                    if (!isFinishing) {
                        // A timeout gets its own dialog; other failures show the throwable's
                        // message.
                        if (t is SocketTimeoutException) {
                                DialogBoxError.AuthFailedDialog(this@SignUpActivity, false, getString(
                                    R.string.time_out_exception_occurred))

                        } else {
                            LoginDialog(false, t.message.toString())
                        }
                    }
                }
            })
        } else {
                DialogBoxError.noInternetDialogShow(this)
            }
    }

    //Show Otp Dialog
    @Throws(Throwable::class)
    fun showOtpDialog(loginModel: SignUpModel) {
        // The mobile number may be null when the response has no data; both it and the current
        // countryCode go to the dialog.
        val mobile = loginModel.data?.mobile
        DialogBoxError.showSignUpOtpDialog(this, loginModel, mobile, countryCode)
    }

    override fun onOTPTimeOut() {
    }

    /**
     * KEY_POS is passed on so LoginActivity gets the same position this screen was given.
     */
    private fun openLoginActivity(keyPos: Int) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(Constants.KEY_POS, keyPos)
        startActivity(intent)
    }

    /**
     * Sends the number and name to signUpByMobile; a sent OTP opens the OTP dialog, whose Verify
     * calls matchOtp.
     */
    private fun signUpByMobile(countryCode: String, phone: String, userName: String, activity: SignUpActivity) {
        // With no connection the offline dialog is shown and no request is sent.
        if (!ConnectivityUtil.checkInternetConnection(activity)) {
            DialogBoxError.noInternetDialogShow(activity)
            return
        }
        showProgressDialog()
        val map = WeakHashMap<String, Any>()
        map["mobile"] = phone
        map["mobileCountryCode"] = countryCode
        map["name"] = userName
        map["networkprovider"] = networkProvider
        map["platformId"] = "1"
        map["deviceBrand"] = getDeviceName()
        map["deviceModel"] = Build.MODEL
        map["deviceId"] = androidId.toString()
        RetrofitClient.createApi().signUpByMobile(map).enqueue(object : Callback<SignUpModel> {
            override fun onResponse(call: Call<SignUpModel>, response: Response<SignUpModel>) {
                dismissProgressDialog()
                val body = response.body()
                // An OTP dialog opens only for HTTP 200 with data whose success flag is true; any
                // other result shows a login dialog unless the screen is finishing.
                if (response.code() == 200 && body?.data != null && body.data.success) {
                    showOtpDialog(body)
                } else if (!isFinishing) {
                    // The message comes from the body's error when there is a body, otherwise from
                    // the parsed error body.
                    LoginDialog(false, body?.error?.message
                        ?: ErrorUtils.apiError(response.errorBody()?.string().toString()).message)
                }
            }

            override fun onFailure(call: Call<SignUpModel>, t: Throwable) {
                dismissProgressDialog()
                if (!isFinishing) LoginDialog(false, t.message.toString())
            }
        })
    }

    /**
     * The last sign-up step after a matched OTP: the device and FCM token are saved for the new
     * user (saveOrUpdatePlayerId), the session is kept as the OTP screen keeps it, and the user goes
     * on to AddProfileActivity.
     */
    private fun callSignUpExternalPlayerId(data: MatchOtpModelData) {
        // The user id and tokens come from the matched OTP response, and nothing is saved until
        // this request succeeds.
        val tokens = data.tokenDetails
        val map = WeakHashMap<String, Any>()
        map["id"] = tokens.userId.toString()
        map["devicePlayerId"] = androidId.toString()
        map["isSignUp"] = true
        // Uses the stored FCM token, or an empty string when none has been saved.
        map["fcmToken"] = sharedPreferenceUtil.getString("FCM_TOKEN", "").toString()
        // The token from the OTP response authorises this call before it is saved locally.
        RetrofitClient.createApi().playerIdUpdateRemove("Bearer " + tokens.token, map)
            .enqueue(object : Callback<UserProfileModel> {
                override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                    dismissProgressDialog()
                    val user = response.body()
                    // A non-200 code or an empty body stops here, so no session data is written.
                    if (response.code() != 200 || user == null) {
                        if (!isFinishing) LoginDialog(false, ErrorUtils.apiError(response.errorBody()?.string().toString()).message)
                        return
                    }
                    // The access and refresh tokens are stored with the "Bearer " prefix already
                    // added, matching the header used just above.
                    sharedPreferenceUtil.putString("user_id", tokens.userId.toString())
                    sharedPreferenceUtil.putString("token", "Bearer " + tokens.token)
                    sharedPreferenceUtil.putString("refresh_token", "Bearer " + tokens.refresh_token)
                    sharedPreferenceUtil.putString("user_uuid_api", user.data.userUuid)
                    sharedPreferenceUtil.putString("user_name", user.data.name)
                    sharedPreferenceUtil.putString("mobileNumber", user.data.mobileNumber)
                    sharedPreferenceUtil.putString("country_code", countryCode)
                    sharedPreferenceUtil.save()
                    // Set before AddProfileActivity opens, so other screens that read this flag
                    // see the user as logged in.
                    Constants.IS_SUCCESSFULLY_LOGIN = true
                    startActivity(Intent(this@SignUpActivity, AddProfileActivity::class.java))
                    finish()
                }

                override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                    dismissProgressDialog()
                    if (!isFinishing) LoginDialog(false, t.message.toString())
                }
            })
    }

}
