/*
 * Turns a JSON object into a UserInfo that carries a restriction type, and turns a UserInfo back
 * into JSON. fromJsonTree reads "restriction_type" by matching enum constant names and falls back
 * to MUTED. It then passes the whole object and the chosen type to UserInfo, along with a client
 * context taken from SendbirdChat. toJsonTree delegates to UserInfo.toJson.
 */
package com.sendbird.android.user

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.XorJsonSerializer
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

/**
 * [XorJsonSerializer] that represents restriction info.
 */
internal class RestrictionSerializer : XorJsonSerializer() {
    /**
     * Declared to return Any, but when it returns, the value is a UserInfo built from the full
     * jsonObject. Keys other than "restriction_type" are left for UserInfo to read.
     */
    override fun fromJsonTree(jsonObject: JsonObject): Any {
        // Reads "restriction_type"; anything missing or unreadable falls back to MUTED.
        val restrictionValue: RestrictionType? = if (jsonObject.has("restriction_type")) {
            // Exceptions while reading or casting are logged by the outer catch and give null,
            // which becomes MUTED below.
            try {
                when (jsonObject.get("restriction_type")) {
                    is JsonPrimitive -> {
                        val element = jsonObject.get("restriction_type")
                        try {
                            // type is fixed to RestrictionType::class, so the first branch below
                            // runs.
                            val type: KClass<*> = RestrictionType::class
                            when (type) {
                                // Compares the string with each constant's name, ignoring case:
                                // "muted" gives MUTED. A string that matches no name makes
                                // firstOrNull return null, which also ends as MUTED.
                                RestrictionType::class -> RestrictionType.values().firstOrNull {
                                    it.name.equals(element.asString, ignoreCase = true)
                                }
                                Byte::class -> element.asByte as RestrictionType?
                                Short::class -> element.asShort as RestrictionType?
                                Int::class -> element.asInt as RestrictionType?
                                Long::class -> element.asLong as RestrictionType?
                                Float::class -> element.asFloat as RestrictionType?
                                Double::class -> element.asDouble as RestrictionType?
                                BigDecimal::class -> element.asBigDecimal as RestrictionType
                                BigInteger::class -> element.asBigInteger as RestrictionType
                                Char::class -> element.asCharacter as RestrictionType?
                                String::class -> element.asString as RestrictionType
                                Boolean::class -> element.asBoolean as RestrictionType?
                                JsonObject::class -> element.asJsonObject as RestrictionType?
                                JsonPrimitive::class -> element.asJsonPrimitive as RestrictionType?
                                JsonArray::class -> element.asJsonArray as RestrictionType?
                                JsonNull::class -> element.asJsonNull as RestrictionType?
                                JsonElement::class -> element as RestrictionType?
                                else -> null
                            }
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.log(
                                    "Json parse expected : ${RestrictionType::class.java.simpleName}, actual: $element"
                                )
                            }
                            null
                        }
                    }
                    is JsonObject -> jsonObject.get("restriction_type") as RestrictionType
                    is JsonArray -> jsonObject.get("restriction_type") as RestrictionType
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        val restriction = restrictionValue ?: RestrictionType.MUTED

        // The client context is fetched through SendbirdChat.requireChatMain(true) at call time,
        // so this serializer holds no context of its own.
        return UserInfo(SendbirdChat.requireChatMain(true).clientContext, jsonObject, restriction)
    }

    /**
     * obj must be a UserInfo; any other type fails the cast with ClassCastException before toJson
     * runs.
     */
    override fun toJsonTree(obj: Any): JsonObject =
        (obj as UserInfo).toJson().asJsonObject
}
