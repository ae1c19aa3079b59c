/*
 * Turns the channel's JSON into a list of d users, each built from v.a(holder) and one JSON
 * object. A "users" array takes priority; without one, the holder's own JSON object becomes a
 * single user, and with neither the list is empty.
 */
package com.sendbird.android.internal.channel

import com.freshchat.consumer.sdk.service.c.A
import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.d

/**
 * Builds the members from the "users" array, or from the single user object when there is no array.
 */
internal class ParseUsersLambda(private val channelDataHolder: v) : () -> List<d> {
    override fun invoke(): List<d> {
        // The value is null when the key is absent, which leads straight to the single-object
        // fallback.
        val usersElement = v.b(channelDataHolder)["users"] as JsonElement?
        val array = if (usersElement != null) {
            try {
                usersElement.asJsonArray
            } catch (ex: Exception) {
                if (usersElement !is JsonNull) {
                    h.e(A.l(JsonArray::class.java, StringBuilder("Json parse expected : "), ", actual: ", usersElement))
                }
                null
            }
        } else {
            null
        }
        // An empty array still takes this branch and returns an empty list rather than the
        // fallback.
        if (array != null) {
            // Entries that are not objects are dropped, so [obj, 5, null] yields one user and logs
            // only the 5.
            return array.asSequence()
                .mapNotNull { jsonElement ->
                    try {
                        jsonElement.asJsonObject
                    } catch (ex: Exception) {
                        if (jsonElement !is JsonNull) {
                            h.e(A.l(JsonObject::class.java, StringBuilder("Json parse expected : "), ", actual: ", jsonElement))
                        }
                        null
                    }
                }
                .mapTo(ArrayList()) { d(v.a(channelDataHolder), it) }
        } else {
            val user = channelDataHolder.j()
                ?.let { d(v.a(channelDataHolder), it) }
            if (user != null) {
                return listOf(user)
            }
        }
        return emptyList()
    }
}
