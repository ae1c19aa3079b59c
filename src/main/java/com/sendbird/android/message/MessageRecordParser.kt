/*
 * Builds a MessageRecord from a JSON object by reading "key", "latest_updated_at" and "user_ids",
 * logging parse failures and turning them into nulls. A missing or unreadable key makes the whole
 * result null. A missing timestamp falls back to 0 and missing user IDs fall back to an empty
 * list. Each user ID is then mapped to that one timestamp.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

object MessageRecordParser {

    @JvmStatic
    fun fromJson(json: JsonObject): MessageRecord? {
        // The elvis return below makes the key the only required field; every other field has a
        // default.
        val key = (if (json.has("key")) {
            try {
                when (val element = json["key"]) {
                    is JsonPrimitive -> try {
                        element.asString
                    } catch (tr: Exception) {
                        Logger.logMessage("Json parse expected : String, actual: $element")
                        null
                    }
                    // Non-primitive values fail the cast and are logged below.
                    is JsonObject, is JsonArray -> element as String
                    else -> null
                }
            } catch (tr: Exception) {
                Logger.logException(tr)
                null
            }
        } else {
            null
        }) ?: return null

        // For example, {"key":"k","user_ids":["a","b"]} gives latestUpdatedAt 0 and the map {a=0,
        // b=0}.
        val latestUpdatedAt = parseLatestUpdatedAt(json) ?: 0L
        val userIds = parseUserIds(json) ?: emptyList()

        return MessageRecord(
            key = key,
            latestUpdatedAt = latestUpdatedAt,
            userIds = userIds,
            userIdUpdatedAtMap = userIds.associateWith { latestUpdatedAt }
        )
    }

    private fun parseLatestUpdatedAt(json: JsonObject): Long? {
        // An absent field returns null, so fromJson substitutes 0 rather than logging anything.
        if (!json.has("latest_updated_at")) return null

        return try {
            when (val element = json["latest_updated_at"]) {
                // Non-primitive values fail the cast and are logged below.
                is JsonObject, is JsonArray -> element as Long
                is JsonPrimitive -> try {
                    element.asLong
                } catch (tr: Exception) {
                    Logger.logMessage("Json parse expected : Long, actual: $element")
                    null
                }
                else -> null
            }
        } catch (tr: Exception) {
            Logger.logException(tr)
            null
        }
    }

    private fun parseUserIds(json: JsonObject): List<String>? {
        // Absence yields null, which fromJson replaces with an empty list.
        if (!json.has("user_ids")) return null

        val array = try {
            when (val element = json["user_ids"]) {
                is JsonPrimitive -> try {
                    element.asJsonArray
                } catch (tr: Exception) {
                    Logger.logMessage("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                    null
                }
                // A JSON object fails the cast and is logged below.
                is JsonObject, is JsonArray -> element as JsonArray
                else -> null
            }
        } catch (tr: Exception) {
            Logger.logException(tr)
            null
        } ?: return null

        // mapNotNull drops entries that cannot be read as strings, so the list may be shorter than
        // the array. JSON nulls are dropped without a log line.
        return array.mapNotNull {
            try {
                it.asString
            } catch (tr: Exception) {
                if (it !is JsonNull) {
                    Logger.logMessage("Json parse expected : String, actual: $it")
                }
                null
            }
        }
    }
}
