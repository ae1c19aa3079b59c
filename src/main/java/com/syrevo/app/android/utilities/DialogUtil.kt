package com.syrevo.app.android.utilities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ReviewGiftAdapter
import com.syrevo.app.android.adapter.SkillsLanguagesAdapter
import com.syrevo.app.android.databinding.BottomSheetOrderRequestBinding
import com.syrevo.app.android.databinding.DialogBadWordsWarningBinding
import com.syrevo.app.android.databinding.DialogFollowLeaveBinding
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity

// Holds the shared dialog and bottom-sheet state, the order request controls,
// and the popups for bad-word warnings and missing gifts in live calls.
object DialogUtil {
    var orderRequestBS: BottomSheetDialog? = null
    var orderRequest: LottieAnimationView? = null
    var orderRequestDetail: LottieAnimationView? = null
    var orderRequestFree: LottieAnimationView? = null
    val acceptRejectDialogHandler = Handler(Looper.getMainLooper())
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    lateinit var context: Context
    lateinit var expertiseAdapter: SkillsLanguagesAdapter
    lateinit var languageAdapter: SkillsLanguagesAdapter
    var reviewGiftAdapter: ReviewGiftAdapter? = null
    var giftId = ""
    var giftName = ""
    var giftPrice = ""
    var giftImage = ""
    var isSelectAll = false
    var dialog: Dialog? = null
    var dialogE: Dialog? = null
    var dialogShowing = false
    var countLowBalance = 0
    var countFirstConsult = 0
    private var mLastClicked: Long = 0

    fun initOrderRequestButton(order_request: LottieAnimationView) {
        orderRequest = order_request
    }

    fun initOrderRequestButtonDetail(order_request_detail: LottieAnimationView) {
        orderRequestDetail = order_request_detail
    }

    fun initOrderRequestButtonFree(order_request_free: LottieAnimationView) {
        orderRequestFree = order_request_free
    }

    fun showOrderRequestBottomSheet(context: Context, requestCallApiForOrder: () -> Unit) {
        orderRequestBS = BottomSheetDialog(context).apply {
            // A window feature must be requested before content is set, so this runs before
            // setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // Back and outside taps cannot close the sheet; only the dismiss button or
        // closeChatRequestBottomSheet closes it.
        orderRequestBS?.setCancelable(false)

        // Inflate the layout inside the bottom sheet dialog
        val binding = BottomSheetOrderRequestBinding.inflate(LayoutInflater.from(context))
        orderRequestBS?.setContentView(binding.root)
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        // The empty listener makes the root clickable, so taps on blank areas of the sheet are
        // consumed by the root itself.
        binding.orderRequestBottomSheetRootLayout.setOnClickListener { }

        // Set click listener on dismiss button
        binding.orderRequestBottomSheetDismissButton.setOnClickListener {
            orderRequestBS?.dismiss()
            // Closing by hand brings the request buttons back, undoing the hide done before
            // show().
            showHideChatRequestFAB(true)
        }

        // A missing value falls back to "chat", and any value other than "video" or "call" gets
        // the chat texts.
        val request_initiate_type =
            sharedPreferenceUtil.getString("request_initiate_type", "chat")


        // Video always shows the default waiting message and ignores ORDER_SERVICE_REQUESTED.
        if (request_initiate_type == "video") {
            binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                context.getString(R.string.default_waiting_msg)
            binding.orderRequestBottomSheetRequestTypeTv.text =
                context.getString(R.string.yo_video_call)
        } else if (request_initiate_type == "call") {
            binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                sharedPreferenceUtil.getString(
                    "ORDER_SERVICE_REQUESTED",
                    context.getString(R.string.default_waiting_msg)
                )
            binding.orderRequestBottomSheetRequestTypeTv.text =
                context.getString(R.string.yo_call)
        } else {
            binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                sharedPreferenceUtil.getString(
                    "ORDER_SERVICE_REQUESTED",
                    context.getString(R.string.default_waiting_msg)
                )
            binding.orderRequestBottomSheetRequestTypeTv.text =
                context.getString(R.string.yo_chat)
        }


        val timeTv = binding.orderRequestBottomSheetTimeValueTv

        // Any earlier countdown is cancelled first so only one timer drives the sheet and fires
        // the request callback.
        TimerUtil.cancelTimer()
        TimerUtil.startTimer(
            timeTv,
            orderRequestBS!!,
            orderRequest,
            orderRequestDetail,
            orderRequestFree,
            request_initiate_type
        ) {
            requestCallApiForOrder()
        }

        showHideChatRequestFAB(false)
        orderRequestBS?.show()
    }


    fun closeChatRequestBottomSheet(context: Context) {
        if (orderRequestBS != null && orderRequestBS?.isShowing == true) {
            orderRequestBS?.dismiss()
        }

        // Unlike the dismiss button, this keeps the request buttons hidden after the sheet closes.
        showHideChatRequestFAB(false)
        TimerUtil.cancelTimer()

        sharedPreferenceUtil = SharedPreferenceUtil(context)

        // This clears the stored wait time and marks the timer as stopped, together with the
        // cancel above.
        sharedPreferenceUtil.removeOneItem("WAITING_TIME")
        sharedPreferenceUtil.setBoolean("IS_TIMER_RUNNING", false)
        sharedPreferenceUtil.save()
    }

    /**
     * Only the buttons registered through the init methods are affected; null ones are skipped.
     */
    private fun showHideChatRequestFAB(show: Boolean) {
        orderRequest?.visibility = if (show) View.VISIBLE else View.GONE
        orderRequestDetail?.visibility = if (show) View.VISIBLE else View.GONE
        orderRequestFree?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showNBadWordsWarningPopup(context: NewLiveActivity?, title: String, msg: String) {
        // Both popups share dialogE, so while either one is showing a new request is dropped, not
        // queued.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        // This throws if context is null.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogBadWordsWarningBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        // The popup takes 90% of the screen width, so a 1080 px wide screen gives 972 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = title
        binding.tvMessage.text = msg
        binding.btnOk.text = context.resources.getString(R.string.ok)

        binding.btnOk.setOnClickListener {
            // The dialog is not cancelable, so OK is the only way to close it.
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    fun showNoGiftInLiveCallPopUp(context: NewLiveActivity?, msg: String?) {
        // This shares dialogE with the bad-words popup, so it is skipped while either popup is
        // showing.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate the dialog view using ViewBinding
        val binding = DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        // Set the width of the dialog
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set up the dialog views
        binding.tvMessage.text = msg
        binding.btnFollowLeave.text = context.resources.getString(R.string.ok)
        binding.btnLeave.text = context.resources.getString(R.string.recharge)
        // Only the OK button is left visible.
        binding.btnLeave.gone()
        // Set up button click listeners
        binding.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
        }

        binding.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
            Utils.openRechargeActivity(context, Intent())
        }

        dialogE!!.show()
    }

}
