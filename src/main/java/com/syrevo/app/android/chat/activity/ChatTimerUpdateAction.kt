/*
 * Restarts the chat countdown for a new chat from the stored start time, registers the activity as
 * typing listener, and always dismisses the progress dialog.
 */
package com.syrevo.app.android.chat.activity

class ChatTimerUpdateAction(private val activity: NewChatActivity) : () -> Unit {
    
    override fun invoke() {
        if (activity.isNewChat()) {
            val chatStartTime = activity.sharedPreferenceUtil.getLong("chat_start_time_user", 0)
            val currentTime = System.currentTimeMillis()
            val difference = currentTime - chatStartTime
            
            // Remaining milliseconds are the maximum minutes in milliseconds minus the elapsed
            // time. For example, 10 minutes with 3 elapsed gives 600000 - 180000 = 420000.
            val counter = (activity.getMaxMinutes() * 60 * 1000) - difference
            activity.counter = counter
            activity.startCountdown(activity.binding.chatTimer, activity.binding.chatEndTv)
            
            activity.typingStatusListener = activity
        }
        activity.dismissChatProgressDialog()
    }
}
