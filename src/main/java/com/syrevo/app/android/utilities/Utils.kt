/*
 * Gathers stateless helpers used across the app: number, time and price formatting for display,
 * preference-backed wallet and session handling, launches of the browser, login and payment
 * screens, and MediaStore image saving and rotation. Every member lives in the companion object
 * and is called like a static function. The only shared state is the pair planTxt and planTag,
 * which rechargeOfferPercent resets and rebuilds on each call. The preference helpers create a new
 * SharedPreferenceUtil per call, and the ones that write end with save(). getRotationBitmap relies
 * on getRealPathFromURI for a file path, and saveBitMap deletes its own MediaStore row if writing
 * fails.
 */
package com.syrevo.app.android.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.google.firebase.auth.FirebaseAuth
import com.singular.sdk.Singular
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.LoginSignUpActivity
import com.syrevo.app.android.activities.NewPaymentActivity
import com.syrevo.app.android.chatSendBird.utils.FileUtils
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.DataPlan
import com.syrevo.app.android.model.FreeServiceModel
import com.syrevo.app.android.model.TestimonialModel

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

import org.json.JSONException
import org.json.JSONObject

class Utils {

    companion object {
        /**
         * Scratch state for rechargeOfferPercent, overwritten on every call; each call assigns a
         * new SpannableString, so a Spannable returned earlier is not changed by a later call.
         */
        private var planTxt = ""
        private var planTag = SpannableString("")
        /**
         * Validity here means org.json can parse the text as a JSON object: a JSON array such as
         * "[1]" or a bare number throws JSONException and gives false.
         */
        fun isJSONValid(test: String): Boolean {
            try {
                JSONObject(test)
            } catch (ex: JSONException) {
                return false
            }
            return true
        }

        /**
         * Converts 24-hour input to 12-hour text without padding the hour: (13, 5) gives "1:05
         * PM", and hour 0 gives "12:00 AM".
         */
        fun timeConversion(hour: Int, minute: Int): String {
            var hours: String? = ""
            var finalTime: String? = ""
            var minutes = ""
            if (hour > 12) {
                hours = (hour - 12).toString()
                finalTime = "PM"
            } else if (hour == 0) {
                hours = "12"
                finalTime = "AM"
            } else if (hour == 12) {
                hours = hour.toString()
                finalTime = "PM"
            } else if (hour < 12) {
                hours = hour.toString()
                finalTime = "AM"
            }
            // Pads single-digit minutes, so 5 gives "05" and 0 gives "00"; 10 and above are used
            // as they are.
            minutes = if (minute == 0) {
                "00"
            } else if (minute < 10) {
                "0$minute"
            } else if (minute >= 10) {
                minute.toString()
            } else {
                ""
            }
            return "$hours:$minutes $finalTime"
        }

        /**
         * A null amount renders as the text "null"; otherwise the fraction is dropped toward zero,
         * so 12.9 gives "12".
         */
        fun priceInCoin(coins: Double?): String {
            return "${coins?.toInt()}"
        }

        fun priceInCoin(coins: Int): String {
            return "${coins}"
        }

        /**
         * Truncates rather than rounds, so 99.99 gives "99".
         */
        fun priceInRupee(rupees: Double): String {
            return "${rupees.toInt()}"
        }

        /**
         * Splits a count of seconds, given as text, into zero-padded hours:minutes:seconds: 3725
         * gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours do not wrap at 24, so 90000
         * gives "25:00:00". Text that is not an integer makes toInt throw NumberFormatException.
         */
        fun getDuration(duration: String): String {
            val sec = duration.toInt() % 60
            val min = duration.toInt() / 60 % 60
            val hrs = duration.toInt() / 60 / 60
            var second = ""
            var minute = ""
            var hours = ""
            if (sec < 10) {
                second = "0$sec"
            } else if (sec == 0) {
                second = "00"
            } else {
                second = "$sec"
            }
            if (min < 10) {
                minute = "0$min"
            } else if (min == 0) {
                minute = "00"
            } else {
                minute = "$min"
            }
            if (hrs < 10) {
                hours = "0$hrs"
            } else if (hrs == 0) {
                hours = "00"
            } else {
                hours = "$hrs"
            }
            return "$hours:$minute:$second"
        }

        /**
         * startActivity throws ActivityNotFoundException when no installed app handles the link,
         * and that exception reaches the caller.
         */
        fun openBrowser(context: Context, linkUrl: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(linkUrl)
            context.startActivity(intent)
        }

        /**
         * Abbreviates a count by powers of a thousand: floor(log10(n)) is the digit count minus
         * one, and dividing it by 3 picks the suffix. For 1234567 the exponent is 6 and base is 2,
         * so 1234567 / 10^6 = 1.234567 is formatted with "#0.00" as "1.23", plus 'M', giving
         * "1.23M". Below 1000 the "#00" pattern is used, so 7 gives "07" and 345 gives "345".
         */
        fun prettyCount(number: Int): String {
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val numValue: Long = number.toLong()
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            // US symbols keep the decimal separator a '.' whatever the device locale is.
            val symbols = DecimalFormatSymbols(Locale.US)
            return if (value >= 3 && base < suffix.size) {
                DecimalFormat("#0.00", symbols).format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else if (value == 3) {
                DecimalFormat("#000", symbols).format(numValue)
            } else {
                DecimalFormat("#00", symbols).format(numValue)
            }
        }

        /**
         * Cuts the value to one decimal place by rounding toward negative infinity: 4.79 gives
         * "4.7", 4.0 gives "4", and -1.25 gives "-1.3".
         */
        fun ratingFilter(rating: Double): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.#", symbols)
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(
                rating.toString().replace(",", ".").toDouble()
            ).toString()
        }

        /**
         * Same flooring, but at two decimal places: 3.456 gives "3.45".
         */
        fun ratingFilter2(rating: Double): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.##", symbols)
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(
                rating.toString().replace(",", ".").toDouble()
            ).toString()
        }

