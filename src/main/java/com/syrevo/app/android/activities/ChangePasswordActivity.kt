/*
 * Lets the user set a new password: two whitespace-filtered fields are checked locally, then sent
 * together with the request id, verification token and mobile number taken from the launching
 * Intent. updatePassword posts them through RetrofitClient and maps each HTTP status to a dialog,
 * logging a breadcrumb with the status or error text for every outcome except success. On success
 * it shows a confirmation and, after 1.5 seconds, closes with result code 2; a back press closes
 * with the same code. The three Intent values are read in onCreate, before the submit button can
 * be used.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.InputFilter
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.model.UpdatePasswordModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.error
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.net.SocketTimeoutException
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordActivity : BaseActivity() {
    /**
     * Filled from the launching Intent's extras; a missing extra stays null and is put into the
     * request as null.
     */
    var requestUuid: String? = null
    var verificationToken: String? = null
    var mobileNumber: String? = null

    // Views of activity_change_password, looked up after setContentView.
    private val ivBack_changepass by lazy { requireViewById<ImageView>(R.id.ivBack_changepass) }
    /**
     * requireViewById throws instead of returning null if an id is missing from the layout.
     */
    private val newpass_et by lazy { requireViewById<EditText>(R.id.newpass_et) }
    private val confirm_et by lazy { requireViewById<EditText>(R.id.confirm_et) }
    private val submit_passsword by lazy { requireViewById<TextView>(R.id.submit_passsword) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        ContextUtils.bonusPopup(this)

        // The back arrow finishes without setResult, so the caller gets the default canceled
        // result, unlike onBackPressed which sets 2.
        ivBack_changepass.setOnClickListener {
            finish()
        }

        if (this.intent != null) {
            requestUuid = this.intent.getStringExtra("requestUuid")
            verificationToken = this.intent.getStringExtra("verificationToken")
            mobileNumber = this.intent.getStringExtra("mobileNumber")
        }

        newpass_et.text.error("test")
        // Drop a single typed whitespace character
        newpass_et.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // end == 1 catches a one-character insertion: typing a space gives source " " with
                // end 1, and returning "" discards it; a paste of "a b" has end 3 and passes
                // unchanged, since returning null keeps the input.
                if (end == 1) {
                    val ch = source?.get(0)!!
                    if (Character.isWhitespace(ch)) {
                        return ""
                    }
                }
                return null
            }
        })

        // Same filter as the new-password field, so neither field accepts a typed space or tab.
        confirm_et.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                if (end == 1) {
                    val ch = source?.get(0)!!
                    if (Character.isWhitespace(ch)) {
                        return ""
                    }
                }
                return null
            }
        })
        submit_passsword.setOnClickListener {
            // Checks run in order: both fields filled, new password longer than six characters (so
            // seven or more), then an exact match; the first failure shows its dialog and nothing
            // is sent.
            if (newpass_et.text.toString() != "" && confirm_et.text.toString() != "") {
                if (newpass_et.text.length > 6) {
                    if (confirm_et.text.toString() == newpass_et.text.toString()) {
                        updatePassword(requestUuid, verificationToken, mobileNumber)
                    } else {
                        DialogBoxError.showError(this, R.string.password_not_match)
                    }
                } else {
                    DialogBoxError.showError(this, R.string.pasword_limit)
                }
            } else {
                DialogBoxError.showError(this, R.string.required_field)
            }
        }
    }

    fun updatePassword(requestUuid: String?, verificationToken: String?, mobileNumber: String?) {
        // Offline, no request is made: a "noInternet" breadcrumb is logged and the no-connection
        // dialog shown.
        if (ConnectivityUtil.checkInternetConnection(this)) {
            showProgressDialog()
            val request = WeakHashMap<String?, Any?>()
            request.put("requestUuid",requestUuid)
            request.put("verificationToken",verificationToken)
            // Both passwords are read from the fields at send time, not from values captured when
            // submit was checked.
            request.put("newPassword",newpass_et.text.toString())
            request.put("confirmPassword",confirm_et.text.toString())
            request.put("mobileNumber",mobileNumber)

            RetrofitClient.getClient.updatePassword((request))
                .enqueue(object : Callback<UpdatePasswordModel> {
                    override fun onResponse(
                        call: Call<UpdatePasswordModel>, response: Response<UpdatePasswordModel>
                    ) {
                        // 400 and 402 parse the error body into a message shown through
                        // LoginDialog; 401 and 502 show AuthFailedDialog with a fixed string,
                        // differing in the boolean passed.
                        if (response.code() == 400) {
                            ContextUtils.updatePassswordBreadCrumb(
                                mobileNumber.toString(), "400"
                            )
                            val apiError = ErrorUtils.apiError(
                                response.errorBody()?.string().toString()
                            )
                            dismissProgressDialog()
                            LoginDialog(false, apiError.message)
                        } else if (response.code() == 401) {
                            ContextUtils.updatePassswordBreadCrumb(
                                mobileNumber.toString(), "401"
                            )
                            dismissProgressDialog()
                            DialogBoxError.AuthFailedDialog(
                                this@ChangePasswordActivity,
                                true,
                                getString(R.string.unauthorized)
                            )
                        } else if (response.code() == 402) {
                            ContextUtils.updatePassswordBreadCrumb(
                                mobileNumber.toString(), "402"
                            )
                            val apiError = ErrorUtils.apiError(
                                response.errorBody()?.string().toString()
                            )
                            dismissProgressDialog()
                            LoginDialog(false, apiError.message)
                        } else if (response.code() == 502) {
                            ContextUtils.updatePassswordBreadCrumb(
                                mobileNumber.toString(), "502"
                            )
                            dismissProgressDialog()
                            DialogBoxError.AuthFailedDialog(
                                this@ChangePasswordActivity,
                                false,
                                getString(R.string.error_occurred)
                            )
                        } else if (response.code() == 200) {
                            val updatePasswordModel = response.body()
                            dismissProgressDialog()
                            updatePasswordModel?.data
                            DialogBoxError.showSuccess(
                                this@ChangePasswordActivity, getString(R.string.password_change)
                            )

                            // The 1500 ms delay on the main looper keeps the success message on
                            // screen before result code 2 is set and the activity finishes.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                setResult(2, Intent())
                                finish()
                            }, 1500)
                        } else {
                            dismissProgressDialog()
                            // Any other status shows the parsed error-body message, skipped if the
                            // activity is already finishing.
                            if (!isFinishing) {
                                val apiError = ErrorUtils.apiError(
                                    response.errorBody()?.string().toString()
                                )
                                showMessage(apiError.message)
                            }
                        }
                    }

                    // LoginDialog runs for failures other than timeouts; no dialog is shown while
                    // the activity is finishing.
                    override fun onFailure(call: Call<UpdatePasswordModel>, t: Throwable) {
                        // A failure with no message logs the text "null", since toString on a null
                        // String? gives that.
                        ContextUtils.updatePassswordBreadCrumb(
                            mobileNumber.toString(), t.message.toString()
                        )
                        dismissProgressDialog()
                        if (!isFinishing) {
                            // A timeout gets a fixed retry message instead of the exception text.
                            if (t is SocketTimeoutException) {
                                DialogBoxError.AuthFailedDialog(
                                    this@ChangePasswordActivity,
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
            ContextUtils.updatePassswordBreadCrumb(
                mobileNumber.toString(), "noInternet"
            )
            DialogBoxError.noInternetDialogShow(this@ChangePasswordActivity)
        }
    }

    override fun onBackPressed() {
        // The back press reports the same code 2 as a successful change, so the caller cannot tell
        // the two apart by result code.
        setResult(2, Intent())
        finish()
    }
}
