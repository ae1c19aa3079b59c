/*
 * Turns failed API responses into the app's error models and reports problems to Sentry. apiError
 * reads the message from a JSON body, reports the status code, endpoint name and message passed by
 * its caller, and returns an Ero coded "502" on every path. apiUnauthorized maps a body onto
 * UnauthorizedModel through Gson. The manualSentryException overloads wrap text in an Exception
 * before capturing it.
 */
package com.syrevo.app.android.utilities

import com.google.gson.Gson
import com.syrevo.app.android.model.Ero
import com.syrevo.app.android.model.UnauthorizedModel
import io.sentry.Sentry
import org.json.JSONException
import org.json.JSONObject

class ErrorUtils{

    companion object{
        /**
         * A missing or empty message gives the fixed fallback text. The Sentry report uses
         * errorMessage, not the parsed message, and is skipped when str is not valid JSON, because
         * the constructor throws first and control goes straight to the catch.
         */
        fun apiError(str: String,apiName: String = "",errorCode: Int = 0,errorMessage : String = ""): Ero {
            val errorMessageNew:String
            try {
                val jsonObject = JSONObject(str)
                errorMessageNew = when {
                    jsonObject.has("message") -> {
                        if (jsonObject.getString("message") != "")
                            jsonObject.getString("message")
                        else
                            "Some error occurred on server!!\nPlease try after some time."
                    }
                    else -> {
                        "Some error occurred on server!!\nPlease try after some time."
                    }
                }
                manualSentryException(errorCode,apiName,errorMessage)
                return Ero("502", errorMessageNew)
            }
            catch (e: Exception) {
                e.printStackTrace()
                return Ero("502",
                    "Some error occurred on server!!\nPlease try after some time."
                )
            }
        }

        fun apiUnauthorized(errorBody: String): UnauthorizedModel {
            // Text that is not JSON, such as an empty body, reads as an empty object, so error is
            // null and no caller takes it for "Unauthorized".
            val jsonObject = try { JSONObject(errorBody) } catch (e: JSONException) { JSONObject() }
            val gson = Gson()
            // Gson fills UnauthorizedModel fields by matching JSON keys and ignores keys the model
            // lacks.
            return gson.fromJson(jsonObject.toString(), UnauthorizedModel::class.java)
        }

        private fun manualSentryException(statusCode: Int, endUrl: String, msg: String) {
            try {
                // The throw is caught at once, so no exception leaves this method; Sentry receives
                // an Exception whose message holds the formatted text. The two overloads below
                // follow the same pattern.
                throw Exception("StatusCode-$statusCode\nEndUrl-$endUrl\nMessage-$msg")
            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }

        /**
         * Labels the report with a class name instead of a status code and endpoint; this is the
         * public counterpart of the private overload above.
         */
        fun manualSentryException(className: String,msg: String) {
            try {
                throw Exception("ClassName-$className\nMessage-$msg")
            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }

        fun manualSentryException(msg: String) {
            try {
                throw Exception(msg)
            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }
    }
}
