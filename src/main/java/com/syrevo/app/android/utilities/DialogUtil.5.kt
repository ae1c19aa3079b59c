package com.syrevo.app.android.utilities

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.databinding.DialogOrderDetailsBinding
import com.syrevo.app.android.model.OrderHistoryData
import java.util.Calendar
import java.util.Locale

object DialogUtil {

    lateinit var context: Context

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
        // Any code other than "hi" or "mr", including the "en" default, uses English for India.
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
        // Changes the default locale for the whole process, not just this picker, so later
        // formatting and Locale.getDefault() calls anywhere in the app use it.
        Locale.setDefault(locale)

        // Retrieving the current date
        val c = Calendar.getInstance(locale)

        if (isAgeRestricted) {
            // Moves both the initial selection and the maximum date back 16 years, so no later
            // birth date can be picked.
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
                // DatePicker months are zero-based; March arrives as 2 and becomes 3.
                val month = monthOfYear + 1
                val formattedMonth = month.toString()
                val formattedDay = day.toString()
                // Gives day-month-year with two-digit day and month, e.g. day 5, month 3, year
                // 2000 gives "05-03-2000".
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

        val mHour = c.get(Calendar.HOUR_OF_DAY)
        val mMinute = c.get(Calendar.MINUTE)

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(mContext, R.style.CustomDatePicker,
            { _, hourOfDay, minute ->

                val mTime: String = Utils.timeConversion(hourOfDay, minute)

                birthtime_field.text = mTime
            }, mHour, mMinute, false
        )
        // is24HourView is false, so the picker uses 12-hour mode; the callback still receives a
        // 0–23 hour.
        timePickerDialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        timePickerDialog.show()
    }

    fun orderDetailDialog(
        order: OrderHistoryData,
        orderType: String,
        mContext: Context,
        position: Int,
        review: TextView
    ) {
        // Stored in the shared object property, and the click listeners below read this property
        // rather than mContext, so a later call to this method changes which context an earlier
        // dialog's listeners use.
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
        // 90% of the screen width, e.g. 1080 px gives 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val paymentSymbol = Utils.fetchPaymentSymbol(context)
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

        // Keeps only the text before the first '.', dropping fractional seconds, e.g.
        // "10:15:30.250" becomes "10:15:30". Throws if createdDate is null.
        val createdDateTime = order.createdDate!!.split(".")[0]
        dialogOrderDetailsBinding.timeStart.text =
            DateFormatter.convertDateFormat(9, createdDateTime)

        if (order.orderStatus.equals("COMPLETED", ignoreCase = true)) {
            // Throws if a completed order has a null rated flag.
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
            // Invisible keeps the amount's space in the layout, while its labels are removed
            // entirely.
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

        // Throws if the name is null; only a lowercase first character is changed, using the
        // default locale set by the pickers.
        val name = order.astrologerName!!
        dialogOrderDetailsBinding.tvAstroName.text = when {
            name.isNotEmpty() -> {
                (name[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }) + name.substring(
                    1
                )
            }

            else -> name
        }
        // Only these three deduction types show a charged amount; every other type, including
        // null, shows the free label.
        if (order.deductionType == "PAID" || order.deductionType == "PERSONAL_CONSULTATION" || order.deductionType == "EMERGENCY_CALL") {
            dialogOrderDetailsBinding.earnings.text =
                paymentSymbol + Utils.priceInCoin(order.totalAmount)
        } else {
            dialogOrderDetailsBinding.earnings.text = context.getString(R.string.free)
        }
        dialogOrderDetailsBinding.orderId.text = order.orderId.toString()
        // Leaves the view's default image when the URL is null or empty.
        order.astrologerImage.takeIf { !it.isNullOrEmpty() }?.let{
            dialogOrderDetailsBinding.userImg.loadImg100(it, context)
        }

        updatedAstroProfileBackground(position, dialogOrderDetailsBinding.userImg, context)

        dialogOrderDetailsBinding.profileContainerCl.setOnClickListener {
            val intent = Intent(context, AstrologerDetailsActivity::class.java)
            // The id is sent as a String extra, so the receiving activity has to read it as a
            // String.
            intent.putExtra("astrologerId", order.astrologerId.toString())
            context.startActivity(intent)
            dialog.dismiss()
        }

        dialogOrderDetailsBinding.tvReview.setOnClickListener {
            // The cast throws ClassCastException unless the dialog was opened from a BaseActivity.
            showChatReviewBottomSheet(
                context,
                orderType,
                (context as BaseActivity).giftsListBase,
                order.astrologerName,
                order.astrologerImage,
                order.orderId,
                order.astrologerId.toString(),
                false,
                onCallBack = {
                   review.gone()
                    order.rated = true
                    dialogOrderDetailsBinding.tvReview.gone()
                }
            )
            // The bottom sheet is shown before dismissal; its callback may still run after this
            // dialog is gone.
            dialog.dismiss()
        }
        dialog.show()
    }

}
