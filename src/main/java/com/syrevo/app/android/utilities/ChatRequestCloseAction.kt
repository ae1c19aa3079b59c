/*
 * Success callback that ignores the result and closes the chat request screen.
 */
package com.syrevo.app.android.utilities

import android.content.Context

class ChatRequestCloseAction(private val context: Context) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    AppDialogs.closeChatRequestActivity(context)
    }
}
