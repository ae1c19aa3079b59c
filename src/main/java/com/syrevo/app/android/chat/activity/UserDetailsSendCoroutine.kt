package com.syrevo.app.android.chat.activity

import kotlinx.coroutines.delay

class UserDetailsSendCoroutine(
    private val activity: NewChatBaseActivity,
    private val userInput: String
) : suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() {
        // Waits one second, so this must run inside a coroutine.
        delay(1000)
        if (activity.sharedPreferenceUtil.getBoolean("first_time_details_message_user", true) == true) {
            val detailsMessage = "User details were sent to astrologer."
            activity.sendTextMessage(detailsMessage, true)
            activity.mChatAdapterObserver.requestScrollToBottom()
            activity.sendTextMessage(detailsMessage, true)
            activity.sendTextMessage(userInput, false)
            // Clearing and saving the flag stops the details notice and userInput from being
            // posted again while it stays false.
            activity.sharedPreferenceUtil.putBoolean("first_time_details_message_user", false)
            activity.sharedPreferenceUtil.save()
        }
    }
}
