/*
 * Builds and shows the app's popups, bottom sheets and pickers, and keeps the state they share in
 * one singleton. Most popups store themselves in the single slot dialogE and return early while it
 * is showing, so only one of them is on screen at a time and later requests are dropped. The
 * order-request sheet works with TimerUtil and three registered Lottie buttons. The accept/reject
 * popup uses its own dialog slot, a 20-second timeout on acceptRejectDialogHandler, and
 * sendBirdSendNotificationsToAstrologer, which cancels that timeout and posts the answer. Many
 * methods also reassign the shared sharedPreferenceUtil, context and gift-selection fields that
 * later callbacks read.
 */
package com.syrevo.app.android.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.activities.AddProfileActivity
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.MyChatsCallback
import com.syrevo.app.android.activities.MyChatsActivity
import com.syrevo.app.android.activities.OtpVerificationActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.adapter.ReviewGiftAdapter
import com.syrevo.app.android.adapter.SkillsLanguagesAdapter
import com.syrevo.app.android.adapter.AstrologerPicPagerAdapter
import com.syrevo.app.android.chatSendBird.activities.ChatActivity
import com.syrevo.app.android.databinding.BottomSheetAstroLanguagesBinding
import com.syrevo.app.android.databinding.BottomSheetAstroSkillsBinding
import com.syrevo.app.android.databinding.BottomSheetOrderRequestBinding
import com.syrevo.app.android.databinding.BottomSheetRechargePopupBinding
import com.syrevo.app.android.databinding.BottomSheetSortingByOptionsBinding
import com.syrevo.app.android.databinding.BottomsheetChatReviewBinding
import com.syrevo.app.android.databinding.BottomsheetFirstRechargeBinding
import com.syrevo.app.android.databinding.DialogAddReviewBinding
import com.syrevo.app.android.databinding.DialogAstroImageBinding
import com.syrevo.app.android.databinding.DialogAstroImagesBinding
import com.syrevo.app.android.databinding.DialogBadWordsWarningBinding
import com.syrevo.app.android.databinding.DialogChatAcceptRejectBinding
import com.syrevo.app.android.databinding.DialogChatInfoBinding
import com.syrevo.app.android.databinding.ConfirmImageDialogBinding
import com.syrevo.app.android.databinding.DialogDeleteChatBinding
import com.syrevo.app.android.databinding.DialogEndSessionPopupBinding
import com.syrevo.app.android.databinding.DialogErrorBinding
import com.syrevo.app.android.databinding.ExitAppDialogBinding
import com.syrevo.app.android.databinding.DialogFailurePopupBinding
import com.syrevo.app.android.databinding.FollowLeaveDialogBinding
import com.syrevo.app.android.databinding.DialogGiftReviewBinding
import com.syrevo.app.android.databinding.DialogLogoutBinding
import com.syrevo.app.android.databinding.DialogLowBalanceBinding
import com.syrevo.app.android.databinding.DialogNoInternetBinding
import com.syrevo.app.android.databinding.DialogOrderDetailsBinding
import com.syrevo.app.android.databinding.DialogPremiumRechargeSuccessBinding
import com.syrevo.app.android.databinding.DialogRechargeHistoryDetailsBinding
import com.syrevo.app.android.databinding.DialogSpecialRechargeBinding
import com.syrevo.app.android.databinding.DialogSpinwheelSuccessBinding
import com.syrevo.app.android.databinding.DialogSuccessBinding
import com.syrevo.app.android.databinding.DialogSuccessFullScreenBinding
import com.syrevo.app.android.databinding.DialogSuccessPopupBinding
import com.syrevo.app.android.databinding.DialogTestimonialPopupBinding
import com.syrevo.app.android.databinding.DialogValuableRechargeBinding
import com.syrevo.app.android.databinding.DialogYesNoBinding
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.model.CheckBoxModel
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.LiveCallOrdersData
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.RechargeOrderData
import com.syrevo.app.android.model.TestimonialModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.spinWheel.LuckyWheelActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

// Holds the shared dialog and bottom-sheet state, the order request controls,
// and the popups for bad-word warnings and missing gifts in live calls.
object DialogUtil {
    /**
     * The one order-request sheet; showOrderRequestBottomSheet replaces it on every call and
     * closeChatRequestBottomSheet dismisses whatever instance it holds at that moment.
     */
    var orderRequestBS: BottomSheetDialog? = null
    /**
     * Floating order-request buttons registered by the init methods; all access is null-safe, so
     * an unregistered button is skipped when the sheet shows or hides them.
     */
    var orderRequest: LottieAnimationView? = null
    var orderRequestDetail: LottieAnimationView? = null
    var orderRequestFree: LottieAnimationView? = null
    /**
     * Bound to the main looper, so the posted accept/reject timeout runs on the UI thread;
     * sendBirdSendNotificationsToAstrologer clears every callback posted on it, not only that
     * timeout.
     */
    val acceptRejectDialogHandler = Handler(Looper.getMainLooper())
    /**
     * Shared preferences wrapper that many methods reassign to a wrapper for their own context;
     * addChatStatusInFirebaseDb reads it without assigning, so some other method must have set it
     * first or the lateinit access throws.
     */
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    /**
     * Set by showChatAcceptRejectDialog and orderDetailDialog; the accept/reject button handlers
     * read this field when tapped, so they use whichever context was stored last.
     */
    lateinit var context: Context
    /**
     * Set when the expertise and language sheets open; the toggle and select-all helpers call
     * notify methods on them, so those helpers only work after the matching sheet has been built.
     */
    lateinit var expertiseAdapter: SkillsLanguagesAdapter
    lateinit var languageAdapter: SkillsLanguagesAdapter
    /**
     * Adapter of the open review sheet; updateGiftData notifies it, and null-safe calls skip that
     * when no review sheet has been opened.
     */
    var reviewGiftAdapter: ReviewGiftAdapter? = null
    /**
     * Gift selection shared by the review sheet, updateGiftData and dialogGiftReview; the review
     * sheet clears id and price on dismiss and submit, dialogGiftReview clears them on either
     * button.
     */
    var giftId = ""
    var giftName = ""
    var giftPrice = ""
    var giftImage = ""
    /**
     * Shared by the language and expertise sheets; each recomputes it when it opens, so only the
     * most recently opened sheet's state is held here.
     */
    var isSelectAll = false
    /**
     * Slot for the accept/reject popup only; its guard keeps a second incoming request from
     * stacking a new popup on a showing one.
     */
    var dialog: Dialog? = null
    /**
     * Shared slot for most popups; each guarded method returns early while the stored dialog is
     * showing, so only one of them is visible at a time.
     */
    var dialogE: Dialog? = null
    /**
     * When true, several popups dismiss the dialog in dialogE before checking the slot, so the new
     * popup replaces the old one instead of being dropped.
     */
    var dialogShowing = false
    /**
     * In-memory counters that are added to one and written to preferences on every low-balance and
     * first-recharge call; they restart at zero in a new process.
     */
    var countLowBalance = 0
    var countFirstConsult = 0
    /**
     * Last accepted tap time in milliseconds, shared by the accept/reject answer (2000 ms gap) and
     * the live follow button (500 ms gap), so a tap on one also delays the other.
     */
    private var mLastClicked: Long = 0

    /**
     * Registers the main floating order-request button; the detail and free variants below do the
     * same for their own fields, and all three are passed to TimerUtil and toggled by
     * showHideChatRequestFAB.
     */
    @JvmStatic
    fun initOrderRequestButton(order_request: LottieAnimationView) {
        orderRequest = order_request
    }

    @JvmStatic
    fun initOrderRequestButtonDetail(order_request_detail: LottieAnimationView) {
        orderRequestDetail = order_request_detail
    }

    @JvmStatic
    fun initOrderRequestButtonFree(order_request_free: LottieAnimationView) {
        orderRequestFree = order_request_free
    }

    /**
     * Shows the waiting sheet for a pending order, sets its texts from the stored request type,
     * restarts the countdown in TimerUtil and hides the floating buttons while the sheet is up.
     */
    @JvmStatic
    fun showOrderRequestBottomSheet(context: Context, requestCallApiForOrder: () -> Unit) {
        // A new dialog on every call; a previous sheet that is still showing is not dismissed
        // here, only its reference is replaced.
        orderRequestBS = BottomSheetDialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // Back press and outside taps do not close it; only the dismiss button or
        // closeChatRequestBottomSheet do.
        orderRequestBS?.setCancelable(false)

        // Inflate the layout inside the bottom sheet dialog
        val binding = BottomSheetOrderRequestBinding.inflate(LayoutInflater.from(context))
        orderRequestBS?.setContentView(binding.root)
        // Reassigns the shared preferences wrapper to this context before reading the request
        // type.
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        // An empty listener makes the root clickable, so taps on empty parts of the sheet are
        // consumed by it.
        binding.orderRequestBottomSheetRootLayout.setOnClickListener { }

        // Set click listener on dismiss button
        binding.orderRequestBottomSheetDismissButton.setOnClickListener {
            // Dismissing brings the floating buttons back, but the timer started below keeps
            // running, so the request stays pending.
            orderRequestBS?.dismiss()
            showHideChatRequestFAB(true)
        }

        // Missing key falls back to "chat", which takes the final else branch.
        val request_initiate_type =
            sharedPreferenceUtil.getString("request_initiate_type", "chat")


        // Video always shows the default waiting text; call and chat show the stored
        // ORDER_SERVICE_REQUESTED text, with the default waiting text when the key is missing.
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

        // Cancelling first keeps only one countdown alive when the sheet is opened again while an
        // earlier timer runs.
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

        // Buttons are hidden before the sheet shows, so the user cannot start a second request
        // from them meanwhile.
        showHideChatRequestFAB(false)
        orderRequestBS?.show()
    }


    /**
     * Ends a pending order request: dismisses the sheet if showing, stops the countdown and clears
     * the stored waiting state.
     */
    @JvmStatic
    fun closeChatRequestBottomSheet(context: Context) {
        if (orderRequestBS != null && orderRequestBS?.isShowing == true) {
            orderRequestBS?.dismiss()
        }

        // Hides the floating buttons rather than showing them, unlike the sheet's own dismiss
        // button.
        showHideChatRequestFAB(false)
        TimerUtil.cancelTimer()

        sharedPreferenceUtil = SharedPreferenceUtil(context)

        // Removing WAITING_TIME and clearing IS_TIMER_RUNNING makes the persisted waiting state
        // match the cancelled timer; save commits both.
        sharedPreferenceUtil.removeOneItem("WAITING_TIME")
        sharedPreferenceUtil.setBoolean("IS_TIMER_RUNNING", false)
        sharedPreferenceUtil.save()
    }

