/*
 * Maps a value to "&use_local_cache=<value>", e.g. 1 becomes "&use_local_cache=1".
 */
package com.sendbird.android.internal.network.ws

object AppendUseLocalCacheParam : (String) -> String {
    override fun invoke(value: String): String = "&use_local_cache=$value"
}
