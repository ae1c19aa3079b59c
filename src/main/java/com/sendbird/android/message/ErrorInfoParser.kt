/*
 * Turns a JSON object into an ActionWrapper holding a vendor string, a type string and a map of
 * detail entries. Each of the three fields is read on its own, so a bad field is logged through
 * Logger and left empty while the rest are still filled. A missing or JSON-null field becomes an
 * empty string or an empty map instead of an error.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

object ErrorInfoParser {
    fun parse(data: JsonElement): ActionWrapper {
        // Gson's asJsonObject throws if data is not a JSON object; nothing in this method catches
        // that, so the exception reaches the caller.
        val dataJson = data.asJsonObject
        var detail: JsonObject? = null
        if (dataJson.has("detail")) {
            try {
                val test = dataJson.get("detail")
                // For a primitive detail, asJsonObject throws, so detail stays null and the catch
                // logs the actual value.
                if (test is JsonPrimitive) {
                    try {
                        detail = dataJson.get("detail").asJsonObject
                    } catch (e: Exception) {
                        if (dataJson.get("detail") !is JsonArray) {
                            if (dataJson.get("detail") !is JsonObject) {
                                if (dataJson.get("detail") !is JsonNull) {
                                    Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: " + dataJson.get("detail"))
                                }
                            }
                        }
                    }
                } else if (test is JsonNull) {
                    // No Operation
                } else if (test is JsonObject) {
                    detail = dataJson.get("detail") as JsonObject
                } else if (test is JsonArray) {
                    detail = dataJson.get("detail") as JsonObject
                }
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

        // Flattens detail into strings, so infoMap is empty when detail is absent, null or not an
        // object.
        val infoMap = mutableMapOf<String, String>()
        if (detail != null) {

            val map: MutableMap<String, JsonElement> = mutableMapOf()
            for ((key, value) in detail.asMap()) {
                map[key] = value
            }
            for ((key, value) in map) {
                // Primitives go through asString, so 5 becomes "5" and a JSON string loses its
                // quotes; nested objects and arrays keep their JSON text. For example,
                // {"code":5,"tags":["x"]} becomes code to "5" and tags to ["x"]. A JSON null value
                // becomes "null" through toString.
                infoMap[key] = if (value is JsonPrimitive) {
                    value.asString
                } else {
                    value.toString()
                }
            }

        }

        var vendor: String? = null
        if (dataJson.has("vendor")) {
            try {
                val test = dataJson.get("vendor")
                // A primitive vendor is read with asString, so a number or boolean such as true is
                // stored as its text "true".
                if (test is JsonPrimitive) {
                    try {
                        vendor = dataJson.get("vendor").asString
                    } catch (e: Exception) {
                        if (dataJson.get("vendor") !is JsonObject) {
                            if (dataJson.get("vendor") !is JsonNull) {
                                if (dataJson.get("vendor") !is JsonArray) {
                                    Logger.e("Json parse expected : String, actual: " + dataJson.get("vendor"))
                                }
                            }
                        }
                    }
                } else if (test is JsonNull) {
                    // No Operation
                } else if (test is JsonObject) {
                    vendor = dataJson.get("vendor") as String
                } else if (test is JsonArray) {
                    vendor = dataJson.get("vendor") as String
                }
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

        var type: String? = null
        if (dataJson.has("type")) {
            try {
                val test = dataJson.get("type")
                // The type field is read the same way as vendor, with its own error logging.
                if (test is JsonPrimitive) {
                    try {
                        type = dataJson.get("type").asString
                    } catch (e: Exception) {
                        if (dataJson.get("type") !is JsonObject) {
                            if (dataJson.get("type") !is JsonNull) {
                                if (dataJson.get("type") !is JsonArray) {
                                    Logger.e("Json parse expected : String, actual: " + dataJson.get("type"))
                                }
                            }
                        }
                    }
                } else if (test is JsonNull) {
                    // No Operation
                } else if (test is JsonObject) {
                    type = dataJson.get("type") as String
                } else if (test is JsonArray) {
                    type = dataJson.get("type") as String
                }
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

      // A vendor or type that was absent, null or unreadable is passed on as an empty string, so
      // ActionWrapper never gets null for these two fields.
      return  ActionWrapper(vendor ?: "", type ?: "", infoMap)
    }
}
