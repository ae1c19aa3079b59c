/*
 * Builds and shows the app's dialogs, a recharge bottom sheet and soft-keyboard helpers from one
 * singleton object. Most methods share the single Dialog slot dialogE. They return early while it
 * is showing; otherwise they replace it with a new Dialog, inflate a layout, fill its text and
 * buttons, and show it. So at most one slot dialog is visible at a time, and a second request is
 * dropped without notice. A few methods build a local Dialog that never occupies the slot. Button
 * handlers call back into the host activity (finish, logOut, matchOtp, confirmEndSession) and
 * dismiss. The OTP dialogs store their pin field in firstPinView, which showOtp fills later, so
 * showOtp needs one of them to have been opened first.
 */
package com.syrevo.app.android.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.payu.india.Model.PayuConfig
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.activities.EditProfileActivity
import com.syrevo.app.android.activities.ForgotPswrdActivity
import com.syrevo.app.android.activities.LoginActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.activities.SignUpActivity
import com.syrevo.app.android.adapter.AstrologerPicPagerAdapter
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.fragment.NewChatFragment
import com.syrevo.app.android.model.ForgotPasswordModelData
import com.syrevo.app.android.model.LoginModel
import com.syrevo.app.android.model.SignUpModel
import com.syrevo.app.android.payuPayment.paymentsActivity.PaymentsActivity

import java.util.Objects

import kotlin.jvm.JvmStatic

object DialogBoxError {
    /**
     * Shared slot for the dialog this object owns. Each slot method checks isShowing here and then
     * overwrites the field, so a dismissed dialog stays referenced until the next one replaces it.
     */
    var dialogE: Dialog? = null
    private val AlertDialogBuilder: MaterialAlertDialogBuilder? = null
    /**
     * Set by each OTP dialog to its pin field and read by showOtp and the verify handlers. It
     * keeps pointing at the last OTP dialog's PinView after that dialog is dismissed.
     */
    var firstPinView: PinView? = null
    /**
     * The only write to this is the dismiss listener of the BaseActivity auth-failure dialog,
     * which sets it back to false.
     */
    private var isShown = false

    @JvmStatic
    fun checkInternetConnection(context: Context?): Boolean {
        // Returns true only when the system reports an active network that is also connected. With
        // no active network at all, the left side is false and the result is false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    @JvmStatic
    fun showInternetDialog(context: Context?) {
        // While the shared dialog is up, this request is dropped rather than queued, so callers
        // get no signal that nothing appeared.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so Back does not close it; only the ok view dismisses it.
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_error)
        dialogE!!.findViewById<TextView>(R.id.message)!!.setText(R.string.internet_not_available)
        dialogE!!.findViewById<View>(R.id.ok)!!.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()
    }

    @JvmStatic
    fun showError(context: Context?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // This overload is cancelable, so Back or the ok view closes it.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window is sized to 70% of the screen width and 50% of its height; on a 1080 x 2400
        // px display that gives 756 x 1200 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.70).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.50).toInt()
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        dialogE!!.setContentView(R.layout.dialog_error)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = msg
        // Ok dismisses first and then calls closeActivity. When the host is a ChatRequestActivity,
        // that host is finished as well.
        dialogE!!.findViewById<View>(R.id.ok)!!.setOnClickListener {
            dialogE!!.dismiss()
            closeActivity(context)
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun closeActivity(context: Context) {
        // Only a ChatRequestActivity host is finished; for any other activity the method does
        // nothing.
        if ((context as Activity?) is ChatRequestActivity) {
            val chatRequestActivity = context as ChatRequestActivity?
            (chatRequestActivity as Activity?)!!.finish()
        }
    }

    @JvmStatic
    fun showError(context: Context?, msg: Int) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_error)
        dialogE!!.findViewById<TextView>(R.id.message)!!.setText(msg)
        dialogE!!.findViewById<View>(R.id.ok)!!.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()
    }

