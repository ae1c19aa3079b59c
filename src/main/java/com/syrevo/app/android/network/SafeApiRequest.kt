/*
 * Runs a suspending Retrofit call and turns its outcome into an ApiBase value instead of letting
 * it throw. Non-200 responses build a message from the JSON error body when one parses, then add
 * the HTTP code. That message is thrown as ApiExceptions and caught by the outer catch, so callers
 * only ever get a returned value.
 */
package com.syrevo.app.android.network

import android.util.Log
import androidx.annotation.Keep
import org.json.JSONObject
import retrofit2.Response

@Keep
open class SafeApiRequest {
    // Only HTTP 200 counts as success; every other outcome, including exceptions, becomes an ApiFailure.
    suspend fun <T> apiRequestTestResponse(
        call: suspend () -> Response<T>): ApiBase {
        try {
            val response = call.invoke()
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        return ApiSuccess(response.body())
                    } else {
                        // Retrofit gives no error body for 2xx replies, so a 204 yields only
                        // "Error code: 204".
                        var error = response.errorBody()?.string()
                        val message = StringBuilder()
                        error?.let {
                            try {
                                message.append(JSONObject(it).getString("message"))
                            } catch (e: Exception) {
                            }
                            // The newline is added even when parsing fails, giving "\nError code:
                            // 500" for non-JSON bodies.
                            message.append("\n")
                        }
                        message.append("Error code: ${response.code()}")
                        throw ApiExceptions(message.toString())
                    }
                } else {
                    var error = response.errorBody()?.string()
                    Log.d("response::", "$error")
                    val message = StringBuilder()
                    error?.let {
                        try {
                            // Expects {"error":{"message":...}}; getString turns a nested object
                            // into text, so a 401 with that shape yields "Bad token\nError code:
                            // 401".
                            val errorObject = JSONObject(it).getString("error")
                            message.append(JSONObject(errorObject).getString("message"))

                        } catch (e: Exception) {
                        }
                        message.append("\n")
                    }
                    message.append("Error code: ${response.code()}")
                    throw ApiExceptions(message.toString())
                }
        } catch (e: Exception) {
            // Also catches network and parsing exceptions raised by call.invoke().
            return ApiFailure(e);
        }
    }
}
