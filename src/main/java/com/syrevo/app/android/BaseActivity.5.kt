package com.syrevo.app.android

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.databinding.ProceedToChatCallVideoBinding
import com.syrevo.app.android.databinding.ReportBottomSheetBinding
import com.syrevo.app.android.model.NewTokenResponse
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.ReportResponse
import com.syrevo.app.android.model.WalletBalanceApiResponse
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.BackgroundLauncher
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager
import com.syrevo.app.android.utilities.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

// This excerpt of BaseActivity holds its dialog builders, token and wallet calls,
// report submission and consultation start logic. Members it uses but that live in other parts:
// fun showProgressDialog()
// fun showLongToast(message: String)
// fun showProceedDialog(activity: BaseActivity, amount: Double?, callType: String, flagOne: Boolean, extraInt: Int, flagTwo: Boolean)
// fun proceedPersonalConsultation(activity: BaseActivity, callType: String, target: BaseActivity, flagOne: Boolean, flagTwo: Boolean, dialog: Dialog)
open class BaseActivity : AppCompatActivity() {
    private var max_minutes = 0
    lateinit var sharedPreferenceUtil: PrefsManager
    /**
     * The launcher is registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started. The result is
     * ignored.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    private var context_base: Context = this@BaseActivity

    fun showCallRequestDialog(
        context: Context,
        type: String,
        availableBalance: Int,
        shouldClearLiveCallStatus: Boolean
    ) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set text and free minutes
        when (type) {
            "chat" -> {
                binding.tvRequestType.text = context.getString(R.string.chat)
                binding.tvProceedButton.text = context.getString(R.string.proceed_for_chat)
                // For a type other than "chat" or "call", the texts stay as the layout sets them
                // and max_minutes keeps whatever an earlier call left in this field.
                max_minutes = sharedPreferenceUtil.getInt("free_chat_order_minutes", 0)
            }
            "call" -> {
                binding.tvRequestType.text = context.getString(R.string.call)
                binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                max_minutes = sharedPreferenceUtil.getInt("free_call_order_minutes", 0)
            }
        }

        // The image loads only when a URL is stored and the activity is not finishing.
        if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
            ViewUtils.loadImageWithDefaultPic(binding.ivAstroProfile, sharedPreferenceUtil.getString("astrologer_image", ""), this)
        }
        binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")


        // This dialog always shows the price as free and the balance as "-".
        binding.tvPrice.text = getString(R.string.free)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red))
        binding.tvBalance.text = "-"
        binding.tvMaxDuration.text =  "$max_minutes " +getString(
            R.string.mins_text)

        // Remember the astrologer of this request unless a timer is already running
        if(sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == false) {
            sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
            sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
            sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
            sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))

            sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
        }

       // Recharge click
        binding.tvRecharge.setOnClickListener {
            // Both buttons here only close the dialog.
            dialog.dismiss()
        }

    // Click proceed
    binding.tvProceedButton.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

    fun refreshAccessToken(type: String, onTokenRefreshed: () -> Unit) {
        val retrofitInterface = RetrofitClient.createApi()
        val refreshToken = sharedPreferenceUtil.getString("refresh_token", "").toString()

        retrofitInterface.getUpdatedToken(refreshToken).enqueue(object : Callback<NewTokenResponse> {
            override fun onResponse(call: Call<NewTokenResponse>, response: Response<NewTokenResponse>) {
                // Only a 200 stores the token and runs the callback. Other codes and network
                // failures do nothing, so onTokenRefreshed never runs for them.
                if (response.isSuccessful && response.code() == 200) {
                    // If the body, data or first entry is absent, the token is null; it is still
                    // passed to putString and the callback still runs.
                    val newAccessToken = response.body()?.data?.get(0)?.token
                    sharedPreferenceUtil.putString("token", newAccessToken)
                    sharedPreferenceUtil.commit2()
                    onTokenRefreshed()
                }
            }
            override fun onFailure(call: Call<NewTokenResponse>, t: Throwable) {
            }
        })
    }

    fun checkInstallReferrer() {
        // This early return keeps the referrer from being read more than once after a successful
        // check.
        if (sharedPreferenceUtil.getBoolean("checkedInstallReferrer", false) == true) {
            // Referrer already checked, do not perform the check again
            return
        }
        // Create a new Install Referrer client
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(this).build()

        // Read the referrer in the background
        BackgroundLauncher.launch {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // The checked flag is set only on an OK setup, so any other response code
                    // leaves it false and the next call tries again.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        // Mark referrer as checked
                        sharedPreferenceUtil.putBoolean("checkedInstallReferrer", true)
                        sharedPreferenceUtil.commit2()
                    }
                    // The connection is ended after every setup result, OK or not.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }
    }

    fun removeVideoRequest() {
        val astrologerId = sharedPreferenceUtil.getString("astrologer_id", "").toString()
        // removeValue is called with no completion listener, so a failed delete goes unnoticed
        // here.
        FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("video_request").child(astrologerId).removeValue()
    }
    fun requestNotificationPermission() {
       if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED) {
            // If the permission is already granted, no prompt is shown.
            return
        }
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun reportAstrologer(reportingMessage: String, astroId:Int?) {
        if (NetworkState.isNetworkAvailable(this)) {
            val params = WeakHashMap<String, String?>()
            // A null astroId is sent as the text "null".
            params["astroId"] = astroId.toString()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            params["reportingMessage"] = reportingMessage

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.reportAstrologer(sharedPreferenceUtil.getString("token", "").toString(), params)
                .enqueue(object : Callback<ReportResponse> {
                    override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                        val statusCode = response.code()
                        // Success needs both an HTTP 200 and a body code of 200. An HTTP 200 with
                        // any other body code shows the error toast.
                        if (statusCode == 200) {
                            if (response.body()?.code == 200) {
                                AppUtils.showToast(this@BaseActivity,getString(R.string.astrologer_reported_success))
                            } else {
                                AppUtils.showToast(this@BaseActivity, getString(R.string.error_text))
                            }
                        } else if (statusCode == 485 || statusCode == 480 || statusCode == 483) {
                            AppDialogs.showForceUpdateDialog(this@BaseActivity, sharedPreferenceUtil)
                        } else {
                            AppUtils.showToast(this@BaseActivity, getString(R.string.error_text))
                        }
                    }

                    override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                        AppUtils.showToast(this@BaseActivity,getString(R.string.error_text))
                    }
                })
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun checkWalletBalance(type: Int, connectionSubType: Int, shouldClearLiveCallStatus: Boolean, shouldFinishCtiListenerService:Boolean, activity: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog()

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.walletBalance(
                sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", "").toString(),
                sharedPreferenceUtil.getString("astrologer_id", "").toString()
            ).enqueue(object : Callback<WalletBalanceApiResponse> {


                override fun onResponse(call: Call<WalletBalanceApiResponse>, response: Response<WalletBalanceApiResponse>) {
                    if (response.isSuccessful) {
                        // A missing body, missing data or empty list counts as a zero balance.
                        // That ends in the recharge popup unless the stored price is zero or
                        // below.
                        val availableBalance = response.body()?.data?.firstOrNull()?.availableBalance ?: 0.0
                        // Arguments go in by position: the activity string becomes
                        // consultationType, shouldClearLiveCallStatus becomes isFreeTrial,
                        // connectionSubType becomes currentUserId and
                        // shouldFinishCtiListenerService becomes paymentCompleted.
                        startConsultation(
                            "normal",
                            availableBalance,
                            sharedPreferenceUtil.getInt("astrologer_price_int", 0),
                            activity,
                            shouldClearLiveCallStatus,
                            connectionSubType,
                            shouldFinishCtiListenerService
                        )
                    } else {
                        // Any non-2xx wallet response, like a network failure, ends in the generic
                        // error.
                        AppDialogs.showGenericError(this@BaseActivity)
                    }
                }

                override fun onFailure(call: Call<WalletBalanceApiResponse>, t: Throwable) {
                    AppDialogs.showGenericError(this@BaseActivity)
                }
            })
        } else {
            AppDialogs.showNoInternetDialog(this)
        }

    }

    fun submitPostReport(data: PostData, reportingMessage: String) {
        if (NetworkState.isNetworkAvailable(this)) {
            val params = WeakHashMap<String, String?>()
            params["postId"] = data.id.toString()
            params["userId"] = sharedPreferenceUtil.getString("user_id", "")
            // The post's userId is sent as the astrologer id.
            params["astrologerId"] = data.userId.toString()
            params["reportingMessage"] = reportingMessage

            val retrofitInterface = RetrofitClient.createApi()
            retrofitInterface.reportPost(sharedPreferenceUtil.getString("token", "").toString(), params)
                .enqueue(object : Callback<ReportResponse> {
                    override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                        val statusCode = response.code()
                        // Success needs both an HTTP 200 and a body code of 200. An HTTP 200 with
                        // any other body code shows the error toast.
                        if (statusCode == 200) {
                            if (response.body()?.code == 200) {
                                AppUtils.showToast(this@BaseActivity,getString(R.string.post_reported_success))
                            } else {
                                AppUtils.showToast(this@BaseActivity, getString(R.string.error_text))
                            }
                        } else if (statusCode == 485 || statusCode == 480 || statusCode == 483) {
                            AppDialogs.showForceUpdateDialog(this@BaseActivity, sharedPreferenceUtil)
                        } else {
                            AppUtils.showToast(this@BaseActivity, getString(R.string.error_text))
                        }
                    }

                    override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                        AppUtils.showToast(this@BaseActivity,getString(R.string.error_text))
                    }
                })
        } else {
            AppDialogs.showNoInternetDialog(this)
        }

    }

    fun showReportDialog(data: PostData, screenName: String) {
        if (NetworkState.isNetworkAvailable(context_base)) {
            val dialog = BottomSheetDialog(context_base, R.style.CustomBottomSheetDialogTheme)
            val binding = ReportBottomSheetBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            var reportReason = ""
            if(screenName == "Astrologer") {
                binding.tvReportTitle.text = getString(R.string.report_astrologer)
            } else {
                binding.tvReportTitle.text = getString(R.string.report_post_text)
            }

            // The text of the checked radio button becomes the reporting message. If no button is
            // found, the reason falls back to empty.
            binding.rgReport.setOnCheckedChangeListener { group, checkedId ->
                reportReason = group.findViewById<RadioButton>(checkedId)?.text?.toString() ?: ""
            }

            binding.reportButton.setOnClickListener {
                // The dialog stays open until a reason is chosen.
                if (TextUtils.isEmpty(reportReason)) {
                    AppUtils.showToast(this,getString(R.string.select_report_from_list))
                } else {
                    // The sheet closes before the report request is sent.
                    dialog.dismiss()
                    // On the "Astrologer" screen, the post's userId is reported as the astrologer
                    // id. Every other screen name reports the post.
                    if (screenName == "Astrologer") {
                        reportAstrologer(reportReason, data.userId)
                    } else {
                        submitPostReport(data, reportReason)
                    }
                }
            }
            dialog.show()

        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun showGenericError() {
        // When offline, the no-internet dialog replaces the error toast.
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this)
            return
        }
        showLongToast("Something went wrong, Please try again after sometime")
    }

    fun storeChatAstrologerId(astrologerId: String) {
        // The current time is stored with the astrologer id, and commit2 follows both puts.
        sharedPreferenceUtil.putLong("last_disabled_time", System.currentTimeMillis())
        sharedPreferenceUtil.putString("astrologerIDChat", astrologerId)
        sharedPreferenceUtil.commit2()
    }

    fun startConsultation(
        orderType: String,
        availableBalance: Double,
        currentPrice: Int,
        consultationType: String,
        isFreeTrial: Boolean,
        currentUserId: Int,
        paymentCompleted: Boolean
    ) {
        when (orderType) {
            "normal" -> {
                // A "normal" order needs at least four times the per-unit price in the wallet.
                // With a price of 25, a balance of 100 opens the proceed dialog and 99.99 opens
                // the recharge popup.
                if (availableBalance >= currentPrice * 4) {
                    // The balance is passed through formatTwoDecimals and parsed back to a Double
                    // before it is handed on.
                    showProceedDialog(this, AppUtils.formatTwoDecimals(availableBalance).toDouble(), consultationType, isFreeTrial, currentUserId, paymentCompleted)
                } else {
                    AppDialogs.showRechargePopup(this, consultationType)
                }
            }
            "PC" -> {
                // Personal consultation needs only one price in the wallet, not four. With a price
                // of 25, any balance of 25 or more goes on.
                if (availableBalance >= currentPrice) {
                    val balanceValue = AppUtils.formatTwoDecimals(availableBalance).toDouble()
                    if (NetworkState.isNetworkAvailable(this)) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val binding = ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(this))
                        dialog.setContentView(binding.root)
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                        // Consultation types other than callPC and videocallPC keep the texts the
                        // layout defines.
                        val currencyCode = AppUtils.getCurrencySymbol(this)
                        if (consultationType == "callPC") {
                            binding.tvRequestType.text = getString(R.string.call)
                            binding.tvProceedButton.text = getString(R.string.start_personal_consultation)
                        } else if (consultationType == "videocallPC") {
                            binding.tvRequestType.text = getString(R.string.video_call)
                            binding.tvProceedButton.text = getString(R.string.start_personal_consultation)
                        }

                        if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
                            ViewUtils.loadImageWithDefaultPic(binding.ivAstroProfile, sharedPreferenceUtil.getString("astrologer_image", ""), this)
                        }
                        binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")

                        // toInt drops the fraction, so a balance of 12.75 gives 12.
                        val balanceWhole = balanceValue.toInt()
                        if (balanceWhole >= 0) {
                            max_minutes = sharedPreferenceUtil.getInt("astrologer_price_mins", 0)
                            // Remember the astrologer of this request unless a timer is already running
                            if (sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false) == false) {
                                sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
                                sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))

                                sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
                            }
                            if (balanceWhole >= 0) {
                                max_minutes = sharedPreferenceUtil.getInt("astrologer_price_mins", 0)
                                // The shown price comes from astrologer_price_int in preferences,
                                // not from currentPrice.
                                val priceText = currencyCode + sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                                val fullPriceText = priceText + "/" + max_minutes + getString(R.string.mins_text)
                                // Shrink the "/minutes" part after the price
                                val spannablePrice = SpannableString(fullPriceText)
                                // The span runs from the end of the price text to the end of the
                                // string. With a price text of length 3, index 3 onward, the "/"
                                // and the minutes, is drawn at 70% size.
                                spannablePrice.setSpan(RelativeSizeSpan(0.7f), priceText.length, fullPriceText.length, 0)
                                binding.tvPrice.text = spannablePrice
                                // Concatenating a Double shows at least one decimal, so a balance
                                // of 50.0 shows as the currency symbol followed by "50.0".
                                binding.tvBalance.text = currencyCode + balanceValue
                                binding.tvMaxDuration.text = "$max_minutes " + getString(R.string.mins_text)
                                binding.tvRecharge.setOnClickListener {
                                    dialog.dismiss()
                                }
                                binding.tvProceedButton.setOnClickListener {
                                    // The dialog is passed on rather than dismissed, so closing it
                                    // is left to proceedPersonalConsultation.
                                    proceedPersonalConsultation(this, consultationType, this, isFreeTrial, paymentCompleted, dialog)
                                }
                                dialog.show()
                                return
                            }
                        }
                        // When online, this returns whether or not the dialog was shown, so the
                        // no-internet dialog below appears only when the network is unavailable.
                        return
                    }
                    AppDialogs.showNoInternetDialog(this)
                } else {
                    AppDialogs.showRechargePopup(this, consultationType)
                }
            }
            else -> {
                // Any order type other than "normal" or "PC" uses the same four-times rule.
                if (availableBalance >= currentPrice * 4) {
                    showProceedDialog(this, AppUtils.formatTwoDecimals(availableBalance).toDouble(), consultationType, isFreeTrial, currentUserId, paymentCompleted)
                } else {
                    AppDialogs.showRechargePopup(this, consultationType)
                }
            }
        }
    }

}
