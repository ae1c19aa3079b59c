/*
 * For a new chat, asks for confirmation unless the activity is finishing; any other chat finishes
 * immediately without a dialog.
 */
package com.syrevo.app.android.chat.activity

import com.syrevo.app.android.R

class EndChatClickAction(private val activity: NewChatBaseActivity) : () -> Unit {
    
    override fun invoke() {
        if (activity.isNewChat()) {
            if (!activity.isFinishing) {
                activity.showChatDialog(activity.getString(R.string.are_you_sure_you_want_to_end_chat),
                    false, false, false)
            }
        } else {
            activity.finishChat()
        }
    }
}
