/*
 * Maps a token value to the fragment "&access_token=<value>" for appending to a query string.
 */
package com.sendbird.android.internal.network.ws

object AppendAccessTokenParam : (String) -> String {
    override fun invoke(value: String): String = "&access_token=$value"
}
