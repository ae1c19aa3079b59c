/*
 * While the stored first-time flag is true, sends a notice that user details were sent, then the
 * user's text, and finally clears the flag so later runs do nothing.
 */
package com.syrevo.app.android.chat.activity

class UserDetailsSendCoroutine(
    private val activity: NewChatBaseActivity,
    private val userInput: String
) : suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() {
        if (activity.sharedPreferenceUtil.getBoolean("first_time_details_message_user", true) == true) {
            val detailsMessage = "User details were sent to astrologer."
            // The notice is sent with true and the user's input with false; the flag is cleared
            // only after both sends.
            activity.sendTextMessage(detailsMessage, true)
            activity.mChatAdapterObserver.requestScrollToBottom()
            activity.sendTextMessage(userInput, false)
            activity.sharedPreferenceUtil.putBoolean("first_time_details_message_user", false)
            activity.sharedPreferenceUtil.save()
        }
    }
}
