/*
 * Builds, shows and closes the app's popups and bottom sheets from one process-wide object, and
 * holds the small amount of state they share. Most popups use the shared dialogE slot. Most show
 * methods return early while that slot holds a showing dialog, and the dismiss helpers wired to
 * its buttons close whatever the slot holds at click time. The incoming-chat popup is kept apart
 * in dialog, together with the Activity in context, a ringtone and a 20-second expiry; accepting
 * or rejecting it goes through notifyAstrologerOfOrder, which stores order details in shared
 * preferences and enqueues a request carrying the answer. Gift choices are kept in the gift fields
 * by selectGift and read by the gift confirmation, gift sending and review submission, each of
 * which clears them. Layouts bound by hand look up each required child in turn and throw a
 * NullPointerException naming the first one that is absent.
 */
package com.syrevo.app.android.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBindings
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.GiftSendCallback
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.activities.CheckKundliActivity
import com.syrevo.app.android.activities.MyChatsCallback
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.MyChatsActivity
import com.syrevo.app.android.activities.PlaceAutoCompleteActivity
import com.syrevo.app.android.activities.SubscriptionActivity
import com.syrevo.app.android.adapter.AstrologerPicPagerAdapter
import com.syrevo.app.android.adapter.GiftListAdapter
import com.syrevo.app.android.adapter.LanguageAdapter
import com.syrevo.app.android.chat.activity.NewChatBaseActivity
import com.syrevo.app.android.chat.activity.UploadImageAction
import com.syrevo.app.android.databinding.AcceptRejectDialogBinding
import com.syrevo.app.android.databinding.BottomSheetRechargePopupBinding
import com.syrevo.app.android.databinding.BottomsheetChatReviewBinding
import com.syrevo.app.android.databinding.ChatInfoDialogBinding
import com.syrevo.app.android.databinding.ConfirmImageDialogBinding
import com.syrevo.app.android.databinding.DialogDeleteChatBinding
import com.syrevo.app.android.databinding.DialogLogoutBinding
import com.syrevo.app.android.databinding.DialogNoInternetBinding
import com.syrevo.app.android.databinding.DialogPaymentResultBinding
import com.syrevo.app.android.databinding.DialogFailurePopupBinding
import com.syrevo.app.android.databinding.DialogSuccessBinding
import com.syrevo.app.android.databinding.DialogSuccessFullScreenBinding
import com.syrevo.app.android.databinding.DialogSuccessPopupBinding
import com.syrevo.app.android.databinding.DialogValuableRechargeBinding
import com.syrevo.app.android.databinding.FollowLeaveDialogBinding
import com.syrevo.app.android.databinding.FreeServiceExploreDialogBinding
import com.syrevo.app.android.databinding.GiftConfirmDialogBinding
import com.syrevo.app.android.databinding.LowBalanceDialogBinding
import com.syrevo.app.android.databinding.MainPagerBinding
import com.syrevo.app.android.databinding.OrderRequestBottomSheetBinding
import com.syrevo.app.android.databinding.PremiumPopupBinding
import com.syrevo.app.android.databinding.RechargeDialogBinding
import com.syrevo.app.android.databinding.WarningDialogBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.network.RetrofitClient

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The object keeps a Context and View references in fields that live as long as the process, and
 * the annotation silences the lint check for static fields holding them.
 */
@SuppressLint("StaticFieldLeak")
object AppDialogs {
    /**
     * Holds only the incoming-chat accept/reject popup. It is set by showChatAcceptRejectDialog
     * and read with !! by acceptChatOrder, rejectChatOrder and dismissChatRequestDialog, so those
     * must run only after that method has built it.
     */
    private var dialog: Dialog? = null
    /**
     * Shared slot for most popups. Each show method stores its new dialog here, so button helpers
     * such as dismissAndFinish, cancelDialog or resetGiftAndDismiss act on the latest occupant.
     * After clearDialogReference it is null, and every helper that uses dialogE!! throws until a
     * show method assigns it again.
     */
    private var dialogE: Dialog? = null
    private var isSelectAll = false
    lateinit var expertiseAdapter: LanguageAdapter
    lateinit var languageAdapter: LanguageAdapter
    /**
     * The order-request bottom sheet. showOrderRequestSheet replaces it on each call, and
     * dismissOrderRequestSheet closes the current one.
     */
    private var orderRequestBS: BottomSheetDialog? = null
    /**
     * Animation views registered by screens through setOrderRequestView and
     * setOrderRequestFreeView. They are hidden while the order-request sheet is up and shown again
     * when it closes; any that is null is skipped.
     */
    private var orderRequest: LottieAnimationView? = null
    private var orderRequestDetail: LottieAnimationView? = null
    private var orderRequestFree: LottieAnimationView? = null
    /**
     * Timestamp shared by two throttles: throttledLiveAction ignores calls within 500 ms of it and
     * notifyAstrologerOfOrder ignores calls within 2000 ms. Because both methods write it, a click
     * on one also opens the window of the other.
     */
    private var mLastClicked: Long = 0
    /**
     * Reassigned from the caller's context by many methods just before they read it, so its
     * backing context is whichever method ran last.
     */
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    /**
     * Runs on the main thread and carries the 20-second expiry of the chat request popup.
     * notifyAstrologerOfOrder removes everything queued on it.
     */
    private val acceptRejectDialogHandler = Handler(Looper.getMainLooper())
    /**
     * The Activity passed to the latest showChatAcceptRejectDialog. The accept, reject and dismiss
     * paths use it; being lateinit, reading it before that first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * In-memory copies of the display counters kept in preferences under "first_consultant_sheet"
     * and "low_balance_sheet"; both start at 0 in each process.
     */
    private var countFirstConsult = 0
    private var countLowBalance = 0
    /**
     * When true, the show methods that check it dismiss the current occupant of dialogE before the
     * isShowing check, so the new dialog replaces it instead of being skipped.
     */
    private var dialogShowing = false
    /**
     * Gift chosen in the review sheet, written together by selectGift. Id and price are cleared
     * after each send, submit or cancel; name and image stay until the next selection overwrites
     * them.
     */
    private var giftId: String = ""
    private var giftName: String = ""
    private var giftPrice: String = ""
    private var giftImage: String = ""
    /**
     * Adapter of the most recent review sheet, which selectGift notifies as rows change their
     * check state.
     */
    private var reviewGiftAdapter: GiftListAdapter? = null
    /**
     * Set to true by resetOrderState; screens obtain it through getClearCurrentOrder and observe
     * it.
     */
    private val clearCurrentOrder = MutableLiveData<Boolean>()

