package com.syrevo.app.android.utilities

import android.content.Context

/**
 * Success listener that ignores the result and only closes the chat request screen.
 */
fun ApplyResultAction(context: Context): (Void?) -> Unit = { _: Void? ->
    AppDialogs.closeChatRequestActivity(context)
}
