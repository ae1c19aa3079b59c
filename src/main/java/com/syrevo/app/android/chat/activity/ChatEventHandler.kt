/*
 * Listens to group channel events and reflects them in the activity's chat list and typing bar.
 * Read and delivery updates redraw the whole adapter for any channel. Received messages are
 * handled only for the activity's own channel while it is not finishing, and each one marks the
 * channel read before it is added. Typing updates drive the typing bar only for the activity's
 * current channel and only when the typing-status listener is set.
 */
package com.syrevo.app.android.chat.activity

import android.view.View
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.syrevo.app.android.R

class ChatEventHandler(private val activity: NewChatBaseActivity) : GroupChannelHandler() {
    
    override fun onReadStatusUpdated(channel: GroupChannel) {
        activity.mChatAdapter.notifyDataSetChanged()
    }
    
    override fun onMessageReceived(channel: GroupChannel, message: BaseMessage) {
        // Compared against channelUrl, so messages from any other channel this handler sees are
        // ignored.
        if (channel.url == activity.channelUrl) {
            if (!activity.isFinishing) {
                activity.mChannel?.markAsRead { }
                // A message whose data is "user_details_requested" is shown only while the stored
                // first-time flag is still true, which is the default when the flag is absent.
                // Once the flag is saved as false, such messages are dropped without being added.
                if (message.data == "user_details_requested") {
                    // The details request is only shown the first time
                    if (activity.sharedPreferenceUtil.getBoolean("first_time_details_message_user", true) == true) {
                        val detailsMessage = "User details were sent to astrologer."
                        activity.sendTextMessage(detailsMessage, true)
                        activity.mChatAdapterObserver.requestScrollToBottom()
                        activity.mChatAdapter.addMessage(message)
                        activity.sharedPreferenceUtil.putBoolean("first_time_details_message_user", false)
                        activity.sharedPreferenceUtil.save()
                    }
                } else {
                    activity.mChatAdapterObserver.requestScrollToBottom()
                    activity.mChatAdapter.addMessage(message)
                }
            }
        }
    }
    
    override fun onDeliveryStatusUpdated(channel: GroupChannel) {
        activity.mChatAdapter.notifyDataSetChanged()
    }
    
    override fun onTypingStatusUpdated(groupChannel: GroupChannel) {
        if (groupChannel == activity.mChannel) {
            val listener = activity.typingStatusListener
            if (listener != null) {
                // The cast requires the listener to be a NewChatActivity and throws
                // ClassCastException otherwise; the typing bar views come from that activity's
                // binding.
                val chatActivity = listener as NewChatActivity
                // An empty list hides the bar. One typer gets that member's nickname, two fill the
                // format with the first two entries, and three or more get a generic string.
                if (groupChannel.typingUsers.isEmpty()) {
                    chatActivity.binding.layoutGroupChatCurrentEvent.visibility = View.GONE
                } else {
                    chatActivity.binding.layoutGroupChatCurrentEvent.visibility = View.VISIBLE
                    val typing: String = when (groupChannel.typingUsers.size) {
                        1 -> String.format(chatActivity.getString(R.string.user_typing), groupChannel.typingUsers[0].nickname)
                        2 -> {
                            String.format(chatActivity.getString(R.string.two_users_typing),
                                groupChannel.typingUsers[0].nickname, groupChannel.typingUsers[1].nickname)
                        }
                        else -> chatActivity.getString(R.string.users_typing)
                    }
                    chatActivity.binding.textGroupChatCurrentEvent.text = typing
                }
            }
        }
    }
}
