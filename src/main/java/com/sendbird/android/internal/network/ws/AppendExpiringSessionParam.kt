/*
 * Maps a value to "&expiring_session=<value>", e.g. 1 becomes "&expiring_session=1".
 */
package com.sendbird.android.internal.network.ws

object AppendExpiringSessionParam : (String) -> String {
    override fun invoke(value: String): String = "&expiring_session=$value"
}
