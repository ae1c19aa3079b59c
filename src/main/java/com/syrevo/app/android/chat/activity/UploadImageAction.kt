/*
 * Callback that sends the given image Uri through the activity's file-sending method.
 */
package com.syrevo.app.android.chat.activity

import android.net.Uri

class UploadImageAction(
    private val activity: NewChatBaseActivity,
    private val imageUri: Uri
) : () -> Unit {
    
    override fun invoke() {
        activity.sendFileFromUri(imageUri)
    }
}
