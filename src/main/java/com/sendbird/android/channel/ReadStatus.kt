/*
 * Holds one reader's read timestamp for a channel, identified by its URL and type. Equality and
 * the hash both use only the URL, timestamp and reader, so two statuses that differ only in
 * channel type count as equal and share a hash bucket.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.A

public class ReadStatus internal constructor(
    public val reader: A,
    public val timestamp: Long,
    private val channelUrl: String,
    private val channelType: String
) {
    override fun equals(other: Any?): Boolean {
        // Exact class match rather than instanceof, so any subclass instance never equals a plain
        // ReadStatus.
        if (other!=null&&other.javaClass==ReadStatus::class.java) {
            val other2=other as ReadStatus
            return this.channelUrl==other2.channelUrl&&
                   this.timestamp==other2.timestamp&&
                   this.reader==other2.reader
        }
        return false
    }
    override fun hashCode(): Int= com.sendbird.android.internal.utils.x.a(
        this.channelUrl,this.timestamp,this.reader
    )
    /**
     * Only channelType, and no other field, appears here without also affecting equals.
     */
    override fun toString(): String="ReadStatus{reader="+this.reader+", timestamp="+this.timestamp+", channelUrl='"+
                                    this.channelUrl+
    "', channelType='"+this.channelType+"'}"

    public companion object
}
