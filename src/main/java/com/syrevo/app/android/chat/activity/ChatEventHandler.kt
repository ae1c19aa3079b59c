package com.syrevo.app.android.chat.activity

import android.view.View
import com.syrevo.app.android.R

/**
 * Routes chat events to the activity it is built with; every handler reads and writes that
 * activity's adapter and views.
 */
class ChatEventHandler(private val activity: NewChatBaseActivity) {
    
    fun notifyAdapterDataChanged() {
        activity.mChatAdapter.notifyDataSetChanged()
    }
    
    fun onMessageReceived(channel: com.sendbird.android.channel.k, message: com.sendbird.android.message.i) {
        // Events for any other channel URL are dropped, and nothing is added once the activity is
        // finishing.
        if (channel.k() == activity.getChannelUrl()) {
            if (!activity.isFinishing) {
                activity.getChannel()?.m0 { }
                if (message.k() == "user_details_requested") {
                    // The details request is only shown the first time
                    if (activity.sharedPreferenceUtil.getBoolean("first_time_details_message_user", true) == true) {
                        val detailsMessage = "User details were sent to astrologer."
                        // The notice is sent before the request message is added to the list.
                        activity.sendTextMessage(detailsMessage, true)
                        activity.mChatAdapterObserver.prepareForNewMessage()
                        activity.mChatAdapter.addMessage(message)
                        // Clearing the flag means any later request of this type is never added.
                        activity.sharedPreferenceUtil.putBoolean("first_time_details_message_user", false)
                        activity.sharedPreferenceUtil.save()
                    }
                } else {
                    // Every message type other than the details request is always added.
                    activity.mChatAdapterObserver.prepareForNewMessage()
                    activity.mChatAdapter.addMessage(message)
                }
            }
        }
    }
    
    fun onAdapterRefreshRequested() {
        activity.mChatAdapter.notifyDataSetChanged()
    }
    
    fun onTypingStatusChanged(groupChannel: com.sendbird.android.channel.C) {
        if (groupChannel == activity.getChannel()) {
            val listener = activity.getTypingStatusListener()
            if (listener != null) {
                // The cast assumes the listener is a NewChatActivity; any other type throws
                // ClassCastException.
                val chatActivity = listener as NewChatActivity
                // An empty list hides the bar. One typer gets a fixed "User" label, two fill the
                // format with the first two entries, and three or more get a generic string.
                if (groupChannel.a0().isEmpty()) {
                    chatActivity.binding.layoutGroupChatCurrentEvent.visibility = View.GONE
                } else {
                    chatActivity.binding.layoutGroupChatCurrentEvent.visibility = View.VISIBLE
                    val typing: String = when (groupChannel.a0().size) {
                        1 -> String.format(chatActivity.getString(R.string.user_typing), "User")
                        2 -> {
                            String.format(chatActivity.getString(R.string.two_users_typing),
                                groupChannel.a0()[0].c(), groupChannel.a0()[1].c())
                        }
                        else -> chatActivity.getString(R.string.users_typing)
                    }
                    chatActivity.binding.textGroupChatCurrentEvent.text = typing
                }
            }
        }
    }
}
