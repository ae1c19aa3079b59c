/*
 * Carries the arguments of a file message send: a temporary file message, text data, custom type,
 * mention settings, a push option, meta arrays, reply and pin flags and a callback, plus optional
 * server-side file details. The first constructor stores the request fields; the second delegates
 * to it and also seeds server-side details from a local URI. setServerSideData can replace those
 * details later, and the serverSide getters read whichever details are current. Equality and hash
 * code cover the request fields only, leaving handler and server-side details out, while toString
 * prints both.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray

internal class SendFileMessageData {
    val tempFileMessage: FileMessage?
    val data: String?
    val customType: String?
    val mentionType: MentionType?
    val mentionedUserIds: List<String>?
    val pushNotificationDeliveryOption: com.sendbird.android.message.y?
    val metaArrays: List<MessageMetaArray?>?
    val isReplyToChannel: Boolean
    val isPinnedMessage: Boolean
    val handler: com.sendbird.android.handler.f?
    private var serverSideData: ServerSideData? = null

    /**
     * Stores each argument as given except mentionedUserIds and metaArrays, which are copied into
     * new ArrayLists when non-null, so later changes to the caller's lists don't reach this object
     * and null stays null.
     */
    internal constructor(
        tempFileMessage: FileMessage?,
        data: String?,
        customType: String?,
        mentionType: MentionType?,
        mentionedUserIds: List<String>?,
        pushNotificationDeliveryOption: com.sendbird.android.message.y?,
        metaArrays: List<MessageMetaArray?>?,
        replyToChannel: Boolean,
        pinnedMessage: Boolean,
        handler: com.sendbird.android.handler.f?,
    ) {
        this.tempFileMessage = tempFileMessage
        this.data = data
        this.customType = customType
        this.mentionType = mentionType
        this.mentionedUserIds = if (mentionedUserIds == null) null else ArrayList(mentionedUserIds)
        this.pushNotificationDeliveryOption = pushNotificationDeliveryOption
        this.metaArrays = if (metaArrays == null) null else ArrayList(metaArrays)
        isReplyToChannel = replyToChannel
        isPinnedMessage = pinnedMessage
        this.handler = handler
    }

    /**
     * Runs the first constructor, then builds server-side details with fileUrl set to localUri, no
     * thumbnails, requireAuth from tempFileMessage.e0() and fileSize -1, so serverSideFileSize
     * reports -1 until setServerSideData replaces them.
     */
    internal constructor(
        localUri: String,
        tempFileMessage: FileMessage,
        data: String?,
        customType: String?,
        mentionType: MentionType?,
        mentionedUserIds: List<String>?,
        pushNotificationDeliveryOption: com.sendbird.android.message.y?,
        metaArrays: List<MessageMetaArray?>?,
        replyToChannel: Boolean,
        pinnedMessage: Boolean,
        handler: com.sendbird.android.handler.f?,
    ) : this(tempFileMessage, data, customType, mentionType, mentionedUserIds, pushNotificationDeliveryOption, metaArrays, replyToChannel, pinnedMessage, handler) {
        serverSideData = ServerSideData(localUri, null, tempFileMessage.e0(), -1)
    }

    /**
     * Two requests with equal fields but different handlers or server-side details compare equal;
     * lists compare element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendFileMessageData) return false
        val that = other
        return tempFileMessage == that.tempFileMessage && data == that.data && customType == that.customType && mentionType == that.mentionType && mentionedUserIds == that.mentionedUserIds && pushNotificationDeliveryOption == that.pushNotificationDeliveryOption && metaArrays == that.metaArrays && isReplyToChannel == that.isReplyToChannel && isPinnedMessage == that.isPinnedMessage
    }

    /**
     * Passes the same nine fields that equals compares, in the same order, to x.a, so objects that
     * equals matches get their hash from identical inputs.
     */
    override fun hashCode(): Int {
        return com.sendbird.android.internal.utils.x.a(
            tempFileMessage,
            data,
            customType,
            mentionType,
            mentionedUserIds,
            pushNotificationDeliveryOption,
            metaArrays,
            isReplyToChannel,
            isPinnedMessage
        )
    }

    /**
     * False both when no server-side details are set and when they are set with requireAuth false.
     */
    val serverSideRequireAuth: Boolean
        get() = serverSideData != null && serverSideData!!.requireAuth

    /**
     * True once the second constructor or setServerSideData has run, since nothing clears the
     * details afterwards.
     */
    fun hasServerSideData(): Boolean {
        return serverSideData != null
    }

    /**
     * Replaces any earlier details; copy() stores a new instance with the same four values rather
     * than the caller's object.
     */
    fun setServerSideData(data: ServerSideData) {
        serverSideData = data.copy()
    }

    /**
     * Null when no server-side details are set.
     */
    val serverSideFileUrl: String?
        get() = serverSideData?.fileUrl
    /**
     * Null either when details are missing or when they hold no thumbnails.
     */
    val serverSideThumbnails: String?
        get() = serverSideData?.thumbnails
    /**
     * Falls back to 0 without details, so 0 can mean either no details or a zero size.
     */
    val serverSideFileSize: Int
        get() = if (serverSideData != null) serverSideData!!.fileSize else 0

    /**
     * Unlike equals, includes handler and server-side details; data and customType are wrapped in
     * single quotes, so a null one prints as 'null' in quotes.
     */
    override fun toString(): String {
        return "SendFileMessageData{" +
                "tempFileMessage=" + tempFileMessage +
                ", data='" + data + '\'' +
                ", customType='" + customType + '\'' +
                ", mentionType=" + mentionType +
                ", mentionedUserIds=" + mentionedUserIds +
                ", pushNotificationDeliveryOption=" + pushNotificationDeliveryOption +
                ", metaArrays=" + metaArrays +
                ", replyToChannel=" + isReplyToChannel +
                ", isPinnedMessage=" + isPinnedMessage +
                ", handler=" + handler +
                ", serverSideData=" + serverSideData +
                '}'
    }
}
