package com.syrevo.app.android.utilities

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AddProfileActivity
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.OtpVerificationActivity
import com.syrevo.app.android.databinding.DialogChatInfoBinding
import com.syrevo.app.android.databinding.DialogEndSessionPopupBinding
import com.syrevo.app.android.databinding.DialogFollowLeaveBinding
import com.syrevo.app.android.databinding.DialogSuccessPopupBinding
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import java.util.Locale

class DialogUtil {

    fun showFollowAndLeave(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back cannot dismiss this dialog, so it closes only through its buttons.
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        // The dialog takes 90% of the screen width, truncated to whole pixels. For example, 1080
        // px gives 972 px.
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg

        xLayout.btnStay.visibility = View.VISIBLE
        xLayout.btnStay.setOnClickListener {
            dialogE!!.dismiss()
        }

        xLayout.btnFollowLeave.setOnClickListener {
            // Taps within 500 ms of the last accepted one are ignored, so followNLeave cannot run
            // twice from a double tap.
            if (System.currentTimeMillis() - mLastClicked < 500) {
                return@setOnClickListener
            }
            mLastClicked = System.currentTimeMillis()
            context.followNLeave()
            dialogE!!.dismiss()
        }

        xLayout.btnLeave.setOnClickListener {
            context.confirmEndSession()
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun showLeaveOnly(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


        // This reuses the follow/leave layout with different labels. btnFollowLeave now reads
        // "leave" and btnLeave reads "stay", so the listeners below follow those labels, not the
        // view ids.
        xLayout.btnFollowLeave.text = context.resources.getString(R.string.leave)
        xLayout.btnLeave.text = context.resources.getString(R.string.stay)

        xLayout.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
            context.confirmEndSession()

        }
        xLayout.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        // Clearing the slot on dismiss lets the next show call pass the isShowing guard with no
        // stale reference.
        dialogE?.setOnDismissListener { dialogInterface -> dialogE = null }

        dialogE!!.show()
    }

    fun showEndCallAndLeave(context: NewLiveActivity, msg: String, liveSessionChange: Boolean) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.resources.displayMetrics.widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


        xLayout.btnFollowLeave.text = context.resources.getString(R.string.end_call)
        xLayout.btnLeave.text = context.resources.getString(R.string.stay)

        xLayout.btnFollowLeave.setOnClickListener {
            // The live-session-change flag is set before endCallLeaveSession runs, so the end-call
            // handling already sees it.
            if (liveSessionChange) {
                context.setLiveSessionChange(true)
            }
            dialogE!!.dismiss()
            context.endCallLeaveSession()
        }
        xLayout.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun showEndSessionPopUp(context: AppCompatActivity) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // This dialog is local, not stored in dialogE. The guard above cannot detect it, and later
        // calls will not dismiss it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogEndSessionPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(xLayout.root)

        val displayWidth = context.resources.displayMetrics.widthPixels
        val dialogWidth = (displayWidth * .9).toInt()
        dialog.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)

