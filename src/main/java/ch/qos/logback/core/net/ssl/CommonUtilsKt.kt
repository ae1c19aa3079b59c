/*
 * Gathers independent helpers: list index and range checks, a bit-mask search along a chain of
 * nodes, conversion of Kotlin values into JSON trees, coroutine creation and interception, cursor
 * column lookup, an integer system property read, and storage of downloaded config entries in
 * shared preferences. The JSON helpers call one another: putJsonValue sends collections to
 * toJsonArray and maps to toJsonObject, and toJsonObject calls putJsonValue for each entry, so
 * nested maps recurse. findConfigKey and saveConfig use the same preferences file and its
 * "configList" entry, a serialized list of stored responses, which saveConfig writes and
 * findConfigKey reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ch.qos.logback.core.net.ssl

import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.sendbird.android.internal.j
import com.sendbird.android.internal.utils.m
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.okhttp3.U
import com.sendbird.android.shadow.okhttp3.d0
import com.sendbird.android.shadow.okhttp3.e0

import easypay.appinvoke.entity.AssistDetailsResponse
import easypay.appinvoke.entity.NewConfigResponse
import easypay.appinvoke.entity.PreferenceList
import easypay.appinvoke.utils.EasyPayConfigDownloader

import io.ktor.util.y

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Valid indexes run from 0 to size minus 1. For a 3-element list, index 3 throws, and on an empty
 * list every index throws.
 */
public fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks the half-open range [fromIndex, toIndex), testing order before bounds, so (5, 2) fails
 * with IllegalArgumentException on any list. toIndex may equal size: on a 3-element list (0, 3)
 * passes, and (2, 2) is an empty but valid range.
 */
public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * The mask from f() on the first node of the chain is tested before the walk, so no node is
 * visited unless that mask shares a bit with type. After that, each node's j() mask is tested and
 * the walk follows g() until a match, a stopping node, or the end of the chain.
 */
public fun androidx.compose.ui.node.f.findLocalChild(type: Int): androidx.compose.ui.e? {
    val findNodeByMask: androidx.compose.ui.e? = (this as androidx.compose.ui.e).k().g()
    return if ((findNodeByMask != null) && (findNodeByMask.f() and type) != 0) {
        var node: androidx.compose.ui.e? = findNodeByMask
        while (node != null) {
            val kindSet = node.j()
            // A child carrying kind bit 2 ends the search.
            if ((kindSet and 2) != 0) return null
            // The bit-2 test runs first. With type 4, a node whose mask is 6 ends the search with
            // null even though it also carries bit 4.
            if ((kindSet and type) != 0) return node
            node = node.g()
        }
        return null
    } else {
        return null
    }
}

/**
 * A value of any other type, including null, adds nothing, so the key stays absent. Collections
 * and maps become a nested array or object.
 */
