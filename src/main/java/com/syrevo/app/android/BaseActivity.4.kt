package com.syrevo.app.android

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.databinding.ProceedToChatCallVideoBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils2
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.PrefsManager
import com.syrevo.app.android.utilities.loadImageWithDefaultPic

open class BaseActivity : AppCompatActivity() {

    lateinit var app: ApplicationClass
    lateinit var ref: DatabaseReference
    private var campaignSource: String = ""
    private var campaignMedium: String = ""
    private var campaignName: String = ""
    private lateinit var deviceId : String

    private lateinit var signUpResultLauncher : ActivityResultLauncher<Intent>

    lateinit var sharedPreferenceUtil : PrefsManager

    /**
     * This holds the last computed maximum session length in whole minutes. It is a field, so it
     * survives between calls to showProceedDialog.
     */
    private var max_minutes=0

    companion object


    // Chat becomes available again two minutes after it was last disabled.
    fun getChatEligibility(): Pair<Boolean, String> {
        val lastDisabledTime = sharedPreferenceUtil.getLong("last_disabled_time", 0)
        val astrologerId = sharedPreferenceUtil.getString("astrologerIDChat", "0") ?: "0"

        // A stored time of 0 means chat was never disabled, so it is available at once.
        if (lastDisabledTime == 0.toLong())
            return Pair(true, astrologerId)
        // The limit is 2 * 1000 * 60 = 120000 ms. If chat was disabled at time t, a check at t +
        // 90000 returns false and a check at t + 120000 returns true. The astrologer id is
        // returned either way, and it falls back to "0".
        return if ((System.currentTimeMillis() - lastDisabledTime) >= (2*1000*60)) {
            Pair(true, astrologerId)
        } else {
            Pair(false, astrologerId)
        }
    }

    fun openLoginSignUp(){
        val intent = Intent(this,LoginSignUpActivity::class.java)
        // signUpResultLauncher must be registered before this is called, or the lateinit access
        // throws.
        signUpResultLauncher.launch(intent)
    }

