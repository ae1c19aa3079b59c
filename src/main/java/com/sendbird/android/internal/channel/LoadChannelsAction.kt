/*
 * Reads every row of the cursor that dao.v returns for sendbird_channel_table, converts each row
 * with dao.y, and appends the non-null results to the caller's list, which it then returns.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel

internal class LoadChannelsAction(
    private val dao: d,
    private val channelList: MutableList<BaseChannel>,
) : Function0<List<BaseChannel?>?> {
    override operator fun invoke(): List<BaseChannel> {
        val c = dao.v("sendbird_channel_table", com.sendbird.android.internal.constant.a.a(), null, null)
        // A null or empty cursor yields a new empty list, and the shared channelList is left
        // unchanged in that case.
        if (c == null || c.count == 0) {
            c?.close()
            return listOf()
        }
        // use closes the cursor even if y throws; rows for which y returns null are skipped, so
        // three rows with one null add two channels.
        c.use { cursor ->
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val channel = dao.y(cursor)
                if (channel != null) {
                    channelList.add(channel)
                }
                cursor.moveToNext()
            }
            // Returns the passed-in list itself, so channels already in it stay ahead of the
            // loaded ones.
            return channelList
        }
    }
}