        xLayout.btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            // If this activity is the root of its task, finish and remove the whole task, otherwise just finish this activity
            if (context.isTaskRoot) {
                context.finishAndRemoveTask()
            }else{
                context.finish()
            }

        })

        try {
            // Showing a dialog on a finishing activity can throw because its window is going away.
            // The check and the catch keep that from crashing.
            if (!context.isFinishing)
                dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showInsufficientBalPopUp(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.resources.displayMetrics.widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


        // In this layout, btnFollowLeave only closes the dialog as "OK", and btnLeave opens
        // recharge.
        xLayout.btnFollowLeave.text = context.resources.getString(R.string.ok)
        xLayout.btnLeave.text = context.resources.getString(R.string.recharge)

        xLayout.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        xLayout.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
            Utils.openRechargeActivity(context, Intent())
        }

        dialogE!!.show()
    }

    fun chatInfo(context: Context) {
        // This only skips when a shared dialog is visible. Unlike the other methods it never
        // dismisses it, and its own dialog stays untracked.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = DialogChatInfoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(xLayout.root)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        xLayout.tvMessage.text = context.resources.getString(R.string.chat_info)
        xLayout.btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }

    /**
     * The context must be an OtpVerificationActivity or a LoginSignUpActivity. Any other type
     * fails the cast below with ClassCastException.
     */
    fun successFailureDialog(success: Boolean, message: String, context: Context) {
        val dialog = Dialog(context)
        val xLayout = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(xLayout.root)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val sharedPreferenceUtil = SharedPreferenceUtil(context)
        val activity: BaseActivity = if (context is OtpVerificationActivity) context
        else context as LoginSignUpActivity
        if (success) {
            xLayout.tvTitle.text = context.getString(R.string.successfull)
            xLayout.success.visibility = View.VISIBLE
            // The stored user name gets an upper-cased first letter before the welcome text, so
            // "sam" becomes "Sam".
            xLayout.tvDesc.text =
                sharedPreferenceUtil.getString("user_name", "")
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + " " + context.resources.getString(
                    R.string.welcome_message
                )
            xLayout.btnOk.setOnClickListener {
                dialog.dismiss()
                // The refresh flag is saved before any navigation, so screens opened next can see
                // it.
                sharedPreferenceUtil!!.setBoolean("refresh_fragments", true)
                sharedPreferenceUtil!!.save()
                // A message of exactly "true" picks the flow that either returns to the live
                // caller or opens AddProfileActivity. Any other string takes the branch below.
                if (message == "true") {
                    val loggedFromLive = sharedPreferenceUtil.getBoolean("from_live", false)
                    if (loggedFromLive!!) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("successful_logIn", true)
                        activity.setResult(RESULT_OK, returnIntent)
                        activity.finish()
                    } else {
                        val intent = Intent(context, AddProfileActivity::class.java)
                        intent.putExtra(
                            "name",
                            sharedPreferenceUtil.getString("user_name", "")
                        )
                        activity.startActivity(intent)
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Back cannot return to the login screens.
                        activity.finishAffinity()
                    }
                } else {
                    if (sharedPreferenceUtil.getBoolean("from_welcome", false) == true) {
                        activity.startActivity(Intent(context, MainActivity::class.java))
                        activity.finishAffinity()
                    } else if (sharedPreferenceUtil.getBoolean("auth_expired", false) == true) {
                        activity.startActivity(Intent(context, MainActivity::class.java))
                        // The auth-expired flag is cleared once MainActivity is started, so this
                        // branch runs only once per expiry.
                        sharedPreferenceUtil.setBoolean("auth_expired", false)
                        sharedPreferenceUtil.save()
                        activity.finishAffinity()
                    } else {
                        Utils.walletUpdated(context)
                        val returnIntent = Intent()
                        returnIntent.putExtra("successful_logIn", true)
                        activity.setResult(RESULT_OK, returnIntent)
                        activity.finish()
                    }
                }
            }
        } else {
            // On failure the caller's progress dialog is stopped before the error popup appears.
            activity.stopProgressDialog()
            xLayout.tvTitle.text = context.getString(R.string.failed)
            xLayout.tvDesc.text = message
            xLayout.failed.visibility = View.VISIBLE
            xLayout.btnOk.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    companion object {
        /**
         * One dialog slot shared by every DialogUtil instance. The show methods check it so that a
         * second popup is not stacked over one still on screen.
         */
        var dialogE: Dialog? = null
        /**
         * When true, each show method dismisses the current shared dialog first, so the new popup
         * replaces it instead of being skipped by the isShowing check.
         */
        var dialogShowing = false
        /**
         * Time of the last accepted follow-and-leave tap. It is shared across instances and backs
         * the 500 ms double-tap guard.
         */
        private var mLastClicked: Long = 0
    }
}
