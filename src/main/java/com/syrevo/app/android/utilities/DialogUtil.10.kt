package com.syrevo.app.android.utilities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.MyChatsActivity
import com.syrevo.app.android.adapter.ReviewGiftAdapter
import com.syrevo.app.android.chatSendBird.activities.ChatActivity
import com.syrevo.app.android.databinding.DialogConfirmImageBinding
import com.syrevo.app.android.databinding.DialogDeleteChatBinding
import com.syrevo.app.android.databinding.DialogExitAppBinding
import com.syrevo.app.android.databinding.DialogGiftReviewBinding
import com.syrevo.app.android.databinding.DialogSuccessPopupBinding
import com.syrevo.app.android.databinding.DialogValuableRechargeBinding
import com.syrevo.app.android.model.GiftsModel
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object DialogUtil {

    /**
     * Shared by authFailedDialog, deleteSendBirdChat and dialogGiftReview, so only one of those
     * three can be open at a time. It keeps a reference to the last context until the next call
     * replaces it.
     */
    private var dialogE: Dialog? = null

    //AuthFailed
    fun authFailedDialog(context: Context, auth: Boolean, message : String) {
        // A second call while any of the shared dialogs is showing is silently dropped; the new
        // message or action is lost.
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
                val sPref = SharedPreferenceUtil(context)
                // The language is read before clearAll and written back after it, so it survives
                // the wipe along with the three flags below.
                val langId = sPref.getString("language_id", "")
                sPref.clearAll()
                sPref.setString("language_id", langId.toString())
                sPref.setBoolean("welcome_screen", true)
                sPref.setBoolean("onboard_screen", true)
                sPref.setBoolean("auth_expired", true)
                sPref.save()
                val intent = Intent(context,LoginSignUpActivity::class.java)
                // CLEAR_TASK removes the existing back stack so Back cannot return to screens of
                // the expired session. NEW_TASK is required with it and lets a non-activity
                // context start the activity.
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
    fun mostValuableRecharge(
        context: Context,
        url: String,
        mainActivity: MainActivity,
        eventHandling: () -> Unit,
    ) {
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
        binding.ivPic.setOnClickListener {
            eventHandling()

            /** (check whether user is Logged In or Not) */
            if (sharedPreferenceUtil.getString("user_id", "") != "")
                Utils.openRechargeActivity(context, Intent())
            else context.startActivity(Intent(context, LoginSignUpActivity::class.java))
            dialog.dismiss()
        }
        // Skips the image load and the dialog when the activity is finishing, so no window is
        // attached to a closing activity.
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
                            // Returning false lets Glide handle the failure and the drawable
                            // itself; the listener only observes.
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

        if (!mainActivity.isFinishing) {
            // Show then hide attaches the window but keeps it invisible; onResourceReady shows it
            // once the image is in ivPic. If the load fails, the dialog stays hidden.
            dialog.show()
            dialog.hide()
        }
    }

    //confirm deleting a send bird chat
    fun deleteSendBirdChat(context: MyChatsActivity, item: Int, channelUrl: String) {
        if (dialogE?.isShowing == true) return
        dialogE = Dialog(context)
        dialogE!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only Yes or No closes it.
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

        binding.btnYes.setOnClickListener {
            // The delete is requested before the dismiss, so it runs even though the dialog closes
            // right after.
            context.sendBirdChatDelete(
                item,
                channelUrl
            )
            dialogE!!.dismiss()
        }
        dialogE!!.show()
    }

    //image upload for Chat
    fun confirmImageMessage(context: ChatActivity, url: Uri) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogConfirmImageBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tapping outside or pressing Back closes the dialog without sending the file.
        dialog.setCanceledOnTouchOutside(true)

        loadIm(binding.imageView, url.toString(), context)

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
    fun confirmCancelOrder(context: Context, confirm: () -> Unit) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reuses the image-confirm layout; only the message text is replaced.
        val binding = DialogConfirmImageBinding.inflate(LayoutInflater.from(context))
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
     * for Gifts Dialogs
     */

    private var reviewGiftAdapter: ReviewGiftAdapter? = null
    private var giftId: String = ""
    private var giftName: String = ""
    private var giftPrice: String = ""
    private var giftImage: String = ""

    /**
     * Keeps at most one item checked: every checked item is cleared, and the item at position is
     * checked only if it was not already checked. Tapping the checked gift therefore leaves none
     * checked, while the fields below still hold that gift. A position outside the list throws.
     */
    internal fun updateGiftData(giftList: List<GiftsModel.Data>, position: Int) {
        // String templates turn a null field into the text "null".
        giftId = "${giftList[position].id}"
        giftName = "${giftList[position].name}"
        giftPrice = "${giftList[position].priceInCoins}"
        giftImage = "${giftList[position].imageUrl}"
        for (i in 0 until giftList.size) {
            if (giftList[i].isChecked) {
                giftList[i].isChecked = false
                reviewGiftAdapter?.notifyItemChanged(i)
            } else {
                if (i == position) {
                    giftList[position].isChecked = true
                    reviewGiftAdapter?.notifyItemChanged(position)
                }
            }
        }
    }


    //send gift Review
    fun dialogGiftReview(
        context: Context,
        giftIdd: String,
        giftPrice: String,
        astrologerId: String?,
        userId: String,
        responseMessage: String,
        fromCurrentOrder: Boolean,
    ) {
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

        // The image and name come from the last updateGiftData call. The price shown is the
        // giftPrice parameter, which shadows the property.
        loadAppImgGift(binding.ivGift, giftImage, context)
        binding.tvGiftName.text = giftName
        binding.tvGiftPrice.text =
            "${Utils.fetchPaymentSymbol(context)}${giftPrice}/-"

        binding.btnNo.setOnClickListener {
            // Only the id and price are reset; the name and image keep their values until the next
            // updateGiftData.
            this.giftId = ""
            this.giftPrice = ""
            dialogE!!.dismiss()
        }

        binding.btnYes.setOnClickListener {
            (context as BaseActivity).sendGiftReview(giftIdd, giftPrice, astrologerId.toString(), userId, fromCurrentOrder)
            this.giftId = ""
            this.giftPrice = ""
            dialogE!!.dismiss()
        }

        // Runs on both Yes and No, so the stored astrologer id is removed and the toast appears
        // even when the gift is declined.
        dialogE!!.setOnDismissListener {
            sharedPreferenceUtil.removeOneItem("chat_astrologer_id")
            sharedPreferenceUtil.save()
            val message =
                if (responseMessage.isNotEmpty()) { // Check if the string is not empty
                    val firstCharacter = responseMessage[0].let {
                        // titlecase rather than uppercase: "gift sent" becomes "Gift sent", and
                        // digraph letters get their title form.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    } // Title-case the first char
                    firstCharacter + responseMessage.substring(1) // Concatenate the first char with the rest of the string
                } else {
                    // An empty message still produces a toast, with no text.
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
    fun dialogFirstOrderAlert(
        context: Context,
        OrderType: String,
        callBackForWalletBalance: () -> Unit,
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogExitAppBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Any value other than "firstOrder" gets the second-order text.
        if (OrderType == "firstOrder") {
            binding.tvMessage.text = context.getString(R.string.first_order_alert_text)
        } else {
            binding.tvMessage.text = context.getString(R.string.second_order_alert_text)
        }
        // The exit-app layout is reused, so both button labels are replaced here.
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
