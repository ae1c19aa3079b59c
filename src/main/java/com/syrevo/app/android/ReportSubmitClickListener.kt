/*
 * Single click listener whose behaviour is fixed by the constructor that built it: mode 0 reports
 * a post or its astrologer, mode 1 reports a live-stream astrologer or user, mode 2 opens the chat
 * review sheet for an order, and mode 3 hands a dialog to DialogHelper.handleLoginResult. Each
 * constructor stores its arguments in the untyped fields holder, owner, target and payload, and
 * onClick casts them back to that constructor's parameter types, so what a field holds depends
 * entirely on mode.
 */
package com.syrevo.app.android

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.databinding.OrderDetailsDialogBinding
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.DialogHelper
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.ReviewHiddenAction
import kotlin.jvm.internal.Ref

// One click listener shared by several screens; the constructor used picks the mode.
class ReportSubmitClickListener : View.OnClickListener {

    /**
     * Set once per constructor; any value other than 0, 1 or 2 falls through to the login-result
     * branch.
     */
    private val mode: Int
    /**
     * In modes 0 and 1 this is a Ref whose element is read at click time, so a reason chosen after
     * construction is used.
     */
    private val holder: Any?
    private val userType: String
    private val owner: Any?
    private val target: Any?
    private val payload: Any?

    constructor(
        holder: Ref.ObjectRef<String>,
        owner: FragmentActivity,
        target: NewLiveActivity,
        userType: String,
        payload: String,
    ) {
        // Mode 1: userType holds the role of the reported party and payload the reported user's
        // access token.
        mode = 1
        this.holder = holder
        this.owner = owner
        this.target = target
        this.userType = userType
        this.payload = payload
    }

    constructor(
        holder: Ref.ObjectRef<String>,
        owner: BaseActivity,
        userType: String,
        target: PostData,
        payload: BottomSheetDialog,
    ) {
        mode = 0
        this.holder = holder
        this.owner = owner
        this.userType = userType
        this.target = target
        this.payload = payload
    }

    constructor(
        userType: String,
        holder: OrderHistoryData,
        owner: Dialog,
        target: TextView,
        payload: OrderDetailsDialogBinding,
    ) {
        // Mode 2: owner is the order dialog, dismissed once the review sheet is shown.
        mode = 2
        this.userType = userType
        this.holder = holder
        this.owner = owner
        this.target = target
        this.payload = payload
    }

    constructor(
        holder: Dialog,
        target: SharedPreferenceUtil,
        userType: String,
        owner: BaseActivity,
        payload: Context,
    ) {
        mode = 3
        this.holder = holder
        this.target = target
        this.userType = userType
        this.owner = owner
        this.payload = payload
    }

    override fun onClick(view: View) {
        when (mode) {
            1 -> handleLiveReport(view)
            0 -> handlePostReport(view)
            2 -> handleOrderReview(view)
            else -> {
                val activity = owner as BaseActivity
                DialogHelper.handleLoginResult(
                    holder as Dialog,
                    target as SharedPreferenceUtil,
                    userType,
                    activity,
                    payload as Context,
                )
            }
        }
    }

    private fun handleLiveReport(view: View) {
        val reasonRef = holder as Ref.ObjectRef<String>
        val reportReasonCode = reasonRef.element
        val activity = target as NewLiveActivity
        // An empty reason stops here with a toast and leaves the report dialog open for another
        // choice.
        if (reportReasonCode == "") {
            val string = activity.getString(R.string.report_select_validation)
            Toast.makeText(owner as FragmentActivity, string, Toast.LENGTH_LONG).show()
            return
        }
        val selectedAstrologerId = userType
        val selectedUserAccessToken = payload as String
        // Only the exact text "Astrologer" reports the live astrologer; any other value reports
        // the user identified by the token in payload.
        if (selectedAstrologerId == "Astrologer") {
            activity.reportLiveAstrologer(reportReasonCode)
        } else {
            activity.reportUser(reportReasonCode, selectedUserAccessToken)
        }
        // Reached only after a report call, so the dialog closes only when a reason was given.
        activity.reportDialog.dismiss()
    }

    private fun handlePostReport(view: View) {
        val activity = owner as BaseActivity
        val reportReasonCode = holder as Ref.ObjectRef<String>
        // Same empty-reason rule as the live report, shown through showLongToast, with the bottom
        // sheet left open.
        if (reportReasonCode.element == "") {
            val validationMessage = activity.getString(R.string.report_select_validation)
            activity.showLongToast(validationMessage)
            return
        }
        val selectedAstrologerId = userType
        val selectedPostData = target as PostData
        val bottomSheetDialog = payload as BottomSheetDialog
        // "Astrologer" reports the post's author by its userId through reportAstrologer; otherwise
        // the post itself is reported.
        if (selectedAstrologerId == "Astrologer") {
            activity.reportAstrologer(reportReasonCode.element, selectedPostData.userId)
        } else {
            activity.submitPostReport(selectedPostData, reportReasonCode.element)
        }
        bottomSheetDialog.dismiss()
    }

    private fun handleOrderReview(view: View) {
        // The activity comes from AppDialogs.context, not this listener's fields; if that context
        // is not a BaseActivity, the cast throws ClassCastException.
        val context = AppDialogs.context
        val activity = context as BaseActivity
        val giftList = activity.getGiftList()
        val orderData = holder as OrderHistoryData
        val astrologerName = orderData.astrologerName
        val astrologerImage = orderData.astrologerImage
        val orderId = orderData.orderId
        // The template turns a null astrologerId into the text "null".
        val astrologerId = "${orderData.astrologerId}"
        val bindingRef = payload as OrderDetailsDialogBinding
        val callbackHolder = target as TextView
        // The TextView, order data and binding are bundled into ReviewHiddenAction, which is
        // handed to the review sheet.
        val callback = ReviewHiddenAction(callbackHolder, orderData, bindingRef)
        AppDialogs.showChatReviewSheet(context, userType, giftList, astrologerName, astrologerImage, orderId, astrologerId, false, callback)
        // The order dialog is dismissed right after the review sheet is opened.
        val dialogOwner = owner as Dialog
        dialogOwner.dismiss()
    }
}
