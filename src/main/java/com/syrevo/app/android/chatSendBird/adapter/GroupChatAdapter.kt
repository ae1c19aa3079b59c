/*
 * Keeps the older chat screen's messages in one list that the load calls, the send-result calls
 * and row binding all read and change. A message being sent is matched to its later result by its
 * requestId, and the same key indexes the failed set and the kept local file URIs. Nothing loads
 * until setChannel has supplied a channel. Each row's view type is its content kind, plus an
 * offset for another sender. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it by checking which binding class the holder carries.
 */
package com.syrevo.app.android.chatSendBird.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.UserMessage
import com.syrevo.app.android.chat.utils.ChatDateUtils
import com.syrevo.app.android.chatSendBird.activities.ChatActivity
import com.syrevo.app.android.databinding.ListItemGroupChatAudioFileMeBinding
import com.syrevo.app.android.databinding.ListItemGroupChatAudioFileOtherBinding
import com.syrevo.app.android.databinding.ListItemGroupChatFileImageMeBinding
import com.syrevo.app.android.databinding.ListItemGroupChatFileImageOtherBinding
import com.syrevo.app.android.databinding.ListItemGroupChatFileMeBinding
import com.syrevo.app.android.databinding.ListItemGroupChatFileOtherBinding
import com.syrevo.app.android.databinding.ListItemGroupChatUserMeBinding
import com.syrevo.app.android.databinding.ListItemGroupChatUserOtherBinding
import com.syrevo.app.android.utilities.ViewUtils

/**
 * The message list of the older chat screen, newest first (the screen lays it out reversed, so
 * position 0 is at the bottom). Messages being sent show as pending until the send result marks
 * them sent or failed; a failed one stays until it is resent or removed.
 */
