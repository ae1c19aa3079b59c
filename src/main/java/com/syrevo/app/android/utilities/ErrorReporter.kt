/*
 * Sentry reporting helpers. Each logger wraps its text in an Exception that is thrown and caught,
 * so Sentry receives a stack trace. parseServerError turns a JSON error body into an Ero for
 * display.
 */
package com.syrevo.app.android.utilities

import com.syrevo.app.android.model.Ero
import io.sentry.Sentry
import org.json.JSONObject

object ErrorReporter {

    @JvmStatic
    fun parseServerError(code: Int, errorMsg: String, urlEnd: String, paramBody: String): Ero {
        // Returns code "502" whatever code is passed in. Only a body that parses as JSON is logged
        // to Sentry; malformed JSON falls back to the generic message without logging.
        return try {
            val jObjError = JSONObject(errorMsg)
            // A missing or empty "message" field gives the same generic text as the parse-failure
            // path.
            val errorMessage: String = if (jObjError.has("message") && jObjError.getString("message") != "") {
                jObjError.getString("message")
            } else {
                "Some error occurred on server!!\nPlease try after some time."
            }
            logResponseError(code, urlEnd, paramBody)
            Ero("502", errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            Ero("502", "Some error occurred on server!!\nPlease try after some time.")
        }
    }

    /** Logs internal response errors to Sentry */
    @JvmStatic
    fun logResponseError(code: Int, urlEnd: String, paramBody: String) {
        try {
            throw Exception("StatusCode-$code\nEndUrl-$urlEnd\nMessage-$paramBody")
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    /** Logs exceptions to Sentry */
    @JvmStatic
    fun logException(paramBody: String?) {
        try {
            // A null paramBody gives an exception with no message.
            throw Exception(paramBody)
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    /** Logs exceptions with class context to Sentry */
    @JvmStatic
    fun logClassError(paramBody: String, e: String) {
        try {
            throw Exception("ClassName-$paramBody\nMessage-$e")
        } catch (ex: Exception) {
            Sentry.captureException(ex)
        }
    }
}
