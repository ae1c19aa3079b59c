/*
 * For each channel URL, calls q on sendbird_message_table rows matching that channel and, when
 * sendingStatus is non-null, that status too. It adds q's count and the summed serialized_data
 * blob sizes to the caller's Ref holders. Sizes are summed only when a status is given; with a
 * null status each channel adds 0 to size. The refs are added to, not reset, so the returned pair
 * includes their starting values.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.constant.a
import com.sendbird.android.internal.log.i
import com.sendbird.android.internal.log.h
import com.sendbird.android.message.SendingStatus
import kotlin.jvm.internal.Ref

internal class l(
    private val channelUrls: List<String>,
    private val count: Ref.IntRef,
    private val size: Ref.LongRef,
    private val messageDao: MessageDaoImpl,
    private val sendingStatus: SendingStatus?,
) : () -> Pair<Int, Long> {
    override fun invoke(): Pair<Int, Long> {
        channelUrls.forEach { channelUrl ->
            h.g(i.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")
            val selection: String
            val selectionArgs: Array<String>
            var totalSize: Long = 0

            if (sendingStatus != null) {
                selection = "channel_url = ? AND sending_status = ?"
                selectionArgs = arrayOf(channelUrl, sendingStatus.value)

                // 삭제할 메시지들의 크기 합계 구하기
                val queryBuilder = MessageDaoImpl.y(channelUrl, sendingStatus)
                val db = messageDao.r()
                val cursor = queryBuilder.query(db, a.b(), null, null, null, null, null)

                // On an empty cursor isAfterLast is already true after moveToFirst, so nothing is
                // added; use closes the cursor. getColumnIndexOrThrow throws if serialized_data is
                // not among the queried columns.
                cursor?.use {
                    it.moveToFirst()
                    while (!it.isAfterLast) {
                        val serializedData = it.getBlob(it.getColumnIndexOrThrow("serialized_data"))
                        totalSize += serializedData.size
                        it.moveToNext()
                    }
                }
            } else {
                selection = "channel_url = ?"
                selectionArgs = arrayOf(channelUrl)
            }

            val deleted = messageDao.q("sendbird_message_table", selection, selectionArgs)
            val (deletedRows, deletedSize) = Pair(deleted, totalSize)

            count.element += deletedRows
            size.element += deletedSize
        }
        // Example: refs starting at 0, with two channels whose q results are 3 and 2 and whose
        // blob sums are 100 and 50, give (5, 150).
        return count.element to size.element
    }
}
