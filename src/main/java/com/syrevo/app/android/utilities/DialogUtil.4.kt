package com.syrevo.app.android.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.databinding.BottomsheetFirstRechargeBinding
import com.syrevo.app.android.databinding.DialogErrorBinding
import com.syrevo.app.android.databinding.DialogLowBalanceBinding
import com.syrevo.app.android.databinding.DialogPremiumRechargeSuccessBinding
import com.syrevo.app.android.databinding.DialogSpecialRechargeBinding
import com.syrevo.app.android.databinding.DialogTestimonialPopupBinding
import com.syrevo.app.android.liveAgora.AstrologerApplication
import com.syrevo.app.android.model.TestimonialModel
import java.util.ArrayList

object DialogUtil {

    private var dialog: Dialog? = null
    private var dialogE: Dialog? = null
    private var countFirstConsult = 0
    private var dialogShowing = false
    private var countLowBalance = 0

    fun showFirstRechargeBottomSheet(context : Context) {
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        val specialOfferPrice = sharedPreferenceUtil.getInt("special_offer_price", 0)
        val specialOfferCoins = sharedPreferenceUtil.getInt("special_offer_coins", 0)

        // Nothing to offer without both a special offer price and coin count
        if (specialOfferPrice == 0 || specialOfferCoins == 0) {
            return
        }
        // The stored count is built from the in-memory field, not from the saved value, so it
        // restarts at 1 in each new process. It is written before the eligibility check, so calls
        // made while not eligible still write it.
        sharedPreferenceUtil.setInt("first_consultant_sheet", countFirstConsult + 1)
        sharedPreferenceUtil.save()
        val isEligibleForFirstRecharge = sharedPreferenceUtil.getBoolean("first_recharge",true)

        if (isEligibleForFirstRecharge == true) {
            // Reading the count back keeps the field and the saved value equal, so the next call
            // stores one more. Starting from 0, calls store 1, 2, 3, and only the third shows the
            // sheet.
            countFirstConsult = sharedPreferenceUtil.getInt("first_consultant_sheet",0)
            // Only every third attempt shows the sheet
            if(countFirstConsult%3 != 0)
                return
            val dialog = BottomSheetDialog(context)
            val binding = BottomsheetFirstRechargeBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            dialog.setCancelable(true)

            // Initialize UI components
            val btnConsultNow = binding.btnConsultNow
            val btnLater = binding.btnLater

            val tvRechargeTitle = binding.tvRechargeTitle
            val tvRechargeMessage = binding.tvRechargeMessage

            // Any payment symbol other than "₹" is shown as "$".
            val currencySymbol =
                if (Utils.fetchPaymentSymbol(context) == "₹") {
                    "₹"
                } else {
                    "$"
                }
            val rechTitle = context.getString(R.string.consult_in_1_only)
            val rechMsg = context.getString(R.string.discuss_your_problems_in_just_1_navail_now)
            // The price is the first format argument and the symbol the second, so the string
            // resources must place their placeholders to match.
            val firstTitle = String.format(rechTitle, specialOfferPrice, currencySymbol)
            val firstMsg = String.format(rechMsg, specialOfferPrice, currencySymbol)
            tvRechargeTitle.text = firstTitle
            tvRechargeMessage.text = firstMsg

            var userId = ""
            // Guests are reported to analytics as "Visitor".
            userId = if (sharedPreferenceUtil.getString("user_id", "") != ""){
                sharedPreferenceUtil.getString("user_id", "").toString()
            } else {
                "Visitor"
            }

            btnConsultNow.setOnClickListener {
                addFirstRechargeBSEvent(userId,"bottomsheet_consult_now",context)

                // Login is checked again at click time, so a user who logs in while the sheet is
                // open goes straight to recharge.
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    Utils.openRechargeActivity(context, Intent())
                } else  {
                    (context as BaseActivity).openLoginActivity()
                }

                dialog.dismiss()
            }

            btnLater.setOnClickListener {
                addFirstRechargeBSEvent(userId,"bottomsheet_try_later",context)
                dialog.dismiss() // Close the bottom sheet
            }
            dialog.show() // Show the dialog
        }
    }

    private fun addFirstRechargeBSEvent(userId : String, eventName : String, context: Context) {
        // Throws ClassCastException unless the application is an AstrologerApplication.
        val application = context.getAppContext() as AstrologerApplication
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        application.trackFacebookEvents(eventName, bundle)
        application.trackFirebaseEvents(eventName, bundle)
        application.trackSingularEvents(eventName, "user_id", userId)
    }

    fun lowBalanceDialog(context: Context) {

        sharedPreferenceUtil = SharedPreferenceUtil(context)
        var userId = sharedPreferenceUtil.getString("user_id", "")
        val walletBalance = sharedPreferenceUtil.getDouble("wallet_balance_new", 0.0)
        val isEligibleForFirstRecharge = sharedPreferenceUtil.getBoolean("first_recharge",true)

        // Same counting scheme as the first-recharge sheet. The field only advances inside the
        // eligible branch, so ineligible calls keep rewriting the same value.
        sharedPreferenceUtil.setInt("low_balance_sheet", countLowBalance + 1)
        sharedPreferenceUtil.save()

        // Shown only to logged-in users who have already used the first recharge and whose balance
        // is at most 30, with 30 itself included.
        if (userId != "" && isEligibleForFirstRecharge == false && walletBalance <= 30) {
            // The 5th, 10th and later qualifying calls show the dialog. The others return
            // silently.
            countLowBalance = sharedPreferenceUtil.getInt("low_balance_sheet",0)

            // Only every fifth attempt shows the dialog
            if(countLowBalance%5 != 0)
                return

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            // A transparent window background lets the layout's own background and corners show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = DialogLowBalanceBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            // Adjust dialog width and height if necessary
            val displayMetrics = context.resources.displayMetrics
            // The dialog takes 90% of the screen width, for example 1080 px gives 972 px.
            val width = (displayMetrics.widthPixels * 0.9).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            userId = if (sharedPreferenceUtil.getString("user_id", "") != ""){
                sharedPreferenceUtil.getString("user_id", "").toString()
            } else {
                "Visitor"
            }
            binding.lowBalRechargeTv.setOnClickListener {
                addFirstRechargeBSEvent(userId,"low_balance",context)
                dialog.dismiss()
                Utils.openRechargeActivity(context, Intent())
            }
            dialog.show()
        }

    }

    fun specialRechargeDialog(context: Context, login : Boolean, image : String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so only the offer image or the close icon dismisses it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogSpecialRechargeBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // Adjust dialog width and height if necessary
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.offerIvSR.loadAppImg(image, context)

        binding.offerIvSR.setOnClickListener {
            // Logged-in users go to recharge, and everyone else is sent to the login screen.
            if (login) {
                Utils.openRechargeActivity(context, Intent())

                dialog.dismiss()
            } else {
                context.startActivity(Intent(context, LoginSignUpActivity::class.java))
                dialog.dismiss()
            }
        }

        binding.cancelIvSR.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun premiumPlanPurchaseSuccess(context: Context) {
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val dialogBinding = DialogPremiumRechargeSuccessBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogBinding.root)

        // Adjust dialog width and height if necessary
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        dialogBinding.premiumPopupCancelIv.setOnClickListener {
            // Both buttons assume the host is a SubscriptionActivity. Any other context throws
            // ClassCastException.
            dialogE!!.dismiss()
            (context as SubscriptionActivity).setResult(Activity.RESULT_OK)
            context.finish()
        }
        dialogBinding.premiumPopupConsult.setOnClickListener {
            dialogE!!.dismiss()
            (context as SubscriptionActivity).setResult(Activity.RESULT_OK)
            context.finish()
        }
        // The percent sign is added here, so the format string takes a single argument, for
        // example "10%" when nothing is stored.
        val rechargeCashback= SharedPreferenceUtil(context).getString("recharge_cashback","10")
        val rawPopupMessage = context.getString(R.string.syrevo_plus_popup_msg)
        val formattedString = String.format(rawPopupMessage,"$rechargeCashback%")
        val spannable: Spannable = SpannableString(formattedString)
        val selectedLangId = sharedPreferenceUtil.getString("language_id", "")
        if (selectedLangId.equals("hi", ignoreCase = false)) {
            // The offsets are fixed character positions in the formatted localized message. A
            // change to the string text or to the cashback digits moves the red span. setSpan
            // throws if the end offset is past the text length.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                70,
                77,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (selectedLangId.equals("mr", ignoreCase = false)) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                74,
                81,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                69,
                75,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        dialogBinding.premiumPopupBody.text = spannable
        dialogE!!.show()

    }

    fun subscriptionPlanWarning(context: Context?) {
        if (dialogShowing) {
            dialogE?.dismiss()
        }

        // dialogE is shared with premiumPlanPurchaseSuccess, so a success popup still on screen
        // stops this warning from opening.
        if (dialogE?.isShowing == true) {
            return
        }
        // Throws if no context is given.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        // Adjust dialog width and height if necessary
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.setText(R.string.syrevo_plus_plan_warning_msg)
        binding.failed.gone()

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    fun testimonialDialog(context: Context, testimonialList : ArrayList<TestimonialModel>, position : Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogTestimonialPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Adjust dialog width and height if necessary
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)

        //set custom text here
        val btnOk = binding.btnOk
        val tvMessage = binding.tvMessage
        val tvName = binding.tvName

        // position must be a valid index into testimonialList, or the list access throws.
        tvMessage.text = testimonialList[position].message
        tvName.text = testimonialList[position].name

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
