/*
 * Renders live-stream chat messages, each with the sender's name, an avatar, a gift marker, a
 * follower tag and a report icon. A message counts as the current user's when its user_id equals
 * the "user_id" stored in shared preferences. For the user's own messages the report icon is
 * hidden and follow events are worded differently. Fixed marker messages are turned into readable
 * text, and the avatar placeholder alternates between two symbols by row position. messageClick is
 * handed to each ChatMessageViewHolder rather than used here.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.MessageItemBinding
import com.syrevo.app.android.liveAgora.fragment.IntValueAction
import com.syrevo.app.android.liveAgora.pojo.NewLiveChatMessage
import com.syrevo.app.android.utilities.SharedPreferenceUtil

class LiveChatAdapter(
    private val context: Context,
    private val astroName: String,
    private val chatMessagesListing: ArrayList<NewLiveChatMessage>,
    private val messageClick: IntValueAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var drawablePic: Int = 0
    /**
     * Placeholders are chosen per row through imageIndex: even positions use the first symbol, odd
     * positions the second.
     */
    private var randomImageArr: Array<Int> =
        arrayOf(R.drawable.ic_swastik, R.drawable.ic_omm_symbol)
    private var imageIndex = 0
    /**
     * Holds the message of the row being bound. It is overwritten on every bind, so it is only
     * meaningful during onBindViewHolder.
     */
    private var chatMessage: NewLiveChatMessage? = null
    private val sharedPreferences = SharedPreferenceUtil(context)

    override fun getItemCount(): Int {
        return chatMessagesListing.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ChatMessageViewHolder) {
            chatMessage = chatMessagesListing[position]
            val isUserMessage =
                sharedPreferences.getString("user_id", "") == chatMessage?.user_id
            if (chatMessage?.gift_sent == true) {
                rlGift.visible()
            } else {
                // The gift marker is hidden with invisible, which keeps its space in the layout,
                // while the follower tag uses gone and collapses.
                rlGift.invisible()
            }
            if (chatMessage?.follow_status == true) {
                tvIsFollower.visible()
            } else {
                tvIsFollower.gone()
            }
            if (!isUserMessage) {
                val name: String? = chatMessage?.user_name
                // Other people's messages show the report icon only when a name exists and does
                // not contain "Visitor" (case-sensitive). A null name makes the comparison false,
                // so both "Visitor123" and null hide the icon.
                if (name?.contains("Visitor", ignoreCase = false) == false) {
                    ivReport.visible()
                } else {
                    ivReport.invisible()
                }
            } else {
                ivReport.invisible()
            }
            // Marker values are matched ignoring case, so "logged_in" also shows "has joined"; any
            // other message is shown as sent.
            if (chatMessage?.message.equals("Logged_IN", ignoreCase = true)) {
                messageText.text = "has joined"
            } else if (chatMessage?.message.equals("is_sent_gift", ignoreCase = true)) {
                messageText.text = "has sent a gift"
            } else if (chatMessage?.message.equals("type_is_follow_astro", ignoreCase = true)) {
                if (isUserMessage) {
                    messageText.text = "You started following $astroName"
                } else {
                    messageText.text = "Started following $astroName"
                }
            } else if (chatMessage?.message.equals("DECLINE_LIVE_VOICE_CALL", ignoreCase = true)) {
                messageText.text = "Decline"
            } else {
                messageText.text = chatMessage?.message
            }
            messageUser.text = chatMessage?.user_name ?: null
            // For example, position 5 gives index 1, which selects the second symbol.
            imageIndex = if (position % 2 == 0) {
                0
            } else {
                1
            }
            ivUserPic.loadImageUrl(
                chatMessage?.user_pic ?: "",
                randomImageArr[imageIndex],
                0.5F,
                200,
                200,
                ivUserPic.context
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatMessageViewHolder(binding, messageClick)

    }
}