fun JsonObject.putJsonValue(key: String, value: Any?) {
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> add(key, value?.let { JsonPrimitive(it) }  ?: JsonNull.INSTANCE)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

/**
 * A null collection and an empty one both leave the object unchanged, so the key is absent rather
 * than holding an empty array.
 */
fun JsonObject.putNonEmptyCollection(key: String, collection: Collection<Any?>?) {
    when {
        collection.isNullOrEmpty() -> {}
        else -> putJsonValue(key, collection)
    }
}

/**
 * Writes the simple class name, an opening brace and the hex identity hash, for example
 * ArrayList{1b6d3586}. A null value is written as the text null.
 */
public fun appendShortIdentity(value: Any?, builder: StringBuilder) {
    if (value == null) {
        builder.append("null")
    } else {
        var s = value.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the binary name is used with everything
        // up to its last dot removed: a name such as pkg.Outer$1 becomes Outer$1.
        if ((s.length > 0).not()) {
            s = value.javaClass.name
            val lastIndexOf = s.lastIndexOf('.')
            if (lastIndexOf > 0) {
                s = s.substring(lastIndexOf + 1)
            }
        }
        builder.append(s)
        builder.append('{')
        builder.append(Integer.toHexString(System.identityHashCode(value)))
    }
}

/**
 * A block that is already a BaseContinuationImpl builds its own continuation. Any other block is
 * passed to one of two helpers, and the choice depends on whether the completion's context is the
 * EmptyCoroutineContext object by identity, not by equality.
 */
public fun <T> createCoroutineUnintercepted(completion: Continuation<T>, block: (Continuation<T>) -> Any?): Continuation<*> {
    if (block is BaseContinuationImpl) {
        return block.create(completion)
    }
    val context = completion.context
    if (context === EmptyCoroutineContext) {
        return kotlin.coroutines.intrinsics.b(completion, block)
    }
    return kotlin.coroutines.intrinsics.c(completion, context, block)
}

/**
 * Follows the same three-way choice as createCoroutineUnintercepted, with the receiver passed
 * through to whichever path is taken.
 */
public fun <R, T> createCoroutineUninterceptedWithReceiver(
    block: (R, Continuation<T>) -> Any?,
    receiver: R,
    completion: Continuation<T>
): Continuation<*> {
    if (block is BaseContinuationImpl) {
        return block.create(receiver, completion)
    }
    val context = completion.context
    if (context === EmptyCoroutineContext) {
        return kotlin.coroutines.intrinsics.d(block, receiver, completion)
    }
    return kotlin.coroutines.intrinsics.e(completion, context, block, receiver)
}

/**
 * The identity test comes first, so two nulls are equal. A null first argument with a non-null
 * second returns false without calling equals.
 */
public fun areEqual(first: Any?, second: Any?): Boolean {
    return first === second || first != null && first.equals(second)
}

/**
 * Because the return type is Nothing, callers can use this call as an expression. The message
 * names the runtime class of the element.
 */
public fun failUnexpectedElement(type: String, element: kotlinx.serialization.json.k): Nothing {
    throw IllegalArgumentException("Element ${element::class} is not a $type")
}

/**
 * Tries three lookups in order: the exact name, then the name in backticks, then on older
 * platforms a suffix match.
 */
public fun getColumnIndexOrThrow(name: String, cursor: Cursor): Int {
    var columnIndex = cursor.getColumnIndex(name)
    if (columnIndex < 0) {
        columnIndex = cursor.getColumnIndex("`$name`")
        if (columnIndex < 0) {
            columnIndex = -1
            // On API 25 and below, column names can carry a table prefix. For the name id, the
            // columns u.id and `u.id` both match, and the length check requires at least one
            // character before the dot.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val names: Array<String> = cursor.columnNames
                val searchEscapedName = "." + name
                val searchQuotedEscapedName = "." + name + "`"
                for (index in names.indices) {
                    val columnName = names[index]
                    if (columnName.length >= (name.length + 2) &&
                        (columnName.endsWith(searchEscapedName) || (columnName[0] == '`' && columnName.endsWith(searchQuotedEscapedName)))
                    ) {
                        columnIndex = index
                        break
                    }
                }
            }
        }
    }
    if (columnIndex >= 0) {
        return columnIndex
    }
    // Column names are gathered only for the error message, so a failure here is logged and
    // replaced with the text unknown.
    val columnNames = try {
        cursor.columnNames.joinToString()
    } catch (e1: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e1)
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNames")
}

/**
 * Reads the property io.ktor.utils.io.<name>. A missing value, a non-numeric value such as abc, or
 * a SecurityException all return default.
 */
fun getIntSystemProperty(default: Int, name: String): Int {
    val value: String? = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (ignored: SecurityException) {
        null
    }
    return value?.toIntOrNull() ?: default
}

/**
 * Returns c() of the first stored entry whose toString() equals the three arguments joined
 * together, where a null argument joins as the text null. An empty store, no match, or any
 * exception returns an empty string.
 */
public fun findConfigKey(downloader: EasyPayConfigDownloader, first: String?, second: String?, third: String?): String? {
    try {
        var i = 0
        val string = downloader.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", 0)
            .getString("configList", "")
        val gson = Gson()
        if (!TextUtils.isEmpty(string)) {
            val list = gson.fromJson(string, PreferenceList::class.java)
            if (list != null) {
                while (i < list.a().size) {
                    val response = list.a()[i] as AssistDetailsResponse
                    if ("$first$second$third" == response.toString()) {
                        return response.c()
                    }
                    i++
                }
            }
        }
    } catch (e1: Exception) {
        e1.printStackTrace()
        a.t(e1, "EXCEPTION")
    }
    return ""
}

/**
 * Only a ContinuationImpl is asked for its intercepted continuation. Any other continuation, or a
 * null result from intercepted(), is returned unchanged.
 */
public fun interceptContinuation(continuation: Continuation<*>): Continuation<*> {
    val impl = continuation as? ContinuationImpl
    if (impl != null) {
        val intercepted: Continuation<Any?>? = impl.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }
    return continuation
}

/**
 * Items follow the set's iteration order, with commas between earlier items and " or " before the
 * last. {a,b,c} gives "a, b or c", {a,b} gives "a or b", and an empty set gives "". A null element
 * throws.
 */
public fun joinWithOr(set: Set<*>): String {
    val builder = StringBuilder()
    val items = set.toTypedArray()
    for (i in items.indices) {
        if (i != 0) {
            if (i < items.size - 1) {
                builder.append(", ")
            } else if (i == items.size - 1) {
                builder.append(" or ")
            }
        }
        builder.append(items[i]!!.toString())
    }
    return builder.toString()
}

