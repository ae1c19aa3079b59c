/*
 * Turns the JSON object from holder.j() into a list of A by taking its "operators" member as an
 * array, keeping only the object elements and building one A from each of them. All the A objects
 * share the context from v.a(holder). A null JSON or an unusable "operators" value gives an empty
 * list.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.h
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.A

internal class OperatorListProvider(
    private val holder: v
) : () -> List<A> {
    override fun invoke(): List<A> {
        val json = holder.j() ?: return emptyList()
        // A null here covers both an absent "operators" key and a value that is not usable as an
        // array, so both cases end in the same empty list.
        val array = getOperatorArray(json) ?: return emptyList()
        // The context is computed once, before the loop, and every A built below gets the same
        // one.
        val context = v.a(holder)
        val data = ArrayList<A>()
        for (element in array) {
            // JsonNull elements are dropped without a call to h.e, while other non-object elements
            // go to h.e and are dropped too. Either way, the rest of the list is still read.
            val item = toJsonObject(element) ?: continue
            data.add(A(context, item))
        }
        return data
    }

    private fun getOperatorArray(json: JsonObject): JsonArray? {
        if (!json.has("operators")) return null

        return try {
            val element = json.get("operators")
            when (element) {
                is JsonPrimitive -> {
                    h.e("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                    null
                }
                is JsonObject, is JsonArray -> element as JsonArray
                else -> null
            }
        } catch (e: Exception) {
            h.a(e)
            null
        }
    }

    private fun toJsonObject(element: JsonElement): JsonObject? {
        return when (element) {
            is JsonObject -> element
            !is JsonNull -> {
                h.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                null
            }
            else -> null
        }
    }
}
