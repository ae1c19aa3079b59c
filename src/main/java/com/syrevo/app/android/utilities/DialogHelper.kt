/*
 * Holds dialog references and flags in a process-wide object, so that one call can find and
 * dismiss the dialog an earlier call opened. showBusyDialog creates the busy dialog only when none
 * is showing. Its retry and explore buttons dismiss it, null the reference, and then call confirm
 * or onCancel on the DialogCallback. The refer-and-earn dialog is kept so that
 * invokeAndDismissReferDialog can close it after running the given action. hasShownDialog is a
 * once-per-process gate read through isDialogShown, and referValidateMessage must be set before
 * handleLoginResult forwards it to MainActivity.
 */
package com.syrevo.app.android.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.ReportSubmitClickListener
import com.syrevo.app.android.activities.AddProfileActivity
import com.syrevo.app.android.activities.LaunchIntentAction
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OtpVerificationActivity
import com.syrevo.app.android.databinding.ErrorDialogBinding
import com.syrevo.app.android.databinding.DialogErrorBinding
import com.syrevo.app.android.databinding.PaymentResultDialogBinding
import java.util.Locale

object DialogHelper {

    private var dialogBusyAstrologer: Dialog? = null
    private var myNewDialog: Dialog? = null
    private var referAndEarnMessageDialog: Dialog? = null
    private var dialogE: Dialog? = null
    private var hasShownDialog = false
    private var referValidateMessage = ""

    @JvmStatic
    fun invokeAndDismissReferDialog(invokeAdd: LaunchIntentAction) {
        // The action runs first; when no refer dialog has been shown, only the action runs.
        invokeAdd.invoke()
        referAndEarnMessageDialog?.dismiss()
    }