class GroupChatAdapter(
    private var context: Context,
    private val chatActivity: ChatActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives row taps. For the audio callback the adapter also passes the play icon, the row's
     * position at tap time, and "me" or "other" for the layout the tap came from.
     */
    interface OnItemClickListener {
        fun onUserMessageItemClick(message: UserMessage)

        fun onFileMessageItemClick(message: FileMessage)

        fun onAudioMessageItemClick(message: FileMessage, iconView: ImageView, position: Int, type: String)
    }

    /**
     * Index 0 is the newest message. The date header compares each row with position + 1, and the
     * reply lookup searches this list, so both depend on this order.
     */
    private val messages = ArrayList<BaseMessage>()
    /**
     * RequestIds whose send failed. A requestId is added by markMessageFailed and removed on
     * success or when the row is removed.
     */
    private val failedRequestIds = HashSet<String>()
    /**
     * The local file of each file message being sent, keyed by requestId. It is kept after a
     * failure so the message can be retried, and dropped once the send succeeds or the failed
     * message is removed.
     */
    private val tempFileUris = HashMap<String, Uri>()
    private var channel: GroupChannel? = null
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Stops two fetches from overlapping. It is set before a request and cleared in that request's
     * callback, even on error. A call made while a fetch is running returns without calling its
     * handler.
     */
    private var loading = false

    fun setContext(context: Context) {
        this.context = context
    }

    fun setChannel(channel: GroupChannel?) {
        this.channel = channel
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /** Replaces the list with the newest limit messages of the channel. */
    fun loadLatestMessages(limit: Int, handler: BaseChannel.GetMessagesHandler?) {
        // With no channel set, nothing loads and the handler is never called.
        val channel = channel ?: return
        if (loading) return
        loading = true
        // Starting at Long.MAX_VALUE takes the newest messages. With reverse set to true they
        // arrive newest first, which matches index 0 being the newest.
        channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, true, limit, true, BaseChannel.MessageTypeFilter.ALL, null) { list, e ->
            loading = false
            if (e == null && list != null) {
                // Messages still being sent or failed stay at the head of the list.
                val unsent = messages.filter { it.sendingStatus != BaseMessage.SendingStatus.SUCCEEDED }
                // Example: with two pending rows and 30 fetched messages, the list becomes the two
                // pending rows followed by the 30, 32 rows in all, and every row is rebound.
                messages.clear()
                messages.addAll(unsent)
                messages.addAll(list)
                notifyDataSetChanged()
            }
            // The handler runs on success and on failure. On failure it gets the error, and the
            // list is left unchanged.
            handler?.onResult(list, e)
        }
    }

    /** Adds the limit messages before the oldest one shown to the end of the list. */
    fun loadPreviousMessages(limit: Int, handler: BaseChannel.GetMessagesHandler?) {
        val channel = channel ?: return
        if (loading) return
        // Paging starts from the last sent message, so pending or failed rows at the head never
        // serve as the point to page from. If no sent message is loaded, this returns without
        // calling the handler.
        val oldest = messages.lastOrNull { it.sendingStatus == BaseMessage.SendingStatus.SUCCEEDED } ?: return
        loading = true
        // The non-inclusive flag keeps the message used as the starting point from being fetched a
        // second time.
        channel.getPreviousMessagesByTimestamp(oldest.createdAt, false, limit, true, BaseChannel.MessageTypeFilter.ALL, null) { list, e ->
            loading = false
            if (e == null && !list.isNullOrEmpty()) {
                val start = messages.size
                messages.addAll(list)
                // The older messages go at the end, so the inserted range starts at the old size.
                // Example: with 40 rows, 20 more fill positions 40 to 59.
                notifyItemRangeInserted(start, list.size)
            }
            handler?.onResult(list, e)
        }
    }

    fun markAllMessagesAsRead() {
        channel?.markAsRead()
    }

    /** Shows a new message at the bottom, or replaces the pending copy it belongs to. */
    fun addFirst(message: BaseMessage) {
        // An incoming message whose requestId matches a row, such as its own pending copy,
        // replaces that row in place, so the message is not shown twice.
        val index = indexOfRequest(message)
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
            return
        }
        // Inserting at 0 moves every existing row down one position.
        messages.add(0, message)
        notifyItemInserted(0)
    }

    fun markMessageSent(message: BaseMessage?) {
        message ?: return
        // The requestId leaves the failed set before the row is replaced, so statusText shows the
        // time rather than "Failed".
        failedRequestIds.remove(message.requestId)
        tempFileUris.remove(message.requestId)
        replace(message)
    }

    fun markMessageFailed(message: BaseMessage?) {
        message ?: return
        // The temp file URI is left in place here, so a retry can still find the local file.
        failedRequestIds.add(message.requestId)
        replace(message)
    }

    fun isFailedMessage(message: BaseMessage): Boolean = failedRequestIds.contains(message.requestId)

    fun isTempMessage(message: BaseMessage): Boolean = message.sendingStatus == BaseMessage.SendingStatus.PENDING

    fun removeFailedMessage(message: BaseMessage) {
        failedRequestIds.remove(message.requestId)
        tempFileUris.remove(message.requestId)
        // The row is found by requestId. A message with an empty requestId matches no row, so only
        // the two maps are cleared.
        val index = indexOfRequest(message)
        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Keeps the local file of a file message being sent, so a failed send can be retried. */
    fun addTempFileMessageInfo(message: FileMessage, uri: Uri) {
        tempFileUris[message.requestId] = uri
    }

    fun getTempFileMessageUri(message: BaseMessage): Uri? = tempFileUris[message.requestId]

    fun retrieveMessage(position: Int): BaseMessage? = messages.getOrNull(position)

    /**
     * delete and update match rows by messageId, while the send-result methods match them by
     * requestId.
     */
    fun delete(msgId: Long) {
        val index = messages.indexOfFirst { it.messageId == msgId }
        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun update(message: BaseMessage) {
        val index = messages.indexOfFirst { it.messageId == message.messageId }
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
        }
    }

    /**
     * An empty requestId returns -1, so messages without one never match each other.
     */
    private fun indexOfRequest(message: BaseMessage): Int =
        if (message.requestId.isEmpty()) -1 else messages.indexOfFirst { it.requestId == message.requestId }

    private fun replace(message: BaseMessage) {
        val index = indexOfRequest(message)
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        val mine = message.sender?.userId == SendBird.getCurrentUser()?.userId
        // The file type is lowercased before it is checked. Example: "image/png" gives KIND_IMAGE,
        // "Audio/MPEG" gives KIND_AUDIO, and "application/pdf" gives KIND_FILE.
        val kind = if (message is FileMessage) {
            val type = message.type.lowercase()
            when {
                type.startsWith("image") -> KIND_IMAGE
                type.contains("audio") -> KIND_AUDIO
                else -> KIND_FILE
            }
        } else {
            KIND_USER
        }
        // Example: another sender's image gives 1 + 10 = 11, while the same image sent by the
        // current user stays 1.
        return if (mine) kind else kind + OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each of the eight view types gets its own layout. Any unmatched value, including 13,
        // falls through to the layout for another sender's file.
        val binding = when (viewType) {
            KIND_USER -> ListItemGroupChatUserMeBinding.inflate(inflater, parent, false)
            KIND_USER + OTHER -> ListItemGroupChatUserOtherBinding.inflate(inflater, parent, false)
            KIND_IMAGE -> ListItemGroupChatFileImageMeBinding.inflate(inflater, parent, false)
            KIND_IMAGE + OTHER -> ListItemGroupChatFileImageOtherBinding.inflate(inflater, parent, false)
            KIND_AUDIO -> ListItemGroupChatAudioFileMeBinding.inflate(inflater, parent, false)
            KIND_AUDIO + OTHER -> ListItemGroupChatAudioFileOtherBinding.inflate(inflater, parent, false)
            KIND_FILE -> ListItemGroupChatFileMeBinding.inflate(inflater, parent, false)
            else -> ListItemGroupChatFileOtherBinding.inflate(inflater, parent, false)
        }
        // The binding is kept untyped, and onBindViewHolder chooses what to fill by the binding's
        // class.
        return BindingHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // The date shows above the first message of each day; the next position is the older one.
        val older = messages.getOrNull(position + 1)
        // The compared day strings include the year. Example: a message on 05 Mar whose older
        // neighbour is from 04 Mar shows its date. The oldest loaded row always shows its date
        // because it has no older neighbour.
        val showDate = older == null || ChatDateUtils.formatDate(older.createdAt) != ChatDateUtils.formatDate(message.createdAt)
        val date = ChatDateUtils.formatDate(message.createdAt)
        val time = ChatDateUtils.formatTime(message.createdAt)
        // The cast holds because this adapter's holders are created only by onCreateViewHolder.
        when (val binding = (holder as BindingHolder).binding) {
            is ListItemGroupChatUserMeBinding -> {
                binding.textGroupChatMessage.text = message.message
                bindReply(message, binding.groupChatReplyMessageContainer, binding.messageToReplyName, binding.messageToReplyMessage)
                binding.textGroupChatEdited.gone()
                binding.urlPreviewContainer.gone()
                // Only the current user's rows show "Sending" or "Failed". Rows from other senders
                // always show the time.
                binding.textGroupChatTime.text = statusText(message, time)
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { (message as? UserMessage)?.let { itemClickListener?.onUserMessageItemClick(it) } }
            }
            is ListItemGroupChatUserOtherBinding -> {
                binding.textGroupChatMessage.text = message.message
                binding.textGroupChatNickname.text = message.sender?.nickname
                bindReply(message, binding.groupChatReplyMessageContainer, binding.messageToReplyName, binding.messageToReplyMessage)
                binding.textGroupChatEdited.gone()
                binding.urlPreviewContainer.gone()
                loadProfile(binding.imageGroupChatProfile, message)
                binding.textGroupChatTime.text = time
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { (message as? UserMessage)?.let { itemClickListener?.onUserMessageItemClick(it) } }
            }
            is ListItemGroupChatFileImageMeBinding -> {
                // This cast depends on getItemViewType giving the image, audio and file kinds only
                // to FileMessage.
                val file = message as FileMessage
                ViewUtils.loadImage(binding.imageGroupChatFileThumbnail, file.url, context)
                binding.textGroupChatTime.text = statusText(message, time)
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { itemClickListener?.onFileMessageItemClick(file) }
            }
            is ListItemGroupChatFileImageOtherBinding -> {
                val file = message as FileMessage
                ViewUtils.loadImage(binding.imageGroupChatFileThumbnail, file.url, context)
                binding.textGroupChatNickname.text = message.sender?.nickname
                loadProfile(binding.imageGroupChatProfile, message)
                binding.textGroupChatTime.text = time
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { itemClickListener?.onFileMessageItemClick(file) }
            }
            is ListItemGroupChatAudioFileMeBinding -> {
                val file = message as FileMessage
                binding.tvFileName.text = file.name
                binding.textGroupChatTime.text = statusText(message, time)
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.ivPlayAudio.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so rows
                    // inserted after binding don't make it out of date.
                    itemClickListener?.onAudioMessageItemClick(file, binding.ivPlayAudio, holder.bindingAdapterPosition, "me")
                }
                binding.root.setOnClickListener { itemClickListener?.onFileMessageItemClick(file) }
            }
            is ListItemGroupChatAudioFileOtherBinding -> {
                val file = message as FileMessage
                binding.tvFileName.text = file.name
                binding.textGroupChatTime.text = time
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.ivPlayAudio.setOnClickListener {
                    itemClickListener?.onAudioMessageItemClick(file, binding.ivPlayAudio, holder.bindingAdapterPosition, "other")
                }
            }
            is ListItemGroupChatFileMeBinding -> {
                val file = message as FileMessage
                binding.textGroupChatFileName.text = file.name
                binding.textGroupChatTime.text = statusText(message, time)
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { itemClickListener?.onFileMessageItemClick(file) }
            }
            is ListItemGroupChatFileOtherBinding -> {
                val file = message as FileMessage
                binding.textGroupChatFileName.text = file.name
                binding.textGroupChatNickname.text = message.sender?.nickname
                loadProfile(binding.imageGroupChatProfile, message)
                binding.textGroupChatTime.text = time
                binding.textGroupChatDate.text = date
                binding.textGroupChatDate.visibility = if (showDate) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { itemClickListener?.onFileMessageItemClick(file) }
            }
        }
    }

    /** The time of a sent message; a message on its way or failed says so instead. */
    private fun statusText(message: BaseMessage, time: String): String = when {
        // The failed state is checked before the pending state. A message in both reads "Failed".
        isFailedMessage(message) -> "Failed"
        isTempMessage(message) -> "Sending"
        else -> time
    }

    /** Shows the quoted message of a reply, labelled with the user's or the astrologer's name. */
    private fun bindReply(message: BaseMessage, container: View, name: android.widget.TextView, text: android.widget.TextView) {
        // A parentMessageId of 0 marks a message that is not a reply. The container is hidden
        // because a recycled row may still show an earlier reply.
        if (message.parentMessageId == 0L) {
            container.gone()
            return
        }
        // The parent is looked up only among loaded messages. If it isn't loaded, the quoted text
        // is left empty.
        val parent = messages.firstOrNull { it.messageId == message.parentMessageId }
        name.text = if (parent?.sender?.userId == chatActivity.userUUID) chatActivity.userName else chatActivity.name
        text.text = parent?.message
        container.visible()
    }

    private fun loadProfile(view: ImageView, message: BaseMessage) {
        ViewUtils.loadProfileImage(view, message.sender?.profileUrl.toString(), context)
    }

    private class BindingHolder(view: View, val binding: Any) : RecyclerView.ViewHolder(view)

    /**
     * Messages from the current user use types 0 to 3, and messages from others use 10 to 13, so
     * the two ranges never overlap.
     */
    private companion object {
        const val KIND_USER = 0
        const val KIND_IMAGE = 1
        const val KIND_AUDIO = 2
        const val KIND_FILE = 3
        const val OTHER = 10
    }
}
