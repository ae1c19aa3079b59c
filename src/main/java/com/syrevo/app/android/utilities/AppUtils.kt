/*
 * Gathers app-wide helpers in one object: number, price and duration formatting, SpannableString
 * labels whose span offsets come from the pieces they join, image saving through MediaStore,
 * activity launches, push topic membership, and session state kept in preferences. The only
 * in-memory state is the cached screen density; everything else works on its arguments or on keys
 * read and written through SharedPreferenceUtil. formatWholeNumber, appendWholeNumber and
 * formatOneDecimal feed the span builders and buildPlanBonusText, which leaves its result in
 * PlanHolder. The order flags that refreshWalletState advances and the keys that
 * clearSessionAndLogout keeps are the same ones DialogHelper.handleLoginResult relies on after a
 * login.
 */
package com.syrevo.app.android.utilities

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.library.extensions.invisible
import com.library.extensions.visible
import com.singular.sdk.Singular
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.DataPlan
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.pow

object AppUtils {

    /**
     * Shares an upcoming live session as text: its description and a link that names the session
     * under the given query parameter.
     */
    @JvmStatic
    fun shareApp(index: Int, activity: android.app.Activity, session: com.syrevo.app.android.model.LiveSession?, queryParam: String) {
        if (session == null) return
        val text = session.description + "\nhttps://syrevo.example/?" + queryParam + "=" + session.id
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * Cached screen density. It starts at 1f, and 1f also means "not read yet", so on a device
     * whose density really is 1 it is read again on every call.
     */
    private var density = 1f
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        if (density == 1f) try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Zero maps to zero; any other value is scaled and rounded up, e.g. density 2.75 and 10 dp
        // give ceil(27.5) = 28 px. If reading the density threw, the stack trace is printed and
        // the scale stays 1.
        return if (dp == 0f) 0 else ceil((density * dp).toDouble()).toInt()
    }



    @JvmStatic
    fun updateRechargeTopics(isFirstRecharge: Boolean?) {
        // A null flag is treated like false and takes the follow-up branch. Each branch joins one
        // recharge topic and leaves the other, swapping membership between the two; the empty
        // completion listeners mean the result of either request is not acted on.
        if (isFirstRecharge == true) {
            subscribeToTopic("First_Recharge")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Follow_Up_Recharge")
                .addOnCompleteListener { }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("First_Recharge")
                .addOnCompleteListener { }
            subscribeToTopic("Follow_Up_Recharge")
        }
    }

    @JvmStatic
    fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Names the signed-in user (the stored user_id) in the Singular events that follow.
     */
    @JvmStatic
    fun setUserID(context: Context) {
        Singular.setCustomUserId(SharedPreferenceUtil(context).getString("user_id", "").toString())
    }

    /**
     * Whether the device has a home screen that a HOME intent resolves to.
     */
    @JvmStatic
    fun checkIfHomeIntentExists(context: Context): Boolean {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return context.packageManager.resolveActivity(homeIntent, 0) != null
    }

