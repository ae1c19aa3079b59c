/*
 * Shows a chat conversation in a RecyclerView, choosing a layout for each message by its kind and
 * direction. Messages go into two lists: pendingMessageList for messages still being sent, and
 * baseMessageList for loaded messages and null recharge placeholders. Each mutator edits one list
 * and then calls refreshList, which joins the pending entries ahead of the others and submits the
 * result to ListAdapter. getItemViewType and onCreateViewHolder turn an item into a holder type,
 * and onBindViewHolder fills that holder from the same item. Scrolling, the recharge banner
 * minutes and audio playback flags are kept here for the holders and the activity to read.
 */
package com.syrevo.app.android.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.DiffCallback
import com.syrevo.app.android.chat.activity.AudioPlaybackAction
import com.syrevo.app.android.chat.activity.ImagePreviewDialog
import com.syrevo.app.android.chat.activity.MessageDeliveredCheck
import com.syrevo.app.android.chat.activity.MessageReadCheck
import com.syrevo.app.android.chat.activity.NewChatActivity
import com.syrevo.app.android.chat.activity.OpenRechargeScreenAction
import com.syrevo.app.android.chat.activity.RefreshThenInvokeAction
import com.syrevo.app.android.chat.activity.ResendOrDeleteDialog
import com.syrevo.app.android.databinding.AdminChatBubbleBinding
import com.syrevo.app.android.databinding.BalanceLowItemBinding
import com.syrevo.app.android.databinding.ChatImageReceiveBinding
import com.syrevo.app.android.databinding.ChatImageSendBinding
import com.syrevo.app.android.databinding.ChatMediaItemBinding
import com.syrevo.app.android.databinding.ChatReceiveAudioBinding
import com.syrevo.app.android.databinding.ChatSendItemBinding
import com.syrevo.app.android.databinding.ChatTextReceiveBinding
import com.syrevo.app.android.databinding.PlaceholderBinding
import com.syrevo.app.android.utilities.BackgroundLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.HashMap

/**
 * Each holder gets this adapter as its first argument, so holders can reach its callbacks, fields
 * and the activity.
 */
