/*
 * Sends one HTTP API call through OkHttp on the calling thread and turns the reply into a
 * JsonObject or a SendbirdException. createRequestBuilder builds the request with SDK identity
 * headers, an optional session key and the custom headers. execute then sends the request, records
 * a RequestStat for success or failure, and passes the response to parseResponse. parseResponse
 * fails at once on HTTP 500, parses any body as JSON, and uses buildApiException on a
 * non-successful reply whose "error" field is true. The cancel flag and the in-flight call are
 * kept in atomic fields.
 */
package com.sendbird.android.internal.network.commands.api

import android.net.TrafficStats
import android.util.Log
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.log.LogCategory
import com.sendbird.android.internal.log.LogLevel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.api.connection.ConnectionApiRequest
import com.sendbird.android.internal.stats.RequestStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException
import com.sendbird.android.shadow.okhttp3.Call
import com.sendbird.android.shadow.okhttp3.HttpUrl
import com.sendbird.android.shadow.okhttp3.OkHttpClient
import com.sendbird.android.shadow.okhttp3.Request
import com.sendbird.android.shadow.okhttp3.Response
import com.sendbird.android.shadow.okhttp3.internal.connection.RealCall
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * One executor wraps one ApiRequest; apiRequest supplies the URL used in stats and the logging
 * choices in logResponse.
 */
