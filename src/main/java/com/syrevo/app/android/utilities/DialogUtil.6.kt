package com.syrevo.app.android.utilities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.databinding.DialogAddReviewBinding
import com.syrevo.app.android.databinding.DialogOrderDetailsBinding
import com.syrevo.app.android.databinding.DialogRechargeHistoryDetailsBinding
import com.syrevo.app.android.model.LiveCallOrdersData
import com.syrevo.app.android.model.RechargeOrderData
import java.util.Locale

object DialogUtil {
    private var dialog: Dialog?=null
    /**
     * The click listeners in reviewDialog read this field when clicked, so they act on whichever
     * review dialog was created most recently.
     */
    private var dialogE: Dialog?=null
    fun liveCallOrderDialog(orders: LiveCallOrdersData, context: Context, position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogOrderDetailsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // The dialog takes 90% of the screen width, so a 1080 px wide screen gives 972 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()

        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paymentSym = Utils.fetchPaymentSymbol(context)

        // The context must be a BaseActivity; any other Context throws ClassCastException here.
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

        // Only the first character is title-cased, so "abc" becomes "Abc"; a null name leaves the
        // text null.
        binding.tvAstroName.text = orders.astrologerName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        binding.tvReview.gone()
        // Earnings are always filled in here and hidden below for statuses other than completed.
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


        // Only "COMPLETED" and "REQUESTED" get their own styling; every other status, null
        // included, is shown as missed.
        if (orders.status == "COMPLETED") {
            binding.tvStatus.text =
                (context as BaseActivity).resources?.getString(R.string.completed)
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.status_color
                )
            )
            context.let { loadAppImg(binding.ivStatus, R.drawable.completed, it) }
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
                    loadAppImg(
                        binding.ivStatus,
                        R.drawable.inprogress,
                        it
                    )
                }
                binding.timeEndTxt.gone()
                binding.timeEnd.gone()
                // invisible keeps the view's space in the layout, unlike gone.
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
                    loadAppImg(
                        binding.ivStatus,
                        R.drawable.missed_call,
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


        // The picture is loaded only for a non-null, non-empty URL; otherwise the layout's default
        // image stays.
        if (orders.astroProfilePicUrl != null && orders.astroProfilePicUrl != "") {
            context.let {
                loadImg100(
                    binding.userImg,
                    orders.astroProfilePicUrl.toString(),
                    it.applicationContext
                )
            }
        }
        // The position background is applied whether or not a picture was loaded.
        context.let { updatedAstroProfileBackground(position, binding.userImg, it) }

        // When timeConsumed is null, timeSpent keeps the text from the layout.
        if (orders.timeConsumed != null) {
            binding.timeSpent.text = Utils.getDuration(orders.timeConsumed.toString())
        }

        dialog.show()

    }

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

        // Submitting does not dismiss; the callback gets the dialog and decides when to close it.
        // The rating is truncated, so 3.5 stars is sent as 3.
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
    fun updatedAstroProfileBackground(
        position: Int,
        ivAstroProfile: ImageView,
        context: Context
    ) {
        // Kotlin's % keeps the sign of the dividend, so a negative position matches no branch and
        // the background stays unchanged. Position 5 gives 5 % 4 = 1, the second circle.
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

        // Only an exact rupee symbol keeps rupee pricing; any other symbol is shown as "$" with
        // the amount divided by 75, so 150 paid shows as $ with 150 / 75 = 2. A null amountPaid is
        // treated as 0.
        val symbol = if (paymentSym == "\u20B9") {
            "\u20B9"
        } else {
            "$"
        }

        context.let { loadAppImg(binding.ivPack, R.drawable.ic_recharge_history, context) }
        // Non-rupee amounts are converted at a fixed rate of 75.
        binding.tvRechargeAmt.text =
            symbol + if (symbol == "\u20B9") Utils.priceInRupee(
                orders.amountPaid ?: 0.0
            ) else Utils.roundOfValue((orders.amountPaid ?: 0.0) / 75).toDouble()
        binding.tvTransactionData.text = orders.transactionId.toString()
        // Credited coins use the fetched payment symbol, not the rupee-or-dollar symbol above;
        // null coins show as 0.
        binding.tvCredAmt.text= paymentSym + Utils.priceInCoin(orders.coins ?: 0.0)

        binding.tvDate.text = DateFormatter.convertDateFormat(
            5,
            orders.createdDate.toString()
        )
        binding.paymentMethodData.text = orders.paymentMethod.toString()
        // The raw status is the fallback text; statuses the when below does not list keep it
        // unchanged.
        binding.tvStatus.text = orders.orderStatus.toString()

        // Matching is exact and case-sensitive, so these strings must match the order statuses
        // exactly as spelled. Five different statuses share the failed label, and only COMPLETED
        // is coloured green.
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
     * The alert cannot be cancelled by back or an outside tap; only its two buttons close it. The
     * denied_permission string must contain a format specifier for the permission name.
     */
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
                // A "package" URI with this app's package name opens the details screen for this
                // app.
                val uri =
                    Uri.fromParts("package", mContext.packageName, null)
                intent.data = uri
                // NEW_TASK lets the settings screen start even when mContext is not an Activity.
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


}
