/*
 * Static helpers with no state of their own. Each bundles a few small steps into one call: hash
 * and multiply-add arithmetic, span setup, a system-setting read, provider puts, map and list
 * setup, string building, and writing a Sentry map entry. Several others pass Retrofit error
 * responses to ErrorReporter or ErrorUtils together with the response's HTTP status message. The
 * calls are independent, so their order does not matter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syrevo.app.android

import android.content.Context
import android.provider.Settings
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.ErrorUtils
import io.sentry.ILogger
import io.sentry.ObjectWriter
import okio.Path
import org.conscrypt.OpenSSLProvider
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

object AndroidHelpers {
    /**
     * Gives (seed + part.hashCode()) * prime with Int wrap-around. For example, seed 1, prime 31
     * and a hashCode of 5 give (1 + 5) * 31 = 186.
     */
    fun combineHash(seed: Int, prime: Int, part: Any): Int {
        return (seed + part.hashCode()) * prime
    }


    /**
     * Gives multiplier * base + addend + adjustment in Long. For example, base 2, multiplier 3,
     * addend 4 and adjustment 1 give 11.
     */
    fun multiplyAdd(base: Long, multiplier: Long, addend: Long, adjustment: Long): Long {
        return (multiplier * base + addend) + adjustment
    }


    @JvmStatic
    fun applyStrikethrough(text: String, spannable: SpannableString, sizeSpan: CharacterStyle, start: Int, flags: Int): StrikethroughSpan {
        // The span runs from start to text.length, so both must lie inside spannable or setSpan
        // throws. The StrikethroughSpan returned is new and not yet attached; the caller has to
        // set it.
        spannable.setSpan(sizeSpan, start, text.length, flags)
        return StrikethroughSpan()
    }

    fun appendSettingInt(context: Context, key: String, defaultValue: Int, builder: StringBuilder): String {
        // Settings.System.getInt falls back to defaultValue when the key is missing or does not
        // hold an integer.
        val value = Settings.System.getInt(context.contentResolver, key, defaultValue)
        builder.append(value)
        // Returns everything in builder, not just the value that was appended.
        return builder.toString()
    }

    fun appendPath(path: Path, prefix: String): String {
        return StringBuilder(prefix).append(path).toString()
    }

    fun putProviderEntries(provider: OpenSSLProvider, key: String, value: String, secondKey: String, secondValue: String): StringBuilder {
        // If both keys are equal, the second put overwrites the first value.
        provider.put(key, value)
        provider.put(secondKey, secondValue)
        return StringBuilder()
    }

    fun putAndCreateList(key: Int, map: HashMap<Int, ArrayList<*>>, list: ArrayList<*>, capacity: Int, initialValue: String): ArrayList<String> {
        // Replaces any list already stored under key. The returned list is a separate new list of
        // size 1; capacity is only a sizing hint.
        map[key] = list
        val result = ArrayList<String>(capacity)
        result.add(initialValue)
        return result
    }

    @JvmStatic
    fun logConcatenated(prefix: String, message: String?, reporter: ErrorReporter) {
        // A null message is appended as the text "null".
        ErrorReporter.logException(StringBuilder(prefix).append(message).toString())
    }


    fun appendAndPut(builder: StringBuilder, prefix: String, content: String, provider: OpenSSLProvider, key: String) {
        builder.append(prefix)
        builder.append(content)
        // builder keeps the appended text afterwards, so calling this again with the same builder
        // makes the stored value longer each time.
        provider.put(key, builder.toString())
    }

    @Throws(IOException::class)
    fun sendSentryMapEntry(map: Map<String, Any?>, mapKey: String, writer: ObjectWriter, writerKey: String, logger: ILogger) {
        // A missing key and a null value both lead to null being written under writerKey.
        val value = map[mapKey]
        writer.name(writerKey)
        writer.value(logger, value)
    }

    @JvmStatic
    fun logHttpError(response: Response<*>, reporter: ErrorReporter, tag: String, message: String, code: Int) {
        // The arguments go through in the order code, tag, message, and then the response's HTTP
        // status message.
        ErrorReporter.parseServerError(code, tag, message, response.message())
    }

    /** The request URL of a Retrofit response, e.g. for error reports. */
    @JvmStatic
    fun requestUrl(response: Response<*>): String {
        return response.raw().request.url.toString()
    }

    /**
     * Turns an error body into the Ero the callers show; like ErrorUtils.apiError it reports to
     * Sentry and always answers code "502".
     */
    @JvmStatic
    fun parseHttpError(response: Response<*>, reporter: ErrorReporter, body: String, url: String, code: Int): Ero {
        return ErrorUtils.apiError(body, url, code, response.message())
    }

    @JvmStatic
    fun equalsIntString(value: Int, target: String?): Boolean {
        // Compares against the decimal form of the value, so 7 matches "7" but not "07"; a null
        // target gives false.
        return target == "$value"
    }
}
