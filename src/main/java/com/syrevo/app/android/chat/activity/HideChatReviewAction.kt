/*
 * Hides the chat review row; binding must already be set, or the !! throws.
 */
package com.syrevo.app.android.chat.activity

import com.library.extensions.gone

class HideChatReviewAction(
    private val activity: NewChatActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.binding!!.chatReviewLl.gone()
    }

}