    /**
     * One flag sets all three registered buttons; true gives VISIBLE, false gives GONE so they
     * take no layout space.
     */
    private fun showHideChatRequestFAB(show: Boolean) {
        orderRequest?.visibility = if (show) View.VISIBLE else View.GONE
        orderRequestDetail?.visibility = if (show) View.VISIBLE else View.GONE
        orderRequestFree?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows a title and message with an OK button in the live screen; the context must be non-null
     * or the !! throws.
     */
    @JvmStatic
    fun showNBadWordsWarningPopup(context: NewLiveActivity?, title: String, msg: String) {
        // While any popup in dialogE is showing, this warning is dropped rather than queued.
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogBadWordsWarningBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        // Width is 90% of the screen, for example 1080 px gives 972 px; height wraps the content.
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = title
        binding.tvMessage.text = msg
        binding.btnOk.text = context.resources.getString(R.string.ok)

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    /**
     * Live-call popup for a missing gift: message plus OK; it shares the dialogE slot and its
     * early return.
     */
    @JvmStatic
    fun showNoGiftInLiveCallPopUp(context: NewLiveActivity?, msg: String?) {
        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate the dialog view using ViewBinding
        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        // Set the width of the dialog
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set up the dialog views
        binding.tvMessage.text = msg
        binding.btnFollowLeave.text = context.resources.getString(R.string.ok)
        binding.btnLeave.text = context.resources.getString(R.string.recharge)
        // The recharge button is hidden, so only OK can be tapped even though a recharge handler
        // is attached below.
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

    /**
     * Incoming-order popup with ring and vibration; Accept or Decline stops the sound and posts
     * the answer, and an unanswered popup closes itself after 20 seconds.
     */
    @JvmStatic
    fun showChatAcceptRejectDialog(ctx: Context, data: QueueItemModel?) {
        // Uses its own dialog field, so it is not blocked by popups in dialogE, only by a showing
        // accept/reject popup.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        context = ctx
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        // Vibration and ring start before the dialog is built; stopSoundVibration ends them on
        // every path out of the popup.
        VibrationUtil.vibration(context)
        VibrationUtil.playSuccessSoundEffect(context, AppConstants.getLandlinePhoneRing())
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogChatAcceptRejectBinding.inflate(LayoutInflater.from(ctx))
        dialog!!.setContentView(binding.root)
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a queue item, name and picture come from it; without one they come from the
        // chat_astrologer_name and chat_astrologer_image keys saved by an earlier
        // sendBirdSendNotificationsToAstrologer call, and a chat event is logged.
        if (data != null) {
            binding.tvAstroName.text = data.astroName
            if (data.astroImage != "") {
                Glide.with(context).load(data.astroImage)
                    .placeholder(R.mipmap.syrevo_launcher).error(R.mipmap.syrevo_launcher)
                    .into(binding.ivAstroProfile)
            }
        } else {
            binding.tvAstroName.text =
                sharedPreferenceUtil.getString("chat_astrologer_name", "").toString()
            if (sharedPreferenceUtil.getString("chat_astrologer_image", "") != "") {
                Glide.with(context)
                    .load(sharedPreferenceUtil.getString("chat_astrologer_image", ""))
                    .placeholder(R.mipmap.syrevo_launcher).error(R.mipmap.syrevo_launcher)
                    .into(binding.ivAstroProfile)
            }
            (context.applicationContext as ApplicationClass).logChatEvent("acceptRejectPopup")
        }
        // Accept and Decline differ only in the status string posted; both pass the queue item or
        // null through unchanged.
        binding.btnAccept.setOnClickListener {
            stopSoundVibration()
            dialog!!.dismiss()
            if (data != null) {
                sendBirdSendNotificationsToAstrologer("accepted", data, context)
            } else {
                sendBirdSendNotificationsToAstrologer("accepted", null, context)
            }
        }
        binding.btnDecline.setOnClickListener {
            stopSoundVibration()
            dialog!!.dismiss()
            if (data != null) {
                sendBirdSendNotificationsToAstrologer("rejected", data, context)
            } else {
                sendBirdSendNotificationsToAstrologer("rejected", null, context)
            }
        }
        if (dialog!!.isShowing) {
            return
        }
        dialog!!.show()
        // Every dismissal, by button or timeout, resets the application's stop-click flag.
        dialog?.setOnDismissListener {
            (context.applicationContext as ApplicationClass).setStopClick(false)
        }
        // Auto-dismiss the request if it is still unanswered after 20 seconds
        acceptRejectDialogHandler.postDelayed({
            // Runs only if the popup is still up after 20 seconds; a button tap clears this
            // callback through sendBirdSendNotificationsToAstrologer, and the timeout finishes the
            // activity only when it is a ChatRequestActivity.
            if (dialog!!.isShowing) {
                stopSoundVibration()
                try {
                    (context.applicationContext as ApplicationClass).setStopClick(false)
                    closeActivity(context)
                    dialog!!.dismiss()
                } catch (e: Exception) {
                    Log.e("clickTest", e.message.toString())
                }
            }
        }, 20000)
    }

    /**
     * Finishes the context only when it is a ChatRequestActivity; any other activity is left open,
     * and a non-activity context throws ClassCastException on the cast.
     */
    @JvmStatic
    fun closeActivity(context: Context) {
        val activity = context as Activity
        if (activity is ChatRequestActivity) {
            activity.finish()
        }
    }
    /**
     * Relies on VibrationUtil.vibration being non-null; the media player is released only when
     * present.
     */
    private fun stopSoundVibration() {
        VibrationUtil.vibration!!.cancel()
        if (VibrationUtil.mp != null) {
            VibrationUtil.mp!!.release()
        }
    }

    /**
     * Java-callable accessors for the shared tap timestamp used by the debounce checks.
     */
    @JvmStatic
    fun getMLastClicked(): Long {
        return mLastClicked
    }

    @JvmStatic
    fun setMLastClicked(mLastClicked: Long) {
        DialogUtil.mLastClicked = mLastClicked
    }


    /**
     * Posts the user's accept or reject of a queued order, saving the queue item's order and chat
     * details to preferences first when one is given.
     */
    @JvmStatic
    fun sendBirdSendNotificationsToAstrologer(
        accept_reject_status: String,
        queueItemModel: QueueItemModel?,
        context: Context
    ) {

        // Taps closer than 2000 ms to the previous accepted tap are dropped, for example a tap at
        // 1500 ms after one at 0 ms; the stored time only moves when a tap passes.
        try {
            // Ignore repeated taps within 2 seconds
            if (System.currentTimeMillis() - mLastClicked < 2000) {
                return
            } else {
                mLastClicked = System.currentTimeMillis()
            }
            sharedPreferenceUtil = SharedPreferenceUtil(context)
            // With a null queue item nothing is stored, and the request below uses the ORDER_ID
            // and CHANNEL_URL saved by an earlier call.
            if (queueItemModel != null) {
                sharedPreferenceUtil.setString("ORDER_ID", queueItemModel.orderId.toString())
                sharedPreferenceUtil.save()
                // The first-chat summary is built only while the key is empty, so a later order
                // does not overwrite it until something clears it.
                if (sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT", "")=="") {
                    val name = queueItemModel.userDetails?.Name
                    val birthDate = queueItemModel.userDetails?.BirthDate
                    val birthTime = queueItemModel.userDetails?.BirthTime
                    val gender = queueItemModel.userDetails?.Gender
                    val birthLocation = queueItemModel.userDetails?.BirthLocation
                    val reason = queueItemModel.userDetails?.Reason

                    // Null fields print as "null", for example a missing gender gives the line
                    // "Gender: null".
                    val firstChatContent = "Name: $name" +
                            "\nBirth Date: $birthDate" +
                            "\nBirth Time: $birthTime" +
                            "\nGender: $gender" +
                            "\nBirth Location: $birthLocation" +
                            "\nServices: $reason"

                    sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT", firstChatContent)
                    sharedPreferenceUtil.save()
                    try {
                        // Same fields as the text summary plus latitude and longitude; a JSON
                        // error is only logged, leaving the text summary saved.
                        val jsonObject = JSONObject()
                        jsonObject.put("Name", queueItemModel.userDetails?.Name)
                        jsonObject.put("Birth Date", queueItemModel.userDetails?.BirthDate)
                        jsonObject.put("Birth Time", queueItemModel.userDetails?.BirthTime)
                        jsonObject.put("Gender", queueItemModel.userDetails?.Gender)
                        jsonObject.put("Birth Location", queueItemModel.userDetails?.BirthLocation)
                        jsonObject.put("Services", queueItemModel.userDetails?.Reason)
                        jsonObject.put("Latitude", queueItemModel.userDetails?.Latitude)
                        jsonObject.put("Longitude", queueItemModel.userDetails?.Longitude)

                        // Convert JSON object to string
                        sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT_JSON", jsonObject.toString())
                        sharedPreferenceUtil.save()
                    } catch (e: Exception) {
                        Log.i("firschatJson",e.toString())
                    }
                }
                // These keys are what the null-queue path of showChatAcceptRejectDialog and later
                // chat screens read back.
                sharedPreferenceUtil.setString("chat_astrologer_image", queueItemModel.astroImage.toString())
                sharedPreferenceUtil.setString("chat_astrologer_name", queueItemModel.astroName.toString())
                sharedPreferenceUtil.setString("chat_astrologer_id", queueItemModel.astroId.toString())
                sharedPreferenceUtil.setInt("MAX_MINUTES", queueItemModel.maxDuration)
                sharedPreferenceUtil.setString("CHANNEL_URL", queueItemModel.channelUrl.toString())
                sharedPreferenceUtil.setString("USER_ACCESS_TOKEN", queueItemModel.userAccessToken.toString())
                sharedPreferenceUtil.setString("USER_UUID", queueItemModel.chatUserUUId.toString())
                sharedPreferenceUtil.setString("request_initiate_type", "chat")
                sharedPreferenceUtil.save()
            }

            // Clears the 20-second auto-dismiss of the accept/reject popup before the answer is
            // sent.
            acceptRejectDialogHandler.removeCallbacksAndMessages(null)

            // Token, channel URL and order id are read back from preferences, so the values saved
            // just above are the ones posted; ChatResponseCallback handles the reply.
            val jsonFactory = RetrofitClient.getClient
            val jsonArrayCall = jsonFactory.sendBirdSendNotificationsToAstrologer(
                sharedPreferenceUtil.getString("token", "")!!,
                sharedPreferenceUtil.getString("CHANNEL_URL", "").toString(),
                accept_reject_status,
                sharedPreferenceUtil.getString("ORDER_ID", "")!!
            )

            jsonArrayCall.enqueue(ChatResponseCallback(context, queueItemModel, accept_reject_status));
        } catch (e: Exception) {

        }
    }

    /**
     * Writes the order id and the given action under chat/<orderId> in the realtime database,
     * replacing any value already at that path.
     */
    @JvmStatic
    fun addChatStatusInFirebaseDb(action: String) {
        val orderId = sharedPreferenceUtil.getString("ORDER_ID", "")!!
        val map: MutableMap<String, String?> = HashMap()
        map["orderId"] = orderId
        map["chat"] = action

            val db = FirebaseDatabase.getInstance("https://realtime-db.example/")
        db.getReference("chat").child(orderId).setValue(map)
    }

    /**
     * Post-order review sheet with rating, comment and optional gift; submitting hands everything
     * to the BaseActivity's submitReview and closes the sheet.
     */
    @JvmStatic
    fun showChatReviewBottomSheet(
        mContext: Context,
        orderType: String,
        giftsList: List<GiftsModel.Data>,
        astrologerName: String?,
        astrologerImage: String?,
        orderId: Int?,
        astrologerId: String?,
        fromCurrentOrder: Boolean,
        reviewSuccess: () -> Unit
    ) {
        val reviewBottomSheet = BottomSheetDialog(mContext)
        reviewBottomSheet.setCancelable(true)
        reviewBottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewBottomSheet.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        reviewBottomSheet.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val binding = BottomsheetChatReviewBinding
            .inflate(LayoutInflater.from(mContext))
        reviewBottomSheet.setContentView(binding.root)

        // Looks up the sheet container by the material library's design_bottom_sheet id to reach
        // its BottomSheetBehavior; the !! fails if that view is missing.
        val view =
            reviewBottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(view!!)
        // Peek height is set in pixels, so on most screens the sheet opens nearly fully shown.
        bottomSheetBehavior.peekHeight = 2400
        // Any dismissal clears the chosen gift's id and price, so a gift is not carried into the
        // next review.
        reviewBottomSheet.setOnDismissListener {
            giftId = ""
            giftPrice = ""
        }
        bottomSheetBehavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                //default bottom sheet state by  BottomSheetBehavior.STATE_COLLAPSED
                override fun onStateChanged(
                    bottomSheet: View, @BottomSheetBehavior.State
                    newState: Int
                ) {

                    // Dragging snaps the sheet to expanded, and reaching collapsed dismisses it,
                    // so the sheet has no resting half-open state.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        reviewBottomSheet.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        binding.astroNameTv.text = astrologerName
        binding.astroIv.loadImg(astrologerImage ?: "", mContext)
        binding.ratingInfoTv.text =
            String.format(mContext.getString(R.string.review_send), astrologerName)

        // Pre-checks the gift whose id matches giftId; with giftId empty, no gift is checked.
        for (i in giftsList.indices) giftsList[i].isCheck = giftsList[i].id.toString() == giftId
        // Tapping a gift checks only that one, redraws the list and stores its id and price in the
        // shared fields that submitReview receives.
        binding.dakshinaRv.adapter =
            ReviewGiftAdapter(mContext, giftsList) { position ->
                val giftsModel = giftsList[position]
                for (i in giftsList.indices) {
                    giftsList[i].isCheck = giftsList[i].id.toString() == giftsModel?.id.toString()
                }

                reviewGiftAdapter?.notifyDataSetChanged()

                giftId = giftsModel?.id.toString()
                giftPrice = giftsModel?.priceInCoins.toString()
            }.also { reviewGiftAdapter = it }

        // The rating cannot drop below 1: a drag to 0 snaps back to one star.
        binding.ratingRb.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 1) binding.ratingRb.rating = 1F

        }

        // The context must be a BaseActivity or the cast throws; the rating is truncated, so 4.5
        // is sent as 4.
        binding.submitReview.setOnClickListener {
            (mContext as BaseActivity).submitReview(
                binding.commentEt.text.toString(),
                orderType,
                binding.ratingRb.rating.toInt(),
                orderId,
                reviewSuccess,
                giftId,
                giftPrice,
                astrologerId.toString(),
                fromCurrentOrder
            )
            // Clearing before dismiss means the dismiss listener finds the fields empty already.
            giftId = ""
            giftPrice = ""
            reviewBottomSheet.dismiss()
        }

        reviewBottomSheet.show()
    }

    /**
     * Sort choice sheet: preselects the current sort and order, and Apply reports 0 to 3 for price
     * ascending, price descending, rating ascending and rating descending.
     */
    @JvmStatic
    fun bottomSheetSortOptions(
        mContext: Context,
        sort: String,
        order: String,
        function: (Int) -> Unit
    ) {
        BottomSheetDialog(mContext).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val bindingBottomSheetSortingByOptionsBinding =
                BottomSheetSortingByOptionsBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingBottomSheetSortingByOptionsBinding.root)

            // Only "price" or "rating" with order "0" or "1" preselect a button; for example sort
            // "rating" with order "1" checks the high-to-low rating button.
            if (sort.isNotEmpty()) {
                when {
                    sort == "price" && order == "0" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_low_to_high_price)
                    }
                    sort == "price" && order == "1" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_high_to_low_price)
                    }
                    sort == "rating" && order == "0" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_low_to_high_rating)
                    }
                    sort == "rating" && order == "1" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_high_to_low_rating)
                    }
                    else -> {
                        // Checking id 0 selects no radio button in the mapping below, so Apply
                        // then calls nothing unless the user picks one.
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(0)
                    }
                }
            } else {
                bindingBottomSheetSortingByOptionsBinding.rgSort.check(0)
            }

            // With no matching button checked, Apply only dismisses without calling the callback.
            bindingBottomSheetSortingByOptionsBinding.tvApplySort.setOnClickListener {
                when (bindingBottomSheetSortingByOptionsBinding.rgSort.checkedRadioButtonId) {
                    R.id.rb_low_to_high_price -> function(0)
                    R.id.rb_high_to_low_price -> function(1)
                    R.id.rb_low_to_high_rating -> function(2)
                    R.id.rb_high_to_low_rating -> function(3)
                }
                dismiss()
            }
            show()
        }
    }
    /**
     * Generic insufficient-balance popup with OK and Recharge; the context must be non-null, and a
     * NewLiveActivity caller with a non-null message reaches the overload further down instead.
     */
    @JvmStatic
    fun showInsufficientBalPopUp(
        context: Context?,
        msg: String?
    ) {
        // When dialogShowing is set, the current popup is dismissed first so this one can take the
        // slot.
        if (dialogShowing && dialogE != null) {
            dialogE?.dismiss()
        }

        // Otherwise a showing popup in dialogE makes this call do nothing.
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context!!)
        dialogE?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val b =
            FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(b.root)

        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()


        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        b.tvMessage.text = msg
        b.btnFollowLeave.text = context.resources.getString(R.string.ok)
        b.btnLeave.text = context.resources.getString(R.string.recharge)

        b.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        b.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
            Utils.openRechargeActivity(context, Intent())
        }
        dialogE!!.show()
    }

    /**
     * Multi-select language sheet; checks items already in selectedLangList and adds newly checked
     * ids to it on Apply before calling the callback.
     */
    @JvmStatic
    fun bottomSheetLanguageOptions(
        mContext: Context,
        languagesList: ArrayList<CheckBoxModel>,
        selectedLangList: ArrayList<Int>,
        function: () -> Unit,
    ) {

        BottomSheetDialog(mContext).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingAstroLanguagesBinding =
                BottomSheetAstroLanguagesBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingAstroLanguagesBinding.root)

            bindingAstroLanguagesBinding.languageRvDialog.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            bindingAstroLanguagesBinding.languageRvDialog.isNestedScrollingEnabled = false

            // Select-all starts true and any unchecked item clears it, so an empty list also shows
            // select-all checked.
            isSelectAll = true
            languagesList.indices.forEach { i ->
                languagesList[i].isChecked = selectedLangList.contains(languagesList[i].id)
                if (!languagesList[i].isChecked) {
                    isSelectAll = false
                }
            }
            if (isSelectAll) {
                bindingAstroLanguagesBinding.selectIvLang.isChecked = true
            }

            // Row taps toggle through updateLanguageData, which removes an unchecked id from
            // selectedLangList at once, while newly checked ids are only added on Apply.
            languageAdapter = SkillsLanguagesAdapter(
                mContext, 1,
                languagesList
            ) { position: Int -> updateLanguageData(languagesList, selectedLangList, position) }
            bindingAstroLanguagesBinding.languageRvDialog.adapter = languageAdapter

            // Toggles between checking and clearing every language, updating both the list and
            // selectedLangList and the select-all box.
            bindingAstroLanguagesBinding.selectAllLang.setOnClickListener {
                if (isSelectAll) {
                    selectAllLanguages(false, languagesList, selectedLangList)
                    isSelectAll = false
                    bindingAstroLanguagesBinding.selectIvLang.isChecked = false
                } else {
                    selectAllLanguages(true, languagesList, selectedLangList)
                    isSelectAll = true
                    bindingAstroLanguagesBinding.selectIvLang.isChecked = true
                }
            }

            // Adds each checked id not yet present, so repeated Apply taps never duplicate ids.
            bindingAstroLanguagesBinding.applybuttonLang.setOnClickListener {
                languagesList.indices.forEach { index ->
                    if (languagesList[index].isChecked && !selectedLangList.contains(
                            languagesList[index].id
                        )
                    ) {
                        selectedLangList.add(languagesList[index].id)
                    }
                }
                function()
                dismiss()
            }
            show()
        }
    }

    /**
     * Same flow as the language sheet for expertise items, and it returns the dialog so the caller
     * can dismiss it.
     */
    @JvmStatic
    fun bottomSheetExpertiseOptions(
        mContext: Context,
        expertiseList: ArrayList<CheckBoxModel>,
        selectedExpertList: ArrayList<Int>,
        function: () -> Unit,
    ): Dialog {

        val dialog = BottomSheetDialog(mContext)

        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingAstroSkillsBinding =
                BottomSheetAstroSkillsBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingAstroSkillsBinding.root)

            bindingAstroSkillsBinding.expertiseRvDialog.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            bindingAstroSkillsBinding.expertiseRvDialog.isNestedScrollingEnabled = false

            isSelectAll = true
            expertiseList.indices.forEach { i ->
                expertiseList[i].isChecked = selectedExpertList.contains(expertiseList[i].id)
                if (!expertiseList[i].isChecked) {
                    isSelectAll = false
                }
            }
            if (isSelectAll) {
                bindingAstroSkillsBinding.selectIvSkill.isChecked = true
            }

            expertiseAdapter = SkillsLanguagesAdapter(
                mContext, 2,
                expertiseList
            ) { position: Int -> updateExpertData(expertiseList, selectedExpertList, position) }
            bindingAstroSkillsBinding.expertiseRvDialog.adapter = expertiseAdapter

            bindingAstroSkillsBinding.selectSkillCl.setOnClickListener {
                if (isSelectAll) {
                    selectAllExpertise(false, expertiseList, selectedExpertList)
                    isSelectAll = false
                    bindingAstroSkillsBinding.selectIvSkill.isChecked = false
                } else {
                    selectAllExpertise(true, expertiseList, selectedExpertList)
                    isSelectAll = true
                    bindingAstroSkillsBinding.selectIvSkill.isChecked = true
                }
            }

            bindingAstroSkillsBinding.applybuttonSkill.setOnClickListener {
                expertiseList.indices.forEach { index ->
                    if (expertiseList[index].isChecked && !selectedExpertList.contains(
                            expertiseList[index].id
                        )
                    ) {
                        selectedExpertList.add(expertiseList[index].id)
                    }
                }
                function()
                dismiss()
            }
            show()
        }
        // The dialog returned has already been shown.
        return dialog
    }

    /**
     * Flips one language's checked state and redraws that row; a nullable list or selection passed
     * as null throws on the !!.
     */
    private fun updateLanguageData(
        languagesList: ArrayList<CheckBoxModel>?, selectedLangList: ArrayList<Int>?, position: Int
    ) {
        languagesList!![position].isChecked = !languagesList[position].isChecked
        languageAdapter.notifyItemChanged(position)

        // Only unchecking touches the selection, for example unticking id 3 removes 3 from
        // selectedLangList right away, even if the sheet is later closed without Apply.
        if (!languagesList[position].isChecked) {
            selectedLangList!!.remove(languagesList[position].id)
        }
    }

    /**
     * Same toggle as for languages, but null lists or a negative position make it a no-op instead
     * of throwing.
     */
    private fun updateExpertData(
        expertiseList: ArrayList<CheckBoxModel>?,
        selectedExpertList: ArrayList<Int>?,
        position: Int
    ) {
        if (expertiseList != null && selectedExpertList != null && position >= 0) {
            expertiseList[position].isChecked = !expertiseList[position].isChecked
            expertiseAdapter.notifyItemChanged(position)

            if (!expertiseList[position].isChecked) {
                selectedExpertList.remove(expertiseList[position].id)
            }
        }
    }

    /**
     * Sets every expertise item to the given state, adding missing ids when checking and removing
     * them when clearing; a null list loops zero times.
     */
    private fun selectAllExpertise(
        isChecked: Boolean,
        expertiseList: ArrayList<CheckBoxModel>?,
        selectedExpertList: ArrayList<Int>?
    ) {
        (0 until (expertiseList?.size ?: 0)).forEach { i ->
            expertiseList?.get(i)?.isChecked = isChecked
            if (isChecked) {
                if (!selectedExpertList!!.contains(expertiseList!![i].id)) {
                    selectedExpertList.add(expertiseList[i].id)
                }
            } else {
                selectedExpertList!!.remove(expertiseList!![i].id)
            }
        }
        expertiseAdapter.notifyDataSetChanged()
    }

    /**
     * Same as selectAllExpertise for languages, with non-null lists.
     */
    private fun selectAllLanguages(
        isChecked: Boolean, languagesList: ArrayList<CheckBoxModel>,
        selectedLangList: ArrayList<Int>
    ) {
        languagesList.indices.forEach { i ->
            languagesList[i].isChecked = isChecked
            if (isChecked) {
                if (!selectedLangList.contains(languagesList[i].id)) {
                    selectedLangList.add(languagesList[i].id)
                }
            } else {
                selectedLangList.remove(languagesList[i].id)
            }
        }
        languageAdapter.notifyDataSetChanged()
    }

    /**
     * Low-balance recharge sheet; without a connection it shows the no-internet popup instead.
     */
    @JvmStatic
    fun rechargeBottomSheet(context: Context, state: String) {
        if (ConnectivityUtil.checkInternetConnection(context)) {
            val bottomSheetDialog = BottomSheetDialog(context)
            val b1 =
                BottomSheetRechargePopupBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(b1.root)

            b1.rechargeButton.setOnClickListener {
                bottomSheetDialog.dismiss()
                Utils.openRechargeActivity(context, Intent())
            }

            // "videocallPC" and "callPC" get the required-balance warning; every other state gets
            // the minimum-balance-for-three-minutes warning.
            if (state == "videocallPC" || state == "callPC") {
                b1.warningTxt.text = context.getString(R.string.warning_you_don_t_have_required_balance)
            } else {
                b1.warningTxt.text =
                    context.getString(R.string.warning_you_don_t_have_minimum_balance_to_talk_3_minutes)
            }

            bottomSheetDialog.setCancelable(true)
            // Shown only from a BaseActivity that is not finishing; any other context builds the
            // sheet but never shows it.
            if (context is BaseActivity) {
                if (!context.isFinishing) bottomSheetDialog.show()
            }
        } else {
            showNoInternetDialog(context)
        }

    }

    /**
     * Promotional first-recharge sheet, shown on every third call while the user is still eligible
     * and a special offer price and coin count are stored.
     */
    @JvmStatic
    fun showFirstRechargeBottomSheet(context : Context) {
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        val specialOfferPrice = sharedPreferenceUtil.getInt("special_offer_price", 0)
        val specialOfferCoins = sharedPreferenceUtil.getInt("special_offer_coins", 0)

        // Nothing to offer without both a special offer price and coin count
        if (specialOfferPrice == 0 || specialOfferCoins == 0) {
            return
        }
        // Writes the in-memory count plus one, then reads it back below; for example counts 1 and
        // 2 return early and 3 shows the sheet. When not eligible the in-memory count is never
        // refreshed, so the stored value stays at one.
        sharedPreferenceUtil.setInt("first_consultant_sheet", countFirstConsult + 1)
        sharedPreferenceUtil.save()
        val isEligibleForFirstRecharge = sharedPreferenceUtil.getBoolean("first_recharge",true)

        if (isEligibleForFirstRecharge == true) {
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

            // Any symbol other than the rupee sign is shown as "$".
            val currencySymbol =
                if (Utils.fetchPaymentSymbol(context) == "₹") {
                    "₹"
                } else {
                    "$"
                }
            val rechTitle = context.getString(R.string.consult_in_1_only)
            val rechMsg = context.getString(R.string.discuss_your_problems_in_just_1_navail_now)
            // Title and message both get the offer price and currency symbol as format arguments,
            // in that order.
            val firstTitle = String.format(rechTitle, specialOfferPrice, currencySymbol)
            val firstMsg = String.format(rechMsg, specialOfferPrice, currencySymbol)
            tvRechargeTitle.text = firstTitle
            tvRechargeMessage.text = firstMsg

            // Logged-out users are tracked as "Visitor".
            var userId = ""
            userId = if (sharedPreferenceUtil.getString("user_id", "") != ""){
                sharedPreferenceUtil.getString("user_id", "").toString()
            } else {
                "Visitor"
            }

            // Logged-in users go to recharge, others to login through the BaseActivity, which the
            // cast requires; the sheet closes either way.
            btnConsultNow.setOnClickListener {
                addFirstRechargeBSEvent(userId,"bottomsheet_consult_now",context)

                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    Utils.openRechargeActivity(context, Intent())
                } else  {
                    (context as BaseActivity).launchLogin()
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

    /**
     * Sends one event name with the same user id to the three trackers on the application object.
     */
    private fun addFirstRechargeBSEvent(userId : String, eventName : String, context: Context) {
        // Throws ClassCastException unless the application is an ApplicationClass.
        val application = context.getAppContext() as ApplicationClass
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        application.trackFacebookEvents(eventName, bundle)
        application.trackFirebaseEvents(eventName, bundle)
        application.trackSingularEvents(eventName, "user_id", userId)
    }

    /**
     * Low-balance dialog for logged-in users who have used their first recharge and hold at most
     * 30 in wallet_balance_new, shown on every fifth qualifying call.
     */
    @JvmStatic
    fun lowBalanceDialog(context: Context) {

        sharedPreferenceUtil = SharedPreferenceUtil(context)
        var userId = sharedPreferenceUtil.getString("user_id", "")
        val walletBalance = sharedPreferenceUtil.getDouble("wallet_balance_new", 0.0)
        val isEligibleForFirstRecharge = sharedPreferenceUtil.getBoolean("first_recharge",true)

        // The counter is stored on every call but only read back in the qualifying branch; for
        // example with balance 25, stored counts 1 to 4 return and 5 shows the dialog.
        sharedPreferenceUtil.setInt("low_balance_sheet", countLowBalance + 1)
        sharedPreferenceUtil.save()

        // An empty user id or a missing first_recharge key, which defaults to true, skips the
        // dialog.
        if (userId != "" && isEligibleForFirstRecharge == false && walletBalance <= 30) {
            countLowBalance = sharedPreferenceUtil.getInt("low_balance_sheet",0)

            // Only every fifth attempt shows the dialog
            if(countLowBalance%5 != 0)
                return

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = DialogLowBalanceBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            // Adjust dialog width and height if necessary
            val displayMetrics = context.resources.displayMetrics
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

    /**
     * Image-only offer popup; tapping the image opens recharge when login is true, otherwise the
     * login screen, and the dialog cannot be closed by back press or outside taps.
     */
    @JvmStatic
    fun specialRechargeDialog(context: Context, login : Boolean, image : String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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

    /**
     * Success popup after a premium plan purchase; both buttons end the SubscriptionActivity with
     * RESULT_OK, so the context must be that activity.
     */
    @JvmStatic
    fun premiumPlanPurchaseSuccess(context: Context) {
        // Stored in dialogE without the showing check, so it opens even while another popup in
        // that slot is up.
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
            dialogE!!.dismiss()
            (context as SubscriptionActivity).setResult(Activity.RESULT_OK)
            context.finish()
        }
        dialogBinding.premiumPopupConsult.setOnClickListener {
            dialogE!!.dismiss()
            (context as SubscriptionActivity).setResult(Activity.RESULT_OK)
            context.finish()
        }
        // The stored cashback is formatted with a percent sign, for example "10" becomes "10%".
        val rechargeCashback= SharedPreferenceUtil(context).getString("recharge_cashback","10")
        val rawPopupMessage = context.getString(R.string.syrevo_plus_popup_msg)
        val formattedString = String.format(rawPopupMessage,"$rechargeCashback%")
        val spannable: Spannable = SpannableString(formattedString)
        val selectedLangId = sharedPreferenceUtil.getString("language_id", "")
        // The red span uses fixed character offsets per language code, matched exactly; the
        // formatted text must reach the end offset or setSpan throws.
        if (selectedLangId.equals("hi", ignoreCase = false)) {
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

    /**
     * Plan warning with a single OK; it hides the failed icon and, like the other error popups,
     * skips itself while dialogE is showing.
     */
    @JvmStatic
    fun subscriptionPlanWarning(context: Context?) {
        if (dialogShowing) {
            dialogE?.dismiss()
        }

        if (dialogE?.isShowing == true) {
            return
        }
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

    /**
     * Shows the message and name of the testimonial at the given position; a position outside the
     * list throws.
     */
    @JvmStatic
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

        tvMessage.text = testimonialList[position].message
        tvName.text = testimonialList[position].name

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Date picker that writes the chosen date as dd-MM-yyyy into the field; with the age limit on,
     * the latest selectable date is 16 years before today.
     */
    @JvmStatic
    fun dialogDatePicker(
        mContext: Context,
        birthdate_field: TextView,
        isAgeRestricted: Boolean
    ) {
        val sharedPreference = SharedPreferenceUtil(mContext)
        val langCode = sharedPreference.getString(
            "language_id",
            "en"
        )
        val locale = when (langCode) {
            "hi" -> {
                Locale("hi", "IN") // Hindi
            }

            "mr" -> {
                Locale("mr", "IN") // Marathi
            }
            else -> {
                Locale("en", "IN") // English as fallback
            }
        }
        // Changes the process-wide default locale to match the app language, which also affects
        // formatting outside this picker.
        Locale.setDefault(locale)

        // Retrieving the current date
        val c = Calendar.getInstance(locale)

        // The calendar is moved back first, so it sets both the initial selection and the max date
        // further down.
        if (isAgeRestricted) {
            c.add(Calendar.YEAR, -16)
        }
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DATE)

        // DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            mContext,
            R.style.CustomDatePicker,
            { view, year, monthOfYear, dayOfMonth ->
                val day = dayOfMonth
                // Month arrives zero-based and is shifted by one; for example day 5 of month index
                // 2 in 2008 gives "05-03-2008".
                val month = monthOfYear + 1
                val formattedMonth = month.toString()
                val formattedDay = day.toString()
                val date =
                    "${if (day < 10) "0$formattedDay" else formattedDay}-${if (month < 10) "0$formattedMonth" else formattedMonth}-$year"

                birthdate_field.text = date
            }, mYear, mMonth, mDay
        )

        // Setting max date as the initial date (disable later dates)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        datePickerDialog.show()
    }

    /**
     * Time picker that writes the time formatted by Utils.timeConversion into the field, starting
     * at the current time.
     */
    @JvmStatic
    fun dialogTimePicker(
        mContext: Context,
        birthtime_field: TextView,
    ) {

        val sharedPreference = SharedPreferenceUtil(mContext)
        val langCode = sharedPreference.getString(
            "language_id",
            "en"
        )
        val locale = when (langCode) {
            "hi" -> {
                Locale("hi", "IN") // Hindi
            }

            "mr" -> {
                Locale("mr", "IN") // Marathi
            }

            else -> {
                Locale("en", "IN") // English as fallback
            }
        }
        Locale.setDefault(locale)
        // get current time
        val c = Calendar.getInstance(locale)

        // The false passed to TimePickerDialog selects 12-hour mode with AM/PM.
        val mHour = c.get(Calendar.HOUR_OF_DAY)
        val mMinute = c.get(Calendar.MINUTE)

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(mContext, R.style.CustomDatePicker,
            { _, hourOfDay, minute ->

                val mTime: String = Utils.timeConversion(hourOfDay, minute)

                birthtime_field.text = mTime
            }, mHour, mMinute, false
        )
        timePickerDialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        timePickerDialog.show()
    }

    /**
     * Detail popup for one order history row: type, start time, status, amount, astrologer and,
     * for unrated completed orders, a review button that opens the review sheet.
     */
    @JvmStatic
    fun orderDetailDialog(
        order: OrderHistoryData,
        orderType: String,
        mContext: Context,
        position: Int,
        review: TextView
    ) {
        // Overwrites the shared context field used by other popups' handlers.
        context = mContext
        val dialog = Dialog(context)
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogOrderDetailsBinding =
            DialogOrderDetailsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogOrderDetailsBinding.root)

        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val paymentSymbol = Utils.fetchPaymentSymbol(context)
        // "chat" and "video" get their own label and icon; any other type is shown as a call.
        if (orderType == "chat") {
            dialogOrderDetailsBinding.tvCall.text = context.getString(R.string.chat)
            dialogOrderDetailsBinding.ivCall.loadAppImg(R.drawable.chat_icon_orange_new, context)

        } else if (orderType == "video") {
            dialogOrderDetailsBinding.tvCall.text = context.getString(R.string.video_call)
            dialogOrderDetailsBinding.ivCall.setImageResource(R.drawable.ic_video_icon)
            ImageViewCompat.setImageTintList(
                dialogOrderDetailsBinding.ivCall,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textOrange))
            )
        } else {
            dialogOrderDetailsBinding.tvCall.text = context.getString(R.string.call)
            dialogOrderDetailsBinding.ivCall.setImageResource(
                R.drawable.ic_call__new_list
            )
            ImageViewCompat.setImageTintList(
                dialogOrderDetailsBinding.ivCall,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textOrange))
            )
        }

        // Text after the first "." is dropped before formatting; a value without "." passes
        // unchanged. A null createdDate throws.
        val createdDateTime = order.createdDate!!.split(".")[0]
        dialogOrderDetailsBinding.timeStart.text =
            DateFormatter.convertDateFormat(9, createdDateTime)

        // Completed orders show the review button only when not rated (rated must be non-null) and
        // fill time spent when a duration exists; in-progress and any other status hide earnings
        // and time spent.
        if (order.orderStatus.equals("COMPLETED", ignoreCase = true)) {
            if (order.rated!!) {
                dialogOrderDetailsBinding.tvReview.gone()
            } else {
                dialogOrderDetailsBinding.tvReview.visible()
            }
            dialogOrderDetailsBinding.tvStatus.text =
                context.resources.getString(R.string.completed)
            dialogOrderDetailsBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context, R.color.status_color
                )
            )
            dialogOrderDetailsBinding.ivStatus.loadAppImg(R.drawable.completed, context)
            if (order.duration != null) {
                dialogOrderDetailsBinding.timeSpent.text =
                    Utils.getDuration(order.duration!!)
            }
        } else if (order.orderStatus.equals("in-progress", ignoreCase = true)) {
            dialogOrderDetailsBinding.tvReview.gone()
            dialogOrderDetailsBinding.tvStatus.text =
                context.resources.getString(R.string.ongoing)
            dialogOrderDetailsBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context, R.color.blueprog
                )
            )
            dialogOrderDetailsBinding.ivStatus.loadAppImg(R.drawable.inprogress, context)
            dialogOrderDetailsBinding.earnings.invisible()
            dialogOrderDetailsBinding.earningsTxt.gone()
            dialogOrderDetailsBinding.timeSpentTxt.gone()
        } else {
            dialogOrderDetailsBinding.tvReview.gone()

            dialogOrderDetailsBinding.tvStatus.text =
                context.resources.getString(R.string.missed)
            dialogOrderDetailsBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context, R.color.red
                )
            )
            dialogOrderDetailsBinding.ivStatus.loadAppImg(R.drawable.missed_call, context)
            dialogOrderDetailsBinding.earnings.invisible()
            dialogOrderDetailsBinding.earningsTxt.gone()
            dialogOrderDetailsBinding.timeSpentTxt.gone()
        }

        // Capitalizes only the first letter, for example "astro" becomes "Astro"; a null name
        // throws.
        val name = order.astrologerName!!
        dialogOrderDetailsBinding.tvAstroName.text = when {
            name.isNotEmpty() -> {
                (name[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }) + name.substring(
                    1
                )
            }

            else -> name
        }
        // These three deduction types show the amount with the payment symbol; any other type
        // shows the free label.
        if (order.deductionType == "PAID" || order.deductionType == "PERSONAL_CONSULTATION" || order.deductionType == "EMERGENCY_CALL") {
            dialogOrderDetailsBinding.earnings.text =
                paymentSymbol + Utils.priceInCoin(order.totalAmount)
        } else {
            dialogOrderDetailsBinding.earnings.text = context.getString(R.string.free)
        }
        dialogOrderDetailsBinding.orderId.text = order.orderId.toString()
        // The picture loads only for a non-empty URL, leaving the view's default otherwise.
        order.astrologerImage.takeIf { !it.isNullOrEmpty() }?.let{
            dialogOrderDetailsBinding.userImg.loadImg100(it, context)
        }

        updatedAstroProfileBackground(position, dialogOrderDetailsBinding.userImg, context)

        dialogOrderDetailsBinding.profileContainerCl.setOnClickListener {
            val intent = Intent(context, AstrologerDetailsActivity::class.java)
            intent.putExtra("astrologerId", order.astrologerId.toString())
            context.startActivity(intent)
            dialog.dismiss()
        }

        // The context must be a BaseActivity for the gift list; a successful review hides the list
        // row's review text, marks the order rated and hides this button.
        dialogOrderDetailsBinding.tvReview.setOnClickListener {
            showChatReviewBottomSheet(
                context,
                orderType,
                (context as BaseActivity).getGiftList(),
                order.astrologerName,
                order.astrologerImage,
                order.orderId,
                order.astrologerId.toString(),
                false,
                reviewSuccess = {
                   review.gone()
                    order.rated = true
                    dialogOrderDetailsBinding.tvReview.gone()
                }
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Detail popup for a live-call order, reusing the order-details layout with a fixed call label
     * and without start and end times.
     */
    @JvmStatic
    fun liveCallOrderDialog(orders: LiveCallOrdersData, context: Context, position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogOrderDetailsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()

        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paymentSym = Utils.fetchPaymentSymbol(context)

        binding.tvCall.text = ((context as BaseActivity)).getString(R.string.call)
        binding.ivCall.setImageResource(R.drawable.ic_call__new_list)
        ImageViewCompat.setImageTintList(
            binding.ivCall,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.textOrange
                )
            )
        )

        // Capitalizes the first letter; a null name leaves the text null.
        binding.tvAstroName.text = orders.astrologerName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        binding.tvReview.gone()
        binding.earnings.text = paymentSym + Utils.priceInCoin(orders.amount)
        binding.orderId.text = orders.id.toString()
        binding.timeStart.gone()
        binding.timeEnd.gone()


        binding.profileContainerCl.setOnClickListener {
            val intent = Intent(context, AstrologerDetailsActivity::class.java)
            intent.putExtra("astrologerId", orders.astrologerId.toString())
            context.startActivity(intent)
            dialog.dismiss()
        }


        // "COMPLETED" shows the status only; "REQUESTED" shows ongoing and hides earnings; every
        // other status shows missed and also hides time spent.
        if (orders.status == "COMPLETED") {
            binding.tvStatus.text =
                (context as BaseActivity).resources?.getString(R.string.completed)
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.status_color
                )
            )
            context.let { binding.ivStatus.loadAppImg(R.drawable.completed, it) }
            binding.timeEndTxt.gone()
            binding.timeStartTxt.gone()
        } else {
            if (orders.status == "REQUESTED") {
                binding.tvReview.gone()
                binding.tvStatus.text =
                    (context as BaseActivity).resources?.getString(R.string.ongoing)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blueprog
                    )
                )
                context.let {
                    binding.ivStatus.loadAppImg(R.drawable.inprogress,
                        it
                    )
                }
                binding.timeEndTxt.gone()
                binding.timeEnd.gone()
                binding.earnings.invisible()

            }
            else{
                binding.tvReview.gone()
                binding.tvStatus.text =
                    (context as BaseActivity).resources?.getString(R.string.missed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
                context.let {
                    binding.ivStatus.loadAppImg(R.drawable.missed_call,
                        it
                    )
                }
                binding.timeEndTxt.gone()
                binding.timeEnd.gone()
                binding.earnings.invisible()
                binding.earningsTxt.gone()
                binding.timeSpent.invisible()
                binding.timeSpentTxt.gone()

            }
        }


        // Skips loading when the URL is null or empty.
        if (orders.astroProfilePicUrl != null && orders.astroProfilePicUrl != "") {
            context.let {
                binding.userImg.loadImg100(orders.astroProfilePicUrl.toString(),
                    it.applicationContext
                )
            }
        }
        context.let { updatedAstroProfileBackground(position, binding.userImg, it) }

        if (orders.timeConsumed != null) {
            binding.timeSpent.text = Utils.getDuration(orders.timeConsumed.toString())
        }

        dialog.show()

    }

    /**
     * Review popup whose submit hands the rating, comment and dialog to the caller, which decides
     * when to dismiss; it replaces dialogE without the showing check.
     */
    @JvmStatic
    fun reviewDialog(
        context: Context,
        sendReview: (Int, String, Dialog) -> Unit
    ) {
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE?.setCancelable(true)
        dialogE?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding  = DialogAddReviewBinding.inflate(LayoutInflater.from(context))
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        dialogE?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogE?.setContentView(binding.root)

        binding.addReviewDismissIv.setOnClickListener {
            dialogE?.dismiss()
        }

        // Rating is truncated, for example 3.5 stars is sent as 3.
        binding.addReviewSubmitTv.setOnClickListener {
            sendReview(
                binding.addReviewRatingBar.rating.toInt(),
                binding.chatFieldCommentEt.text.toString(),
                dialogE!!
            )
        }

        dialogE?.show()
    }

    // Cycles through four circle backgrounds by list position.
    @JvmStatic
    fun updatedAstroProfileBackground(
        position: Int,
        ivAstroProfile: ImageView,
        context: Context
    ) {
        // For example position 6 gives 6 % 4 = 2, the third background; a negative position gives
        // a negative remainder, so no branch matches and the background stays unchanged.
        if (position % 4 == 0) ivAstroProfile.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_astro_profile_one_circle
        )
        else if (position % 4 == 1) ivAstroProfile.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_astro_profile_two_circle
        )
        else if (position % 4 == 2) ivAstroProfile.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_astro_profile_three_circle
        )
        else if (position % 4 == 3) ivAstroProfile.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_astro_profile_four_circle
        )
    }

    /**
     * Detail popup for a recharge order: amount paid, transaction id, credited amount, date,
     * payment method and a localized status.
     */
    @JvmStatic
    fun rechargeOrderDialog(orders: RechargeOrderData, context: Context,position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogRechargeHistoryDetailsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()

        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paymentSym:String = Utils.fetchPaymentSymbol(context)

        // Only the rupee sign is kept; any other symbol becomes "$". For example a non-rupee
        // amount of 750.0 is shown from 750.0 / 75 = 10.0 before Utils.roundOfValue.
        val symbol = if (paymentSym == "\u20B9") {
            "\u20B9"
        } else {
            "$"
        }

        context.let { binding.ivPack.loadAppImg(R.drawable.ic_recharge_history, context) }
        // Non-rupee amounts are converted at a fixed rate of 75.
        binding.tvRechargeAmt.text =
            symbol + if (symbol == "\u20B9") Utils.priceInRupee(
                orders.amountPaid ?: 0.0
            ) else Utils.roundOfValue((orders.amountPaid ?: 0.0) / 75).toDouble()
        binding.tvTransactionData.text = orders.transactionId.toString()
        // Credited coins use the unmodified payment symbol, not the rupee-or-dollar symbol above.
        binding.tvCredAmt.text= paymentSym + Utils.priceInCoin(orders.coins ?: 0.0)

        binding.tvDate.text = DateFormatter.convertDateFormat(
            5,
            orders.createdDate.toString()
        )
        binding.paymentMethodData.text = orders.paymentMethod.toString()
        binding.tvStatus.text = orders.orderStatus.toString()

        // Several declined, dropped and bounced states share the failed label; a status not listed
        // keeps the raw text set just above.
        when (orders.orderStatus) {
            "PAYMENT_DECLINED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.failed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "AWAITING_FULLFILLMENT" -> {
                binding.tvStatus.text = context.resources.getString(R.string.awaiting)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "DROPPED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.failed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "CANCELLED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.cancelled)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "BOUNCED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.failed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "PROCESSING" -> {
                binding.tvStatus.text = context.resources.getString(R.string.processing)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "DECLINED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.failed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "COMPLETED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.completed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_btn_listing
                    )
                )
            }

            "WAITING" -> {
                binding.tvStatus.text = context.resources.getString(R.string.waiting)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            "FAILED" -> {
                binding.tvStatus.text = context.resources.getString(R.string.failed)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.status_recharge
                    )
                )
            }

            else -> {

            }
        }

        dialog.show()

    }

    /**
     * Explains a denied permission and offers to open this app's system settings page; Cancel only
     * closes.
     */
    @JvmStatic
    fun deniedPermissionsDialog(mContext: Context, deniedPermission: String) {
        AlertDialog.Builder(mContext)
            .setTitle(mContext.getString(R.string.permissions_required))
            .setMessage(
                String.format(
                    mContext.getString(R.string.denied_permission),
                    deniedPermission
                )
            )
            .setPositiveButton(mContext.getString(R.string.settings)) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri =
                    Uri.fromParts("package", mContext.packageName, null)
                intent.data = uri
                // NEW_TASK lets the settings screen start even when the context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
            .setNegativeButton(
                mContext.getString(R.string.cancel)
            ) { dialog, which ->

            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Exit confirmation; OK finishes the activity, and a free-service promo line is shown
     * depending on login and order flags.
     */
    @JvmStatic
    fun exitPopup(context: BaseActivity) {

        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = ExitAppDialogBinding.inflate(LayoutInflater.from(context))

        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        sharedPreferenceUtil = SharedPreferenceUtil(context)
        // Any of the three free-service flags enables the promo logic; with none set the promo
        // line is hidden.
        if ((sharedPreferenceUtil.getBoolean("free_chat_service", false) == true) ||
            (sharedPreferenceUtil.getBoolean("free_call_service", false) == true) ||
            (sharedPreferenceUtil.getBoolean(
                "free_video_service",
                false
            ) == true)
        ) {

            // Logged-in users see the first-order text, else the second-order text, else nothing;
            // logged-out users always see the first-order text.
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                val isFirstOrder = sharedPreferenceUtil.getBoolean("first_order", false)
                val isSecondOrder = sharedPreferenceUtil.getBoolean("second_order", false)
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

        // Dismisses before finishing so the dialog does not outlive its activity.
        dialogCustomexitBinding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
            context.finish()
        }
        dialogE!!.show()
    }

    /**
     * Logout confirmation; OK calls the MainActivity's logOut before closing.
     */
    @JvmStatic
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
            context.logOut()
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }


    @JvmStatic
    fun dialogForceUpdate(context: MainActivity, isForceUpdate: Boolean) {
        // A showing popup in dialogE blocks the update prompt, so it appears only if called again
        // later.
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding = DialogChatInfoBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogCustomexitBinding.root)
        dialogE!!.setCanceledOnTouchOutside(false)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogCustomexitBinding.tvMessage.text = context.resources.getString(R.string.update_app_msg)

        dialogCustomexitBinding.btnOk.setOnClickListener {
            context.openStoreFromBrowser()
            // On an optional update OK dismisses after opening the store. A forced update stays
            // up after the store opens.
            if (!isForceUpdate) {
                dialogE!!.dismiss()
            }
        }
        dialogE!!.show()
    }

    /**
     * No-connection notice with a single OK; it does nothing while dialogE is showing.
     */
    @JvmStatic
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

        // cancel rather than dismiss, so a cancel listener on the dialog would also fire.
        dialogCustomexitBinding.btnOk.setOnClickListener {
            dialogE!!.cancel()
        }
        dialogE!!.show()
    }

    // Used for success message
    @JvmStatic
    fun showSuccess(context: Context?, msg: String?) {

        // Success message that closes itself 1500 ms after being shown.
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogCustomexitBinding =
            DialogSuccessFullScreenBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogCustomexitBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogCustomexitBinding.tvMessage.text = msg

        Handler(Looper.getMainLooper()).postDelayed(
            {

                // The delayed dismiss runs only for a non-finishing Activity context with the
                // dialog still showing; any exception goes to ErrorUtils.
                if (context is Activity
                    && !context.isFinishing
                    && dialog.isShowing
                ) {

                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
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

    /**
     * Spin-wheel reward popup; the amount is shown with the payment symbol, and OK closes it and
     * finishes a LuckyWheelActivity.
     */
    @JvmStatic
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
        // For example symbol "₹" and amount 50 pass "₹50" as the format argument.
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
                0
            }
        }

        // Highlights characters 0 up to charEnd in orange; a language outside the three gives 0,
        // an empty span, and the message must be at least charEnd long or setSpan throws.
        val spannable = SpannableString(msg)
        val orangeColor = ContextCompat.getColor(context, R.color.orange)
        spannable.setSpan(
            ForegroundColorSpan(orangeColor), 0, charEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogCustomexitBinding.tvDesc.text = spannable

        // Non-activity contexts cannot close the dialog from OK, since it is also not cancelable.
        dialogCustomexitBinding.btnOk.setOnClickListener {
            if (context is Activity) {
                if (!context.isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                    if (context is LuckyWheelActivity) {
                        context.finish()
                    }
                }
            }
        }
        dialog.show()
    }


    // Used for error message
    @JvmStatic
    fun showError(context: Context?, msg: String?) {

        // Error popup that replaces dialogE without the showing check; OK also finishes the
        // activity when it is a ChatRequestActivity.
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogErrorBindingBinding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(dialogErrorBindingBinding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogErrorBindingBinding.tvMessage.text = msg

        // closeActivity casts to Activity, so a non-activity context throws here.
        dialogErrorBindingBinding.btnOk.setOnClickListener {
            if (dialogE!!.isShowing) {
                dialogE!!.dismiss()
                closeActivity(context)
            }

        }
        dialogE!!.show()
    }

    //Failure / Success Popup
    @JvmStatic
    fun failureDialog(context: Context, message: String?) {
        // Not created while another popup in dialogE is showing; shows the failed title with the
        // given message.
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogFailurePopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = message

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    /**
     * Timeout notice with the timeout animation; it is skipped while dialogE is showing.
     */
    @JvmStatic
    fun timeoutException(context: Context) {
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = context.getString(R.string.time_out_exception_occurred)
        binding.timeoutAnim.visibility = View.VISIBLE

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    /**
     * Purchase success popup with one OK, blocked while dialogE is showing.
     */
    @JvmStatic
    fun kundliPurchaseSuccess(context: Context) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)

        val binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.successOkBtn.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()
    }

    /**
     * Busy notice for an order type; known busy messages are swapped for localized ones, others
     * are shown as given.
     */
    @JvmStatic
    fun busyPopup(context: Context, type: String, message: String) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.orderType.visibility = View.VISIBLE

        // set Text
        binding.tvTitle.text = context.resources.getString(R.string.busy)
        // Only exact message matches are translated, for example "Astrologer busy on another call"
        // with type "call"; "gift" always shows the already-busy text, and an empty message shows
        // the call-declined text for every type.
        if (message != "") {
            when (type) {
                "chat" -> binding.tvDesc.text = if (message == "Astrologer busy on another chat") {
                    context.getString(R.string.chat_declined)
                } else {
                    message
                }
                "call" -> binding.tvDesc.text = if (message == "Astrologer busy on another call") {
                    context.getString(R.string.call_declined)
                } else {
                    message
                }
                "videocall" -> binding.tvDesc.text = if (message == "Astrologer busy on another User") {
                    context.getString(R.string.videoCall_declined)
                }else{
                    message
                }
                "gift" -> binding.tvDesc.text = context.getString(R.string.already_busy)
                else -> {
                    binding.tvDesc.text = message
                }
            }
        } else {
            binding.tvDesc.text = context.getString(R.string.call_declined)
        }

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()

    }

    /**
     * Offline notice for an order type, blocked while dialogE is showing.
     */
    @JvmStatic
    fun offlinePopup(context: Context, type: String) {
        if (dialogE != null && dialogE!!.isShowing) return

        dialogE = Dialog(context)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.orderType.visibility = View.VISIBLE

        // set Text
        binding.tvTitle.text = context.resources.getString(R.string.offline)
        // Any type other than "chat" or "call" gets the video text.
        binding.tvDesc.text = when (type) {
            "chat" -> {
                context.getString(R.string.chat_offline)
            }
            "call" -> {
                context.getString(R.string.call_offline)
            }
            else -> {
                context.getString(R.string.video_offline)
            }
        }

        binding.btnOk.setOnClickListener {
            dialogE!!.dismiss()
        }

        dialogE!!.show()

    }

    // functions Dialogs
    @JvmStatic
    fun addInQueuePopup(context: Context, waitTime: Int, function: () -> Unit) {
        // Queue offer when the astrologer is unavailable; Yes closes and runs the callback, No
        // only closes.
        if (dialogE != null && dialogE!!.isShowing) return
        dialogE = Dialog(context)
        dialogE?.setCancelable(true)
        dialogE?.window?.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogYesNoBinding.inflate(LayoutInflater.from(context))
        dialogE?.setContentView(binding.root)
        dialogE?.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Astrologer is not available for now"
        // The wait time is passed as the format argument of the queue message.
        binding.tvDescription.text = String.format(context.getString(R.string.wait_time_for_queue), waitTime)

        binding.btnYes.setOnClickListener {
            dialogE?.dismiss()
            function()
        }
        binding.btnNo.setOnClickListener {
            dialogE?.dismiss()
        }
        dialogE?.show()
    }



    // Image loader
    @JvmStatic
    fun showAstroPic(context: Context, mValues: List<String>?, pos: Int) {
        // Swipeable gallery of picture URLs opened at pos; mValues must be non-null.
        if (dialogE != null && dialogE!!.isShowing) return

        // Dialog height is half the screen height, for example 2400 px gives 1200 px.
        val width = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        val window = Dialog(context)
        this.dialogE = window
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogAstroImagesBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewPager.LayoutParams.MATCH_PARENT, width)
        dialogE!!.setCanceledOnTouchOutside(true)

        val stepsPagerAdapter = AstrologerPicPagerAdapter(context, mValues!!)
        binding.viewPagerMain.adapter = stepsPagerAdapter
        binding.viewPagerMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The pager opens at pos; a position past the last page is limited by the ViewPager.
        binding.viewPagerMain.currentItem = pos
        dialogE!!.show()
    }


    /**
     * Single picture at 95% of screen width and 80% of height, closed by its cancel icon or an
     * outside tap.
     */
    @JvmStatic
    fun showAstroPic(context: Context, url: String) {
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogAstroImageBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(true)

        binding.imageView.loadIm(url, context)
        binding.cancelIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Live-session exit choice: stay, follow and leave, or just leave, each calling the
     * NewLiveActivity.
     */
    @JvmStatic
    fun showFollowAndLeave(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg

        xLayout.btnStay.visibility = View.VISIBLE
        xLayout.btnStay.setOnClickListener {
            dialogE!!.dismiss()
        }

        xLayout.btnFollowLeave.setOnClickListener {
            // Taps within 500 ms of the last accepted tap are dropped, so followNLeave runs once
            // for a double tap.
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

    /**
     * Leave-or-stay choice in which the button labels are swapped relative to their ids:
     * btnFollowLeave is Leave and ends the session, btnLeave is Stay and only closes.
     */
    @JvmStatic
    fun showLeaveOnly(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


        xLayout.btnFollowLeave.text = context.resources.getString(R.string.leave)
        xLayout.btnLeave.text = context.resources.getString(R.string.stay)

        xLayout.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
            context.confirmEndSession()

        }
        xLayout.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        // Clearing dialogE on dismiss lets the next popup open without hitting the showing check.
        dialogE?.setOnDismissListener { dialogInterface -> dialogE = null }

        dialogE!!.show()
    }

    /**
     * End-call-or-stay choice; End Call optionally marks the live session as changed before ending
     * it.
     */
    @JvmStatic
    fun showEndCallAndLeave(context: NewLiveActivity, msg: String, liveSessionChange: Boolean) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.resources.displayMetrics.widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


        xLayout.btnFollowLeave.text = context.resources.getString(R.string.end_call)
        xLayout.btnLeave.text = context.resources.getString(R.string.stay)

        // The session-change flag is set before endCallLeaveSession so that call already sees it.
        xLayout.btnFollowLeave.setOnClickListener {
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

    /**
     * End-of-session notice; OK finishes the activity, also removing the task when it is the task
     * root.
     */
    @JvmStatic
    fun showEndSessionPopUp(context: AppCompatActivity) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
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

        // Not shown for a finishing activity; an exception from show is printed instead of
        // propagating.
        try {
            if (!context.isFinishing)
                dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Live-screen version of the insufficient-balance popup with OK and Recharge.
     */
    @JvmStatic
    fun showInsufficientBalPopUp(context: NewLiveActivity, msg: String) {

        if (dialogShowing) dialogE?.dismiss()

        if (dialogE != null && dialogE!!.isShowing) {
            return
        }
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val xLayout = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(xLayout.root)

        val displayWidth: Int = context.resources.displayMetrics.widthPixels
        val dialogWidth = (displayWidth * 0.9).toInt()

        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        xLayout.tvMessage.text = msg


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

    /**
     * Chat information notice with one OK; it does nothing while dialogE is showing.
     */
    @JvmStatic
    fun chatInfo(context: Context) {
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
     * Login result popup; on success OK routes the user on from the stored flags, on failure it
     * shows the message and closes the progress dialog.
     */
    @JvmStatic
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
        // The context must be an OtpVerificationActivity or a LoginSignUpActivity, or the cast
        // throws.
        val activity: BaseActivity = if (context is OtpVerificationActivity) context
        else context as LoginSignUpActivity
        if (success) {
            xLayout.tvTitle.text = context.getString(R.string.successfull)
            xLayout.success.visibility = View.VISIBLE
            xLayout.tvDesc.text =
                sharedPreferenceUtil.getString("user_name", "")
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + " " + context.resources.getString(
                    R.string.welcome_message
                )
            // OK first asks other screens to refresh, then picks one route out of the login
            // screen.
            xLayout.btnOk.setOnClickListener {
                dialog.dismiss()
                sharedPreferenceUtil!!.setBoolean("refresh_fragments", true)
                sharedPreferenceUtil!!.save()
                // A message of "true" either returns RESULT_OK to a live screen or opens
                // AddProfileActivity, clearing the task's other activities.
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
                        activity.finishAffinity()
                    }
                } else {
                    // Otherwise a welcome-screen login or an expired session restarts
                    // MainActivity, clearing auth_expired, and any other case updates the wallet
                    // and returns RESULT_OK.
                    if (sharedPreferenceUtil.getBoolean("from_welcome", false) == true) {
                        activity.startActivity(Intent(context, MainActivity::class.java))
                        activity.finishAffinity()
                    } else if (sharedPreferenceUtil.getBoolean("auth_expired", false) == true) {
                        activity.startActivity(Intent(context, MainActivity::class.java))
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
            activity.dismissProgressDialog()
            xLayout.tvTitle.text = context.getString(R.string.failed)
            xLayout.tvDesc.text = message
            xLayout.failed.visibility = View.VISIBLE
            xLayout.btnOk.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    //AuthFailed
    @JvmStatic
    fun authFailedDialog(context: Context, auth: Boolean, message : String) {
        // Failure popup; with auth set, OK logs the user out and restarts at login, otherwise OK
        // only closes.
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = message
        if (auth){
            binding.authAnim.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener {
                // Everything stored is wiped except the language, and the welcome, onboarding and
                // auth_expired flags are set; successFailureDialog reads auth_expired after the
                // next login.
                val sPref = SharedPreferenceUtil(context)
                val langId = sPref.getString("language_id", "")
                sPref.clearAll()
                sPref.setString("language_id", langId.toString())
                sPref.setBoolean("welcome_screen", true)
                sPref.setBoolean("onboard_screen", true)
                sPref.setBoolean("auth_expired", true)
                sPref.save()
                val intent = Intent(context,LoginSignUpActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes the current activities so back does not return
                // to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(context.getString(R.string.token_expired),true)
                context.startActivity(intent)
                dialogE!!.dismiss()
            }
        }else{
            binding.timeoutAnim.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener {
                dialogE!!.dismiss()
            }
        }
        dialogE!!.show()
    }

    // most valuable recharge dialog
    @JvmStatic
    fun mostValuableRecharge(
        context: Context,
        url: String,
        mainActivity: MainActivity,
        eventHandling: () -> Unit,
    ) {
        // Image promo dialog that becomes visible only once Glide has the image ready.
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogValuableRechargeBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        binding.valueRechargeCancelIv.setOnClickListener {
            dialog.dismiss()
        }
        // The event callback runs first, then logged-in users go to recharge and others to login.
        binding.ivPic.setOnClickListener {
            eventHandling()

            /** (check whether user is Logged In or Not) */
            if (sharedPreferenceUtil.getString("user_id", "") != "")
                Utils.openRechargeActivity(context, Intent())
            else context.startActivity(Intent(context, LoginSignUpActivity::class.java))
            dialog.dismiss()
        }
        // Returning false from both listener methods lets Glide still set the image or error on
        // the view.
        if (!mainActivity.isFinishing)
            Glide.with(context)
                .load(url)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // show the dialog once the image is ready
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            dialog.show()
                            return false
                        }
                    }
                )
                .into(binding.ivPic)

        // show then hide leaves the dialog built but invisible until onResourceReady calls show;
        // when the image is served from memory at once, the dialog is already showing and this
        // block is skipped.
        if (!mainActivity.isFinishing && !dialog.isShowing) {
            dialog.show()
            dialog.hide()
        }
    }

    //confirm deleting a send bird chat
    @JvmStatic
    fun deleteSendBirdChat(context: MyChatsActivity, item: Int, channelUrl: String) {
        // Delete confirmation for one chat; Yes posts the delete and closes without waiting for
        // the reply.
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogDeleteChatBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.btnNo.setOnClickListener {
            dialogE!!.dismiss()
        }

        // MyChatsCallback receives the item index to update the list when the reply arrives.
        binding.btnYes.setOnClickListener {
            RetrofitClient.createApi().sendBirdDeleteChat(
                context.sharedPreferenceUtil.getString("token", ""), channelUrl
            ).enqueue(MyChatsCallback(context, item))
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    //image upload for Chat
    @JvmStatic
    fun confirmImageMessage(context: ChatActivity, url: Uri) {
        // Preview of a picked image; Yes sends it with a thumbnail through the ChatActivity.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ConfirmImageDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(true)

        binding.imageView.loadIm(url.toString(), context)

        binding.noBtn.setOnClickListener {
            dialog.dismiss() // Close the dialog
        }
        binding.yesBtn.setOnClickListener {
            context.sendFileWithThumbnail(url)
            dialog.dismiss() // Close the dialog
        }
        dialog.show()
    }

    /**
     * customer confirm cancel order
     */
    @JvmStatic
    fun confirmCancelOrder(context: Context, confirm: () -> Unit) {
        // Cancel-order confirmation that reuses the image confirmation layout with the message
        // replaced; Yes runs the callback before closing.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ConfirmImageDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(true)
        binding.tvMessage.text = context.getString(R.string.are_you_sure_you_want_to_cancel_order)
        binding.noBtn.setOnClickListener {
            dialog.dismiss() // Close the dialog
        }
        binding.yesBtn.setOnClickListener {
            confirm()
            dialog.dismiss() // Close the dialog
        }
        dialog.show()
    }

    /**
     * Keeps exactly one item checked: every other checked item is cleared, and the item at
     * position is checked. A position outside the list throws.
     */
    @JvmStatic
    internal fun updateGiftData(giftList: List<GiftsModel.Data>, position: Int) {
        // Name and image are read by dialogGiftReview, which shows the gift chosen here.
        giftId = "${giftList[position].id}"
        giftName = "${giftList[position].name}"
        giftPrice = "${giftList[position].priceInCoins}"
        giftImage = "${giftList[position].imageUrl}"
        // For example with gift 1 checked and position 3, the loop clears 1 and checks 3,
        // notifying only rows that changed.
        for (i in 0 until giftList.size) {
            if (giftList[i].isCheck && i != position) {
                giftList[i].isCheck = false
                reviewGiftAdapter?.notifyItemChanged(i)
            } else {
                if (i == position) {
                    giftList[position].isCheck = true
                    reviewGiftAdapter?.notifyItemChanged(position)
                }
            }
        }
    }


    //send gift Review
    @JvmStatic
    fun dialogGiftReview(
        context: Context,
        giftIdd: String,
        giftPrice: String,
        astrologerId: String?,
        userId: String,
        responseMessage: String,
        fromCurrentOrder: Boolean,
    ) {
        // Confirms sending a gift after a review; either button closes it, and closing always
        // shows the response message as a toast.
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogGiftReviewBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sharedPreferenceUtil = SharedPreferenceUtil(context)

        // Picture and name come from the shared fields set by updateGiftData, not from the
        // parameters.
        binding.ivGift.loadAppImgGift(giftImage, context)
        binding.tvGiftName.text = giftName
        // giftPrice here is the parameter, which hides the shared field; this.giftPrice below is
        // the field.
        binding.tvGiftPrice.text =
            "${Utils.fetchPaymentSymbol(context)}${giftPrice}/-"

        binding.btnNo.setOnClickListener {
            this.giftId = ""
            this.giftPrice = ""
            dialogE!!.dismiss()
        }

        // Sends with the parameters, not the shared fields, then clears the shared gift id and
        // price.
        binding.btnYes.setOnClickListener {
            AppDialogs.sendGiftToAstrologer(context, giftIdd, giftPrice, astrologerId.toString(), userId, fromCurrentOrder)
            this.giftId = ""
            this.giftPrice = ""
            dialogE!!.dismiss()
        }

        // Each dismissal removes the stored chat_astrologer_id and shows the response with its
        // first letter capitalized, for example "gift sent" becomes "Gift sent".
        dialogE!!.setOnDismissListener {
            sharedPreferenceUtil.removeOneItem("chat_astrologer_id")
            sharedPreferenceUtil.save()
            val message =
                if (responseMessage.isNotEmpty()) { // Check if the string is not empty
                    val firstCharacter = responseMessage[0].let {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    } // Title-case the first char
                    firstCharacter + responseMessage.substring(1) // Concatenate the first char with the rest of the string
                } else {
                    responseMessage // Return the original string if it's empty
                }
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }

        dialogE!!.show()
    }

    /**
     * user get Alert for first and second order
     */
    @JvmStatic
    fun dialogFirstOrderAlert(
        context: Context,
        OrderType: String,
        callBackForWalletBalance: () -> Unit,
    ) {
        // First or second order notice using the exit layout; Proceed runs the wallet-balance
        // callback, Cancel only closes.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ExitAppDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only "firstOrder" picks the first-order text; any other value gets the second-order
        // text.
        if (OrderType == "firstOrder") {
            binding.tvMessage.text = context.getString(R.string.first_order_alert_text)
        } else {
            binding.tvMessage.text = context.getString(R.string.second_order_alert_text)
        }
        binding.btnOk.text = context.getString(R.string.proceed_text)
        binding.btnCancel.text = context.getString(R.string.cancel)
        binding.btnOk.setOnClickListener {
            callBackForWalletBalance()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
