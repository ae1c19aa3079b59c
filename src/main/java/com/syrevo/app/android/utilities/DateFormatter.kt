/*
 * Converts between the timestamp text the app exchanges and display strings, and each method
 * builds fresh SimpleDateFormat instances, so no formatter state is shared between calls. Server
 * timestamps in yyyy-MM-dd'T'HH:mm:ss are mostly read as UTC and shown in the device zone through
 * convertDateFormat, whose integer type picks an input and output pattern pair. The
 * getDateDifference overloads take now from getCurrentDateTime or from a supplied server time, and
 * fall back to convertDateFormat type 2. getCurrentDateFormat reads back the text made by
 * getCurrentDatee. Most parse failures are caught and turned into empty text, zero or null.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import com.syrevo.app.android.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Regex

object DateFormatter {

    /**
     * Device-local wall-clock time with no zone suffix, in the pattern convertDateFormat reads;
     * getDateDifference uses it as now.
     */
    fun getCurrentDateTime(): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        return simpleDateFormat.format(Date())
    }

    /**
     * Same text as getCurrentDateTime but in UTC, e.g. 15:30 local at UTC+05:30 comes out as
     * 10:00.
     */
    fun getCurrentDateTimeUtc(): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date())
    }

    /**
     * Picks one field of a yyyy-MM-dd'T'HH:mm:ss string by type: 0 gives the year, 1 the month, 2
     * the day and any other value dd-MM-yyyy, e.g. type 1 on month seven gives "07". Both formats
     * use the device zone, so no zone shift occurs.
     */
    fun convertDateFormatLive(date: String?, type: Int): String? {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val outputDateFormat = when (type) {
            0 -> SimpleDateFormat("yyyy", Locale.US)
            1 -> SimpleDateFormat("MM", Locale.US)
            2 -> SimpleDateFormat("dd", Locale.US)
            else -> SimpleDateFormat("dd-MM-yyyy", Locale.US)
        }

        // A null date reaches parse as the text "null", and that ParseException, like any other
        // here, propagates to the caller.
        val parsedDate: Date? = inputDateFormat.parse(date.toString())
        return parsedDate?.let { outputDateFormat.format(it) }
    }

    /**
     * Uses the same type codes as convertDateFormatLive, applied to today's date from
     * getCurrentDatee.
     */
    fun getCurrentDateFormat(type: Int): String? {
        var date: String? = getCurrentDatee()
        val inFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        val outFormat: SimpleDateFormat = when (type) {
            0 -> {
                SimpleDateFormat("yyyy", Locale.US)
            }
            1 -> {
                SimpleDateFormat("MM", Locale.US)
            }
            2 -> {
                SimpleDateFormat("dd", Locale.US)
            }
            else -> {
                SimpleDateFormat("dd-MM-yyyy", Locale.US)
            }
        }

        // A ParseException here is not caught and reaches the caller.
        val parsedDate: Date? = inFormat.parse(date.toString())
        date = parsedDate?.let { outFormat.format(it) }?.toString()
        return date
    }

    /**
     * Each formatType pairs an input and an output pattern. Types 2 to 6, 8 and 9 read the text as
     * UTC and render it in the device zone, e.g. type 9 on a T20:00:00 value at UTC+05:30 gives
     * "01:30 AM". Types 1 and 7 convert time-of-day text with no zone change.
     */
    fun convertDateFormat(formatType: Int, date: String): String {

        val outputFormat:SimpleDateFormat?
        val inputFormat:SimpleDateFormat?

        when(formatType){
            1->{
                inputFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
                outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
            }
            2->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("dd MMM", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            3->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("dd MMMM yyyy hh:mm a", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            4->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Type 4 keeps the pattern and only shifts the clock from UTC to the device zone,
                // giving text without a zone suffix.
                outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            5->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("dd MMM yy, hh:mm a", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            6->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            7->{
                // Birth times as AppDialogs.showTimePicker writes them, e.g. "09:30AM" gives "09:30".
                inputFormat = SimpleDateFormat("hh:mma", Locale.US)
                outputFormat = SimpleDateFormat("HH:mm", Locale.US)
            }
            8->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            9->{
                inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            10->{
                // zzz reads a zone name from the text, and that zone takes precedence over the UTC
                // default set below.
                inputFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
                outputFormat.timeZone = TimeZone.getDefault()
            }
            else->{
                // An unlisted formatType leaves both formats null, so the !! below throws
                // NullPointerException, which the ParseException handler does not catch.
                outputFormat = null
                inputFormat = null
            }
        }

        return try {

            val parse = inputFormat!!.parse(date)

            // Type 10 yields the epoch milliseconds instead of formatted text
            if (formatType==10)
                parse?.time.toString()
            else
                outputFormat!!.format(parse!!)

        } catch (e: ParseException) {
            // Unparseable text for a known type gives an empty string.
            e.printStackTrace()
            ""
        }

    }

    /**
     * Returns startDate minus serverDate in milliseconds, with both read in the device zone. For
     * example, T10:00:05 against T10:00:00 on the same day gives 5000, and a negative result means
     * startDate is earlier. Unparseable input gives 0.
     */
    fun getDateDiffInMilli(startDate: String, serverDate: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.US)

            val endDate: Date = simpleDateFormat.parse(serverDate)
            val convertedDate: Date = simpleDateFormat.parse(startDate)

            convertedDate.time - endDate.time

        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    fun getDateDiffInMilliUTC(startDate: String, serverDate: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.US)

            // serverDate is parsed before the zone is switched, so it is read in the device zone
            // while startDate is read as UTC; at UTC+05:30, equal texts give 19800000.
            val endDate: Date = simpleDateFormat.parse(serverDate)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val convertedDate: Date = simpleDateFormat.parse(startDate)

            convertedDate.time - endDate.time

        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns the "today" label for the same calendar day and "yesterday" for a calendar-day gap of
     * 1. Otherwise it returns "dd MMM" from convertDateFormat type 2. Any exception gives "".
     */
    fun getDateDifference(mContext: Context, createdDate:String): String? {
        val currentDateTime = getCurrentDateTime()
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // createdDate and now are both read in the device zone here, while the
            // convertDateFormat type 2 fallback reads createdDate as UTC.
            val date = simpleDateFormat.parse(createdDate)

            val myDateTime = simpleDateFormat.format(date)
            val datetime = simpleDateFormat.parse(myDateTime)

            val formattedDate = simpleDateFormat.format(datetime)
            val formattedDateAfter = formattedDate.split(Regex("T"))
            val endDate = simpleDateFormat.parse(currentDateTime)
            val startDate = simpleDateFormat.parse(formattedDate)

            val different = endDate.time - startDate.time

            val nonZeroFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val secondsInMilli = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // A date-only pattern reads just the leading yyyy-MM-dd and ignores the rest. So today
            // and date_ are local midnights that compare equal on the same calendar day.
            val today = nonZeroFormat.parse(currentDateTime)
            val date_= nonZeroFormat.parse(formattedDateAfter[0])
            return  if(date_==today){
                mContext.getString(R.string.today)
            } else{
                // Both values are local midnights, so rounding their gap absorbs a daylight-saving
                // hour and counts calendar days. A future createdDate gives a negative value that
                // falls to else.
                val diffDays = Math.round((today.time - date_.time).toDouble() / daysInMilli)
                when (diffDays.toInt()) {
                    // A rounded gap of either 0 or 1 gives the yesterday label.
                    0 -> mContext.getString(R.string.yesterday)
                    1 -> mContext.getString(R.string.yesterday)
                    else -> {
                        // Gaps of two or more days, and future dates, show the day and month.
                        convertDateFormat(2, createdDate)
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught, because every path inside the try returns.
        return ""
    }
    /**
     * Gives the same labels as the overload above, but the supplied serveTime stands for now
     * instead of the device clock, so today follows that time.
     */
    fun getDateDifference(mContext: Context, serveTime: String, createdDate:String): String? {

        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val date = simpleDateFormat.parse(createdDate)

            val myDateTime = simpleDateFormat.format(date)
            val datetime = simpleDateFormat.parse(myDateTime)

            val formattedDate = simpleDateFormat.format(datetime)
            val formattedDateAfter = formattedDate.split(Regex("T"))
            val endDate = simpleDateFormat.parse(serveTime)
            val startDate = simpleDateFormat.parse(formattedDate)

            val different = endDate.time - startDate.time

            val nonZeroFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val secondsInMilli = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // serveTime must start with yyyy-MM-dd; the date-only parse ignores the clock part
            // after it.
            val today = nonZeroFormat.parse(serveTime)
            val date_= nonZeroFormat.parse(formattedDateAfter[0])
            return  if(date_==today){
                mContext.getString(R.string.today)
            } else{
                // Counts calendar days between the two local midnights, as the overload above does.
                val diffDays = Math.round((today.time - date_.time).toDouble() / daysInMilli)
                when (diffDays.toInt()) {
                    0 -> mContext.getString(R.string.yesterday)
                    1 -> mContext.getString(R.string.yesterday)
                    else -> {
                        convertDateFormat(2, createdDate)
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Calendar.add clamps the day when the previous month is shorter, so day 31 after a 30-day
     * month gives day 30. The result is formatted with the device locale, unlike getCurrentDatee.
     */
    fun oneMonthPreviousDate(): String {
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -1)
        val date = c.time
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return sdf.format(date)
    }

    fun  getCurrentDatee(): String {
        // Locale.US keeps ASCII digits, so getCurrentDateFormat can read the text back.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return sdf.format(Date())
    }

    /**
     * Reads dd-MM-yyyy as local midnight with the device locale; text that does not start with a
     * parsable date gives null.
     */
    fun stringToDate(dateStr: String): Date? {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            return sdf.parse(dateStr)
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }
        return null
    }
}