    /**
     * Uses a local Dialog rather than dialogE, so it neither blocks nor is blocked by the shared
     * slot. It closes itself after 1.5 seconds.
     */
    @JvmStatic
    fun showSuccessFullScreen(context: Context?, msg: String?) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_success_full_screen, null, false)
        // Each required child is looked up in order, and missingId always names the one being
        // checked, so the throw at the end reports the first child the layout lacks. Binding
        // happens only after every lookup succeeds.
        var missingId = R.id.lottie
        val lottie: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.lottie)
        if (lottie != null) {
            missingId = R.id.tv_message
            val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
            if (tvMessage != null) {
                val binding = DialogSuccessFullScreenBinding.bind(layout)
                dialog.setContentView(binding.root)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.tvMessage.text = msg
                val handler = Handler(Looper.getMainLooper())
                // The delayed runnable casts context to Activity, so a caller passing any other
                // Context gets a ClassCastException 1.5 s later. The dialog is not dismissed if
                // the Activity is finishing by then.
                handler.postDelayed({
                    if (!(context as Activity).isFinishing) {
                        dialog.dismiss()
                    }
                }, 1500)
                dialog.show()
                return
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Overwrites dialogE without checking whether another dialog is showing. Both buttons finish
     * the screen with RESULT_OK, so context must be a SubscriptionActivity or the click throws
     * ClassCastException.
     */
    @JvmStatic
    fun showPremiumRechargeSuccess(context: Context?) {
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_premium_recharge_success, null, false)
        var missingId = R.id.premium_popup_body
        val premiumPopupBody: TextView? = ViewBindings.findChildViewById(layout, R.id.premium_popup_body)
        if (premiumPopupBody != null) {
            missingId = R.id.premium_popup_cancel_iv
            val premiumPopupCancelIv: ImageView? = ViewBindings.findChildViewById(layout, R.id.premium_popup_cancel_iv)
            if (premiumPopupCancelIv != null) {
                missingId = R.id.premium_popup_coin_iv
                val premiumPopupCoinIv: ImageView? = ViewBindings.findChildViewById(layout, R.id.premium_popup_coin_iv)
                if (premiumPopupCoinIv != null) {
                    missingId = R.id.premium_popup_consult
                    val premiumPopupConsult: TextView? = ViewBindings.findChildViewById(layout, R.id.premium_popup_consult)
                    if (premiumPopupConsult != null) {
                        missingId = R.id.premium_popup_title
                        val premiumPopupTitle: TextView? = ViewBindings.findChildViewById(layout, R.id.premium_popup_title)
                        if (premiumPopupTitle != null) {
                            // Builds the binding from the views already found, instead of calling
                            // bind, which would repeat the lookups.
                            val binding = PremiumPopupBinding(
                                layout as RelativeLayout, premiumPopupBody, premiumPopupCancelIv,
                                premiumPopupCoinIv, premiumPopupConsult, premiumPopupTitle
                            )
                            dialogE!!.setContentView(binding.root)
                            val displayMetrics = context.resources.displayMetrics
                            // Width is 90% of the screen: a 1080 px wide display gives a 972 px
                            // dialog.
                            val dialogWidth = (displayMetrics.widthPixels * 0.90).toInt()
                            dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                            sharedPreferenceUtil = SharedPreferenceUtil(context)
                            binding.premiumPopupCancelIv.setOnClickListener {
                                dialogE!!.dismiss()
                                val activity = context as SubscriptionActivity
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                            binding.premiumPopupConsult.setOnClickListener {
                                dialogE!!.dismiss()
                                val activity = context as SubscriptionActivity
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }

                            // The cashback value defaults to "10" and gets a percent sign
                            // appended, so the message receives "10%" when nothing is stored.
                            val walletAmountSyrevoPlus = SharedPreferenceUtil(context).getString("recharge_cashback", "10")
                            val mString = String.format(context.getString(R.string.syrevo_plus_popup_msg), "$walletAmountSyrevoPlus%")
                            val mSpannableString = SpannableString(mString)

                            // The highlight offsets are fixed character positions in each
                            // translation of syrevo_plus_popup_msg after formatting. They must
                            // change together with those strings and with the length of the
                            // cashback text, because setSpan throws IndexOutOfBoundsException when
                            // end passes the text length. "contains" also matches codes such as
                            // "hi-IN".
                            val lng = sharedPreferenceUtil.getString("language_id", "")
                            if (lng!!.contains("hi")) {
                                mSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 70, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else if (lng.contains("mr")) {
                                mSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 74, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                mSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.premiumPopupBody.text = mSpannableString
                            dialogE!!.show()
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Skips when dialogE is showing, but builds a local dialog that is not stored in dialogE, so
     * later shared-slot dialogs do not see it.
     */
    @JvmStatic
    fun showChatInfoDialog(context: Context?) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ChatInfoDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvMessage.text = context.resources.getString(R.string.chat_info)
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * OK goes to dismissMainDialog, which always opens the store. The dialog closes only when
     * canCancel is true; otherwise it stays up and cannot be cancelled with back or an outside
     * touch.
     */
    @JvmStatic
    fun showUpdateAppDialog(activity: MainActivity?, canCancel: Boolean) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ChatInfoDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)
        dialogE!!.setCanceledOnTouchOutside(false)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvMessage.text = activity.resources.getString(R.string.update_app_msg)
        binding.btnOk.setOnClickListener {
            dismissMainDialog(activity, canCancel)
        }
        dialogE!!.show()
    }

    /**
     * The server's answer that this app version may no longer call it (HTTP 480, 483 or 485). Like
     * showUpdateAppDialog it cannot be cancelled; OK opens the app's store page.
     */
    @JvmStatic
    fun showForceUpdateDialog(activity: BaseActivity, sharedPreferenceUtil: SharedPreferenceUtil) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ChatInfoDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvMessage.text = activity.resources.getString(R.string.update_app_msg)
        // OK never dismisses, and the dialog cannot be cancelled, so it remains on screen when the
        // user comes back from the store.
        binding.btnOk.setOnClickListener {
            AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
        dialogE!!.show()
    }

    /**
     * Returns when any other dialog holds the shared slot, so a no-internet notice raised at that
     * moment is dropped rather than queued.
     */
    @JvmStatic
    fun showNoInternetDialog(context: Context?) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_no_internet, null, false)
        var missingId = R.id.btn_ok
        val btnOk: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_ok)
        if (btnOk != null) {
            missingId = R.id.no_internet
            val noInternet: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.no_internet)
            if (noInternet != null) {
                missingId = R.id.tv_message
                val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                if (tvMessage != null) {
                    val binding = DialogNoInternetBinding.bind(layout)
                    dialogE!!.setContentView(binding.root)
                    dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
                    dialogE!!.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Chooses one of four circle backgrounds by remainder. For example, 6 % 4 = 2 picks the third
     * drawable. A negative value gives a negative remainder in Kotlin (-1 % 4 = -1), which matches
     * no branch and leaves the background unchanged.
     */
    @JvmStatic
    fun setAstroProfileBackground(randomSelect: Int, astrologerProfileIV: CircleImageView?, context: Context) {
        when (randomSelect % 4) {
            0 -> astrologerProfileIV!!.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one_circle)
            1 -> astrologerProfileIV!!.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two_circle)
            2 -> astrologerProfileIV!!.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three_circle)
            3 -> astrologerProfileIV!!.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four_circle)
        }
    }

    /**
     * Reuses the success popup layout with the "failed" title and the timeout animation made
     * visible.
     */
    @JvmStatic
    fun showTimeoutFailure(context: Context?) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(context!!)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = context.getString(R.string.time_out_exception_occurred)
        binding.timeoutAnim.visibility = View.VISIBLE
        binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()
    }

    /**
     * Stops the ring, closes the popup and sends the "rejected" answer. It requires dialog and
     * context to have been set by showChatAcceptRejectDialog.
     */
    @JvmStatic
    fun rejectChatOrder(queueItemModel: QueueItemModel?) {
        stopRingtone()
        dialog!!.dismiss()
        if (queueItemModel != null) {
            notifyAstrologerOfOrder(context, queueItemModel, "rejected")
        } else {
            notifyAstrologerOfOrder(context, null, "rejected")
        }
        // If a connection attempt is flagged, the flag is reset to ("0", false). postValue
        // delivers it to observers later on the main thread, not within this call.
        val isConnecting = BaseActivity.isConnectingLD.value
        if (isConnecting != null && isConnecting.second == true) {
            BaseActivity.isConnectingLD.postValue(Pair("0", false))
        }
    }

    /**
     * OK finishes the Activity through dismissAndFinish; Cancel only closes the dialog.
     */
    @JvmStatic
    fun showFreeServiceDialog(activity: BaseActivity?) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = FreeServiceExploreDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sharedPreferenceUtil = SharedPreferenceUtil(activity)
        // Any one of the three free-service flags switches on the free-offer text. getBoolean is
        // compared with == true, so a null result counts as false.
        val isFreeService = sharedPreferenceUtil.getBoolean("free_chat_service", false) == true || sharedPreferenceUtil.getBoolean("free_call_service", false) == true || sharedPreferenceUtil.getBoolean("free_video_service", false) == true
        if (isFreeService) {
            // With a free service on: a logged-out user, or a user flagged first_order, sees
            // free_chat_exit; a user flagged second_order sees second_order_exit; otherwise the
            // offer line is hidden and the default message stays. When no free service is on, the
            // offer line is always hidden.
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                val isFirstOrder = sharedPreferenceUtil.getBoolean("first_order", false)
                val isSecondOrder = sharedPreferenceUtil.getBoolean("second_order", false)
                if (isFirstOrder == true) {
                    binding.tvMessage.gone()
                    binding.tvFree.visible()
                    binding.tvFree.text = activity.resources.getString(R.string.free_chat_exit)
                } else {
                    if (isSecondOrder == true) {
                        binding.tvMessage.gone()
                        binding.tvFree.visible()
                        binding.tvFree.text = activity.resources.getString(R.string.second_order_exit)
                    } else {
                        binding.tvFree.gone()
                    }
                }
            } else {
                binding.tvMessage.gone()
                binding.tvFree.visible()
                binding.tvFree.text = activity.resources.getString(R.string.free_chat_exit)
            }
        } else {
            binding.tvFree.gone()
        }
        binding.btnCancel.setOnClickListener { dialogE!!.dismiss() }
        binding.btnOk.setOnClickListener {
            dismissAndFinish(activity)
        }
        dialogE!!.show()
    }

    /**
     * Opens the store first, then closes dialogE only when the flag is true, leaving the update
     * dialog in place otherwise.
     */
    @JvmStatic
    fun dismissMainDialog(activity: MainActivity, updateIsDirectApp: Boolean) {
        activity.openPlayStore()
        if (updateIsDirectApp) {
            dialogE!!.dismiss()
        }
    }

    /**
     * OK runs the Activity's logout before closing the dialog; Cancel just closes it.
     */
    @JvmStatic
    fun showLogoutDialog(activity: MainActivity?) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.dialog_logout, null, false)
        var missingId = R.id.btn_cancel
        val btnCancel: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_ok
            val btnOk: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_ok)
            if (btnOk != null) {
                missingId = R.id.tv_message
                val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                if (tvMessage != null) {
                    val binding = DialogLogoutBinding.bind(layout)
                    dialogE!!.setContentView(binding.root)
                    dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.btnCancel.setOnClickListener { dialogE!!.dismiss() }
                    binding.btnOk.setOnClickListener {
                        activity.logout()
                        dialogE!!.dismiss()
                    }
                    dialogE!!.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Unlike most show methods here, it does not check the shared slot first; it always builds a
     * new dialog and stores it in dialogE. OK finishes the screen only when the context is a
     * ChatRequestActivity.
     */
    @JvmStatic
    fun showSimpleMessageDialog(context: Context?, message: String?) {
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogPaymentResultBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvMessage.text = message
        binding.btnOk.setOnClickListener { dismissAndCloseChat(context) }
        dialogE!!.show()
    }

    /**
     * Clears all preferences but keeps the chosen language, and marks the welcome and onboarding
     * screens as seen and auth_expired as true before saving. It then starts login in a new task
     * that replaces the back stack.
     */
    @JvmStatic
    fun logoutToLogin(activity: Context) {
        val sharedPreferenceUtil = SharedPreferenceUtil(activity)
        val languageId = sharedPreferenceUtil.getString("language_id", "").toString()
        sharedPreferenceUtil.clearAll()
        sharedPreferenceUtil.putString("language_id", languageId)
        sharedPreferenceUtil.putBoolean("welcome_screen", true)
        sharedPreferenceUtil.putBoolean("onboard_screen", true)
        sharedPreferenceUtil.putBoolean("auth_expired", true)
        sharedPreferenceUtil.save()

        val intent = Intent(activity, LoginSignUpActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The extra key is the text of the token_expired string resource, so the login screen must
        // read it with that same resource.
        intent.putExtra(activity.getString(R.string.token_expired), true)
        activity.startActivity(intent)
        // dialogE must be non-null here; this runs from the OK button of showAuthFailureDialog,
        // which has just set it.
        dialogE!!.dismiss()
    }

    @JvmStatic
    fun setOrderRequestViewsVisible(shouldVisible: Boolean) {
        orderRequest?.visibility = if (shouldVisible) View.VISIBLE else View.GONE
        orderRequestDetail?.visibility = if (shouldVisible) View.VISIBLE else View.GONE
        orderRequestFree?.visibility = if (shouldVisible) View.VISIBLE else View.GONE
    }

    /**
     * Reuses the follow/leave layout: the first button is relabelled OK and only closes; the
     * second is relabelled Recharge and goes to closeDialogAndNavigate.
     */
    @JvmStatic
    fun showRechargeDialog(context: Context?, message: String) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.text = message
        binding.btnFollowLeave.text = context.resources.getString(R.string.ok)
        binding.btnLeave.text = context.resources.getString(R.string.recharge)

        binding.btnFollowLeave.setOnClickListener { dialogE!!.dismiss() }
        binding.btnLeave.setOnClickListener {
            closeDialogAndNavigate(context)
        }
        dialogE?.show()
    }

    /**
     * Replaces orderRequestBS on each call and cannot be dismissed with back or an outside touch;
     * only the dismiss button closes it, which also restores the registered animation views.
     */
    @JvmStatic
    fun showOrderRequestSheet(context: Context) {
        orderRequestBS = BottomSheetDialog(context)
        orderRequestBS!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        orderRequestBS?.setCancelable(false)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.bottom_sheet_order_request, null, false)
        var missingId = R.id.order_request_bottom_sheet_anim_lav
        val animLav: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_anim_lav)
        if (animLav != null) {
            missingId = R.id.order_request_bottom_sheet_dismiss_button
            val dismissButton: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_dismiss_button)
            if (dismissButton != null) {
                missingId = R.id.order_request_bottom_sheet_est_time_tv
                val estTimeTv: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_est_time_tv)
                if (estTimeTv != null) {
                    missingId = R.id.order_request_bottom_sheet_loading_lav
                    val loadingLav: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_loading_lav)
                    if (loadingLav != null) {
                        missingId = R.id.order_request_bottom_sheet_note_tv
                        val noteTv: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_note_tv)
                        if (noteTv != null) {
                            missingId = R.id.order_request_bottom_sheet_request_type_tv
                            val requestTypeTv: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_request_type_tv)
                            if (requestTypeTv != null) {
                                // The root LinearLayout is passed to the binding twice, as its
                                // root and as orderRequestBottomSheetRootLayout.
                                val rootLayout = layout as LinearLayout
                                missingId = R.id.order_request_bottom_sheet_time_value_tv
                                val timeValueTv: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_bottom_sheet_time_value_tv)
                                if (timeValueTv != null) {
                                    missingId = R.id.order_request_reason_bottom_sheet_request_type_tv
                                    val reasonRequestTypeTv: TextView? = ViewBindings.findChildViewById(layout, R.id.order_request_reason_bottom_sheet_request_type_tv)
                                    if (reasonRequestTypeTv != null) {
                                        val binding = OrderRequestBottomSheetBinding(
                                            rootLayout, animLav, dismissButton, estTimeTv, loadingLav,
                                            noteTv, requestTypeTv, rootLayout, timeValueTv, reasonRequestTypeTv
                                        )
                                        orderRequestBS?.setContentView(binding.root)
                                        sharedPreferenceUtil = SharedPreferenceUtil(context)
                                        // An empty listener makes the root clickable, so taps on
                                        // empty parts of the sheet are consumed by it.
                                        binding.orderRequestBottomSheetRootLayout.setOnClickListener { }
                                        binding.orderRequestBottomSheetDismissButton.setOnClickListener {
                                            dismissOrderRequestSheet()
                                        }
                                        // "video" always shows the default waiting message. "call"
                                        // and every other value, including the default "chat",
                                        // show ORDER_SERVICE_REQUESTED and fall back to that
                                        // message when it is absent.
                                        val orderType = sharedPreferenceUtil.getString("request_initiate_type", "chat")
                                        when (orderType) {
                                            "video" -> {
                                                binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                                                    context.getString(R.string.default_waiting_msg)
                                                binding.orderRequestBottomSheetRequestTypeTv.text = context.getString(R.string.yo_video_call)
                                            }
                                            "call" -> {
                                                binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                                                    sharedPreferenceUtil.getString("ORDER_SERVICE_REQUESTED",
                                                        context.getString(R.string.default_waiting_msg)
                                                    )
                                                binding.orderRequestBottomSheetRequestTypeTv.text = context.getString(R.string.yo_call)
                                            }
                                            else -> {
                                                binding.orderRequestReasonBottomSheetRequestTypeTv.text =
                                                    sharedPreferenceUtil.getString("ORDER_SERVICE_REQUESTED",
                                                        context.getString(R.string.default_waiting_msg)
                                                    )
                                                binding.orderRequestBottomSheetRequestTypeTv.text = context.getString(R.string.yo_chat)
                                            }
                                        }
                                        // Hides the registered animations while the sheet is up;
                                        // dismissOrderRequestSheet shows them again.
                                        setOrderRequestViewsVisible(false)
                                        orderRequestBS?.show()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * With no sheet ever shown the dismiss is skipped, but the registered views are still made
     * visible.
     */
    @JvmStatic
    fun dismissOrderRequestSheet() {
        orderRequestBS?.dismiss()
        setOrderRequestViewsVisible(true)
    }

    @JvmStatic
    fun setOrderRequestFreeView(lottieAnimationView: LottieAnimationView?) {
        orderRequestFree = lottieAnimationView
    }

    /**
     * Image and name come from the fields filled by selectGift, while the price and id come from
     * the arguments. Yes sends the gift; No clears the selection and closes the dialog.
     */
    @JvmStatic
    fun showGiftReviewDialog(
            context: Context?,
            selectedGiftId: String,
            price: String,
            astrologerId: String?,
            userId: String,
            reviewSource: String,
            isConsultFlow: Boolean
    ) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(context!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_gift_review, null, false)
        var missingId = R.id.btn_no
        val btnNo: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_no)
        if (btnNo != null) {
            missingId = R.id.btn_yes
            val btnYes: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_yes)
            if (btnYes != null) {
                missingId = R.id.iv_gift
                val ivGift: ImageView? = ViewBindings.findChildViewById(layout, R.id.iv_gift)
                if (ivGift != null) {
                    missingId = R.id.tv_gift_name
                    val tvGiftName: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_gift_name)
                    if (tvGiftName != null) {
                        missingId = R.id.tv_gift_price
                        val tvGiftPrice: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_gift_price)
                        if (tvGiftPrice != null) {
                            missingId = R.id.tv_message
                            val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                            if (tvMessage != null) {
                                val binding = GiftConfirmDialogBinding(
                                    layout as RelativeLayout, btnNo, btnYes, ivGift, tvGiftName, tvGiftPrice, tvMessage
                                )
                                dialogE!!.setContentView(binding.root)
                                dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                sharedPreferenceUtil = SharedPreferenceUtil(context)
                                binding.ivGift.loadImageUrl(giftImage, R.drawable.ic_about, 0.7f, context)
                                binding.tvGiftName.text = giftName
                                // Price text is the currency symbol, the price and "/-": a symbol
                                // "₹" with price "51" shows "₹51/-".
                                binding.tvGiftPrice.text = AppUtils.getCurrencySymbol(context) + price + "/-"
                                binding.btnNo.setOnClickListener { resetGiftAndDismiss() }
                                binding.btnYes.setOnClickListener {
                                    sendGiftToAstrologer(context, selectedGiftId, price, astrologerId, userId, isConsultFlow)
                                }
                                dialogE!!.setOnDismissListener {
                                    Log.d("giftReview", reviewSource)
                                }
                                dialogE!!.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * context must be a BaseActivity, or the cast throws. A null astrologerId becomes the text
     * "null" through toString.
     */
    @JvmStatic
    fun sendGiftToAstrologer(
            context: Context?,
            selectedGiftId: String,
            price: String,
            astrologerId: String?,
            userId: String,
            isConsultFlow: Boolean
    ) {
        val activity = context as BaseActivity
        val astrologerIdText = astrologerId.toString()
        // The review dialog is closed first, so a message shown below can take the shared slot.
        dialogE!!.dismiss()
        if (NetworkState.isNetworkAvailable(activity)) {
            if (selectedGiftId.length > 0) {
                // Request body with the three ids. The token is read from the Activity's own
                // preferences, and GiftSendCallback receives the price and the flow flag to handle
                // the reply.
                val map = WeakHashMap<String, Any>()
                map["astrologerId"] = astrologerIdText
                map["userId"] = userId
                map["giftId"] = selectedGiftId
                // The progress dialog is shown before the request is enqueued.
                activity.showProgressDialog()
                val ri = RetrofitClient.createApi()
                ri.sendGiftAstroProfile(activity.sharedPreferenceUtil.getString("token", ""), map)
                    .enqueue(GiftSendCallback(activity, price, isConsultFlow))
            } else {
                // An empty gift id shows the please-select-gift message in the recharge-style
                // dialog, whose second button leads to recharge.
                showRechargeDialog(activity, activity.getString(R.string.please_select_gift))
            }
        } else {
            showNoInternetDialog(activity)
        }
        // On every path the selection is cleared, whether or not the request was sent.
        giftId = ""
        giftPrice = ""
    }

    /**
     * Returns while the shared slot is busy. Otherwise it shows the failure layout with the given
     * text and an OK button that closes it.
     */
    @JvmStatic
    fun showFailurePopup(context: Context?, data: String) {
        if (dialogE != null) {
            if (dialogE!!.isShowing)
                return
        }
        dialogE = Dialog(context!!)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_failure_popup, null, false)
        var missingId = R.id.btn_ok
        val btnOk: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_ok)
        if (btnOk != null) {
            missingId = R.id.failed
            val failed: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.failed)
            if (failed != null) {
                missingId = R.id.tv_desc
                val tvDesc: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_desc)
                if (tvDesc != null) {
                    missingId = R.id.tv_title
                    val tvTitle: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_title)
                    if (tvTitle != null) {
                        val binding = DialogFailurePopupBinding.bind(layout)
                        dialogE!!.setContentView(binding.root)
                        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        binding.tvTitle.text = context.resources.getString(R.string.failed)
                        binding.tvDesc.text = data
                        binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
                        dialogE!!.show()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * The recharge button is labelled and wired but then hidden, so in this variant only OK is
     * visible.
     */
    @JvmStatic
    fun showOkDialog(activity: NewLiveActivity?, data: String) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.text = data
        binding.btnFollowLeave.text = activity.resources.getString(R.string.ok)
        binding.btnLeave.text = activity.resources.getString(R.string.recharge)
        binding.btnLeave.gone()

        binding.btnFollowLeave.setOnClickListener { dialogE!!.dismiss() }
        binding.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
            val intent = Intent()
            AppUtils.openRechargeScreen(activity, intent)
        }
        dialogE?.show()

    }

    /**
     * The ongoing call is ended only when abhiCalling is true. The dialog then closes before the
     * live session is closed.
     */
    @JvmStatic
    fun endLiveCall(activity: NewLiveActivity?, abhiCalling: Boolean) {
        if (abhiCalling) {
            activity!!.endCurrentCall()
        }
        dialogE!!.dismiss()
        activity!!.closeLive()
    }

    /**
     * Closes the dialog, then leaves the live session; dismissAndLeaveLive uses the opposite
     * order.
     */
    @JvmStatic
    fun dismissAndEndLive(activity: NewLiveActivity?) {
        dialogE!!.dismiss()
        activity!!.leaveLive()
    }

    /**
     * cancel, unlike dismiss, also runs a cancel listener if one is set on the dialog, then
     * dismisses it.
     */
    @JvmStatic
    fun cancelDialog() {
        dialogE!!.cancel()
    }

    /**
     * Opens the recharge screen with an empty Intent after closing the shared dialog.
     */
    @JvmStatic
    fun dismissAndOpenIntent(activity: NewLiveActivity?) {
        dialogE!!.dismiss()
        val intent = Intent()
        AppUtils.openRechargeScreen(activity!!, intent)
    }

    /**
     * Runs only when both special-offer values are non-zero. Each such call stores field + 1 under
     * "first_consultant_sheet". While first_recharge is true, the field is reloaded from that
     * stored value and the sheet appears when it is a multiple of 3: calls 1 and 2 store 1 and 2,
     * and call 3 stores 3 and shows it.
     */
    @JvmStatic
    fun showFirstRechargeSheet(activity: BaseActivity?) {
        sharedPreferenceUtil = SharedPreferenceUtil(activity!!)
        val specialOfferPrice = sharedPreferenceUtil.getInt("special_offer_price", 0)
        val specialOfferCoins = sharedPreferenceUtil.getInt("special_offer_coins", 0)
        if (specialOfferPrice != 0 && specialOfferCoins != 0) {
            // The write is based on the in-memory field, which starts at 0 in each process, so the
            // stored count starts again at 1 after the process restarts.
            sharedPreferenceUtil.putInt("first_consultant_sheet", countFirstConsult + 1)
            sharedPreferenceUtil.save()
            if (sharedPreferenceUtil.getBoolean("first_recharge", true) == true) {
                countFirstConsult = sharedPreferenceUtil.getInt("first_consultant_sheet", 0)
                if (countFirstConsult % 3 == 0) {
                    val sheetDialog = BottomSheetDialog(activity)
                    val inflater = LayoutInflater.from(activity)
                    val layout = inflater.inflate(R.layout.bottomsheet_first_recharge, null, false)
                    var missingId = R.id.btn_consult_now
                    val btnConsultNow: Button? = ViewBindings.findChildViewById(layout, R.id.btn_consult_now)
                    if (btnConsultNow != null) {
                        missingId = R.id.btn_later
                        val btnLater: Button? = ViewBindings.findChildViewById(layout, R.id.btn_later)
                        if (btnLater != null) {
                            missingId = R.id.tv_recharge_message
                            val tvRechargeMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_recharge_message)
                            if (tvRechargeMessage != null) {
                                missingId = R.id.tv_recharge_title
                                val tvRechargeTitle: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_recharge_title)
                                if (tvRechargeTitle != null) {
                                    val binding = RechargeDialogBinding(layout as CardView, btnConsultNow, btnLater, tvRechargeMessage, tvRechargeTitle)
                                    sheetDialog.setContentView(binding.root)
                                    sheetDialog.setCancelable(true)
                                    val consultNow = binding.btnConsultNow
                                    val later = binding.btnLater
                                    val rechargeTitle = binding.tvRechargeTitle
                                    val rechargeMessage = binding.tvRechargeMessage
                                    // Any symbol other than "₹" is shown as "$".
                                    val currencySymbol: String = if (AppUtils.getCurrencySymbol(activity) == "₹")
                                        "₹"
                                    else
                                        "$"
                                    // Both strings take the offer price first and the symbol
                                    // second.
                                    val title = String.format(activity.getString(R.string.consult_in_1_only), specialOfferPrice, currencySymbol)
                                    val message = String.format(activity.getString(R.string.discuss_your_problems_in_just_1_navail_now), specialOfferPrice, currencySymbol)
                                    rechargeTitle.text = title
                                    rechargeMessage.text = message
                                    var userName = ""
                                    // Event logs use the stored user id, or "Visitor" when none is
                                    // stored.
                                    userName = if (sharedPreferenceUtil.getString("user_id", "") != "") {
                                        sharedPreferenceUtil.getString("user_id", "").toString()
                                    } else {
                                        "Visitor"
                                    }
                                    consultNow.setOnClickListener {
                                        logUserEvent(activity, userName, "first_recharge_consult")
                                        sheetDialog.dismiss()
                                        AppUtils.openRechargeScreen(activity, Intent())
                                    }
                                    later.setOnClickListener {
                                        logUserEvent(activity, userName, "first_recharge_later")
                                        sheetDialog.dismiss()
                                    }
                                    sheetDialog.show()
                                    return
                                }
                            }
                        }
                    }
                    // Reached only when a required child of the sheet layout is missing; the sheet
                    // is then not shown.
                    throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
                }
            }
        }
    }

    /**
     * Same layout as showOkDialog, but the Recharge button stays visible and leads to
     * dismissAndOpenIntent.
     */
    @JvmStatic
    fun showRechargeOkDialog(activity: NewLiveActivity?, data: String) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog((activity)!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.text = data
        binding.btnFollowLeave.text = activity.resources.getString(R.string.ok)
        binding.btnLeave.text = activity.resources.getString(R.string.recharge)

        binding.btnFollowLeave.setOnClickListener { dialogE!!.dismiss() }
        binding.btnLeave.setOnClickListener { dismissAndOpenIntent(activity) }

        dialogE?.show()
    }

    @JvmStatic
    fun dismissAndFinish(activity: BaseActivity?) {
        dialogE!!.dismiss()
        activity!!.finish()
    }

    @JvmStatic
    fun closeDialogAndNavigate(context: Context?) {
        dialogE!!.dismiss()
        val intent = Intent()
        AppUtils.openRechargeScreen(context!!, intent)
    }

    /**
     * Here the first button is labelled End call and runs endLiveCall, and the second is labelled
     * Stay and only closes the dialog, the reverse of the roles in showRechargeDialog.
     */
    @JvmStatic
    fun showEndCallDialog(activity: NewLiveActivity, message: String, abhiCalling: Boolean) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.text = message
        binding.btnFollowLeave.text = activity.resources.getString(R.string.end_call)
        binding.btnLeave.text = activity.resources.getString(R.string.stay)

        binding.btnFollowLeave.setOnClickListener {
            endLiveCall(activity, abhiCalling)
        }

        binding.btnLeave.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()


    }

    /**
     * Drops a call made within 500 ms of mLastClicked. For example, a call at t=1000 opens gifts,
     * one at t=1300 is ignored (300 < 500), and one at t=1600 goes through.
     */
    @JvmStatic
    fun throttledLiveAction(activity: NewLiveActivity) {
        if (System.currentTimeMillis() - mLastClicked < 500L) {
            return
        }

        mLastClicked = System.currentTimeMillis()
        activity.openGifts()
        dialogE!!.dismiss()
    }

    /**
     * Leave closes the dialog and ends the live session; Stay only closes it.
     */
    @JvmStatic
    fun showLeaveStayDialog(
            activity: NewLiveActivity?, data: String
    ) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)


        binding.tvMessage.text = data
        binding.btnFollowLeave.text = activity.resources.getString(R.string.leave)
        binding.btnLeave.text = activity.resources.getString(R.string.stay)

        binding.btnFollowLeave.setOnClickListener {
            dismissAndEndLive(activity)
        }

        binding.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
        }

        // On close, dialogE is set to null, so helpers that use dialogE!! throw until another show
        // method assigns the slot.
        dialogE?.setOnDismissListener {
            clearDialogReference()
        }
        dialogE!!.show()
    }

    /**
     * Three buttons: Stay, made visible here, closes the dialog; the first button opens gifts
     * through throttledLiveAction; the second leaves the live session. Their labels come from the
     * layout.
     */
    @JvmStatic
    fun showStayLeaveDialog(
            activity: NewLiveActivity?, data: String
    ) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = FollowLeaveDialogBinding.inflate(LayoutInflater.from(activity))
        dialogE!!.setContentView(binding.root)

        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)


        binding.tvMessage.text = data
        binding.btnStay.visibility = View.VISIBLE

        binding.btnStay.setOnClickListener {
            dialogE!!.dismiss()
        }

        binding.btnFollowLeave.setOnClickListener {
            throttledLiveAction(activity)
        }

        binding.btnLeave.setOnClickListener {
            dismissAndLeaveLive(activity)
        }

        dialogE!!.show()


    }

    /**
     * Leaves the live session before closing the dialog.
     */
    @JvmStatic
    fun dismissAndLeaveLive(activity: NewLiveActivity?) {
        activity!!.leaveLive()
        dialogE!!.dismiss()
    }


    /**
     * Uses a local BottomSheetDialog rather than the shared slot, and fills a gift list from data
     * whose selection is tracked in the gift fields.
     */
    @JvmStatic
    fun showChatReviewSheet(
            context: Context?,
            serviceType: String?,
            data: List<GiftsModel.Data>,
            astroName: String?,
            imageUrl: String?,
            orderId: Int?,
            astroId: String,
            isFree: Boolean,
            successDialog: (() -> Unit)?
    ) {
        val bottomSheetDialog = BottomSheetDialog(context!!)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.bottomsheet_chat_review, null, false)
        var missingId = R.id.astro_iv
        val astroIv: CircleImageView? = ViewBindings.findChildViewById(layout, R.id.astro_iv)
        if (astroIv != null) {
            missingId = R.id.astro_name_tv
            val astroNameTv: TextView? = ViewBindings.findChildViewById(layout, R.id.astro_name_tv)
            if (astroNameTv != null) {
                missingId = R.id.comment_et
                val commentEt: EditText? = ViewBindings.findChildViewById(layout, R.id.comment_et)
                if (commentEt != null) {
                    missingId = R.id.dakshina_rv
                    val dakshinaRv: RecyclerView? = ViewBindings.findChildViewById(layout, R.id.dakshina_rv)
                    if (dakshinaRv != null) {
                        missingId = R.id.dakshina_tv
                        val dakshinaTv: TextView? = ViewBindings.findChildViewById(layout, R.id.dakshina_tv)
                        if (dakshinaTv != null) {
                            missingId = R.id.rating_info_tv
                            val ratingInfoTv: TextView? = ViewBindings.findChildViewById(layout, R.id.rating_info_tv)
                            if (ratingInfoTv != null) {
                                missingId = R.id.rating_rb
                                val ratingRb: RatingBar? = ViewBindings.findChildViewById(layout, R.id.rating_rb)
                                if (ratingRb != null) {
                                    missingId = R.id.scroll
                                    val scroll: NestedScrollView? = ViewBindings.findChildViewById(layout, R.id.scroll)
                                    if (scroll != null) {
                                        missingId = R.id.submit_review
                                        val submitReview: TextView? = ViewBindings.findChildViewById(layout, R.id.submit_review)
                                        if (submitReview != null) {
                                            val binding = BottomsheetChatReviewBinding.bind(layout)
                                            bottomSheetDialog.setContentView(binding.root)
                                            // design_bottom_sheet is the Material container of the
                                            // sheet content. Its behavior gets a peek height of
                                            // 2400 px and a callback that receives both the dialog
                                            // and the behavior.
                                            val behavior = BottomSheetBehavior.from(
                                                    bottomSheetDialog.findViewById<FrameLayout>(
                                                            R.id.design_bottom_sheet
                                                    )!!
                                            )
                                            behavior.peekHeight = 2400
                                            behavior.addBottomSheetCallback(BottomSheetCollapseCallback(bottomSheetDialog, behavior))
                                            binding.astroNameTv.text = astroName
                                            ViewUtils.loadProfileImage(binding.astroIv, imageUrl ?: "", context)
                                            binding.ratingInfoTv.text = String.format(
                                                    context.getString(R.string.review_send), astroName
                                            )
                                            // Pre-checks the item whose id matches the current
                                            // giftId, so a selection made earlier is still shown;
                                            // every other item is unchecked. With giftId "7", only
                                            // the item with id 7 is checked.
                                            for (i in data.indices) {
                                                data[i].isCheck = data[i].id.toString() == giftId
                                            }
                                            reviewGiftAdapter = GiftListAdapter(context, data, GiftSelectionAction(data))
                                            binding.dakshinaRv.adapter = reviewGiftAdapter
                                            // A rating below one star is set back to 1, so a
                                            // submitted rating is always at least 1.
                                            binding.ratingRb.setOnRatingBarChangeListener { _, rating, _ ->
                                                if (rating < 1f) binding.ratingRb.rating = 1f
                                            }
                                            binding.submitReview.setOnClickListener {
                                                submitChatReview(context, binding, astroId, orderId, successDialog, serviceType, isFree, bottomSheetDialog)
                                            }
                                            // Closing the sheet by any path clears the gift id and
                                            // price, so a selection does not carry over to the
                                            // next sheet.
                                            bottomSheetDialog.setOnDismissListener {
                                                clearGiftView()
                                            }
                                            bottomSheetDialog.show()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * context must be a BaseActivity. The rating is truncated to an Int (4.5 becomes 4), and a
     * null serviceType is sent as "null". The current gift id and price are passed along and then
     * cleared before the sheet closes.
     */
    @JvmStatic
    fun submitChatReview(
            context: Context,
            binding: BottomsheetChatReviewBinding,
            astroId: String,
            orderId: Int?,
            successDialog: (() -> Unit)?,
            serviceType: String?,
            isFree: Boolean,
            bottomSheetDialog: BottomSheetDialog
    ) {

        (context as BaseActivity).submitReview(binding.commentEt.text.toString(), serviceType.toString(), binding.ratingRb.rating.toInt(), orderId, { successDialog?.invoke() }, giftId, giftPrice, astroId, isFree)
        giftId = ""
        giftPrice = ""
        bottomSheetDialog.dismiss()
    }

    /**
     * No text is set, so the title and message come from the layout as written.
     */
    @JvmStatic
    fun showKundliSuccessDialog(activity: CheckKundliActivity) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_success, null, false)
        var missingId = R.id.success_message_tv
        val successMessageTv: TextView? = ViewBindings.findChildViewById(layout, R.id.success_message_tv)
        if (successMessageTv != null) {
            missingId = R.id.success_ok_btn
            val successOkBtn: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.success_ok_btn)
            if (successOkBtn != null) {
                missingId = R.id.success_title_tv
                val successTitleTv: TextView? = ViewBindings.findChildViewById(layout, R.id.success_title_tv)
                if (successTitleTv != null) {
                    val binding = DialogSuccessBinding.bind(layout)
                    dialogE!!.setContentView(binding.root)
                    dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.successOkBtn.setOnClickListener { dialogE!!.dismiss() }
                    dialogE!!.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Reuses the payment-result layout with the failure animation hidden. OK only closes it,
     * whereas in showSimpleMessageDialog it also closes a chat request screen.
     */
    @JvmStatic
    fun showSyrevoPlusWarning(context: Context?) {
        if (dialogShowing) dialogE?.dismiss()
        if (dialogE?.isShowing == true) return
        dialogE = Dialog((context)!!)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = DialogPaymentResultBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)

        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvMessage.setText(R.string.syrevo_plus_plan_warning_msg)
        binding.failed.gone()

        binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()

    }

    /**
     * Clears only id and price; name and image are overwritten on the next selectGift.
     */
    @JvmStatic
    fun clearGiftView() {
        giftId = ""
        giftPrice = ""
    }

    /**
     * language_id is matched exactly, so only "hi" and "mr" select those locales, and any other
     * value, such as "hi-IN", falls back to English. Locale.setDefault changes the default locale
     * for the whole process, not just this picker.
     */
    @JvmStatic
    fun showDatePicker(context: Context?, dateTextView: TextView, restrictFutureDate: Boolean) {
        val prefs = SharedPreferenceUtil(context!!).getString("language_id", "en")
        val locale = when (prefs) {
            "hi" -> Locale("hi", "IN")
            "mr" -> Locale("mr", "IN")
            else -> Locale("en", "IN")
        }
        Locale.setDefault(locale)

        val calendar = Calendar.getInstance(locale)

        // When restricted, the date 16 years ago is both the start and the latest selectable date;
        // otherwise today is both.
        if (restrictFutureDate) {
            calendar.add(Calendar.YEAR, -16) // set max date to 16 years ago
        }

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Calendar months are 0-based, hence month + 1. Picking 5 March 2001 delivers month 2 and
        // writes "05-03-2001".
        val mDatePickerDialog = DatePickerDialog(context, R.style.CustomDatePicker, { datepicker: DatePicker?, year: Int, month: Int, day: Int ->
            dateTextView.text = String.format("%02d-%02d-%04d", day, month + 1, year)
        }, year, month, day)

        mDatePickerDialog.datePicker.maxDate = calendar.timeInMillis
        mDatePickerDialog.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mDatePickerDialog.show()
    }

    @JvmStatic
    fun showTimePicker(activity: PlaceAutoCompleteActivity?, timeTextView: TextView) {
        val prefs = SharedPreferenceUtil(activity!!).getString("language_id", "en")
        val locale = when (prefs) {
            "hi" -> Locale("hi", "IN")
            "mr" -> Locale("mr", "IN")
            else -> Locale("en", "IN")
        }
        Locale.setDefault(locale)

        // The picker opens at the current hour and minute in 12-hour mode.
        val calendar = Calendar.getInstance(locale)
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // The picker runs in 12-hour mode and hour 0 is written as 12:
        // 13:05 gives "01:05PM", 12:30 gives "12:30PM", 00:15 gives "12:15AM". In the mr locale,
        // the suffix in each branch takes the place of PM or AM.
        val mTimePickerDialog = TimePickerDialog(
                activity,
                R.style.CustomDatePicker,
                { timePicker: TimePicker?, selectedHour: Int, selectedMinute: Int ->
                    if (selectedHour > 12) {
                        // Only hours 13 to 23 reach this branch, giving 1 to 11.
                        val modifiedHour = selectedHour - 12
                        if (locale.language == "mr") {
                            timeTextView.text = String.format("%02d:%02dदु", modifiedHour, selectedMinute)
                        } else {
                            timeTextView.text = String.format("%02d:%02dPM", modifiedHour, selectedMinute)
                        }
                    } else if (selectedHour == 12) {
                        if (locale.language == "mr") {
                            timeTextView.text = String.format("%02d:%02dदु", selectedHour, selectedMinute)
                        } else {
                            timeTextView.text = String.format("%02d:%02dPM", selectedHour, selectedMinute)
                        }
                    } else {
                        if (locale.language == "mr") {
                            timeTextView.text = String.format("%02d:%02dपू", if (selectedHour == 0) 12 else selectedHour, selectedMinute)
                        } else {
                            timeTextView.text = String.format("%02d:%02dAM", if (selectedHour == 0) 12 else selectedHour, selectedMinute)
                        }
                    }
                },
                hour,
                minute,
                false
        )
        mTimePickerDialog.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mTimePickerDialog.show()
    }

    /**
     * The dialog cannot be dismissed with back; Settings opens this app's details page through a
     * package URI built from its package name. permissionContext is inserted into the
     * denied_permission text.
     */
    @JvmStatic
    fun showPermissionDeniedAlert(activity: Context, permissionContext: String) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.permissions_required))
            .setMessage(String.format(activity.getString(R.string.denied_permission), permissionContext))
            .setPositiveButton(activity.getString(R.string.settings)) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Lets other code read or seed the shared throttle time. Setting it to the current time blocks
     * throttledLiveAction for 500 ms and notifyAstrologerOfOrder for 2 s.
     */
    @JvmStatic
    fun getLastClickedTime(): Long = mLastClicked

    @JvmStatic
    fun setLastClickedTime(lastClicked: Long) {
        mLastClicked = lastClicked
    }

    /**
     * Uses a local dialog. Tapping the banner runs the callback, closes the dialog and opens
     * recharge; the close icon only closes it. The picture list and the banner close icon are
     * hidden.
     */
    @JvmStatic
    fun showValuableRechargeDialog(context: Context?, rechargeResponse: String, activity: MainActivity, callback: (() -> Unit)?) {
        val dialog = Dialog((context)!!)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_valuable_recharge, null, false)
        var missingId = R.id.ivCloseBanner
        val ivCloseBanner: ImageView? = ViewBindings.findChildViewById(layout, R.id.ivCloseBanner)
        if (ivCloseBanner != null) {
            missingId = R.id.iv_pic
            val ivPic: ImageView? = ViewBindings.findChildViewById(layout, R.id.iv_pic)
            if (ivPic != null) {
                missingId = R.id.rv_pic
                val rvPic: RecyclerView? = ViewBindings.findChildViewById(layout, R.id.rv_pic)
                if (rvPic != null) {
                    missingId = R.id.value_recharge_cancel_iv
                    val valueRechargeCancelIv: ImageView? = ViewBindings.findChildViewById(layout, R.id.value_recharge_cancel_iv)
                    if (valueRechargeCancelIv != null) {
                        val binding = DialogValuableRechargeBinding.bind(layout)
                        dialog.setContentView(binding.root)
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        sharedPreferenceUtil = SharedPreferenceUtil(context)

                        binding.valueRechargeCancelIv.setOnClickListener { dialog.dismiss() }

                        binding.ivPic.visible()
                        binding.valueRechargeCancelIv.visible()
                        rvPic.gone()
                        ivCloseBanner.gone()

                        binding.ivPic.setOnClickListener {
                            callback?.invoke()
                            val intent = Intent()
                            dialog.dismiss()
                            AppUtils.openRechargeScreen(context, intent)
                        }
                        // The popup is shown from the coroutine once its content has been prepared.
                        activity.lifecycle.coroutineScope.launch {
                            // The coroutine runs in the Activity's lifecycle scope, so it is
                            // cancelled if the Activity is destroyed first. The popup shows only
                            // when paymentPopup has funcationality set to true; a missing key or
                            // malformed JSON is logged, and the dialog never appears.
                            try {
                                val json = JSONObject(rechargeResponse)
                                val rechargeData = json.getJSONObject("paymentPopup")
                                if (rechargeData.getBoolean("funcationality")) {
                                    ViewUtils.loadImage(binding.ivPic, rechargeData.getString("images"), context)
                                    if (!activity.isFinishing) dialog.show()
                                }
                            } catch (e: Exception) {
                                Log.e("valuableRecharge", e.toString())
                            }
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Local dialog that can be dismissed by back or an outside touch. Yes runs the callback before
     * closing.
     */
    @JvmStatic
    fun showCancelOrderConfirm(
            context: Context,
            successDialog: (() -> Unit)?
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ConfirmImageDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        binding.tvMessage.text = context.getString(R.string.are_you_sure_you_want_to_cancel_order)
        binding.noBtn.setOnClickListener { dialog.dismiss() }
        binding.yesBtn.setOnClickListener {
            successDialog?.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Yes closes the preview before running the upload action, the reverse of
     * showCancelOrderConfirm.
     */
    @JvmStatic
    fun showImagePreview(
            context: NewChatBaseActivity,
            imgUrl: Uri,
            data: UploadImageAction
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ConfirmImageDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        ViewUtils.loadImage(binding.imageView, imgUrl.toString(), context)
        binding.noBtn.setOnClickListener { dialog.dismiss() }
        binding.yesBtn.setOnClickListener {
            dialog.dismiss()
            data.invoke()
        }
        dialog.show()
    }

    @JvmStatic
    fun showOfflineDialog(context: Context?, orderType: String) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(context!!)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.orderType.visibility = View.VISIBLE
        binding.tvTitle.text = context.resources.getString(R.string.offline)
        // Exact matches pick the text: "chat" and "call" get their own strings, and anything else,
        // such as "videocall", gets the video one.
        var offlineMsg = if (orderType == "chat")
                context.getString(R.string.chat_offline)
            else if (orderType == "call") context.getString(R.string.call_offline)
            else context.getString(R.string.video_offline)
        binding.tvDesc.text = offlineMsg
        binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
        dialogE!!.show()
    }

    /**
     * Only the exact value "firstOrder" selects the first-order text; every other value gets the
     * second-order text. Proceed runs the callback, then closes the dialog.
     */
    @JvmStatic
    fun showOrderAlert(
            context: Context,
            order: String,
            successDialog: (() -> Unit)?
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = FreeServiceExploreDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (order == "firstOrder") {
            binding.tvMessage.text = context.getString(R.string.first_order_alert_text)
        } else {
            binding.tvMessage.text = context.getString(R.string.second_order_alert_text)
        }
        binding.btnOk.text = context.getString(R.string.proceed_text)
        binding.btnCancel.text = context.getString(R.string.cancel)
        binding.btnOk.setOnClickListener {
            successDialog?.invoke()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns while the shared slot is busy. Title and message come from the caller, and OK only
     * closes the dialog.
     */
    @JvmStatic
    fun showBadWordsWarning(
            activity: NewLiveActivity, title: String, message: String
    ) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.dialog_bad_words_warning, null, false)
        var missingId = R.id.btn_ok
        val btnOk: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_ok)
        if (btnOk != null) {
            missingId = R.id.lav_warning
            val lavWarning: LottieAnimationView? = ViewBindings.findChildViewById(layout, R.id.lav_warning)
            if (lavWarning != null) {
                missingId = R.id.tv_message
                val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                if (tvMessage != null) {
                    missingId = R.id.tv_title
                    val tvTitle: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_title)
                    if (tvTitle != null) {
                        val binding = WarningDialogBinding(layout as RelativeLayout, btnOk, lavWarning, tvMessage, tvTitle)
                        dialogE!!.setContentView(binding.root)
                        val displayMetrics = activity.resources.displayMetrics
                        val dialogWidth = (displayMetrics.widthPixels * 0.90).toInt()
                        dialogE!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        binding.tvTitle.text = title
                        binding.tvMessage.text = message
                        binding.btnOk.text = activity.resources.getString(R.string.ok)
                        binding.btnOk.setOnClickListener { dialogE!!.dismiss() }
                        dialogE!!.show()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * The cast requires an Activity, and any other Context throws ClassCastException. Only a
     * ChatRequestActivity is finished.
     */
    @JvmStatic
    fun closeChatRequestActivity(context: Context) {
        val activity = context as Activity
        if (activity is ChatRequestActivity) activity.finish()
    }

    /**
     * Stores the Activity and a preferences instance for the accept, reject and dismiss paths, and
     * starts vibration and the ringtone before building the popup. It replaces dialog without
     * checking for an earlier one.
     */
    @JvmStatic
    fun showChatAcceptRejectDialog(context: Activity, queueItemModel: QueueItemModel?) {
        this.context = context
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        AlertPlayer.startVibration(this.context)
        AlertPlayer.playRawSound(this.context, AppConstants.getLandlinePhoneRing())
        dialog = Dialog(this.context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_chat_accept_reject, null, false)
        var missingId = R.id.btn_accept
        val btnAccept: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_accept)
        if (btnAccept != null) {
            missingId = R.id.btn_decline
            val btnDecline: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_decline)
            if (btnDecline != null) {
                missingId = R.id.iv_astro_profile
                val ivAstroProfile: CircleImageView? = ViewBindings.findChildViewById(layout, R.id.iv_astro_profile)
                if (ivAstroProfile != null) {
                    missingId = R.id.tv_astro_name
                    val tvAstroName: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_astro_name)
                    if (tvAstroName != null) {
                        missingId = R.id.tv_message
                        val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                        if (tvMessage != null) {
                            val binding = AcceptRejectDialogBinding(layout as RelativeLayout, btnAccept, btnDecline, ivAstroProfile, tvAstroName, tvMessage)
                            dialog!!.setContentView(binding.root)
                            val displayMetrics = this.context.resources.displayMetrics
                            val dialogWidth = (displayMetrics.widthPixels * 0.90).toInt()
                            dialog!!.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Name and picture come from the queue item when given; otherwise they
                            // come from the chat_astrologer_* preferences written by an earlier
                            // notifyAstrologerOfOrder, and that path also records the screen view.
                            // A picture is loaded only when its URL is not empty.
                            if (queueItemModel != null) {
                                binding.tvAstroName.text = queueItemModel.astroName
                                if (queueItemModel.astroImage != "") Glide.with(this.context)
                                    .load(queueItemModel.astroImage)
                                    .placeholder(R.mipmap.syrevo_launcher)
                                    .error(R.mipmap.syrevo_launcher)
                                    .into(binding.ivAstroProfile)
                            } else {
                                binding.tvAstroName
                                    .text = sharedPreferenceUtil.getString("chat_astrologer_name", "").toString()

                                if (sharedPreferenceUtil.getString(
                                        "chat_astrologer_image", ""
                                    ) != ""
                                ) Glide.with(this.context)
                                    .load(sharedPreferenceUtil.getString("chat_astrologer_image", "")
                                    )
                                    .placeholder(R.mipmap.syrevo_launcher)
                                    .error(R.mipmap.syrevo_launcher)
                                    .into(binding.ivAstroProfile)
                                (this.context.applicationContext as ApplicationClass).trackScreen("acceptRejectPopup")
                            }
                            binding.btnAccept.setOnClickListener { acceptChatOrder(queueItemModel) }
                            binding.btnDecline.setOnClickListener { rejectChatOrder(queueItemModel) }

                            if (dialog!!.isShowing) return
                            dialog!!.show()
                            // The listener is attached after show, and its handler does its work
                            // only while the popup still reports isShowing.
                            dialog?.setOnDismissListener {
                                dismissChatRequestDialog()
                            }
                            // The request expires if it is not answered within 20 seconds.
                            acceptRejectDialogHandler.postDelayed({ dismissChatRequestDialog() }, 20000)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * The vibrator is read with !!, so this needs AlertPlayer to have one. A released MediaPlayer
     * cannot be played again.
     */
    @JvmStatic
    fun stopRingtone() {
        AlertPlayer.getVibrator()!!.cancel()

        if (AlertPlayer.getMediaPlayer() != null) AlertPlayer.getMediaPlayer()!!.release()
    }

    /**
     * Does nothing unless the popup is showing. It stops the ring, clears the app's
     * chat-request-showing flag, finishes a ChatRequestActivity and closes the popup, and any
     * exception from those steps is logged. Both the 20-second expiry and the popup's dismiss
     * listener call it.
     */
    @JvmStatic
    fun dismissChatRequestDialog() {
        if (dialog!!.isShowing) {
            stopRingtone()
            try {
                (context.applicationContext as ApplicationClass).setChatRequestShowing(false)
                closeChatRequestActivity(context)
                dialog!!.dismiss()
            } catch (e: Exception) {
                Log.e("clickTest", e.message.toString())
            }
        }
    }


    @JvmStatic
    fun showAstroImagesDialog(context: Context?, a: Int, astroImages: List<String>) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        // Dialog height is half the screen: a 2400 px tall display gives 1200 px.
        val displayMetrics = context!!.resources.displayMetrics
        val dialogHeight = (displayMetrics.heightPixels * 0.50).toInt()

        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_astro_images, null, false)
        val viewPager: ViewPager? = ViewBindings.findChildViewById(layout, R.id.viewPagerMain)
        if (viewPager == null) {
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.viewPagerMain))
        }
        val binding = MainPagerBinding(layout as RelativeLayout, viewPager)

        dialogE!!.setContentView(binding.root)
        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        dialogE!!.setCanceledOnTouchOutside(true)

        val adapter = AstrologerPicPagerAdapter(context, astroImages)
        binding.viewPagerMain.adapter = adapter
        binding.viewPagerMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Opens the pager at index a of astroImages.
        binding.viewPagerMain.currentItem = a
        dialogE!!.show()

    }

    /**
     * Copies the chosen item into the gift fields, then unchecks any other checked row and checks
     * the chosen one, notifying each changed row. For example, with row 2 checked, choosing 4
     * unchecks 2 and checks 4. Choosing the already-checked row keeps it checked. A position
     * outside the list throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun selectGift(appDialog: AppDialogs, giftList: List<GiftsModel.Data>, adapterPosition: Int) {
        AppDialogs.giftId = giftList[adapterPosition].id.toString()
        AppDialogs.giftName = giftList[adapterPosition].name.toString()
        AppDialogs.giftPrice = giftList[adapterPosition].priceInCoins.toString()
        AppDialogs.giftImage = giftList[adapterPosition].imageUrl.toString()
        for (i in giftList.indices) {
            if (giftList[i].isCheck && i != adapterPosition) {
                giftList[i].isCheck = false
                AppDialogs.reviewGiftAdapter?.notifyItemChanged(i)
            } else if (i == adapterPosition) {
                giftList[adapterPosition].isCheck = true
                AppDialogs.reviewGiftAdapter?.notifyItemChanged(adapterPosition)
            }
        }
    }

    /**
     * Clears the selected id and price before closing the shared dialog.
     */
    @JvmStatic
    fun resetGiftAndDismiss() {
        giftId = ""
        giftPrice = ""
        dialogE!!.dismiss()
    }

    /**
     * Setting value on LiveData must happen on the main thread. It then cancels the wait timer and
     * marks it stopped in preferences.
     */
    @JvmStatic
    fun resetOrderState(activity: Activity) {
        clearCurrentOrder.value = true
        WaitTimerManager.cancelWaitTimer()
        sharedPreferenceUtil = SharedPreferenceUtil(activity)
        sharedPreferenceUtil.remove("WAITING_TIME")
        sharedPreferenceUtil.putBoolean("IS_TIMER_RUNNING", false)
        sharedPreferenceUtil.save()
    }

    @JvmStatic
    fun getClearCurrentOrder(): MutableLiveData<Boolean> {
        return clearCurrentOrder
    }

    /**
     * Closes the shared dialog and a ChatRequestActivity only while the dialog is showing;
     * otherwise it does nothing.
     */
    @JvmStatic
    fun dismissAndCloseChat(context: Context) {
        if (dialogE!!.isShowing) {
            dialogE!!.dismiss()
            closeChatRequestActivity(context)
        }
    }

    @JvmStatic
    fun showAuthFailureDialog(context: Context?, data: String, logout: Boolean) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(context!!)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = context.resources.getString(R.string.failed)
        binding.tvDesc.text = data
        // With logout, the auth animation shows and OK clears the session through logoutToLogin;
        // without it, the timeout animation shows and OK only closes the dialog.
        if (logout) {
            binding.authAnim.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener {
                logoutToLogin(context)
            }
        } else {
            binding.timeoutAnim.visibility = View.VISIBLE
            binding.btnOk.setOnClickListener {
                dialogE!!.dismiss()
            }
        }
        dialogE!!.show()
    }

    @JvmStatic
    fun showBusyDialog(context: Context?, orderType: String, data: String) {
        if (dialogE != null) {
            if (dialogE!!.isShowing) {
                return
            }
        }
        dialogE = Dialog(context!!)
        dialogE!!.setCancelable(true)
        dialogE!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        val binding = DialogSuccessPopupBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(binding.root)
        dialogE!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.orderType.visibility = View.VISIBLE
        binding.tvTitle.text = context.resources.getString(R.string.busy)
        // Known server texts are replaced by local strings. For example, orderType "chat" with
        // "Astrologer busy on another chat" shows chat_declined, while any other text is shown as
        // sent. "gift" always shows already_busy, and empty data shows call_declined for every
        // order type.
        if (data != "") {
            when (orderType) {
                "call" -> {
                    binding.tvDesc.text =
                            if (data == "Astrologer busy on another call") context.getString(R.string.call_declined) else data
                }

                "chat" -> {
                    binding.tvDesc.text =
                            if (data == "Astrologer busy on another chat") context.getString(R.string.chat_declined) else data
                }

                "gift" -> {
                    binding.tvDesc.text = context.getString(R.string.already_busy)
                }

                "videocall" -> {
                    binding.tvDesc.text =
                            if (data == "Astrologer busy on another User") context.getString(R.string.videoCall_declined) else data
                }

                else -> {
                    binding.tvDesc.text = data
                }

            }
        } else {
            binding.tvDesc.text = context.getString(R.string.call_declined)
        }
        // OK cancels rather than dismisses the dialog, so a cancel listener would also run.
        binding.btnOk.setOnClickListener {
            cancelDialog()
        }
        dialogE!!.show()
    }

    /**
     * Registers the view that setOrderRequestViewsVisible hides and shows with the order-request
     * sheet.
     */
    @JvmStatic
    fun setOrderRequestView(orderRequestLAV: LottieAnimationView?) {
        orderRequest = orderRequestLAV
    }

    @JvmStatic
    fun clearDialogReference() {
        dialogE = null
    }

    /**
     * Stops the ring, closes the popup and sends the "accepted" answer, then clears a pending
     * connecting flag as rejectChatOrder does.
     */
    @JvmStatic
    fun acceptChatOrder(queueItemModel: QueueItemModel?) {
        stopRingtone()
        dialog!!.dismiss()
        if (queueItemModel != null) {
            notifyAstrologerOfOrder(context, queueItemModel, "accepted")
        } else {
            notifyAstrologerOfOrder(context, null, "accepted")
        }
        val isConnecting = BaseActivity.isConnectingLD.value
        if (isConnecting != null && isConnecting.second == true) {
            BaseActivity.isConnectingLD.postValue(Pair("0", false))
        }
    }

    /**
     * Wraps the user id in a bundle and passes the same bundle and event name to both tracking
     * calls of the application class, then records a user property under the event name.
     */
    @JvmStatic
    fun logUserEvent(context: Context, userId: String, eventName: String) {
        val applicationContext = context.applicationContext as ApplicationClass
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        applicationContext.trackEvent(bundle, eventName)
        applicationContext.logAppEvent(bundle, eventName)
        ApplicationClass.trackUserProperty(eventName, "user_id", userId)
    }

    /**
     * The shared dialog is closed first, so the no-internet dialog's isShowing check finds the
     * slot free. MyChatsCallback gets the list position to act on the reply.
     */
    @JvmStatic
    fun deleteChat(activity: MyChatsActivity, position: Int, channelUrl: String) {
        dialogE!!.dismiss()
        if (NetworkState.isNetworkAvailable(activity)) {
            val ri = RetrofitClient.createApi()
            ri.sendBirdDeleteChat(activity.sharedPreferenceUtil.getString("token", "").toString(), channelUrl)
                .enqueue(MyChatsCallback(activity, position))
        } else {
            showNoInternetDialog(activity)
        }
    }

    /**
     * Yes starts the deletion through deleteChat; No only closes the dialog.
     */
    @JvmStatic
    fun showDeleteChatDialog(activity: MyChatsActivity, position: Int, channelUrl: String) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(activity)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_chat, null, false)
        var missingId = R.id.btn_no
        val btnNo: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_no)
        if (btnNo != null) {
            missingId = R.id.btn_yes
            val btnYes: AppCompatButton? = ViewBindings.findChildViewById(layout, R.id.btn_yes)
            if (btnYes != null) {
                missingId = R.id.tv_
                val tvTitle: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_)
                if (tvTitle != null) {
                    missingId = R.id.tv_message
                    val tvMessage: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_message)
                    if (tvMessage != null) {
                        val binding = DialogDeleteChatBinding(layout as RelativeLayout, btnNo, btnYes, tvTitle, tvMessage)
                        dialogE!!.setContentView(binding.root)
                        dialogE!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        binding.btnNo.setOnClickListener { dialogE!!.dismiss() }
                        binding.btnYes.setOnClickListener { deleteChat(activity, position, channelUrl) }
                        dialogE!!.show()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Each call stores field + 1 under "low_balance_sheet". For a logged-in user with no first
     * recharge pending and a balance of 30.0 or less, the field is reloaded and the dialog appears
     * on every multiple of 5. For example, a field of 4 stores 5 and shows it.
     */
    @JvmStatic
    fun showLowBalanceDialog(context: Context) {
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        var userName: String? = sharedPreferenceUtil.getString("user_id", "")
        val walletBalance = sharedPreferenceUtil.getWalletBalance()
        val isFirstRecharge = sharedPreferenceUtil.getBoolean("first_recharge", true)
        sharedPreferenceUtil.putInt("low_balance_sheet", countLowBalance + 1)
        sharedPreferenceUtil.save()
        // Outside these conditions the in-memory count is not refreshed, so the stored value stays
        // at field + 1 on each call.
        if (userName != "" && isFirstRecharge == false && walletBalance <= 30.0) {
            countLowBalance = sharedPreferenceUtil.getInt("low_balance_sheet", 0)
            if (countLowBalance % 5 == 0) {
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val binding = LowBalanceDialogBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(binding.root)
                val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
                dialog.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                userName = if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    sharedPreferenceUtil.getString("user_id", "").toString()
                } else {
                    "Visitor"
                }
                binding.lowBalRechargeTv.setOnClickListener {
                    logUserEvent(context, userName.toString(), "low_balance_recharge")
                    dialog.dismiss()
                    AppUtils.openRechargeScreen(context, Intent())
                }
                dialog.show()
            }
        }
    }

    @JvmStatic
    fun showRechargeWarningSheet(activity: BaseActivity, orderType: String) {
        if (NetworkState.isNetworkAvailable(activity)) {
            val sheetDialog = BottomSheetDialog(activity)
            val layout = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_recharge_popup, null, false)
            var missingId = R.id.recharge_button
            val rechargeButton: TextView? = ViewBindings.findChildViewById(layout, R.id.recharge_button)
            if (rechargeButton != null) {
                missingId = R.id.recharge_icon
                val rechargeIcon: ImageView? = ViewBindings.findChildViewById(layout, R.id.recharge_icon)
                if (rechargeIcon != null) {
                    missingId = R.id.text_recharge
                    val textRecharge: TextView? = ViewBindings.findChildViewById(layout, R.id.text_recharge)
                    if (textRecharge != null) {
                        missingId = R.id.tv_recharge
                        val tvRecharge: TextView? = ViewBindings.findChildViewById(layout, R.id.tv_recharge)
                        if (tvRecharge != null) {
                            missingId = R.id.warning_txt
                            val warningTxt: TextView? = ViewBindings.findChildViewById(layout, R.id.warning_txt)
                            if (warningTxt != null) {
                                val binding = BottomSheetRechargePopupBinding.bind(layout)
                                sheetDialog.setContentView(binding.root)
                                binding.rechargeButton.setOnClickListener {
                                    sheetDialog.dismiss()
                                    AppUtils.openRechargeScreen(activity, Intent())
                                }
                                // Only the order types "videocallPC" and "callPC" get the
                                // required-balance warning; every other type gets the
                                // minimum-balance warning.
                                if (orderType != "videocallPC" && orderType != "callPC") {
                                    binding.warningTxt.text = activity.getString(R.string.warning_you_don_t_have_minimum_balance_to_talk_3_minutes)
                                } else {
                                    binding.warningTxt.text = activity.getString(R.string.warning_you_don_t_have_required_balance)
                                }
                                sheetDialog.setCancelable(true)
                                // The sheet is not shown on a finishing Activity.
                                if (!activity.isFinishing) {
                                    sheetDialog.show()
                                }
                                return
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
        }
        // Reached only without a network connection.
        showNoInternetDialog(activity)
    }

    /**
     * Ignores calls within 2 seconds of mLastClicked. For example, an answer at t and another at
     * t+1500 means the second writes nothing and sends nothing.
     */
    @JvmStatic
    fun notifyAstrologerOfOrder(context: Context, queueItemModel: QueueItemModel?, event: String) {
        try {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClicked >= 2000L) {
                mLastClicked = System.currentTimeMillis()
                sharedPreferenceUtil = SharedPreferenceUtil(context)
                // With a queue item, order and astrologer details are saved first; without one,
                // the request reuses CHANNEL_URL and ORDER_ID left by an earlier order.
                if (queueItemModel != null) {
                    sharedPreferenceUtil.putString("ORDER_ID", queueItemModel.orderId.toString())
                    sharedPreferenceUtil.save()
                    // The first-chat summary is written only once, while FIRST_CHAT_CONTENT is
                    // empty. Null detail fields appear as "null" in the text; JSONObject.put with
                    // a null value removes that key, so they are left out of the JSON. Latitude
                    // and longitude appear only in the JSON.
                    if (sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT", "") == "") {
                        val firstChatContent = "Name: " + queueItemModel.userDetails?.Name + "\nBirth Date: " + queueItemModel.userDetails?.BirthDate + "\nBirth Time: " + queueItemModel.userDetails?.BirthTime + "\nGender: " + queueItemModel.userDetails?.Gender + "\nBirth Location: " + queueItemModel.userDetails?.BirthLocation + "\nServices: " + queueItemModel.userDetails?.Reason
                        sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT", firstChatContent)
                        sharedPreferenceUtil.save()
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("Name", queueItemModel.userDetails?.Name)
                            jsonObject.put("Birth Date", queueItemModel.userDetails?.BirthDate)
                            jsonObject.put("Birth Time", queueItemModel.userDetails?.BirthTime)
                            jsonObject.put("Gender", queueItemModel.userDetails?.Gender)
                            jsonObject.put("Birth Location", queueItemModel.userDetails?.BirthLocation)
                            jsonObject.put("Services", queueItemModel.userDetails?.Reason)
                            jsonObject.put("Latitude", queueItemModel.userDetails?.Latitude)
                            jsonObject.put("Longitude", queueItemModel.userDetails?.Longitude)
                            sharedPreferenceUtil.putString("FIRST_CHAT_CONTENT_JSON", jsonObject.toString())
                            sharedPreferenceUtil.save()
                        } catch (e: Exception) {
                            Log.i("firschatJson", e.toString())
                        }
                    }
                    sharedPreferenceUtil.putString("chat_astrologer_image", queueItemModel.astroImage.toString())
                    sharedPreferenceUtil.putString("chat_astrologer_name", queueItemModel.astroName.toString())
                    sharedPreferenceUtil.putString("chat_astrologer_id", queueItemModel.astroId.toString())
                    // A null maxDuration is stored as 0 minutes.
                    sharedPreferenceUtil.putInt("MAX_MINUTES", queueItemModel.maxDuration ?: 0)
                    sharedPreferenceUtil.putString("CHANNEL_URL", queueItemModel.channelUrl.toString())
                    sharedPreferenceUtil.putString("USER_ACCESS_TOKEN", queueItemModel.userAccessToken.toString())
                    sharedPreferenceUtil.putString("USER_UUID", queueItemModel.chatUserUUId.toString())
                    sharedPreferenceUtil.putString("request_initiate_type", "chat")
                    sharedPreferenceUtil.save()
                }
                // Removes every pending 20-second expiry before the answer is sent.
                acceptRejectDialogHandler.removeCallbacksAndMessages(null)
                val ri = RetrofitClient.createApi()
                ri.sendBirdSendNotificationsToAstrologer(
                    sharedPreferenceUtil.getString("token", ""),
                    sharedPreferenceUtil.getString("CHANNEL_URL", "").toString(),
                    event,
                    sharedPreferenceUtil.getString("ORDER_ID", "")
                ).enqueue(ChatResponseCallback(context, queueItemModel, event))
            }
        } catch (e: Exception) {
        }
    }
}