    @JvmStatic
    fun showSuccess(context: Context?, msg: String?) {
        // A local dialog that neither checks nor occupies the shared slot, so it can appear on top
        // of a slot dialog.
        val dialogE = Dialog((context)!!)
        dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE.setCancelable(true)
        dialogE.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE.setContentView(R.layout.dialog_success)
        dialogE.findViewById<TextView>(R.id.message)!!.text = msg
        // Posting through a main-looper Handler runs the delayed dismiss on the UI thread,
        // whatever thread called this method.
        val mainHandler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            // The auto-close happens only for an Activity context that is not finishing. With any
            // other Context, the check fails and the dialog stays until the user cancels it.
            if (context is Activity && !context.isFinishing() && dialogE.isShowing()) {
                dialogE.dismiss()
            }
        }
        // The success message stays for 1500 ms before the posted runnable tries to dismiss it.
        mainHandler.postDelayed(runnable, (1500).toLong())
        dialogE.show()
    }

    @JvmStatic
    fun showSuccess(editProfileActivity: EditProfileActivity, msg: String?) {
        // Same success dialog as the Context overload, but the delayed close is skipped only when
        // this EditProfileActivity is finishing.
        val dialogE = Dialog(editProfileActivity)
        dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE.setCancelable(true)
        dialogE.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE.setContentView(R.layout.dialog_success)
        dialogE.findViewById<TextView>(R.id.message)!!.text = msg
        val mainHandler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            if (editProfileActivity.isFinishing()) {
                return@Runnable
            }
            dialogE.dismiss()
        }
        mainHandler.postDelayed(runnable, (1500).toLong())
        dialogE.show()
    }

    @JvmStatic
    fun showSuccessContact(context: Context?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // Unlike showSuccess, this variant occupies the shared slot, so other slot dialogs are
        // blocked for the 1500 ms it stays up.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_success)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = msg
        // Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread. The delayed dismiss runs after 1500 ms on this dialog only.
        val contactDialog = dialogE!!
        Handler().postDelayed({
            contactDialog.dismiss()
        }, 1500)
        dialogE!!.show()
    }

    @JvmStatic
    fun showFollowAndLeave(context: NewLiveActivity?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Non-cancelable, so the user must pick one of the three views.
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_follow_leave)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = msg
        val tvStay = dialogE!!.findViewById<TextView>(R.id.tvStay)!!
        // tvStay is forced visible here; showLeaveOnly and showInsufficientBalPopUp reuse the same
        // layout without touching it.
        tvStay.visibility = View.VISIBLE
        val tvFollowLeave = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val tvLeave = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        tvStay.setOnClickListener {
            dialogE!!.dismiss()
        }
        tvFollowLeave.setOnClickListener {
            context.followNLeave()
            dialogE!!.dismiss()
        }
        tvLeave.setOnClickListener {
            context.confirmEndSession()
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun showLeaveOnly(context: NewLiveActivity?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_follow_leave)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = msg
        val tvFollowLeave = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val tvLeave = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        // The labels are swapped relative to the view ids. tvFollowLeave reads "leave" and ends
        // the session, while tvLeave reads "stay" and only dismisses.
        tvFollowLeave.text = context.getResources().getString(R.string.leave)
        tvLeave.text = context.getResources().getString(R.string.stay)
        tvFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
            context.confirmEndSession()
        }
        tvLeave.setOnClickListener { dialogE!!.dismiss() }
        // When the activity is finishing, show is skipped. dialogE still holds the unshown dialog,
        // and the isShowing guard treats that as a free slot.
        if (!context.isFinishing)
            dialogE!!.show()
    }

    @JvmStatic
    fun exitPopup(context: BaseActivity) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_exit)

        val stay = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val exit = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        stay.setOnClickListener { dialogE!!.dismiss() }
        exit.setOnClickListener {
            dialogE!!.dismiss()
            Constants.IS_SUCCESSFULLY_LOGIN = false
            context.finish()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun cancelPayment(context: PaymentsActivity, payuConfig: PayuConfig?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.setCanceledOnTouchOutside(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_exit)
        dialogE!!.findViewById<TextView>(R.id.message)!!.setText(R.string.cancel_payment_msg)

        val stay = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val cancel = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        stay.setOnClickListener { dialogE!!.dismiss() }
        cancel.setOnClickListener {
            dialogE!!.dismiss()
            context.finish()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun logoutPopup(context: MainActivity) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_logout)
        val stay = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val exit = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        stay.setOnClickListener { dialogE!!.dismiss() }
        exit.setOnClickListener {
            Constants.IS_SUCCESSFULLY_LOGIN = false
            context.logOut()
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    // For Insufficient Bal
    @JvmStatic
    fun showInsufficientBalPopUp(context: NewLiveActivity?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_follow_leave)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = msg
        val tvFollowLeave = dialogE!!.findViewById<TextView>(R.id.tvFollowLeave)!!
        val tvLeave = dialogE!!.findViewById<TextView>(R.id.tvLeave)!!
        // The labels are repurposed: tvFollowLeave reads "ok" and only dismisses, while tvLeave
        // reads "recharge" and opens the recharge screen.
        tvFollowLeave.text = context.getResources().getString(R.string.ok)
        tvLeave.text = context.getResources().getString(R.string.recharge)
        tvFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        tvLeave.setOnClickListener {
            dialogE!!.dismiss()
            // NewPaymentActivity is started on top of the live activity, which stays in the back
            // stack.
            context.startActivity(Intent(context, NewPaymentActivity::class.java))
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun showOtp(otp: String?) {
        if (otp != null && otp.isNotEmpty()) {
            firstPinView!!.setText(otp)
        }
    }

    @JvmStatic
    fun showVerifyOtpDialog(context: ForgotPswrdActivity, data: ForgotPasswordModelData?, number: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // 90% of the width and 70% of the height; on 1080 x 2400 px that gives 972 x 1680 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.7).toInt()
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_otp_verification)
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        val btnVerifyOtp = dialogE!!.findViewById<TextView>(R.id.btnVerify)!!
        val button_resend = dialogE!!.findViewById<TextView>(R.id.button_resend)!!
        val close = dialogE!!.findViewById<AppCompatImageView>(R.id.cancel_dialog)!!
        // Published to the shared field so showOtp can fill this dialog's pin field from
        // elsewhere.
        firstPinView = dialogE!!.findViewById<PinView>(R.id.firstPinView)!!
        // A one-element int array starting at zero is handed to the timer together with the resend
        // view.
        val time = intArrayOf(0)
        val timer = OtpResendTimer(time, button_resend, context)
        timer.start()
        close.setOnClickListener { dialogE!!.dismiss() }
        // The watcher receives the pin field, the verify view and the context.
        firstPinView!!.addTextChangedListener(
            OtpPinWatcher(
                firstPinView, btnVerifyOtp, context
            )
        )
        btnVerifyOtp.setOnClickListener {
            // data and number are asserted non-null only when verify is tapped, not when the
            // dialog opens. matchOtp runs before the dialog is dismissed.
            context.matchOtp(data!!, number!!, firstPinView!!.text.toString())
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun showEndSessionPopUp(context: AppCompatActivity) {
        // The guard reads the shared slot, but the dialog built below is local, so this popup
        // never blocks later slot dialogs.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable and closed only by the end-session view, which also finishes the host
        // activity.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_end_sesion_popup)
        Objects.requireNonNull(dialog.window)!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(false)
        val btnEndSession = dialog.findViewById<TextView>(R.id.tvEndSession)!!
        btnEndSession.setOnClickListener {
            dialog.dismiss()
            context.finish()
        }
        // show is skipped for a finishing activity, and any exception thrown while showing is
        // printed rather than passed to the caller.
        try {
            if (!context.isFinishing())
                dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun chatInfo(context: Context) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_end_sesion_popup)
        Objects.requireNonNull(dialog.window)!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(false)
        val btnEndSession = dialog.findViewById<TextView>(R.id.tvEndSession)!!
        dialog.findViewById<TextView>(R.id.message)!!.text = context.resources.getString(R.string.chat_info)
        btnEndSession.setOnClickListener { dialog.dismiss() }
        // Unlike showEndSessionPopUp, there is no finishing check or exception handling around
        // show.
        dialog.show()
    }

    @JvmStatic
    fun AuthFailedDialog(context: BaseActivity, auth: Boolean, message: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(false)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val auth_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.auth_anim)!!
        val timeout_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.timeout_anim)!!
        failed.text = context.resources.getString(R.string.failed)
        des.text = message
        // Auth failure shows the auth animation and wires the reset. Otherwise the timeout
        // animation is shown and the button only closes the dialog.
        if (auth) {
            auth_anim.visibility = View.VISIBLE
            btn.setOnClickListener {
                // Keep the chosen language across the preference reset
                val language_id = context.sharedPreferenceUtil!!.getString("language_id", "").toString()
                // clearAll wipes every stored preference. The saved language is then written back,
                // three flags are set to true, and save persists the result.
                context.sharedPreferenceUtil!!.clearAll()
                context.sharedPreferenceUtil!!.setString("language_id", language_id)
                context.sharedPreferenceUtil!!.setBoolean("welcome_screen", true)
                context.sharedPreferenceUtil!!.setBoolean("onboard_screen", true)
                context.sharedPreferenceUtil!!.setBoolean("auth_expired", true)
                context.sharedPreferenceUtil!!.save()
                val intent = Intent(context, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                // LoginActivity becomes the only one and Back cannot return to the failed screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // The extra's key is the text of the token_expired string resource, with the value
                // true.
                intent.putExtra(context.getString(R.string.token_expired), true)
                context.startActivity(intent)
                dialogE!!.dismiss()
            }
        } else {
            timeout_anim.visibility = View.VISIBLE
            btn.setOnClickListener { dialogE!!.dismiss() }
        }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        // This overload is the one that installs a dismiss listener, resetting isShown when the
        // dialog closes.
        dialogE!!.setOnDismissListener { isShown = false }
        dialogE!!.show()
    }

    @JvmStatic
    fun AuthFailedDialog(context: NewLiveActivity, auth: Boolean, message: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(false)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val auth_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.auth_anim)!!
        val timeout_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.timeout_anim)!!
        failed.text = context.resources.getString(R.string.failed)
        des.text = message
        if (auth) {
            auth_anim.visibility = View.VISIBLE
            btn.setOnClickListener {
                context.sharedPreferenceUtil!!.clearAll()
                context.sharedPreferenceUtil!!.setBoolean("welcome_screen", true)
                context.sharedPreferenceUtil!!.save()
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(context.getString(R.string.token_expired), true)
                context.startActivity(intent)
                dialogE!!.dismiss()
            }
        } else {
            timeout_anim.visibility = View.VISIBLE
            btn.setOnClickListener { dialogE!!.dismiss() }
        }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun AuthFailedDialog(context: Context, auth: Boolean, message: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(false)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val auth_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.auth_anim)!!
        val timeout_anim = dialogE!!.findViewById<LottieAnimationView>(R.id.timeout_anim)!!
        failed.text = context.resources.getString(R.string.failed)
        des.text = message
        if (auth) {
            auth_anim.visibility = View.VISIBLE
            btn.setOnClickListener {
                val utils = SharedPreferenceUtil(context)
                utils.clearAll()
                utils.setBoolean("welcome_screen", true)
                utils.save()
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(context.getString(R.string.token_expired), true)
                context.startActivity(intent)
                dialogE!!.dismiss()
            }
        } else {
            timeout_anim.visibility = View.VISIBLE
            btn.setOnClickListener { dialogE!!.dismiss() }
        }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun failureDialog(context: Context, message: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_failure_popup)
        dialogE!!.setCancelable(false)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        failed.text = context.resources.getString(R.string.failed)
        des.text = message
        btn.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun BusyPopup(context: BaseActivity, type: String, message: String) {
        // Like most dialogs here, a request is dropped while the shared slot is showing.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(true)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val img = dialogE!!.findViewById<ImageView>(R.id.busy)!!
        // The image is chosen by type: "call" gets callbusy, and every other type, including
        // "gift", gets chatbusy.
        if (type == "call") {
            img.loadAppImg(R.drawable.callbusy, context)
        } else {
            img.loadAppImg(R.drawable.chatbusy, context)
        }
        img.visibility = View.VISIBLE
        failed.text = context.resources.getString(R.string.failed)
        // An empty message picks the text by type; for example, type "gift" with message "" shows
        // already_busy. An unmatched type keeps the layout's default description, and a non-empty
        // message is shown as given for every type.
        if (message == "") {
            when (type) {
                "chat" -> des.text = context.getString(R.string.chat_declined)
                "gift" -> des.text = context.getString(R.string.already_busy)
                "call" -> des.text = context.getString(R.string.call_declined)
            }
        } else {
            des.text = message
        }
        btn.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun offlinepopup(context: BaseActivity, type: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(true)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val img = dialogE!!.findViewById<ImageView>(R.id.busy)!!
        if (type == "call") {
            img.loadAppImg(R.drawable.offline_astro, context)
        } else {
            img.loadAppImg(R.drawable.chatbusy, context)
        }
        img.visibility = View.VISIBLE
        failed.text = context.resources.getString(R.string.offline)
        // Only "call" and "chat" set a description, and both use chat_offline; other types keep
        // the layout's default text.
        if (type == "call") {
            des.text = context.getString(R.string.chat_offline)
        } else if (type == "chat") {
            des.text = context.getString(R.string.chat_offline)
        }
        btn.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun Cancel(context: BaseActivity, type: String) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.setContentView(R.layout.dialog_success_popup)
        dialogE!!.setCancelable(false)
        val failed = dialogE!!.findViewById<TextView>(R.id.failure_popup_title)!!
        val des = dialogE!!.findViewById<TextView>(R.id.failure_popup_description)!!
        val btn = dialogE!!.findViewById<TextView>(R.id.failure_popup_button)!!
        val img = dialogE!!.findViewById<ImageView>(R.id.busy)!!
        if (type == "call") {
            img.loadAppImg(R.drawable.callbusy, context)
        } else {
            img.loadAppImg(R.drawable.chatbusy, context)
        }
        img.visibility = View.VISIBLE
        failed.text = context.resources.getString(R.string.failed)
        if (type == "call") {
            des.text = context.getString(R.string.call_declined)
        } else if (type == "chat") {
            des.text = context.getString(R.string.chat_declined)
        }
        btn.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogE!!.show()
    }

    @JvmStatic
    fun dialogForceUpdate(context: MainActivity, isForceUpdate: Boolean) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // 80% of the width and 50% of the height; on 1080 x 2400 px that gives 864 x 1200 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_end_sesion_popup)
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        dialogE!!.setCanceledOnTouchOutside(false)
        dialogE!!.findViewById<TextView>(R.id.message)!!.text = context.getResources().getString(R.string.update_app_msg)
        dialogE!!.findViewById<TextView>(R.id.tvEndSession)!!.setOnClickListener {
            context.openStoreFromBrowser()
            // With isForceUpdate true, the dialog stays up after the store opens. Because Back and
            // outside taps are disabled, the user cannot close it at all.
            if (!isForceUpdate)
                dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun noInternetDialogShow(context: Context?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_no_internet)
        // cancel rather than dismiss: cancel first fires any cancel listener and then dismisses,
        // but no listener is set here.
        dialogE!!.findViewById<TextView>(R.id.ok_internet)!!.setOnClickListener { v: View? -> dialogE!!.cancel() }
        dialogE!!.show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // Flag 0 hides the keyboard even when showKeyboard opened it with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, editText: View) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        // The view takes focus first, then the soft input is shown for it.
        editText.requestFocus()
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, for example by
        // hideKeyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun showAstroPic(context: Context, mValues: List<String?>?, pos: Int) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_astro_images)
        // Full screen width and half the screen height; Back and outside taps both close it.
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        dialogE!!.setCanceledOnTouchOutside(true)
        val adapter = AstrologerPicPagerAdapter(context, mValues!!)
        val viewPager = dialogE!!.findViewById<ViewPager>(R.id.viewPagerMain)!!
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(EmptyPageChangeListener())
        viewPager.currentItem = pos
        dialogE!!.show()
    }

    @JvmStatic
    fun showAstroPic(context: Context, url: String) {
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
        val dialog = Dialog((context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.image_dialog)
        dialog.window!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(true)
        // These lookups are nullable, so a layout missing either view is skipped instead of
        // throwing.
        val image_view = dialog.findViewById<ImageView>(R.id.image_view)
        val img_cancel = dialog.findViewById<ImageView>(R.id.cancel_iv)
        img_cancel?.setOnClickListener { dialog.dismiss() }
        if (image_view != null) {
            image_view.loadIm(url, context)
        }
        dialog.show()
    }

    @Throws(Throwable::class)
    @JvmStatic
    fun showLoginOtpDialog(context: Context, data: LoginModel?, number: String?, countryCode: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_otp_verification)
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        val tvOtpPhoneNo = dialogE!!.findViewById<TextView>(R.id.tvPhoneOtp)!!
        val btnVerifyOtp = dialogE!!.findViewById<TextView>(R.id.btnVerify)!!
        val button_resend = dialogE!!.findViewById<TextView>(R.id.button_resend)!!
        val close = dialogE!!.findViewById<AppCompatImageView>(R.id.cancel_dialog)!!
        firstPinView = dialogE!!.findViewById<PinView>(R.id.firstPinView)!!

        // Show only the last four digits of the number
        val str1 = "+$countryCode-"
        var str2 = ""
        // For example, number "12345678" with countryCode "91" shows "+91-XXXXXX5678". A number
        // shorter than four characters, such as "123", shows "+91-XXXXXXXXXX", and a null number
        // throws at the !!.
        str2 = if (number!!.length >= 4) {
            "XXXXXX" + number.substring(number.length - 4)
        } else {
            "XXXXXXXXXX"
        }
        val otpNo = str1 + str2
        tvOtpPhoneNo.text = otpNo
        val time = intArrayOf(0)
        val timer = OtpResendTimer(time, button_resend, context)
        timer.start()
        close.setOnClickListener { dialogE!!.dismiss() }
        firstPinView!!.addTextChangedListener(
            OtpPinWatcher(
                firstPinView, btnVerifyOtp, context
            )
        )
        btnVerifyOtp.setOnClickListener {
            // matchOtp runs only when the host is a LoginActivity. The dialog is dismissed either
            // way, so in any other host the entered code is discarded.
            if (context is LoginActivity) {
                context.matchOtp(data!!, countryCode!!, number, firstPinView!!.text.toString())
            }
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @Throws(Throwable::class)
    @JvmStatic
    fun showSignUpOtpDialog(context: Context, data: SignUpModel?, number: String?, countryCode: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_otp_verification)
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        val tvOtpPhoneNo = dialogE!!.findViewById<TextView>(R.id.tvPhoneOtp)!!
        val btnVerifyOtp = dialogE!!.findViewById<TextView>(R.id.btnVerify)!!
        val button_resend = dialogE!!.findViewById<TextView>(R.id.button_resend)!!
        val close = dialogE!!.findViewById<AppCompatImageView>(R.id.cancel_dialog)!!
        firstPinView = dialogE!!.findViewById<PinView>(R.id.firstPinView)!!
        val str1 = "+$countryCode-"
        var str2 = ""
        // Same masking as the login dialog: the last four characters are kept behind six X, or ten
        // X when the number has fewer than four.
        str2 = if (number!!.length >= 4) {
            "XXXXXX" + number.substring(number.length - 4)
        } else {
            "XXXXXXXXXX"
        }
        val otpNo = str1 + str2
        tvOtpPhoneNo.text = otpNo
        val time = intArrayOf(0)
        val timer = OtpResendTimer(time, button_resend, context)
        timer.start()
        close.setOnClickListener { dialogE!!.dismiss() }
        firstPinView!!.addTextChangedListener(
            OtpPinWatcher(
                firstPinView, btnVerifyOtp, context
            )
        )
        btnVerifyOtp.setOnClickListener {
            if (context is SignUpActivity) {
                context.matchOtp(data!!, countryCode!!, number, firstPinView!!.text.toString())
            }
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun enterNameDialog(context: NewChatFragment) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        dialogE = Dialog((context.requireActivity()))
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogE!!.setContentView(R.layout.dialog_add_name)
        Objects.requireNonNull(dialogE!!.window)!!.setLayout(width, height)
        dialogE!!.setCanceledOnTouchOutside(false)
        val done = dialogE!!.findViewById<ConstraintLayout>(R.id.btnSaveName)!!
        val etName = dialogE!!.findViewById<EditText>(R.id.et_name)!!
        done.setOnClickListener {
            // trim drops leading and trailing characters up to space, including control
            // characters, so "  abc " becomes "abc". A blank name shows a toast and returns,
            // leaving the dialog open for another try.
            if (etName.text.toString().trim { it <= ' ' }.isEmpty()) {
                context.showToast(
                    context.requireActivity().resources.getString(R.string.pls_enter_nam)
                )
                return@setOnClickListener
            }
            // The trimmed name is handed to the fragment before the dialog closes.
            context.addUserNameInFirebase(etName.text.toString().trim { it <= ' ' })
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun rechargeBottomSheet(context: Context) {
        if (checkInternetConnection(context)) {
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_recharge_popup)
            val rechargeButton = bottomSheetDialog.findViewById<TextView>(R.id.recharge_button)!!
            rechargeButton!!.setOnClickListener {
                // The sheet is dismissed before NewPaymentActivity starts, so it is gone when the
                // user comes back.
                bottomSheetDialog.dismiss()
                context.startActivity(Intent(context, NewPaymentActivity::class.java))
            }
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.show()
        } else noInternetDialogShow(context)
    }
}