class ChatMessageAdapter(
    private val checkMessageDeliveryStatus: MessageDeliveredCheck,
    private val checkMessageReadStatus: MessageReadCheck,
    val onFailedMessageClicked: ResendOrDeleteDialog,
    val onImageMessageClicked: ImagePreviewDialog,
    val onAudioMessageClicked:AudioPlaybackAction,
    val onRechargeNowClicked:OpenRechargeScreenAction,
    val chatActivity: NewChatActivity,
) : ListAdapter<BaseMessage?, RecyclerView.ViewHolder>(
    diffCallback,
) {
    companion object {
        const val VIEW_TYPE_SEND = 0
        const val VIEW_TYPE_RECEIVE = 1
        const val VIEW_TYPE_SEND_IMAGE = 2
        const val VIEW_TYPE_RECEIVE_IMAGE = 3
        const val VIEW_TYPE_SEND_AUDIO = 4
        const val VIEW_TYPE_RECEIVE_AUDIO = 5
        const val VIEW_TYPE_ADMIN = 6
        const val VIEW_TYPE_DATA = 7
        const val VIEW_TYPE_RECHARGE=8

        /**
         * The diff callback is a single companion value, so every adapter instance shares it.
         */
        @Suppress("UNCHECKED_CAST")
        private val diffCallback: DiffUtil.ItemCallback<BaseMessage?> = DiffCallback(1) as DiffUtil.ItemCallback<BaseMessage?>

        /**
         * Scrolls to the first item whose id matches message's parent id. With no match, the
         * activity is asked to load more, starting from the last item's creation time.
         */
        @JvmStatic
        fun scrollToMessage(
            adapter: ChatMessageAdapter,
            message: UserMessage
        ) {
            // Null placeholders are skipped, and the load starts from the last real message.
            adapter.currentList.forEachIndexed { index, item ->
                if (item != null && item.messageId == message.parentMessageId) {
                    // Only the first match is scrolled to; later items with the same id are
                    // ignored.
                    adapter.chatActivity.binding.recyclerGroupChat.smoothScrollToPosition(index)
                    return
                }
            }
            // An empty list, or one holding only placeholders, returns without asking the activity
            // to load anything.
            val lastMessage = adapter.currentList.lastOrNull { it != null } ?: return
            // The size counts pending entries and null placeholders as well as real messages.
            adapter.chatActivity.positiona=adapter.currentList.size
            adapter.chatActivity.loadMessagesAround(
                lastMessage.createdAt
                ,message)
        }
    }
    /**
     * Assigned only when a sent text, image or audio holder is bound, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var message: BaseMessage
    private var isDelivered : Boolean = false
    private  var isRead : Boolean = false
    private var currentUser : User? = null
    /**
     * Changes made directly to this list appear on screen only after refreshList runs.
     */
    internal val baseMessageList: MutableList<BaseMessage?> = ArrayList()
    /**
     * Returns the live list rather than a copy, so later edits show through the returned
     * reference.
     */
    fun getBaseMessages(): List<BaseMessage?> {
        return baseMessageList
    }
    /**
     * Scratch value written by getItemViewType while it classifies a file message; it holds the
     * last file message classified.
     */
    private var fileMessage: FileMessage? = null
    /**
     * Entries here are always shown above every entry of baseMessageList, because refreshList adds
     * them first.
     */
    internal val pendingMessageList: MutableList<BaseMessage> = ArrayList()
    private var showName: Boolean = false
    private var showTime: Boolean = false
    /**
     * Held by runInBackground so that messages added through it go in one at a time.
     */
    val mutex = Mutex()
    /**
     * Keys are baseMessageList indexes of null placeholders and values are their minutes left. For
     * example, with five entries, addRechargePlaceholder(3) adds null at index 5 and stores 5 to
     * 3.
     */
    val listMinRecharge=HashMap<Int,Int>()
    /**
     * Holds only the value from the most recent addRechargePlaceholder call.
     */
    private var minutesLeft: Int = 0

    fun getPendingMessages(): List<BaseMessage> {
        return pendingMessageList
    }

    /**
     * A null argument changes nothing and submits nothing.
     */
    fun addMessage(baseMessage: BaseMessage?) {
        baseMessage?.let {
            baseMessageList.add(it)
            refreshList()
        }
    }

    /**
     * The action runs right after submitList returns. ListAdapter can still be diffing the new
     * list in the background at that point, so the rows may not be on screen yet. Null entries
     * inside messages are kept as placeholders.
     */
    fun appendMessages(messages: List<BaseMessage?>?,action:RefreshThenInvokeAction) {
        messages?.let {
            baseMessageList.addAll(it)
            refreshList()
            action()
        }
    }

    /**
     * The new message goes to the end of the pending block, which is still shown before all loaded
     * messages.
     */
    fun addPendingMessage(baseMessage: BaseMessage?) {
        baseMessage?.let {
            pendingMessageList.add(it)
            refreshList()
        }
    }

    /**
     * With reverse false, the message is inserted but not submitted, so it appears only when a
     * later call runs refreshList. The action runs in both branches.
     */
    fun prependMessage(baseMessage: BaseMessage?, reverse: Boolean, action: () -> Unit) {
        baseMessage?.let {
            baseMessageList.add(0, it)
            if (!reverse){
                action()
            }else {
                refreshList()
                action()
            }
        }
    }

    fun prependMessages(messages: List<BaseMessage?>?) {
        messages?.let {
            // The given order is kept ahead of the existing entries: adding [a, b] in front of [c]
            // gives [a, b, c].
            baseMessageList.addAll(0, it)
            refreshList()
        }
    }

    /**
     * The checks run in this order: a null item is a recharge banner, then an AdminMessage, then
     * sent or received by the sender's id.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) {
            if (getItem(position) is AdminMessage) {
                VIEW_TYPE_ADMIN
            } else {
                // The current user is read again on every call, so a change of user affects rows
                // classified after it.
                currentUser = SendbirdChat.currentUser
                // Without a current user every message is treated as received
                val isSent = currentUser != null && currentUser?.userId == getItem(position)!!.sender?.userId
                if (isSent) {
                    // File messages whose type contains "audio", ignoring case, get the audio
                    // layouts. Every other file message gets the image layouts.
                    if (getItem(position) is FileMessage) {
                        fileMessage = getItem(position) as FileMessage
                        if (fileMessage?.type?.lowercase()?.contains("audio") == true) {
                            VIEW_TYPE_SEND_AUDIO
                        } else {
                            VIEW_TYPE_SEND_IMAGE
                        }
                    } else {
                        // This custom type is checked only on sent non-file messages; a received
                        // message with it falls through to the text or data check.
                        if (getItem(position)!!.customType == "recharge_message_user") {
                            VIEW_TYPE_RECHARGE
                        } else {
                            // A data value other than the empty string routes a text message to
                            // VIEW_TYPE_DATA, whatever its direction.
                            if (getItem(position)!!.data != "") VIEW_TYPE_DATA else VIEW_TYPE_SEND
                        }
                    }
                } else {
                    if (getItem(position) is FileMessage) {
                        fileMessage = getItem(position) as FileMessage
                        if (fileMessage?.type?.lowercase()?.contains("audio") == true) {
                            VIEW_TYPE_RECEIVE_AUDIO
                        } else {
                            VIEW_TYPE_RECEIVE_IMAGE
                        }
                    } else {
                        if (getItem(position)!!.data != "") VIEW_TYPE_DATA else VIEW_TYPE_RECEIVE
                    }
                }
            }
        } else {
            // Null items are the placeholders added by addRechargePlaceholder.
            VIEW_TYPE_RECHARGE
        }
    }

    /**
     * showName and showTime are fields that each bind overwrites, so they only carry the state of
     * the row being bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.currentList[position] != null){
            // Name and time display are switched on by a message whose status is SUCCEEDED.
            val succeeded = this.currentList[position]!!.sendingStatus == SendStatus.SUCCEEDED
            showName = succeeded
            showTime = succeeded
           if (holder is SentMessageViewHolder) {
            this.message = getItem(position)!!
            // Delivery and read status are only computed for sent holders; received holders get
            // name and time flags alone.
            isDelivered = checkMessageDeliveryStatus(this.message)
            isRead = checkMessageReadStatus(this.message)
            holder.bindSentMessage(this.message, showTime, isDelivered, isRead)
        } else if (holder is ReceivedMessageViewHolder) {
            holder.bindReceivedMessage(getItem(position)!!, showName, showTime)
        } else if (holder is SentImageViewHolder) {
            this.message = getItem(position)!!
            isDelivered = checkMessageDeliveryStatus(this.message)
            isRead = checkMessageReadStatus(this.message)
            holder.bindSentImage(
                getItem(position) as FileMessage,
                showTime,
                isDelivered,
                isRead
            )
        } else if (holder is ReceivedImageViewHolder) {
            holder.bindReceivedImage(getItem(position) as FileMessage, showName, showTime)
        } else if (holder is SentAudioViewHolder) {
            this.message = getItem(position)!!
            isDelivered = checkMessageDeliveryStatus(this.message)
            isRead = checkMessageReadStatus(this.message)
            holder.bindSentAudioMessage(getItem(position) as FileMessage, showTime, position, isDelivered, isRead)
        } else if (holder is OtherAudioViewHolder) {
            holder.bindOtherAudioMessage(getItem(position) as FileMessage, showName, showTime, position)
        } else if (holder is AdminMessageViewHolder) {
            holder.bindAdminMessage(getItem(position)!!)
        } else if (holder is RechargeBannerViewHolder){
            // Recharge holders get only the adapter position; a sent message with the recharge
            // custom type is bound the same way as a null placeholder. Holders created for
            // VIEW_TYPE_DATA match no branch and get no bind call.
            holder.bind(position)
        } }else{
            // A null item always gets VIEW_TYPE_RECHARGE, so this is the only holder it can have.
            if (holder is RechargeBannerViewHolder){
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_SEND -> {
                return SentMessageViewHolder(
                    this,
                    ChatSendItemBinding.inflate(LayoutInflater.from(group.context),group),
                )
            }

            // Each layout from here on is inflated with attachToRoot false and then wrapped by its
            // binding class.
            VIEW_TYPE_RECEIVE -> {            return ReceivedMessageViewHolder(this,
                ChatTextReceiveBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.list_item_chat_receive,
                        group,
                        false
                    )))
            }

            VIEW_TYPE_SEND_IMAGE -> {            return SentImageViewHolder(this,
                ChatImageSendBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.list_item_chat_image_send,
                        group,
                        false
                    )))
            }

            VIEW_TYPE_RECEIVE_IMAGE -> {            return ReceivedImageViewHolder(this,
                ChatImageReceiveBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.list_item_chat_image_receive,
                        group,
                        false
                    )))
            }

            VIEW_TYPE_SEND_AUDIO -> {            return SentAudioViewHolder(this,
                ChatMediaItemBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.list_item_group_chat_audio_file_me,
                        group,
                        false
                    )))
            }

            VIEW_TYPE_RECEIVE_AUDIO -> {            return OtherAudioViewHolder(this,
                ChatReceiveAudioBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.list_item_group_chat_audio_file_other,
                        group,
                        false
                    )))
            }

            VIEW_TYPE_ADMIN -> {
                return AdminMessageViewHolder(this,
                    AdminChatBubbleBinding.bind(
                        LayoutInflater.from(group.context).inflate(
                            R.layout.list_item_chat_admin,
                            group,
                            false
                        )))
            }
            VIEW_TYPE_DATA -> {
                return NoticeViewHolder(
                    this,
                    PlaceholderBinding.bind(
                        LayoutInflater.from(group.context).inflate(
                            R.layout.list_item_chat_data,
                            group,
                            false
                        )),
                )
            }

            VIEW_TYPE_RECHARGE ->{
                        return RechargeBannerViewHolder(
                         this,
                         BalanceLowItemBinding.bind(
                            LayoutInflater.from(group.context).inflate(
                                R.layout.list_item_chat_recharge,
                                group,
                                false
                            )),
                        )

            }
            else -> {
                // An unknown view type falls back to the sent text layout.
                return SentMessageViewHolder(
                    this,
                    ChatSendItemBinding.inflate(LayoutInflater.from(group.context),group),
                )
            }
        }
    }
    // Getter for playbackStates map

    private val playbackStates = mutableMapOf<Long, Boolean>()
    /**
     * Returns the live map, so holders see the values written later by setPlaybackStates.
     */
    fun getPlaybackStatesMap(): MutableMap<Long, Boolean> = playbackStates
    fun refreshList() {
        // A new list is built on each call because ListAdapter ignores a submitList call that
        // passes the instance it already holds.
        val list = mutableListOf<BaseMessage?>()
        list.addAll(pendingMessageList)
        list.addAll(baseMessageList)

        submitList(list)
    }

    fun addRechargePlaceholder(minutesLeft: Int) {
        this.minutesLeft = minutesLeft
        // The null is what getItemViewType turns into the recharge banner row.
        baseMessageList.add(null)
        // The key is the index in baseMessageList. Positions in currentList are shifted by the
        // number of pending messages.
        listMinRecharge[baseMessageList.size-1]=minutesLeft
        refreshList()
    }

    fun setPlaybackStates(pState: Map<Long, Boolean>) {
        // The map is cleared and refilled in place rather than replaced, so references from
        // getPlaybackStatesMap stay valid.
        playbackStates.clear()
        playbackStates.putAll(pState)
    }
    /**
     * Every pending entry with the same request id is replaced. With no match the list is only
     * resubmitted. The message stays in the pending list either way.
     */
    fun replacePendingMessage(message: BaseMessage?) {
        message?.let {
            for (index in 0..<pendingMessageList.size) {
                // Matching is by request id alone, so every pending entry with that id gets the
                // new message.
                if (pendingMessageList[index].requestId == message.requestId) {
                    pendingMessageList[index] = message
                }
            }
            refreshList()
        }
    }

    fun runInBackground(message: BaseMessage?) {
        if (message != null){
            // The lock is held while addMessage runs on the main dispatcher, so concurrent calls
            // append in the order they take the lock. A null message launches nothing.
            BackgroundLauncher.launchIo {
                mutex.withLock {
                    withContext(Dispatchers.Main) {
                        addMessage(message)
                    }
                }
            }
        }
    }
}
