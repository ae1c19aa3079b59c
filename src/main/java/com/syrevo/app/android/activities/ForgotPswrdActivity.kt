/*
 * Resets a password by phone number. A 10-digit entry enables the send button, and forgotpassword
 * posts the number with a fixed "+91" code. A 200 reply stores the returned
 * ForgotPasswordModelData and opens the verify-OTP dialog. matchOtp sends that data's uuid, the
 * number and a verification token; on 200 it opens ChangePasswordActivity with request code 1, and
 * any return from it finishes this screen. Meanwhile startSMSListener registers an SMSReceiver and
 * starts SmsRetriever, so a code found in an incoming SMS goes to DialogBoxError.showOtp.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.model.ForgotPasswordModel
import com.syrevo.app.android.model.ForgotPasswordModelData
import com.syrevo.app.android.model.MatchOtpModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.smsretreiver.SMSReceiver
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils

import java.net.SocketTimeoutException
import java.util.Locale
import java.util.WeakHashMap
import java.util.regex.Pattern

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPswrdActivity : BaseActivity(), SMSReceiver.OTPReceiveListener {

    /**
     * Null until a forgotpassword call gets a 200 reply; it then holds that reply's data, which is
     * handed to the verify-OTP dialog.
     */
    private var forgotModel: ForgotPasswordModelData? = null
    /**
     * Non-null while registered. onOTPReceived sets it back to null after unregistering, so
     * onDestroy does not unregister it a second time.
     */
    private var smsReceiver: SMSReceiver? = null

    // Views of activity_forgot_password, looked up after setContentView.
    private val ivBack by lazy { requireViewById<ImageView>(R.id.ivBack) }
    /**
     * by lazy looks each view up on first use and keeps it; that first use must come after
     * setContentView, or requireViewById throws.
     */
    private val etForgotMobileNumber by lazy { requireViewById<EditText>(R.id.etForgotMobileNumber) }
    private val btnSent by lazy { requireViewById<TextView>(R.id.btnSent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        BaseActivity.dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        // Listening starts as soon as the screen opens, before any code is requested, so an SMS
        // that arrives after the send is caught.
        startSMSListener()

        ivBack.setOnClickListener {
            finish()
        }

        etForgotMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of 10 enables sending: 9 or 11 characters disable the
                // button and give it the grey background.
                if (etForgotMobileNumber.text.length == 10) {
                    btnSent.isEnabled = true
                    btnSent.background = ContextCompat.getDrawable(
                        this@ForgotPswrdActivity,
                        R.drawable.rounded_button_orange
                    )
                } else {
                    btnSent.isEnabled = false
                    btnSent.background = ContextCompat.getDrawable(
                        this@ForgotPswrdActivity,
                        R.drawable.grey_rounded_edittext
                    )
                }
            }
        })

        btnSent.setOnClickListener {
            forgotpassword(etForgotMobileNumber.text.toString())
        }
    }

    private fun forgotpassword(number: String) {
        if (ConnectivityUtil.checkInternetConnection(this)) {

            showProgressDialog()
            // The number is sent as typed, paired with the fixed country code "+91".
            val call = RetrofitClient.getClient.forgotpassword(number, "+91")
            call.enqueue(object : Callback<ForgotPasswordModel?> {
                override fun onResponse(
                    call: Call<ForgotPasswordModel?>,
                    response: Response<ForgotPasswordModel?>,
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(
                            this@ForgotPswrdActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 200) {
                        dismissProgressDialog()
                        val forgotPasswordModel = response.body()
                        // On a 200 reply, the !! throws if the body or its data is null.
                        forgotModel = forgotPasswordModel?.data!!

                        DialogBoxError.hideKeyboard(this@ForgotPswrdActivity)
                        DialogBoxError.showVerifyOtpDialog(
                            this@ForgotPswrdActivity,
                            forgotModel,
                            etForgotMobileNumber.text.toString()
                        )
                    } else {
                        if (!isFinishing) {
                            dismissProgressDialog()
                            val error = response.errorBody()
                            // When errorBody is null, toString on the null string yields the text
                            // "null", and that text is what apiError parses.
                            val ero = ErrorUtils.apiError(error?.string().toString())
                            showMessage(ero.message)
                        }
                    }
                }

                override fun onFailure(call: Call<ForgotPasswordModel?>, t: Throwable) {
                    // The failure is logged with the number and message before any dialog is
                    // shown; the no-internet path below logs "noInternet" the same way.
                    ContextUtils.forgetPassswordBreadCrumb(number, t.message.toString())
                    dismissProgressDialog()
                    // Skips the dialog when the activity is already finishing.
                    if (!isFinishing) {
                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                this@ForgotPswrdActivity,
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        } else {
                            LoginDialog(false, t.message.toString())
                        }
                    }
                }
            })
        } else {
            ContextUtils.forgetPassswordBreadCrumb(number, "noInternet")
            DialogBoxError.noInternetDialogShow(this@ForgotPswrdActivity)
        }
    }

    fun matchOtp(
        data: ForgotPasswordModelData,
        number: String,
        verificationToken: String,
    ) {
        if (ConnectivityUtil.checkInternetConnection(this)) {
            showProgressDialog()
            val details = WeakHashMap<String, Any?>()

            // The uuid comes from the forgotpassword reply, which ties this check to that request.
            details["requestUuid"] = data.uuid
            details["verificationToken"] = verificationToken
            details["mobileNumber"] = number
            val call = RetrofitClient.getClient.matchOtp(details)
            call.enqueue(object : Callback<MatchOtpModel?> {
                override fun onResponse(
                    call: Call<MatchOtpModel?>,
                    response: Response<MatchOtpModel?>,
                ) {
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(
                            this@ForgotPswrdActivity,
                            true,
                            getString(R.string.unauthorized)
                        )
                    } else if (response.code() == 502) {
                        // A 502 is logged as a breadcrumb and shown as a generic error instead of
                        // being parsed as an API error body.
                        ContextUtils.matchOtpBreadCrumb(number, "502")
                        dismissProgressDialog()
                        DialogBoxError.AuthFailedDialog(
                            this@ForgotPswrdActivity,
                            false,
                            getString(R.string.error_occurred)
                        )
                    } else if (response.code() == 200) {
                        dismissProgressDialog()
                        val matchceOtpResponse = response.body()
                        val matchOtpData = matchceOtpResponse?.data

                        // ChangePasswordActivity receives the same three values that were sent to
                        // matchOtp.
                        val i = Intent(this@ForgotPswrdActivity, ChangePasswordActivity::class.java)
                        i.putExtra("mobileNumber", number)
                        i.putExtra("requestUuid", data.uuid)
                        i.putExtra("verificationToken", verificationToken)
                        // Request code 1 is the one onActivityResult checks before finishing.
                        startActivityForResult(i, 1)
                    } else {
                        dismissProgressDialog()
                        if (!isFinishing) {
                            val error = response.errorBody()
                            val ero = ErrorUtils.apiError(error?.string().toString())
                            showMessage(ero.message)
                        }
                    }
                }

                override fun onFailure(call: Call<MatchOtpModel?>, t: Throwable) {
                    ContextUtils.matchOtpBreadCrumb(number, t.message.toString())
                    dismissProgressDialog()
                    if (!isFinishing) {
                        if (t is SocketTimeoutException) {
                            DialogBoxError.AuthFailedDialog(
                                this@ForgotPswrdActivity,
                                false,
                                "Timeout exception!! Please try again"
                            )
                        } else {
                            LoginDialog(false, t.message.toString())
                        }
                    }
                }
            })
        } else {
            ContextUtils.matchOtpBreadCrumb(number, "noInternet")
            DialogBoxError.noInternetDialogShow(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled password change also closes this screen.
        if (requestCode == 1) {
            finish()
        }
    }

    override fun onOTPReceived(otp: String?) {
        // Both !! are on values: a null otp throws. getOtpFromMessage never returns null, but it
        // returns "" when no six digits are found, so showOtp can receive an empty string.
        val otpFromMessage = getOtpFromMessage(otp!!)!!
        DialogBoxError.showOtp(otpFromMessage)
        // Unregistering after the first code stops later SMS broadcasts from reaching this screen.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
            smsReceiver = null
        }
    }

    override fun onOTPTimeOut() {
        showToast("OTP Time out")
    }

    override fun onOTPReceivedError(error: String?) {
        showToast(error!!)
    }

    /**
     * Registers the receiver for retrieved SMS broadcasts and starts SmsRetriever.
     */
    private fun startSMSListener() {
        // Any exception while registering or starting the retriever is printed and swallowed; the
        // screen then works without auto-filled codes.
        try {
            smsReceiver = SMSReceiver()
            smsReceiver?.setOTPListener(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsReceiver, intentFilter)

            val client = SmsRetriever.getClient(this)
            val task: Task<Void> = client.startSmsRetriever()

            // The task's outcome is not acted on either way: a failed start only means no SMS is
            // delivered to the receiver.
            task.addOnSuccessListener {
                // API successfully started
            }

            task.addOnFailureListener {
                // Fail to start API
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
    }

    private fun getOtpFromMessage(message: String): String? {
        // This will match any 6 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            // group(0) is the whole match, which is just the six digits because the leading group
            // matches no characters.
            matcher.group(0)
        } else ""
    }
}
