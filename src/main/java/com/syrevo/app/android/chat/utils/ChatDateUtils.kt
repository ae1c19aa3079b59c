package com.syrevo.app.android.chat.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Texts for message times: the time under a message bubble and the date on the chat's date tag.
 */
object ChatDateUtils {
    /** The time of day, e.g. "09:05 PM". */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(millis))

    /** The day, e.g. "05 Mar 2025". */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis))
}