public fun requireNonNullWithMessage(obj: Any?, message: String?) {
    if (obj == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * A response is stored only when b() is non-null and not 403 and c() is non-empty and lacks the
 * bank-name message. Any other response writes nothing and the function returns normally.
 */
public fun saveConfig(downloader: EasyPayConfigDownloader, configJson: String?, key: String?) {
    try {
        var i = 0
        val sharedPreferences: SharedPreferences =
            downloader.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", 0)
        val string = sharedPreferences.getString("configList", "")
        val gson = Gson()
        if (!TextUtils.isEmpty(configJson)) {
            val response = gson.fromJson(configJson, NewConfigResponse::class.java)
            if (response != null && response.b() != null && !TextUtils.isEmpty(response.c()) &&
                response.b() != 403 && !response.c().contains("Bank name is not supported")
            ) {
                if (response.a() != null) {
                    response.a().f(key)
                }
                val list: PreferenceList?
                if (TextUtils.isEmpty(string)) {
                    list = PreferenceList()
                    list.a().add(response.a())
                } else {
                    list = gson.fromJson(string, PreferenceList::class.java)
                    if (list != null) {
                        var index = 0
                        // Linear search for a stored entry equal to the new one, leaving -1 when
                        // there is none.
                        while (true) {
                            if (index >= list.a().size) {
                                index = -1
                                break
                            }
                            val stored = list.a()[index] as AssistDetailsResponse
                            if (response.a().equals(stored)) {
                                break
                            }
                            index++
                        }
                        // The list holds at most five entries. A match is replaced in place;
                        // otherwise the new entry is appended while fewer than five are stored.
                        // With five stored, the last entry is dropped and the new one goes to the
                        // front, so the size stays at 5.
                        if (index != -1) {
                            list.a()[index] = response.a()
                        } else if (list.a().size < 5) {
                            list.a().add(response.a())
                        } else {
                            list.a().removeAt(list.a().size - 1)
                            list.a().add(0, response.a())
                        }
                    }
                }
                // The whole list and the current entry under "config" are written in one edit, and
                // apply() saves them asynchronously.
                val editor = sharedPreferences.edit()
                editor.putString("configList", Gson().toJson(list))
                editor.putString("config", Gson().toJson(response.a()))
                editor.apply()
                return
            }
        } else if (!TextUtils.isEmpty(string)) {
            val list = gson.fromJson(string, PreferenceList::class.java)
            if (list != null) {
                while (i < list.a().size) {
                    val response = list.a()[i] as AssistDetailsResponse
                    if (response.c().equals(key)) {
                        val editor = sharedPreferences.edit()
                        editor.putString("config", Gson().toJson(response))
                        editor.apply()
                        return
                    }
                    i++
                }
            }
        }
    } catch (e1: Exception) {
        // Any exception from parsing or storage is printed and reported, and is never rethrown to
        // the caller.
        e1.printStackTrace()
        a.t(e1, "EXCEPTION")
    }
}

/**
 * When y.c() is true, the values go into an io.ktor.util.collections.e list. Otherwise they go
 * into an ArrayList presized to the argument count. Both paths keep order and nulls.
 */
public fun listOfValues(vararg values: Any?): List<Any?> {
    if (y.c()) {
        val list = io.ktor.util.collections.e<Any?>()
        list.addAll(values)
        return list
    }
    val list = ArrayList<Any?>(values.size)
    for (value in values) {
        list.add(value)
    }
    return list
}

/**
 * Only Char, String, Number, Boolean and JsonElement items are kept. Nulls, nested collections and
 * maps are dropped, unlike putJsonValue, which nests them, so [1, null, [2]] becomes [1].
 */
fun Collection<*>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    this.forEach {
        when (it) {
            is Char -> jsonArray.add(it)
            is String -> jsonArray.add(it)
            is Number -> jsonArray.add(it)
            is Boolean -> jsonArray.add(it)
            is JsonElement -> jsonArray.add(it)
        }
    }
    return jsonArray
}

fun Map<*, *>.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    this.forEach {
        // Keys are turned into text with toString(), so a null key becomes "null". Two keys with
        // the same text leave the later value in place.
        jsonObject.putJsonValue(it.key.toString(), it.value)
    }
    return jsonObject
}

public fun createJsonRequestBody(requestData: JsonElement): d0 {
    // The full request element is written to the log before the body is built from it.
    com.sendbird.android.internal.log.h.e("Request body: $requestData")

    val mediaType: U = m.b()
    val requestBody: String = j.a().h(requestData)
    return e0.a(mediaType, requestBody)
}
