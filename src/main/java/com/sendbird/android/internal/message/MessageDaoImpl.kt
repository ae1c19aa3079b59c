/*
 * Stores and reads chat messages in the SQLite table sendbird_message_table, where each row holds
 * filterable columns beside a serialized_data blob. Reads use the read database and rebuild each
 * message only from that blob through messageFromCursor, while row values for writes come from
 * toContentValues. Multi-row or multi-step writes hand the write database and a task object, built
 * from this DAO and the call's arguments, to j5.u and return whatever it yields.
 * createQueryBuilder builds the status and channel filters that loadMessages runs in created_at
 * order.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.XorJsonSerializer
import com.sendbird.android.internal.caching.ContentValuesWriter
import com.sendbird.android.internal.caching.SyncedRange
import com.sendbird.android.internal.caching.db.BaseDaoImpl
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.constant.DbConstants
import com.sendbird.android.internal.log.LogCategory.DB
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.AdminMessage2
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendStatus
import com.sendbird.android.poll.PollData
import com.sendbird.android.poll.PollVoteRecord
import io.grpc.internal.j5
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

internal class MessageDaoImpl(readDatabase: SQLiteDatabase, writeDatabase: SQLiteDatabase) :
    BaseDaoImpl(readDatabase, writeDatabase), MessageDao {
    override fun clear() {
        Logger.debug(DB, ">> MessageDaoImpl::clear()")
        deleteRows("sendbird_message_table", whereClause = null, whereArgs = null)
    }

    override fun count(channelUrl: String, sendingStatus: SendStatus?): Int {
        Logger.debug(DB, ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        // With no status, every row of the channel is counted; otherwise the status's value string
        // is bound as the second argument, so count(url, SendStatus.FAILED) counts only that
        // channel's failed rows.
        val (whereClause, whereArgs) = if (sendingStatus == null) {
            "channel_url = ?" to arrayOf(channelUrl)
        } else {
            "channel_url = ? AND sending_status = ?" to arrayOf(channelUrl, sendingStatus.value)
        }

        // A null cursor is reported as zero. The result is the size of the cursor's result set,
        // and use closes the cursor afterwards.
        val cursor = queryWhere(whereClause, whereArgs) ?: return 0
        return cursor.use {
            it.count
        }.also {
            Logger.debug(DB, ">> MessageDaoImpl::count(). count: $it")
        }
    }

    override fun getMessage(messageId: Long, channelUrl: String): BaseMessage? {
        Logger.debug(DB, ">> MessageDaoImpl::getMessage()")
        // The id is bound as a string, and a row must match both the channel and the id.
        val cursor = queryTable(
            tableName = "sendbird_message_table",
            projection = DbConstants.messageProjection(),
            whereClause = "channel_url = ? AND message_id = ?",
            whereArgs = arrayOf(channelUrl, messageId.toString()),
        ) ?: return null
        return cursor.use {
            // An empty result gives null; when several rows match, only the first is decoded.
            if (!it.moveToFirst()) return@use null
            messageFromCursor(it)
        }
    }

    override fun upsertPoll(pollId: String, poll: PollData) {
        val db = writableDatabase()
        // Runs PollVoteTask for this id and poll through j5.u on the write database; deletePoll
        // below follows the same pattern with PollUpdateTask.
        j5.u(db, PollVoteTask(this, pollId, poll))
    }

    override fun deletePoll(pollId: String, pollVote: PollVoteRecord) {
        val db = writableDatabase()
        j5.u(db, PollUpdateTask(this, pollId, pollVote))
    }

    override fun loadAllFailedMessages(): ArrayList<BaseMessage> {
        Logger.debug(DB, "loadAllFailedMessages")
        // A null channelUrl leaves out the channel filter, so failed messages from all channels
        // are returned, oldest created_at first.
        return createQueryBuilder(channelUrl = null, sendingStatus = SendStatus.FAILED).loadMessages()
    }

    override fun deleteLocalMessages(channelUrl: String, messageIds: List<Long>): List<Long?> {
        Logger.debug(DB, ">> MessageDaoImpl::deleteLocalMessages()")
        val db = writableDatabase()
        return j5.u(db, MessageExistenceChecker(messageIds, this, channelUrl))
    }

    override fun deleteInvalidAndLoadAllPendingMessages(): List<BaseMessage> {
        Logger.debug(DB, "deleteInvalidAndLoadAllPendingMessages")
        val db = writableDatabase()
        return j5.u(db, LoadPendingMessagesTask(this))
    }

    override fun deleteAll(channelUrl: List<String>, sendingStatus: SendStatus?): Pair<List<String>, List<Int>> {
        Logger.debug(DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrl.size}, sendingStatus=${sendingStatus}")

        val affectedRow = Ref.IntRef()
        val deletedChannelList = Ref.ObjectRef<List<String>>()

        val db = writableDatabase()
        // The two Ref holders start empty and are passed only into the task, which can fill them
        // while it runs; this method never reads them itself.
        return j5.u(db, DeleteAllMessagesTask(channelUrl, affectedRow, deletedChannelList, this, sendingStatus))
    }

    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.debug(DB, ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        // Row values are built before the write database is opened, outside the task.
        val values = message.toContentValues()

        val db = writableDatabase()
        return j5.u(db, UpsertMessageTask(this, channelUrl, message, values))
    }

    override fun vacuum() {
        Logger.debug(DB, ">> MessageDaoImpl::vacuum()")
        // Runs directly on the write database; SQLite rejects VACUUM inside an open transaction.
        writableDatabase().execSQL("VACUUM")
    }

    override fun deleteAllBefore(ts: Long, channelUrl: String): Int {
        Logger.debug(DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        // The bound is inclusive and passed as a string, so ts = 1000 also deletes a message
        // created at exactly 1000.
        val affectedRows = deleteRows("sendbird_message_table", "channel_url = ? AND created_at <= ?", arrayOf(channelUrl, ts.toString()))
        Logger.debug(DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.debug(DB, ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        // An empty id list returns 0 without opening the database.
        if (messageIds.isEmpty()) {
            return 0
        } else {
            val affectedRows = Ref.IntRef()
            val db = writableDatabase()
            return j5.u(db, DeleteMessagesByIdsTask(messageIds, affectedRows, channelUrl, this))
        }
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        // An empty list returns false before logging or opening the database.
        if (messages.isEmpty()) {
            return false
        }
        Logger.debug(DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")

        val db = writableDatabase()
        return j5.u(db, UpsertMessagesTask(messages, this, channelUrl))
    }

    /**
     * As an extension on the builder, the caller's table and where clause apply. No limit is
     * passed, so every matching row is loaded, ordered by created_at ascending.
     */
    fun SQLiteQueryBuilder.loadMessages(): ArrayList<BaseMessage> {
        Logger.debug(DB, "loadMessage(), query builder: $this, order: created_at ASC, limit: -1")
        val messages = ArrayList<BaseMessage>()
        val db = readableDatabase()
        val cursor = query(
            db,
            DbConstants.messageProjection(),
            null,
            null,
            null,
            null,
            "created_at ASC",
            null,
        )
        cursor?.use {
            // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            it.moveToFirst()
            while (!it.isAfterLast) {
                val message = messageFromCursor(it)
                // Rows whose blob does not decode are skipped silently, so the list can be shorter
                // than the cursor.
                if (message != null) {
                    messages.add(message)
                }
                it.moveToNext()
            }
        }
        Logger.debug(DB, "++ total fetched message size=${messages.size}")
        return messages
    }

    fun messageFromCursor(cursor: Cursor): BaseMessage? {
        // Throws IllegalArgumentException if the projection lacks serialized_data.
        val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // The target type is matched against channel types first; a BaseMessage always takes the message branch.
        val targetClass: KClass<*> = BaseMessage::class
        when (targetClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel: BaseChannel? = XorJsonSerializer.deserialize(BaseChannel.serializer, blob)
                if (channel != null) {
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    // A stored oldest value of zero or less is read as no synced range, and then
                    // the other two range columns are not read.
                    if (oldest > 0L) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        com.google.common.util.concurrent.o.e(channel, SyncedRange(oldest, prevDone, latest))
                    }
                    // A channel is never a BaseMessage.
                    return null
                }
            }
            FileMessage::class, AdminMessage2::class, AdminMessage::class, BaseMessage::class -> {
                // A blob that fails to decode falls through to the final return null.
                val message: BaseMessage? = XorJsonSerializer.deserialize(BaseMessage.serializer, blob)
                if (message != null) {
                    return message
                }
            }
        }
        return null
    }

    fun BaseMessage.toContentValues(): ContentValues {
        val cv = ContentValues()
        // The target type is matched against channel types first; a BaseMessage always takes the message branch.
        val targetClass: KClass<*> = BaseMessage::class
        when (targetClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = this as BaseChannel
                com.google.common.util.concurrent.o.e(channel, ContentValuesWriter(cv))
                cv.put("serialized_data", channel.toSerializedData())
                cv.put("channel_type", channel.channelType.value)
            }
            FileMessage::class, AdminMessage2::class, AdminMessage::class, BaseMessage::class -> {
                // These columns match the ones the where clauses in this class filter on:
                // channel_url, message_id, sending_status and created_at.
                cv.put("channel_url", channelUrl)
                cv.put("channel_type", channelType.value)
                cv.put("message_id", messageId)
                cv.put("request_id", requestId)
                cv.put("created_at", createdAt)
                cv.put("updated_at", updatedAt)
                cv.put("sending_status", sendingStatus.value)
                cv.put("custom_type", customType)
                // A message with no sender is stored with an empty string, not SQL NULL.
                cv.put("sender_user_id", sender?.userId ?: "")
                cv.put(
                    "message_type",
                    when (this) {
                        is FileMessage -> MessageTypeFilter.USER.value
                        is AdminMessage2 -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    },
                )
                cv.put("parent_message_id", parentMessageId)
                cv.put("is_reply_to_channel", isReplyToChannel)
                // poll_id is 0 unless the message is a FileMessage that carries a poll.
                if (this is FileMessage) {
                    cv.put("poll_id", this.poll?.id ?: 0L)
                } else {
                    cv.put("poll_id", 0)
                }
                // This blob is the only column messageFromCursor decodes; the other columns serve
                // filtering and ordering.
                cv.put("serialized_data", serializedData)
                cv.put("auto_resend_registered", isAutoResendRegistered)
            }
        }

        return cv
    }

    companion object {
        @JvmStatic
        fun createQueryBuilder(channelUrl: String?, sendingStatus: SendStatus): SQLiteQueryBuilder {
            return SQLiteQueryBuilder().apply {
                tables = "sendbird_message_table"
                appendWhere("sending_status = ")
                appendWhereEscapeString(sendingStatus.value)
                if (channelUrl != null) {
                    // appendWhere joins raw text, so the spaces around AND keep the two conditions
                    // apart.
                    appendWhere(" AND ")
                    appendWhere("channel_url = ")
                    appendWhereEscapeString(channelUrl)
                }
            }
        }
    }
}
