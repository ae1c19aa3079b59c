/*
 * Pairs a string key with a growable list of strings, guarding the list with the instance's own
 * lock. Readers get copies, additions append in place, and toJson serialises both parts. Equality
 * and hashing use only the key.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

public class MessageMetaArray {
    private val _value: MutableList<String?>
    public fun getKey(): String = key
    private val key: String

    public constructor(key: String, value: List<String>) {
        this.key = key
        // Copying into a fresh list keeps later changes to the caller's list out of this object.
        this._value = ArrayList<String?>(value)
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while addAll runs.
     */
    public fun getValue(): List<String?> = synchronized(this) { _value.toList() }

    internal fun addAll(added: List<String?>) {
        added.forEach {
            // The lock is taken once per element, so a concurrent reader can see only part of a
            // batch.
            synchronized(this) { _value.add(it) }
        }
    }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("key", key)
            add("value", JsonArray().apply { synchronized(this@MessageMetaArray) { _value.forEach { add(it) } } })
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MessageMetaArray

        // The list contents are ignored, so two instances with the same key but different values
        // are equal.
        return key == other.key
    }

    override fun hashCode(): Int {
        return HashUtils.hashOf(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$_value)"
    }
}
