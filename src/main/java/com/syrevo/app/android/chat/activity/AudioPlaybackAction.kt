/*
 * Adapts the activity's playAudioMessage to a four-argument function value, forwarding the
 * message, play icon, position and sender type unchanged.
 */
package com.syrevo.app.android.chat.activity

import android.widget.ImageView
import com.sendbird.android.message.FileMessage

class AudioPlaybackAction(
    private val activity: NewChatActivity,
) : Function4<FileMessage, ImageView, Int, String, Unit> {
    override fun invoke(fileMessage: FileMessage, imageView: ImageView, position: Int, senderType: String) {
        activity.playAudioMessage(fileMessage, imageView, position, senderType)
    }

}