internal class ApiRequestExecutor(
    private val apiRequest: ApiRequest,
    private val context: ClientContext,
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val customHeader: Map<String, String>,
    private val isSessionKeyRequired: Boolean,
    private val sessionKey: String?,
    private val statCollector: StatCollector
) {
    /**
     * execute reads this flag with getAndSet(false), so a set flag fails exactly one execute call
     * and is then cleared.
     */
    private val isCanceled = AtomicBoolean(false)
    /**
     * Holds the call only while execute runs; the finally block in execute resets it to null on
     * every exit path.
     */
    private val requestedCall = AtomicReference<Call>()
    private var requestTs: Long = 0

    private fun Request.logRequest() {
        val method = this.method
        val uri = this.url
        Logger.log(LogCategory.API, "API request [$method $uri]")
    }

    /**
     * Reads and closes the body before checking isSuccessful, so error replies are also parsed as
     * JSON and logged.
     */
    private fun parseResponse(response: Response): JsonObject {
        val request = response.request
        val method = request.method
        val url = request.url

        val httpStatusCode = response.code

        // Checked before the body is read; the body is closed here because the code returns no
        // JsonObject on this path and it would otherwise stay open.
        if (500 == httpStatusCode) {
            val message = response.message

            Logger.log(LogCategory.API, "API response [$method $url] - $httpStatusCode $message")

            response.body?.close()
            throw SendbirdException(message, 500901)
        }

        // A missing body gives an empty JsonObject, even for a non-successful status, because the
        // error checks below are skipped.
        val body = response.body ?: run {
            logResponse(method, url, httpStatusCode, response, "Body null")

            return JsonObject()
        }

        // Both a JsonSyntaxException and any other parse failure, including asJsonObject on a
        // top-level array or primitive, become SendbirdException 800130. The finally block closes
        // the stream on every path.
        val inputStream = body.source().inputStream()
        val jsonResponse = try {
            val reader = JsonParser.parseReader(InputStreamReader(inputStream))

            logResponse(method, url, httpStatusCode, response, reader)

            reader.asJsonObject
        } catch (e: JsonSyntaxException) {
            logResponse(method, url, httpStatusCode, response, "Invalid json")

            throw SendbirdException(800130, e)
        } catch (e: Exception) {
            logResponse(method, url, httpStatusCode, response, "Unknown exception")

            throw SendbirdException(800130, e)
        } finally {
            try {
                inputStream.close()
            } catch (ignored: IOException) {
                Logger.logWarning("Failed to close response body")
            }
        }

        // A 2xx reply returns the parsed object as is, even if it contains an "error" field.
        if (response.isSuccessful) {
            return jsonResponse
        }

        // Only an "error" value that reads as boolean true counts as an API error. A missing
        // field, a JSON null, or any exception while reading gives null, and null compares false
        // with == true. For example, {"error": true, "code": 400201} on a 400 reply throws, but
        // {"message": "x"} on a 400 reply is returned like a success.
        val isResponseError = run {
            if (jsonResponse != null) {
                if (jsonResponse.has("error")) {
                    try {
                        if (jsonResponse.get("error") is JsonPrimitive) {
                            try {
                                jsonResponse.get("error").asBoolean
                            } catch (e: Exception) {
                                if (jsonResponse.get("error") !is JsonNull) {
                                    Logger.logError("Json parse expected : Boolean, actual: " + jsonResponse.get("error"))
                                }
                                null
                            }
                        } else if (jsonResponse.get("error") is JsonObject) {
                            jsonResponse.get("error") as Boolean
                        } else if (jsonResponse.get("error") is JsonArray) {
                            jsonResponse.get("error") as Boolean
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Logger.logThrowable(e)
                        null
                    }
                } else {
                    null
                }
            } else {
                false
            }
        } == true

        if (isResponseError) {
            throw buildApiException(jsonResponse)
        }

        return jsonResponse
    }

    /**
     * Every failure path records a failed RequestStat, logs the exception and rethrows it. A
     * SendbirdException raised inside the try (cancel, HTTP 500, bad JSON, API error) goes through
     * the Throwable branch and keeps its own code.
     */
    fun execute(request: Request): JsonObject {
        var ex: SendbirdException
        val startTime = System.currentTimeMillis()

        try {
            if (isCanceled.getAndSet(false)) {
                Logger.logDev(LogCategory.API, "The request already canceled")

                throw SendbirdException("Canceled", 800240)
            }

            request.logRequest()

            // The call is stored before it runs so requestedCall refers to it for the whole
            // blocking execute.
            val call = RealCall(client, request, false)
            requestedCall.set(call)

            requestTs = System.currentTimeMillis()
            TrafficStats.setThreadStatsTag(0x18)
            val res = call.execute()
            // Uses OkHttp's sent and received timestamps, not startTime. Sent at 1000 ms and
            // received at 1250 ms gives 250. The stat is appended before parsing, so a reply that
            // parseResponse later rejects is still recorded as successful.
            val duration = res.receivedResponseAtMillis - res.sentRequestAtMillis
            statCollector.appendStat(RequestStat(apiRequest.url, request.method.uppercase(Locale.ROOT), true, duration, null, null))

            return parseResponse(res)
        } catch (ioe: IOException) {
            Logger.logException(LogCategory.API, ioe)

            val errorDuration = System.currentTimeMillis() - startTime

            // The message gathers the state at the time of failure. A canceled request gets only
            // the cancel note. Otherwise each of no current user, network offline and connection
            // not OPEN adds its own note, and all of them can appear together, followed by the
            // IOException text.
            val errorMessage = StringBuilder()
                .append("Request(${request.method} ${request.url}) failed.")
                .run {
                    if (isCanceled.get()) {
                        append("Request canceled.")
                    } else {
                        if (SendbirdChat.getCurrentUser() == null) {
                            append("User disconnected (logged out).")
                        }

                        if (context.isNetworkConnected.not()) {
                            append("Network offline.")
                        }

                        if (SendbirdChat.getConnectionState() != ConnectionState.OPEN) {
                            append("Connection closed. Current state: ${SendbirdChat.getConnectionState()}.")
                        }
                    }

                    append("IOException: ${ioe.message}.")
                }
                .toString()

            // The cancel flag decides the exception type. If it is set, the error is code 800240,
            // the same code as the early cancel check. If not, it is a SendbirdNetworkException.
            ex = if (isCanceled.get()) {
                SendbirdException(800240, errorMessage, ioe)
            } else {
                SendbirdNetworkException(errorMessage, ioe)
            }

            // The error duration runs from startTime at method entry, so it includes the time
            // spent building the call, unlike the success duration.
            statCollector.appendStat(RequestStat(apiRequest.url, request.method.uppercase(Locale.ROOT), false, errorDuration, ex.code, ex.message))

            Logger.logException(LogCategory.API, ex)

            throw ex
        } catch (throwable: Throwable) {
            Logger.logException(LogCategory.API, throwable)

            val errorDuration = System.currentTimeMillis() - startTime
            val errorMsg = ("\n                Request(${request.method} ${request.url}) failed. " +
                "\n                ${Log.getStackTraceString(throwable)}\n            ").trimIndent()

            // Other throwables become code 800220 with the stack trace in the message. Existing
            // SendbirdExceptions are rethrown unchanged.
            ex = if (throwable is SendbirdException) {
                throwable
            } else {
                SendbirdException(errorMsg, 800220)
            }

            statCollector.appendStat(RequestStat(apiRequest.url, request.method.uppercase(Locale.ROOT), false, errorDuration, ex.code, ex.message))

            Logger.logException(LogCategory.API, ex)

            throw ex
        } finally {
            requestedCall.set(null)
        }
    }

    /**
     * Connection requests log their body only at INTERNAL level. At DEBUG they print "BODY
     * SKIPPED", and they log nothing if the level order is above DEBUG. Other requests log at
     * DEBUG when isLogEnabled is set, and otherwise at DEV with the request tag added.
     */
    private fun logResponse(method: String, url: HttpUrl, statusCode: Int, response: Response, body: Any?) {
        val protocol = response.handshake!!.tlsVersion.javaName

        if (apiRequest is ConnectionApiRequest) {
            if (Logger.getLogLevel().order <= LogLevel.DEBUG.order) {
                Logger.logMulti(
                    LogCategory.API,
                    Pair(LogLevel.DEBUG, "API response $protocol [$method $url] - $statusCode { BODY SKIPPED }"),
                    Pair(LogLevel.INTERNAL, "API response $protocol [$method $url] - $statusCode $body")
                )
            }
        } else {
            if (apiRequest.isLogEnabled) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.log(LogCategory.API, "API response $protocol [$method $url] - $statusCode $body")
                }
            } else {
                if (Logger.isLoggable(LogLevel.DEV)) {
                    Logger.logDev(LogCategory.API, "API response ${apiRequest.tag} $protocol [$method $url] - $statusCode $body")
                }
            }
        }
    }

    /**
     * Builds the exception from the body's "message" and "code". A missing or unreadable field
     * falls back to "" or 0. For example, {"message": "Not found", "code": 400201} gives
     * SendbirdException("Not found", 400201), and {} gives ("", 0).
     */
    private fun buildApiException(jsonResponse: JsonObject): SendbirdException {
        val message = run {
            var m = ""

            if (jsonResponse != null) {
                if (jsonResponse.has("message")) {
                    try {
                        val element = jsonResponse.get("message")
                        m = when (element) {
                            is JsonPrimitive -> {
                                try {
                                    jsonResponse.get("message").asString
                                } catch (e: Exception) {
                                    if (jsonResponse.get("message") !is JsonNull) {
                                        Logger.logError("Json parse expected : String, actual: " + jsonResponse.get("message"))
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                jsonResponse.get("message") as String
                            }

                            is JsonArray -> {
                                jsonResponse.get("message") as String
                            }

                            else -> {
                                null
                            }
                        } ?: ""
                    } catch (e: Exception) {
                        Logger.logThrowable(e)
                        m = ""
                    }
                }
            }

            m
        }

        val code = run {
            var c = 0

            if (jsonResponse != null) {
                if (jsonResponse.has("code")) {
                    try {
                        val element = jsonResponse.get("code")
                        c = when (element) {
                            is JsonPrimitive -> {
                                try {
                                    jsonResponse.get("code").asInt
                                } catch (e: Exception) {
                                    // A JSON null code is left as 0 without logging; any other
                                    // non-integer value is logged as an error first.
                                    if (jsonResponse.get("code") is JsonNull) {
                                        null
                                    } else {
                                        Logger.logError("Json parse expected : Integer, actual: " + jsonResponse.get("code"))
                                        null
                                    }
                                }
                            }

                            is JsonObject -> {
                                jsonResponse.get("code") as Int
                            }

                            is JsonArray -> {
                                jsonResponse.get("code") as Int
                            }

                            else -> {
                                null
                            }
                        } ?: 0
                    } catch (e: Exception) {
                        Logger.logThrowable(e)
                        c = 0
                    }
                }
            }

            c
        }

        return SendbirdException(message, code)
    }

    /**
     * The URL is baseUrl concatenated with path, with no separator added, so path must begin where
     * baseUrl ends.
     */
    fun createRequestBuilder(path: String): Request.Builder {
        Logger.logWarning("++ hasSessionKey : ${sessionKey != null}")

        // The header is "Android,<osVersion>,<sdkVersion>,<appId>". A fifth comma-separated part
        // is added only when the value taken from extensionInfo is not blank.
        val sendbirdHeader = StringBuilder().apply {
            append("Android").append(",").append(context.osVersion).append(",").append(context.sdkVersion).append(",").append(context.appId)
            context.extensionInfo?.let {
                if (ch.qos.logback.core.net.ssl.g.v(it).isNullOrBlank().not()) {
                    append(",").append(ch.qos.logback.core.net.ssl.g.v(context.extensionInfo))
                }
            }
        }

        return try {
            Request.Builder().apply {
                b("Accept", "application/json")
                b("User-Agent", "Jand/${context.sdkVersion}")
                b("SB-User-Agent", context.sbUserAgent)
                b("SendBird", sendbirdHeader.toString())
                b("Connection", "keep-alive")
                // Stamped when the builder is created, not when execute sends the request.
                b("Request-Sent-Timestamp", System.currentTimeMillis().toString())
                url("$baseUrl$path")

                // The session key is sent only when it is required and present. If it is required
                // but null, the request goes out without it.
                if (isSessionKeyRequired && sessionKey != null) {
                    b("Session-Key", sessionKey)
                }

                // Custom headers are applied last, after the standard headers above.
                for ((key, value) in customHeader) {
                    b(key, value)
                }
            }
        } catch (e: Exception) {
            // Any failure while building, such as an invalid URL, is rethrown as SendbirdException
            // 800110 with the cause attached.
            Logger.logWarning("makeRequestBuilder exception: ${e.message}")
            throw SendbirdException(800110, e)
        }
    }
}
