/*
 * Wraps a raw JSON user event. Its category and data payload are decoded once, when the object is
 * built. The friend discovery list and the blocker and blockee users are decoded later, on first
 * access. Each field read tolerates missing or mistyped JSON by logging and falling back to null,
 * an empty list or a default category rather than throwing. Equality and hashing consider only the
 * decoded category.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.ClientContext
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User

@Suppress("EqualsOrHashCode")
internal class UserEvent constructor(
    private val context: ClientContext,
    private val obj: JsonObject,
) {
    /**
     * A missing "cat" decodes as 0; a value with no matching enum entry, for example 7 when no
     * entry has category 7, becomes CATEGORY_NONE.
     */
    val category: UserEventCategory =
        (
            (
                if (obj.has("cat")) {
                    // Non-integer primitives are logged and give null; objects and arrays throw at
                    // the cast and are caught by the outer handler, which also gives null.
                    try {
                        when (val element = obj["cat"]) {
                            is JsonPrimitive -> try {
                                element.asInt
                            } catch (e: Exception) {
                                Logger.e("Json parse expected : Integer, actual: $element")
                                null
                            }
                            // an object or array is not an Int; the failed cast is logged below
                            is JsonObject, is JsonArray -> obj["cat"] as Int
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                        null
                    }
                } else {
                    null
                }
                ) ?: 0
            )
            .let { category -> UserEventCategory.values().find { it.category == category } }
            ?: UserEventCategory.CATEGORY_NONE

    /**
     * Decoded once, when the object is built; friendDiscoveries reads this field rather than
     * parsing obj again. A JSON null, a primitive or an array leaves it null.
     */
    val data: JsonObject? = if (obj.has("data")) {
        try {
            when (val element = obj["data"]) {
                is JsonPrimitive -> try {
                    element.asJsonObject
                } catch (e: Exception) {
                    Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                    null
                }
                // an array is not a JsonObject; the failed cast is logged below
                is JsonObject, is JsonArray -> obj["data"] as JsonObject
                else -> null
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    } else {
        null
    }

    /**
     * Lazy, so the User objects are built only on first access; an absent data field or list gives
     * an empty list, never null.
     */
    val friendDiscoveries: List<User> by lazy {
        val data = this.data ?: return@lazy emptyList<User>()

        val friendDiscoveries: JsonArray? = if (data.has("friend_discoveries")) {
            try {
                when (val element = data["friend_discoveries"]) {
                    is JsonPrimitive -> try {
                        element.asJsonArray
                    } catch (e: Exception) {
                        Logger.e("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                        null
                    }
                    // an object is not a JsonArray; the failed cast is logged below
                    is JsonObject, is JsonArray -> data["friend_discoveries"] as JsonArray
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }

        // Non-object entries are dropped; JSON nulls are skipped without logging while other
        // shapes are logged, so the result may be shorter than the array.
        friendDiscoveries?.mapNotNull { element ->
            (element as? JsonObject ?: run {
                if (element !is JsonNull) {
                    Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                }
                null
            })
        }?.map { User(context, it) } ?: emptyList()
    }

    /**
     * Both are computed once, on first access, by passing this event to their lambda classes.
     */
    val blocker by lazy { BlockerUserLambda(this)() }
    val blockee by lazy { BlockeeUserLambda(this)() }

    /**
     * Only the category is compared, so two events with different payloads but the same category
     * are equal; hashCode hashes the same field to keep that contract.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserEvent) return false
        return this.category == other.category
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(category)
    }

    override fun toString(): String {
        return "UserEvent{obj=$obj, category=$category}"
    }
}
