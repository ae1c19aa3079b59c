/*
 * Keeps channels in one SQLite table and rebuilds them from its rows. Upsert and delete pass s()
 * and a callback (c or a) to j5.u, and fetch passes r() and b, so the row work happens inside
 * those callbacks. This class itself only guards empty input and logs. y turns one cursor row back
 * into a channel and adds the synced range when one was stored.
 */
package com.sendbird.android.internal.channel

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.common.util.concurrent.o
import com.sendbird.android.channel.k
import com.sendbird.android.internal.caching.u
import com.sendbird.android.internal.g
import com.sendbird.android.internal.log.h
import com.sendbird.android.internal.log.i
import io.grpc.internal.j5
import kotlin.reflect.KClass

internal class d(
    writableDatabase: SQLiteDatabase,
    readableDatabase: SQLiteDatabase
) : com.sendbird.android.internal.caching.db.d(writableDatabase, readableDatabase),
    com.sendbird.android.internal.caching.db.a {
    private val tableName: String = "sendbird_channel_table"

    override fun clear() {
        q("sendbird_channel_table", null, null)
    }

    /**
     * Null or empty input returns false before logging, so no call reaches j5.u.
     */
    override fun e(channels: ArrayList<k>): Boolean {
        if (channels.isNullOrEmpty()) {
            return false
        }

        h.g(i.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        return j5.u(s(), c(this, channels))
    }

    /**
     * The size is logged before the empty check, so an empty list is still logged and then returns
     * 0 without touching the database.
     */
    override fun j(channels: ArrayList<k>): Int {
        h.g(i.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${channels.size}")
        if (channels.isNullOrEmpty()) {
            return 0
        }

        // A counter handed to callback a along with the list; the Int returned is whatever j5.u
        // yields after running that callback.
        val deletedCount = kotlin.jvm.internal.A()
        return j5.u(s(), a(channels, deletedCount, this))
    }

    override fun p(): List<k> {
        h.g(i.DB, ">> BaseChannelDaoImpl::fetchAll()")
        val list = ArrayList<k>()
        return j5.u(r(), b(this, list))
    }

    fun y(cursor: Cursor): k? {
        val index = cursor.getColumnIndexOrThrow("serialized_data")
        val data = cursor.getBlob(index)

        val baseText: KClass<*> = k::class
        var channel: k? = null

        if (when (baseText) {
                com.sendbird.android.channel.C::class -> true
                com.sendbird.android.channel.q::class -> true
                k::class -> true
                else -> false
            }) {
            channel = g.a(k.a(), data)
            if (channel != null) {
                val oldest =
                    cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                // An oldest value of 0 or less means no range was saved, so the channel gets none;
                // with oldest 1700 and latest 1800, a range built from both values is attached.
                if (oldest > 0L) {
                    val latest =
                        cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    // prev_done is stored as an integer and only 1 reads as true, so 0 or 2 both
                    // give false.
                    val previousDone =
                        cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    o.e(channel, u(oldest, previousDone, latest))
                }
            }
        } else if (when (baseText) {
                com.sendbird.android.message.O::class -> true
                com.sendbird.android.message.j::class -> true
                com.sendbird.android.message.a::class -> true
                com.sendbird.android.message.i::class -> true
                else -> false
            }) {
            // The deserialized message is not used for a channel row.
            g.a(com.sendbird.android.message.i.b(), data)
        }
        return channel
    }
}