    fun fetchInstallReferrer(){
        // The count is kept per campaign source, medium, name and device. deviceId must be
        // assigned before this runs, because reading an unset lateinit property throws.
        val referralRef = ref.child("install_referrer")
            .child(campaignSource)
            .child(campaignMedium)
            .child(campaignName)
            .child(deviceId)

        referralRef.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    // The realtime database returns whole numbers as Long. A count of 4 is written
                    // back as 5, and a node that doesn't exist starts at 1. The read and the write
                    // are two separate requests.
                    val installCount = (snapshot.value as Long) + 1
                    referralRef.setValue(installCount).addOnSuccessListener {

                    }.addOnFailureListener {

                    }
                }else{
                    referralRef.setValue(1)
                }
            }

            // When the read is cancelled, the error is only logged and the count stays as it was.
            override fun onCancelled(error: DatabaseError) {
                Log.e("BaseActivity", "Error Fetching Referrer Data of Firebase", error.toException())

            }

        })
    }


    // Shows the price, balance and maximum duration before a call, chat or video call starts.
    fun showProceedDialog(
        context: BaseActivity,
        balance: Double,
        buttonClicked: String,
        isEmergency: Boolean,
        orderId: Int,
        isScheduledCall: Boolean,
    ) {
        if (NetworkState.isNetworkAvailable(this)) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding =
                ProceedToChatCallVideoBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val currency = AppUtils2.getCurrencySymbol(this)
            // Any other value of buttonClicked leaves the layout's default labels in place. It
            // also sets no action on the proceed button.
            when (buttonClicked) {
                "emergencyCall" ->
                {
                    binding.tvRequestType.text = context.getString(R.string.call)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                }

                "call" -> {
                    binding.tvRequestType.text = context.getString(R.string.call)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_call)
                }
                "chat" -> {
                    binding.tvRequestType.text = context.getString(R.string.chat)
                    binding.tvProceedButton.text = context.getString(R.string.proceed_for_chat)
                }
                "videocall" -> {
                    binding.tvRequestType.text = context.getString(R.string.video_call)
                    binding.tvProceedButton.text = context.getString(R.string.start_video_call)
                }
            }

            // An empty image value, or an activity that is finishing, skips the image load. The
            // view then keeps its default picture.
            if (sharedPreferenceUtil.getString("astrologer_image", "") != "" && !isFinishing) {
                binding.ivAstroProfile.loadImageWithDefaultPic(sharedPreferenceUtil.getString(
                    "astrologer_image", ""), this)
            }
            binding.tvAstroName.text = sharedPreferenceUtil.getString("astrologer_name", "")

            val firstOrder = PrefsManager(context).getBoolean("first_order", false)
            val secondOrder = PrefsManager(context).getBoolean("second_order", false)
            val firstOrderActive = sharedPreferenceUtil.getBoolean("first_order_active", false)

        // Pricing has a fixed order. The first-order price is checked before the second-order
        // price, and both need first_order_active. Emergency calls always use the regular
        // per-minute price.
        if (firstOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                val firstOrderPriceCall: Int
                when (buttonClicked) {
                    "call" ->
                        firstOrderPriceCall =
                            sharedPreferenceUtil.getInt("first_order_price_call", 0)

                    "chat" -> {
                        firstOrderPriceCall =
                            sharedPreferenceUtil.getInt("first_order_price_chat", 0)
                    }

                    "videocall" -> {
                        firstOrderPriceCall = sharedPreferenceUtil.getInt(
                            "first_order_price_video_call",
                            0
                        )
                    }

                    else -> firstOrderPriceCall = 0
                }
                val firstOrderSpecialPrice =
                    PrefsManager(context).getInt("first_order_special_price", 0)
                // A stored discount price of 0 means none is set, so the regular per-minute price
                // is shown.
                if (firstOrderPriceCall != 0) {
                    val mainText = "$currency$firstOrderSpecialPrice"
                    val smallTextStart = mainText.length
                    val smallTextEnd = mainText.length

                    val spannable = SpannableString(mainText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable
                } else {
                    val mainText =
                        "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                    // The span starts at the end of the amount, so only the per-minute suffix is
                    // drawn at 0.7 size. With "₹" and a price of 25, the amount "₹25" has length
                    // 3, and the suffix starts at index 3.
                    val smallText = "$mainText${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable

                }
            } else if (secondOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                val secondOrderPriceCall: Int
                when (buttonClicked) {
                    "call" -> secondOrderPriceCall =
                        sharedPreferenceUtil.getInt("second_order_price_call", 0)

                    "chat" -> {
                        secondOrderPriceCall =
                            sharedPreferenceUtil.getInt("second_order_price_chat", 0)
                    }

                    "videocall" -> {
                        secondOrderPriceCall = sharedPreferenceUtil.getInt(
                            "second_order_price_video_call",
                            0
                        )
                    }

                    else -> secondOrderPriceCall = 0
                }
                if (secondOrderPriceCall != 0) {
                    val mainText = "$currency$secondOrderPriceCall"
                    val smallText =
                        "${mainText}${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable
                } else {
                    val mainText =  "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                    val smallText = "${mainText}${getString(R.string.coins_n_min_text)}"
                    val smallTextStart = mainText.length
                    val smallTextEnd = smallText.length

                    val spannable = SpannableString(smallText)
                    spannable.setSpan(
                        RelativeSizeSpan(0.7f),
                        smallTextStart,
                        smallTextEnd,
                        0
                    )
                    binding.tvPrice.text = spannable

                }
            } else {
                val mainText = "$currency${sharedPreferenceUtil.getInt("astrologer_price_int", 0)}"
                val smallText =
                    "${mainText}${getString(R.string.coins_n_min_text)}"
                val smallTextStart = mainText.length
                val smallTextEnd = smallText.length

                val spannable = SpannableString(smallText)
                spannable.setSpan(
                    RelativeSizeSpan(0.7f),
                    smallTextStart,
                    smallTextEnd,
                    0
                )
                binding.tvPrice.text = spannable
            }
            val balanceText = "$currency$balance"
            binding.tvBalance.text = balanceText
            // toInt truncates toward zero, so a balance of 99.9 becomes 99. A negative balance
            // skips everything below, and the dialog is never shown.
            val balanceInt = balance.toInt()
            if (balanceInt >= 0) {
                // This picks the divisor in the same order as the price display. The discount
                // price is used when it is nonzero, and the regular price otherwise. For example,
                // a balance of 150 at a first-order chat price of 5 gives 30 minutes.
                if (firstOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                    when (buttonClicked) {
                        "call" -> {
                            val firstOrderPriceCall =
                                sharedPreferenceUtil.getInt("first_order_price_call", 0)
                            max_minutes = if (firstOrderPriceCall != 0) {
                                balanceInt / firstOrderPriceCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "chat" -> {
                            val firstOrderPriceChat =
                                sharedPreferenceUtil.getInt("first_order_price_chat", 0)
                            max_minutes = if (firstOrderPriceChat != 0) {
                                balanceInt / firstOrderPriceChat
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "videocall" -> {
                            val firstOrderPriceVideoCall = sharedPreferenceUtil.getInt(
                                "first_order_price_video_call",
                                0
                            )
                            max_minutes = if (firstOrderPriceVideoCall != 0) {
                                balanceInt / firstOrderPriceVideoCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }
                    }
                } else if (secondOrder && buttonClicked != "emergencyCall" && firstOrderActive) {
                    when (buttonClicked) {
                        "call" -> {
                            val secondOrderPriceCall =
                                sharedPreferenceUtil.getInt("second_order_price_call", 0)
                            max_minutes = if (secondOrderPriceCall != 0) {
                                balanceInt / secondOrderPriceCall
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "chat" -> {
                            val secondOrderPriceChat =
                                sharedPreferenceUtil.getInt("second_order_price_chat", 0)
                            max_minutes = if (secondOrderPriceChat != 0) {
                                balanceInt / secondOrderPriceChat
                            } else {
                                balanceInt / sharedPreferenceUtil.getInt(
                                    "astrologer_price_int",
                                    0
                                )
                            }
                        }

                        "videocall" -> {
                            val secondOrderPriceVideoCall = sharedPreferenceUtil.getInt(
                                "second_order_price_video_call",
                                0
                            )
                            max_minutes = if (secondOrderPriceVideoCall != 0) {
                                balanceInt / secondOrderPriceVideoCall
                            } else {
                                val price =
                                    sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                                if (price != 0) {
                                    balanceInt / price
                                } else {
                                    // With no stored price, the method ends here. No dialog
                                    // appears, MAX_MINUTES is not written, and max_minutes keeps
                                    // its previous value.
                                    return
                                }
                            }
                        }
                    }
                } else {
                    // Integer division drops any part-minute. A balance of 99 at a price of 20
                    // gives 4 minutes.
                    max_minutes = balanceInt / sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                }
                // Remember the astrologer of the session about to start unless a session timer is already running.
                if (!sharedPreferenceUtil.getBoolean("IS_TIMER_RUNNING", false)) {
                    sharedPreferenceUtil.putString("chat_astrologer_image", sharedPreferenceUtil.getString("astrologer_image", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_name", sharedPreferenceUtil.getString("astrologer_name", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_id", sharedPreferenceUtil.getString("astrologer_id", ""))
                    sharedPreferenceUtil.putString("chat_astrologer_uuid", sharedPreferenceUtil.getString("astro_uuid_api", ""))
                    sharedPreferenceUtil.putInt("MAX_MINUTES", max_minutes)
                }
                binding.tvMaxDuration.text =
                    "${max_minutes} ${getString(R.string.mins_text)}"
                // The low-balance note appears only outside the first-order offer and only below
                // 10 minutes. It shows the amount still needed to reach ten minutes at the regular
                // price. At a price of 20 and a balance of 150, that is 20 * 10 - 150 = 50.
                if (!firstOrder) {
                    if (max_minutes < 10) {
                        binding.tvProceedNote.visible()
                        val minPrice = (sharedPreferenceUtil.getInt(
                            "astrologer_price_int",
                            0
                        ) * 10) - balance
                        val minimumPrice = AppUtils2.formatTwoDecimals(minPrice).toDouble().toString()
                        val currencySymbol =
                            if (currency == "₹") getString(R.string.rupees)
                            else currency

                        when (buttonClicked) {
                            "chat" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_chat_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }

                            "call" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_call_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }

                            "videocall" -> {
                                binding.tvProceedNote.text = String.format(
                                    getString(R.string.proceed_dialog_video_call_message_text),
                                    minimumPrice,
                                    currencySymbol
                                )
                            }
                        }
                    } else {
                        binding.tvProceedNote.gone()
                    }
                }else{
                    binding.tvProceedNote.gone()
                }
                // This runs after the block above, so for emergency calls it decides the note even
                // when firstOrder has hidden it. It always uses the call message.
                if (buttonClicked == "emergencyCall"){
                    if (max_minutes < 10) {
                        binding.tvProceedNote.visible()
                        val minPrice = (sharedPreferenceUtil.getInt(
                            "astrologer_price_int",
                            0
                        ) * 10) - balance
                        val minimumPrice = AppUtils2.formatTwoDecimals(minPrice).toDouble().toString()
                        val currencySymbol =
                            if (currency == "₹") getString(R.string.rupees)
                            else currency
                        binding.tvProceedNote.text = String.format(
                            getString(R.string.proceed_dialog_call_message_text),
                            minimumPrice,
                            currencySymbol
                        )
                    } else {
                        binding.tvProceedNote.gone()
                    }
                }
                // This closes the dialog before opening the wallet, so the dialog is not left
                // behind the wallet screen.
                binding.tvRecharge.setOnClickListener {
                    dialog.dismiss()
                    openWallet(isFromDialogue = true)
                }
                // The dialog is dismissed before the session screen opens. Only chat also calls
                // initActivity afterwards.
                binding.tvProceedButton.setOnClickListener {
                    dialog.dismiss()
                    when (buttonClicked) {
                        "videocall" -> {
                            context.openVideoCall(isEmergency, orderId, isScheduledCall)
                        }

                        "chat" -> {
                            context.openChat(isEmergency, orderId, isScheduledCall)
                            initActivity()
                        }

                        "call" -> {
                            context.openAudioCall(isEmergency, orderId, isScheduledCall)
                        }

                        "emergencyCall" -> {
                            context.openAudioCall(isEmergency, orderId, isScheduledCall)
                        }
                    }
                }
                // Showing a dialog on a finishing activity raises WindowManager.BadTokenException.
                if (!context.isFinishing)
                    dialog.show()
            }
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }


    /**
     * onResponse is only passed on to CategoryListCallback. When offline, it is never called.
     */
    fun fetchCategories(freeChat: Boolean, showDialog: Boolean, addView: Boolean, onResponse: (Any?) -> Unit) {
        if (NetworkState.isNetworkAvailable(ApplicationClass.context)) {
            if (showDialog) {
                showProgressDialog()
            }
            RetrofitClient.getApiService().getListCategory()
                .enqueue(CategoryListCallback(addView, onResponse, this, freeChat))
            // The return keeps the offline handling below from running after a request has been
            // queued.
            return
        }
        // This dismisses any progress dialog still open before the no-internet dialog is shown.
        dismissProgressDialog()
        AppDialogs.showNoInternetDialog(ApplicationClass.context)
    }
}
