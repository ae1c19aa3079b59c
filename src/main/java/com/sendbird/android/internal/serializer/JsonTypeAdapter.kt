/*
 * Converts File and MessageMetaArray values to and from Gson JSON, and each instance handles the
 * one type picked by kind. A File is written as an object holding only its path and is rebuilt
 * from that path. A MessageMetaArray is written by its own toJson and rebuilt from its "key" and
 * "value" members. The private helpers turn missing, null or wrongly typed members into null,
 * logging unexpected shapes instead of throwing.
 */
package com.sendbird.android.internal.serializer

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonDeserializationContext
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext
import com.sendbird.android.shadow.com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

/**
 * Adapter selected by [kind]: 0 handles [File], any other value handles [MessageMetaArray].
 */
class JsonTypeAdapter(@JvmField val kind: Int) : JsonSerializer<Any>,
    JsonDeserializer<Any> {

    /**
     * The cast is chosen by kind, not by typeOfSrc, so an instance must be registered only for the
     * type its kind names; any other src throws ClassCastException.
     */
    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return when (kind) {
            0 -> {
                val file = src as File
                val jsonObject = JsonObject()
                jsonObject.addProperty("path", file.path)
                jsonObject
            }
            else -> (src as MessageMetaArray).toJson()
        }
    }

    /**
     * Returns null instead of throwing when the input is not an object or has no readable path or
     * key, so the field comes out null rather than failing the whole parse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return when (kind) {
            0 -> {
                if (json !is JsonObject) null
                else json.getStringOrNull("path")?.let { _path: String ->
                    File(_path)
                }
            }

            else -> {
                // Without a string "key" the whole entry is null, but a missing or unreadable
                // "value" still gives an entry with an empty list.
                if (json !is JsonObject) null
                else json.getStringOrNull("key")?.let { _key: String ->
                    val jsonArray: JsonArray? = json.getJsonArrayOrNull("value")
                    MessageMetaArray(_key,
                        if (jsonArray == null) emptyList()
                        else {
                            // Items that cannot be read as strings are dropped; for example, ["a",
                            // null, 3] becomes ["a", "3"] because Gson renders the number as text.
                            jsonArray.mapNotNull { jsonElement: JsonElement ->
                                jsonElement.asStringOrNull()
                            }
                        })
                }
            }
        }
    }

    // Reads a string member; objects and arrays fail the cast and are logged, nulls give null.
    private fun JsonObject.getStringOrNull(key: String): String? {
        // Returns null for an absent member before the try block, so nothing is logged.
        if (!has(key)) return null
        return try {
            when (val element = get(key)) {
                is JsonPrimitive -> element.asStringOrNull()
                is JsonObject, is JsonArray -> element as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    // Reads an array member; a non-array object fails the cast and is logged, nulls give null.
    private fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
        if (!has(key)) return null
        return try {
            when (val element = get(key)) {
                is JsonPrimitive -> element.asJsonArrayOrNull()
                is JsonObject, is JsonArray -> element as JsonArray
                else -> null
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    /**
     * Gson's asString also converts numbers and booleans, so 5 reads as "5". A JsonNull gives null
     * without a warning.
     */
    private fun JsonElement.asStringOrNull(): String? {
        return try {
            asString
        } catch (e: Exception) {
            if (this !is JsonNull) {
                Logger.warn("Json parse expected : String, actual: $this")
            }
            null
        }
    }

    private fun JsonElement.asJsonArrayOrNull(): JsonArray? {
        return try {
            asJsonArray
        } catch (e: Exception) {
            if (this !is JsonNull) {
                Logger.warn("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + this)
            }
            null
        }
    }
}