    /**
     * Builds "<suffix><discounted> <original><coins_n_min_text>", with the original price
     * truncated to a whole number by formatWholeNumber.
     */
    @JvmStatic
    fun buildPriceSpannable(original: Double?, discounted: Int, suffix: String, context: Context): SpannableString {
    val originalPrice = formatWholeNumber(original)
    val discountedPrice = "$suffix$discounted"
    val combinedPrice = "$discountedPrice ${originalPrice }${context.getString(R.string.coins_n_min_text)}"
    val spannable = SpannableString(combinedPrice)
    val firstSpan: CharacterStyle = RelativeSizeSpan(0.7f)
    // The span returned by AndroidHelpers.applyStrikethrough runs from just after the space to
    // four characters past the end of the original price. Example: suffix "Rs", discounted 49 and
    // original 99.0 give "Rs49 99" plus the resource text; the span runs from index 5 to 11,
    // covering "99" and the first four characters of coins_n_min_text, so that resource must be at
    // least four characters long.
    spannable.setSpan(AndroidHelpers.applyStrikethrough(combinedPrice, spannable, firstSpan, discountedPrice.length, 0), discountedPrice.length + 1, discountedPrice.length + 5+ originalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

    @JvmStatic
    fun getCurrencySymbol(mContext: Context): String {
        val sharedPreferenceUtil = SharedPreferenceUtil(mContext)
        val id = sharedPreferenceUtil.getString("user_id", "")
        var symbol = "\uD83E\uDE99"
        // Signed-in users (non-empty user_id) get the stored "symbol" preference, with the second
        // literal as fallback. Visitors get the second literal only when the default time zone id
        // is Asia/Calcutta or Asia/Kolkata, and the first literal otherwise, so a visitor's symbol
        // follows the device time zone setting.
        if (id != "") {
            symbol = sharedPreferenceUtil.getString("symbol","\u20B9").toString()
        } else if (TimeZone.getDefault().id != "Asia/Calcutta" && TimeZone.getDefault().id != "Asia/Kolkata") {
            symbol = "\uD83E\uDE99"
        } else {
            symbol = "\u20B9"
        }
        return symbol
    }

    @JvmStatic
    fun insertBitmapImage(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        var path = ""
        // If insertImage throws, the exception is swallowed and the Uri is parsed from the path's
        // initial value, so the caller gets no error.
        try {
            path =
                MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        } catch (e: java.lang.Exception) {
        }
        return Uri.parse(path)
    }

    /**
     * When the engine is available, the callback gets true at once. Otherwise the engine is
     * requested, the callback immediately gets false, and the same callback is then passed to
     * destroyEngine wrapped in DelayedCallback. A caller therefore sees false first and must cope
     * with being invoked again through that wrapper.
     */
    @JvmStatic
    fun ensureConnected(ac:ApplicationClass, function: (Boolean) -> Unit) {
        if(ac.isEngineAvailable()) {
            function(true)
        } else {
            ac.requireEngine()
            function(false)
            ac.destroyEngine(DelayedCallback(function))
        }
    }

    /**
     * Builds "<suffix><whole original><coins_n_min_text>" and shrinks only the resource text to
     * 0.6 size. Example: suffix "x" and 250.0 give "x250", and the smaller text runs from index 4
     * to the end.
     */
    @JvmStatic
    fun buildCoinsLabel(original: Double?, suffix: String, context: Context): SpannableString {
        val originalCoins = appendWholeNumber(suffix, original)
        val combinedCoins = "$originalCoins${context.getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(combinedCoins)
        spannable.setSpan(RelativeSizeSpan(0.6f), originalCoins.length, combinedCoins.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // A null resolution means no installed app handles the URL. A toast is shown instead,
        // because startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "No app found to handle this action", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openRechargeScreen(context: Context, intent: Intent) {
        val paymentIntent = Intent(context, NewPaymentActivity::class.java)
        paymentIntent.putExtra("intentType", "Recharge")
        // The caller's extras are copied after intentType is set, so an extra named intentType in
        // the passed intent replaces "Recharge".
        paymentIntent.putExtras(intent)
        context.startActivity(paymentIntent)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapToMediaStore(context: Context, bitmapImage: Bitmap): Uri {
        // The file name is the current epoch milliseconds. The image goes under DCIM through the
        // RELATIVE_PATH column, which MediaStore honors from Android 10.
        val filename = "${System.currentTimeMillis()}.jpg"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

        val contentResolver = context.contentResolver
        var imageUri: Uri? = null

        try {
            // A null insert result, a null output stream and a false compress result are all
            // turned into IOException, so one catch block handles every failure.
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("Failed to create new MediaStore record.")

            contentResolver.openOutputStream(imageUri)?.use { outputStream: OutputStream ->
                if (!bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    throw IOException("Failed to save bitmap.")
                }
            } ?: throw IOException("Failed to open output stream.")

            // The output stream has already been closed by use when the Uri is returned.
            return imageUri
        } catch (e: IOException) {

            // Remove the half-created MediaStore record before rethrowing
            if (imageUri != null) {
                contentResolver.delete(imageUri, null, null)
            }
            throw e
        }
    }

    @JvmStatic
    fun formatWholeNumber(number: Double?): String {

        // toInt truncates toward zero, so 99.9 gives "99" and -2.7 gives "-2". A null number gives
        // the text "null", because toString on a null receiver returns that.
        return number?.toInt().toString()
    }

    @JvmStatic
    fun appendWholeNumber(suffix: String, number: Double?): String {
        // Same truncation as formatWholeNumber, with the suffix in front: "x" and 120.6 give
        // "x120", and null gives the suffix followed by "null".
        return suffix + number?.toInt().toString()
    }

    @JvmStatic
    fun startPaymentThen(context: Context, intent: Intent, onStarted: ()->Unit){
        val paymentIntent = Intent(context, NewPaymentActivity::class.java)
        paymentIntent.putExtras(intent)
        context.startActivity(paymentIntent)
        // onStarted runs as soon as startActivity returns, which only queues the launch. Unlike
        // openRechargeScreen, no intentType extra is added.
        onStarted()
    }

    @JvmStatic
    fun getPermissionLabel(permission: String): String = when (permission) {
        Manifest.permission.READ_PHONE_STATE -> "Phone"
        Manifest.permission.READ_MEDIA_IMAGES -> "Storage"
        Manifest.permission.CAMERA -> "Camera"
        Manifest.permission.READ_MEDIA_AUDIO -> "Storage"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "Storage"
        Manifest.permission.RECORD_AUDIO -> "Audio"
        else -> ""
    }

    @JvmStatic
    fun formatOneDecimal(rate: Double): String{
        // Locale.US symbols keep the decimal separator a dot whatever the device locale. "#.#"
        // with FLOOR keeps at most one decimal, rounds toward negative infinity and drops a zero
        // fraction: 12.39 gives "12.3", 20.0 gives "20" and -1.25 gives "-1.3".
        val myFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        myFormatter.roundingMode = java.math.RoundingMode.FLOOR
        val output = myFormatter.format((rate.toString()).replace(",",".").toDouble())
        return output.toString()
    }

    @JvmStatic
    fun formatTwoDecimals(rate: Double): String{
        // "#.##" with HALF_DOWN keeps up to two decimals and sends exact ties down: 1.125 gives
        // "1.12" and 3.0 gives "3".
        val myFormatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        myFormatter.roundingMode = java.math.RoundingMode.HALF_DOWN
        val output = myFormatter.format(rate)
        return output.toString()
    }

    @JvmStatic
    fun roundTwoDecimals(rate: Double): Double{
        val myFormatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        myFormatter.roundingMode = java.math.RoundingMode.HALF_DOWN
        val output = myFormatter.format(rate)
        return output.toDouble()
    }

    @JvmStatic
    fun buildPlanBonusText(plan: DataPlan?, context: Context, flow: String?): SpannableString {
        val realRate = 0.0
        // PlanHolder is cleared first, and every branch below writes both the text and the tag
        // before the tag is returned.
        PlanHolder.setPlanTxt("")
        PlanHolder.setPlanTag(SpannableString(""))
        // rate is the bonus of coins over amount, as a percentage of amount. Example: 120 coins
        // for an amount of 100 gives (120 - 100) * 100 / 100 = 20.0. Fewer coins than amount gives
        // a negative rate, such as -10.0 for 90 coins, and that still takes the bonus branch.
        val rate = ((plan?.coins?:0).toDouble() - (plan?.amount ?: 0.0))*100/(plan?.amount?:0.0)
        // Coins equal to amount, or a null plan or zero amount (NaN or Infinity), take the
        // no-bonus path, whose label depends on flow.
        if(rate == realRate || !rate.isFinite()){
            if(flow == "recharge"){
                PlanHolder.setPlanTxt(context.getString(R.string.normal))
                PlanHolder.setPlanTag(SpannableString(PlanHolder.getPlanTxt()))
            } else {
                PlanHolder.setPlanTxt(context.getString(R.string.grab_offer))
                PlanHolder.setPlanTag(SpannableString(PlanHolder.getPlanTxt()))
            }
        } else {
            PlanHolder.setPlanTxt(formatOneDecimal(rate) + context.getString(R.string.extra) )
            PlanHolder.setPlanTag(SpannableString(PlanHolder.getPlanTxt()))
            // The 1.4 size span covers the floored number plus one more character. Example: a rate
            // of 20.0 gives "20", so the span runs from 0 to 3 and also takes the first character
            // of the extra string.
            PlanHolder.getPlanTag().setSpan(RelativeSizeSpan(1.4f), 0, formatOneDecimal(rate).length+1, 0)
        }
        return PlanHolder.getPlanTag()
    }

    @JvmStatic
    fun buildCoinsSpannable(discounted: Int?, original: Double?, suffix: String, context: Context): SpannableString {

        // A null discounted value appears as the text "null".
        val discountedCoins = discounted.toString()
        val originalCoins = appendWholeNumber(suffix, original)
        val combinedCoins = "$originalCoins $discountedCoins${context.getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(combinedCoins)
        val firstSpan: CharacterStyle = RelativeSizeSpan(0.6f)

        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(
                combinedCoins,
                spannable,
                firstSpan,
                originalCoins.length,
                0
            ),
            originalCoins.length,
            originalCoins.length + 1 + discountedCoins.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    @Throws(IOException::class)
    fun rotateBitmapByExif(bitmap: Bitmap, photoPathUri: Uri, tthis: BaseActivity): Bitmap {
        var result = bitmap
        // The content Uri is turned into a file path through the DATA column, because the
        // ExifInterface below is built from a path.
        val cursor = if (tthis.contentResolver != null) tthis.contentResolver
            .query(photoPathUri, null, null, null, null) else null
        var photoPath = ""
        if (cursor != null) {
            // finally closes the cursor even when the column lookup or read throws.
            try {
                cursor.moveToFirst()
                photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            } finally {
                cursor.close()
            }
        }
        val ei = photoPath.let { ExifInterface(it) }
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotations are undone, through Glide's
        // TransformationUtils.rotateImage. Normal, undefined, flipped and transposed orientations
        // return the input bitmap unchanged.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> result = TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> result = TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> result = TransformationUtils.rotateImage(bitmap, 270)
        }
        return result
    }

    @JvmStatic
    fun formatMinutesDuration(minutes: Int): String {
        // Under an hour, only two-digit minutes are printed: 5 gives "05m ". Otherwise hours and
        // the remaining minutes are printed: 125 gives "02hr 05m ". The remainder is the total
        // minutes minus whole hours converted back to minutes, and both forms end with a space.
        return if (minutes < 60) {
            String.format(
                "%02dm ",
                TimeUnit.MINUTES.toMinutes(minutes.toLong()) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MINUTES.toHours(minutes.toLong())
                )
            )
        } else String.format(
                "%02dhr %02dm ",
                TimeUnit.MINUTES.toHours(minutes.toLong()),
                TimeUnit.MINUTES.toMinutes(minutes.toLong()) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MINUTES.toHours(minutes.toLong())
                )
            )
    }

    @JvmStatic
    fun formatDuration(secondsStr: String?): String? {
        // A null string throws NullPointerException through !!, and non-numeric text throws
        // NumberFormatException. Example: "3725" gives 5 seconds, 62 % 60 = 2 minutes and 1 hour,
        // so "01:02:05". Hours are not wrapped at 24, so "90000" gives "25:00:00".
        val seconds = secondsStr?.toInt()!! % 60
        var minutes = secondsStr.toInt() / 60
        val hours = secondsStr.toInt() / 3600
        minutes %=  60

        var secondsNew: String? = null
        var minutesNew: String? = null
        var hoursNew: String? = null

        // Each part below 10 gets a leading zero, so every part has at least two digits; hours of
        // 100 or more print in full.
        secondsNew = if (seconds < 10) {
            "0$seconds"
        } else if (seconds == 0) {
            "00"
        } else {
            seconds.toString()
        }

        minutesNew = if (minutes < 10) {
            "0$minutes"
        } else if (minutes == 0) {
            "00"
        } else {
            minutes.toString()
        }

        hoursNew = if (hours < 10) {
            "0$hours"
        } else if (hours == 0) {
            "00"
        } else {
            hours.toString()
        }
        return "$hoursNew:$minutesNew:$secondsNew"
    }

    @JvmStatic
    fun formatTimeOfDay(hour: Int, minute: Int): String {
        val amPm: String
        val hourName: String

        val minuteName: String
        // hour is on a 24-hour clock: 13 gives 1 PM and 12 gives 12 PM. Hour 0 is caught by the <
        // 12 branch and prints as 12 AM. For example, 9 and 5 give 9:05 AM.
        if (hour > 12) {
            amPm = "PM"
            hourName = "${hour-12}"
        } else if (hour < 12) {
            amPm = "AM"
            hourName = if (hour == 0) "12" else "$hour"
        } else if (hour == 12) {
            amPm = "PM"
            hourName = "$hour"
        } else if (hour == 0) {
            amPm = "AM"
            hourName = "$hour"
        } else {
            amPm = ""
            hourName =""
        }
        if (minute == 0) {
            minuteName = "00"
        } else if (minute < 10) {
            minuteName= "0$minute"
        } else if (minute >= 10) {
            minuteName = "$minute"
        } else {
            minuteName = ""
        }

        return "$hourName:$minuteName ${amPm}"
    }

    @JvmStatic
    fun formatCompactNumber(value: Int): String {
        val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val numValue = value.toLong()
        val valueD = numValue.toDouble()
        // floor(log10) is the digit count minus one, and degree picks the suffix in steps of three
        // digits. Example: 1500 gives order 3 and degree 1, and 1500 / 1000 = 1.5 prints "1.50k";
        // 2,500,000 gives "2.50M". For 0, log10 is negative infinity, which toInt turns into
        // Int.MIN_VALUE. A negative value gives NaN, which toInt turns into 0. Both therefore fall
        // to the last branch.
        val orderOfMagnitude = Math.floor(Math.log10(valueD)).toInt()
        val degree = orderOfMagnitude / 3
        val symbols = DecimalFormatSymbols(Locale.US)
        // Values from 1000 up are scaled; the largest Int reaches degree 3 and prints "2.15B".
        if (orderOfMagnitude >= 3 && degree < 7) {
            val scaled: Double = valueD / 10.0.pow(3 * degree)
            return DecimalFormat("#0.00", symbols).format(scaled) + suffix[degree]
        } else if (orderOfMagnitude == 3) {
            return DecimalFormat("#000", symbols).format(numValue)
        } else {
            // Values below 1000 print whole, padded to two digits: 7 gives "07", 250 gives "250",
            // 0 gives "00" and -5 gives "-05".
            return DecimalFormat("#00", symbols).format(numValue)
        }
    }

    @JvmStatic
    fun showWaitTime(context: Context?, chatTime: TextView, time: String) {
        // time is a count of seconds as text. An empty string hides the view, and non-numeric text
        // throws NumberFormatException from parseInt.
        val num = time.length
        if (num > 0) {
            val timeInt = Integer.parseInt(time)
            val hours = timeInt / 3600
            var secondss = (timeInt % 3600)
            var minutes = secondss / 60
            secondss %=  60
            var hourMinutes: String? = null
            // Six hours or more is shown as a fixed "6" hours, whatever the minutes.
            if (hours >= 6) {
                chatTime.visible()
                hourMinutes = "6 ${context!!.getString(R.string.hrs_text)}"
            } else {
                // hrs_text is used for more than one hour and hr_text for exactly one; mins_text
                // is used for more than one minute and min_text for exactly one. Example: 3900
                // seconds gives 1 hour and 5 minutes, so "1", hr_text, "5", mins_text.
                if (hours > 1) {
                    chatTime.visible()
                    if (minutes > 1) {
                        hourMinutes=hours.toString() + " " + context!!.getString(R.string.hrs_text) + " " + minutes + " " + context.getString(R.string.mins_text)
                    } else if (minutes == 1) {
                        hourMinutes = "$hours ${context!!.getString(R.string.hrs_text)} $minutes ${context.getString(R.string.min_text)}"
                    }
                    else {
                        hourMinutes="$hours ${context!!.getString(R.string.hrs_text)}"
                    }

                } else if (hours == 1) {
                    chatTime.visible()
                    if (minutes > 1) {
                       hourMinutes = "$hours ${context!!.getString(R.string.hr_text)} $minutes ${context.getString(R.string.mins_text)}"
                    } else if (minutes == 1) {
                        hourMinutes = "$hours ${context!!.getString(R.string.hr_text)} $minutes ${context.getString(R.string.min_text)}"
                    } else {
                        hourMinutes = "$hours ${context!!.getString(R.string.hr_text)}"
                    }
                } else {
                    chatTime.visible()
                    if (minutes > 1) {
                        hourMinutes = " $minutes ${context!!.getString(R.string.mins_text)}"
                    } else if (minutes == 1) {
                        hourMinutes = " $minutes ${context!!.getString(R.string.min_text)}"
                    } else if (secondss > 0) {
                        chatTime.visible()
                        hourMinutes = "$secondss ${context!!.getString(R.string.secs_text)}"
                    } else {
                        chatTime.invisible()
                        hourMinutes=""
                    }
                }
            }

            // context must be non-null whenever time is non-empty, because every branch
            // dereferences it with !!.
            chatTime.setText(String.format(context!!.getString(R.string.wait_time_text_single), hourMinutes))
        } else {
            chatTime.invisible()
        }
    }

    /**
     * Advances a two-step order state kept in preferences. While first_order is unset or true, a
     * call sets get_offers, clears first_order and sets second_order. The next call clears
     * second_order and keeps get_offers, and after that get_offers is turned off. Neither step
     * advances while refresh_fragments is true, but wallet_update is still set and saved on every
     * call. Any exception is only logged and reported through ErrorReporter.
     */
    @JvmStatic
    fun refreshWalletState(context: Context) {
        try {
            val sharedPreferenceUtil = SharedPreferenceUtil(context)
            if(sharedPreferenceUtil.getBoolean("first_order",true) == true){
                Log.e("chatTest", "walletUpdated2")
                if(sharedPreferenceUtil.getBoolean("refresh_fragments",false) == false){
                    Log.e("chatTest", "walletUpdated3")
                    sharedPreferenceUtil.putBoolean("get_offers",true)
                    sharedPreferenceUtil.putBoolean("first_order",false)
                    sharedPreferenceUtil.putBoolean("second_order",true)
                }
                Log.e("chatTest", "walletUpdated4")
            }else if(sharedPreferenceUtil.getBoolean("second_order",true) == true){
                Log.e("chatTest", "walletUpdated2")
                if(sharedPreferenceUtil.getBoolean("refresh_fragments",false) == false){
                    Log.e("chatTest", "walletUpdated3")
                    sharedPreferenceUtil.putBoolean("get_offers",true)
                    sharedPreferenceUtil.putBoolean("second_order",false)
                }
                Log.e("chatTest", "walletUpdated4")
            }else {
                Log.e("chatTest", "walletUpdated5")
                sharedPreferenceUtil.putBoolean("get_offers",false)
            }

            Log.e("chatTest", "walletUpdated6")
            sharedPreferenceUtil.putBoolean("wallet_update", true)
            sharedPreferenceUtil.save()
        } catch (e: Exception) {
            Log.e("chatTest", "walletUpdated7")
            ErrorReporter.logClassError("walletUpdatedMethod", "context Exception")
        }
    }

    @JvmStatic
    fun clearSessionAndLogout(context: Context) {
        val sharedPreferenceUtil = SharedPreferenceUtil(context)
        // The keys that must survive the wipe are read before clearAll: the language and the seven
        // first- and second-order prices. Everything else, including user_id and the order flags,
        // is gone afterwards. refreshWalletState then starts again from its first step, and
        // getCurrencySymbol treats the user as a visitor.
        val language_id = sharedPreferenceUtil.getString("language_id","").toString()
        val firstOrderChatPrice = sharedPreferenceUtil.getInt("first_order_price_chat",0)
        val firstOrderCallPrice = sharedPreferenceUtil.getInt("first_order_price_call",0)
        val firstOrderLiveCallPrice = sharedPreferenceUtil.getInt("first_order_price_live_call",0)
        val firstOrderVideoCallPrice = sharedPreferenceUtil.getInt("first_order_price_video_call",0)
        val secondOrderChatPrice = sharedPreferenceUtil.getInt("second_order_price_chat",0)
        val secondOrderCallPrice = sharedPreferenceUtil.getInt("second_order_price_call",0)
        val secondOrderVideoCallPrice = sharedPreferenceUtil.getInt("second_order_price_video_call",0)
        sharedPreferenceUtil.clearAll()
        sharedPreferenceUtil.putString("language_id", language_id)
        sharedPreferenceUtil.putBoolean("welcome_screen", true)
        sharedPreferenceUtil.putBoolean("onboard_screen", true)
        // auth_expired is read by DialogHelper.handleLoginResult, which then opens MainActivity
        // for the next login and clears the flag.
        sharedPreferenceUtil.putBoolean("auth_expired", true)
        sharedPreferenceUtil.putInt("first_order_price_chat", firstOrderChatPrice)
        sharedPreferenceUtil.putInt("first_order_price_call", firstOrderCallPrice)
        sharedPreferenceUtil.putInt("first_order_price_live_call", firstOrderLiveCallPrice)
        sharedPreferenceUtil.putInt("first_order_price_video_call", firstOrderVideoCallPrice)
        sharedPreferenceUtil.putInt("second_order_price_chat", secondOrderChatPrice)
        sharedPreferenceUtil.putInt("second_order_price_call", secondOrderCallPrice)
        sharedPreferenceUtil.putInt("second_order_price_video_call", secondOrderVideoCallPrice)
        sharedPreferenceUtil.save()
        Toast.makeText(context,context.getString(R.string.unauthorized),Toast.LENGTH_LONG).show()
        com.singular.sdk.Singular.setCustomUserId("visitor")
        val intent = Intent(context, LoginSignUpActivity::class.java)
        // NEW_TASK lets this start from a non-activity context. CLEAR_TASK drops the existing back
        // stack, so Back cannot return to screens that were open before logout.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @JvmStatic
    fun getCategoryColor(context: Context, type: String): Int {
        // Matching is exact and case-sensitive; any type not listed gets stripGreen, the same as
        // the language categories.
        return when (type) {
            "Recommended" -> ContextCompat.getColor(context, R.color.stripYellow)
            "Top 10" -> ContextCompat.getColor(context, R.color.stripBlue)
            "Mostly Choice" -> ContextCompat.getColor(context, R.color.stripPink)
            "New Astro" -> ContextCompat.getColor(context, R.color.stripPink)
            "Top seller" -> ContextCompat.getColor(context, R.color.stripBlue)
            "Love Expert" -> ContextCompat.getColor(context, R.color.stripPeach)
            "Remedy Expert" -> ContextCompat.getColor(context, R.color.stripPeach)
            "Telugu & Tamil" -> ContextCompat.getColor(context, R.color.stripGreen)
            "Telugu Expert" -> ContextCompat.getColor(context, R.color.stripGreen)
            "Tamil Expert" -> ContextCompat.getColor(context, R.color.stripGreen)
            "Bangla" -> ContextCompat.getColor(context, R.color.stripGreen)
            "Kannada Expert" -> ContextCompat.getColor(context, R.color.stripGreen)
            else -> ContextCompat.getColor(context, R.color.stripGreen)
        }
    }

    @JvmStatic
    fun logLineNumber() {
        val currentLine = Throwable().stackTrace[1].lineNumber
    }
}