        /**
         * Rounds to at most two decimals, with ties going toward zero under HALF_DOWN, and drops
         * trailing zeros. The exact binary value 2.125 gives "2.12", 2.126 gives "2.13", and 3.0
         * gives "3".
         */
        fun roundOfValue(value: Double): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.##", symbols)
            decimalFormat.roundingMode = RoundingMode.HALF_DOWN
            return decimalFormat.format(value).toString()
        }

        fun roundOfValueDouble(value: Double): Double {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.##", symbols)
            decimalFormat.roundingMode = RoundingMode.HALF_DOWN
            return decimalFormat.format(value).toDouble()
        }

        // Intentionally does nothing.
        fun customLog(TAG: String, type: String, text: String, lineNumber: Int) {
        }

        // Intentionally does nothing.
        fun customLog(TAG: String, text: String, lineNumber: Int) {
        }
        /**
         * Index 0 of the new Throwable's stack trace is this method's own frame, so index 1 is the
         * caller and the result is the line of the call site.
         */
        fun getCurrentLine(): Int {
            return Throwable().stackTrace[1].lineNumber
        }

        /**
         * Returns the ISO country code of the network the phone is registered on, in lower case as
         * TelephonyManager reports it. It can be empty, for example when the phone has no network
         * registration.
         */
        fun getCountryCode(context: Context): String {
            val manager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return manager.networkCountryIso
        }

        /**
         * The formatter keeps the device's default time zone, so the "z" pattern prints the short
         * name of the local zone, not "UTC". The UTC calendar only supplies the current instant.
         */
        fun localToUTC(): String {
            val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault()).time
            val sdf: DateFormat = SimpleDateFormat("z",
                Locale.getDefault())
            return sdf.format(date)
        }

        /**
         * A non-empty user_id preference selects the stored symbol, with "₹" as its default.
         * Without one, the device time zone decides: either India zone ID gives "₹", and any other
         * zone gives the escaped symbol.
         */
        fun fetchPaymentSymbol(context: Context): String {
            val sharedPreferenceUtil = SharedPreferenceUtil(context)
            var symbol = "₹"
            if (sharedPreferenceUtil.getString("user_id", "") != "") {
                symbol = "${sharedPreferenceUtil.getString("symbol", "₹")}"
            } else {
                // Both IDs are checked because the time-zone database has the older Asia/Calcutta
                // and the newer Asia/Kolkata names for the same zone.
                if (TimeZone.getDefault().id == "Asia/Calcutta" || TimeZone.getDefault().id == "Asia/Kolkata") {
                    symbol = "₹"
                } else {
                    symbol = "\uD83E\uDE99"
                }
            }
            return symbol
        }

        /**
         * Maps a tag label to a strip color by exact, case-sensitive match. An unknown or empty
         * tag falls to the same green used for the language tags.
         */
        fun getAstroTagColor(context: Context, astrologerTag: String): Int {
            var color = 0
            when (astrologerTag) {
                "Love Expert" -> color = ContextCompat.getColor(context, R.color.stripPeach)
                "Remedy Expert" -> color = ContextCompat.getColor(context, R.color.stripPeach)
                "Recommended" -> color = ContextCompat.getColor(context, R.color.stripYellow)
                "Top seller" -> color = ContextCompat.getColor(context, R.color.stripBlue)
                "New Astro" -> color = ContextCompat.getColor(context, R.color.stripPink)
                "Mostly Choice" -> color = ContextCompat.getColor(context, R.color.stripPink)
                "Top 10" -> color = ContextCompat.getColor(context, R.color.stripBlue)
                "Telugu & Tamil" -> color = ContextCompat.getColor(context, R.color.stripGreen)
                "Telugu Expert" -> color = ContextCompat.getColor(context, R.color.stripGreen)
                "Tamil Expert" -> color = ContextCompat.getColor(context, R.color.stripGreen)
                "Kannada Expert" -> color = ContextCompat.getColor(context, R.color.stripGreen)
                "Bangla" -> color = ContextCompat.getColor(context, R.color.stripGreen)
                else -> color = ContextCompat.getColor(context, R.color.stripGreen)
            }
            return color
        }

        /**
         * Builds a new list on each call, with six fixed entries in insertion order; each pairs a
         * name and place with a localized string resource.
         */
        fun getTestimonials(context : Context) : ArrayList<TestimonialModel> {
            var testimonialList = ArrayList<TestimonialModel>()
            testimonialList.add(TestimonialModel("Arun Mehta, Delhi",context.getString(R.string.first_testimonial)))
            testimonialList.add(TestimonialModel("Priya Nair, Pune",context.getString(R.string.second_testimonial)))
            testimonialList.add(TestimonialModel("Vikram Singh, Bihar",context.getString(R.string.third_testimonial)))
            testimonialList.add(TestimonialModel("Neha Joshi, Rajasthan",context.getString(R.string.fourth_tesimonial)))
            testimonialList.add(TestimonialModel("Sanjay Patil, Maharashtra",context.getString(R.string.fifth_testimonial)))
            testimonialList.add(TestimonialModel("Deepak Rao, Odisha",context.getString(R.string.sixth_testimonial)))
            return testimonialList
        }

        @SuppressLint("StringFormatInvalid")
        fun setWaitTime(context: Context, tv_wait_time: TextView, busyTime: String) {
            if (busyTime.isNotEmpty()) {
                var hrs=0 ;  var min=0;var sec=0;
                // Text that is not an integer makes toInt throw here, because only empty text is
                // screened out above.
                val sysTime = busyTime.toInt()
                hrs = sysTime / 3600
                min = (sysTime % 3600) / 60
                // Seconds are shown only when both hours and minutes are 0, so 61 seconds reads as
                // 1 minute.
                sec = (sysTime % 3600) % 60
                var waitTime = ""

                if (hrs >= 6) {
                    tv_wait_time.visible()
                    waitTime = "${6} ${context.getString(R.string.hrs_text)}"
                }
                else {
                    when {
                        hrs>1 -> {
                            tv_wait_time.visible()
                            waitTime = when {
                                min>1 -> "${hrs} ${context.getString(R.string.hrs_text)} ${min} ${context.getString(R.string.mins_text)}"
                                min==1 -> "${hrs} ${context.getString(R.string.hrs_text)} ${min} ${context.getString(R.string.min_text)}"
                                else -> "${hrs} ${context.getString(R.string.hrs_text)}"
                            }
                        }
                        hrs==1 -> {
                            tv_wait_time.visible()
                            waitTime = when {
                                min>1 -> "${hrs} ${context.getString(R.string.hr_text)} ${min} ${context.getString(R.string.mins_text)}"
                                min==1 -> "${hrs} ${context.getString(R.string.hr_text)} ${min} ${context.getString(R.string.min_text)}"
                                else -> "${hrs} ${context.getString(R.string.hr_text)}"
                            }
                        }
                        else -> {
                            tv_wait_time.visible()
                            waitTime = when {
                                // The minute-only texts begin with a space, which is carried into
                                // the template as it is.
                                min>1 -> " ${min} ${context.getString(R.string.mins_text)}"
                                min==1 -> " ${min} ${context.getString(R.string.min_text)}"
                                else -> {
                                    if(sec>0) {
                                        tv_wait_time.visible()
                                        "${sec} ${context.getString(R.string.secs_text)}"
                                    } else {
                                        // The zero case still returns an empty phrase, so the
                                        // template below is filled and set as the text even though
                                        // invisible() was called.
                                        tv_wait_time.invisible()
                                        ""
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every non-empty input, including the zero case above.
                val finalWaitTime = String.format(context.getString(R.string.wait_time_text_single),waitTime)
                tv_wait_time.text = finalWaitTime
            } else {
                tv_wait_time.invisible()
            }
        }

        /**
         * Steps through a three-stage offer state kept in preferences. While first_order is true
         * (the default) and refresh_fragments is false, it sets get_offers, clears first_order and
         * sets second_order. On the next call the second_order branch sets get_offers and clears
         * second_order. Once both are false, get_offers is set to false. When refresh_fragments is
         * true, the stage flags stay unchanged. Any exception is logged and reported through
         * ErrorUtils instead of being thrown.
         */
        fun walletUpdated(context: Context) {
            try {
                val sharedPreferenceUtil = SharedPreferenceUtil(context)
                if (sharedPreferenceUtil.getBoolean(
                        "first_order",
                        true
                    ) == true
                ) {
                    Log.e(
                        "chatTest",
                        "walletUpdated2"
                    )
                    // With refresh_fragments true, only the log lines run in this branch, and the
                    // state advances on a later call.
                    if (sharedPreferenceUtil.getBoolean(
                            "refresh_fragments",
                            false
                        ) == false
                    ) {
                        Log.e(
                            "chatTest",
                            "walletUpdated3"
                        )
                        sharedPreferenceUtil.setBoolean(
                            "get_offers",
                            true
                        )
                        sharedPreferenceUtil.setBoolean(
                            "first_order",
                            false
                        )
                        sharedPreferenceUtil.setBoolean(
                            "second_order",
                            true
                        )
                    }
                    Log.e(
                        "chatTest",
                        "walletUpdated4"
                    )
                } else if (sharedPreferenceUtil.getBoolean(
                        "second_order",
                        true
                    ) == true
                ) {
                    Log.e(
                        "chatTest",
                        "walletUpdated2"
                    )
                    if (sharedPreferenceUtil.getBoolean(
                            "refresh_fragments",
                            false
                        ) == false
                    ) {
                        Log.e(
                            "chatTest",
                            "walletUpdated3"
                        )
                        sharedPreferenceUtil.setBoolean(
                            "get_offers",
                            true
                        )
                        sharedPreferenceUtil.setBoolean(
                            "second_order",
                            false
                        )
                    }
                    Log.e(
                        "chatTest",
                        "walletUpdated4"
                    )
                } else {
                    Log.e(
                        "chatTest",
                        "walletUpdated5"
                    )
                    sharedPreferenceUtil.setBoolean(
                        "get_offers",
                        false
                    )
                }
                // Every branch reaches this point, so wallet_update is set true whichever stage
                // ran.
                Log.e("chatTest", "walletUpdated6")
                sharedPreferenceUtil.setBoolean(
                    "wallet_update",
                    true
                )
                // save() is the last step inside the try, so an exception earlier in the block
                // skips it.
                sharedPreferenceUtil.save()
            } catch (ce: Exception) {
                Log.e(
                    "chatTest",
                    "walletUpdated7"
                )
                ErrorUtils.manualSentryException(
                    "walletUpdatedMethod",
                    "context Exception"
                )
            }
        }

        /**
         * Signs the user out after an authorization failure. It wipes the preferences except the
         * language and the first- and second-order prices, then sets welcome_screen,
         * onboard_screen and auth_expired to true. It also shows the unauthorized toast, sets the
         * Singular custom user ID to "visitor" and opens LoginSignUpActivity in a fresh task.
         */
        fun authExpired(context: Context) {
            val sharedPreferenceUtil = SharedPreferenceUtil(context)
            // Values that must survive clearing the preferences
            val languageId = "${sharedPreferenceUtil.getString("language_id", "")}"
            val firstOrderPriceChat = sharedPreferenceUtil.getInt("first_order_price_chat", 0)
            val firstOrderPriceCall = sharedPreferenceUtil.getInt("first_order_price_call", 0)
            val firstOrderPriceLiveCall = sharedPreferenceUtil.getInt("first_order_price_live_call", 0)
            val firstOrderPriceVideoCall = sharedPreferenceUtil.getInt("first_order_price_video_call", 0)
            val secondOrderPriceChat = sharedPreferenceUtil.getInt("second_order_price_chat", 0)
            val secondOrderPriceCall = sharedPreferenceUtil.getInt("second_order_price_call", 0)
            val secondOrderPriceVideoCall = sharedPreferenceUtil.getInt("second_order_price_video_call", 0)
            // The values above must be read before this call, because clearAll removes them; a
            // price that was never stored is written back as 0.
            sharedPreferenceUtil.clearAll()
            sharedPreferenceUtil.setString("language_id", languageId)
            sharedPreferenceUtil.setBoolean("welcome_screen", true)
            sharedPreferenceUtil.setBoolean("onboard_screen", true)
            sharedPreferenceUtil.setBoolean("auth_expired", true)
            sharedPreferenceUtil.setInt("first_order_price_chat", firstOrderPriceChat)
            sharedPreferenceUtil.setInt("first_order_price_call", firstOrderPriceCall)
            sharedPreferenceUtil.setInt("first_order_price_live_call", firstOrderPriceLiveCall)
            sharedPreferenceUtil.setInt("first_order_price_video_call", firstOrderPriceVideoCall)
            sharedPreferenceUtil.setInt("second_order_price_chat", secondOrderPriceChat)
            sharedPreferenceUtil.setInt("second_order_price_call", secondOrderPriceCall)
            sharedPreferenceUtil.setInt("second_order_price_video_call", secondOrderPriceVideoCall)
            sharedPreferenceUtil.save()
            Toast.makeText(context, context.getString(R.string.unauthorized), Toast.LENGTH_LONG).show()
            Singular.setCustomUserId("visitor")
            val intent = Intent(context, LoginSignUpActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so
            // Back cannot return to earlier screens. NEW_TASK also allows the launch from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }


        /**
         * O_MR1 is API 27, so this is true from API 28 upward; both Oreo releases, 8.0 and 8.1,
         * give false.
         */
        fun isAppVersionAboveOreo(): Boolean {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1
        }

        /**
         * Builds the offer label for a plan. A finite, non-zero bonus percentage gives
         * ratingFilter's one-decimal text followed by the extra string, with the start enlarged
         * 1.4 times. Otherwise, type "recharge" gives the normal label and any other type gives
         * the grab_offer label.
         */
        fun rechargeOfferPercent(
            offerPlan: DataPlan?,
            context: Context,
            type: String
        ): Spannable {
            planTxt = ""
            planTag = SpannableString("")

            // Percent of extra coins over the amount paid: coins 120, amount 100 gives (120 - 100)
            // * 100 / 100 = 20. A null plan gives 0/0 = NaN, and amount 0 with coins > 0 gives
            // Infinity. Neither is finite, so both reach the fallback texts, as does an exact zero.
            val percentage = ((offerPlan?.coins ?: 0)
                .minus(offerPlan?.amount ?: 0.0))
                .times(100) / (offerPlan?.amount ?: 0.0)

            if (percentage != 0.0 && percentage.isFinite()) {
                planTxt = (ratingFilter(percentage) + context.getString(R.string.extra))
                planTag = SpannableString(planTxt)
                // The span runs from 0 to the length of the number plus one, so it covers the
                // number and the first character of the extra text; 20 gives a span from 0 to 3.
                planTag.setSpan(
                    RelativeSizeSpan(1.4f), 0,
                    (ratingFilter(percentage).length +1), 0
                )
            } else {
                if (type == "recharge") {
                    planTxt = context.getString(R.string.normal)
                    planTag = SpannableString(planTxt)
                } else {
                    planTxt = context.getString(R.string.grab_offer)
                    planTag = SpannableString(planTxt)
                }
            }
            return planTag
        }

        /**
         * Saves the bitmap to the shared image gallery through
         * MediaStore.Images.Media.insertImage, titled "Title", and returns the parsed content Uri.
         */
        fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val path: String
            // An exception leaves the path empty, and the parsed Uri then has no scheme for
            // callers to act on.
            path = try {
                MediaStore.Images.Media.insertImage(
                    inContext.contentResolver,
                    inImage,
                    "Title",
                    null
                )
            } catch (e: Exception) {
                ""
            }
            return Uri.parse(path)
        }

        /**
         * Groups runtime permission names into the labels Storage, Phone, Audio and Camera. Any
         * other permission, READ_EXTERNAL_STORAGE included, gives an empty string.
         */
        fun identifyPermissionType(permissionType: String): String {
            when (permissionType) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO -> return "Storage"
                Manifest.permission.READ_PHONE_STATE -> return "Phone"
                Manifest.permission.RECORD_AUDIO -> return "Audio"
                Manifest.permission.CAMERA -> return "Camera"
                else -> return ""
            }
        }


        /**
         * Reports engine readiness through the callback. An available engine gives true at once.
         * Otherwise it calls requireEngine, reports false, and passes rtcDestroy a callback that
         * reports true. On that path the function is called with false first and can later be
         * called with true.
         */
        fun liveSessionCheck(app: ApplicationClass, function: (Boolean) -> Unit) {
            if(app.isEngineAvailable()) {
                function(true)
            } else {
                app.requireEngine()
                function(false)
                app.rtcDestroy {
                    function(true)
                }
            }

        }

        /**
         * Formats minutes as zero-padded text with a trailing space: 45 gives "45m ", and 125
         * gives 2 hours plus 5 minutes, "02hr 05m ". The minute part is the total minus the whole
         * hours counted in minutes, which is the total mod 60.
         */
        fun timeFormat(nextAvailableTime: Int): String {
            return if (nextAvailableTime < 60) {
                String.format(
                    "%02dm ",
                    TimeUnit.MINUTES.toMinutes(nextAvailableTime.toLong()) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MINUTES.toHours(nextAvailableTime.toLong())
                    )
                )
            } else {
                String.format(
                    "%02dhr %02dm ",
                    TimeUnit.MINUTES.toHours(nextAvailableTime.toLong()),
                    TimeUnit.MINUTES.toMinutes(nextAvailableTime.toLong()) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MINUTES.toHours(nextAvailableTime.toLong())
                    )
                )
            }
        }

        fun openRechargeActivity(context: Context, secondaryIntent: Intent) {

            val intent = Intent(context, NewPaymentActivity::class.java)
            intent.putExtra("intentType", "Recharge")
            // Extras are copied after intentType is set, so an intentType key in secondaryIntent
            // replaces "Recharge".
            intent.putExtras(secondaryIntent)
            context.startActivity(intent)

        }

        /**
         * Same launch, but intentType is not set, so the screen gets only the extras copied from
         * secondaryIntent. function runs as soon as startActivity returns.
         */
        fun reOpenRechargeActivity(
            context: Context,
            secondaryIntent: Intent,
            function : () -> Unit
        ) {

            val intent = Intent(context, NewPaymentActivity::class.java)
            intent.putExtras(secondaryIntent)
            context.startActivity(intent)
            function()

        }

        @Throws(IOException::class)
        fun getRotationBitmap(bitmap1: Bitmap, uri: Uri, context: Context): Bitmap {
            val path = getRealPathFromURI(uri, context)
            // A path that cannot be opened, such as the empty string from getRealPathFromURI,
            // makes this constructor throw IOException, which passes to the caller as declared.
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            var rotatedBitmap: Bitmap
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap =
                    TransformationUtils.rotateImage(bitmap1, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap =
                    TransformationUtils.rotateImage(bitmap1, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap =
                    TransformationUtils.rotateImage(bitmap1, 270)
                ExifInterface.ORIENTATION_NORMAL -> rotatedBitmap = bitmap1
                else -> rotatedBitmap = bitmap1
            }
            return rotatedBitmap
        }

        /**
         * Queries the provider for the Uri and returns the DATA column of the first row, the path
         * on the file system. The finally block closes the cursor even when reading throws, and an
         * empty string is returned when no cursor comes back.
         */
        private fun getRealPathFromURI(contentUri: Uri, context: Context): String {
            if (context.contentResolver != null) {
                val cursor: Cursor? =
                    context.contentResolver.query(contentUri, null, null, null, null)
                if (cursor != null) {
                    try {
                        cursor.moveToFirst()
                        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        val path = cursor.getString(idx)
                        return path
                    } finally {
                        cursor.close()
                    }
                }
            }
            return ""
        }

        @Throws(IOException::class)
        fun saveBitMap(context: Context, Final_bitmap: Bitmap): Uri {
            val bitmapFileName = System.currentTimeMillis().toString() + ".jpg"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, bitmapFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM
                    )
                }
            }
            var supportedUri: Uri? = null
            val resolver = context.contentResolver
            try {
                supportedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (supportedUri == null) {
                    throw IOException("Failed to create new MediaStore record.")
                }
                resolver.openOutputStream(supportedUri)?.use { stream ->
                    val reducedBitmap = FileUtils.reduceBitmapSize(Final_bitmap, 1000000)
                    //check that we have saved the bitmap.
                    if (!reducedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        throw IOException("Failed to save bitmap.")
                    }
                } ?: throw IOException("Failed to open output stream.")
                return supportedUri
            } catch (e: IOException) {
                if (supportedUri != null) {
                    resolver.delete(supportedUri, null, null)
                }
                throw e
            }
        }

        /**
         * Returns a new list of five entries in insertion order, each an icon drawable paired with
         * its localized title.
         */
        fun makeFreeServicesList(context: Context): ArrayList<FreeServiceModel>{
            val freeServicesList = arrayListOf<FreeServiceModel>()

            freeServicesList.add(FreeServiceModel(R.drawable.ic_horoscope_fs, context.getString(R.string.horoscope)))
            freeServicesList.add(FreeServiceModel(R.drawable.ic_lovematch_fs, context.getString(R.string.love_match)))
            freeServicesList.add(FreeServiceModel(R.drawable.ic_zodiacmatch_fs, context.getString(R.string.zodiac_match)))
            freeServicesList.add(FreeServiceModel(R.drawable.ic_kundli_fs, context.getString(R.string.kundli)))
            freeServicesList.add(FreeServiceModel(R.drawable.ic_panchang_fs, context.getString(R.string.panchang)))

            return freeServicesList
        }

        /**
         * Makes sure a Firebase user exists. An existing currentUser reports true at once.
         * Otherwise it starts an anonymous sign-in and reports true on success, or reports the
         * failure through ErrorUtils and then false. In the sign-in case the callback runs later,
         * from the Task listener rather than inside this call.
         */
        fun firebaseLoginResponse(firebaseAuth : FirebaseAuth, loginResponse : (Boolean) -> Unit) {
            if (
                firebaseAuth.currentUser == null
            ) {
                firebaseAuth.signInAnonymously().addOnSuccessListener { result ->
                    loginResponse(true)
                }
                    .addOnFailureListener { exception ->
                        ErrorUtils.manualSentryException(
                            "signInAnonymouslyMethod",
                            "Login Failure"
                        )
                        loginResponse(false)
                    }
            } else {
                loginResponse(true)
            }

        }

    }
}
