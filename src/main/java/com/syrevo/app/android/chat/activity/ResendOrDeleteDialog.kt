/*
 * Asks whether to retry a message, with resend and delete buttons that both use
 * MessageDialogClickListener, told apart by mode 0 and 1.
 */
package com.syrevo.app.android.chat.activity

import androidx.appcompat.app.AlertDialog
import com.sendbird.android.message.BaseMessage
import com.syrevo.app.android.R

class ResendOrDeleteDialog(
    private val activity: NewChatActivity,
) : Function1<BaseMessage, Unit> {
    override fun invoke(baseMessage: BaseMessage) {
        val dialog = AlertDialog.Builder(activity)
        dialog.setMessage("Retry?")
        dialog.setPositiveButton(R.string.resend_message, MessageDialogClickListener(activity, baseMessage, 0))
        dialog.setNegativeButton(R.string.delete_message, MessageDialogClickListener(activity, baseMessage, 1))

        // A new dialog is built on each call, and nothing holds it after show.
        val messageDialog = dialog.create()
        messageDialog.show()
    }

}