    @JvmStatic
    fun handleLoginResult(
        callConfirmationDialog: Dialog,
        streamPreference: SharedPreferenceUtil,
        error: String,
        activity: BaseActivity,
        context: Context
    ) {
        // refresh_fragments is saved as true before routing, so the refreshWalletState call in the
        // last branch finds it true and leaves the order flags where they are.
        callConfirmationDialog.dismiss()
        streamPreference.putBoolean("refresh_fragments", true)
        streamPreference.save()
        // Only the exact string "true" takes this branch. With from_live set, the caller receives
        // RESULT_OK with successful_logIn. Otherwise AddProfileActivity opens with the stored
        // user_name, and finishAffinity closes this activity and those below it in its task that
        // share its affinity.
        if (error == "true") {
            if (streamPreference.getBoolean("from_live", false) == true) {
                val resultIntent = Intent().apply {
                    putExtra("successful_logIn", true)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
                return
            }

            val intent = Intent(context, AddProfileActivity::class.java).apply {
                putExtra("name", streamPreference.getString("user_name", ""))
            }
            activity.startActivity(intent)
            activity.finishAffinity()
        } else {
            // Other values route by flag in this order: from_welcome first, then auth_expired,
            // which is cleared after MainActivity starts. Otherwise the wallet state is refreshed
            // and the caller receives RESULT_OK.
            if (streamPreference.getBoolean("from_welcome", false) == true) {
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("referValidateMessage", referValidateMessage)
                }
                activity.startActivity(intent)
                activity.finishAffinity()
            } else if (streamPreference.getBoolean("auth_expired", false) == true) {
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("referValidateMessage", referValidateMessage)
                }
                activity.startActivity(intent)
                streamPreference.putBoolean("auth_expired", false)
                streamPreference.save()
                activity.finishAffinity()
            } else {
                AppUtils.refreshWalletState(context)
                val resultIntent = Intent().apply {
                    putExtra("successful_logIn", true)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun dismissBusyDialog() {
        dialogBusyAstrologer?.dismiss()
        // Nulling the reference makes the next showBusyDialog build a fresh dialog.
        dialogBusyAstrologer = null
    }

    @JvmStatic
    fun dismissBusyDialogWithCallback(confirm: DialogCallback) {
        dialogBusyAstrologer?.dismiss()
        dialogBusyAstrologer = null
        // The callback runs only after the dialog is dismissed and forgotten, so it can open a new
        // busy dialog.
        confirm.confirm()
    }

    @JvmStatic
    fun cancelBusyDialog(negative: DialogCallback) {
        dialogBusyAstrologer?.dismiss()
        dialogBusyAstrologer = null
        negative.onCancel()
    }

    @JvmStatic
    fun isDialogShown(): Boolean = hasShownDialog

    @JvmStatic
    fun markDialogShown() {
        hasShownDialog = true
    }

    @JvmStatic
    fun highlightSelectedItem(selectedPosition: Int, recyclerView: RecyclerView) {
        // Only children currently attached to the RecyclerView are animated. The selected one
        // scales to 1.2 and every other one to 0.9 over 300 ms; items off screen are untouched
        // until this runs again.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            val isSelected = (holder?.absoluteAdapterPosition ?: -1) == selectedPosition
            val scale = if (isSelected) 1.2f else 0.9f
            child.animate().scaleX(scale).scaleY(scale).setDuration(300).start()
        }
    }

    @JvmStatic
    fun showBusyDialog(
        context: Context,
        message: String,
        listener: DialogCallback
    ) {
        // A new dialog is built only if none exists or the last one is no longer showing. A second
        // call while one is up is ignored, and its message and listener are dropped.
        if (dialogBusyAstrologer == null || !dialogBusyAstrologer!!.isShowing) {
            dialogBusyAstrologer = Dialog(context)
            dialogBusyAstrologer?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogBusyAstrologer?.setCancelable(true)
            dialogBusyAstrologer?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = ErrorDialogBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            dialogBusyAstrologer?.setContentView(binding.root)
            dialogBusyAstrologer?.setCanceledOnTouchOutside(false)
            dialogBusyAstrologer?.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // side margins
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // These margins are raw pixels, not converted through dpToPx.
            params.setMargins(40, 0, 40, 0)
            binding.root.layoutParams = params

            binding.tvMessage.text = message
            // The close icon dismisses without calling the listener and keeps the reference, and a
            // back press does the same because the dialog is cancelable. The next showBusyDialog
            // replaces the dialog because it is no longer showing.
            binding.ivClose.setOnClickListener { dialogBusyAstrologer?.dismiss() }

            binding.btnRetry.setOnClickListener {
                dismissBusyDialogWithCallback(listener)
            }
            binding.btnExploreMore.setOnClickListener {
                cancelBusyDialog(listener)
            }
            dialogBusyAstrologer?.show()
        }
    }

    @JvmStatic
    fun resetDialogShown() {
        hasShownDialog = false
    }

    @JvmStatic
    fun setReferValidateMessage(message: String) {
        referValidateMessage = message
    }

    @JvmStatic
    fun showReferAndEarnMessage(context: Context, openAddProfile: LaunchIntentAction) {
        // Each call builds a new dialog and overwrites the stored reference, so
        // invokeAndDismissReferDialog closes only the latest one.
        referAndEarnMessageDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val binding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        referAndEarnMessageDialog?.setContentView(binding.root)
        referAndEarnMessageDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.tvMessage.text =
            "You’ve already signed up with this number. Referral codes are valid for new users only."
        binding.btnOk.setOnClickListener {
            invokeAndDismissReferDialog(openAddProfile)
        }

        referAndEarnMessageDialog?.show()
    }

    @JvmStatic
    fun showSignUpResultDialog(context: Context, message: String, success: Boolean) {
        val dialog = Dialog(context)
        val binding = PaymentResultDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val pref = SharedPreferenceUtil(context)
        // The context must be an OtpVerificationActivity or a LoginSignUpActivity; any other type
        // throws ClassCastException here.
        val baseContext =
            if (context is OtpVerificationActivity) (context as BaseActivity) else (context as LoginSignUpActivity)

        if (success) {
            binding.tvTitle.text = context.getString(R.string.successfull)
            binding.success.visibility = View.VISIBLE
            // The stored user name gets its first letter title-cased before the welcome text. OK
            // is handled by ReportSubmitClickListener, which gets the dialog, the preferences and
            // the message.
            binding.tvDesc.text =
                "${pref.getString("user_name", "")?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} ${context.resources.getString(
                    R.string.welcome_message
                )}"
            binding.btnOk.setOnClickListener(
                ReportSubmitClickListener(
                    dialog,
                    pref,
                    message,
                    baseContext,
                    context
                )
            )
        } else {
            // On failure the progress dialog is dismissed before the result shows. The dialog is
            // not cancelable, so OK is the only way to close it.
            baseContext.dismissProgressDialog()
            binding.tvTitle.text = context.getString(R.string.failed)
            binding.tvDesc.text = message
            binding.failed.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener { dialog.dismiss() }
        }

        dialog.show()
    }
}
