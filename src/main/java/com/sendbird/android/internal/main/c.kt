/*
 * Three kinds, each with a key and a short suffix; getValue appends the suffix to a given id.
 */
package com.sendbird.android.internal.main

internal enum class c(private val key: String, private val shortCut: String) {

    None("none", ""),
    Core("core", "c"),
    UIKit("sb_uikit", "u");

    companion object {

    }

    /**
     * String concatenation turns a null sid into the text "null", so Core.getValue(null) gives
     * "nullc".
     */
    fun getValue(sid: String?): String {
        return sid + shortCut
    }
}
