package com.syrevo.app.android.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.databinding.DialogChatInfoBinding
import com.syrevo.app.android.databinding.DialogErrorBinding
import com.syrevo.app.android.databinding.DialogExitAppBinding
import com.syrevo.app.android.databinding.DialogLogoutBinding
import com.syrevo.app.android.databinding.DialogNoInternetBinding
import com.syrevo.app.android.databinding.DialogSpinwheelSuccessBinding
import com.syrevo.app.android.databinding.DialogSuccessFullScreenBinding
import com.syrevo.app.android.spinWheel.LuckyWheelActivity

// This excerpt holds the dialog builders of DialogUtil: each one shows a
// popup for exit, logout, update, connectivity, success or error.
// Members used here but declared in other parts of the object:
//   var sharedPreferenceUtil: SharedPreferenceUtil
//   fun closeActivity(context: Context)
object DialogUtil {


    /**
     * One slot shared by every popup below, so the isShowing guards keep only one exit, logout,
     * update or no-internet popup on screen at a time.
     */
    private var dialogE: Dialog? = null

    fun exitPopup(context: BaseActivity) {

        // Returning early keeps a second tap from stacking another exit popup over the one already
        // showing.
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = DialogExitAppBinding.inflate(LayoutInflater.from(context))

        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        sharedPreferenceUtil = SharedPreferenceUtil(context)
        // The free-offer line is shown only if at least one free chat, call or video service flag
        // is set; otherwise tvFree is hidden.
        if ((sharedPreferenceUtil.getBoolean("free_chat_service", false) == true) ||
            (sharedPreferenceUtil.getBoolean("free_call_service", false) == true) ||
            (sharedPreferenceUtil.getBoolean(
                "free_video_service",
                false
            ) == true)
        ) {

            // With user_id empty or absent, free_chat_exit is shown whatever the order flags say.
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                val isFirstOrder = sharedPreferenceUtil.getBoolean("first_order", false)
                val isSecondOrder = sharedPreferenceUtil.getBoolean("second_order", false)
                // first_order wins over second_order when both are set. The !! throws if the
                // stored value comes back null.
                if (isFirstOrder!!) {

                    dialogCustomexitBinding.tvMessage.gone()
                    dialogCustomexitBinding.tvFree.visible()
                    dialogCustomexitBinding.tvFree.text = context.resources.getString(R.string.free_chat_exit)
                } else if (isSecondOrder!!) {

                    dialogCustomexitBinding.tvMessage.gone()
                    dialogCustomexitBinding.tvFree.visible()
                    dialogCustomexitBinding.tvFree.text = context.resources.getString(
                        R.string.second_order_exit
                    )

                } else {
                    // Neither order flag is set, so tvMessage keeps its layout text and only
                    // tvFree is hidden.
                    dialogCustomexitBinding.tvFree.gone()

                }
            } else {
                dialogCustomexitBinding.tvMessage.gone()
                dialogCustomexitBinding.tvFree.visible()
                dialogCustomexitBinding.tvFree.text = context.resources.getString(R.string.free_chat_exit)
            }
        } else {
            dialogCustomexitBinding.tvFree.gone()

        }

        dialogCustomexitBinding.btnCancel.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogCustomexitBinding.btnOk.setOnClickListener {
            // Dismiss before finishing, so the dialog is not left attached to a finishing
            // activity.
            dialogE!!.dismiss()
            context.finish()
        }
        dialogE!!.show()
    }

    fun logoutPopup(context: MainActivity) {

        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        dialogCustomexitBinding.btnCancel.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogCustomexitBinding.btnOk.setOnClickListener {
            // logOut runs before dismiss, so it still runs while the popup is showing.
            context.logOut()
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }


    fun dialogForceUpdate(context: MainActivity, isForceUpdate: Boolean) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither back nor an outside touch closes it, so OK is the only way out.
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = DialogChatInfoBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.setCanceledOnTouchOutside(false)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogCustomexitBinding.tvMessage.text = context.resources.getString(R.string.update_app_msg)

        dialogCustomexitBinding.btnOk.setOnClickListener {
            context.openStoreFromBrowser()
            // On a forced update OK dismisses after opening the store. Otherwise the popup stays
            // up after the store opens.
            if (isForceUpdate) {
                dialogE!!.dismiss()
            }
        }
        dialogE!!.show()
    }

    fun showNoInternetDialog(context: Context?) {

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }

        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = DialogNoInternetBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogCustomexitBinding.btnOk.setOnClickListener {
            dialogE!!.cancel()
        }
        dialogE!!.show()
    }

    // Used for success message
    fun showSuccess(context: Context?, msg: String?) {

        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding =
            DialogSuccessFullScreenBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogCustomexitBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogCustomexitBinding.tvMessage.text = msg

        // Auto-closes after 1500 ms, but only for an Activity that is not finishing and a dialog
        // still showing. With any other context it stays until cancelled.
        Handler(Looper.getMainLooper()).postDelayed(
            {

                if (context is Activity
                    && !context.isFinishing
                    && dialog.isShowing
                ) {

                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        // A failed dismiss is reported rather than rethrown, so the delayed
                        // callback never crashes the main thread.
                        ErrorUtils.manualSentryException(
                            "DialogUtil",
                            "Dialog dismiss issue"
                        )
                    }
                }
            }, 1500
        )

        dialog.show()
    }

    fun spinWheelSuccess(context: Context?, amountRecived: Int?, language: String) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding =
            DialogSpinwheelSuccessBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogCustomexitBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val symbol = Utils.fetchPaymentSymbol(context)
        // A null amount renders as "null". For example, symbol "$" and 50 give "$50".
        val msg = String.format(context.getString(R.string.spin_success), "$symbol$amountRecived")

        // End of the orange-highlighted part of the message, per language
        val charEnd = when (language) {
            "en" -> {
                17
            }

            "mr" -> {
                10
            }

            "hi" -> {
                10
            }

            else -> {
                // Other languages get an empty span (0 to 0), so nothing is highlighted. If msg is
                // shorter than charEnd, setSpan throws.
                0
            }
        }

        val spannable = SpannableString(msg)
        val orangeColor = ContextCompat.getColor(context, R.color.orange)
        spannable.setSpan(
            ForegroundColorSpan(orangeColor), 0, charEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogCustomexitBinding.tvDesc.text = spannable

        dialogCustomexitBinding.btnOk.setOnClickListener {
            // With a non-Activity context this button does nothing, and back cannot cancel the
            // dialog.
            if (context is Activity) {
                if (!context.isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                    // The wheel screen closes only after its result dialog is dismissed.
                    if (context is LuckyWheelActivity) {
                        context.finish()
                    }
                }
            }
        }
        dialog.show()
    }


    // Used for error message
    fun showError(context: Context?, msg: String?) {

        // Unlike the popups above, this one does not check the shared slot. It overwrites dialogE
        // even while another dialog is showing.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogErrorBindingBinding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogErrorBindingBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogErrorBindingBinding.tvMessage.text = msg

        dialogErrorBindingBinding.btnOk.setOnClickListener {
            // The isShowing check makes closeActivity run once, even if OK is tapped again after
            // dismissal.
            if (dialogE!!.isShowing) {
                dialogE!!.dismiss()
                closeActivity(context)
            }

        }
        dialogE!!.show()
    }


}
