/*
 * Maps a value to the fragment "&av=<value>" for appending to a query string.
 */
package com.sendbird.android.internal.network.ws

object AppendAvParam : (String) -> String {
    override fun invoke(value: String): String = "&av=$value"
}
